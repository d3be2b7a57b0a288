/*
 * Renders a Medium1X2Tile with fixed sample values inside a box sized to its footprint, so the
 * tile can be drawn on its own without any data source. Every callback passed in does nothing, so
 * taps and visibility changes have no effect.
 */
package org.valnoria.ldstools.ux.home.component.tile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valroro.membertools.shared.sync.data.TileType
import org.valnoria.ldstools.ux.home.Mode
import org.valnoria.ldstools.ux.home.tile.DisplayTile
import org.valnoria.ldstools.ux.home.tile.TileProperties

/**
 * The box is 96.dp * 2 = 192 dp wide and 96 dp tall, which gives the tile a two-cell width and a
 * one-cell height to lay out in.
 */
val medium1X2TileContent: @Composable () -> Unit = {
    Box(Modifier.width(96.dp * 2).height(96.dp)) {
        Medium1X2Tile(
            tile = DisplayTile(
                x = 1,
                y = 2,
                tileType = TileType.DIRECTORY,
                label = "9999",
                toggled = {},
                toggledColor = { MaterialTheme.colorScheme.primary },
            ),
            toggle = {},
            toggledIcon = { MaterialTheme.colorScheme.primary },
            modifyTileVisibility = { _, _ -> },
            tileProperties = TileProperties(
                modifier = Modifier,
                isReorderable = null,
                mode = Mode.NORMAL,
                availableModes = listOf(Mode.NORMAL),
            ),
        )
    }
}
