package org.valnoria.ldstools.ux.directory.profile.ministering

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.nav.HandleNavigation

object MinisteringProfileScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: MinisteringProfileViewModel,
        showSnackbar: (Int) -> Unit,
    ) {
        // Navigation events from the view model drive the nav controller here, before the screen
        // is drawn.
        HandleNavigation(viewModel, navController)

        val uiState = viewModel.uiState

        // Reset callback is read once so the same one is used for the message just shown.
        val localResetSnackbar = uiState.resetSnackbar
        val messageNumber = uiState.snackbarFlow.collectAsStateWithLifecycle().value
        // A non-null number is shown, then reset, so the same message is not shown again on the
        // next recomposition.
        messageNumber?.let {
            showSnackbar(it)
            localResetSnackbar(it)
        }

        Surface(
            modifier = Modifier.fillMaxSize(),
        ) {
            ProfileMinistering(
                uiState = uiState,
                modifier = Modifier.sizeForLarge()
            )
        }
    }
}
