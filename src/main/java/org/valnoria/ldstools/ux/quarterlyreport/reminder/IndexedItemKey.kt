package org.valnoria.ldstools.ux.quarterlyreport.reminder

// Maps a list index to the key of the item at that position
class IndexedItemKey(
    private val key: (item: UiModel) -> Any,
    private val items: List<UiModel>
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException if the index is outside the list it was built with.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
