/*
 * Holds one visitor type's count on a date and whether that count is editable.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import java.time.LocalDate
import org.valnoria.ldstools.database.member.entities.classquorumattendance.VisitorType

data class VisitorAttendance(
    val type: VisitorType,
    val date: LocalDate,
    val count: Int,
    val editable: Boolean,
)
