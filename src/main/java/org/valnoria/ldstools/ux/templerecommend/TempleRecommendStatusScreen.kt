package org.valnoria.ldstools.ux.templerecommend

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation

object TempleRecommendStatusScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: TempleRecommendStatusViewModel = hiltViewModel(),
        // Scoped to the activity rather than the navigation entry
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Screen navigation is wired before drawing the report, so navigation events from the view
        // model reach the controller.
        HandleNavigation(viewModel, navController)

        TempleRecommendStatusReport(
            uiState = viewModel.uiState,
            bottomSheetUiState = viewModel.bottomSheetUiState,
            unitSelectorUiState = viewModel.unitSelectionUiState,
            drawerState = drawerViewModel.drawerUiState,
            handleNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            onBackClicked = { viewModel.navigateUp() },
        )
    }
}
