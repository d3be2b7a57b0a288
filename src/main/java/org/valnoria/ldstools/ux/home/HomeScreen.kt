package org.valnoria.ldstools.ux.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

object HomeScreen {

    /**
     * Wires the home and drawer view models to the stateless HomeScreen composable.
     */
    @Composable
    fun Content(
        navController: NavController,
        homeViewModel: HomeViewModel = hiltViewModel(),
        // The drawer view model is scoped to the activity so it is shared across screens
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner)
    ) {

        // Navigation events from the home view model are forwarded to this navController.
        HandleNavigation(homeViewModel, navController)

        // Shows whatever dialog state the home view model emits.
        homeViewModel.uiState.dialogFlow.HandleDialogUiState()

        // The drawer callback ignores its event argument and delegates navigation to the shared
        // drawer view model.
        HomeScreen(
            uiState = homeViewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            onDrawerNavEvent = { drawerViewModel.HandleDrawerNavigation(navController) },
        )
    }
}
