package org.valnoria.ldstools.ux.home

import org.valnoria.ldstools.ux.home.tile.DisplayTile

/**
 * No content type is set; the item is still looked up by index
 */
class HomeScreenLayoutItemContentType(
    private val items: List<DisplayTile>,
) : (Int) -> Any? {
    /**
     * The item is still read, so an out-of-range index throws even though null is returned.
     */
    override fun invoke(index: Int) =
        items[index].let { null }
}
