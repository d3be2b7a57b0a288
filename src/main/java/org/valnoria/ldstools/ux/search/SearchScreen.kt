package org.valnoria.ldstools.ux.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation

object SearchScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: SearchViewModel = hiltViewModel(),
        // The drawer state is shared across screens, so it is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {
        // Observes navigation events from the search view model so it can drive navController
        // while this composable is shown.
        HandleNavigation(viewModel, navController)

        SearchScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            onMenuClick = {
                drawerViewModel.HandleDrawerNavigation(navController)
            },
            onAction = {
                navController.navigateUp()
            }
        )
    }
}
