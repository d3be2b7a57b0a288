/*
 * Dialog states for the review screen; the one variant carries a no-show-again choice and its
 * dismiss callback.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

sealed interface QuarterlyReportReviewDialogUiState {

    class NoNetworkDetectedUiState(
        val noShowAgain: Boolean,
        val onDismiss: (noShowAgain: Boolean) -> Unit,
    ) : QuarterlyReportReviewDialogUiState
}
