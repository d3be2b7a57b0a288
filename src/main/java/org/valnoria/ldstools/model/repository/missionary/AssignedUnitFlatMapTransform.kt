/*
 * Streams the church units the database reports for one unit number into the caller's collector.
 */
package org.valnoria.ldstools.model.repository.missionary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

internal class AssignedUnitFlatMapTransform(private val repository: MissionaryRepository) {
    suspend operator fun invoke(flow: FlowCollector<List<ChurchUnit>>, unitNumber: Long) {
        // emitAll keeps this call suspended until the database flow completes.
        repository.memberDatabaseWrapper.database.churchUnitDao()
            .findSelfAndChildUnitsForUnitFlow(unitNumber)
            .also { flow.emitAll(it) }
    }
}
