/*
 * Turns a year, stat type and unit triple into a stream of summary bars for the enclosing
 * transformLatest. With both year and unit present, it collects the repository's stats flow and
 * maps each stats value to one DeclarationSummary per TithingDeclarationSummaryType entry, in enum
 * order; otherwise it emits a single empty list.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.finance.tithingdeclaration.DeclarationProgress
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

internal class SummaryFlatMapLatest(
    private val useCase: GetDeclarationGraphSummaryUiStateUseCase,
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<DeclarationSummary>>,
        triple: Triple<Int?, TithingDeclarationStatType, ChurchUnit?>,
    ) {
        // The type is passed through to the stats query unchanged; only year and unit
        // short-circuit to an empty list.
        val (year, type, churchUnit) = triple
        collector.emitAll(
            flow = when (year) {
                null -> flowOf(emptyList())
                else -> when (churchUnit) {
                    null -> flowOf(emptyList())
                    else -> useCase.tithingDeclarationRepository.getDeclarationStatsFlow(UnitNumber(churchUnit.unitNumber), year, type)
                        .mapLatest { stats ->
                            TithingDeclarationSummaryType.entries.map { summary ->
                                val number = when (summary) {
                                    // Each summary type takes its own count, and
                                    // DECLARED_BY_BISHOP reads leaderDeclared. The when has no
                                    // else, so adding an enum entry fails to compile until it gets
                                    // a branch here.
                                    TithingDeclarationSummaryType.FULL -> stats.full
                                    TithingDeclarationSummaryType.PART -> stats.part
                                    TithingDeclarationSummaryType.NON -> stats.non
                                    TithingDeclarationSummaryType.DECLARED_BY_BISHOP -> stats.leaderDeclared
                                }
                                // Every bar passes stats.potential as the first progress argument
                                // and its own count as the second, so potential 120 with full 80
                                // gives DeclarationProgress(120, 80). The selection carries the
                                // same count, type, year and unit.
                                DeclarationSummary(
                                    progress = DeclarationProgress(stats.potential, number),
                                    details = DetailSelection.Graph(summary, type, year, UnitNumber(churchUnit.unitNumber), number)
                                )
                            }
                        }
                }
            }
        )
    }
}
