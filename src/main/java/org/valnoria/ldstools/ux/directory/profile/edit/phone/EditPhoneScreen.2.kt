package org.valnoria.ldstools.ux.directory.profile.edit.phone

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

/**
 * Entry point that wires the view model's navigation, dialogs and state into the stateless
 * EditPhoneScreen composable.
 */
object EditPhoneScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: EditPhoneViewModel = hiltViewModel(),
    ) {
        viewModel.HandleNavigation(navController)
        HandleDialogUiState(viewModel.uiState.dialogFlow)
        // Back navigation goes through the view model rather than popping navController directly.
        EditPhoneScreen(viewModel.uiState, { viewModel.navigateUp() })
    }
}
