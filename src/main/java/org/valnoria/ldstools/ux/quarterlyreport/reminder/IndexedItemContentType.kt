/*
 * Turns an item-based content-type function into an index-based one via items[index]; out-of-range
 * indexes throw.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

class IndexedItemContentType(
    private val contentType: (item: UiModel) -> Any,
    private val items: List<UiModel>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = contentType(items[index])
}
