/*
 * Immutable attendance value for one day of a unit's month, which may be null. The dirty and
 * syncing flags default to false.
 */
package org.valnoria.ldstools.database.member.entities.sacramentattendance

import java.time.YearMonth

data class SacramentAttendanceWeek(
    val unitNumber: Long,
    val month: YearMonth,
    // The day of month
    val day: Int,
    val value: Int?,

    val dirty: Boolean = false,
    val syncing: Boolean = false,
)
