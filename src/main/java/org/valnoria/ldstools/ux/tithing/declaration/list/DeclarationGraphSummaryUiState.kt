package org.valnoria.ldstools.ux.tithing.declaration.list

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

/**
 * The completed date starts out null before its data is available, and the screen has to handle that
 * null state.
 */
data class DeclarationGraphSummaryUiState(
    val summariesFlow: StateFlow<List<DeclarationSummary>>,
    val filterChipsFlow: StateFlow<List<FilterChipState>>,
    val completedDateFlow: StateFlow<String?>,
    val onEntryClicked: (DetailSelection.Graph) -> Unit,
    val bottomSheetFlow: StateFlow<TithingDeclarationBottomSheetUiState?>,
)
