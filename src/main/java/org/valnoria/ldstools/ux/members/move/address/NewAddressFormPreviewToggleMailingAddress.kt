/*
 * Each call flips the shared mailing-address flag, so a false value becomes true and the reverse,
 * and collectors of the flow see the new value.
 */
package org.valnoria.ldstools.ux.members.move.address

import kotlinx.coroutines.flow.MutableStateFlow

internal class NewAddressFormPreviewToggleMailingAddress(
    private val mailingAddressEnabledFlow: MutableStateFlow<Boolean>,
) : () -> Unit {
    override fun invoke() {
        mailingAddressEnabledFlow.value = !mailingAddressEnabledFlow.value
    }
}
