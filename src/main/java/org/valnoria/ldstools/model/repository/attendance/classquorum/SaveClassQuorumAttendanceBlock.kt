/*
 * Saves every downloaded unit's attendance inside one Room transaction, so an exception in any
 * unit's save rolls back all of them instead of leaving some units updated.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import androidx.room.withTransaction
import org.valroro.membertools.shared.sync.dto.DtoClassQuorumAttendance
import org.valnoria.ldstools.database.member.MemberDatabase

internal class SaveClassQuorumAttendanceBlock
internal constructor(
    private val database: MemberDatabase,
    private val dtoAttendance: List<DtoClassQuorumAttendance>,
    private val repository: ClassQuorumAttendanceRepository,
) {
    suspend operator fun invoke() {
        database.withTransaction {
            dtoAttendance.forEach { attendance -> repository.saveAttendance(attendance, database) }
        }
    }
}
