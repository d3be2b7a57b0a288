/*
 * Deletes everything stored for a list of unit numbers from the member database, one DAO call per
 * kind of data in a fixed order, and adds up the row counts those calls return. Most calls are
 * keyed by unit number. Some instead remove orphaned rows, and each runs after the unit-keyed
 * deletes that precede it. Others remove every proxy-flagged row, whatever units are passed.
 */
package org.valnoria.ldstools.model.db.sync

import org.valnoria.ldstools.database.member.MemberDatabase

// Deletes member data for the given units along with orphaned rows; returns the number of rows removed
internal suspend fun cleanUpMemberDbTransaction(
    memberDatabase: MemberDatabase,
    unitNumbers: List<Long>,
): Int {
    // Each call adds its count through also. For example, 2 unit rows plus 5 households gives 7
    // before organizations are deleted.
    var totalDeleteCount = 0

    memberDatabase.churchUnitDao()
        .deleteUnitsForUnits(unitNumbers)
        .also { totalDeleteCount += it }

    memberDatabase.householdDao()
        .deleteHouseholdsForUnitNumbers(unitNumbers)
        .also { totalDeleteCount += it }

    memberDatabase.organizationDao()
        .deleteForUnits(unitNumbers)
        .also { totalDeleteCount += it }

    memberDatabase.thumbnailDao()
        .deleteThumbnailsForUnits(unitNumbers)
        .also { totalDeleteCount += it }

    // This runs after the unit thumbnails are deleted, so it also removes photo thumbnails left
    // orphaned by that step.
    memberDatabase.individualPhotoDao()
        .deleteOrphanedThumbnails()
        .also { totalDeleteCount += it }

    memberDatabase.ministeringDistrictDao()
        .deleteDistrictsForUnits(unitNumbers)
        .also { totalDeleteCount += it }

    // Interviews and assignments are not keyed by unit number. They are removed as orphans after
    // the districts above are gone.
    memberDatabase.ministeringInterviewDao()
        .deleteAllOrphanedInterviews()
        .also { totalDeleteCount += it }

    memberDatabase.ministeringAssignmentDao()
        .deleteAllOrphanedAssignments()
        .also { totalDeleteCount += it }

    memberDatabase.ministeringUnassignedDao()
        .deleteUnassignedForUnits(unitNumbers)
        .also { totalDeleteCount += it }

    // This call and the two after it clear all personal ministering rows with the proxy flag true,
    // ignoring unitNumbers.
    memberDatabase.personalMinisteringAssignmentDao()
        .deleteAllByProxy(true)
        .also { totalDeleteCount += it }

    memberDatabase.personalMinisteringCompanionDao()
        .deleteAllByProxy(true)
        .also { totalDeleteCount += it }

    memberDatabase.personalAssignedMinisterDao()
        .deleteAllByProxy(true)
        .also { totalDeleteCount += it }

    memberDatabase.actionInterviewSectionDao()
        .deleteSectionsForUnits(unitNumbers)
        .also { totalDeleteCount += it }

    memberDatabase.memberMovedOutDao()
        .deleteMembersForUnits(unitNumbers)
        .also { totalDeleteCount += it }

    // The same DAO is called twice: persons first, then quarters.
    memberDatabase.quarterlyReportDao()
        .deletePersonsForUnit(unitNumbers)
        .also { totalDeleteCount += it }

    memberDatabase.quarterlyReportDao()
        .deleteQuartersForUnits(unitNumbers)
        .also { totalDeleteCount += it }

    memberDatabase.sacramentAttendanceMonthDao()
        .deleteMonthsForUnits(unitNumbers)
        .also { totalDeleteCount += it }

    memberDatabase.unitStatisticsDao()
        .deleteStatisticsForUnits(unitNumbers)
        .also { totalDeleteCount += it }

    memberDatabase.covenantPathRecordDao()
        .deleteRecordsForUnits(unitNumbers)
        .also { totalDeleteCount += it }

    // This is also an orphan sweep rather than a unit-keyed delete.
    memberDatabase.covenantPathNotificationDisabledDao()
        .deleteAllOrphanedIds()
        .also { totalDeleteCount += it }

    memberDatabase.classQuorumAttendanceDao()
        .deleteForUnits(unitNumbers)
        .also { totalDeleteCount += it }

    memberDatabase.classQuorumAttendanceOrgDao()
        .deleteForUnits(unitNumbers)
        .also { totalDeleteCount += it }

    memberDatabase.classQuorumAttendanceWeekDao()
        .deleteForUnits(unitNumbers)
        .also { totalDeleteCount += it }

    memberDatabase.servingMissionaryDao()
        .deleteForUnits(unitNumbers)
        .also { totalDeleteCount += it }

    memberDatabase.templeRecommendDao()
        .deleteTempleRecommendsForUnitsAndProxy(unitNumbers, true)
        .also { totalDeleteCount += it }

    // Even with an empty unitNumbers list, the orphan and proxy deletes can still make this total
    // nonzero.
    return totalDeleteCount
}
