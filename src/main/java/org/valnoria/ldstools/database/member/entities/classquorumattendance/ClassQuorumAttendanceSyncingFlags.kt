/*
 * Holds the dirty and syncing flags for one individual, unit and date.
 */
package org.valnoria.ldstools.database.member.entities.classquorumattendance

import java.time.LocalDate

data class ClassQuorumAttendanceSyncingFlags(
    val unitNumber: Long,
    val individualUuid: String,
    val date: LocalDate,
    val dirty: Boolean,
    val syncing: Boolean,
)
