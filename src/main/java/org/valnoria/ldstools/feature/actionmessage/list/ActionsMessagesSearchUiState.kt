package org.valnoria.ldstools.feature.actionmessage.list

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Flows carry the search bar's parts, collected separately; a null history means results are shown
 * instead. Callbacks carry typed inputs.
 */
data class ActionsMessagesSearchUiState(
    val searchTextFlow: StateFlow<String>,
    val searchResultsFlow: StateFlow<List<ActionMessageListItemUiModel>>,
    val searchHistoryFlow: StateFlow<List<SearchHistoryUiModel>?>,
    val filtersFlow: StateFlow<List<FilterChipState>>,
    val bottomSheetFlow: StateFlow<FilterBottomSheetUiState?>,
    val dialogFlow: StateFlow<DialogUiState<*>?>,

    val onSearchTextChanged: (String) -> Unit,
    val onClear: () -> Unit,
    val onSearch: (String) -> Unit,
    val onSearchHistoryClick: (SearchHistoryUiModel) -> Unit,
    val onSearchHistoryRemove: (SearchHistoryUiModel) -> Unit,
    val onClick: (ActionMessageListItemUiModel) -> Unit,
    val onSearchClick: () -> Unit,
)
