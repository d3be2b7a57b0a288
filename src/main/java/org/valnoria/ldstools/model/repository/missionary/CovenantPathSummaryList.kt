/*
 * Builds the covenant path summary list by loading the records that match the section's type, unit
 * number and search text, then running separate lookups for each record and merging the results
 * through toProgressRecordSummary.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathSummary
import org.valnoria.ldstools.model.data.covenantpath.toProgressRecordSummary
import org.valnoria.ldstools.util.DateUtil

suspend fun getSummaryList(database: MemberDatabase, section: CovenantPathSection, unitNumber: Long, searchText: String, repository: CovenantPathRepository): List<CovenantPathSummary> {
    // orEmpty turns a null query result into an empty list, so no per-record lookups run and an
    // empty list is returned.
    val progressRecordList = database.covenantPathRecordDao().findDisplayCovenantPathRecordsByTypeUnitNumberAndSearchText(section.type, unitNumber, searchText).orEmpty()

    // Each record triggers seven sequential lookups, so cost grows linearly with the matched
    // record count.
    return progressRecordList.map {
        // Attendance is bounded by the current sacrament-week Sunday and reversed from the order
        // the DAO returns.
        val sacramentAttendanceList = database.covenantPathSacramentAttendanceDao().findSummaryByRecordId(it.id, DateUtil.getSacramentWeekSunday()).reversed()
        val missedSacramentCount = database.covenantPathSacramentAttendanceDao().findMissedCount(it.id, DateUtil.getSacramentWeekSunday())
        val priesthoodOffice = repository.getPriesthoodOffice(database, it.id)
        val friendCount = database.covenantPathFriendDao().findCountForRecordId(it.id)
        val needsHelp = database.covenantPathHelpNeededDao().findNeedsHelpForRecordId(it.id)
        // The stored flag records disabling, so it is negated to mean notifications are on.
        val isNotificationEnabled = !database.covenantPathNotificationDisabledDao().isNotificationDisabled(it.id)
        val unitName = database.churchUnitDao().findNameByUnitNumber(it.unitNumber)
        it.toProgressRecordSummary(
            sacramentAttendanceList,
            missedSacramentCount,
            priesthoodOffice,
            friendCount,
            needsHelp,
            isNotificationEnabled,
            unitName,
        )
    }
}
