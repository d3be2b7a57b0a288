/*
 * Adapts ViewPager.OnPageChangeListener to one lambda so callers react only to scroll progress,
 * while page selection and scroll state changes do nothing.
 */
package org.valnoria.ldstools.util

import android.support.v4.view.ViewPager

class ViewPagerOnPageScrolled(
    private val pageScrolled: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit = { position, positionOffset, positionOffsetPixels -> }
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The default lambda ignores its arguments, so this is a no-op when no lambda is given.
        pageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}
