package org.valnoria.ldstools.ux.members.move.moveout.targethousehold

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

object MoveOutFormTargetHouseholdsScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: MoveOutFormTargetHouseholdsViewModel = hiltViewModel(),
    ) {
        // Navigation events emitted by the view model are consumed here, so screen transitions
        // after Next or discard are decided there rather than in this composable.
        HandleNavigation(viewModel, navController)

        // The discard dialog is driven only by this flag; it stays visible until the view model
        // clears it through dismiss or confirm, so recomposition alone never hides it.
        val confirmDiscard by viewModel.confirmDiscardFlow.collectAsState()
        if (confirmDiscard) {
            DiscardMoveDialog(
                onDismiss = { viewModel.onDiscardDialogDismissed() },
                onDiscard = { viewModel.onDiscardConfirmed() },
            )
        }

        // The scaffold's inner padding is applied after sizeForLarge so the content clears the app
        // bar and bottom bar at any width.
        Scaffold(
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.select_household_members),
                    subtitle = stringResource(R.string.move_records_out),
                    navigationIcon = { NavUpIcon { navController.navigateUp() } },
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
                    // Next stays disabled until the view model reports it may proceed; the button
                    // never checks the selection itself.
                    TextButton(
                        onClick = { viewModel.onNextClicked() },
                        enabled = nextEnabled,
                        content = { Text(text = stringResource(R.string.next_btn_txt)) },
                    )
                }
            },
            modifier = Modifier.fillMaxSize(),
        ) { innerPadding ->
            MoveOutTargetHouseholds(
                selectedHouseholdFlow = viewModel.selectedHouseholdFlow,
                householdsFlow = viewModel.householdsFlow,
                onHouseholdSelected = { viewModel.onHouseholdSelected(it) },
                mrnFlow = viewModel.mrnFlow,
                showOfflineMessageFlow = viewModel.showOfflineMessageFlow,
                onOfflineMessageClicked = { viewModel.onOfflineMessageClicked() },
                modifier = Modifier
                    .sizeForLarge()
                    .padding(innerPadding),
            )
        }
    }
}
