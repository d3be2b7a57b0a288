/*
 * An extension-style invoke that forwards the repository's combined stats for one stat type, over
 * the held units and years, into the receiving collector.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.database.finance.tithingdeclaration.DeclarationStats

// Emits the combined declaration stats of all units for the selected stat type
class CombinedStatsFlatMapLatest<U, Y>(
    private val useCase: GetMultiUnitTableSummaryUiStateUseCase,
    private val units: List<U>,
    private val availableYears: List<Y>
) {
    suspend operator fun FlowCollector<List<DeclarationStats>>.invoke(type: TithingDeclarationStatType) {
        val latest = useCase.tithingDeclarationRepository.getCombinedDeclarationStatsForYearsFlow(
            units,
            availableYears,
            type,
        )
        // This suspends for as long as the repository flow emits, so under flatMapLatest a new
        // type cancels this call.
        emitAll(latest)
    }
}
