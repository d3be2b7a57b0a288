package org.valnoria.ldstools.ux.directory.profile.photo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

object ProfilePhotoScreen {

    @Composable
    fun Content(navController: NavController, viewModel: ProfilePhotoViewModel = hiltViewModel()) {
        // Binding the view model supplies uiState; navigateUp hands back control to the previous
        // destination.
        with(viewModel) {
            ProfilePhotoScreen(
                uiState = uiState,
                onBack = navController::navigateUp,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
