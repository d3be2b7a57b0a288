/*
 * Shows or hides a backdrop by sliding a sheet view down by the window height while rotating an
 * arrow, as one animation. toggleBackdrop flips the shown state, stops any running AnimatorSet,
 * reports the new state through onChange, then starts a fresh set. On the BIRTHDAY month-day it
 * runs longer with a bounce interpolator. closeBackdrop and setBackdropEnabled both go through
 * toggleBackdrop.
 */
package org.valnoria.ldstools.ux.main

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.BounceInterpolator
import java.time.MonthDay

class BackdropAnimator(
    windowManager: WindowManager,
    sheet: View,
    dropArrow: View,
    private val onChange: (Boolean) -> Unit,
) {

    var isBackdropEnabled = true
        private set
    var isBackdropShown = false
        private set
    private val sheet: View = sheet
    private val dropArrow: View = dropArrow
    private val birthdayInterpolator = BounceInterpolator()

    private val defaultInterpolator = AccelerateDecelerateInterpolator()
    private var animatorSet: AnimatorSet? = null
    /**
     * Read once at construction, so later window size changes do not alter the slide distance.
     */
    private val height = getHeight(windowManager)

    init {
        dropArrow.visibility = View.VISIBLE
    }

    fun setBackdropEnabled(value: Boolean) {
        // Must close before the flag changes: toggleBackdrop returns early when disabled, so
        // disabling first would leave an open sheet stuck open.
        closeBackdrop()
        isBackdropEnabled = value
    }

    @Synchronized
    fun toggleBackdrop() {
        if (!isBackdropEnabled) return

        val today = MonthDay.now()
        val isBirthday = today == BIRTHDAY;

        isBackdropShown = !isBackdropShown
        // Listeners are removed so end() fires none of them. end() snaps to the old target, and
        // the new single-value animators start from there: reversing mid-slide jumps the sheet to
        // height, then animates height to 0.
        animatorSet?.let {
            it.removeAllListeners()
            it.end()
            it.cancel()
        }
        onChange(isBackdropShown)

        val swipeDistance = height
        val sheetAnimator =
            ObjectAnimator.ofFloat(
                sheet,
                "translationY",
                if (isBackdropShown) swipeDistance.toFloat() else 0f
            )
        val dropAnimator = ObjectAnimator.ofFloat(
            dropArrow,
            "rotation",
            if (isBackdropShown) ARROW_ROTATION.toFloat() else 0f
        )
        animatorSet = AnimatorSet()
        animatorSet!!.playTogether(sheetAnimator, dropAnimator)
        animatorSet!!.duration =
            if (isBirthday) BIRTHDAY_ANIMATION_DURATION else ANIMATION_DURATION
        animatorSet!!.interpolator = if (isBirthday) birthdayInterpolator else defaultInterpolator
        animatorSet!!.start()
    }

    fun closeBackdrop() {
        if (isBackdropShown) {
            toggleBackdrop()
        }
    }

    private fun getHeight(windowManager: WindowManager): Int {
        // API 30 and up use the current window bounds; older versions read the default display's
        // metrics.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.height()
        } else {
            val displaymetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displaymetrics)
            displaymetrics.heightPixels
        }
    }

    companion object {
        private const val ANIMATION_DURATION = 250L
        private const val BIRTHDAY_ANIMATION_DURATION = 500L
        private val BIRTHDAY = MonthDay.of(12, 20) // Dec 20

        /**
         * Rotation is in degrees; the negative value turns the arrow counterclockwise to upside
         * down.
         */
        private const val ARROW_ROTATION = 0 - 180
    }
}
