/*
 * Pairs the read-only flows an address form observes with the callbacks it invokes on user input,
 * so state flows one way and edits come back through the function values.
 */
package org.valnoria.ldstools.ux.members.move.address

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.form.entities.address.AddressField
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.form.entities.address.State
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData

/**
 * Contains no logic of its own. The key-pressed callbacks receive raw text, while the clicked
 * callbacks receive a selected drop-down Data entry.
 */
data class AddressState(
    val addressFieldsFlow: StateFlow<List<List<AddressField>>>,
    val statesFlow: StateFlow<List<AddressFormDropDownData<State>>>,
    val countryFlow: StateFlow<Country?>,
    val addressDataFlow: StateFlow<AddressData>,
    val missingFieldsFlow: StateFlow<List<AddressField>>,

    val onCountryClicked: (AddressFormDropDownData.Data<Country>) -> Unit,
    val onCountryKeyPressed: (String) -> Unit,
    val onStateClicked: (AddressFormDropDownData.Data<State>) -> Unit,
    val onStateKeyPressed: (String) -> Unit,
    val onAddressFieldChanged: (AddressField, String) -> Unit,
)
