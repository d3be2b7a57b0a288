/*
 * Bundles the review detail screen's observable state and its user-action callbacks into one
 * value, so the screen reads the StateFlows and reports events through the lambdas without holding
 * whatever produces them.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportEntryUiModel

/**
 * As a data class, equality compares the flow and lambda references, not their current values, so
 * copies built from the same flows stay equal as those values change.
 */
data class QuarterlyReportReviewDetailUiState(
    val pagesFlow: StateFlow<List<QuarterlyReportSectionReviewPage>>,
    val pageIndexFlow: StateFlow<Int>,
    val refreshingFlow: StateFlow<Boolean>,
    val isSubmitted: StateFlow<Boolean>,
    val snackbarFlow: StateFlow<Int?>,
    val bottomBarFlow: StateFlow<QuarterlyReportReviewDetailBottomBarUiState>,
    val onPageChanged: (Int) -> Unit,
    val onPageVerifiedClick: (QuarterlyReportSectionReviewPage) -> Unit,
    val onSacramentButtonClick: (verified: Boolean, convert: QuarterlyReportConvertUiModel?) -> Unit,
    val onCallingButtonClick: (verified: Boolean, convert: QuarterlyReportConvertUiModel?) -> Unit,
    val onIndividualClicked: (tag: String, individualId: Long, individualName: String?) -> Unit,
    val onEntryClick: (QuarterlyReportEntryUiModel) -> Unit,
    val onSnackbarDismissed: (snackbarId: Int) -> Unit,
    val onRefresh: () -> Unit,
)
