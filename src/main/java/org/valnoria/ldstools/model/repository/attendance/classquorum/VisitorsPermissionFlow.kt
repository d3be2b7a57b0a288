/*
 * Tracks whether the member's unit holds the visitors attendance permission. It emits the unit
 * number while the permission is held and null while it is not.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.database.member.entities.classquorumattendance.AttendancePermission

private suspend fun FlowCollector<Any?>.emitVisitorsPermissions(
    repository: ClassQuorumAttendanceRepository,
    memberUnitNumber: Long,
) {
    repository.memberDatabaseWrapper.database.classQuorumAttendancePermissionDao()
        .hasPermissionsForUnitFlow(memberUnitNumber, AttendancePermission.visitors)
        .mapLatest { hasPermission -> if (hasPermission) memberUnitNumber else null }
        .also { emitAll(it) }
}
