package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Writes whether the record has been edited.
 */
internal class EditedFlowSetter(
    private val editedFlow: MutableStateFlow<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        editedFlow.value = it
    }
}
