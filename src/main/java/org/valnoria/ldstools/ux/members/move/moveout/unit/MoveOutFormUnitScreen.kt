/*
 * Builds the Compose screen where a unit is chosen for moving records out, inside a scaffold with
 * a top bar, a bottom bar and a scrollable form. Every piece of state comes from a StateFlow on
 * MoveOutFormUnitViewModel and is collected as Compose state. Every user action except navigating
 * up goes back to the view model through a method reference, and the view model then updates the
 * flows the UI reads. The extra unit number or name field appears only when the selected unit's
 * unitNumber is 0.
 */
package org.valnoria.ldstools.ux.members.move.moveout.unit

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
import org.valnoria.ldstools.ux.members.move.MoveDiscardAction
import org.valnoria.ldstools.ux.members.move.movein.MoveBottomBar
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundUnit
import org.valnoria.ldstools.ui.compose3.text.DropDownMenu
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.members.move.MoveNoNetwork

/**
 * Content wires the Hilt-provided view model to the stateless MoveOutFormUnit form and adds the
 * app bar, the discard dialog and the bottom bar.
 */
object MoveOutFormUnitScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: MoveOutFormUnitViewModel = hiltViewModel(),
    ) {
        HandleNavigation(viewModel, navController)

        // The discard dialog stays on screen for as long as confirmDiscardFlow is true; the dialog
        // itself never clears that flag.
        val showDiscardDialog by viewModel.confirmDiscardFlow.collectAsState()
        if (showDiscardDialog) {
            // Dismissing or confirming only calls the view model, so closing the dialog depends on
            // the view model resetting confirmDiscardFlow.
            DiscardMoveDialog(
                onDismissRequest = viewModel::onDiscardDialogDismissed,
                onConfirmClicked = viewModel::onDiscardConfirmed,
            )
        }

        // The scaffold's paddingValues are applied to the form's modifier so its content is laid
        // out clear of the top and bottom bars.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.select_unit),
                    navigationIcon = { NavUpIcon(onClick = { navController.popBackStack() }) },
                    subtitle = stringResource(R.string.move_records_out),
                    actions = {
                        MoveDiscardAction(
                            onClick = viewModel::onDiscardMoveClicked
                        )
                    }
                )
            },
            bottomBar = {
                val nextEnabled by viewModel.nextEnabledFlow.collectAsState()
                val networkConnected by viewModel.networkConnectedFlow.collectAsState()
                MoveBottomBar(
                    networkConnected = networkConnected,
                    onNetworkIndicatorClicked = viewModel::onNetworkIndicatorClicked,
                ) {
                    // Next is enabled only while nextEnabledFlow is true; what happens after a
                    // click is decided by onNextClicked.
                    TextButton(
                        onClick = viewModel::onNextClicked,
                        enabled = nextEnabled
                    ) {
                        Text(text = stringResource(R.string.next))
                    }
                }
            },
        ) { paddingValues ->
            MoveOutFormUnit(
                recordsInfoFlow = viewModel.recordsInfoFlow,
                unitsFlow = viewModel.unitsFlow,
                selectedUnitFlow = viewModel.selectedUnitFlow,
                onUnitClicked = viewModel::onUnitClicked,
                hasUnitsFlow = viewModel.hasUnitsFlow,
                unitNumberOrNameFlow = viewModel.unitNumberOrNameFlow,
                onUnitNumberOrNameChanged = viewModel::onUnitNameOrNumberChanged,
                showOfflineMessageFlow = viewModel.showOfflineMessageFlow,
                onOfflineMessageClicked = viewModel::onOfflineMessageClicked,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(paddingValues)
            )
        }
    }
}

/**
 * Takes StateFlows rather than plain values and collects each one itself, so the caller only
 * passes the view model's flows and callbacks.
 */
@Composable
fun MoveOutFormUnit(
    recordsInfoFlow: StateFlow<MoveOutFormUnitViewModel.RecordsInfo>,
    unitsFlow: StateFlow<List<MoveOutFoundUnit>>,
    selectedUnitFlow: StateFlow<MoveOutFoundUnit?>,
    onUnitClicked: (MoveOutFoundUnit) -> Unit,
    hasUnitsFlow: StateFlow<Boolean>,
    unitNumberOrNameFlow: StateFlow<String>,
    onUnitNumberOrNameChanged: (String) -> Unit,
    showOfflineMessageFlow: StateFlow<Boolean>,
    onOfflineMessageClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val recordsInfo by recordsInfoFlow.collectAsState()
    val showOfflineMessage by showOfflineMessageFlow.collectAsState()

    // The remembered scroll state keeps the scroll position across recompositions of this Column.
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier.verticalScroll(scrollState),
    ) {

        // Offline Message
        AnimatedVisibility(visible = showOfflineMessage) {
            // The offline banner animates in and out as showOfflineMessageFlow changes, and a tap
            // on it is passed to onOfflineMessageClicked.
            MoveNoNetwork(
                onClick = onOfflineMessageClicked,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            recordsInfo.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )
        // The subtitle is drawn only when it is non-null and not blank. A subtitle of "   "
        // therefore shows no second Text and adds no extra padding.
        recordsInfo.subtitle?.takeIf { it.isNotBlank() }?.let { subtitle ->
            Text(
                subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                style = AppTheme.typography.bodyMedium,
            )
        }

        // Unit
        val units by unitsFlow.collectAsState()
        val unit by selectedUnitFlow.collectAsState()
        val hasUnits by hasUnitsFlow.collectAsState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
        ) {
            // The selected label is the chosen unit's name, or an empty string while no unit is
            // selected. The menu is disabled whenever hasUnits is false, even if units is not
            // empty. Picking an item reports it and then collapses the menu.
            DropDownMenu(
                items = units,
                selected = unit?.name.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.unit)) },
                enabled = hasUnits,
            ) { item, contentPadding, collapse ->
                DropdownMenuItem(
                    text = { Text(item.name) },
                    onClick = {
                        onUnitClicked(item)
                        collapse()
                    },
                    contentPadding = contentPadding,
                )
            }
            Text(
                text = stringResource(R.string.move_out_unit_description),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            )

        }
        // The field shows only for a selected unit whose unitNumber is 0L. A unit with unitNumber
        // 0 shows it, while one with 12345, or no selection at all, hides it. Hiding the field
        // does not clear the text held in unitNumberOrNameFlow.
        AnimatedVisibility(visible = unit != null && unit?.unitNumber == 0L) {
            // This value is collected inside the AnimatedVisibility content, so it is read only
            // while that content is composed.
            val unitNumberOrName by unitNumberOrNameFlow.collectAsState()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
            ) {
                // The field is fully controlled by the view model: each edit goes to
                // onUnitNumberOrNameChanged, and the text shown is whatever unitNumberOrNameFlow
                // emits afterward.
                DayNightTextField(
                    value = unitNumberOrName,
                    onValueChange = onUnitNumberOrNameChanged,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.unit_number_name)) },
                )
            }
        }
    }

}
