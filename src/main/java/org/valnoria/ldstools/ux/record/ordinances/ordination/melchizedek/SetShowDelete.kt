/*
 * Stores the show-delete flag in a shared state flow; writing the current value again sends
 * nothing to collectors.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.MutableStateFlow

internal class SetShowDelete(
    private val showDeleteFlow: MutableStateFlow<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        showDeleteFlow.value = show
    }
}
