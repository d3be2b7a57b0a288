/*
 * Replaces sacrament attendance for a set of units by deleting their months, then inserting the
 * new month and week rows.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.sacramentattendance.SacramentAttendanceMonth
import org.valnoria.ldstools.database.member.entities.sacramentattendance.SacramentAttendanceWeek

internal suspend fun deleteAndInsertSacramentAttendance(
    database: MemberDatabase,
    unitNumbers: Set<Long>,
    months: List<SacramentAttendanceMonth>,
    weeks: List<SacramentAttendanceWeek>,
) {
    // Only months are deleted by unit; weeks get no delete call of their own.
    database.sacramentAttendanceMonthDao().deleteMonthsForUnits(unitNumbers = unitNumbers)
    database.sacramentAttendanceMonthDao().insertAll(months)
    database.sacramentAttendanceWeekDao().insertAll(weeks)
}
