/*
 * Bundles the finance screen's state flows with its click and refresh callbacks, so they pass to
 * FinanceScreen as one value.
 */
package org.valnoria.ldstools.ux.finance

import kotlinx.coroutines.flow.StateFlow

data class FinanceUiState(
    val maintenanceModeFlow: StateFlow<Boolean?>,
    val refreshingFlow: StateFlow<Boolean>,
    val entriesFlow: StateFlow<List<FinanceViewModel.UiModel>>,
    val onEntryClick: (FinanceViewModel.UiModel.ListEntry) -> Unit,
    val onRefresh: () -> Unit,
)
