/*
 * Builds the move-in destination screen, where the user chooses where moved-in records go: either
 * a known address or an existing household to join. Content takes the Hilt view model and bundles
 * its residential and mailing address flows and callbacks into two AddressState holders, and its
 * household flows into a MoveInJoinHouseholdState. It then passes these, along with other flows,
 * to MoveInFormDestination, which collects them and shows the form that matches the chosen
 * destination type. HandleEvents watches a pending map request from the view model, opens the
 * drop-pin activity for it, and returns the result to the view model. User actions flow back to
 * the view model through method references and lambdas.
 */
package org.valnoria.ldstools.ux.members.move.movein.destination

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.component.PinDropType
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapActivityArgs
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract
import org.valnoria.ldstools.ux.members.move.DiscardMoveDialog
import org.valnoria.ldstools.ux.members.move.MoveDiscardAction
import org.valnoria.ldstools.ux.members.move.address.AddressState
import org.valnoria.ldstools.ux.members.move.movein.MoveNextBar
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.text.DropDownMenu
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.members.move.MoveNoNetwork
import org.valnoria.ldstools.ux.members.move.address.NewAddressForm
import org.valnoria.ldstools.ux.members.move.movein.JoinHouseholdCard

object MoveInFormDestinationScreen {

    @Composable
    fun Content(navController: NavController, viewModel: MoveInFormDestinationViewModel = hiltViewModel()) {
        HandleNavigation(viewModel, navController)

        HandleEvents(viewModel)

        // Wrapped in remember keyed on the view model, so every recomposition reuses the same
        // holder, and a new holder is built only when a different view model instance arrives.
        val residentialAddressState = remember(viewModel) {
            AddressState(
                addressFieldsFlow = viewModel.residentialAddressFieldsFlow,
                statesFlow = viewModel.residentialStatesFlow,
                countryFlow = viewModel.residentialCountryFlow,
                addressDataFlow = viewModel.residentialAddressDataFlow,
                missingFieldsFlow = viewModel.residentialAddressErrorsFlow,
                onCountryClicked = viewModel::onResidentialCountryClicked,
                onCountryKeyPressed = viewModel::onResidentialCountryKeyPressed,
                onStateClicked = viewModel::onResidentialStateClicked,
                onStateKeyPressed = viewModel::onResidentialStateKeyPressed,
                onAddressFieldChanged = viewModel::onResidentialAddressFieldChanged
            )
        }

        // A separate holder built from the mailing flows and callbacks, so that fields, countries,
        // states and errors of the mailing form never mix with those of the residential form.
        val mailingAddressState = remember(viewModel) {
            AddressState(
                addressFieldsFlow = viewModel.mailingAddressFieldsFlow,
                statesFlow = viewModel.mailingStatesFlow,
                countryFlow = viewModel.mailingCountryFlow,
                addressDataFlow = viewModel.mailingAddressDataFlow,
                missingFieldsFlow = viewModel.mailingAddressErrorsFlow,
                onCountryClicked = viewModel::onMailingCountryClicked,
                onCountryKeyPressed = viewModel::onMailingCountryKeyPressed,
                onStateClicked = viewModel::onMailingStateClicked,
                onStateKeyPressed = viewModel::onMailingStateKeyPressed,
                onAddressFieldChanged = viewModel::onMailingAddressFieldChanged
            )
        }

        // The removal lambda does not forward the household it is given, because it calls the view
        // model's no-argument removal method, unlike the other callbacks, which are passed as
        // method references.
        val targetHouseholdState = remember(viewModel) {
            MoveInJoinHouseholdState(
                householdFlow = viewModel.targetHouseholdFlow,
                onHouseholdClicked = viewModel::onTargetHouseholdClicked,
                onRemoveHouseholdClicked = { viewModel.onRemoveTargetHouseholdClicked() },
                onSelectHouseholdClicked = viewModel::onSelectHouseholdClicked,
            )
        }

        // The discard dialog is composed outside the Scaffold and only while this flow is true, so
        // it stays open until the view model emits false again.
        val confirmDiscard by viewModel.confirmDiscardFlow.collectAsState()

        if (confirmDiscard) {
            DiscardMoveDialog(
                onDismissRequest = viewModel::onDiscardDialogDismissed,
                onConfirmClicked = viewModel::onDiscardConfirmed
            )
        }

        // Collected once here and shared by the bottom bar's spinner and the body's enabled flags,
        // so both reflect the same processing value.
        val processing by viewModel.processingFlow.collectAsState()

        // The same connectivity value feeds the network indicator in the bottom bar and the map
        // and household card options in the body.
        val networkConnected by viewModel.networkConnectedFlow.collectAsState()

        // The bottom bar collects nextEnabled inside its own lambda, so a change to that flow
        // recomposes only the bar and not the whole screen.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(id = R.string.address),
                    navigationIcon = { NavUpIcon(onClick = { navController.navigateUp() }) },
                    subtitle = stringResource(id = R.string.move_records_in),
                    actions = {
                        MoveDiscardAction(onClick = viewModel::onDiscardMoveClicked)
                    }
                )
            },
            bottomBar = {
                val nextEnabled by viewModel.nextEnabledFlow.collectAsState()
                MoveNextBar(
                    nextEnabled = nextEnabled,
                    onNextClicked = viewModel::onNextClicked,
                    networkConnected = networkConnected,
                    onNetworkIndicatorClicked = viewModel::onNetworkIndicatorClicked,
                    modifier = Modifier.fillMaxWidth(),
                    spinner = processing,
                )
            }
        ) { innerPadding ->
            MoveInFormDestination(
                networkConnected = networkConnected,
                recordsInfoFlow = viewModel.recordsInfoFlow,
                destinationTypeFlow = viewModel.destinationTypeFlow,
                onDestinationTypeSelected = viewModel::onDestinationTypeSelected,
                countriesFlow = viewModel.countriesFlow,
                residentialAddressInfo = residentialAddressState,
                onLocateOnMapClicked = viewModel::onLocateOnMapClicked,
                onMapEditClicked = viewModel::onMapEditClicked,
                mailingAddressEnabledFlow = viewModel.mailingAddressEnabledFlow,
                onMailingAddressEnabledClicked = viewModel::onMailingAddressEnabledClicked,
                mailingAddressInfo = mailingAddressState,
                targetHouseholdState = targetHouseholdState,
                showOfflineMessageFlow = viewModel.showOfflineMessageFlow,
                onOfflineMessageClicked = viewModel::onOfflineMessageClicked,
                processing = processing,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(innerPadding)
            )
        }
    }

    @Composable
    private fun HandleEvents(viewModel: MoveInFormDestinationViewModel) {
        // Registers the drop-pin activity contract once for this composition, and every result the
        // activity returns goes to onMapResult.
        val launcher = rememberLauncherForActivityResult(DropPinOnMapContract()) { viewModel.onMapResult(it) }
        // Holds a pending map request, or null when there is none, so nothing is launched while
        // the value is null.
        val locationRequest by viewModel.getLocationOnMap.collectAsState()
        // The launch runs during composition whenever a request is present. It opens the picker as
        // an address pin at zoom 17, preselecting the request's location and coordinates.
        locationRequest?.let {
            launcher.launch(
                DropPinOnMapActivityArgs(
                    type = PinDropType.ADDRESS,
                    selectedLocation = it.location,
                    selectedLatLng = it.latLng,
                    title = stringResource(R.string.locate_on_map),
                    subtitle = stringResource(R.string.move_records_in),
                    zoomLevel = 17f,
                )
            )
            // The request is handed back for reset right after launching, because while the flow
            // still held it, each recomposition of this block would call launch again.
            viewModel.resetGetLocationOnMap(it)
        }
    }
}

/**
 * Stays stateless apart from the scroll state: it collects only the flows passed in and reports
 * every choice through the callbacks, so it can be driven by any source of these flows.
 */
@Composable
fun MoveInFormDestination(
    networkConnected: Boolean,
    recordsInfoFlow: StateFlow<MoveInFormDestinationViewModel.RecordsInfo>,
    destinationTypeFlow: StateFlow<DestinationType?>,
    onDestinationTypeSelected: (DestinationType) -> Unit,
    countriesFlow: StateFlow<List<AddressFormDropDownData<Country>>>,
    residentialAddressInfo: AddressState,
    onLocateOnMapClicked: () -> Unit,
    onMapEditClicked: () -> Unit,
    mailingAddressEnabledFlow: StateFlow<Boolean>,
    onMailingAddressEnabledClicked: () -> Unit,
    mailingAddressInfo: AddressState,
    targetHouseholdState: MoveInJoinHouseholdState,
    showOfflineMessageFlow: StateFlow<Boolean>,
    onOfflineMessageClicked: () -> Unit,
    processing: Boolean,
    modifier: Modifier = Modifier,
) {
    val recordsInfo by recordsInfoFlow.collectAsState()
    val destinationType by destinationTypeFlow.collectAsState()
    val showOfflineMessage by showOfflineMessageFlow.collectAsState()
    // The whole column scrolls, including the address forms, which can be taller than the screen.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The offline banner follows showOfflineMessageFlow and not networkConnected, so being
        // offline does not by itself show it.
        AnimatedVisibility(visible = showOfflineMessage) {
            MoveNoNetwork(
                onClick = onOfflineMessageClicked,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        TextHeader(
            text = stringResource(R.string.records_moving_in),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
        )
        // The title always shows, while the subtitle below depends on its content.
        Text(
            text = recordsInfo.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
        // Copied to a local value so the null check smart-casts it. A subtitle that is null, empty
        // or only spaces hides the line entirely.
        val subtitle = recordsInfo.subtitle
        if (!subtitle.isNullOrBlank()) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = AppTheme.typography.bodyMedium,
            )
        }
        // Offers every destination type. The displayed text is the label of the current type, or
        // an empty string while none is chosen. The menu is disabled during processing, and a
        // click reports the type before closing the menu.
        DropDownMenu(
            items = DestinationType.valuesList(),
            selected = destinationType?.let { stringResource(it.label) } ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 32.dp)
                .padding(horizontal = 16.dp),
            enabled = !processing,
        ) { type, dropdownMenuItem, dismiss ->
            DropdownMenuItem(
                text = { Text(text = stringResource(type.label)) },
                onClick = {
                    onDestinationTypeSelected(type)
                    dismiss()
                },
                contentPadding = dropdownMenuItem,
            )
        }

        // The address form appears only for ADDRESS_KNOWN. Its map actions depend on connectivity
        // and its inputs on processing. While no type is chosen, neither this form nor the
        // household form is shown.
        AnimatedVisibility(visible = destinationType == DestinationType.ADDRESS_KNOWN) {
            NewAddressForm(
                countriesFlow = countriesFlow,
                residentialAddressState = residentialAddressInfo,
                locateOnMapClicked = onLocateOnMapClicked,
                mapEditClicked = onMapEditClicked,
                mailingAddressEnabledFlow = mailingAddressEnabledFlow,
                onMailingAddressEnabledClicked = onMailingAddressEnabledClicked,
                mailingAddressState = mailingAddressInfo,
                enabled = !processing,
                mapsEnabled = networkConnected,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // Shown only for JOIN_HOUSEHOLD, and it reads the household flow and callbacks straight
        // from the state holder built in Content.
        AnimatedVisibility(visible = destinationType == DestinationType.JOIN_HOUSEHOLD) {
            JoinHouseholdForm(
                networkConnected = networkConnected,
                householdFlow = targetHouseholdState.householdFlow,
                onHouseholdClicked = targetHouseholdState.onHouseholdClicked,
                onRemoveHouseholdClicked = targetHouseholdState.onRemoveHouseholdClicked,
                onSelectHouseholdClicked = targetHouseholdState.onSelectHouseholdClicked,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Shows either a card for the household that has already been chosen or a button to pick one,
 * never both.
 */
@Composable
fun JoinHouseholdForm(
    networkConnected: Boolean,
    householdFlow: StateFlow<DisplayHouseholdWithMembers?>,
    onHouseholdClicked: (DisplayHouseholdWithMembers) -> Unit,
    onRemoveHouseholdClicked: (DisplayHouseholdWithMembers) -> Unit,
    onSelectHouseholdClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val household by householdFlow.collectAsState()
    Box(
        modifier = modifier.padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Because also returns the non-null household, the run branch below executes only when no
        // household is chosen. The card's map is offered only when online, and its clicks pass
        // this household to the callbacks.
        household?.also { houseHold ->
            JoinHouseholdCard(
                householdWithMembers = houseHold,
                canShowMap = networkConnected,
                onClick = { onHouseholdClicked(houseHold) },
                modifier = Modifier.fillMaxWidth(),
                onRemoveClick = { onRemoveHouseholdClicked(houseHold) },
            )
        } ?: run {
            // Placed at the vertical center and horizontal end of the full-width Box, so the
            // select button sits on the right.
            TextButton(
                onClick = onSelectHouseholdClicked,
                modifier = Modifier.align(Alignment.CenterEnd),
                content = {
                    Text(
                        text = stringResource(R.string.select_household),
                        style = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
                    )
                },
            )
        }
    }
}
