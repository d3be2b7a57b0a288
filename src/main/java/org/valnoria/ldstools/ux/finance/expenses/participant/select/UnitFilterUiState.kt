/*
 * Holds a StateFlow of selectable filters, plus callbacks for a filter click and for dismissing
 * the bottom sheet.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.select

import kotlinx.coroutines.flow.StateFlow

data class UnitFilterUiState(
    val unitsFlow: StateFlow<List<SelectParticipantViewModel.SelectableFilter>>,
    val onFilterClicked: (filter: SelectParticipantViewModel.SelectableFilter) -> Unit,
    val onBottomSheetDismissed: () -> Unit,
)
