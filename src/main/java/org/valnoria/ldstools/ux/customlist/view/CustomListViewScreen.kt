package org.valnoria.ldstools.ux.customlist.view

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
import org.valnoria.mobile.navigation.navigate
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

object CustomListViewScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: CustomListViewViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {

        viewModel.HandleNavigation(navController)
        viewModel.uiState.dialogStateFlow.HandleDialogUiState()

        // Action events and screen events are collected separately; both navigate with the same
        // controller.
        HandledActionEvents(viewModel, navController)
        HandleEvents(viewModel, navController)

        CustomListViewScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerEvents = { drawerViewModel.HandleDrawerNavigation(navController) },
            modifier = Modifier.fillMaxSize(),
            onBackNavigation = { navController.navigateUp() },
        )
    }

    @Composable
    private fun HandledActionEvents(viewModel: CustomListViewViewModel, navController: NavController) {
        // A null value means no pending action event, so nothing is processed.
        viewModel.actionEventsFlow.collectAsStateWithLifecycle().value?.apply {
            viewModel.processActionEvent(navController, this)
        }
    }

    @Composable
    private fun HandleEvents(viewModel: CustomListViewViewModel, navController: NavController) {
        // Only a non-null value is a pending event; it is handled once per emission.
        viewModel.eventFlow.collectAsStateWithLifecycle().value?.apply {
            when (this) {
                is CustomListViewEvent.Navigate -> {
                    navController.navigate(route)
                }

                // Finish pops this screen off the back stack rather than navigating up.
                CustomListViewEvent.Finish -> {
                    navController.popBackStack()
                }
            }
            // Resetting after handling keeps a recomposition or lifecycle restart from repeating
            // the same navigation.
            viewModel.eventFlow.reset(this)
        }
    }
}
