/*
 * Each call flips the confirmation flow by reading its current value and writing the negation, so
 * false becomes true and true becomes false.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.MutableStateFlow

internal class ToggleConfirmationAction(private val confirmationFlow: MutableStateFlow<Boolean>) : () -> Unit {
    override fun invoke() {
        confirmationFlow.value = !confirmationFlow.value
    }
}
