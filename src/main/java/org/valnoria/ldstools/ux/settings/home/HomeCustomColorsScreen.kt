package org.valnoria.ldstools.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation

object HomeCustomColorsScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: HomeCustomColorsViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Navigation events from the view model are collected here before the screen content
        // renders.
        HandleNavigation(viewModel, navController)

        HomeCustomColorsScreen(
            uiState = viewModel.uiState,
            drawerViewModel = drawerViewModel,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            navToPreviousScreen = { navController.navigateUp() }
        )
    }
}
