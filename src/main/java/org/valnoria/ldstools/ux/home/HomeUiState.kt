/*
 * Holds the home screen's state as StateFlows for the UI to collect, plus callbacks the UI calls
 * to report user actions, so state flows out and events flow back through one object.
 */
package org.valnoria.ldstools.ux.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.TileColor
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ux.home.tile.DisplayTile
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * getColor is composable, so it can only run during composition. Tiles arrive as a
 * SnapshotStateList, so Compose sees edits inside the list as well as a new list.
 */
data class HomeUiState(
    val tilesFlow: StateFlow<SnapshotStateList<DisplayTile>>,
    val modeFlow: StateFlow<Mode>,
    val topBarActionItemsFlow: StateFlow<List<AppBarMenuItem.Icon>>,
    val helpIconFlow: StateFlow<AppBarMenuItem?>,
    val selectedColorSchemeFlow: StateFlow<TileColorScheme>,
    val dialogFlow: StateFlow<DialogUiState<*>?>,
    val startingIndexFlow: StateFlow<Int>,
    val saveTileOrder: (tiles: List<DisplayTile>, editingTile: DisplayTile?) -> Unit,
    val onColorSchemeSelected: (TileColorScheme) -> Unit,
    val updateAllColorsClicked: () -> Unit,
    val setStartingIndex: (index: Int) -> Unit,
    val getColor: @Composable (TileColor) -> Color,
    val customColorSchemesFlow: StateFlow<CustomColorScheme>,
)
