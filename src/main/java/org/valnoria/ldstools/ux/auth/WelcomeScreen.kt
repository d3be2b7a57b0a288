/*
 * Shows the welcome screen, wiring one WelcomeViewModel's state into navigation handling, the
 * dialog flow, the main Welcome layout and the legal bottom sheet, all read from model.uiState.
 * Pressing back closes the app's activities rather than returning to an earlier destination.
 */
package org.valnoria.ldstools.ux.auth

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kotlin.text.HandleDialogUiState
import org.valnoria.ldstools.core.ui.getActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation

object WelcomeScreen {
    @Composable
    fun Content(
        controller: NavController,
        model: WelcomeViewModel = hiltViewModel(),
    ) {
        HandleNavigation(
            model = model,
            navController = controller
        )

        HandleDialogUiState(model.uiState.dialogFlow)

        Welcome(
            uiState = model.uiState,
            modifier = Modifier
                .fillMaxSize()
        )

        LegalBottomSheet(
            showLegalBottomSheetFlow = model.uiState.showLegalBottomSheetFlow,
            onDismissBottomsheet = model.uiState.onDismissBottomsheet,
        )

        val activity = LocalContext.current
        // Because the handler is always enabled, back never pops the NavController stack here;
        // finishAffinity ends this activity and those below it in the task that share its
        // affinity.
        BackHandler(enabled = true) {
            // If no activity is found from the context, the safe call does nothing and back is
            // swallowed.
            activity.getActivity()?.finishAffinity()
        }
    }
}
