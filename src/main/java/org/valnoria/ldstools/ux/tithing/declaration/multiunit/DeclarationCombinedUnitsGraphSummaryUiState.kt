package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds live flows rather than values, so the UI observes updates; a null bottom sheet value means
 * no sheet is shown.
 */
data class DeclarationCombinedUnitsGraphSummaryUiState(
    val summariesFlow: StateFlow<List<UnitTotals>>,
    val filterChipsFlow: StateFlow<ImmutableList<FilterTag>>,
    val bottomSheetFlow: StateFlow<DeclarationCombinedUnitsGraphSummaryBottomSheet?>,
)
