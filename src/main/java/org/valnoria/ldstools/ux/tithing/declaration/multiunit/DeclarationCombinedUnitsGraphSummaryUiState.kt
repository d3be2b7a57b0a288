/*
 * Bundles three read-only state flows for one combined-units graph summary: the declaration
 * summaries, the filter chip states and an optional bottom sheet state.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ux.tithing.declaration.list.DeclarationSummary
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationBottomSheetUiState

/**
 * bottomSheetFlow may emit null, so collectors must handle a missing sheet state.
 */
data class DeclarationCombinedUnitsGraphSummaryUiState(
    val summariesFlow: StateFlow<List<DeclarationSummary>>,
    val filterChipsFlow: StateFlow<List<FilterChipState>>,
    val bottomSheetFlow: StateFlow<TithingDeclarationBottomSheetUiState?>,
)
