package org.valnoria.ldstools.ux.directory.profile.callingclass

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.nav.HandleNavigation

object CallingClassScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: CallingClassViewModel,
    ) {
        // Must run inside the composable so navigation events from the view model reach this
        // controller while the screen is shown.
        HandleNavigation(viewModel, navController)

        Surface(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Gets the whole ui state, not a collected value, so the list observes the flow
            // itself.
            CallingsAndClasses(
                uiState = viewModel.uiState,
                modifier = Modifier.sizeForLarge(),
            )
        }
    }
}
