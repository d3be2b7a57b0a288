package org.valnoria.ldstools.ux.record.ordinances.ordination

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.LibraryDialogs

object RecordOrdinationScreen {

    @Composable
    fun Content(
        navController: NavController,
        model: RecordOrdinationViewModel = hiltViewModel(),
    ) {
        // Navigation events from the view model are collected here against this controller.
        HandleNavigation(model, navController)

        HandleDialogUiState(model.uiState.dialogFlow) { dialogUiState ->
            LibraryDialogs(dialogUiState)
        }

        // Passes the route definition so officiant handling is scoped to this destination.
        HandleOfficiant(navController, model.uiState, RecordOrdinationRoute.routeDefinition)

        // Rendering comes after the navigation, dialog and officiant handlers are set up, and
        // fills the whole screen.
        RecordOrdinationScreen(
            uiState = model.uiState,
            modifier = Modifier.fillMaxSize()
        )
    }

}
