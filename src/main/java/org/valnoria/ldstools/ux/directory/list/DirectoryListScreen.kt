package org.valnoria.ldstools.ux.directory.list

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
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

object DirectoryListScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: DirectoryListViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity())
    ) {
        // Navigation events emitted by the view model are collected here and applied to the given
        // controller.
        viewModel.HandleNavigation(navController)

        HandleDialogUiState(viewModel.uiState.dialogFlow)

        // Arguments are positional, so their order must match the screen's parameter list.
        DirectoryListScreen(
            viewModel.uiState,
            drawerViewModel.drawerUiState,
            viewModel.unitSelectionUiState,
            { drawerViewModel.HandleDrawerNavigation(navController) },
            Modifier.fillMaxSize(),
            { navController.navigateUp() },
        )
    }
}
