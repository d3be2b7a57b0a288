/*
 * Adapts a per-item content-type function to the index-based form that lazy lists take.
 */
package org.valnoria.ldstools.ux.customlist.view

internal class CustomListItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
