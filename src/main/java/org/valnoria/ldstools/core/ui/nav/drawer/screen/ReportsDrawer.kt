/*
 * Shows the reports navigation drawer by feeding the UI state's live entry list and both callbacks
 * into the shared Drawer.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.ReportsDrawerUiState

/**
 * Drawer receives navigateUp before closeDrawer, the reverse of this function's parameter order.
 */
@Composable
fun ReportsDrawer(
    uiState: ReportsDrawerUiState,
    closeDrawer: () -> Unit,
    navigateUp: () -> Unit,
) {
    val entries by uiState.entriesFlow.collectAsStateWithLifecycle()
    // The second argument is the drawer's title, the reports heading.
    Drawer(entries, ComposableSingletonsReportsDrawerKt.title, navigateUp, closeDrawer)
}
