/*
 * Looks up the item at an index and returns its computed key.
 */
package org.valnoria.ldstools.ux.customlist.edit

class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
