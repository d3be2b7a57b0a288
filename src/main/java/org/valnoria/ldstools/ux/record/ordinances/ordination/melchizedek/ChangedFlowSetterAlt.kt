/*
 * Behaves like ChangedFlowSetter: each call replaces the wrapped Boolean flow's value with the
 * argument passed in.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.MutableStateFlow

internal class ChangedFlowSetterAlt(
    private val changedFlow: MutableStateFlow<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        changedFlow.value = it
    }
}
