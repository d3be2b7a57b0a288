/*
 * Holds at most one pending event, with defaultValue meaning none pending. Send and reset use
 * compare-and-set, so neither overwrites a different current value.
 */
package org.valnoria.ldstools.core.common.coroutine

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MutableEventStateFlow<T>(
    private val defaultValue: T? = null,
    private val flow: MutableStateFlow<T?> = MutableStateFlow(defaultValue),
) : EventStateFlow<T>, StateFlow<T?> by flow {

    override fun reset(event: T) {
        // Clears only if the value still equals event, so a different event set via forceSend
        // survives.
        flow.compareAndSet(event, defaultValue)
    }

    fun send(event: T) {
        // Ignored while another event is pending.
        flow.compareAndSet(defaultValue, event)
    }

    fun forceSend(event: T) {
        flow.value = event
    }

    fun forceReset() {
        flow.value = defaultValue
    }

    fun asStateFlow() = flow.asStateFlow()
}
