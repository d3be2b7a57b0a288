/*
 * For each list of org UUIDs in the member's unit, emits that UUID when the list has exactly one
 * entry and null when it is empty or has several.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.database.member.MemberDatabase

private suspend fun FlowCollector<Any?>.emitOrgFilterType(
    database: MemberDatabase,
    memberUnitNumber: Long,
) {
    database.classQuorumAttendanceOrgDao()
        .findAllOrgUuidsByUnitNumberFlow(memberUnitNumber)
        .mapLatest { orgUuids -> if (orgUuids.size == 1) orgUuids.first() else null }
        .also { emitAll(it) }
}
