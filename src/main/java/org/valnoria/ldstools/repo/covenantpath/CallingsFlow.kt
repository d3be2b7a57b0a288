/*
 * Builds a live flow of a member's callings by merging their unit positions from the member
 * database with any serving mission record from the missionary database. It then re-emits that
 * flow into the caller's collector.
 */
package org.valnoria.ldstools.repo.covenantpath

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.covenantpath.record.MemberInfo
import org.valnoria.ldstools.database.missionary.MissionaryDatabase
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType
import org.valnoria.ldstools.database.missionary.entities.missionary.toMemberPosition

private suspend fun FlowCollector<List<*>?>.emitCallings(
    info: MemberInfo?,
    database: MemberDatabase,
    repository: CovenantPathRepository,
) {
    // A null member yields a single empty list, so collectors still get one emission rather than
    // none.
    val callingsFlow = if (info == null) {
        flowOf(listOf())
    } else {
        val uuid = info.uuid
        val callingsFlow = database.positionDao().findMemberPositionsForIndividualUuidAllUnitsFlow(uuid)
        val missionCallingFlow = repository.missionaryDatabaseWrapper
            .getDatabase<MissionaryDatabase>()
            .missionaryDao()
            .findByUuidAndTypeFlow(uuid, SourceType.SERVING)
        // Appends the member's serving mission calling, if any, to the unit callings
        combine(callingsFlow, missionCallingFlow) { callings, missionCalling ->
            if (missionCalling != null) {
                callings + missionCalling.toMemberPosition(repository.application)
            } else {
                callings
            }
        }
    }
    // emitAll keeps this call suspended for as long as the chosen flow keeps emitting.
    emitAll(callingsFlow)
}
