/*
 * Combines the detail and individual UI states with a callback that receives an Int page value,
 * for a paged view.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

data class QuarterlyReportEntryDetailWithIndividualUiState(
    val quarterlyReportEntryDetailUiState: QuarterlyReportEntryDetailUiState,
    val quarterlyReportIndividualUiState: QuarterlyReportIndividualUiState,
    val onPageChanged: (Int) -> Unit,
) {
    companion object {
        /**
         * Fixed page positions: the detail screen is first and the individual screen is second.
         */
        const val DETAIL_SCREEN_INDEX = 0
        const val INDIVIDUAL_SCREEN_INDEX = 1
    }
}
