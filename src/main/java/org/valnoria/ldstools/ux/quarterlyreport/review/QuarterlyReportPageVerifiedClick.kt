/*
 * Boolean callback for a page's verified toggle that ignores the passed value and forwards only
 * the page to the state.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

internal class QuarterlyReportPageVerifiedClick(
    private val state: QuarterlyReportReviewDetailUiState,
    private val page: QuarterlyReportSectionReviewPage
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.onPageVerifiedClick(page)
    }
}
