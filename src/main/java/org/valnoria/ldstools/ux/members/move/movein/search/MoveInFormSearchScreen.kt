/*
 * Draws a search form for moving a record in and ties each part to a view model that holds the
 * form's state as flows. The user can pick a unit, enter an MRN or fill other fields (name,
 * birthdate, sex, prior unit, country), and then press next. Content collects those flows into
 * dialogs, an app bar, a bottom bar with a spinner, and the scrolling form, and sends every user
 * action back to a view model method. HandleEvent takes a UnitInfo that was left in the saved
 * state of this route's back stack entry and hands it to the view model. The birthdate picker is
 * shown only while the view model exposes a dialog value.
 */
package org.valnoria.ldstools.ux.members.move.movein.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.model.data.contact.HandleContactEvents
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.date.BeforeDateValidator
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.util.toEpochMillis
import org.valnoria.ldstools.ux.members.move.DiscardMoveDialog
import org.valnoria.ldstools.ux.members.move.MoveDiscardAction
import org.valnoria.ldstools.ux.members.move.MoveMessageDialog
import org.valnoria.ldstools.ux.members.move.OtherSearchState
import org.valnoria.ldstools.ux.members.move.RestrictedMoveDialog
import org.valnoria.ldstools.ux.members.move.movein.MoveNextBar
import org.valnoria.ldstools.ux.members.move.unitsearch.UnitInfo
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R as LdsToolsR
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.ui.compose3.text.DropDownMenu
import org.valnoria.ldstools.ux.members.move.MoveNoNetwork
import org.valnoria.ldstools.ux.members.move.MoveSearchForm

object MoveInFormSearchScreen {

    /**
     * Builds the whole screen on each recomposition; each dialog is driven only by its own view
     * model flow, so hiding a dialog depends on the view model clearing that flow.
     */
    @Composable
    fun Content(
        navController: NavController,
        model: MoveInFormSearchViewModel = hiltViewModel(),
    ) {

        // The shared handlers receive the same view model and nav controller, so navigation and
        // contact requests the view model emits are handled on this screen.
        HandleNavigation(model, navController)
        HandleContactEvents(model.contactEventsFlow, model.viewModelScope, navController)
        HandleEvent(model, navController)

        val confirmDiscard by model.confirmDiscardFlow.collectAsState()
        // The discard dialog stays up as long as this flow is true; both dismiss and confirm
        // report back to the view model.
        if (confirmDiscard) {
            DiscardMoveDialog(
                onDismissRequest = model::onDiscardDialogDismissed,
                onConfirmClicked = model::onDiscardConfirmed,
            )
        }
        val restricted by model.restrictedFlow.collectAsState()
        // A non-null value shows the restricted dialog, and every callback passes that same value
        // back, so the view model knows which restriction the user acted on.
        restricted?.let { r ->
            RestrictedMoveDialog(
                unit = r.unit,
                onDismissRequest = { model.onRestrictedDialogDismissed(r) },
                onContactUnitClicked = { model.onContactUnitClicked(r) },
                onPhoneClicked = { model.onPhoneClicked(r) },
                onEmailClicked = { model.onEmailClicked(r) },
            )
        }
        val dialog by model.showMessageDialogFlow.collectAsState()
        dialog?.let { d ->
            MoveMessageDialog(
                title = d.title,
                message = d.message,
                onDismissRequest = {
                    model.resetMessageDialog(d)
                    if (d.exit) {
                        navController.popBackStack()
                    }
                }
            )
        }

        // Bundles the search flows and callbacks for MoveSearchForm; the unit label is a constant
        // flow holding the prior_unit string id, so that field is always titled as the prior unit.
        val otherSearchState = OtherSearchState(
            otherSearchOptionsFlow = model.searchOptionsFlow,
            nameFlow = model.nameFlow,
            birthdateFlow = model.birthdateFlow,
            sexFlow = model.sexFlow,
            unitFlow = model.priorUnitFlow,
            unitLabelFlow = MutableStateFlow(org.valnoria.ldstools.R.string.prior_unit),
            countriesFlow = model.countriesFlow,
            selectedCountryFlow = model.selectedCountryFlow,
            onOtherSearchOptionClicked = model::onOtherSearchOptionClick,
            onNameChange = model::onNameChange,
            onBirthdateClick = model::onBirthdateClick,
            onSexSelected = model::onSexSelected,
            onUnitClicked = model::onPriorUnitClicked,
            onClearUnit = model::onClearUnit,
            onCountryClicked = { model.onCountryClicked(it) },
            onCountryKeyPressed = { model.onCountryKeyPressed(it) },
        )

        // Collected once here because it has two uses: it drives the spinner in the bottom bar and
        // disables the form through enabled = !searchingFlow.
        val searchingFlow by model.searchingFlow.collectAsState()

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(org.valnoria.ldstools.R.string.move_records_in),
                    navigationIcon = { NavCloseIcon(onClick = { navController.navigateUp() }) },
                    actions = {
                        val showDiscard by model.showDiscardFlow.collectAsState()
                        if (showDiscard) {
                            MoveDiscardAction {
                                model.onDiscardMoveClicked()
                            }
                        }
                    }
                )
            },
            bottomBar = {
                val nextEnabled by model.nextEnabledFlow.collectAsState()
                val networkConnected by model.networkConnectedFlow.collectAsState()
                MoveNextBar(
                    nextEnabled = nextEnabled,
                    onNextClicked = model::onNextClick,
                    networkConnected = networkConnected,
                    onNetworkIndicatorClicked = model::onNetworkIndicatorClicked,
                    modifier = Modifier.fillMaxWidth(),
                    spinner = searchingFlow,
                )
            },
            content = { padding ->
                MoveInFormSearch(
                    unitsFlow = model.unitsFlow,
                    onUnitSelected = model::onUnitSelected,
                    selectedUnitFlow = model.selectedUnitFlow,
                    mrnFlow = model.mrnFlow,
                    onMrnChange = model::onMrnChange,
                    invalidMrnFlow = model.invalidMrnFlow,
                    otherSearchState = otherSearchState,
                    showOfflineMessageFlow = model.showOfflineMessageFlow,
                    onOfflineMessageClicked = model::onOfflineMessageClicked,
                    enabled = !searchingFlow,
                    modifier = Modifier
                        .sizeForLarge()
                        .padding(padding),
                )
            }
        )

        // Placed after the Scaffold so the date picker is drawn above it; BirthdateDialog draws
        // nothing when this value is null.
        val birthdateDialog by model.showBirthdateDialogFlow.collectAsStateWithLifecycle()
        BirthdateDialog(
            birthdateDialog = birthdateDialog,
            onDateSelected = model::onBirthdateSelected,
            resetDialog = model::resetBirthdateDialog,
        )
    }

    /**
     * Reads a result stored in this route's back stack entry and moves it into the view model
     * during composition.
     */
    @Composable
    private fun HandleEvent(
        model: MoveInFormSearchViewModel,
        navController: NavController,
    ) {
        // Remembered per NavController, so the back stack is searched once rather than on every
        // recomposition; it requires this route to be on the back stack.
        val recordsInParent = remember(navController) { navController.getBackStackEntry(MoveInFormSearchRoute.routeDefinition.value) }
        val savedState = recordsInParent.savedStateHandle
        // Uses the key "unitInfo" with a null default, so this flow emits only once something is
        // stored under that key.
        val unitInfo by savedState.getStateFlow<UnitInfo?>("unitInfo", null).collectAsState()
        unitInfo?.let { u ->
            model.setPriorUnitInfo(u)
            // Removing the key sets the flow back to null, so the next recomposition does not
            // apply the same prior unit a second time.
            savedState.remove<UnitInfo>("unitInfo")
        }
    }

    /**
     * Shows a date picker for a non-null dialog value; every way of closing it, whether OK, cancel
     * or tapping outside, ends with resetDialog for that same value.
     */
    @Composable
    private fun BirthdateDialog(
        birthdateDialog: MoveInFormSearchViewModel.BirthdateDialog?,
        onDateSelected: (Long?) -> Unit,
        resetDialog: (MoveInFormSearchViewModel.BirthdateDialog) -> Unit,
    ) {
        if (birthdateDialog == null) return

        // The current birthdate, if there is one, is converted to epoch millis so it is
        // preselected; with no birthdate, no date is preselected.
        val datePickerState =
            birthdateDialog.birthdate.let { date ->
                val startDateValidator = remember { BeforeDateValidator() }
                // The initial selection, year range and selectable days are applied when the
                // picker state is created; the allowed years and days all come from one remembered
                // BeforeDateValidator.
                rememberDatePickerState(
                    initialSelectedDateMillis = date?.toEpochMillis(),
                    yearRange = startDateValidator.yearRange,
                    selectableDates = object : SelectableDates {
                        // The picker asks this for each day it shows, passing UTC millis, and the
                        // validator decides whether that day can be tapped.
                        override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                            startDateValidator.isValid(utcTimeMillis)
                    },
                )
            }
        DatePickerDialog(
            onDismissRequest = { resetDialog(birthdateDialog) },
            confirmButton = {
                TextButton(
                    onClick = {
                        onDateSelected(datePickerState.selectedDateMillis)
                        resetDialog(birthdateDialog)
                    },
                    content = { Text(stringResource(id = org.valnoria.ldstools.R.string.ok)) },
                )
            }, dismissButton = {
                TextButton(
                    onClick = { resetDialog(birthdateDialog) },
                    content = { Text(stringResource(id = org.valnoria.ldstools.R.string.cancel)) }
                )
            }) {
            DatePicker(state = datePickerState)
        }
    }
}

/**
 * Draws the form body in a scrolling column: an animated offline banner, an optional unit picker,
 * then the shared search form. Each flow is collected here, so it can be called with any state
 * holders.
 */
@Composable
fun MoveInFormSearch(
    unitsFlow: StateFlow<List<ChurchUnit>>,
    onUnitSelected: (ChurchUnit) -> Unit,
    selectedUnitFlow: StateFlow<ChurchUnit?>,
    mrnFlow: StateFlow<String>,
    onMrnChange: (String) -> Unit,
    invalidMrnFlow: StateFlow<Boolean>,
    otherSearchState: OtherSearchState,
    showOfflineMessageFlow: StateFlow<Boolean>,
    onOfflineMessageClicked: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val units by unitsFlow.collectAsState()
    val selectedUnit by selectedUnitFlow.collectAsState()
    val showOfflineMessage by showOfflineMessageFlow.collectAsState()

    Column(
        modifier = modifier
            .padding(bottom = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // The banner slides in and out as the offline flow changes, rather than appearing or
        // disappearing abruptly.
        AnimatedVisibility(visible = showOfflineMessage) {
            MoveNoNetwork(
                onClick = onOfflineMessageClicked,
                modifier = Modifier.fillMaxWidth()
            )
        }

        Spacer(Modifier.height(16.dp))

        // Unit choice is only offered when there is more than one unit
        if (units.size > 1) {
            // With zero or one unit this picker is skipped; the code does not pick a unit itself,
            // so selectedUnitFlow must come from the view model. When no unit is selected, the
            // field shows empty text.
            DropDownMenu(
                options = units,
                onOptionSelected = onUnitSelected,
                selected = selectedUnit?.name ?: "",
                toText = { it.name },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 16.dp),
                label = {
                    Text(stringResource(LdsToolsR.string.move_in_units))
                },
                enabled = enabled,
            )
            // The divider appears only together with the unit picker, separating it from the
            // search fields below.
            HorizontalDivider(
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp).padding(horizontal = 16.dp)
            )
        }

        // Passes enabled through as well, so a running search locks both the unit picker and every
        // search field.
        MoveSearchForm(mrnFlow, onMrnChange, invalidMrnFlow, otherSearchState, Modifier.fillMaxWidth(), enabled)
    }
}
