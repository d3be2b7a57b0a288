/*
 * Turns a list of church units into a stream of assigned missionaries for their unit numbers, with
 * each emission paired with whether any of those units has its proxy flag set. The flag is
 * computed once per call, so only the missionary list changes between emissions.
 */
package org.valnoria.ldstools.model.repository.missionary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType

class AssignedMissionariesMissionaryFlatMap(
    private val repository: MissionaryRepository,
) {

    suspend operator fun invoke(flowCollector: FlowCollector<Pair<List<Missionary>, Boolean>>, churchUnitList: List<ChurchUnit>) {
        flowCollector.emitAll(
            with(repository) {
                val unitNumberList = churchUnitList.map { it.unitNumber }
                // any is false for an empty list, so no units yields false here.
                val isProxy = churchUnitList.any { it.proxy }

                // The query filters on the ASSIGNED source type, and mapLatest tags every list it
                // emits with the same fixed flag.
                missionaryDatabaseWrapper
                    .database
                    .missionaryDao()
                    .findMissionariesForUnitsAndTypeOrderByProsAreaFlow(unitNumberList, SourceType.ASSIGNED)
                    .mapLatest { it to isProxy }
            }
        )
    }
}
