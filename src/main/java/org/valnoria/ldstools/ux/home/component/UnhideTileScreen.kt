/*
 * Shows the add-tile screen, where tiles from a state flow are laid out in an adaptive grid and
 * each is wrapped in a drag-and-drop item. AddOrRemoveTileMode builds a scaffold whose top-bar
 * navigation icon comes from a flow, measures the width left inside a padded, tinted box, and
 * passes that width to UnhideLayout. UnhideLayout derives the cell size from that width, collects
 * the tile list and lets each tile draw itself from TileProperties carrying the mode and drag
 * state.
 */
package org.valnoria.ldstools.ux.home.component

import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ux.home.Mode
import org.valnoria.ldstools.ux.home.UnhideTileUiState
import org.valnoria.ldstools.ux.home.getCellSizeAndPadding
import org.valnoria.ldstools.ux.home.tile.DisplayTile
import org.valnoria.ldstools.ux.home.tile.TileProperties

/**
 * The navigation icon is a composable held in a StateFlow; collecting it inside the navigationIcon
 * slot redraws that slot with whichever icon the flow currently holds.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun AddOrRemoveTileMode(uiState: UnhideTileUiState, navigationIconFlow: StateFlow<@Composable () -> Unit>, modifier: Modifier) {

    // Setting testTagsAsResourceId to false keeps tags such as Tile_<name> from being exposed as
    // resource ids under this scaffold.
    Scaffold(
        modifier = modifier.semantics { testTagsAsResourceId = false },
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = stringResource(R.string.add_tile)) },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = { navigationIconFlow.collectAsStateWithLifecycle().value() },
            )
        },
    ) { paddingValues ->
        Box(
            modifier = modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // maxWidth here is the width left after the 8.dp padding on each side, and that value,
            // not the screen width, decides cell size.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = .38f)),
            ) {
                // Mode.ADD is fixed, so every tile on this screen receives ADD in its
                // TileProperties.
                UnhideLayout(
                    displayTileFlow = uiState.displayTileFlow,
                    mode = Mode.ADD,
                    modifier = Modifier.fillMaxWidth(),
                    dp = maxWidth,
                )
            }
        }
    }
}


@Composable
fun UnhideLayout(displayTileFlow: StateFlow<List<DisplayTile>>, mode: Mode, modifier: Modifier, dp: Dp) {
    // Collection pauses while the lifecycle is below STARTED, and the grid shows the last list the
    // flow held.
    val displayTilesState = displayTileFlow.collectAsStateWithLifecycle()
    // The second value of the pair, bound to numberOfColumns, is used only as a dp padding around
    // each tile.
    val (cellSize, numberOfColumns) = dp.getCellSizeAndPadding()
    val gridState = rememberLazyGridState()
    // The 20.dp auto-scroll threshold is converted to pixels with the current density; onMove
    // ignores both indexes, so a drag does not change displayTileFlow from here.
    val dragDropState = rememberGridDragDropState(gridState, onMove = { _, _ -> }, autoScrollThreshold = LocalDensity.current.run { 20.dp.toPx() })
    // GridCells.Adaptive fits as many columns of at least cellSize as the width allows, so the
    // grid itself computes the column count.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(cellSize),
        modifier = modifier,
        state = gridState,
        contentPadding = PaddingValues(8.dp),
    ) {
        // Keys are the tile type name, so each type may appear at most once, since duplicate keys
        // make the lazy grid throw; every item spans one cell, and the null contentType puts all
        // tiles in one reuse pool.
        itemsIndexed(
            items = displayTilesState.value,
            key = { _, displayTile -> displayTile.type.name },
            span = { _, _ -> GridItemSpan(1) },
            contentType = { _, _ -> null },
        ) { index, displayTile ->
            DraggableGridItem(
                dragDropState,
                index,
                contentModifier = Modifier.animateItem(
                    fadeInSpec = null,
                    placementSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold),
                    fadeOutSpec = null,
                ),
            ) { isDragging, modifier ->
                val freeModifier = modifier
                    .size(cellSize)
                    .padding(numberOfColumns.dp)
                    .testTag("Tile_${displayTile.type.name}")
                // The modifier passed in by DraggableGridItem is extended with size, padding and
                // test tag, and onLongClick is an empty lambda, so a long press adds no action of
                // its own here.
                displayTile.content(
                    TileProperties(
                        modifier = freeModifier,
                        dragState = DragState(isDragging = isDragging, dragDropState = dragDropState, onLongClick = {}),
                        mode = mode,
                    ),
                )
            }
        }
    }
}
