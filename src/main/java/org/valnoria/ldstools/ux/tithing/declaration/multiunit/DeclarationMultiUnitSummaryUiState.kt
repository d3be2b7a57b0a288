package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ux.tithing.declaration.list.DeclarationTableSummaryUiState

/**
 * hasDataFlow is false until the summaries or the table have rows; parentUnitName is nullable,
 * so the UI must handle a missing name.
 */
data class DeclarationMultiUnitSummaryUiState(
    val parentUnitName: String?,
    val summaryUiState: DeclarationCombinedUnitsGraphSummaryUiState,
    val tableUiState: DeclarationTableSummaryUiState,
    val hasDataFlow: StateFlow<Boolean>,
)
