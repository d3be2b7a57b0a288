/*
 * Streams a unit's individuals, each wrapped with the photo setting and optionally filtered by a
 * query. A null unit gives a single null; otherwise one of four DAO flows is chosen by stake-unit
 * status and query blankness, and each list it emits is mapped.
 */
package org.valnoria.ldstools.model.repository.record

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun FlowCollector<List<DisplayIndividualPhoto>?>.emitIndividualsForUnit(
    pair: Pair<ChurchUnit?, Boolean>,
    query: String,
    memberDatabase: MemberDatabase,
) {
    val (unit, photosEnabled) = pair
    val flow = if (unit == null) {
        flowOf(null)
    } else {
        when {
            // Stake units are looked up by parent unit number, other units by their own.
            unit.isStakeUnit && query.isBlank() -> memberDatabase
                .individualDao()
                .findAllDisplayForParentUnitFlow(unit.unitNumber)

            // A query of "smi" is passed as "%smi%".
            unit.isStakeUnit -> memberDatabase
                .individualDao()
                .findAllDisplayForParentUnitAndQueryFlow(unit.unitNumber, "%$query%")

            query.isBlank() -> memberDatabase
                .individualDao()
                .findAllDisplayForUnitFlow(unit.unitNumber)

            else -> memberDatabase
                .individualDao()
                .findAllDisplayForUnitAndQueryFlow(unit.unitNumber, "%$query%")
        }.mapLatest { list -> list.map { DisplayIndividualPhoto(it, photosEnabled) } }
    }
    emitAll(flow)
}
