/*
 * Bundles everything the phone-editing screen reads and calls: read-only StateFlows for the phone
 * data, country list, validation error, dialog, toolbar icons and worker id, plus callbacks that
 * send user edits back.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.phone

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Because StateFlow has no setter, the screen changes state only through these callbacks, which
 * take the chosen value directly.
 */
data class EditPhoneUiState(
    val phoneDataFlow: StateFlow<PhoneData>,
    val countriesFlow: StateFlow<List<Country>>,
    val phoneErrorFlow: StateFlow<PhoneError?>,
    val dialogFlow: StateFlow<DialogUiState<*>?>,
    val topBarActionItemsFlow: StateFlow<List<AppBarMenuItem.Icon>>,
    val individualWorkerIdFlow: StateFlow<String?>,
    val onCountrySelected: (Country) -> Unit,
    val onPrivacySelected: (PrivacyLevel) -> Unit,
    val onPhoneNumberChanged: (String) -> Unit,
    val onDialingCodeChanged: (String) -> Unit,
    val toggleSupport: (Support) -> Unit,
    val onDeletePhone: () -> Unit,
)
