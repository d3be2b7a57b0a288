/*
 * Collects page indices from a flow and reports each one to the detail state.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import kotlinx.coroutines.flow.FlowCollector

private class PageChangedCollector(
    private val detailUiState: QuarterlyReportReviewDetailUiState,
) : FlowCollector<Int> by FlowCollector({ detailUiState.onPageChanged(it) })
