package org.valnoria.ldstools.ux.home

import org.valnoria.ldstools.ux.home.tile.DisplayTile

/**
 * Resolves the key of the item at an index through [key]
 */
class HomeScreenLayoutItemKey(
    private val key: (Int, DisplayTile) -> Any,
    private val items: List<DisplayTile>,
) : (Int) -> Any {
    /**
     * The index must be valid for items, and the key is whatever the wrapped function returns.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
