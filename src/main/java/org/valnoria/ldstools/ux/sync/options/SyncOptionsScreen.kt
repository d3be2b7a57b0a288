package org.valnoria.ldstools.ux.sync.options

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import org.valnoria.ldstools.ui.compose.requireActivity

object SyncOptionsScreen {
    @Composable
    fun Content(model: SyncOptionsViewModel = hiltViewModel()) {
        HandleNav(model)
        SyncOptionsScreen(uiState = model.uiState)
    }

    @Composable
    private fun HandleNav(model: SyncOptionsViewModel) {
        // A null value means nothing to navigate to.
        val intent = model.intentFlow.collectAsState().value
        val context = LocalContext.current
        // Restarts the app task with the emitted intent, then clears it
        LaunchedEffect(intent) {
            if (intent != null) {
                // finishAffinity closes every activity in this task before the new intent starts,
                // so the back stack holds nothing from before.
                context.requireActivity().finishAffinity()
                context.startActivity(intent)
                // Clearing the emitted intent keeps the effect from starting it again when the
                // value is observed anew.
                model.resetNav(intent)
            }
        }
    }
}
