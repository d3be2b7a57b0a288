/*
 * A suspending effect that waits briefly and then asks the given requester to take focus.
 */
package org.valnoria.mobile.ui.compose.material.dialog

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FocusRequestEffect(private val item1: FocusRequester) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the coroutine during this 200 millisecond wait means requestFocus is never
        // reached.
        delay(200)
        item1.requestFocus()
    }
}
