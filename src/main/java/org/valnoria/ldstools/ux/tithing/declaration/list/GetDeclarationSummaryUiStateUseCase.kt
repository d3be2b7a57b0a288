package org.valnoria.ldstools.ux.tithing.declaration.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Combines the graph and table summaries into one DeclarationSummaryUiState, so both views read
 * the same member name flow and year filter.
 */
class GetDeclarationSummaryUiStateUseCase(
    private val getDeclarationGraphSummaryUiState: GetDeclarationGraphSummaryUiStateUseCase,
    private val getDeclarationTableSummaryUiState: GetDeclarationTableSummaryUiStateUseCase,
) {

    operator fun invoke(
        invokeScope: CoroutineScope,
        memberNameFlow: StateFlow<String?>,
        yearFilterParameters: YearFilterParameters,
        navigator: TithingDeclarationNavigator,
    ): DeclarationSummaryUiState {
        val graphUiState = getDeclarationGraphSummaryUiState(
            invokeScope,
            memberNameFlow,
            yearFilterParameters,
            navigator,
        )
        // The table state takes no navigator, so only the graph summary can trigger navigation.
        val tableUiState = getDeclarationTableSummaryUiState(
            invokeScope,
            memberNameFlow,
            yearFilterParameters,
        )
        return DeclarationSummaryUiState(
            graphUiState,
            tableUiState,
        )
    }
}
