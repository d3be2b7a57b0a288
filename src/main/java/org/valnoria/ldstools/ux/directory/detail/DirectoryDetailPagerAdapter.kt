/*
 * Base pager adapter that reports one page per tab but none while item is null; subclasses fill
 * tabs and item and map positions to tabs.
 */
package org.valnoria.ldstools.ux.directory.detail

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class DirectoryDetailPagerAdapter<T>(fragment: Fragment) : FragmentStateAdapter(fragment) {

    protected var tabs: List<DirectoryDetailTab> = listOf()
    protected var item: T? = null

    override fun getItemCount(): Int {
        return if (item != null) tabs.size
        else 0
    }

    abstract fun getTab(position: Int): DirectoryDetailTab
}
