/*
 * Bundles what the participant selection screen reads and calls: the current search text, the
 * stream of paged payee entries, the filter chip states, and the handlers for search text changes
 * and payee taps.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.select

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

data class SelectParticipantUiState(
    val searchTextFlow: StateFlow<String>,
    val payeesFlow: Flow<PagingData<SelectParticipantViewModel.UiModel>>,
    val chipsFlow: StateFlow<List<FilterChipState>>,
    val onSearchTextChanged: (String) -> Unit,
    val onPayeeClicked: (SelectParticipantViewModel.UiModel.Participant) -> Unit,
)
