/*
 * Forwards the repository's flow that reports whether a schedule exists for one unit and date,
 * emitting each Boolean it produces into the given collector.
 */
package org.valnoria.ldstools.ux.temple.schedule

import java.time.LocalDate

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class TempleHasScheduleForDateLatestCollector(
    private val useCase: TempleScheduleUseCase,
    private val unitNumber: Long,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, date: LocalDate) {
        collector.emitAll(useCase.templeRepository.hasScheduleForDateFlow(unitNumber, date))
    }
}
