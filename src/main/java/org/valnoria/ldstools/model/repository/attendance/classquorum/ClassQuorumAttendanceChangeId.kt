/*
 * Keys one attendance change by unit, individual and date, compared by value.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import java.time.LocalDate

data class ClassQuorumAttendanceChangeId(
    val unitNumber: Long,
    val individualUuid: String,
    val date: LocalDate,
)
