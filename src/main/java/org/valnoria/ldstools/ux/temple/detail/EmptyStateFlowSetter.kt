/*
 * Exposes a MutableStateFlow as a plain function, letting callers such as RefreshDataAction set
 * the empty-state mode.
 */
package org.valnoria.ldstools.ux.temple.detail

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.data.EmptyStateMode

class EmptyStateFlowSetter(
    private val emptyStateFlow: MutableStateFlow<EmptyStateMode>,
) : (EmptyStateMode) -> Unit {
    override fun invoke(mode: EmptyStateMode) {
        emptyStateFlow.value = mode
    }
}
