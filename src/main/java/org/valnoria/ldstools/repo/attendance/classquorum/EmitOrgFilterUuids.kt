/*
 * Streams the uuids of the unit's class and quorum attendance orgs and reduces each emitted list
 * to its lone uuid. Null is emitted whenever the unit has zero or several such orgs, so a filter
 * is preset only when exactly one org exists.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun FlowCollector<String?>.emitOrgFilterUuids(
    database: MemberDatabase,
    unitNumber: UnitNumber,
) {
    emitAll(database.classQuorumAttendanceOrgDao().findAllOrgUuidsByUnitNumberFlow(unitNumber = unitNumber).mapLatest {
        it.singleUuidOrNull()
    })
}
