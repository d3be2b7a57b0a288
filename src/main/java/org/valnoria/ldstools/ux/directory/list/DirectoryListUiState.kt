/*
 * Groups what the directory list screen observes and invokes into one value: StateFlows for search
 * text, chips, empty-screen mode, menu items and an optional dialog, a paging flow of items, three
 * bottom-sheet states, and two callbacks back into the logic.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * directoryItemsFlow is a plain Flow, so unlike the other flows it has no current value to read.
 */
data class DirectoryListUiState(
    val searchTextFlow: StateFlow<String>,
    val chipsFlow: StateFlow<List<FilterChipState>>,
    val directoryItemsFlow: Flow<PagingData<DirectoryUiModel>>,
    val emptyScreenModeFlow: StateFlow<EmptyScreenMode>,
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    val dialogFlow: StateFlow<DialogUiState<*>?>,
    val userGuideUiModel: UserGuideUiModel,
    val directorySortBottomSheetUiState: DirectorySortBottomSheetUiState,
    val directoryFilterBottomSheetUiState: DirectoryFilterBottomSheetUiState,
    val displayOptionsBottomSheetUiState: DisplayOptionsBottomSheetUiState,
    val onSearchTextChanged: (String) -> Unit,
    val onPersonClick: (DirectoryUiModel.Person) -> Unit,
)
