package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ux.tithing.declaration.list.DeclarationTableSummaryUiState

/**
 * A null hasDataFlow value means data availability is still unknown; parentUnitName is nullable,
 * so the UI must handle a missing name.
 */
data class DeclarationMultiUnitSummaryUiState(
    val parentUnitName: String?,
    val summaryUiState: DeclarationCombinedUnitsGraphSummaryUiState,
    val tableUiState: DeclarationTableSummaryUiState,
    val hasDataFlow: StateFlow<Boolean?>,
)
