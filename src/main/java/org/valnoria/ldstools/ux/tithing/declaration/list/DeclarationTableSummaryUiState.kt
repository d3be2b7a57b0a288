package org.valnoria.ldstools.ux.tithing.declaration.list

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

/**
 * Table view state: one entry per year and the chips that pick the status and member filter.
 * A null bottom sheet value means no sheet is shown.
 */
data class DeclarationTableSummaryUiState(
    val tableEntriesFlow: StateFlow<List<DeclarationTableEntry>>,
    val filterChipsFlow: StateFlow<List<FilterChipState>>,
    val bottomSheetFlow: StateFlow<TithingDeclarationBottomSheetUiState?>,
)
