package org.valnoria.ldstools.ux.customlist.edit

class NullIndexedContentType(
    private val items: List<Any>,
) : (Int) -> Any? {
    // Every item shares the null content type; the item is still read at the index.
    override fun invoke(index: Int): Any? {
        // Throws if index is outside items, as the other lookups do.
        items[index]
        return null
    }
}
