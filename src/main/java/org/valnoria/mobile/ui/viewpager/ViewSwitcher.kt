package org.valnoria.mobile.ui.viewpager

import android.annotation.SuppressLint
import android.support.v4.view.ViewPager
import android.view.MotionEvent

/**
 * A [ViewPager] that is intended for only switching views without swipe animation
 * and scrolling should be done programmatically and not from touches
 */
open class ViewSwitcher protected constructor() : ViewPager(null) {

    /**
     * Page changes are never animated, so every switch is an instant jump.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    /**
     * Never intercepting leaves child views to receive all touches and the pager never starts a
     * swipe.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Consuming nothing here means touches never page the view.
        return false
    }

}
