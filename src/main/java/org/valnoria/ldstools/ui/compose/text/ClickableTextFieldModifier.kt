/*
 * Watches one down-and-up gesture at a time on the element the modifier is applied to.
 */
package org.valnoria.ldstools.ui.compose.text

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Makes a read-only text field act as a button: a tap anywhere on it (seen before the field itself
 * takes the touch) calls onClick, unless enabled is false.
 */
fun Modifier.clickableTextField(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    pointerInput(enabled, onClick) {
        awaitEachGesture {
            // Events are observed in the Initial pass but never consumed, so the field still
            // receives them. The keys enabled and onClick restart this block whenever either of
            // them changes.
            awaitFirstDown(pass = PointerEventPass.Initial)
            val up = waitForUpOrCancellation(pass = PointerEventPass.Initial)
            // A null up means the gesture was cancelled, for example because the pointer left the
            // bounds or another handler consumed the event. No click fires then.
            if (up != null && enabled) {
                onClick()
            }
        }
    }
