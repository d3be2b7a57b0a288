/*
 * Forwards to updateAttendance with the same arguments and suspends until that write and
 * scheduling finish.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import java.time.LocalDate
import org.valnoria.ldstools.core.data.unit.UnitNumber

internal suspend fun ClassQuorumAttendanceRepository.updateAttendanceAsync(unitNumber: UnitNumber, individualUuid: String, attendDate: LocalDate, attended: Boolean) {
    updateAttendance(unitNumber, individualUuid, attendDate, attended)
}
