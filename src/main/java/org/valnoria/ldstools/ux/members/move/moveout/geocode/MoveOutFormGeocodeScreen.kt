/*
 * Shows a move-out step where the user picks one suggested address, either residential or mailing
 * depending on viewModel.type. All screen state comes from the view model's StateFlows, collected
 * here: the discard flag, Next enablement, network status, the list of header and address rows,
 * and the selected address id. Every click is passed back to the view model as a call.
 * HandleNavigation lets the view model drive the NavController. MoveOutFormGeocode takes the list
 * flows themselves and collects them inside the list body.
 */
package org.valnoria.ldstools.ux.members.move.moveout.geocode

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.members.move.DiscardMoveDialog
import org.valnoria.ldstools.ux.members.move.GeocodeType
import org.valnoria.ldstools.ux.members.move.MoveDiscardAction
import org.valnoria.ldstools.ux.members.move.movein.MoveBottomBar
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ux.members.move.SuggestedAddressCard

object MoveOutFormGeocodeScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: MoveOutFormGeocodeViewModel = hiltViewModel(),
    ) {
        // Runs on every composition of Content, so navigation events the view model emits are
        // carried out through navController rather than by this UI code.
        HandleNavigation(viewModel, navController)

        val confirmDiscard by viewModel.confirmDiscardFlow.collectAsState()
        // The dialog is composed only while confirmDiscardFlow holds true. Both dismiss and
        // confirm only call the view model, so the dialog closes only when the view model clears
        // the flag.
        if (confirmDiscard) {
            DiscardMoveDialog(
                onDismissRequest = { viewModel.onDiscardDialogDismissed() },
                onConfirmClicked = { viewModel.onDiscardConfirmed() },
            )
        }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                val title = when (viewModel.type) {
                    // The when must cover every GeocodeType to produce a title, so a new type
                    // added to the enum has to get a branch here.
                    GeocodeType.RESIDENTIAL -> stringResource(R.string.select_address)
                    GeocodeType.MAILING -> stringResource(R.string.select_mailing_address)
                }
                val subtitle = stringResource(R.string.move_records_out)
                ToolsAppBar(
                    title = title,
                    navigationIcon = { NavUpIcon(onClick = { navController.navigateUp() }) },
                    subtitle = subtitle,
                    actions = { MoveDiscardAction(onClick = { viewModel.onDiscardMoveClicked() }) },
                )
            },
            bottomBar = {
                val nextEnabled by viewModel.nextEnabledFlow.collectAsState()
                val networkConnected by viewModel.networkConnectedFlow.collectAsState()
                MoveBottomBar(
                    networkConnected = networkConnected,
                    onNetworkIndicatorClicked = { viewModel.onNetworkIndicatorClicked() },
                ) {
                    // Enablement comes straight from nextEnabledFlow; this button applies no check
                    // of its own before calling onNextClicked.
                    TextButton(
                        onClick = { viewModel.onNextClicked() },
                        enabled = nextEnabled,
                        content = { Text(text = stringResource(R.string.next)) },
                    )
                }
            },
        ) { padding ->
            MoveOutFormGeocode(
                uiModelFlow = viewModel.addressesFlow,
                selectedAddressFlow = viewModel.selectedAddressFlow,
                onAddressClicked = { viewModel.onAddressClicked(it) },
                modifier = Modifier
                    .sizeForLarge()
                    .padding(padding),
            )
        }
    }
}

@Composable
internal fun MoveOutFormGeocode(
    uiModelFlow: StateFlow<List<MoveOutFormGeocodeViewModel.UiModel>>,
    selectedAddressFlow: StateFlow<String?>,
    onAddressClicked: (MoveOutFormGeocodeViewModel.FoundAddress) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both flows are collected here, so the list recomposes when either the rows or the selection
    // changes.
    val uiModels by uiModelFlow.collectAsState()
    val selectedAddress by selectedAddressFlow.collectAsState()

    LazyColumn(modifier = modifier) {
        // The intro item uses the constant key "INTRO" and is emitted before the loop, so it
        // always appears above every header and address.
        item(key = "INTRO", content = ComposableSingletonsMoveOutFormGeocodeScreenKt.selectAddressPrompt)

        // Rows appear in list order. Lazy item keys must be unique, so each header resource id and
        // each addressId can appear only once in uiModels.
        uiModels.forEach { uiModel ->
            when (uiModel) {
                is MoveOutFormGeocodeViewModel.UiModel.Header -> item(key = uiModel.value) {
                    TextHeader(
                        stringResource(uiModel.value),
                        Modifier.padding(horizontal = 16.dp, vertical = 20.dp)
                    )
                }

                is MoveOutFormGeocodeViewModel.UiModel.Address -> item(key = uiModel.value.addressId) {
                    // A card is marked selected only when its addressId equals selectedAddress. A
                    // null selection highlights no card. A click hands the whole FoundAddress to
                    // onAddressClicked.
                    SuggestedAddressCard(
                        address = uiModel.value.address,
                        selected = uiModel.value.addressId == selectedAddress,
                        onClick = { onAddressClicked(uiModel.value) },
                        Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
