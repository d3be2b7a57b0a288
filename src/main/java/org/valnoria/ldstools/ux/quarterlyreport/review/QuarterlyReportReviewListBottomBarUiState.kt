/*
 * State for the review list's bottom bar: an optional status icon and text, plus a submit button.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.runtime.Composable

data class QuarterlyReportReviewListBottomBarUiState(
    val icon: QuarterlyReportBottomBarStatusIcon?,
    val statusText: @Composable () -> String?,
    val buttonText: @Composable (isOnline: Boolean) -> String,
    val enabled: (isOnline: Boolean) -> Boolean,
    val buttonState: QuarterlyReportReviewListUseCase.SubmitButton,
    val onClick: (isOnline: Boolean) -> Unit,
    val onStatusIconClicked: (QuarterlyReportBottomBarStatusIcon) -> Unit,
)
