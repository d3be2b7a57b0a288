/*
 * Forwards every value that the church unit DAO's flow emits for the given unit number into the
 * calling flow collector.
 */
package org.valnoria.ldstools.model.repository.record

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

suspend fun FlowCollector<ChurchUnit?>.emitChurchUnitFlow(
    it: Long,
    database: MemberDatabase,
) {
    emitAll(database.churchUnitDao().findByUnitNumberFlow(it))
}
