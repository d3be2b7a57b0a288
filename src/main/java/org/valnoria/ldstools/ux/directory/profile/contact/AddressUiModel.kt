/*
 * Holds what the contact section needs to render one address: text, coordinates, privacy flags,
 * menu states and click callbacks, plus an optional composable subtitle that defaults to none.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.core.data.map.Coordinates

data class AddressUiModel(
    val address: String?,
    val isAddressPrivate: Boolean,
    val coordinates: Coordinates?,
    val isCoordinatesPrivate: Boolean,
    val showMap: Boolean,
    val canAdjustHousehold: Boolean,
    val addressMenuUiState: ContactMenuUiState?,
    val coordinatesMenuUiState: ContactMenuUiState?,
    val onClick: () -> Unit,
    val onAddressLongClick: () -> Unit,
    val onDirectionsClick: () -> Unit,
    val onAdjustClick: () -> Unit,
    val onCoordinatesLongClick: () -> Unit,
    val subtitle: @Composable () -> String? = { null },
) {
    // Returns null only when there is nothing to show: a blank address, no coordinates and no
    // household adjust option.
    fun nullIfEmpty(): AddressUiModel? =
        this.takeIf { !address.isNullOrBlank() || coordinates != null || canAdjustHousehold }
}
