package org.valnoria.ldstools.ux.customlist.selection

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

object CustomListSelectionScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: CustomListSelectionViewModel = hiltViewModel(),
        // the drawer view model is scoped to the hosting activity
        drawerViewModel: DrawerViewModel = hiltViewModel(requireActivity(LocalContext.current)),
    ) {
        // Navigation events emitted by the view model are carried out on this screen's
        // navController.
        viewModel.HandleNavigation(navController)
        // Shows whatever dialog state the view model posts.
        viewModel.uiState.dialogStateFlow.HandleDialogUiState()

        CustomListSelectionScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerItemClicked = {
                drawerViewModel.HandleDrawerNavigation(navController)
            },
            modifier = Modifier
                .fillMaxSize()
        )
    }
}
