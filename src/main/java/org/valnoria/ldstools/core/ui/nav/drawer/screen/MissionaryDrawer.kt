/*
 * Shows the missionary navigation drawer, passing the UI state's current entries and both
 * callbacks to the shared Drawer.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.MissionaryDrawerUiState

@Composable
fun MissionaryDrawer(
    uiState: MissionaryDrawerUiState,
    closeDrawer: () -> Unit,
    navigateUp: () -> Unit,
) {
    // Collects only while the lifecycle is at least started, and each new entry list the StateFlow
    // emits triggers recomposition.
    val entries by uiState.entriesFlow.collectAsStateWithLifecycle()
    // The second argument is the drawer's title, the missionary heading.
    Drawer(entries, ComposableSingletonsMissionaryDrawerKt.title, navigateUp, closeDrawer)
}
