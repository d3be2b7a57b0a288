/*
 * Bundles the other-payee screen's name, address and Next-enabled flows with the callbacks the
 * screen calls to change them.
 */
package org.valnoria.ldstools.ux.paymentrequest.addpayee.other

import kotlinx.coroutines.flow.StateFlow

data class AddOtherPayeeUiState(
    val nameFlow: StateFlow<String>,
    val addressFlow: StateFlow<String>,
    val nextEnabledFlow: StateFlow<Boolean>,
    val onNameChange: (String) -> Unit,
    val onAddressChange: (String) -> Unit,
    val onNextClick: () -> Unit,
)
