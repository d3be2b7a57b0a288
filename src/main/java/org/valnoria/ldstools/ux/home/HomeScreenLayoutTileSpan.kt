/*
 * Sets each grid item's span to its tile's width in columns, ignoring scope and index.
 */
package org.valnoria.ldstools.ux.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import org.valnoria.ldstools.ux.home.tile.DisplayTile

/**
 * Tiles may have a different span (size)
 *
 * @see DisplayTile.width
 */
internal object HomeScreenLayoutTileSpan : (LazyGridItemSpanScope, Int, DisplayTile) -> GridItemSpan {
    /**
     * For example, a tile with width 2 gets GridItemSpan(2) and covers two columns.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int, item: DisplayTile): GridItemSpan =
        GridItemSpan(item.width)
}
