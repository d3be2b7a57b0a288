/*
 * Holds a month and a day of that month, turned into a LocalDate only on first access; a day
 * outside the month makes that access throw.
 */
package org.valnoria.ldstools.repo.member.sacramentattendance

import java.time.YearMonth

data class SacramentAttendanceCurrentWeek(
    val month: YearMonth,
    val day: Int,
) {
    val localDate by lazy { month.atDay(day) }
}
