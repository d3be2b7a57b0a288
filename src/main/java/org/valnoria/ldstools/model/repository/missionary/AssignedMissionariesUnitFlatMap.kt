/*
 * Forwards the member database's stream of parent and child church units for one unit number into
 * the caller's collector, suspending until that stream ends.
 */
package org.valnoria.ldstools.model.repository.missionary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

class AssignedMissionariesUnitFlatMap(
    private val repository: MissionaryRepository,
) {

    suspend operator fun invoke(flowCollector: FlowCollector<List<ChurchUnit>>, unit: Long) {
        // with(repository) is used only to reach memberDatabaseWrapper.
        flowCollector.emitAll(with (repository) {
            memberDatabaseWrapper
                .database
                .churchUnitDao()
                .findAllParentAndChildUnitsForUnitFlow(unit)
        })
    }
}
