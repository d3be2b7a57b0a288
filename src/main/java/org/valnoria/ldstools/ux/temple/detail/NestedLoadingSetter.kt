/*
 * Writes the loading flag passed in to its own state flow, replacing the previous value.
 */
package org.valnoria.ldstools.ux.temple.detail

import kotlinx.coroutines.flow.MutableStateFlow

internal class NestedLoadingSetter(
    private val loadingFlow: MutableStateFlow<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        loadingFlow.value = loading
    }
}
