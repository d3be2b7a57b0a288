/*
 * Writes one attendance row for a record and date, then marks the parent record dirty.
 */
package org.valnoria.ldstools.repo.covenantpath

import java.time.LocalDate

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance

internal suspend fun setSacramentAttendanceTransaction(
    database: MemberDatabase,
    recordId: String,
    date: LocalDate,
    attended: Boolean,
) {
    // The row is built fresh with isDirty set to true, so the attendance entry is flagged as well
    // as the record.
    database.covenantPathSacramentAttendanceDao().update(
        CovenantPathSacramentAttendance(
            recordId = recordId,
            date = date,
            attended = attended,
            isDirty = true,
        )
    )
    database.covenantPathRecordDao().setDirty(recordId = recordId)
}
