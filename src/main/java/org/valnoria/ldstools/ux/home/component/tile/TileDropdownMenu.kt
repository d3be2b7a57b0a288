/*
 * Chooses which dropdown menu a tile shows from the mode in its properties and passes that mode's
 * enabled modes through. Any pick is reported back together with the tile's type.
 */
package org.valnoria.ldstools.ux.home.component.tile

import androidx.compose.runtime.Composable
import org.valroro.membertools.shared.sync.data.TileType
import org.valnoria.ldstools.ux.home.Mode
import org.valnoria.ldstools.ux.home.component.dropdown.AddToHomeModeDropdownMenu
import org.valnoria.ldstools.ux.home.component.dropdown.ModeDropdownMenu
import org.valnoria.ldstools.ux.home.tile.DisplayTile
import org.valnoria.ldstools.ux.home.tile.TileProperties

@Composable
fun TileDropdownMenu(
    expanded: Boolean,
    properties: TileProperties,
    tile: DisplayTile,
    secondaryAction: (Mode, TileType) -> Unit,
    setShowChangeModeMenu: (Boolean) -> Unit,
) {
    when (properties.mode) {
        Mode.SEARCH_SCREEN -> {
            // Both menu branches close by calling setShowChangeModeMenu(false) and send the picked
            // mode with this tile's type to secondaryAction.
            AddToHomeModeDropdownMenu(expanded, properties.enabledModes, { setShowChangeModeMenu(false) },
                { secondaryAction(it, tile.type) })
        }
        Mode.NORMAL -> {
            ModeDropdownMenu(expanded, properties.enabledModes, { setShowChangeModeMenu(false) },
                { secondaryAction(it, tile.type) })
        }
        // In these modes no menu is drawn, so expanded has no effect.
        Mode.COLOR, Mode.MOVE, Mode.REMOVE, Mode.ADD -> {}
    }
}
