package org.valnoria.ldstools.ux.finance

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation

/**
 * Entry point that wires view models and navigation into the stateless FinanceScreen composable.
 */
object FinanceScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: FinanceViewModel = hiltViewModel(),
        // The drawer view model is scoped to the activity so it is shared across screens
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity())
    ) {
        // Routes navigation events from the finance view model to this NavController.
        HandleNavigation(viewModel, navController)

        // Back navigates up the stack, while drawer selections go through the activity-scoped
        // drawer view model.
        FinanceScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            drawerNavHandler = { drawerViewModel.HandleDrawerNavigation(navController) },
            backNavHandler = { navController.navigateUp() },
        )
    }
}
