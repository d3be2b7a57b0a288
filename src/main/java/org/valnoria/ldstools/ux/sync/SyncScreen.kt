package org.valnoria.ldstools.ux.sync

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

object SyncScreen {

    @Composable
    fun Content(
        viewModel: SyncViewModel = hiltViewModel()
    ) {
        // Only the view model's UI state is handed to the screen.
        SyncScreen(
            uiState = viewModel.uiState,
        )
    }
}
