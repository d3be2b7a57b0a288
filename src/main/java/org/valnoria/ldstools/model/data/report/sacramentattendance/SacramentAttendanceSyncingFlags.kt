/*
 * Carries dirty and syncing flags for one unit's sacrament attendance entry on a given month and
 * day.
 */
package org.valnoria.ldstools.model.data.report.sacramentattendance

import java.time.YearMonth

data class SacramentAttendanceSyncingFlags(
    val unitNumber: Long,
    val month: YearMonth,
    val day: Int,
    val dirty: Boolean,
    val syncing: Boolean,
)
