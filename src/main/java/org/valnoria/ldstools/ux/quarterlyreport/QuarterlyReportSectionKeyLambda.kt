/*
 * Maps a lazy-list index to the stable key of the section at that index.
 */
package org.valnoria.ldstools.ux.quarterlyreport

internal class QuarterlyReportSectionKeyLambda(
    private val key: (QuarterlyReportSectionUiModel) -> Any,
    private val items: List<QuarterlyReportSectionUiModel>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
