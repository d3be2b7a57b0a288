/*
 * Forwards a next click to the shared button handler, passing the bar state's next button.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

internal class ListDetailNextButtonClick(
    private val onButtonClick: (DetailBottomBarButton) -> Unit,
    private val detailBottomBarUiState: QuarterlyReportReviewDetailBottomBarUiState,
) : () -> Unit by { onButtonClick(detailBottomBarUiState.nextButton) }
