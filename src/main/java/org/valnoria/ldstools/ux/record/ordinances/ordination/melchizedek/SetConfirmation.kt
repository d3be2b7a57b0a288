/*
 * Stores a confirmation answer in a shared state flow; it never writes null, although the flow's
 * type allows null.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.MutableStateFlow

internal class SetConfirmation(
    private val confirmationFlow: MutableStateFlow<Boolean?>,
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        confirmationFlow.value = confirmed
    }
}
