/*
 * Bundles the list of entries with current-week data, which may be absent.
 */
package org.valnoria.ldstools.ux.sacrament

import org.valnoria.ldstools.repo.member.sacramentattendance.SacramentAttendanceCurrentWeek

data class AttendanceData(
    val entries: List<Entry>,
    val currentWeek: SacramentAttendanceCurrentWeek?,
)
