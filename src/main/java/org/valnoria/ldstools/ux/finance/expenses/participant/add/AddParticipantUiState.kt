/*
 * Holds one immutable snapshot of a participant entry form, pairing each contact and address value
 * with a callback that reports edits to it, so a view can render the fields and send changes back.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.add

import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.form.entities.address.State
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData

/**
 * Country and state stay null until a dropdown choice is made; emailValid is stored beside email
 * rather than derived here, so whoever builds this must update both together.
 */
data class AddParticipantUiState(
    val name: String,
    val mobilePhone: String,
    val homePhone: String,
    val email: String,
    val emailValid: Boolean,
    val country: Country?,
    val street1: String,
    val street2: String,
    val city: String,
    val state: State?,
    val county: String,
    val postalCode: String,
    val showLcrfMessage: Boolean,
    val onNameChange: (String) -> Unit,
    val onMobilePhoneChange: (String) -> Unit,
    val onHomePhoneChange: (String) -> Unit,
    val onEmailChange: (String) -> Unit,
    val onCountrySelected: (AddressFormDropDownData.Data<Country>) -> Unit,
    val onStreet1Change: (String) -> Unit,
    val onStreet2Change: (String) -> Unit,
    val onCityChange: (String) -> Unit,
    val onStateSelected: (AddressFormDropDownData.Data<State>) -> Unit,
    val onCountyChange: (String) -> Unit,
    val onPostalCodeChange: (String) -> Unit,
    val onLcrfClick: () -> Unit
)
