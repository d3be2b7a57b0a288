/*
 * Holds a month and a day number; localDate is built on first read and throws if the day falls
 * outside that month.
 */
package org.valnoria.ldstools.model.data.report.sacramentattendance

import java.time.LocalDate
import java.time.YearMonth

data class SacramentAttendanceCurrentWeek(
    val month: YearMonth,
    val day: Int,
) {
    val localDate: LocalDate by lazy { month.atDay(day) }
}
