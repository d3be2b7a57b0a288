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

/**
 * Screen for choosing the unit that records are moved out to; all state and actions come from the
 * view model.
 */
object MoveOutFormUnitScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: MoveOutFormUnitViewModel = hiltViewModel(),
    ) {
        // Navigation events from the view model are handled here so that the screen itself only
        // forwards clicks and never decides where to go next.
        HandleNavigation(viewModel, navController)

        // Collecting here makes the dialog appear or disappear whenever the view model's flag
        // changes; dismissing or confirming is reported back through the view model instead of
        // being cleared locally.
        val showDiscardDialog by viewModel.confirmDiscardFlow.collectAsState()
        if (showDiscardDialog) {
            DiscardMoveDialog(
                onDismiss = viewModel::onDiscardDialogDismissed,
                onConfirm = viewModel::onDiscardConfirmed,
            )
        }

        // The content receives the scaffold's padding so the form is not drawn under the app bar
        // or the bottom bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.select_unit),
                    navIcon = { NavUpIcon { navController.popBackStack() } },
                    actionsTitle = stringResource(R.string.move_records_out),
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
                    onNetworkIndicatorClick = viewModel::onNetworkIndicatorClicked,
                ) {
                    // Next stays disabled until the view model's enabled flow emits true; the
                    // click is forwarded and nothing else is validated here.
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
                onUnitClick = viewModel::onUnitClicked,
                hasUnitsFlow = viewModel.hasUnitsFlow,
                unitNumberOrNameFlow = viewModel.unitNumberOrNameFlow,
                onUnitNameOrNumberChange = viewModel::onUnitNameOrNumberChanged,
                showOfflineMessageFlow = viewModel.showOfflineMessageFlow,
                onOfflineMessageClick = viewModel::onOfflineMessageClicked,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(paddingValues)
            )
        }
    }
}
