package org.valnoria.ldstools.ux.temple.dedication

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.nav.HandleNavigation

object TempleDedicationScreen {

    @Composable
    fun Content(
        navController: NavController,
        model: TempleDedicationViewModel = hiltViewModel(),
    ) {
        // Navigation events from the view model are handled before the screen is drawn, so
        // navigateUp gets acted on.
        HandleNavigation(model, navController)

        TempleDedicationScreen(
            uiState = model.uiState,
            onNavigateUp = model::navigateUp,
        )
    }
}
