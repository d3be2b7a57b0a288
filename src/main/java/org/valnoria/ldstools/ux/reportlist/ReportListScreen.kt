package org.valnoria.ldstools.ux.reportlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation

/**
 * The drawer view model is scoped to the activity, so the drawer state is shared across screens
 * rather than recreated per destination.
 */
object ReportListScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: ReportListViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Navigation events from the view model are collected here and performed on navController.
        HandleNavigation(viewModel, navController)

        ReportsList(
            reportsListUiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            drawerNavigationHandler = { HandleDrawerNavigation(drawerViewModel, navController) },
            onNavUp = navController::navigateUp,
        )
    }

}
