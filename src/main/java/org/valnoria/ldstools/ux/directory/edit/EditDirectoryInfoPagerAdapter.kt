/*
 * Drives the edit screen's pager. The `tabs` list sets the page count and order, and
 * `createFragment` maps each tab to a new fragment.
 */
package org.valnoria.ldstools.ux.directory.edit

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class EditDirectoryInfoPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var tabs: List<EditDirectoryInfoTab> = emptyList()
        set(value) {
            // Only a differing list triggers the refresh, so assigning an equal list does not
            // recreate the pages.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun getItemCount() = tabs.size

    fun getTab(position: Int) = tabs[position]

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        // The `when` covers the enum exhaustively with no `else`, so adding a tab constant
        // requires a branch here.
        return when (tab) {
            EditDirectoryInfoTab.CONTACT -> EditContactInfoFragment()
            EditDirectoryInfoTab.PRIVACY -> EditPrivacyFragment()
        }
    }
}
