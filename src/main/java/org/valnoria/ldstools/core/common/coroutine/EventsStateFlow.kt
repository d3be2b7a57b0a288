/*
 * Read-only state flow of pending events that lets a consumer remove one it handled.
 */
package org.valnoria.ldstools.core.common.coroutine

import kotlinx.coroutines.flow.StateFlow

interface EventsStateFlow<T>: StateFlow<List<T>> {
    fun remove(event: T)
}
