/*
 * Converts dp to pixels of a context's display, and moves focus to a view by dispatching a
 * synthetic tap to it.
 */
package org.valnoria.mobile.ui.util

import android.content.Context
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import javax.inject.Inject

/**
 * Handy methods for views and screen units
 */
class LdsUiUtil @Inject constructor() {
    /**
     * dp converted to whole pixels of context's display.
     */
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /**
     * Gives view the focus as a touch would (a down and up event at its top left), which also
     * brings up the keyboard for a text field.
     */
    fun requestFocusByTouch(view: View) {
        // Both events share one timestamp and the point (0,0) in the view's own coordinates, so
        // the view sees a zero-length tap.
        val time = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        val up = MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0f, 0f, 0)
        view.dispatchTouchEvent(down)
        view.dispatchTouchEvent(up)
        // MotionEvent.obtain takes events from a pool; recycling hands them back after dispatch,
        // and they must not be touched afterwards.
        down.recycle()
        up.recycle()
    }
}
