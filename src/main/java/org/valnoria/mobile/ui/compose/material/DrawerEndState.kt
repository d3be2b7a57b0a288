package org.valnoria.mobile.ui.compose.material

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.DrawerValue
import androidx.compose.material.DrawerValue.Closed
import androidx.compose.material.DrawerValue.Open
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.Saver

/**
 * State holder for an end-side drawer; every value comes from one SwipeableState, so currentValue
 * only changes once a swipe, animation or snap settles.
 */
@Stable
class DrawerEndState(
    initialValue: DrawerValue,
    confirmStateChange: (DrawerValue) -> Boolean = { true },
) {
    // confirmStateChange is passed straight through; returning false vetoes a proposed change,
    // while the default accepts every change.
    internal val swipeableState = SwipeableState(
        initialValue = initialValue,
        animationSpec = AnimationSpec,
        confirmStateChange = confirmStateChange
    )

    /**
     * Whether the drawer is open.
     */
    val isOpen: Boolean
        get() = currentValue == Open

    /**
     * Whether the drawer is closed.
     */
    val isClosed: Boolean
        get() = currentValue == Closed

    /**
     * The current position (in pixels) of the drawer sheet.
     */
    val offset: State<Float> get() = swipeableState.offset

    /**
     * The current state of the drawers.
     */
    val currentValue: DrawerValue
        get() = swipeableState.currentValue

    /**
     * Whether the state is currently animating.
     */
    val isAnimationRunning: Boolean
        get() = swipeableState.isAnimationRunning

    /**
     * The target value of the drawer state.
     *
     * If a swipe is in progress, this is the value that the drawer will animate to. While
     * animating to the target value, the state is different to the target value in that
     * [currentValue] is the same value as the state the animation was started from, and
     * [isAnimationRunning] is true until the animation finishes.
     *
     * If no swipe or animation is in progress, this is the same as the [currentValue].
     */
    val targetValue: DrawerValue
        get() = swipeableState.targetValue

    /**
     * Open the drawer with animation and suspend until it if fully opened or animation has been
     * cancelled. This method will throw [CancellationException] if the animation is
     * interrupted
     *
     * @see [close] if you want to close it.
     */
    suspend fun open() = animateTo(Open, AnimationSpec)

    /**
     * Close the drawer with animation and suspend until it if fully closed or animation has been
     * cancelled. This method will throw [CancellationException] if the animation is
     * interrupted
     *
     * @see [open] if you want to open it.
     */
    suspend fun close() = animateTo(Closed, AnimationSpec)

    /**
     * Set the state of the drawer with specific animation
     *
     * @param targetValue The new value to animate to.
     * @param anim The animation that will be used to animate to the new value.
     */
    suspend fun animateTo(targetValue: DrawerValue, anim: AnimationSpec<Float>) {
        // Suspends until the swipeable state settles; an interrupted animation ends this call with
        // CancellationException, as open and close document.
        swipeableState.animateTo(targetValue, anim)
    }

    /**
     * Set the state of the drawer immediately to target value.
     *
     * @param targetValue The new target value
     */
    suspend fun snapTo(targetValue: DrawerValue) = swipeableState.snapTo(targetValue)

    // Only currentValue is saved, so an in-flight target or offset is lost on restore. The lambda
    // is not saved; pass the same confirmStateChange again when restoring.
    companion object {
        /**
         * The default [Saver] implementation for [DrawerEndState].
         */
        fun Saver(confirmStateChange: (DrawerValue) -> Boolean) =
            Saver<DrawerEndState, DrawerValue>(
                save = { it.currentValue },
                restore = { DrawerEndState(it, confirmStateChange) }
            )
    }
}
