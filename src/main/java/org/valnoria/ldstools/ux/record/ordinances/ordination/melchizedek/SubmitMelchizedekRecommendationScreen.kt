/*
 * Draws the form for submitting a Melchizedek priesthood recommendation: the person, a choice of
 * proposed office, and the bishop interview date and confirmation, placed between an app bar and a
 * submit bar. Content obtains the view model, wires up its navigation and dialog flow, then hands
 * its uiState to the stateless screen, which the preview also renders with sample states. Values
 * are collected from flows on the UI state and user actions go back through its callbacks, so the
 * composables hold no form state of their own beyond scroll position. Editing is locked while the
 * pending submission is queued but not yet running.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.TextHeader
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose.text.clickableTextField
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.ext.toFileUri
import org.valnoria.ldstools.ux.record.ordinances.ordination.BottomBar

object SubmitMelchizedekRecommendationScreen {

    @Composable
    fun Content(
        navController: NavController,
        model: SubmitMelchizedekRecommendationViewModel = hiltViewModel(),
    ) {
        // Navigation and the dialog flow are hooked up before drawing, so events from the view
        // model are handled while this screen is in composition.
        HandleNavigation(model, navController)
        // Dialogs are shown from the flow with the library dialogs.
        model.uiState.dialogFlow.HandleDialogUiState()

        // This resolves to the top-level composable of the same name, since this object declares
        // no invoke.
        SubmitMelchizedekRecommendationScreen(
            uiState = model.uiState,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
fun SubmitMelchizedekRecommendationScreen(
    uiState: SubmitMelchizedekRecommendationUiState,
    modifier: Modifier = Modifier,
) {
    // The shared BottomBar is reused with the submit label, and its record-named parameters
    // receive the submit enabled flow and the submit callback. The scaffold's inner padding goes
    // to the content so that it clears both bars.
    Scaffold(
        modifier = modifier,
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.submit_melchizedek_priesthood_ordination),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    NavCloseIcon(onClick = { uiState.onCloseClicked() })
                },
                actions = {
                    val menuItems by uiState.menuItemsFlow.collectAsStateWithLifecycle()
                    AppBarMenu(menuItems = menuItems)
                }
            )
        },
        bottomBar = {
            BottomBar(
                R.string.submit,
                modifier = Modifier.fillMaxWidth(),
                pendingFlow = uiState.pendingFlow,
                connectionFlow = uiState.connectionFlow,
                recordEnabledFlow = uiState.submitEnabledFlow,
                onRecordOrdination = uiState.onSubmitClicked,
                onEditClicked = uiState.onEditClicked,
            )
        },
    ) { paddingValues ->
        SubmitMelchizedekRecommendation(
            uiState = uiState,
            modifier = Modifier
                .sizeForLarge()
                .padding(paddingValues)
        )
    }
}

@Composable
private fun SubmitMelchizedekRecommendation(
    uiState: SubmitMelchizedekRecommendationUiState,
    modifier: Modifier = Modifier,
) {
    // Nothing is drawn while the individual is still null, so the office and interview sections
    // appear only once the person has loaded.
    val individual = uiState.individualFlow.collectAsStateWithLifecycle().value ?: return
    val context = LocalContext.current
    // The same pending flow is passed to BottomBar, and here it drives the edit lock computed
    // below.
    val pendingWorker by uiState.pendingFlow.collectAsStateWithLifecycle()
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        TextHeader(stringResource(R.string.person_to_submit))
        ListItem(
            headlineContent = {
                Text(individual.displayName)
            },
            supportingContent = {
                Text(uiState.getOrdinationDetails(context, individual))
            },
            leadingContent = {
                PersonPhoto(
                    photoRef =
                        FileUtil2.getPhotoPath(context, FeatureType.MEMBERS_PHOTOS, individual.unitNumber, individual.uuid, individual.proxy)
                            .toFileUri(),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp)
                )
            },
        )

        // Locked while a submission is queued but not yet running
        val isEditable = !(pendingWorker?.isPending == true && pendingWorker?.isRunning == false)

        // For example, pending true with running false makes isEditable false, while a null worker
        // or one that is already running leaves the fields editable.
        PriesthoodOffices(uiState, isEditable)
        Interview(uiState, isEditable)
    }
}

@Composable
private fun PriesthoodOffices(
    uiState: SubmitMelchizedekRecommendationUiState,
    isEditable: Boolean,
) {
    // The selected office is the office property of this flow's value, and it is compared with
    // each office shown.
    val priesthoodOffice by uiState.priesthoodOfficeFlow.collectAsStateWithLifecycle()
    val officesToShow by uiState.officesToShowFlow.collectAsStateWithLifecycle()

    TextHeader(stringResource(R.string.proposed_priesthood_office))
    // With several offices each row is a single-choice selector, and with only one office the row
    // is a plain label because there is nothing to choose.
    officesToShow.forEach { office ->
        if (officesToShow.size > 1) {
            // The whole row takes the click and the radio button has no handler of its own, so it
            // only reflects the selection and the enabled state.
            ListItem(
                headlineContent = {
                    Text(stringResource(office.label))
                },
                modifier = Modifier.selectable(
                    selected = office == priesthoodOffice.office,
                    enabled = isEditable,
                    onClick = { uiState.onOfficeClicked(office) }
                ),
                trailingContent = {
                    RadioButton(
                        selected = office == priesthoodOffice.office,
                        onClick = null,
                        enabled = isEditable
                    )
                },
            )
        } else {
            // No selectable modifier is applied here, so a single office cannot be changed from
            // this screen.
            ListItem(
                headlineContent = {
                    Text(stringResource(office.label))
                },
            )
        }
    }
}

@Composable
private fun Interview(
    uiState: SubmitMelchizedekRecommendationUiState,
    isEditable: Boolean,
) {
    val date by uiState.dateFlow.collectAsStateWithLifecycle()
    val priesthoodOffice by uiState.priesthoodOfficeFlow.collectAsStateWithLifecycle()
    val confirmation by uiState.confirmationFlow.collectAsStateWithLifecycle()

    TextHeader(stringResource(R.string.bishop_interview))
    // The field is read-only and ignores typing, and its text comes from formatDate. Tapping it
    // while editable asks the UI state to show a date picker.
    ListItem(
        headlineContent = {
            DayNightTextField(
                value = uiState.formatDate(date),
                onValueChange = {},
                readOnly = true,
                label = {
                    Text(stringResource(R.string.date))
                },
                leadingIcon = {
                    Icon(Icons.Filled.DateRange, contentDescription = null)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableTextField(enabled = isEditable, onClick = { uiState.showDatePicker() })
            )
        },
    )
    // The row handles toggling: it ignores the new value and calls onConfirmationClicked, so the
    // UI state decides the next value. The checkbox has no click handler, so it only reflects
    // confirmation.
    ListItem(
        headlineContent = {
            when (priesthoodOffice.office) {
                PriesthoodOffice.ELDER ->
                    Text(stringResource(R.string.bishop_interview_confirmation_elder))

                PriesthoodOffice.HIGH_PRIEST ->
                    Text(stringResource(R.string.bishop_interview_confirmation_hp))

                else -> Unit
            }
        },
        modifier = Modifier
            .toggleable(
                value = confirmation,
                enabled = isEditable,
                onValueChange = {
                    uiState.onConfirmationClicked()
                }
            ),
        trailingContent = {
            Checkbox(
                checked = confirmation,
                onCheckedChange = null,
            )
        },
    )
}

/**
 * Renders the stateless screen in the app theme for each sample UI state supplied by the parameter
 * provider.
 */
@PreviewAllDevices
@Composable
fun SubmitMelchizedekRecommendationPreview(
    @PreviewParameter(SubmitMelchizedekRecommendationUiStateParameterProvider::class) uiState: SubmitMelchizedekRecommendationUiState,
) {
    AppTheme {
        Surface {
            SubmitMelchizedekRecommendationScreen(uiState, Modifier.fillMaxSize())
        }
    }
}
