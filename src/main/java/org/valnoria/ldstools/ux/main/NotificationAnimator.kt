/*
 * Slides a popup notification container in and out horizontally and tracks which notification is
 * on screen. Showing animates translationX back to zero and makes the container visible as the
 * slide starts. Dismissing slides it one screen width off toward the start side and hides it once
 * the slide ends. Both paths stop any running animation and report the new state through onChange
 * before animating.
 */
package org.valnoria.ldstools.ux.main

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import org.valnoria.ldstools.R
import org.valnoria.ldstools.ux.drawer.DrawerViewModel.PopupNotification

class NotificationAnimator(
    context: Context,
    private val notificationContainer: View,
    private val onChange: (PopupNotification?, Boolean) -> Unit,
) {
    var isShown: Boolean = false
        private set

    var notification: PopupNotification? = null
        private set

    private val defaultInterpolator = AccelerateDecelerateInterpolator()
    private var animatorSet: AnimatorSet? = null
    val width: Int = context.resources.displayMetrics.widthPixels
    val isLtr = notificationContainer.context.resources.getBoolean(R.bool.isLtr)

    fun showNotification(notification: PopupNotification) {

        // A second show while one is already up is ignored, so callers must dismiss first to swap
        // notifications.
        if (isShown) return

        this.notification = notification
        isShown = true

        // Listeners are removed before end() so a half-finished dismiss cannot fire its end
        // callback and hide the container that is about to be shown.
        animatorSet?.removeAllListeners()
        animatorSet?.end()
        animatorSet?.cancel()

        onChange(notification, isShown)

        animatorSet = AnimatorSet().apply {
            // With only an end value given, the animator starts from the current translationX, so
            // an interrupted dismiss slides back from wherever it stopped.
            play(
                ObjectAnimator.ofFloat(notificationContainer, "translationX", 0f)
                    .apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                notificationContainer.visibility = View.VISIBLE
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    },
            )
            duration = ANIMATION_DURATION
            interpolator = defaultInterpolator
        }

        animatorSet?.start()
    }

    companion object {
        private const val ANIMATION_DURATION = 250L
    }

    fun dismissNotification() {
        if (!isShown) return

        isShown = false

        animatorSet?.removeAllListeners()
        animatorSet?.end()
        animatorSet?.cancel()
        // onChange still receives the outgoing notification, which is cleared only afterwards.
        onChange(notification, isShown)
        notification = null

        // On a 1080-pixel-wide screen, left-to-right layouts move the container to -1080, off the
        // left edge; right-to-left layouts move it to 1080.
        val destination = if (isLtr) -width else width

        animatorSet = AnimatorSet().apply {
            play(
                ObjectAnimator.ofFloat(notificationContainer, "translationX", destination.toFloat())
                    .apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {
                                notificationContainer.visibility = View.INVISIBLE
                            }
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    },
            )
            duration = ANIMATION_DURATION
            interpolator = defaultInterpolator
        }

        animatorSet?.start()
    }

    /**
     * Returns true only while something is shown and it is not the same single notification. A
     * shown single with uuid A against an incoming single with uuid B gives true, as does any
     * incoming multiple notification; with nothing shown the result is false.
     */
    fun isShowingDifferentNotification(popupNotification: PopupNotification): Boolean {
        if (isShown) {
            when (notification) {
                is PopupNotification.SingleNotification -> {
                    if (popupNotification !is PopupNotification.SingleNotification || popupNotification.notification.uuid != (notification as PopupNotification.SingleNotification).notification.uuid) {
                        return true
                    }
                }
                PopupNotification.MultipleNotifications,
                null,
                -> {
                    return true
                }
            }
        }
        return false
    }
}
