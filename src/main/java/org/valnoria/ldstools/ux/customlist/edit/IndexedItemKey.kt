/*
 * Passes both the index and the item found there to the key function.
 */
package org.valnoria.ldstools.ux.customlist.edit

class IndexedItemKey(
    private val key: (Int, Any?) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
