package org.valnoria.ldstools.ux.customlist.edit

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

object CustomListEditScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: CustomListEditViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Navigation and dialog handlers are attached before the screen is drawn so events emitted
        // by the view model are collected for its whole lifetime.
        viewModel.HandleNavigation(navController)

        viewModel.uiState.dialogStateFlow.HandleDialogUiState()

        CustomListEditScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { drawerViewModel.HandleDrawerNavigation(navController) },
            modifier = Modifier.fillMaxSize(),
            navigateBack = { navController.navigateUp() },
        )
    }
}
