/*
 * Bundles two StateFlows, one for nullable ward data and one for a loading flag, with five
 * no-argument click callbacks for the ward details screen.
 */
package org.valnoria.ldstools.ux.meetinghouse.ward

import kotlinx.coroutines.flow.StateFlow

data class MapsWardDetailsUiState(
    val unitDetailsFlow: StateFlow<WardDetails?>,
    val loadingFlow: StateFlow<Boolean>,

    val onPhoneClick: () -> Unit,
    val onAddressClick: () -> Unit,
    val onGetDirectionsClick: () -> Unit,
    val onLeaderPhoneClick: () -> Unit,
    val onLeaderMessageClick: () -> Unit,
)
