/*
 * Draws one cell of the home tile grid. It looks up the tile at the given index, wraps it in
 * DraggableGridItem bound to the shared GridDragDropState, and hands the tile a TileProperties
 * with a sized, padded, tagged modifier and a DragState. When a drag ends, the scroll position is
 * recorded first and the tile order is saved second.
 */
package org.valnoria.ldstools.ux.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ux.home.composables.DragState
import org.valnoria.ldstools.ux.home.composables.DraggableGridItem
import org.valnoria.ldstools.ux.home.composables.GridDragDropState
import org.valnoria.ldstools.ux.home.tile.DisplayTile
import org.valnoria.ldstools.ux.home.tile.TileProperties

/**
 * items is read by grid index, while tiles is the live list that is read only when a drag ends.
 */
class HomeScreenLayoutGridItem(
    private val items: List<DisplayTile>,
    private val dragDropState: GridDragDropState,
    private val cellSize: Dp,
    private val numberOfColumns: Int,
    private val setStartingIndex: (Int) -> Unit,
    private val lazyGridState: LazyGridState,
    private val saveTileOrder: (List<DisplayTile>, DisplayTile) -> Unit,
    private val tiles: State<SnapshotStateList<DisplayTile>>,
    private val mode: Mode,
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must be within items, or this throws IndexOutOfBoundsException.
        val tile = items[index]
        // Padding equals the column count in dp: for example, 4 columns gives 4dp on each side
        // inside the cellSize box. animateItemPlacement animates moves while tiles are reordered.
        DraggableGridItem(
            gridDragDropState = dragDropState,
            index = index,
            animatedModifier = with(scope) { Modifier.animateItemPlacement() },
        ) { isDragging, itemModifier ->
            val tileProperties = TileProperties(
                modifier = itemModifier
                    .size(cellSize)
                    .padding(numberOfColumns.dp)
                    .testTag("Tile_${tile.type.name}"),
                dragState = DragState(
                    isDragging = isDragging,
                    dragDropState = dragDropState,
                    onDragEnd = remember(setStartingIndex, lazyGridState, saveTileOrder, tiles, tile) {
                        {
                            // The remembered lambda is rebuilt only when one of its keys changes.
                            // The first visible index is stored before saving.
                            setStartingIndex(lazyGridState.firstVisibleItemIndex)
                            // tiles.value is read at call time, so the saved order includes any
                            // reordering done during the drag.
                            saveTileOrder(tiles.value, tile)
                        }
                    },
                ),
                mode = mode,
            )

            // The tile's own content lambda renders it using these properties.
            tile.content(tileProperties)
        }
    }
}
