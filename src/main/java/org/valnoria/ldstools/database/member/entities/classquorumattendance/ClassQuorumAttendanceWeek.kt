/*
 * Records whether a unit's week, keyed by date, is editable.
 */
package org.valnoria.ldstools.database.member.entities.classquorumattendance

import java.time.LocalDate

data class ClassQuorumAttendanceWeek(
    val unitNumber: Long,
    val date: LocalDate,
    val editable: Boolean,
)
