/*
 * Maps a lazy-list index to the content type of its section; the index must lie within items.
 */
package org.valnoria.ldstools.ux.quarterlyreport

internal class QuarterlyReportSectionContentTypeLambda(
    private val contentType: (QuarterlyReportSectionUiModel) -> Any?,
    private val items: List<QuarterlyReportSectionUiModel>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
