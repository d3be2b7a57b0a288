package org.valnoria.ldstools.ux.quarterlyreport.review

// The new checked value is not used; only the page is passed to the click handler.
internal class ListDetailPageVerifiedToggle(
    private val detailUiState: QuarterlyReportReviewDetailUiState,
    private val page: QuarterlyReportSectionReviewPage,
) : (Boolean) -> Unit by { detailUiState.onPageVerifiedClick(page) }
