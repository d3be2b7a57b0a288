package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

object SubmitMelchizedekRecommendationScreen {

    @Composable
    fun Content(
        navController: NavController,
        model: SubmitMelchizedekRecommendationViewModel = hiltViewModel(),
    ) {
        // Navigation events from the ViewModel are routed through this controller, so it must be
        // wired before content renders.
        model.HandleNavigation(navController)
        // Dialogs are shown from the flow; the empty lambda adds no extra handling.
        model.uiState.dialogFlow.HandleDialogUiState { }

        SubmitMelchizedekRecommendationScreen(
            uiState = model.uiState,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
