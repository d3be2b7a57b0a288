/*
 * Lays out the search results' tiles in a Grid whose column count comes from the available width.
 * The StateFlow is collected with collectAsState, and each tile draws itself through its content
 * lambda, given a TileProperties with its span, no drag state and the search screen mode.
 */
package org.valnoria.ldstools.ux.search.composables

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ux.home.Mode
import org.valnoria.ldstools.ux.home.tile.DisplayTile
import org.valnoria.ldstools.ux.home.tile.TileProperties

/**
 * The tiles that match the search, laid out like the home grid (each tile spans its own width and
 * height in cells). Like the other sections, nothing is shown when there are none.
 */
@Composable
fun TilesList(
    tilesList: StateFlow<List<DisplayTile>>,
    modifier: Modifier = Modifier,
) {
    val tiles by tilesList.collectAsState()
    // Returning before the Column means no header is drawn for an empty list.
    if (tiles.isEmpty()) return

    Column(modifier = modifier) {
        TextHeader(stringResource(R.string.tiles))
        BoxWithConstraints {
            val cellPadding = 4.dp
            val cellSize = 98.dp
            // Each column takes 98 dp, rounded down: a 400 dp width gives 4 columns (4.08), and
            // anything under 98 dp still gets 1.
            val columns = (maxWidth / cellSize).toInt().coerceAtLeast(1)
            with(LocalDensity.current) {
                // Grid gets 98 dp minus 4 dp of padding on each side, so 90 dp, and the padding
                // itself, both as whole pixels for the current density.
                Grid(
                    columns = columns,
                    cellSize = (cellSize - cellPadding * 2).roundToPx(),
                    cellPadding = cellPadding.roundToPx(),
                ) {
                    tiles.forEach { tile ->
                        tile.content(
                            TileProperties(
                                modifier = Modifier.span(columns = tile.width, rows = tile.height),
                                dragState = null,
                                mode = Mode.SEARCH_SCREEN,
                            )
                        )
                    }
                }
            }
        }
    }
}
