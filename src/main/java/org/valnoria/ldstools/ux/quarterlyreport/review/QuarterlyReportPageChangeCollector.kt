/*
 * Forwards page changes to the UI state, but drops every page that arrives while pagerLoaded is
 * still false.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private fun quarterlyReportPageChangeCollector(
    uiState: QuarterlyReportReviewDetailUiState,
    pagerLoaded: MutableState<Boolean>,
    ): FlowCollector<Int> = FlowCollector { page ->
    if (pagerLoaded.value) {
        uiState.onPageChanged(page)
    }
}
