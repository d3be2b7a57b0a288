/*
 * Carries one unit's dirty and syncing flags for a single day as an immutable value.
 */
package org.valnoria.ldstools.repo.member.sacramentattendance

import java.time.YearMonth

data class SacramentAttendanceSyncingFlags(
    val unitNumber: Long,
    val month: YearMonth,
    val day: Int,
    val dirty: Boolean,
    val syncing: Boolean,
)
