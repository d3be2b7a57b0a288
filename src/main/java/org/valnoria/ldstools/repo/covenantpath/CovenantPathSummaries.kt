/*
 * Builds the covenant path summaries for one section and unit. A DAO query does the first pass of
 * search, filtering and sorting. Each record then goes through passesFilter and three
 * general-filter checks before its details are looked up and packed into a CovenantPathSummary.
 * Filtering and mapNotNull only drop records, so the query's order is kept.
 */
package org.valnoria.ldstools.repo.covenantpath

import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathAgeFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGenderFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGeneralFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGeneralFilter.FRIEND_NOT_IDENTIFIED
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGeneralFilter.HELP_NEEDED
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathGeneralFilter.MISSED_FOUR_SACRAMENT
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathSort
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathSummary
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathSection

/**
 * Each record that survives makes several sequential DAO calls, so the cost grows with the number
 * of records returned by the first query.
 */
internal suspend fun CovenantPathRepository.summarizeRecords(
    searchText: String,
    database: MemberDatabase,
    section: CovenantPathSection,
    unitNumber: Long,
    generalFilter: List<CovenantPathGeneralFilter>,
    genderFilter: CovenantPathGenderFilter,
    sort: CovenantPathSort,
    ageFilter: CovenantPathAgeFilter,
): List<CovenantPathSummary> {
    // The search text is wrapped in percent signs, so the query can match it anywhere in a field
    // with SQL LIKE.
    val records = database.covenantPathRecordDao()
        .findFilteredDisplayCovenantPathRecords(section.type, unitNumber, "%$searchText%", generalFilter, genderFilter, sort)

    // passesFilter runs first and uses both generalFilter and ageFilter, so the checks below only
    // see records it accepted.
    return records
        .filter { passesFilter(database, unitNumber, it, generalFilter, ageFilter) }
        .mapNotNull { record ->
            val sacramentAttendanceExists = database.covenantPathSacramentAttendanceDao().hasAttendance(record.id)
            val sundayDate = DateUtil.getSacramentWeekSunday()
            val missedCount = database.covenantPathSacramentAttendanceDao().findMissedCount(record.id, sundayDate)
            // This drops a record only when it has attendance data and fewer than 4 misses. With
            // attendance present, 3 misses drops it and 4 keeps it. A record with no attendance is
            // always kept.
            if (generalFilter.contains(MISSED_FOUR_SACRAMENT) && (sacramentAttendanceExists && missedCount < 4)) {
                return@mapNotNull null
            }

            val friendCount = database.covenantPathFriendDao().findCountForRecordId(record.id)
            // With FRIEND_NOT_IDENTIFIED, only records with zero friends remain.
            if (generalFilter.contains(FRIEND_NOT_IDENTIFIED) && friendCount != 0) {
                return@mapNotNull null
            }

            val helpNeeded = database.covenantPathHelpNeededDao().findNeedsHelpForRecordId(record.id)
            // With HELP_NEEDED, only records flagged as needing help remain.
            if (generalFilter.contains(HELP_NEEDED) && !helpNeeded) {
                return@mapNotNull null
            }

            val sundayDate2 = DateUtil.getSacramentWeekSunday()
            // The DAO is passed the Sunday and 5, and the returned list is reversed before it is
            // stored.
            val sacramentAttendance = database.covenantPathSacramentAttendanceDao()
                .findSummaryByRecordId(record.id, sundayDate2, 5)
                .reversed()

            val priesthoodOffice = getPriesthoodOffice(record.id, database)

            val notificationDisabled = database.covenantPathNotificationDisabledDao().isNotificationDisabled(record.id)

            val unitName = database.churchUnitDao().findNameByUnitNumber(record.unitNumber)

            // The missed count and friend count are reused from the filter checks above.
            // notificationEnabled is the negation of the disabled flag.
            CovenantPathSummary(
                recordId = record.id,
                type = record.type,
                unitNumber = record.unitNumber,
                unitName = unitName,
                displayName = record.displayName,
                individualUuid = record.individualUuid,
                optedOut = record.optedOut,
                sacramentAttendance = sacramentAttendance,
                missedSacramentCount = missedCount,
                firstTaught = record.firstTaught,
                baptismGoalDate = record.baptismGoalDate,
                nextAppointment = record.nextAppointment,
                confirmationDate = record.confirmationDate,
                priesthoodOffice = priesthoodOffice,
                priesthoodEligibility = record.priesthoodEligibility,
                friendCount = friendCount,
                helpNeeded = helpNeeded,
                notificationEnabled = !notificationDisabled,
                editRecord = record.editRecord,
                shareWithMissionaries = record.shareWithMissionaries,
            )
        }
}
