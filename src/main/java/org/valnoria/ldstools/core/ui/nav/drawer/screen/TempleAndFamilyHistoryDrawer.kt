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
    // The second argument is the drawer's title, the temple and family history heading.
    Drawer(entries, ComposableSingletonsTempleAndFamilyHistoryDrawerKt.title, navigateUp, closeDrawer)
}
