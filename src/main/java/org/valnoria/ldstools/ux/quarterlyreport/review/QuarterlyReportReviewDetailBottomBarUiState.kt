/*
 * Bottom bar state: an optional back button, a required next-slot button, and click callbacks.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

data class QuarterlyReportReviewDetailBottomBarUiState(
    val backButton: DetailBottomBarButton?,
    val nextButton: DetailBottomBarButton,
    val onBackClicked: () -> Unit,
    val onNextClicked: () -> Unit,
    val onDoneClicked: () -> Unit,
)
