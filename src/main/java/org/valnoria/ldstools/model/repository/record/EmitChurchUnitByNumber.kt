/*
 * Forwards the church unit for a unit number, as the DAO's flow reports it, into the calling flow
 * collector, null results included.
 */
package org.valnoria.ldstools.model.repository.record

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

internal suspend fun FlowCollector<ChurchUnit?>.emitChurchUnitByNumber(
    database: MemberDatabase,
    unitNumber: Long,
) = emitAll(
    database.churchUnitDao().findByUnitNumberFlow(unitNumber)
)
