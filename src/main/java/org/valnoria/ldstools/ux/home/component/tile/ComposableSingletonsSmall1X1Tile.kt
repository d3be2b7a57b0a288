/*
 * Renders a Small1X1Tile with fixed sample values inside a square box, using the same display data
 * and tile properties as the medium tile sample.
 */
package org.valnoria.ldstools.ux.home.component.tile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valroro.membertools.shared.sync.data.TileType
import org.valnoria.ldstools.ux.home.Mode
import org.valnoria.ldstools.ux.home.tile.DisplayTile
import org.valnoria.ldstools.ux.home.tile.TileProperties

/**
 * The box is a single 96 dp square. The color lambdas read MaterialTheme, so they use whatever
 * theme wraps this content. isReorderable is left null, and NORMAL is the only available mode.
 */
val small1X1TileContent: @Composable () -> Unit = {
    Box(Modifier.size(96.dp)) {
        Small1X1Tile(
            tile = DisplayTile(
                x = 1,
                y = 1,
                tileType = TileType.DIRECTORY,
                label = "9999",
                toggled = {},
                toggledColor = { MaterialTheme.colorScheme.primary },
            ),
            tileProperties = TileProperties(
                modifier = Modifier,
                isReorderable = null,
                mode = Mode.NORMAL,
                availableModes = listOf(Mode.NORMAL),
            ),
            toggle = {},
            modifyTileVisibility = { _, _ -> },
            toggledIcon = { MaterialTheme.colorScheme.primary },
        )
    }
}
