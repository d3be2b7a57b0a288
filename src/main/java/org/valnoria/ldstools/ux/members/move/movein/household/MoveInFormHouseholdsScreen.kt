package org.valnoria.ldstools.ux.members.move.movein.household

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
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

object MoveInFormHouseholdsScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: MoveInFormHouseholdsViewModel = hiltViewModel(),
    ) {
        // Navigation events raised by the view model are carried out on this controller, so view
        // model actions never touch navigation directly.
        viewModel.HandleNavigation(navController)

        val confirmDiscard by viewModel.confirmDiscardFlow.collectAsState()
        // The dialog stays on screen for as long as the view model's flag stays true; dismissing
        // or confirming only reports to the view model, which must clear the flag.
        if (confirmDiscard) {
            DiscardMoveDialog(
                onDismiss = { viewModel.onDiscardDialogDismissed() },
                onConfirm = { viewModel.onDiscardConfirmed() }
            )
        }

        // Padding from the scaffold's top and bottom bars is applied to the form, so its first and
        // last rows are not drawn under the app bar or the bottom bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.select_household),
                    navIcon = {
                        NavUpIcon { navController.navigateUp() }
                    },
                    subtitle = stringResource(R.string.move_records_in),
                    action = {
                        MoveDiscardAction {
                            // Discarding does not happen right away; it only asks the view model,
                            // which drives the confirmation dialog above.
                            viewModel.onDiscardMoveClicked()
                        }
                    },
                )
            },
            bottomBar = {
                val nextEnabled by viewModel.nextEnabledFlow.collectAsState()
                val networkConnected by viewModel.networkConnectedFlow.collectAsState()
                MoveBottomBar(
                    connected = networkConnected,
                    onNetworkClicked = { viewModel.onNetworkIndicatorClicked() },
                ) {
                    // Next stays disabled until the view model reports the form can proceed.
                    TextButton(
                        onClick = { viewModel.onNextClicked() },
                        enabled = nextEnabled,
                    ) {}
                }
            },
            content = { innerPadding ->
                MoveInHouseholdsForm(
                    selectedHouseholdFlow = viewModel.selectedHouseholdFlow,
                    householdsFlow = viewModel.householdsFlow,
                    onHouseholdSelected = { household -> viewModel.onHouseholdSelected(household) },
                    mrnFlow = viewModel.mrnFlow,
                    showOfflineMessageFlow = viewModel.showOfflineMessageFlow,
                    onOfflineMessageClicked = { viewModel.onOfflineMessageClicked() },
                    modifier = Modifier.sizeForLarge().padding(innerPadding),
                )
            }
        )
    }
}
