package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import org.valnoria.ldstools.core.finance.tithingdeclaration.DeclarationProgress
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

/**
 * Screen state for the declaration list. Null progress or completion date means the value is not
 * yet known (or the year is not complete). Search text and list entries are separate flows,
 * and the entries are paged.
 */
data class DeclarationListUiState(
    val declared: Boolean,
    val searchTextFlow: StateFlow<String>,
    val onSearchTextChanged: (String) -> Unit,
    val progressFlow: StateFlow<DeclarationProgress?>,
    val listEntriesFlow: Flow<PagingData<TithingDeclarationListEntryUiModel>>,
    val completedFlow: StateFlow<LocalDate?>,
    val pendingDeclarationsFlow: StateFlow<Boolean>,
    val filterChipsFlow: StateFlow<List<FilterChipState>>,
    val bottomSheetFlow: StateFlow<TithingDeclarationBottomSheetUiState?>,
    val onEntryClicked: (TithingDeclarationListEntryUiModel) -> Unit,
)
