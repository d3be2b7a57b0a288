/*
 * Exposes a MutableStateFlow's current value through plain get and set calls.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.flow.MutableStateFlow

internal class StateFlowValueProperty<T>(private val stateFlow: MutableStateFlow<T>) {
    fun get(): T = stateFlow.value
    fun set(value: T) {
        stateFlow.value = value
    }
}
