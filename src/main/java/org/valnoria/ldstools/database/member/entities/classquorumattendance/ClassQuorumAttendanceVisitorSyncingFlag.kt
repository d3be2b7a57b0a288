/*
 * Holds dirty and syncing flags for one unit, visitor type and date, with no count.
 */
package org.valnoria.ldstools.database.member.entities.classquorumattendance

import java.time.LocalDate

data class ClassQuorumAttendanceVisitorSyncingFlag(
    val unitNumber: Long,
    val type: VisitorType,
    val date: LocalDate,
    val dirty: Boolean,
    val syncing: Boolean,
)
