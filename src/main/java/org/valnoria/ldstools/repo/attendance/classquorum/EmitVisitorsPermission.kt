/*
 * Reports whether a unit holds the visitors attendance permission, as a flow of nullable unit
 * numbers.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.classquorumattendance.AttendancePermission

/**
 * Emits the unit number while the permission holds and null while it does not, so a non-null value
 * means visitors can be edited for that unit.
 */
internal suspend fun ClassQuorumAttendanceRepository.emitVisitorsPermission(
    collector: FlowCollector<UnitNumber?>,
    unitNumber: UnitNumber,
) {
    // Re-maps on each permission change; true followed by false emits unitNumber, then null.
    collector.emitAll(
        memberDatabaseWrapper.getDatabase<MemberDatabase>().classQuorumAttendancePermissionDao()
            .hasPermissionsForUnitFlow(unitNumber, AttendancePermission.visitors)
            .mapLatest { canEditVisitors -> unitNumber.takeIf { canEditVisitors } }
    )
}
