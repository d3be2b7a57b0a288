/*
 * Runs a callback on each pointer event reaching this element, listening in the initial pass so it
 * fires before descendants handle the event, and never consuming it.
 */
package org.valnoria.ldstools.ui.compose.modifier

import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * Calls [block] on every pointer event seen in the initial pass, without consuming the event.
 */
fun Modifier.notifyInput(block: () -> Unit) = composed {
    // The pointerInput coroutine is keyed on Unit and never restarts, so reading through this
    // state makes it call the newest block after recomposition.
    val blockState = rememberUpdatedState(block)
    pointerInput(Unit) {
        run {
            // Repeats until the pointerInput coroutine is cancelled, handling one event per
            // iteration.
            while (currentCoroutineContext().isActive) {
                awaitPointerEventScope {
                    awaitPointerEvent(pass = PointerEventPass.Initial)
                    blockState.value.invoke()
                }
            }
        }
    }
}
