/*
 * Adapts a MutableStateFlow<Boolean> into a (Boolean) -> Unit callback that overwrites the flow's
 * value with each argument.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.MutableStateFlow

internal class ChangedFlowSetter(
    private val changedFlow: MutableStateFlow<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        changedFlow.value = it
    }
}
