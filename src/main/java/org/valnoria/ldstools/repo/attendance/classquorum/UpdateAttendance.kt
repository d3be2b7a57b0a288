/*
 * Saves one member's attendance for a date as a changed row, then schedules the class and quorum
 * attendance update for that unit.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import java.time.LocalDate
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendance

internal suspend fun ClassQuorumAttendanceRepository.updateAttendance(unitNumber: UnitNumber, individualUuid: String, attendDate: LocalDate, attended: Boolean) {
    coroutineScope {
        val database = memberDatabaseWrapper.database
        // If the unit is not found, this returns null and ends the scope without writing or
        // scheduling.
        val isProxy = database.churchUnitDao().isProxyUnit(unitNumber)
            ?: return@coroutineScope
        // Attendance is stored inverted, so attended = true writes notAttended = false; isChanged
        // marks the row as edited.
        database.classQuorumAttendanceDao().insert(
            ClassQuorumAttendance(
                unitNumber = unitNumber,
                individualUuid = individualUuid,
                attendedDate = attendDate,
                notAttended = !attended,
                isChanged = true,
            )
        )
        // The proxy flag from the unit lookup is passed on to the scheduler.
        workScheduler.scheduleClassQuorumAttendanceUpdate(isProxy)
    }
}
