package org.valnoria.ldstools.ux.directory.profile.missionary

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import org.valnoria.ldstools.model.data.contact.HandleContactEvents
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation

/**
 * Screen entry for a returned missionary profile; wires the profile view model and the
 * activity-scoped drawer to the shared missionary profile UI.
 */
object ReturnedMissionaryProfileScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: ReturnedMissionaryProfileViewModel = hiltViewModel(),
        // drawer view model is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Navigation requests from the view model are only acted on while this composable is in
        // composition.
        HandleNavigation(viewModel, navController)
        // Contact events are collected in the view model scope, so they are not tied to
        // recomposition of this screen.
        viewModel.eventsFlow.HandleContactEvents(viewModel.viewModelScope, navController)
        // The drawer item lambda ignores the clicked item and hands navigation to the drawer view
        // model.
        MissionaryProfile(
            uiState = viewModel.uiState,
            drawerUiModelFlow = drawerViewModel.drawerUiState,
            onDrawerItemClick = { drawerViewModel.HandleDrawerNavigation(navController) },
            modifier = Modifier.fillMaxSize(),
            onBack = { navController.navigateUp() },
        )
    }
}
