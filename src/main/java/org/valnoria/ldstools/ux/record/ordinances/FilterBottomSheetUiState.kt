/*
 * Holds the filter sheet's current filter as a state flow, plus the callbacks for dismissing it
 * and toggling each of its two options.
 */
package org.valnoria.ldstools.ux.record.ordinances

import kotlinx.coroutines.flow.StateFlow

data class FilterBottomSheetUiState(
    val filterFlow: StateFlow<RecordOrdinancesViewModel.Filter>,
    val onDismiss: () -> Unit,
    val onShowProposedClick: () -> Unit,
    val onShowPendingClick: () -> Unit,
)
