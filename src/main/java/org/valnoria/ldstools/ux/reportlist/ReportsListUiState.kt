/*
 * Bundles the flows and callbacks that ReportsList reads, so the composable needs no view model
 * and the preview can build it from fixed flows.
 */
package org.valnoria.ldstools.ux.reportlist

import kotlinx.coroutines.flow.StateFlow

data class ReportsListUiState(
    val refreshingFlow: StateFlow<Boolean>,
    val entriesFlow: StateFlow<ReportListViewModel.UiModel>,
    val onRefresh: () -> Unit,
    val onEntryClick: (ReportListViewModel.Entry) -> Unit,
)
