/*
 * Declares a state flow that holds a nullable pending event, and Compose helpers that collect an
 * EventsStateFlow into State only while the lifecycle is active enough. The State shows the first
 * element of each value, or null when it has none.
 */
package org.valnoria.ldstools.core.common.coroutine

import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

/**
 * Holds one pending event at a time; null while none is pending.
 */
interface EventStateFlow<T> : StateFlow<T?> {
    fun reset(event: T)
}

@Composable
fun <T> EventsStateFlow<T>.collectEventAsStateWithLifecycle(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext,
): State<T?> {
    // Seeds the State with the first element of the current value and takes the lifecycle from the
    // given owner.
    return collectEventAsStateWithLifecycle(value.firstOrNull(), owner.lifecycle, minActiveState, context)
}

@Composable
fun <T> EventsStateFlow<T>.collectEventAsStateWithLifecycle(
    initialValue: T?,
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext,
): State<T?> {
    // produceState restarts this producer whenever the flow, lifecycle, minimum state or context
    // key changes.
    return produceState(initialValue, this, lifecycle, minActiveState, context) {
        // Collection runs only while the lifecycle is at or above minActiveState, is cancelled
        // when it falls below, and restarts when it returns.
        lifecycle.repeatOnLifecycle(minActiveState) {
            // Skips the withContext switch when no extra context was given.
            if (context == EmptyCoroutineContext) {
                collect { value = it.firstOrNull() }
            } else withContext(context) {
                collect { value = it.firstOrNull() }
            }
        }
    }
}
