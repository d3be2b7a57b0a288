/*
 * Adapts a per-item key function to index-based lookups, and the key it returns is never null.
 */
package org.valnoria.ldstools.ux.customlist.view

internal class CustomListItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any = key(items[index])
}
