/*
 * Adapts a span function that needs the tile into the (scope, index) form the lazy grid calls, by
 * looking up the tile in items.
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
class HomeScreenLayoutItemSpan(
    private val span: (LazyGridItemSpanScope, Int, DisplayTile) -> GridItemSpan,
    private val items: List<DisplayTile>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // index must be valid for items, or the lookup throws.
        return span(scope, index, items[index])
    }
}
