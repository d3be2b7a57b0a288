package org.valnoria.ldstools.core.common.coroutine

import kotlinx.coroutines.flow.StateFlow

interface EventStateFlow<T> : StateFlow<T> {
    /**
     * Sets the state back to the given value once an event has been handled.
     */
    fun reset(event: T)
}
