package org.valnoria.ldstools.ux.organization

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation

object OrganizationScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: OrganizationViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Navigation and action events are wired before the screen is drawn, so events emitted
        // during the first composition are not missed.
        HandleNavigation(viewModel, navController)
        HandleEvents(viewModel, navController)

        OrganizationScreen(
            drawerUiState = drawerViewModel.drawerUiState,
            titleFlow = viewModel.titleFlow,
            uiState = viewModel.uiStateFlow,
            menuItemsFlow = viewModel.menuItemsFlow,
            unitSelectionUiState = viewModel.unitSelectionUiState,
            showSortMenuDialog = viewModel.showSortMenuDialog,
            onPageSelected = viewModel::onPageSelected,
            onDrawerItemClicked = { HandleDrawerNavigation(drawerViewModel, navController) },
            onNavUp = navController::navigateUp,
        )
    }

    @Composable
    private fun HandleEvents(viewModel: OrganizationViewModel, navController: NavController) {
        // The event is read as state and handled during composition, so it is processed again on
        // each recomposition while the flow still holds it. The view model has to clear it once
        // handled.
        viewModel.actionEventFlow.collectAsStateWithLifecycle().value?.let { event ->
            viewModel.processActionEvent(navController, event)
        }
    }
}
