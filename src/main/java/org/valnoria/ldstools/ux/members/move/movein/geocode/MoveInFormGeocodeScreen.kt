/*
 * Builds the address selection step of moving records in. Content takes a
 * MoveInFormGeocodeViewModel and wires it into a Scaffold. The Scaffold has a title chosen by the
 * geocode type, a discard action, and a bottom bar with Next and a network indicator.
 * MoveInFormGeocode renders the body from the view model's StateFlows: an offline banner, a fixed
 * intro item, then headers and address cards in the order the view model lists them. Every click
 * is passed back to the view model, which owns selection, discard confirmation and navigation
 * requests.
 */
package org.valnoria.ldstools.ux.members.move.movein.geocode

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.members.move.DiscardMoveDialog
import org.valnoria.ldstools.ux.members.move.GeocodeType
import org.valnoria.ldstools.ux.members.move.MoveDiscardAction
import org.valnoria.ldstools.ux.members.move.MoveNoNetwork
import org.valnoria.ldstools.ux.members.move.SuggestedAddressCard
import org.valnoria.ldstools.ux.members.move.movein.MoveBottomBar

/**
 * Screen for picking one geocoded address while moving records in: the record's own address first,
 * then the suggestions. The view model's type decides whether it is the residential or the mailing
 * address.
 */
object MoveInFormGeocodeScreen {

    /**
     * A caller can pass its own view model; otherwise hiltViewModel supplies one for the current
     * ViewModelStoreOwner.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: MoveInFormGeocodeViewModel = hiltViewModel(),
    ) {
        // Navigation requests from the view model are carried out on navController.
        HandleNavigation(viewModel, navController)

        val confirmDiscard by viewModel.confirmDiscardFlow.collectAsState()
        if (confirmDiscard) {
            // Both dialog buttons only report to the view model. Nothing here hides the dialog, so
            // it stays on screen until confirmDiscardFlow turns false.
            DiscardMoveDialog(
                onDismissRequest = { viewModel.onDiscardDialogDismissed() },
                onConfirmClicked = { viewModel.onDiscardConfirmed() },
            )
        }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                val title = when (viewModel.type) {
                    // The when covers each GeocodeType with no else branch, so a new type fails to
                    // compile until a title is chosen for it.
                    GeocodeType.RESIDENTIAL -> stringResource(R.string.select_address)
                    GeocodeType.MAILING -> stringResource(R.string.select_mailing_address)
                }
                ToolsAppBar(
                    title = title,
                    navigationIcon = { NavUpIcon(onClick = { navController.navigateUp() }) },
                    subtitle = stringResource(R.string.move_records_in),
                    actions = { MoveDiscardAction { viewModel.onDiscardMoveClicked() } },
                )
            },
            bottomBar = {
                val nextEnabled by viewModel.nextEnabledFlow.collectAsState()
                val networkConnected by viewModel.networkConnectedFlow.collectAsState()
                MoveBottomBar(
                    networkConnected = networkConnected,
                    onNetworkIndicatorClicked = { viewModel.onNetworkIndicatorClicked() },
                ) {
                    // Next stays disabled while nextEnabledFlow is false. That flow and the
                    // network flag are read inside bottomBar, so their changes recompose only the
                    // bar.
                    TextButton(onClick = { viewModel.onNextClicked() }, enabled = nextEnabled) {
                        Text(stringResource(R.string.next))
                    }
                }
            },
        ) { padding ->
            MoveInFormGeocode(
                uiModelFlow = viewModel.addressesFlow,
                selectedAddressFlow = viewModel.selectedAddressFlow,
                onAddressClicked = { viewModel.onAddressClicked(it) },
                showOfflineMessageFlow = viewModel.showOfflineMessageFlow,
                onOfflineMessageClicked = { viewModel.onOfflineMessageClicked() },
                modifier = Modifier
                    .sizeForLarge()
                    .padding(padding),
            )
        }
    }
}

/**
 * Takes StateFlows rather than values and collects them itself, so Content passes the view model's
 * flows straight through.
 */
@Composable
internal fun MoveInFormGeocode(
    uiModelFlow: StateFlow<List<MoveInFormGeocodeViewModel.UiModel>>,
    selectedAddressFlow: StateFlow<String?>,
    onAddressClicked: (MoveInFormGeocodeViewModel.FoundAddress) -> Unit,
    showOfflineMessageFlow: StateFlow<Boolean>,
    onOfflineMessageClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsState starts from each StateFlow's current value, so the first frame already shows
    // the current list, selection and banner.
    val uiModels by uiModelFlow.collectAsState()
    val selectedAddress by selectedAddressFlow.collectAsState()
    val showOfflineMessage by showOfflineMessageFlow.collectAsState()

    Column(modifier) {
        // The banner animates in and out above the list inside the Column, so it pushes the list
        // down instead of scrolling with it.
        AnimatedVisibility(showOfflineMessage) {
            MoveNoNetwork(onOfflineMessageClicked, Modifier.fillMaxWidth())
        }

        LazyColumn(Modifier.fillMaxWidth()) {
            // The intro always has the key INTRO. LazyColumn requires unique keys, so no address
            // may use INTRO as its addressId.
            item(key = "INTRO", content = ComposableSingletonsMoveInFormGeocodeScreen.selectAddressPrompt)

            // Each UiModel registers one lazy item in list order; the items are composed only when
            // they scroll into view.
            uiModels.forEach { uiModel ->
                when (uiModel) {
                    is MoveInFormGeocodeViewModel.UiModel.Header -> item(key = uiModel.value) {
                        // Headers are keyed by their string resource id, so two headers with the
                        // same text in one list would share a key.
                        TextHeader(stringResource(uiModel.value), Modifier.padding(horizontal = 16.dp, vertical = 20.dp))
                    }

                    is MoveInFormGeocodeViewModel.UiModel.Address -> item(key = uiModel.value.addressId) {
                        // A card is selected when its addressId equals the selected id; a null
                        // selection leaves every card unselected. A click passes the card's whole
                        // FoundAddress to onAddressClicked.
                        SuggestedAddressCard(
                            address = uiModel.value.address,
                            selected = uiModel.value.addressId == selectedAddress,
                            onClick = { onAddressClicked(uiModel.value) },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
}
