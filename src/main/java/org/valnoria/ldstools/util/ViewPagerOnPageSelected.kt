package org.valnoria.ldstools.util

import androidx.viewpager.widget.ViewPager

/**
 * Page change listener that invokes [pageSelected] with the position of the selected page.
 */
class ViewPagerOnPageSelected(private val pageSelected: (position: Int) -> Unit = {}) : ViewPager.SimpleOnPageChangeListener() {

    // The other page change callbacks keep the no-op behaviour of the base class.
    override fun onPageSelected(position: Int) {
        pageSelected(position)
    }
}
