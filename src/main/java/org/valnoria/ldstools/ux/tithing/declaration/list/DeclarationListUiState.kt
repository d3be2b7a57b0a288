package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.paging.PagingData
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.finance.tithingdeclaration.DeclarationProgress
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType

/**
 * Screen state for the declaration list. Nullable counts in the flows mean the value is not yet
 * known, so the UI can tell loading from zero. Search text and list entries are separate flows,
 * and the entries are paged.
 */
data class DeclarationListUiState(
    val declared: Boolean,
    val searchTextFlow: StateFlow<String>,
    val onSearchTextChanged: (String) -> Unit,
    val progressFlow: StateFlow<DeclarationProgress?>,
    val listEntriesFlow: Flow<PagingData<TithingDeclarationListEntryUiModel>>,
    val completedFlow: StateFlow<Int?>,
    val pendingDeclarationsFlow: StateFlow<Int?>,
    val filterChipsFlow: StateFlow<ImmutableMap<TithingDeclarationStatType, Int?>>,
    val bottomSheetFlow: StateFlow<PersonSummaryFilterUiModel?>,
    val onEntryClicked: (TithingDeclarationListEntryUiModel) -> Unit,
)
