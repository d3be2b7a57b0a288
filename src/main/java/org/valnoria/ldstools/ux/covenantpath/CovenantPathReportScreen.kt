package org.valnoria.ldstools.ux.covenantpath

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

/**
 * Wires the view model's flows, dialogs and navigation into the shared drawer scaffold and
 * delegates the body to the overload that takes the UI state flow.
 */
object CovenantPathReportScreen {
    /**
     * Suppresses a deprecation warning from a call in this function.
     */
    @Suppress("DEPRECATION")
    @Composable
    fun Content(
        navController: NavController,
        viewModel: CovenantPathReportViewModel = hiltViewModel(),
        // the drawer view model is shared at activity scope
        drawerViewModel: DrawerViewModel = hiltViewModel(requireActivity(LocalContext.current)),
    ) {
        // Remembered so queued snackbars survive recomposition.
        val snackbarHostState = remember { SnackbarHostState() }

        val snackbar = viewModel.snackbarFlow.collectAsStateWithLifecycle().value
        val networkInfo by viewModel.networkFlow.collectAsStateWithLifecycle()
        // A null network state counts as online; only an explicit disconnected value marks the
        // screen offline.
        val isOffline = networkInfo?.isConnected == false

        LaunchedEffect(snackbar) {
            // Null means no pending message, so nothing is shown and nothing is dismissed.
            snackbar ?: return@LaunchedEffect
            // showSnackbar suspends until the snackbar leaves the screen, so dismissal is reported
            // only afterwards. If the message changes first, this effect is cancelled and
            // restarted with the new one.
            snackbarHostState.showSnackbar(snackbar, duration = SnackbarDuration.Short)
            // Clearing the message stops the same text from being shown again when the effect
            // restarts.
            viewModel.dismissSnackbar()
        }

        HandleNavigation(viewModel, navController)

        viewModel.dialogFlow.HandleDialogUiState()

        NavigationScaffold(
            drawerViewModel.drawerUiState,
            { HandleDrawerNavigation(drawerViewModel, navController) },
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.covenant_path_progress),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        NavUpIcon(
                            navigateUp = viewModel::navigateUp,
                        )
                    },
                    actions = {
                        AppBarMenu(viewModel.menuActionsFlow.collectAsStateWithLifecycle().value)
                    },
                )
            },
            snackbar = {
                SnackbarHost(
                    snackbarHostState,
                ) { Snackbar(it) }
            },
            content = {
                CovenantPathReportScreen.Content(
                    modifier = it,
                    uiStateFlow = viewModel.uiStateFlow,
                    isOffline = isOffline,
                    onToggleAllNotifications = { viewModel.toggleAllNotifications() },
                )
            },
        )
    }
}
