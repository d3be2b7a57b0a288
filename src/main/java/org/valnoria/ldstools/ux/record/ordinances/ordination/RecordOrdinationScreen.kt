/*
 * Builds the Compose screen for recording an ordination. Content connects the view model to
 * navigation, library dialogs and an officiant handed back from another destination, then draws a
 * Scaffold with an app bar, a bottom bar holding the record or edit button, and a scrolling body.
 * The body shows the person, an optional recommend, priesthood offices, date and officiator
 * inputs. Every value is read from StateFlows on RecordOrdinationUiState and its
 * officiatorUiState, and every user action goes back through their callbacks. A pending worker
 * that is not running locks the inputs while the bottom bar offers Edit.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.LibraryDialogs
import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.TextHeader
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose.text.clickableTextField
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.ui.text.input.TextFieldValue
import org.valnoria.ldstools.ui.icons.filled.CloudSync
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.ext.toFileUri
import org.valnoria.ldstools.ux.record.ordinances.officiator.unit.OfficiantMrnAndUnitNumber

object RecordOrdinationScreen {

    @Composable
    fun Content(
        navController: NavController,
        model: RecordOrdinationViewModel = hiltViewModel(),
    ) {
        HandleNavigation(model, navController)

        HandleDialogUiState(model.uiState.dialogFlow) { dialogUiState ->
            LibraryDialogs(dialogUiState)
        }

        // The route pattern is used as the back stack key, so the officiant result is read from
        // this destination's own entry.
        HandleOfficiant(navController, model.uiState, RecordOrdinationRoute.routeDefinition.value)

        RecordOrdinationScreen(
            state = model.uiState,
            modifier = Modifier.fillMaxSize()
        )
    }

}

@Composable
internal fun RecordOrdinationScreen(
    state: RecordOrdinationUiState,
    modifier: Modifier = Modifier,
) {

    // The bottom bar gets the flows and callbacks unchanged; it collects them itself, so its
    // recompositions stay separate from the body's.
    Scaffold(
        modifier = modifier,
        topBar = {
            ToolsAppBar(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.record_ordination),
                navigationIcon = { NavCloseIcon(onClick = state.actions.onCloseClicked) },
                actions = { AppBarMenu(state.menuItemsFlow.collectAsStateWithLifecycle().value) },
            )
        },
        bottomBar = {
            BottomBar(
                R.string.record,
                Modifier.fillMaxWidth(),
                state.pendingFlow,
                state.connectionFlow,
                state.recordEnabledFlow,
                state.actions.onRecordOrdination,
                state.actions.onEditClicked
            )
        },
    ) { paddingValues ->

        RecordOrdination(
            state,
            Modifier
                .sizeForLarge()
                .padding(paddingValues)
        )

    }
}

// Consumes an officiant handed back through the back stack entry's saved state, then clears it
@Composable
private fun HandleOfficiant(
    controller: NavController,
    state: RecordOrdinationUiState,
    backStackRoute: String,
) {
    // The entry is looked up once per controller. NavController.getBackStackEntry throws if no
    // entry with this route is on the back stack, so this needs the destination to be in the
    // stack.
    val savedStateHandle = remember(controller) {
        controller.getBackStackEntry(backStackRoute).savedStateHandle
    }
    // The state flow starts at null, so nothing is applied until another destination writes this
    // key.
    val officiant = savedStateHandle
        .getStateFlow<OfficiantMrnAndUnitNumber?>("OFFICIANT_MRN_AND_UNIT_NUMBER", null)
        .collectAsStateWithLifecycle()
        .value
    officiant?.let {
        // This runs in the composition body, not in an effect, so it fires on any recomposition
        // that sees a non-null value; removing the key right after is what keeps it a one-time
        // handoff.
        state.officiatorUiState.updateOfficiator(it)
        savedStateHandle.remove<OfficiantMrnAndUnitNumber>("OFFICIANT_MRN_AND_UNIT_NUMBER")
    }
}

/**
 * The bottom bar shows an offline icon when there is no connection, with one button pushed to the
 * far end. Some cases: isPending true and isRunning false gives an enabled Edit; isPending true
 * and isRunning true gives a disabled Edit; no pending data or isPending false gives the submit
 * button, gated by recordEnabledFlow.
 */
@Composable
fun BottomBar(
    @StringRes submitText: Int,
    modifier: Modifier,
    pendingFlow: StateFlow<PendingWorker?>,
    connectionFlow: StateFlow<Boolean>,
    recordEnabledFlow: StateFlow<Boolean>,
    onRecordOrdination: () -> Unit,
    onEditClicked: () -> Unit,
) {
    val connection = connectionFlow.collectAsStateWithLifecycle()
    val pending = pendingFlow.collectAsStateWithLifecycle()
    val enabled = recordEnabledFlow.collectAsStateWithLifecycle()

    Row(
        modifier = modifier.background(MaterialTheme.colorScheme.surfaceVariant),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The cloud icon appears only when connectionFlow is false.
        if (!connection.value) {
            Icon(
                imageVector = AppIcons.Filled.CloudSync,
                contentDescription = stringResource(R.string.no_data_connect_detected),
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
        // The weighted spacer takes the free width, so the button is always right-aligned whether
        // or not the icon is shown.
        Spacer(modifier = Modifier.weight(1f))
        val pendingData = pending.value
        // A null pending value counts as not pending and falls through to the submit button.
        if (pendingData?.isPending == true) {
            TextButton(
                onClick = onEditClicked,
                enabled = pending.value?.isRunning == false,
            ) {
                Text(text = stringResource(R.string.edit))
            }
        } else {
            TextButton(
                enabled = enabled.value,
                onClick = onRecordOrdination,
            ) {
                Text(text = stringResource(submitText))
            }
        }
    }
}

@Composable
private fun RecordOrdination(state: RecordOrdinationUiState, modifier: Modifier = Modifier) {
    // Nothing in the body is drawn until the individual is loaded; a null value returns before any
    // content.
    val individual = state.individualFlow.collectAsStateWithLifecycle().value ?: return
    val recommendation = state.recommendationFlow.collectAsStateWithLifecycle().value
    val context = LocalContext.current
    val pending = state.pendingFlow.collectAsStateWithLifecycle()
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
    ) {
        TextHeader(stringResource(R.string.person_ordained))
        ListItem(
            headlineContent = { Text(text = individual.displayName) },
            supportingContent = { Text(text = state.getOrdinationDetails(context, individual)) },
            leadingContent = {
                PersonPhoto(
                    FileUtil2.getPhotoPath(
                        context,
                        FeatureType.MEMBERS_PHOTOS,
                        individual.unitNumber,
                        individual.uuid,
                        individual.proxy,
                    )
                        .toFileUri(),
                    null,
                    modifier = Modifier.size(40.dp)
                )
            },
        )

        // The unit and interview date rows appear only when a recommendation is present.
        recommendation?.let {
            ListItem(
                headlineContent = { Text(text = recommendation.unitName) },
                supportingContent = { Text(text = stringResource(R.string.temple_recommend_unit)) },
            )
            ListItem(
                headlineContent = { Text(text = recommendation.interviewDate) },
                supportingContent = { Text(text = stringResource(R.string.temple_recommend_interview_date)) },
            )
        }

        val pendingData = pending.value
        // Inputs are locked only when a record is pending and its worker is not running. Pending
        // and running leaves them enabled, and no pending data leaves them enabled. In the locked
        // case the bottom bar shows an enabled Edit.
        val enabled = !(pendingData?.isPending == true && !pendingData.isRunning)
        PriesthoodOffices(state, enabled)

        OrdinationInformation(state, context, enabled)
    }
}

@Composable
private fun PriesthoodOffices(state: RecordOrdinationUiState, enabled: Boolean) {
    // The selected value is compared by its office field, so the selection test runs against the
    // option list below.
    val selectedOffice = state.priesthoodOfficeFlow.collectAsStateWithLifecycle().value
    val officesToShow = state.officesToShowFlow.collectAsStateWithLifecycle().value

    // A null or empty office list hides the whole section, header included.
    if (!officesToShow.isNullOrEmpty()) {
        TextHeader(stringResource(R.string.priesthood_office))

        officesToShow.forEach { office ->
            if (officesToShow.size > 1) {
                // selectable on the row handles the tap, and the RadioButton has a null onClick,
                // so the whole row is the single touch target.
                ListItem(
                    modifier = Modifier
                        .selectable(
                            selected = office == selectedOffice?.office,
                            enabled = enabled,
                            onClick = { state.actions.onOfficeClicked(office) },
                        ),
                    headlineContent = { Text(text = stringResource(office.label)) },
                    trailingContent = {
                        RadioButton(
                            selected = office == selectedOffice?.office,
                            onClick = null,
                            enabled = enabled,
                        )
                    },
                )
            } else {
                ListItem(headlineContent = { Text(text = stringResource(office.label)) })
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
private fun OrdinationInformation(
    state: RecordOrdinationUiState,
    context: Context,
    enabled: Boolean,
) {
    val date = state.dateFlow.collectAsStateWithLifecycle().value

    // Sheet visibility is local remembered state, not saved state, so it is not kept across a
    // configuration change.
    val showBottomSheet = remember { mutableStateOf(false) }

    TextHeader(stringResource(R.string.ordination_information))
    ListItem(
        headlineContent = {
            DayNightTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableTextField(enabled = enabled, onClick = { state.showDatePicker() }),
                value = state.formatDate(date),
                onValueChange = {},
                readOnly = true,
                label = { Text(text = stringResource(R.string.officiation_date)) },
                placeholder = { Text(text = stringResource(R.string.select_date)) },
            )
        }
    )
    ListItem(
        headlineContent = {
            val officiator = state.officiatorUiState.officiatorOptionFlow.collectAsStateWithLifecycle().value
            DayNightTextField(
                modifier = Modifier.fillMaxWidth()
                    .clickableTextField(enabled = enabled) {
                        showBottomSheet.value = true
                    },
                value = stringResource(officiator?.label ?: R.string.officiator),
                onValueChange = {},
                readOnly = true,
            )
        },
    )

    // The MRN entry and any chosen officiator are drawn right under the officiator field.
    OfficiatorInfo(state, context, enabled)

    ListItem(
        headlineContent = { Text(text = stringResource(R.string.ordained_will_be_notified)) },
        leadingContent = {
            Icon(
                imageVector = Icons.Filled.Notifications,
                contentDescription = stringResource(R.string.ordained_will_be_notified),
            )
        },
    )

    // Options are collected outside the condition, so the subscription stays active whether or not
    // the sheet is open.
    val officiatorOptions =
        state.officiatorUiState.officiatorOptionsFlow.collectAsStateWithLifecycle().value
    if (showBottomSheet.value) {
        // skipPartiallyExpanded opens the sheet straight to full height.
        ModalBottomSheet(
            onDismissRequest = { showBottomSheet.value = false },
            modifier = Modifier.sizeBottomSheetForLarge(),
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
                ) {
                    officiatorOptions.forEach { option ->
                        ListItem(
                            headlineContent = { Text(text = stringResource(option.label)) },
                            modifier = Modifier.clickable {
                                // The option is passed on first and the sheet is closed after, so
                                // one tap both selects and dismisses.
                                state.officiatorUiState.onOfficiatorOptionClicked(option)
                                showBottomSheet.value = false
                            },
                        )
                    }
                }
            },
        )
    }
}

@Composable
private fun OfficiatorInfo(
    state: RecordOrdinationUiState,
    context: Context,
    enabled: Boolean,
) {
    val showOfficiatorMrn =
        state.officiatorUiState.showOfficiatorMrnFlow.collectAsStateWithLifecycle().value
    val mrn = state.officiatorUiState.officiatorMrnFlow.collectAsStateWithLifecycle().value
    val invalidMrn = state.invalidMrnFlow.collectAsStateWithLifecycle().value
    val enableLookup =
        state.lookupButtonEnabledFlow.collectAsStateWithLifecycle().value

    // The MRN entry, its helper text and the lookup button appear only while showOfficiatorMrnFlow
    // is true.
    if (showOfficiatorMrn) {
        ListItem(
            headlineContent = {
                val keyboardController = LocalSoftwareKeyboardController.current
                DayNightTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = mrn?.text.orEmpty(),
                    onValueChange = { state.officiatorUiState.onMrnTextChanged(TextFieldValue(it)) },
                    enabled = enabled,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = remember(keyboardController) {
                        KeyboardActions(
                            onDone = { keyboardController?.hide() },
                        )
                    },
                    label = {
                        Text(
                            if (invalidMrn) stringResource(R.string.enter_valid_mrn)
                            else stringResource(R.string.enter_mrn),
                        )
                    },
                )
            }
        )
        // Below the field, an error line in the error color replaces the format hint while the MRN
        // is invalid.
        if (invalidMrn) {
            Text(
                text = stringResource(R.string.invalid_mrn),
                modifier = Modifier.padding(horizontal = 32.dp),
                color = MaterialTheme.colorScheme.error,
            )
        } else {
            Text(
                text = stringResource(R.string.member_record_number_format),
                modifier = Modifier.padding(horizontal = 32.dp),
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Lookup needs both the view model's lookup flag and the screen-wide enabled flag, so
            // a locked pending record also blocks lookup.
            TextButton(
                enabled = enableLookup && enabled,
                onClick = state.actions.onLookupClicked,
            ) {
                Text(text = stringResource(R.string.lookup))
            }
        }
    }
    // A chosen officiator gets its own row with photo and details, and a delete button calls
    // removeOfficiator. It is shown whether or not the MRN entry is visible.
    state.officiatorUiState.officiatorFlow.collectAsStateWithLifecycle().value
        ?.let { officiator ->
            ListItem(
                headlineContent = { Text(text = officiator.displayName) },
                supportingContent = { Text(text = state.getOrdinationDetails(context, officiator)) },
                leadingContent = {
                    PersonPhoto(
                        FileUtil2.getPhotoPath(
                            context,
                            FeatureType.MEMBERS_PHOTOS,
                            officiator.unitNumber,
                            officiator.uuid,
                            officiator.proxy,
                        ).toFileUri(),
                        null,
                        modifier = Modifier.size(40.dp),
                    )
                },
                trailingContent = {
                    IconButton(
                        enabled = enabled,
                        onClick = state.officiatorUiState.removeOfficiator,
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Delete,
                            contentDescription = stringResource(R.string.remove_officiator),
                        )
                    }
                },
            )
        }
}

/**
 * The preview draws the screen for each state from RecordOrdinationUiStateParameterProvider inside
 * the app theme and a Surface.
 */
@PreviewAllDevices
@Composable
fun RecordOrdinationPreview(
    @PreviewParameter(RecordOrdinationUiStateParameterProvider::class)
    uiState: RecordOrdinationUiState,
) {
    AppTheme {
        Surface {
            RecordOrdinationScreen(state = uiState)
        }
    }
}
