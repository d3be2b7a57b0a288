/*
 * Writes the given loading flag into the shared state flow, replacing its previous value.
 */
package org.valnoria.ldstools.ux.temple.schedule

import kotlinx.coroutines.flow.MutableStateFlow

class LoadingStateSetter(
    private val isLoadingFlow: MutableStateFlow<Boolean>,
) {
    operator fun invoke(value: Boolean) {
        isLoadingFlow.value = value
    }
}
