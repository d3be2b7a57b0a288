package org.valnoria.ldstools.ux.record.ordinances

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation

object RecordOrdinancesScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: RecordOrdinancesViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(viewModelStoreOwner = LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, navController)
        RecordOrdinances(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            content = {
                // Handle drawer navigation
                drawerViewModel.HandleDrawerNavigation(navController)
            },
            modifier = Modifier.fillMaxSize(),
            onBack = { navController.navigateUp() },
        )
        // Collected with lifecycle awareness, so the sheet stops observing when the screen is
        // below the started state.
        RecordOrdinancesFilterBottomSheet(filterBottomSheetUiState = viewModel.uiState.filterBottomSheetUiStateFlow.collectAsStateWithLifecycle().value)
    }
}
