package org.valnoria.ldstools.ux.tithing.declaration.list

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

/**
 * Combines the graph and table summaries into one DeclarationSummaryUiState, so both views read
 * the same unit flow and year filter.
 */
class GetDeclarationSummaryUiStateUseCase @Inject constructor(
    private val getDeclarationGraphSummaryUiState: GetDeclarationGraphSummaryUiStateUseCase,
    private val getDeclarationTableSummaryUiState: GetDeclarationTableSummaryUiStateUseCase,
) {

    operator fun invoke(
        invokeScope: CoroutineScope,
        currentUnitFlow: StateFlow<ChurchUnit?>,
        yearFilterParameters: YearFilterParameters,
        onGraphSelection: (DetailSelection.Graph) -> Unit,
    ): DeclarationSummaryUiState {
        val graphUiState = getDeclarationGraphSummaryUiState(
            invokeScope,
            currentUnitFlow,
            yearFilterParameters,
            onGraphSelection,
        )
        // The table state takes no selection callback, so only the graph summary can open a detail.
        val tableUiState = getDeclarationTableSummaryUiState(
            invokeScope,
            currentUnitFlow,
            yearFilterParameters,
        )
        return DeclarationSummaryUiState(
            graphUiState,
            tableUiState,
        )
    }
}
