package org.valnoria.ldstools.ux.members.move.moveout.individual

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
 * Screen for picking which household members to move out; selection, discard and network state are
 * all held by the view model.
 */
object MoveOutFormIndividualSelectionScreen {

    @Composable
    fun Content(
        navController: NavController,
        model: MoveOutFormIndividualSelectionViewModel = hiltViewModel(),
    ) {
        // Navigation events raised by the view model are carried out on this controller, so the
        // view model never holds the controller itself.
        HandleNavigation(model, navController)

        // While this flag is true the discard dialog is shown; dismissing or confirming it goes
        // back to the view model, which decides whether the flag clears.
        val confirmDiscard by model.confirmDiscardFlow.collectAsState()
        if (confirmDiscard) {
            DiscardMoveDialog(
                dismiss = model::onDiscardDialogDismissed,
                discard = model::onDiscardConfirmed,
            )
        }

        // The content takes the scaffold padding so the list is not hidden under the top or bottom
        // bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    pageTitle = stringResource(R.string.select_household_members),
                    navigationIcon = {
                        NavUpIcon {
                            // Up navigation pops straight back through the controller without
                            // asking the view model, so it does not go through the discard dialog.
                            navController.navigateUp()
                        }
                    },
                    title = stringResource(R.string.move_records_out),
                    actions = {
                        MoveDiscardAction(model::onDiscardMoveClicked)
                    },
                )
            },
            bottomBar = {
                val nextEnabled by model.nextEnabledFlow.collectAsState()

                MoveBottomBar(
                    networkConnected = model.networkConnectedFlow.collectAsState().value,
                    networkIndicatorClick = model::onNetworkIndicatorClicked,
                ) {
                    // Next stays disabled until the view model's enabled flow reports true, so
                    // moving on is gated by the view model.
                    TextButton(
                        onClick = model::onNextClicked,
                        enabled = nextEnabled,
                    ) {
                        Text(text = "Next")
                    }
                }

            },
        ) { paddingValues ->
            MoveOutIndividualSelection(
                selectAll = model.selectAllFlow,
                onSelectAllClick = model::onSelectAllClicked,
                householdMembersFlow = model.householdMembersFlow,
                onMemberClick = model::onMemberClicked,
                showOfflineMessageFlow = model.showOfflineMessageFlow,
                onOfflineMessageClick = model::onOfflineMessageClicked,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(paddingValues),
            )
        }
    }

}
