package org.valnoria.ldstools.ux.calendar.manage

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

object ManageCalendarsScreen {

    /**
     * Entry point for the route; both view models default to Hilt instances, which callers may
     * replace.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: ManageCalendarsViewModel = hiltViewModel(),
        // the drawer model is scoped to the activity so it is shared across screens
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity())
    ) {
        // Navigation events from the view model are handled before the screen is drawn, using the
        // same NavController.
        HandleNavigation(viewModel, navController)

        // The drawer navigation is passed as a lambda, so it runs inside the screen's composition
        // with the activity-scoped drawer model rather than being handled here.
        ManageCalendarsScreen(
            uiState = viewModel.uiState,
            unitSelectionUiState = viewModel.unitSelectionUiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
