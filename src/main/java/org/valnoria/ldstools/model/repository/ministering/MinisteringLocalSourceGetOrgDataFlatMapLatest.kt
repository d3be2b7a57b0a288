/*
 * Streams ministering org data for a unit into a caller's collector, re-running the unit query
 * through a table-change flow. A null unit yields no values.
 */
package org.valnoria.ldstools.model.repository.ministering

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import org.dbtools.android.room.RoomFlow
import org.dbtools.android.room.tableChangeReferences
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.ministering.MinisteringOrgData

internal suspend fun MinisteringLocalSource.getOrgDataFlatMapLatest(
    collector: FlowCollector<MinisteringOrgData>,
    unit: ChurchUnit?,
    database: MemberDatabase,
    type: MinisteringType,
) {
    // Reloads the org data whenever one of the ministering tables changes
    val flow: Flow<MinisteringOrgData> = when (unit) {
        // With no unit, the collector receives nothing and this function returns at once.
        null -> emptyFlow()
        else -> RoomFlow.toFlow(
            listOf(database.tableChangeReferences(*MinisteringLocalSource.MINISTERING_TABLES)),
            true,
        ) {
            // Each table change reruns this query, which picks the stake or ward loader for the
            // unit.
            getOrgDataForUnit(unit, database, type)
        }
    }

    // Suspends until the chosen flow completes, forwarding every value it emits to the collector.
    collector.emitAll(flow)
}
