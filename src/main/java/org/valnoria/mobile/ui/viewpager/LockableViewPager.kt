/*
 * Wraps a ViewPager so that, while locked is true, touches are ignored and programmatic page
 * changes jump without a smooth scroll.
 */
package org.valnoria.mobile.ui.viewpager

import android.annotation.SuppressLint
import android.support.v4.view.ViewPager
import android.view.MotionEvent

/**
 * A lockable [ViewPager]
 */
class LockableViewPager protected constructor() : ViewPager(null) {
    var locked: Boolean = false

    /**
     * Locking only turns off the animation here; the page still changes.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, !locked)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return !locked && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return !locked && super.onInterceptTouchEvent(event)
    }

}
