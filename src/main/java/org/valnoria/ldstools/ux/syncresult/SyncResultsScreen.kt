package org.valnoria.ldstools.ux.syncresult

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation

object SyncResultsScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: SyncResultsViewModel = hiltViewModel(),
        // The drawer view model is scoped to the activity so it is shared across screens
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Navigation events from the view model are routed through the controller, so they must be
        // wired before any content can emit one.
        HandleNavigation(viewModel, navController)

        // The drawer state and the drawer navigation both come from the activity-scoped view
        // model, while the screen state comes from this screen's own view model.
        SyncResultScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            onDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            onUpNavigation = { navController.navigateUp() }
        )
    }
}
