package org.valnoria.ldstools.ux.tithing.declaration.list

import kotlinx.coroutines.flow.StateFlow

/**
 * Each flow starts out null before its data is available, and the screen has to handle that null
 * state.
 */
data class DeclarationGraphSummaryUiState(
    val summariesFlow: StateFlow<DeclarationGraphSummaryEntryList?>,
    val filterChipsFlow: StateFlow<DeclarationGraphSummaryFilterChips?>,
    val completedDateFlow: StateFlow<String?>,
    val onEntryClicked: (DeclarationGraphSummaryEntry) -> Unit,
    val bottomSheetFlow: StateFlow<TithingDeclarationSummaryViewModel.SheetValue?>,
)
