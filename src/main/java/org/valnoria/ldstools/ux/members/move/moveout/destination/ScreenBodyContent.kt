/*
 * Renders the screen body by calling MoveOutFormDestination with the view model's flows and one
 * small handler object per user action. Each handler forwards to a single view model method. The
 * caller supplies the residential and mailing AddressState objects and the join state, while the
 * network and processing State values are read here, so a change to either recomposes the body.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ux.members.move.address.AddressState

/**
 * The residential and mailing fields receive separate AddressState objects, and the flows are
 * passed through uncollected for MoveOutFormDestination to observe.
 */
private class ScreenBodyContent(
    private val viewModel: MoveOutFormDestinationViewModel,
    private val residentialAddressState: AddressState,
    private val mailingAddressState: AddressState,
    private val moveOutJoinState: MoveOutJoinState,
    private val networkConnected: State<Boolean>,
    private val processing: State<Boolean>,
) : @Composable (PaddingValues) -> Unit {
    /**
     * The supplied padding values are added to the form's modifier after sizeForLarge, so the form
     * is inset by them.
     */
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        MoveOutFormDestination(
            networkStatusIconEnabled = networkConnected.value,
            recordsInfoFlow = viewModel.recordsInfoFlow,
            destinationType = viewModel.destinationTypeFlow,
            onDestinationTypeChanged = DestinationTypeSelected(viewModel),
            countriesFlow = viewModel.countriesFlow,
            addressState = residentialAddressState,
            onLocateOnMapClicked = LocateOnMapClick(viewModel),
            onMapEditClicked = MapEditClick(viewModel),
            mailingAddressEnabledFlow = viewModel.mailingAddressEnabledFlow,
            onMailingAddressEnabledClicked = MailingAddressEnabledClick(viewModel),
            mailingAddressState = mailingAddressState,
            moveOutJoinState = moveOutJoinState,
            showOfflineMessageFlow = viewModel.showOfflineMessageFlow,
            onOfflineMessageClicked = OfflineMessageClick(viewModel),
            processing = processing.value,
            modifier = Modifier
                .sizeForLarge()
                .padding(paddingValues = paddingValues),
        )
    }
}
