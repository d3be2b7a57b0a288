/*
 * Builds the UI state for a summary spanning several units. It creates a graph state and a table
 * state over the same units and years, both bound to the caller's coroutine scope, then derives
 * one flag telling whether either holds any entries.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import org.valnoria.mobile.ext.stateInDefault

class GetMultiUnitSummaryUiStateUseCase @Inject constructor(
    private val getDeclarationCombinedUnitsGraphUiStateUseCase: GetCombinedUnitsGraphUiStateUseCase,
    private val getMultiUnitTableSummaryUiStateUseCase: GetMultiUnitTableSummaryUiStateUseCase,
) {
    /**
     * Each call creates new child states whose flows run in the given scope, so callers should
     * call it once per screen rather than on every recomposition.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        parentUnitName: String?,
        units: List<Long>,
        availableYears: List<Int>,
    ): DeclarationMultiUnitSummaryUiState {
        val combinedUnitsSummaryUiState = getDeclarationCombinedUnitsGraphUiStateUseCase(
            coroutineScope = coroutineScope,
            units = units,
            availableYears = availableYears,
        )

        val multiUnitSummaryUiState = getMultiUnitTableSummaryUiStateUseCase(
            coroutineScope = coroutineScope,
            units = units,
            availableYears = availableYears,
        )

        // combine emits only after both flows have each emitted once; after that, it yields true
        // whenever the table or the graph list is non-empty.
        val hasContentFlow = combine(
            multiUnitSummaryUiState.tableEntriesFlow,
            combinedUnitsSummaryUiState.summariesFlow,
        ) { multiUnitSummaryList,
            combinedUnitsSummaryList,
            ->
            multiUnitSummaryList.isNotEmpty() || combinedUnitsSummaryList.isNotEmpty()
        }.stateInDefault(coroutineScope, false)

        // parentUnitName passes through unchanged and may be null.
        return DeclarationMultiUnitSummaryUiState(
            parentUnitName = parentUnitName,
            summaryUiState = combinedUnitsSummaryUiState,
            tableUiState = multiUnitSummaryUiState,
            hasDataFlow = hasContentFlow,
        )
    }
}
