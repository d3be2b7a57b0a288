package org.valnoria.ldstools.ux.customlist

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.mobile.navigation.navigate
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

object CustomListsScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: CustomListsViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(requireActivity(LocalContext.current))
    ) {
        // Navigation and event handling are set up before the screen content, so they work
        // alongside the dialog state handler no matter what the content draws.
        viewModel.HandleNavigation(navController)
        viewModel.HandleEvents(navController)
        viewModel.uiState.dialogStateFlow.HandleDialogUiState()

        CustomListsScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            { navController.navigateUp() }
        )
    }

    @Composable
    private fun CustomListsViewModel.HandleEvents(navController: NavController) {
        val event by eventFlow.collectAsStateWithLifecycle()
        // A null value means no pending event, so nothing runs until one is sent.
        val eventValue = event ?: return

        if (eventValue is Event.Navigate) {
            navController.navigate(eventValue.route)
        } else if (eventValue == Event.ShowLoadFailed) {
            Toast.makeText(LocalContext.current, R.string.error_refresh_failed, Toast.LENGTH_SHORT).show()
        }

        // Clearing the consumed event stops it from firing again on the next recomposition, so a
        // navigation or toast happens once per event.
        eventFlow.reset(eventValue)
    }
}
