/*
 * Shows a Material 3 search bar for action messages. The query comes from the search text flow of
 * the UI state, and the expanded flag is kept locally in saved instance state. While the bar is
 * expanded, its body shows the search history when the history flow holds a non-null list, and
 * otherwise shows the search results list. Each way of closing the search clears the query by
 * sending an empty string to onSearchTextChanged.
 */
package org.valnoria.ldstools.feature.actionmessage.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

@Composable
fun ActionsMessagesSearchBarView(
    uiState: ActionsMessagesSearchUiState,
    selectedItemFlow: StateFlow<ActionMessageListItemUiModel?>,
    showSelection: Boolean,
    modifier: Modifier,
) {
    // The dialog and bottom-sheet flows are handed off here, at the top level, so they are
    // composed outside the SearchBar content lambda and do not depend on whether the bar is
    // expanded.
    HandleDialogUiState(uiState.dialogFlow)
    HandleBottomSheet(uiState.bottomSheetFlow)

    val searchText by uiState.searchTextFlow.collectAsStateWithLifecycle()

    // rememberSaveable keeps the expanded flag across configuration changes. The query itself
    // lives in searchTextFlow, so collapsing the bar has to clear that text explicitly to keep the
    // two in step.
    var expanded by rememberSaveable { mutableStateOf(false) }
    SearchBar(
        modifier = modifier,
        inputField = {
            SearchBarDefaults.InputField(
                query = searchText,
                onQueryChange = uiState.onSearchTextChanged,
                onSearch = uiState.onSearch,
                expanded = expanded,
                onExpandedChange = { expanded = it },
                enabled = true,
                placeholder = { Text(stringResource(R.string.search)) },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null
                    )
                },
                trailingIcon = if (expanded) {
                    {
                        // The close icon exists only while the bar is expanded. If the query is
                        // "abc", a tap on it sends "" to onSearchTextChanged and sets expanded to
                        // false directly, without going through onExpandedChange.
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            modifier = Modifier.clickable {
                                uiState.onSearchTextChanged("")
                                expanded = false
                            }
                        )
                    }
                } else null
            )
        },
        expanded = expanded,
        onExpandedChange = {
            expanded = it
            // collapsing the search bar also clears the query
            if (!it) uiState.onSearchTextChanged("")
        }
    ) {
        // This flow is collected inside the content lambda. A null value switches the body to the
        // results list, but an empty list still picks the history branch and shows an empty
        // column.
        val searchHistory = uiState.searchHistoryFlow.collectAsStateWithLifecycle().value
        if (searchHistory != null) {
            SearchHistory(
                list = searchHistory,
                onClick = uiState.onSearchHistoryClick,
                onRemove = uiState.onSearchHistoryRemove,
                modifier = Modifier.fillMaxSize()
            )
        } else {
            // onSelect discards both of its arguments and the trailing lambda is empty, so in this
            // view only uiState.onClick reacts to a tapped result.
            ActionMessagesListUi(
                searchResultsFlow = uiState.searchResultsFlow,
                filtersFlow = uiState.filtersFlow,
                selectedItemFlow = selectedItemFlow,
                showSelection = showSelection,
                onClick = uiState.onClick,
                onSelect = { _, _ -> },
                modifier = Modifier.fillMaxSize(),
                false,
            ) {}
        }
    }
}

/**
 * Each row handles two taps: a tap on the row passes its model to onClick, and a tap on the delete
 * icon passes the same model to onRemove, because the icon has its own clickable.
 */
@Composable
fun SearchHistory(
    list: List<SearchHistoryUiModel>,
    onClick: (SearchHistoryUiModel) -> Unit,
    onRemove: (SearchHistoryUiModel) -> Unit,
    modifier: Modifier
) {
    LazyColumn(modifier = modifier) {

        // Rows are emitted in list order with no key, so each row is identified by its index.
        items(list) { searchHistoryUiModel ->
            ListItem(
                headlineContent = { Text(searchHistoryUiModel.searchText) },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(searchHistoryUiModel) },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null
                    )
                },
                trailingContent = {
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = null,
                        modifier = Modifier.clickable { onRemove(searchHistoryUiModel) }
                    )
                },
                colors = ListItemDefaults.transparentContainerColors(),
            )
        }

    }
}
