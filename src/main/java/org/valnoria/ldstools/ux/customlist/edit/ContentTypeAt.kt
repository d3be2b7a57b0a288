/*
 * Turns an item content-type function into an index lookup; out-of-range indices throw.
 */
package org.valnoria.ldstools.ux.customlist.edit

class ContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
