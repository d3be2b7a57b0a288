/*
 * Saves a batch of class and quorum attendance records inside one Room transaction, so the whole
 * batch commits or rolls back together.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import androidx.room.withTransaction
import org.valroro.membertools.shared.service.dto.attendance.classquorum.DtoClassQuorumAttendance
import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun ClassQuorumAttendanceRepository.saveClassQuorumAttendance(dtoAttendance: List<DtoClassQuorumAttendance>, database: MemberDatabase) {
    // Each record is written by saveClassQuorumAttendanceRecords inside this block.
    database.withTransaction {
        saveClassQuorumAttendanceRecords(dtoAttendance, database)
    }
}
