package org.valnoria.ldstools.ux.home

import org.valnoria.ldstools.ux.home.tile.DisplayTile

/**
 * Keys each grid item by its tile type
 */
internal object HomeScreenLayoutTileKey : (Int, DisplayTile) -> Any {
    /**
     * Keys come from the tile type, so each type must appear at most once in the grid or keys will
     * clash.
     */
    override fun invoke(index: Int, item: DisplayTile): Any =
        item.type
}
