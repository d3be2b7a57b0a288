package org.valnoria.ldstools.ux.temple.schedule

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceSchedule

/**
 * Forwards each emitted value, as a schedule list, to the downstream collector.
 */
@Suppress("UNCHECKED_CAST")
internal class ScheduleListCollector<T>(private val collector: FlowCollector<List<TempleOrdinanceSchedule>>) : FlowCollector<T> {
    /**
     * Unchecked cast: a non-list value fails only when the downstream collector reads it.
     */
    override suspend fun emit(value: T) {
        collector.emit((value as List<TempleOrdinanceSchedule>))
    }
}
