/*
 * A callback that sets the show-delete Boolean flow to its argument, so true and false both
 * overwrite the previous value.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.MutableStateFlow

internal class DeleteFlagSetter(
    private val showDeleteFlow: MutableStateFlow<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        showDeleteFlow.value = it
    }
}
