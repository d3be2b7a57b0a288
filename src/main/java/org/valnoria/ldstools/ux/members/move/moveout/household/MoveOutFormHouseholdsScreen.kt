package org.valnoria.ldstools.ux.members.move.moveout.household

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation

object MoveOutFormHouseholdsScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: MoveOutFormHouseholdsViewModel = hiltViewModel(),
        // The drawer view model is shared with the hosting activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Runs before the screen is drawn so navigation events from the view model are handled by
        // this NavController.
        viewModel.HandleNavigation(navController)

        // Drawer state comes from the activity-scoped view model while form and unit selection
        // state come from this screen's view model.
        MoveOutFormHouseholds(
            uiState = viewModel.uiState,
            unitSelectionUiState = viewModel.unitSelectionUiState,
            drawerUiState = drawerViewModel.drawerUiState,
            onHandleDrawerNavigation = {
                drawerViewModel.HandleDrawerNavigation(
                    navController = navController,
                )
            },
            modifier = Modifier.fillMaxSize(),
            onNavigateUp = { navController.navigateUp() },
        )
    }
}
