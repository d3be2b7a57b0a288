package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.missionary.MissionaryRoute
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

object MissionaryReferralListScreen {

    @Composable
    fun Content(
        navController: NavController,
        modifier: Modifier = Modifier,
        viewModel: MissionaryReferralListViewModel = hiltViewModel(),
    ) {
        // The saved state handle is read from the MissionaryRoute back stack entry, which is
        // shared with the screens inside that route, so a referral uuid set there is visible here.
        // Keyed on navController so the lookup repeats only when the controller changes.
        val savedStateHandle = remember(navController) {
            navController.getBackStackEntry(MissionaryRoute.routeDefinition).savedStateHandle
        }
        // A referral uuid handed back through the saved state triggers a refresh and the new-referral card
        val referralUuid by savedStateHandle.getStateFlow("REFERRAL_UUID", null as String?)
            .collectAsStateWithLifecycle()
        referralUuid?.let {
            // Refreshes the referral list so the newly handed-back referral can show up in it.
            viewModel.referralUiState.refreshData(false)
            viewModel.showNewReferralCard()
            // Clearing the key is what keeps the refresh and card from firing again on every
            // recomposition; without it the block would run each time this composable recomposes.
            savedStateHandle["REFERRAL_UUID"] = null
        }

        val uiState = viewModel.referralUiState

        val referrals by uiState.referralFlow.collectAsStateWithLifecycle()
        val isConnected by uiState.isConnectedFlow.collectAsStateWithLifecycle()
        val showNewReferralCard by uiState.showNewReferralCardFlow.collectAsStateWithLifecycle()

        HandleNavigation(viewModel, navController)
        HandleDialogUiState(viewModel.referralUiState.dialogFlow)
        HandleEvents(viewModel)

        val context = LocalContext.current

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no referrals, only the instruction text is shown and no grid is built.
            if (referrals.isNotEmpty()) {
                // Scroll state is remembered only while the list is non-empty; when the list
                // empties the grid leaves composition and its position is lost.
                val referralLazyListState = rememberLazyStaggeredGridState()
                LazyVerticalStaggeredGrid(
                    columns = StaggeredGridCells.Adaptive(350.dp),
                    state = referralLazyListState
                ) {

                    referralListItems(
                        isConnected,
                        showNewReferralCard,
                        uiState,
                        referrals,
                        context
                    )
                }

            } else {
                Column(
                    modifier = modifier,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        stringResource(R.string.referral_instruction_android),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

    @Composable
    fun HandleEvents(viewModel: MissionaryReferralListViewModel) {
        // Each non-null event is passed to the view model as it arrives.
        viewModel.eventsFlow.collectAsStateWithLifecycle().value?.let { event ->
            viewModel.handleEvent(event)
        }
    }

}
