/*
 * Streams one unit's endowment schedule for a chosen date and language into a caller's collector.
 * The date sets a starting minute, the repository flow is wrapped in TempleScheduleMapFlow, and
 * each value is forwarded until that flow ends.
 */
package org.valnoria.ldstools.ux.temple.schedule

import java.time.LocalDate
import java.time.LocalTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.languages.LDSLanguage

internal class EndowmentScheduleForDate(
    private val scheduleUseCase: TempleScheduleUseCase,
    private val unitNumber: Long
) {
    /**
     * Suspends for as long as the wrapped repository flow keeps emitting.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>, pair: Pair<LocalDate, LDSLanguage>) {
        val (date, language) = pair
        // For today, only sessions from the current minute of the day onward
        val startTimeInMinutes = when (date) {
            // Whole minutes elapsed today, truncated: at 14:30:45 the second of day is 52245,
            // which gives minute 870.
            LocalDate.now() -> TimeUnit.SECONDS.toMinutes(LocalTime.now().toSecondOfDay().toLong())
            else -> 0L
        }

        // Hands every mapped item to the caller's collector in order.
        collector.emitAll(
            scheduleUseCase.templeRepository.getTempleEndowmentScheduleFlow(unitNumber, date, startTimeInMinutes, language)
                .run { TempleScheduleMapFlow(this) }
        )
    }
}
