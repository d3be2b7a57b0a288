/*
 * Exposes a Boolean MutableStateFlow as a function, such as RefreshDataAction's loading callback.
 */
package org.valnoria.ldstools.ux.temple.detail

import kotlinx.coroutines.flow.MutableStateFlow

class LoadingFlowSetter(
    private val loadingFlow: MutableStateFlow<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        loadingFlow.value = loading
    }
}
