package org.valnoria.ldstools.ux.actionableitem.selection

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation

object ActionableItemSelectionScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: ActionableItemSelectionViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(requireActivity(LocalContext.current)),
    ) {

        // Handles navigation events from both view models before the UI is drawn.
        viewModel.HandleNavigation(navController)
        drawerViewModel.HandleDrawerNavigation(navController)

        val uiState = viewModel.uiState
        val action by uiState.actionEventFlow.collectAsStateWithLifecycle()
        // Run the pending action once, then clear the event
        action?.let {
            it.perform(LocalContext.current, navController)
            uiState.actionEventFlow.reset(it)
        }

        ActionableItemSelection(
            uiState = uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { drawerViewModel.HandleDrawerNavigation(navController) },
            modifier = Modifier.fillMaxSize(),
            onBackClick = { navController.popBackStack() },
        )
    }
}
