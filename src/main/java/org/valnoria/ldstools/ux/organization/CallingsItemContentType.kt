/*
 * Turns a per-item content-type function into a lookup by index over a fixed items list.
 */
package org.valnoria.ldstools.ux.organization

private class CallingsItemContentType(private val contentType: (OrgUiModel) -> Any?, private val items: List<OrgUiModel>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
