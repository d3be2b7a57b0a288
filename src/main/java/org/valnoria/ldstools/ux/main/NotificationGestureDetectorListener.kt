/*
 * Interprets gestures on a notification view: a confirmed single tap reports the animator's
 * current notification to the drawer view model, while a horizontal fling of moderate length
 * toward the layout's start edge asks the animator to dismiss it. The direction test relies on the
 * isLtr boolean resource, read once at construction.
 */
package org.valnoria.ldstools.ux.main

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.absoluteValue
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ux.drawer.DrawerViewModel

class NotificationGestureDetectorListener(
    context: Context,
    private val viewModel: DrawerViewModel,
    private val notificationAnimator: NotificationAnimator,
) : GestureDetector.SimpleOnGestureListener() {

    private val ltr = context.resources.getBoolean(R.bool.isLtr)

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        viewModel.onNotificationClick(notificationAnimator.notification)
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Without the down event there is no start point to measure from, so the fling is left
        // unhandled.
        val e1NonNull = e1 ?: return false
        val distance = (e1NonNull.x - e2.x).absoluteValue
        // Only horizontal travel counts; for example, start x 600 and end x 350 give 250, which is
        // inside 100..1000, while a 50 or 1200 pixel move is ignored.
        if (distance in MIN_SWIPE_DISTANCE..MAX_SWIPE_DISTANCE) {
            // Dismiss only when swiping toward the layout's start edge
            val swipeLtr = e1NonNull.x > e2.x
            if (ltr && swipeLtr || !ltr && !swipeLtr) {
                notificationAnimator.dismissNotification()
                return true
            }
        }
        return false
    }

    companion object {
        const val MIN_SWIPE_DISTANCE = 100f
        const val MAX_SWIPE_DISTANCE = 1000f
    }
}
