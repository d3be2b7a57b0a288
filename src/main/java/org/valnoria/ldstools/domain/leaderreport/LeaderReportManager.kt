/*
 * Adds report queries on top of the generated base manager. During sync it records which reports
 * exist for a unit, flags them available once their data arrives, and checks whether a report
 * should be fetched. At run time it answers access questions by counting rows for a permission
 * type. Most unit-scoped checks accept a row whose UNIT_ID equals either the unit id or its stake
 * id. Both the access checks and the analytics label depend only on which permission types have
 * rows, so they change as sync adds rows.
 */
package org.valnoria.ldstools.domain.leaderreport

import android.app.Application

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnit
import org.valnoria.ldstools.domain.leaderreport.LeaderReportConst.C_AVAILABLE
import org.valnoria.ldstools.domain.leaderreport.LeaderReportConst.C_PERMISSION_ID
import org.valnoria.ldstools.domain.leaderreport.LeaderReportConst.C_REPORT_NAME
import org.valnoria.ldstools.domain.leaderreport.LeaderReportConst.C_UNIT_ID
import org.valnoria.ldstools.domain.leaderreport.LeaderReportConst.TABLE
import org.valnoria.ldstools.util.PermissionTypeEnum
import org.valnoria.ldstools.util.ReportUtil
import org.sqlite.database.sqlite.SQLiteReadOnlyDatabaseException

import timber.log.Timber

open class LeaderReportManager(
    databaseManager: DatabaseManager,
    private val application: Application,
    private val reportUtil: ReportUtil
) : LeaderReportBaseManager(databaseManager) {

    // Used to define what report specifies expanded access
    private val REPORT_THAT_DEFINES_EXPANDED_ACCESS = PermissionTypeEnum.ACTION_AND_INTERVIEW_LIST

    // Used to define what report specifies leader access
    private val REPORT_THAT_DEFINES_LEADER_ACCESS = PermissionTypeEnum.TEMPLE_RECOMMEND_STATUS

    /**
     * Filters on an exact unit id and permission id only, without the stake-id alternative.
     */
    private val FIND_BY_UNIT_AND_PERMISSION = "$C_UNIT_ID = ? AND $C_PERMISSION_ID = ? "

    private val FIND_AVAILABLE_BY_UNIT = "$C_UNIT_ID = ? AND $C_AVAILABLE = 1 "

    /**
     * Has the same text as USER_HAS_ACCESS_TO_REPORT_FOR_UNIT_QUERY. Parameters are permission id,
     * unit id and stake id. With unit 100 in stake 200, a row stored with UNIT_ID 200 also counts.
     */
    private val SHOULD_REPORT_DATA_BE_RETRIEVED =
        "SELECT count(1) FROM $TABLE WHERE $C_PERMISSION_ID = ? AND ($C_UNIT_ID = ? OR $C_UNIT_ID = ?)"

    /**
     * Counts available rows across all units.
     */
    private val DISPLAY_REPORTS_IN_DRAWER_QUERY = "SELECT count(1) FROM $TABLE WHERE $C_AVAILABLE = 1"

    /**
     * Counts rows for the permission in any unit, so a single row anywhere is enough.
     */
    private val USER_HAS_ACCESS_TO_REPORT_QUERY = "SELECT count(1) FROM $TABLE WHERE $C_PERMISSION_ID = ?"

    private val USER_HAS_ACCESS_TO_REPORT_FOR_UNIT_QUERY = "SELECT count(1) FROM $TABLE WHERE $C_PERMISSION_ID = ? AND ($C_UNIT_ID = ? OR $C_UNIT_ID = ?)"

    /**
     * The new record starts unavailable. Its name comes from ReportUtil for the permission's type
     * id.
     */
    fun saveReportMetadata(ldsUnit: LdsUnit, permission: PermissionTypeEnum) {
        save(LeaderReport().apply {
            unitId = ldsUnit.id
            permissionId = permission.permissionTypeId
            reportName = reportUtil.getReportName(application, permission.permissionTypeId)
            available = false
        }, "sync-ldstoolz")
    }

    /**
     * Updates every row that matches the unit and permission, which may be more than one, and
     * leaves other columns untouched.
     */
    fun setReportDataAsAvailable(ldsUnit: LdsUnit, feature: PermissionTypeEnum) {
        val cv = createNewDBToolsContentValues()
        cv.put(C_AVAILABLE, true)
        this.update(cv, FIND_BY_UNIT_AND_PERMISSION, SQLQueryBuilder.toSelectionArgs(ldsUnit.id, feature.permissionTypeId), "sync-ldstoolz")
    }

    /**
     * Passes the stake id as the third argument, so a row stored under the stake also triggers
     * retrieval.
     */
    fun shouldReportBeRetrievedForSync(permission: PermissionTypeEnum, ldsUnit: LdsUnit): Boolean {
        return findCountByRawQuery(SHOULD_REPORT_DATA_BE_RETRIEVED,
            SQLQueryBuilder.toSelectionArgs(permission.permissionTypeId, ldsUnit.id, ldsUnit.ldsStakeId), "sync-ldstoolz") > 0
    }

    fun displayReportsInDrawer(): Boolean {
        return findCountByRawQuery(DISPLAY_REPORTS_IN_DRAWER_QUERY) > 0
    }

    /**
     * Matches the exact unit id only, not the stake, and sorts the results by report name.
     */
    fun findAvailableReportsByUnit(unitId: Long): List<LeaderReport> {
        return findAllBySelection(FIND_AVAILABLE_BY_UNIT, SQLQueryBuilder.toSelectionArgs(unitId), orderBy = C_REPORT_NAME)
    }

    /**
     * Gives the same answer as displayReportsInDrawer: true as soon as any report is available.
     */
    fun isAdditionalSecurityRequiredForUser(): Boolean {
        return displayReportsInDrawer()
    }

    fun hasExpandedAccess(): Boolean {
        return doesUserHaveAccessToReport(REPORT_THAT_DEFINES_EXPANDED_ACCESS)
    }

    fun hasExpandedAccessForUnit(ldsUnit: LdsUnit): Boolean {
        // Uses ACTION_AND_INTERVIEW_LIST directly. That is the same value as
        // REPORT_THAT_DEFINES_EXPANDED_ACCESS, so the two should be changed together.
        return doesUserHaveAccessToReport(PermissionTypeEnum.ACTION_AND_INTERVIEW_LIST, ldsUnit.id, ldsUnit.ldsStakeId)
    }

    /**
     * Passes the number into both the unit slot and the stake slot, so only rows with exactly this
     * UNIT_ID match.
     */
    fun hasExpandedAccessForUnit(unitNumber: Long): Boolean {
        return doesUserHaveAccessToReport(REPORT_THAT_DEFINES_EXPANDED_ACCESS, unitNumber, unitNumber)
    }

    private fun hasLeaderAccess(): Boolean {
        return doesUserHaveAccessToReport(REPORT_THAT_DEFINES_LEADER_ACCESS)
    }

    fun hasLeaderAccessForUnit(ldsUnit: LdsUnit): Boolean {
        return hasLeaderAccessForUnit(ldsUnit.id, ldsUnit.ldsStakeId)
    }

    fun hasLeaderAccessForUnit(unitId: Long, stakeId: Long): Boolean {
        return doesUserHaveAccessToReport(REPORT_THAT_DEFINES_LEADER_ACCESS, unitId, stakeId)
    }

    /**
     * A count above zero means at least one row exists for the permission, whatever its AVAILABLE
     * value.
     */
    private fun doesUserHaveAccessToReport(reportThatDefines: PermissionTypeEnum): Boolean {
        return findCountByRawQuery(
            USER_HAS_ACCESS_TO_REPORT_QUERY,
            SQLQueryBuilder.toSelectionArgs(reportThatDefines.permissionTypeId)
        ) > 0
    }

    /**
     * A row matches if its UNIT_ID equals unitId or stakeId.
     */
    private fun doesUserHaveAccessToReport(reportThatDefines: PermissionTypeEnum, unitId: Long, stakeId: Long): Boolean {
        return findCountByRawQuery(
            USER_HAS_ACCESS_TO_REPORT_FOR_UNIT_QUERY,
            SQLQueryBuilder.toSelectionArgs(
                reportThatDefines.permissionTypeId,
                unitId,
                stakeId
            )
        ) > 0
    }

    /**
     * Leader is checked first, so a user with rows for both permissions is labelled "Leader". A
     * read-only database error is logged and treated as "Member"; any other exception propagates
     * to the caller.
     */
    fun getAnalyticsUserType(): String {
        return try {
            when {
                hasLeaderAccess() -> "Leader"
                hasExpandedAccess() -> "Ward Council"
                else -> "Member"
            }
        } catch (e: SQLiteReadOnlyDatabaseException) {
            Timber.i(e, "Error trying to access database")
            "Member"
        }
    }
}
