package org.valnoria.ldstools.feature.actionmessage.list

import kotlinx.coroutines.flow.StateFlow

/**
 * Flows are star-projected, so collectors get no element type and must cast; callbacks carry typed
 * inputs, and onSearch accepts null as well as a query string.
 */
data class ActionsMessagesSearchUiState(
    val searchTextFlow: StateFlow<*>,
    val searchResultsFlow: StateFlow<*>,
    val searchHistoryFlow: StateFlow<*>,
    val filtersFlow: StateFlow<*>,
    val bottomSheetFlow: StateFlow<*>,
    val dialogFlow: StateFlow<*>,

    val onSearchTextChanged: (String) -> Unit,
    val onClear: () -> Unit,
    val onSearch: (String?) -> Unit,
    val onSearchHistoryClick: (String) -> Unit,
    val onSearchHistoryRemove: (SearchHistory) -> Unit,
    val onClick: (ActionOrMessage) -> Unit,
    val onSearchClick: () -> Unit,
)
