/*
 * Turns a list of church units into a stream of serving missionaries for those units, pairing each
 * emitted list with one proxy flag. Collecting is done inside the call, so it returns only once
 * the database flow completes.
 */
package org.valnoria.ldstools.model.repository.missionary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType

internal class ServingMissionariesFlatMapTransform(private val repository: MissionaryRepository) {
    suspend operator fun invoke(flow: FlowCollector<Pair<List<Missionary>, Boolean>>, units: List<ChurchUnit>) {
        // An empty unit list gives no unit numbers and a proxy flag of false.
        val unitNumbers = units.map { it.unitNumber }
        // true when at least one of the units is a proxy unit
        val proxy = units.any { it.proxy }
        repository.missionaryDatabaseWrapper.database.missionaryDao()
            .findMissionariesForUnitsAndTypeOrderByProsAreaFlow(unitNumbers, SourceType.SERVING)
            .mapLatest { it to proxy }
            .also { flow.emitAll(it) }
    }
}
