/*
 * Queues events as an immutable list inside a state flow. Send appends and remove drops the first
 * equal element, each as an atomic update.
 */
package org.valnoria.ldstools.core.common.coroutine

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MutableEventsStateFlow<T>(
    private val flow: MutableStateFlow<List<T>> = MutableStateFlow(emptyList()),
) : EventsStateFlow<T>, StateFlow<List<T>> by flow {

    override fun remove(event: T) {
        flow.update { list -> list - event }
    }

    fun send(event: T) {
        flow.update { list -> list + event }
    }

    fun popFirst(): T? {
        // Returns null on an empty queue. Because removal goes by equality, it drops the first
        // equal element.
        return flow.value.firstOrNull()?.also { remove(it) }
    }

    fun asStateFlow() = flow.asStateFlow()
}
