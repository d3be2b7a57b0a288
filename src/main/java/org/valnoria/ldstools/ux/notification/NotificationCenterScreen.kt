package org.valnoria.ldstools.ux.notification

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.directory.list.DirectoryListRoute
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.mobile.navigation.navigate

/**
 * Entry point for the notification center screen: top bar with clear-all, drawer scaffold and
 * notification list.
 */
object NotificationCenterScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: NotificationCenterViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Navigation requests from the view model are handled here, and directory requests
        // separately in HandleEvent.
        HandleNavigation(viewModel, navController)
        HandleEvent(viewModel, navController)

        // The drawer view model is scoped to the activity, so drawer state is shared with other
        // screens rather than recreated for this one.
        val drawerUiState = drawerViewModel.drawerUiState
        NavigationScaffold(
            drawerUiState = drawerUiState,
            { HandleDrawerNavigation(drawerViewModel, navController) },
            Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.actions_and_notifications),
                    navigationIcon = { NavUpIcon(onClick = { navController.navigateUp() }) },
                    actions = {
                        IconButton(onClick = { viewModel.clearAllNotifications() }) {
                            // The delete action clears every notification at once; single entries
                            // are cleared through onNotificationCleared.
                            Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.clear_all))
                        }
                    }
                )
            },
        ) { paddingValues ->
            NotificationCenter(
                notificationsFlow = viewModel.notificationsFlow,
                onNotificationClicked = { viewModel.onNotificationClicked(it) },
                onNotificationCleared = { viewModel.clearNotification(it) },
                modifier = Modifier
                    .sizeForLarge()
                    .padding(paddingValues),
            )
        }
    }

    @Composable
    fun HandleEvent(viewModel: NotificationCenterViewModel, navController: NavController) {
        // A non-null unit type is a pending request to open the directory; null means nothing is
        // pending, so recomposition does nothing.
        val unitType = viewModel.navigateToDirectoryFlow.collectAsState().value
        if (unitType != null) {
            // Empty the whole back stack before opening the directory
            while (navController.popBackStack()) {
            }
            navController.navigate(DirectoryListRoute.createRoute(unitType))
            // Resetting after navigating consumes the request; without it, the next recomposition
            // would clear the back stack and navigate again.
            viewModel.resetNavigateToDirectoryFlow(unitType)
        }
    }

}
