/*
 * Emits into the caller's collector the Boolean stream from the church unit DAO's
 * areAnyUnitsProxyFlow query for the given unit numbers.
 */
package org.valnoria.ldstools.model.repository.missionary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class AssignedMissionariesForProsAreaIdFlatMap(
    private val repository: MissionaryRepository,
) {

    suspend operator fun invoke(flowCollector: FlowCollector<Boolean>, prosAreaUnitNumberList: List<Long>) {
        // An empty list short-circuits to a single false, so the DAO query never runs without unit
        // numbers.
        flowCollector.emitAll(
            if (prosAreaUnitNumberList.isEmpty())
                flowOf(false)
            else
                repository.memberDatabaseWrapper.database
                    .churchUnitDao()
                    .areAnyUnitsProxyFlow(prosAreaUnitNumberList)
        )
    }
}
