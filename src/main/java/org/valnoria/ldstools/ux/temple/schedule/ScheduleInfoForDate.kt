/*
 * Streams one unit's schedule information for a single date into the given collector, forwarding
 * each repository value and suspending until that flow completes.
 */
package org.valnoria.ldstools.ux.temple.schedule

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ScheduleInfoForDate(
    private val scheduleUseCase: TempleScheduleUseCase,
    private val unitNumber: Long
) {

    suspend operator fun invoke(collector: FlowCollector<Any>, date: LocalDate) {
        collector.emitAll(
            scheduleUseCase.templeRepository.getScheduleInfo(unitNumber, date)
        )
    }
}
