/*
 * Wraps a source of schedule lists so that collecting it collects the source, passing each list
 * through a ScheduleListCollector that casts it and forwards it downstream.
 */
package org.valnoria.ldstools.ux.temple.schedule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceSchedule

internal class ScheduleListFlow(private val source: Flow<List<TempleOrdinanceSchedule>>) : Flow<List<TempleOrdinanceSchedule>> {
    override suspend fun collect(collector: FlowCollector<List<TempleOrdinanceSchedule>>) {
        source.collect(ScheduleListCollector(collector))
    }
}
