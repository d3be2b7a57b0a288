package org.valnoria.ldstools.ux.members.move.moveout.review

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.recordmemberinfo.move.MoveStatus
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.members.move.DiscardMoveDialog
import org.valnoria.ldstools.ux.members.move.MoveDiscardAction
import org.valnoria.ldstools.ux.members.move.movein.MoveBottomBar
import org.valnoria.mobile.navigation.popBackStack

/**
 * Review step of the move-records-out flow; the screen only reads view model state and sends user
 * actions back to it.
 */
object MoveOutFormReviewScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: MoveOutFormReviewViewModel = hiltViewModel(),
    ) {
        // Navigation and pop events are wired up before the UI is built, so they are collected for
        // as long as this screen is in composition.
        viewModel.HandleNavigation(navController)

        HandleEvents(viewModel, navController)

        val confirmDiscard by viewModel.confirmDiscardFlow.collectAsState()
        // The dialog stays visible only while the view model keeps the flag true; both dismiss and
        // confirm are sent back to the view model to clear it.
        if (confirmDiscard) {
            DiscardMoveDialog(
                onDismissRequest = viewModel::onDiscardDialogDismissed,
                onConfirm = viewModel::onDiscardConfirmed
            )
        }

        val networkConnected by viewModel.networkConnectedFlow.collectAsState()
        val moveStatus by viewModel.moveStatusFlow.collectAsState()

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    navigationIcon = { NavUpIcon(onClick = viewModel::onUpClicked) },
                    title = stringResource(R.string.review),
                    subtitle = stringResource(R.string.move_records_out),
                    actions = {
                        MoveDiscardAction(onClick = viewModel::onDiscardMoveClicked)
                    },
                )
            },
            bottomBar = {
                MoveBottomBar(
                    networkEnabled = networkConnected,
                    onNetworkIndicatorClicked = viewModel::onNetworkIndicatorClicked,
                ) {

                    // The bottom bar action depends on the move state: a spinner while sending,
                    // submit for a draft, cancel-and-edit while pending, a status line on success
                    // and edit after an error. Any other status shows nothing.
                    when (moveStatus) {
                        MoveStatus.TRANSMITTING -> {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                strokeWidth = 2.dp,
                            )
                        }

                        MoveStatus.DRAFT -> {
                            TextButton(onClick = viewModel::onMoveOutRecordsClicked) {
                                Text(stringResource(R.string.move_records_out))
                            }
                        }

                        MoveStatus.PENDING -> {
                            // Drawn in the error color because cancelling withdraws a request that
                            // was already sent.
                            TextButton(
                                onClick = viewModel::onCancelAndEditClicked,
                                colors = ButtonDefaults.textButtonColors(
                                    contentColor = MaterialTheme.colorScheme.error,
                                )
                            ) {
                                Text(stringResource(R.string.cancel_and_edit))
                            }
                        }

                        MoveStatus.SUCCESS -> {
                            Text(stringResource(R.string.successfully_submitted))
                        }

                        MoveStatus.ERROR -> {
                            TextButton(onClick = viewModel::onEditClicked) {
                                Text(stringResource(R.string.edit))
                            }
                        }

                        else -> {}
                    }
                }
            }
        ) { paddingValues ->

            MoveOutFormReview(
                networkConnected = networkConnected,
                moveOutPeopleFlow = viewModel.moveOutPeopleFlow,
                destinationTypeFlow = viewModel.destinationTypeFlow,
                residentialAddressFlow = viewModel.residentialAddressFlow,
                mailingAddressFlow = viewModel.mailingAddressFlow,
                unitInfoFlow = viewModel.unitInfoFlow,
                targetHouseholdFlow = viewModel.targetHouseholdFlow,
                showOfflineMessageFlow = viewModel.showOfflineMessageFlow,
                onOfflineMessageClicked = viewModel::onOfflineMessageClicked,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(paddingValues)
            )
        }
    }

    @Composable
    private fun HandleEvents(model: MoveOutFormReviewViewModel, controller: NavController) {
        // Collected as state, so each new non-null event triggers one navigation; a null value
        // means there is nothing to do.
        model.popToFlow.collectAsState().value.also { popToEvent: MoveOutFormReviewViewModel.NavigateData? ->
            if (popToEvent != null) {
                if (popToEvent.setMoveRequested) {
                    // The flag goes into the target entry's saved state before popping, so the
                    // destination can read it once it is back on top; getBackStackEntry throws if
                    // the route is not on the back stack.
                    controller.getBackStackEntry(popToEvent.routeDefinition).savedStateHandle["moveRequested"] = true
                }
                // The false argument keeps the target entry itself and removes only the entries
                // above it.
                controller.popBackStack(popToEvent.routeDefinition, false)
                // Clearing the event after handling stops a recomposition from running the same
                // pop a second time; the event is passed back so the view model can match it.
                model.resetPopTo(popToEvent)
            }
        }
    }
}
