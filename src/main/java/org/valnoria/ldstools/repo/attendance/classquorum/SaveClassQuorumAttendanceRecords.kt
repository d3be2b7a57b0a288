/*
 * Writes each attendance DTO to the member database, one at a time and in list order.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import org.valroro.membertools.shared.service.dto.attendance.classquorum.DtoClassQuorumAttendance
import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun ClassQuorumAttendanceRepository.saveClassQuorumAttendanceRecords(dtoAttendance: List<DtoClassQuorumAttendance>, database: MemberDatabase) {
    // An empty list writes nothing. This function opens no transaction itself;
    // saveClassQuorumAttendance supplies one.
    dtoAttendance.forEach { attendance ->
        attendance.saveAttendance(database)
    }
}
