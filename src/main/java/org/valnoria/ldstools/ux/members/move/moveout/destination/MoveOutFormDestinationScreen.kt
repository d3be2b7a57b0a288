/*
 * Builds the move-out destination screen, where the user chooses where the moved records go: a
 * known address (a residential address and an optional mailing address) or joining a household
 * found by record number or by another search. Content wraps the view model's flows and callbacks
 * in AddressState and MoveOutJoinState holders and feeds them to a Scaffold with an app bar, a
 * bottom bar, a snackbar host and a scrolling body. Dialogs and one-shot requests follow one
 * pattern: the view model exposes a nullable value, the UI acts on it, and then it calls the
 * matching reset or dismiss method so the action does not repeat on the next recomposition.
 * HandleEvents handles the two requests that leave the screen: a map pin-drop activity, and a unit
 * chosen on another screen that returns through saved state.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.component.PinDropType
import org.valnoria.ldstools.ui.date.BeforeDateValidator
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.util.toEpochMillis
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapActivityArgs
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapContract
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ux.members.move.DiscardMoveDialog
import org.valnoria.ldstools.ux.members.move.MoveDiscardAction
import org.valnoria.ldstools.ux.members.move.movein.MoveBottomBar
import org.valnoria.ldstools.ux.members.move.MoveMessageDialog
import org.valnoria.ldstools.ux.members.move.OtherSearchState
import org.valnoria.ldstools.ux.members.move.address.AddressState
import org.valnoria.ldstools.ux.members.move.unitsearch.UnitInfo
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.ui.compose3.text.DropDownMenu
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.members.move.MoveNoNetwork
import org.valnoria.ldstools.ux.members.move.MoveSearchForm
import org.valnoria.ldstools.ux.members.move.address.NewAddressForm

/**
 * Holds the screen's public entry point and the private composables that handle dialogs and events
 * for it.
 */
object MoveOutFormDestinationScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: MoveOutFormDestinationViewModel = hiltViewModel(),
    ) {
        // Both handlers run on every composition before any UI is laid out, so navigation and
        // pending events are acted on even while the scaffold is rebuilding.
        HandleNavigation(viewModel, navController)
        HandleEvents(viewModel, navController)

        // The discard dialog stays composed only while this flow emits true; closing it depends on
        // the view model changing that flag from one of the two callbacks.
        val confirmDiscard by viewModel.confirmDiscardFlow.collectAsState()
        if (confirmDiscard) {
            DiscardMoveDialog(
                onDismissRequest = viewModel::onDiscardDialogDismissed,
                onConfirmClicked = viewModel::onDiscardConfirmed,
            )
        }

        // Keyed on the view model, so the holder is built once per view model instance instead of
        // on every recomposition; it is only rebuilt if a different view model is passed in.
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
                onAddressFieldChanged = viewModel::onResidentialAddressFieldChanged,
            )
        }
        // Has the same shape as the residential holder but is bound only to the mailing flows and
        // callbacks, so edits in one address never reach the other.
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
                onAddressFieldChanged = viewModel::onMailingAddressFieldChanged,
            )
        }
        // The unit label flow is created once inside this remember and never changed, so the join
        // search always labels its unit field as the current unit; the countries flow is the same
        // one the address form uses.
        val joinState = remember(viewModel) {
            MoveOutJoinState(
                mrnFlow = viewModel.targetMrnFlow,
                onMrnChange = viewModel::onTargetMrnChanged,
                invalidMrnFlow = viewModel.invalidTargetMrnFlow,
                otherSearchState = OtherSearchState(
                    otherSearchOptionsFlow = viewModel.otherTargetSearchOptionsFlow,
                    nameFlow = viewModel.targetNameFlow,
                    birthdateFlow = viewModel.targetBirthdateFlow,
                    sexFlow = viewModel.targetSexFlow,
                    unitFlow = viewModel.targetUnitFlow,
                    unitLabelFlow = MutableStateFlow(R.string.current_unit),
                    countriesFlow = viewModel.countriesFlow,
                    selectedCountryFlow = viewModel.selectedTargetCountryFlow,
                    onOtherSearchOptionClicked = viewModel::onOtherTargetSearchOptionsClicked,
                    onNameChange = viewModel::onTargetNameChanged,
                    onBirthdateClick = viewModel::onTargetBirthdateClicked,
                    onSexSelected = viewModel::onTargetSexSelected,
                    onUnitClicked = viewModel::onTargetUnitClicked,
                    onClearUnit = viewModel::onClearTargetUnit,
                    onCountryClicked = viewModel::onTargetCountryClicked,
                    onCountryKeyPressed = viewModel::onTargetCountryKeyPressed,
                ),
            )
        }

        // These are collected once here and passed to both the bottom bar and the body, so both
        // read the same network and processing values within a composition.
        val networkConnected by viewModel.networkConnectedFlow.collectAsState()
        val processing by viewModel.processingFlow.collectAsState()

        val context = LocalContext.current
        val snackbarHostState = remember { SnackbarHostState() }
        // The message is a string resource id; collecting it with the lifecycle means no snackbar
        // is started while the screen is stopped.
        val snackbarMessage = viewModel.snackbarFlow.collectAsStateWithLifecycle().value
        // showSnackbar suspends until the snackbar goes away, so dismissSnackbar runs only after
        // that. If a new id arrives first, this effect is cancelled and restarted for the new id,
        // and the dismiss call for the old id never runs. A null id does nothing.
        LaunchedEffect(snackbarMessage) {
            snackbarMessage?.let { messageId ->
                snackbarHostState.showSnackbar(context.getString(messageId))
                viewModel.dismissSnackbar()
            }
        }

        // The app bar holds the up button and the discard action; the body gets the scaffold
        // padding so it is not drawn under the bars.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.address),
                    navigationIcon = {
                        NavUpIcon(onClick = { navController.navigateUp() })
                    },
                    subtitle = stringResource(R.string.move_records_out),
                    actions = {
                        MoveDiscardAction(viewModel::onDiscardMoveClicked)
                    },
                )
            },
            bottomBar = {
                val nextEnabled by viewModel.nextEnabledFlow.collectAsState()
                MoveBottomBar(
                    networkConnected = networkConnected,
                    onNetworkIndicatorClicked = viewModel::onNetworkIndicatorClicked,
                    spinner = processing,
                ) {
                    // Requires both conditions: for example, nextEnabled true with processing true
                    // gives a disabled button, so Next cannot be sent again while a request is
                    // running.
                    TextButton(
                        onClick = viewModel::onNextClicked,
                        enabled = nextEnabled && !processing,
                        content = ComposableSingletonsMoveOutFormDestinationScreen.nextButtonLabel,
                    )
                }
            },
            snackbarHost = {
                SnackbarHost(
                    hostState = snackbarHostState,
                    snackbar = ComposableSingletonsMoveOutFormDestinationScreen.snackbar,
                )
            },
            content = { paddingValues ->
                MoveOutFormDestination(
                    networkConnected = networkConnected,
                    recordsInfoFlow = viewModel.recordsInfoFlow,
                    destinationTypeFlow = viewModel.destinationTypeFlow,
                    onDestinationTypeSelected = viewModel::onDestinationTypeSelected,
                    countriesFlow = viewModel.countriesFlow,
                    residentialAddressState = residentialAddressState,
                    onLocateOnMapClicked = viewModel::onLocateOnMapClicked,
                    onMapEditClicked = viewModel::onMapEditClicked,
                    mailingAddressEnabledFlow = viewModel.mailingAddressEnabledFlow,
                    onMailingAddressEnabledClicked = viewModel::onMailingAddressEnabledClicked,
                    mailingAddressState = mailingAddressState,
                    moveOutJoinState = joinState,
                    showOfflineMessageFlow = viewModel.showOfflineMessageFlow,
                    onOfflineMessageClicked = viewModel::onOfflineMessageClicked,
                    processing = processing,
                    modifier = Modifier
                        .sizeForLarge()
                        .padding(paddingValues),
                )
            },
        )

        // Shown while the flow holds a dialog; on dismissal the dialog is reset before any
        // navigation happens.
        val messageDialog by viewModel.showMessageDialogFlow.collectAsState()
        messageDialog?.also {
            MoveMessageDialog(
                title = it.title,
                message = it.message,
                onDismissRequest = {
                    viewModel.resetMessageDialog(it)
                    // Some dialogs close the screen once dismissed
                    if (it.exit) {
                        // Leaves this screen when the dismissed dialog is marked as exit.
                        navController.popBackStack()
                    }
                },
            )
        }

        // Birthdate Dialog
        BirthdateDialog(
            birthdateDialog = viewModel.showBirthdateDialogFlow.collectAsStateWithLifecycle().value,
            onDateSelected = viewModel::onBirthdateSelected,
            resetDialog = viewModel::resetBirthdateDialog,
        )
    }

    /**
     * Returns early when no dialog is requested, so the picker state is created fresh each time a
     * new request appears and starts from that request's birthdate.
     */
    @Composable
    private fun BirthdateDialog(
        birthdateDialog: MoveOutFormDestinationViewModel.BirthdateDialog?,
        onDateSelected: (Long?) -> Unit,
        resetDialog: (MoveOutFormDestinationViewModel.BirthdateDialog) -> Unit,
    ) {
        if (birthdateDialog == null) return

        val beforeDateValidator = remember { BeforeDateValidator() }
        // A null birthdate gives no preselected day. The year range and the days that can be
        // picked both come from the same BeforeDateValidator, whose isValid decides each day.
        val state = rememberDatePickerState(
            initialSelectedDateMillis = birthdateDialog.birthdate?.toEpochMillis(),
            yearRange = beforeDateValidator.yearRange,
            selectableDates = object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long): Boolean = beforeDateValidator.isValid(utcTimeMillis)
            },
        )
        // OK stays disabled until a day is picked; it sends the date and then resets the request,
        // while outside taps and Cancel only reset it.
        DatePickerDialog(
            onDismissRequest = { resetDialog(birthdateDialog) },
            confirmButton = {
                val date = state.selectedDateMillis
                TextButton(
                    onClick = {
                        onDateSelected(date)
                        resetDialog(birthdateDialog)
                    },
                    enabled = date != null,
                ) {
                    Text(stringResource(R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { resetDialog(birthdateDialog) }) {
                    Text(stringResource(R.string.cancel))
                }
            },
        ) {
            DatePicker(state = state)
        }
    }

    /**
     * Turns one-shot view model requests into side effects and must be composed on every pass, so
     * that a pending request is seen as soon as it appears.
     */
    @Composable
    private fun HandleEvents(viewModel: MoveOutFormDestinationViewModel, navController: NavController) {
        // The registered launcher survives recomposition, and each map result is handed straight
        // to the view model.
        val locationOnMapLauncher = rememberLauncherForActivityResult(DropPinOnMapContract()) { result ->
            viewModel.onMapResult(result)
        }

        // When a request is present, the map activity is launched with zoom 17 and the current
        // location and coordinates. The request is then reset right away, so the next
        // recomposition does not launch the activity again.
        viewModel.getLocationOnMap.collectAsState().value?.also { getLocationOnMap ->
            locationOnMapLauncher.launch(
                DropPinOnMapActivityArgs(
                    type = PinDropType.ADDRESS,
                    selectedLocation = getLocationOnMap.location,
                    selectedLatLng = getLocationOnMap.latLng,
                    zoomLevel = 17f,
                    title = stringResource(R.string.locate_on_map),
                    subtitle = stringResource(R.string.move_records_in),
                )
            )
            viewModel.resetGetLocationOnMap(getLocationOnMap)
        }

        // A unit picked on the unit search screen comes back through this entry's saved state
        val backStackEntry = remember(navController) {
            // Looks up this screen's own back stack entry by its route definition and keeps it for
            // as long as the NavController stays the same.
            navController.getBackStackEntry(MoveOutFormDestinationRoute.routeDefinition.value)
        }
        val savedStateHandle = backStackEntry.savedStateHandle
        // Another screen writes a UnitInfo under this key. Reading it as a state flow triggers
        // recomposition when a value arrives.
        val unitInfo = savedStateHandle.getStateFlow<UnitInfo?>("unitInfo", null)
            .collectAsState().value
        if (unitInfo != null) {
            // The unit is passed to the view model and the key is then removed; the removal makes
            // the flow emit null, so each returned unit is applied only once.
            viewModel.setTargetUnitInfo(unitInfo)
            savedStateHandle.remove<UnitInfo>("unitInfo")
        }
    }
}

/**
 * Renders the scrolling body from the flows and callbacks passed in, and collects its own flows so
 * only this part recomposes when they change. processing disables every input, and
 * networkConnected only decides whether the map actions are enabled.
 */
@Composable
internal fun MoveOutFormDestination(
    networkConnected: Boolean,
    recordsInfoFlow: StateFlow<MoveOutFormDestinationViewModel.RecordsInfo>,
    destinationTypeFlow: StateFlow<DestinationType?>,
    onDestinationTypeSelected: (DestinationType) -> Unit,
    countriesFlow: StateFlow<List<AddressFormDropDownData<Country>>>,
    residentialAddressState: AddressState,
    onLocateOnMapClicked: () -> Unit,
    onMapEditClicked: () -> Unit,
    mailingAddressEnabledFlow: StateFlow<Boolean>,
    onMailingAddressEnabledClicked: () -> Unit,
    mailingAddressState: AddressState,
    moveOutJoinState: MoveOutJoinState,
    showOfflineMessageFlow: StateFlow<Boolean>,
    onOfflineMessageClicked: () -> Unit,
    processing: Boolean,
    modifier: Modifier = Modifier,
) {
    val recordsInfo by recordsInfoFlow.collectAsState()
    val destinationType by destinationTypeFlow.collectAsState()
    val showOfflineMessage by showOfflineMessageFlow.collectAsState()

    // The whole body scrolls as one column, because the address forms can be taller than the
    // screen.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // The offline banner slides in and out with the flow instead of jumping the layout.
        AnimatedVisibility(visible = showOfflineMessage) {
            MoveNoNetwork(onClick = onOfflineMessageClicked, modifier = Modifier.fillMaxWidth())
        }

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = recordsInfo.title,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )

        // Shown only when a subtitle exists and is not blank, so an empty or whitespace subtitle
        // adds no extra line.
        recordsInfo.subtitle?.let { subtitle ->
            if (subtitle.isNotBlank()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    style = AppTheme.typography.bodyMedium,
                )
            }
        }

        HorizontalDivider(modifier = Modifier.padding(top = 16.dp))

        // Offers every DestinationType. With no type selected yet, the field shows an empty
        // string; choosing an option reports it and then collapses the menu.
        DropDownMenu(
            items = DestinationType.valuesList(),
            selected = destinationType?.let { stringResource(it.label) } ?: "",
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 32.dp).padding(horizontal = 16.dp),
            enabled = !processing,
            itemContent = { option, contentPadding, collapse ->
                DropdownMenuItem(
                    text = { Text(stringResource(option.label)) },
                    onClick = {
                        onDestinationTypeSelected(option)
                        collapse()
                    },
                    contentPadding = contentPadding,
                )
            },
        )

        // At most one of the two forms is visible, because each matches a different type; with a
        // null type, neither form is shown.
        AnimatedVisibility(visible = destinationType == DestinationType.ADDRESS_KNOWN) {
            NewAddressForm(
                countriesFlow = countriesFlow,
                residentialAddressState = residentialAddressState,
                locateOnMapClicked = onLocateOnMapClicked,
                mapEditClicked = onMapEditClicked,
                mailingAddressEnabledFlow = mailingAddressEnabledFlow,
                onMailingAddressEnabledClicked = onMailingAddressEnabledClicked,
                mailingAddressState = mailingAddressState,
                enabled = !processing,
                mapsEnabled = networkConnected,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // Shown for joining a household, and reuses the record number and other-search state held
        // in the join state holder.
        AnimatedVisibility(visible = destinationType == DestinationType.JOIN_HOUSEHOLD) {
            MoveSearchForm(
                mrnFlow = moveOutJoinState.mrnFlow,
                onMrnChange = moveOutJoinState.onMrnChange,
                invalidMrnFlow = moveOutJoinState.invalidMrnFlow,
                otherSearchState = moveOutJoinState.otherSearchState,
                enabled = !processing,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
