/*
 * Assigns the given empty-state mode to the state flow it was built with; a repeated equal mode is
 * not re-emitted.
 */
package org.valnoria.ldstools.ux.temple.detail

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.data.EmptyStateMode

internal class NestedEmptyStateSetter(
    private val emptyStateFlow: MutableStateFlow<EmptyStateMode>,
) : (EmptyStateMode) -> Unit {
    override fun invoke(it: EmptyStateMode) {
        emptyStateFlow.value = it
    }
}
