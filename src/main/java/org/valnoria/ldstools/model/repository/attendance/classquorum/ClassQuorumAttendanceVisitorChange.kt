/*
 * Names a visitor attendance change by unit, visitor type and date; equal values compare equal.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import java.time.LocalDate
import org.valnoria.ldstools.database.member.entities.classquorumattendance.VisitorType

data class ClassQuorumAttendanceVisitorChange(
    val unitNumber: Long,
    val type: VisitorType,
    val date: LocalDate,
)
