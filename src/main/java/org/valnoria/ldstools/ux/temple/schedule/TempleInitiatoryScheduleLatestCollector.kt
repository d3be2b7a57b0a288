/*
 * Streams one unit's initiatory schedule for a date into a flow collector, forwarding each list
 * the repository emits.
 */
package org.valnoria.ldstools.ux.temple.schedule

import java.time.LocalDate
import java.time.LocalTime
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceSchedule

class TempleInitiatoryScheduleLatestCollector(
    private val useCase: TempleScheduleUseCase,
    private val unitNumber: Long,
) {
    suspend operator fun invoke(collector: FlowCollector<List<TempleOrdinanceSchedule>>, date: LocalDate) {
        // Today uses the minutes since local midnight, e.g. 09:05:59 gives 545 (32759 s / 60,
        // truncated); any other date, past or future, passes 0.
        val minutesPastMidnight = if (date == LocalDate.now()) TimeUnit.SECONDS.toMinutes(LocalTime.now().toSecondOfDay().toLong()) else 0L
        collector.emitAll(useCase.templeRepository.getTempleInitiatoryScheduleFlow(unitNumber, date, minutesPastMidnight))
    }
}
