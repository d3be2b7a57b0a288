/*
 * Wraps writes of the loading flag into a function value over a state flow.
 */
package org.valnoria.ldstools.ux.temple.detail

import kotlinx.coroutines.flow.MutableStateFlow

internal class LoadingSetter(
    private val loadingFlow: MutableStateFlow<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        loadingFlow.value = loading
    }
}
