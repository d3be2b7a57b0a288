/*
 * Saves each class or quorum attendance record through the attendance repository.
 */
package org.valnoria.ldstools.model.repository.report

import org.valroro.membertools.shared.sync.dto.DtoClassQuorumAttendance
import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun ReportRepository.saveClassQuorumAttendance(dtos: List<DtoClassQuorumAttendance>, database: MemberDatabase) {
    // Saves run one at a time in list order; an exception stops the loop and skips the remaining
    // records.
    dtos.forEach { attendance ->
        classQuorumAttendanceRepository.saveAttendance(attendance, database)
    }
}
