/*
 * Adapts ViewPager.OnPageChangeListener to one lambda fired on scroll state changes, while scroll
 * progress and page selection callbacks do nothing.
 */
package org.valnoria.ldstools.util

import android.support.v4.view.ViewPager

class ViewPagerScrollStateChanged(
    private val pageScrollStateChanged: (state: Int) -> Unit = { _ -> }
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {
        pageScrollStateChanged(state)
    }

    override fun onPageSelected(position: Int) {}
}
