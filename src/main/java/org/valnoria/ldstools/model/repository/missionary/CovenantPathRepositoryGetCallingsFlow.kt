/*
 * Emits one member's callings as a live list: their positions from every unit, plus one position
 * built from their serving missionary entry when one exists. The two database flows are combined,
 * so a change in either re-emits the merged list.
 */
package org.valnoria.ldstools.model.repository.missionary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.covenantpath.record.MemberInfo
import org.valnoria.ldstools.database.member.entities.position.MemberPosition
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType

/**
 * emitAll suspends for as long as the combined flow runs; with null info it emits one empty list
 * and returns.
 */
internal suspend fun FlowCollector<List<MemberPosition>>.emitCallings(
    info: MemberInfo?,
    database: MemberDatabase,
    repository: CovenantPathRepository,
) = emitAll(
    info?.let { (id) ->
        combine(
            database.positionDao().findMemberPositionsForIndividualUuidAllUnitsFlow(id),
            repository.missionaryDatabaseWrapper.database.missionaryDao().findByUuidAndTypeFlow(id, SourceType.SERVING)
        ) { positions, missionary ->
            combineCallings(repository, positions, missionary)
        }
    } ?: flowOf(emptyList())
)
