package org.valnoria.ldstools.core.ui.nav.drawer.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.TempleAndFamilyHistoryDrawerUiState

@Composable
fun TempleAndFamilyHistoryDrawer(
    uiState: TempleAndFamilyHistoryDrawerUiState,
    closeDrawer: () -> Unit,
    navigateUp: () -> Unit,
) {
    // The StateFlow always has a value, so the first composition already gets a list; collection
    // stops below STARTED.
    val entries by uiState.entriesFlow.collectAsStateWithLifecycle()
    // The empty lambda in second position makes that callback do nothing for this drawer.
    Drawer(entries, ComposableSingletonsTempleAndFamilyHistoryDrawerKt.lambda1, navigateUp, closeDrawer)
}
