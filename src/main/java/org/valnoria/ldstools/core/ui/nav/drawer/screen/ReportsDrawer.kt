package org.valnoria.ldstools.core.ui.nav.drawer.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.ReportsDrawerUiState

@Composable
fun ReportsDrawer(
    uiState: ReportsDrawerUiState,
    closeDrawer: () -> Unit,
    navigateUp: () -> Unit,
) {
    // Collects only while the lifecycle is at least STARTED, so the StateFlow's current list is
    // read again on resume.
    val entries by uiState.entriesFlow.collectAsStateWithLifecycle()
    // Passes a no-op lambda as the second argument; only navigateUp and closeDrawer act here.
    Drawer(entries, ComposableSingletonsReportsDrawerKt.lambda1, navigateUp, closeDrawer)
}
