/*
 * Groups one month entity with its list of week entities and a nullable current-week value. This
 * lets callers pass all three together as a single immutable value.
 */
package org.valnoria.ldstools.model.data.report.sacramentattendance

import org.valnoria.ldstools.database.member.entities.sacramentattendance.SacramentAttendanceMonth
import org.valnoria.ldstools.database.member.entities.sacramentattendance.SacramentAttendanceWeek
import org.valnoria.ldstools.repo.member.sacramentattendance.SacramentAttendanceCurrentWeek

data class SacramentAttendanceMonthData(
    val month: SacramentAttendanceMonth,
    val weeks: List<SacramentAttendanceWeek>,
    val currentWeek: SacramentAttendanceCurrentWeek?,
)
