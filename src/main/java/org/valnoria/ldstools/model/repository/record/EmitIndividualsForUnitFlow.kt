/*
 * Turns a church unit and display flag into a stream of individual display lists. It chooses one
 * of four DAO queries by unit kind and search text, then applies the flag's transform to each
 * list.
 */
package org.valnoria.ldstools.model.repository.record

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

@OptIn(ExperimentalCoroutinesApi::class)
suspend fun FlowCollector<List<IndividualDisplay>?>.emitIndividualsForUnitFlow(
    it: Pair<ChurchUnit?, Boolean>,
    query: String,
    database: MemberDatabase,
) {
    val (churchUnit, showCurrentMembers) = it

    // A null unit yields a single null emission rather than an empty list.
    val transformFlow = if (churchUnit == null) {
        flowOf(null)
    } else {
        val flow = when {
            // Stake units match individuals by parent unit number and other units by their own
            // number. A blank query skips the text filter.
            churchUnit.isStakeUnit && query.isBlank() -> database.individualDao().findAllDisplayForParentUnitFlow(churchUnit.unitNumber)
            churchUnit.isStakeUnit -> database.individualDao().findAllDisplayForParentUnitAndQueryFlow(
                churchUnit.unitNumber,
                query
            )

            query.isBlank() -> database.individualDao().findAllDisplayForUnitFlow(churchUnit.unitNumber)
            else -> database.individualDao().findAllDisplayForUnitAndQueryFlow(
                churchUnit.unitNumber,
                query
            )
        }
        // mapLatest drops a transform that is still running when the DAO emits a newer list.
        flow.mapLatest(showCurrentMembers.individualDisplayTransform())
    }

    emitAll(transformFlow)
}
