/*
 * Binds one convert item into a click handler that sends the attended flag and that item to the UI
 * state.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

private fun quarterlyReportSacramentButtonClick(
    uiState: QuarterlyReportReviewDetailUiState,
    convertUiModel: QuarterlyReportConvertUiModel,
    ): (Boolean) -> Unit = { attended ->
    uiState.onSacramentButtonClick(attended, convertUiModel)
}
