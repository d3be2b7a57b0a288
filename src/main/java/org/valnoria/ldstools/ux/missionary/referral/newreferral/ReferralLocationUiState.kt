/*
 * Gathers the referral location screen's observable state flows and the callbacks the UI invokes,
 * so one object carries both what to display and how to react.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract

/**
 * Data class equality compares the lambda fields by reference, so two instances built with
 * different callback objects are unequal even if their flows match.
 */
data class ReferralLocationUiState(
    val locationUndoSnackbarFlow: StateFlow<ReferralLocationData?>,
    val locationRequestFlow: StateFlow<LocationRequest?>,
    val mapLocationFlow: StateFlow<ReferralLocationData?>,
    val onDeleteLocationClicked: () -> Unit,
    val showLocationPicker: () -> Unit,
    val onLocateOnMapClicked: () -> Unit,
    val undoMapDelete: (ReferralLocationData) -> Unit,
    val dismissSnackBar: () -> Unit,
    val setMapLocation: (ReferralLocationData?) -> Unit,
    val onMapResult: (DropPinOnMapContract.Result?) -> Unit,
    val resetGetLocationOnMap: (locationRequest: LocationRequest) -> Unit,
)
