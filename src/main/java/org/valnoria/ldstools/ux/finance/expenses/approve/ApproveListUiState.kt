/*
 * Groups the expense approval screen's state into one object: read-only flows of search text,
 * filter chips, the filter flag and list rows, plus callbacks for user actions.
 */
package org.valnoria.ldstools.ux.finance.expenses.approve

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

/**
 * Every field is supplied by ApproveListViewModel, so the screen only collects these flows and
 * invokes the lambdas.
 */
data class ApproveListUiState(
    val searchTextFlow: StateFlow<String>,
    val onSearchTextChanged: (String) -> Unit,
    val chipsFlow: StateFlow<List<FilterChipState>>,
    val myExpensesEnabledFlow: StateFlow<Boolean>,
    val expensesFlow: StateFlow<List<ApproveListViewModel.UiModel>>,
    val onExpenseClick: (ApproveListViewModel.UiModel) -> Unit,
    val onFilterClick: () -> Unit,
)
