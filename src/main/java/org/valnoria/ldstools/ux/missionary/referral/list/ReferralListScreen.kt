package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlin.text.HandleDialogUiState
import org.valnoria.ldstools.core.ui.nav.HandleNavigation
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator
import org.valnoria.ldstools.ux.syncresult.SyncResultsRoute

object ReferralListScreen {
    @Composable
    fun Content(
        controller: NavController,
        viewModel: ReferralListViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, controller)

        HandleDialogUiState(viewModel.referralUiState.dialogFlow)
        viewModel.HandleEvents()

        val snackbarHostState = remember { SnackbarHostState() }
        val context = LocalContext.current
        val showSnackbar by viewModel.showSnackBarFlow.collectAsStateWithLifecycle()
        // Keyed on the message, so a new value cancels any snackbar still showing and starts the
        // new one.
        LaunchedEffect(showSnackbar) {
            showSnackbar?.let {
                snackbarHostState.showSnackbar(
                    message = context.getString(it),
                    duration = SnackbarDuration.Short
                )
                // Clearing the value lets the same message resource show again later; without it,
                // a repeated value would not change the key and would not relaunch the effect.
                viewModel.dismissSnackbar()
            }
        }

        // Saved state of this screen's back stack entry, used to receive a newly created referral
        val savedStateHandle = remember(controller, ReferralListRoute.routeDefinition.value) {
            // Looked up by route rather than the current entry, so the handle stays the same while
            // another destination is on top.
            controller.getBackStackEntry(ReferralListRoute.routeDefinition.value).savedStateHandle
        }
        with(savedStateHandle) {
            // The key must match what the creating screen writes into this entry's saved state; a
            // non-null value means a referral was just created.
            val referralUuidSaveStateFlow by getStateFlow<String?>("REFERRAL_UUID", null).collectAsStateWithLifecycle()
            referralUuidSaveStateFlow?.let {
                viewModel.referralUiState.refreshData(false)
                viewModel.showNewReferralCard()
                // Clearing the key after handling makes the flow emit null, so the refresh and
                // card run once per created referral instead of on every recomposition.
                set<String?>("REFERRAL_UUID", null)
            }
        }

        ReferralListScreen(
            referralUiState = viewModel.referralUiState,
            drawerUiState = drawerViewModel.drawerUiState,
            defaultDrawerActions = defaultDrawerNavigator(controller),
            snackbarHost = { SnackbarHost(snackbarHostState, snackbar = { Snackbar(snackbarData = it) }) },
            onSyncResult = remember(controller) { { controller.navigate(SyncResultsRoute.route) } },
        )
    }
}
