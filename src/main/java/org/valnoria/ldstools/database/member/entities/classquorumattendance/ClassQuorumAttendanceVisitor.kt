/*
 * Holds a count per unit, visitor type and date; both flags default to false.
 */
package org.valnoria.ldstools.database.member.entities.classquorumattendance

import java.time.LocalDate

data class ClassQuorumAttendanceVisitor(
    val unitNumber: Long,
    val type: VisitorType,
    val date: LocalDate,
    val count: Int,
    val dirty: Boolean = false,
    val syncing: Boolean = false,
)
