/*
 * Forwards every emission of the DAO's editable org uuid flow for the given unit into this
 * collector, suspending until that flow completes.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.MemberDatabase

private suspend fun FlowCollector<Any?>.emitEditableOrgUuids(
    database: MemberDatabase,
    unitNumber: UnitNumber,
) {
    emitAll(database.classQuorumAttendanceOrgDao().findAllEditableOrgUuidsFlow(unitNumber = unitNumber))
}
