/*
 * Bundles the review list screen's state as read-only StateFlows, which composables collect (the
 * list-detail layout reads the sections flow to find the selected row), together with callbacks
 * for section clicks and snackbar dismissal.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.util.Quarter
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportBannerUiState

data class QuarterlyReportReviewListUiState(
    val quarterFlow: StateFlow<Quarter>,
    val sectionsFlow: StateFlow<QuarterlyReportReviewSectionsState>,
    val bannerFlow: StateFlow<QuarterlyReportBannerUiState?>,
    val bottomBarFlow: StateFlow<QuarterlyReportReviewListBottomBarUiState?>,
    val dialogFlow: StateFlow<QuarterlyReportReviewDialogUiState?>,
    val snackbarFlow: StateFlow<Int?>,
    val onSectionClick: (QuarterlyReportReviewSectionUiModel) -> Unit,
    val onSnackbarDismissed: (Int) -> Unit,
)
