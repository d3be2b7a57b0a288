package org.valnoria.ldstools.ux.members.move.movein.review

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

object MoveInFormReviewScreen {

    @Composable
    fun Content(navController: NavController, viewModel: MoveInFormReviewViewModel = hiltViewModel()) {
        // Both values are collected as state, so any change to the network status or the move
        // status recomposes the bar contents.
        val networkConnected by viewModel.networkConnectedFlow.collectAsState()
        val moveStatus by viewModel.moveStatusFlow.collectAsState()

        HandleNavigation(viewModel, navController)
        HandleEvents(viewModel, navController)

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.review),
                    subtitle = stringResource(R.string.move_records_in),
                    navigationIcon = { NavUpIcon({ viewModel.onUpClicked() }) },
                    actions = {
                        // Only show discard button if in draft or is success
                        if (moveStatus == MoveStatus.DRAFT || moveStatus == MoveStatus.SUCCESS) {
                            // The discard action is not offered while the move is transmitting,
                            // pending or in error.
                            MoveDiscardAction { viewModel.onDiscardMoveClicked() }
                        }
                    },
                )
            },
            bottomBar = {
                MoveBottomBar(
                    networkConnected = networkConnected,
                    onNetworkIndicatorClicked = { viewModel.onNetworkIndicatorClicked() },
                    rightContent = {
                        when (moveStatus) {
                            // While the move is transmitting, the action slot shows only a
                            // progress indicator, so the user can't start a second submit.
                            MoveStatus.TRANSMITTING -> {
                                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                            }

                            MoveStatus.DRAFT -> {
                                TextButton(
                                    onClick = { viewModel.onMoveInRecordsClicked() },
                                    content = { Text(stringResource(R.string.move_records_in)) },
                                )
                            }

                            // A pending move can't be edited in place. The user has to cancel it
                            // first, which is why this button uses the error color.
                            MoveStatus.PENDING -> {
                                TextButton(
                                    onClick = { viewModel.onCancelAndEditClicked() },
                                    colors = ButtonDefaults.textButtonColors(
                                        contentColor = MaterialTheme.colorScheme.error,
                                    ),
                                    content = { Text(stringResource(R.string.cancel_and_edit)) },
                                )
                            }

                            MoveStatus.SUCCESS -> {
                                Text(stringResource(R.string.successfully_submitted))
                            }

                            // After an error, the user can only edit the form. There is no retry
                            // button here.
                            MoveStatus.ERROR -> {
                                TextButton(
                                    onClick = { viewModel.onEditClicked() },
                                    content = { Text(stringResource(R.string.edit)) },
                                )
                            }

                            else -> {}
                        }
                    },
                )
            },
            content = { paddingValues ->
                MoveInFormReview(
                    networkConnected = networkConnected,
                    moveInPeopleFlow = viewModel.moveInPeopleFlow,
                    destinationTypeFlow = viewModel.destinationTypeFlow,
                    residentialAddressFlow = viewModel.residentialAddressFlow,
                    mailingAddressFlow = viewModel.mailingAddressFlow,
                    targetHouseholdFlow = viewModel.targetHouseholdFlow,
                    onHouseholdClicked = { viewModel.onHouseholdClicked(it) },
                    showOfflineMessageFlow = viewModel.showOfflineMessageFlow,
                    onOfflineMessageClicked = { viewModel.onOfflineMessageClicked() },
                    modifier = Modifier
                        .sizeForLarge()
                        .padding(paddingValues),
                )
            },
        )
    }

    @Composable
    private fun HandleEvents(model: MoveInFormReviewViewModel, controller: NavController) {
        // The pop request is a one-shot value held in the view model: it runs while the value is
        // non-null, then resetPopTo clears it so the next recomposition doesn't pop again.
        model.popFlow.collectAsState().value?.let { data ->
            if (data.setMoveRequested) {
                // The flag is written into the target entry's saved state before popping, so that
                // entry can read "moveRequested" once it is back on top. Doing it after the pop
                // would act on an entry that is already showing.
                controller.getBackStackEntry(data.routeDefinition).savedStateHandle["moveRequested"] = true
            }
            // The false argument keeps the target route on the back stack. Only the entries above
            // it are removed.
            controller.popBackStack(data.routeDefinition, false)
            // Without this reset, every recomposition would repeat the pop and the saved-state
            // write.
            model.resetPopTo(data)
        }

        val confirmDiscard by model.confirmDiscardFlow.collectAsState()
        // The dialog stays open for as long as the view model keeps this flag true. Dismissing or
        // confirming must clear the flag in the view model, or the dialog will show again.
        if (confirmDiscard) {
            DiscardMoveDialog(
                onDismissed = { model.onDiscardDialogDismissed() },
                onConfirmed = { model.onDiscardConfirmed() },
            )
        }
    }

}
