/*
 * Holds the graph summary state and table summary state together.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

data class DeclarationSummaryUiState(
    val graphSummaryUiState: DeclarationGraphSummaryUiState,
    val tableSummaryUiState: DeclarationTableSummaryUiState,
)
