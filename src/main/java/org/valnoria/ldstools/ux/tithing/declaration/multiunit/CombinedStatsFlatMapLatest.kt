/*
 * Turns a selected year and member filter into a stream of combined summaries for the given units,
 * emitting into the caller's collector. It runs inside transformLatest, so each new pair cancels
 * the collection started for the previous one.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.ux.tithing.declaration.list.DeclarationSummary

internal class CombinedStatsFlatMapLatest(
    private val useCase: GetCombinedUnitsGraphUiStateUseCase,
    private val units: List<Long>,
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<DeclarationSummary>>,
        pair: Pair<Int?, TithingDeclarationStatType>,
    ) {
        val (year, filter) = pair
        collector.emitAll(
            if (year != null) {
                useCase.tithingDeclarationRepository.getCombinedDeclarationStatsForUnitsFlow(
                    units,
                    year,
                    filter,
                ).mapLatest {
                    SummaryListBuilder(filter, year).build(it)
                }
            } else flowOf<List<DeclarationSummary>>()
        )
    }
}
