/*
 * Turns a year and unit pair into a stream of formatted completed-date text for the enclosing
 * transformLatest, emitting a single null whenever either the year or the unit is missing.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

internal class CompletedDateFlatMapLatest(
    private val useCase: GetDeclarationGraphSummaryUiStateUseCase,
) {
    suspend operator fun invoke(
        collector: FlowCollector<String?>,
        pair: Pair<Int?, ChurchUnit?>,
    ) {
        val (year, churchUnit) = pair
        // emitAll suspends until the inner flow ends; under transformLatest a newer pair cancels
        // it, so only the latest year and unit stay collected.
        collector.emitAll(
            flow = when (year) {
                null -> flowOf(null)
                else -> when (churchUnit) {
                    null -> flowOf(null)
                    else -> useCase.tithingDeclarationRepository.getCompletedPartialDateFlow(year, UnitNumber(churchUnit.unitNumber))
                        .mapLatest { partialDate -> useCase.dateUtil.formatDayEventDate(partialDate) }
                }
            }
        )
    }
}
