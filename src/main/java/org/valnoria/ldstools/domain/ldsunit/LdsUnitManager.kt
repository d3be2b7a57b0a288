/*
 * Reads and updates unit rows in the LDS_UNIT table on top of the base manager's generic lookups.
 * Unit lists come from joins with households, leader reports, organizations and calendars, and
 * single values come from lookups by id. It also builds a unit path string, flags thumbnails as
 * downloaded, and deletes the synced additional unit along with its stake's units. All SQL is
 * built once in the companion object, and list queries share DEFAULT_ORDER_BY. The only extra
 * state is prefs, which supplies the synced additional unit.
 */
package org.valnoria.ldstools.domain.ldsunit

import android.content.Context
import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.cdol.constants.OrganizationTypeEnum
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnit
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.util.PermissionTypeEnum

open class LdsUnitManager(
    databaseManager: DatabaseManager,
    private val prefs: Prefs
) : LdsUnitBaseManager(databaseManager) {

    /**
     * Routes the no-argument lookup through the ordered variant so results sort by stake, type and
     * name; findAllUnitStakeIds and findAllUnitNameMap build on it.
     */
    final override fun findAll(): List<LdsUnit> = findAll(DEFAULT_ORDER_BY)

    /**
     * The join keeps only units that have at least one household, and grouping by id returns each
     * unit id once.
     */
    fun findAllSyncedUnitIds() = findAllValuesByRawQuery(Long::class.java, ALL_SYNCED_UNIT_IDS_QUERY)

    fun findByUnitId(unitId: Long?) =
        findBySelection("_id=?", SQLQueryBuilder.toSelectionArgs(unitId))

    fun findAllReportUnits() = findAllByRawQuery(REPORT_UNITS_QUERY, null)

    fun findAllUnitsWithMissionaryProgressReports() = findAllByRawQuery(MISSIONARY_PROGRESS_REPORT_UNITS_QUERY, null)

    fun findAllCalendarUnits(context: Context, includeAll: Boolean): List<LdsUnit> {
        // The query result is copied into a mutable list so the synthetic entry can be prepended.
        return findAllByRawQuery(CALENDAR_UNITS_QUERY, null).toMutableList().apply {
            if (includeAll) {
                addAllCalendarsItem(context, this)
            }
        }
    }

    fun addAllCalendarsItem(context: Context, list: MutableList<LdsUnit>) {
        val ldsUnit = LdsUnit().apply {
            id = 0      // ID 0 is reserved for ALL calendar
            unitName = context.getString(R.string.calendar_all)
        }
        // Inserting at index 0 puts the synthetic entry ahead of the units sorted by
        // DEFAULT_ORDER_BY.
        list.add(0, ldsUnit)
    }

    fun findAllByOrgTypeId(orgTypeId: Long, orgTypeInstance: Int): List<LdsUnit> {
        // The two values are bound in order to the org type id placeholder and then the instance
        // placeholder.
        return findAllByRawQuery(ORG_TYPE_UNITS_QUERY, arrayOf(orgTypeId.toString(), orgTypeInstance.toString()))
    }

    /**
     * Returns false both when no row has this id and when the row is not a stake.
     */
    fun isStake(unitId: Long) = findByRowId(unitId)?.isStakeUnit ?: false

    /**
     * Yields null when no unit has this id.
     */
    fun findNameByUnitId(unitId: Long) = findValueByRawQuery(String::class.java, null, UNIT_NAME_QUERY, arrayOf(unitId.toString()))

    /**
     * Falls back to 0L when no row matches; the cast narrows the generic result to Long.
     */
    fun findStakeIdByUnitId(unitId: Long) = findValueByRawQuery(Long::class.java, 0L, UNIT_STAKE_ID_QUERY, arrayOf(unitId.toString())) as Long

    /**
     * Collecting into a HashSet drops duplicate ids.
     */
    fun findAllUnitStakeIds(): Set<Long> = findAll().filter { it.isStakeUnit }.mapTo(HashSet()) { it.id }

    /**
     * Builds the unit path text in the form /{unitType}u{unitId}/{stakeUnitType}u{stakeId}/
     */
    fun findLdsUserUnitsText(unitId: Long): String {
        // Example: unit 42 of type 1 in stake 10 of type 2 gives "/1u42/2u10/". If unit 42 is
        // absent, the result is an empty string.
        return buildString {
            findByRowId(unitId)?.also { unit ->
                append('/').append(unit.unitType).append('u').append(unit.id).append('/')
                // The stake segment always uses the unit's own stored stake id; the stake row only
                // supplies the type.
                findByRowId(unit.ldsStakeId)?.also { stake ->
                    append(stake.unitType).append('u').append(unit.ldsStakeId).append('/')
                } ?: run {
                    // If the parent stake unit is missing, default to the STAKE type.
                    append(OrganizationTypeEnum.STAKE.orgTypeId).append('u').append(unit.ldsStakeId).append('/')
                }
            }
        }
    }

    fun findAllUnitNameMap(): Map<Long, String> = findAll().associate { unit -> unit.id to unit.unitDisplayName }

    /**
     * Walks from individual to household to unit and returns 0L when nothing matches.
     */
    fun findUnitIdFromLdsIndividualId(ldsIndividualId: Long) = findValueByRawQuery(Long::class.java, 0L, UNIT_ID_FROM_LDS_ID_QUERY, SQLQueryBuilder.toSelectionArgs(ldsIndividualId)) as Long
    fun findUnitIdFromHouseholdId(ldsHouseholdId: Long) = findValueByRawQuery(Long::class.java, 0L, UNIT_ID_FROM_HOUSEHOLD_ID_QUERY, SQLQueryBuilder.toSelectionArgs(ldsHouseholdId)) as Long

    fun thumbnailsDownloaded(unitId: Long) {
        createNewDBToolsContentValues().also { values ->
            values.put("THUMBNAILS_DOWNLOADED", true)
            // Only the row whose _id equals unitId is changed; an unknown id updates nothing.
            update(values, "_id = ?", SQLQueryBuilder.toSelectionArgs(unitId))
        }
    }

    /**
     * Excluding _id equal to stakeId leaves out the stake's own row, so only units beneath it are
     * returned.
     */
    fun findAllUnitsInStake(stakeId: Long) = findAllBySelection(
        "LDS_STAKE_ID = ? AND _id != ?",
        SQLQueryBuilder.toSelectionArgs(stakeId, stakeId)
    )

    fun removeAdditionalUnits() {
        prefs.getSyncedAdditionalUnit().also { syncedAdditionalUnit ->
            if (syncedAdditionalUnit != AdditionalUnit.EMPTY) {
                beginTransaction()
                executeSql(
                    DELETE_ADDITIONAL_UNITS,
                    arrayOf<Any>(syncedAdditionalUnit, syncedAdditionalUnit)
                )
                endTransaction()
            }
        }
    }

    /**
     * Each query is built once when the class loads and is then reused by every call.
     */
    companion object {
        private val UNIT_ID_FROM_LDS_ID_QUERY = SQLQueryBuilder()
            .table("LDS_UNIT")
            .field("LDS_UNIT._id")
            .join("HOUSEHOLD", "HOUSEHOLD.UNIT_ID", "LDS_UNIT._id")
            .join("INDIVIDUAL", "INDIVIDUAL.HOUSEHOLD_ID", "HOUSEHOLD._id")
            .filter("INDIVIDUAL.LDS_INDIVIDUAL_ID", "?")
            .buildQuery()
        private val UNIT_ID_FROM_HOUSEHOLD_ID_QUERY = SQLQueryBuilder()
            .table("LDS_UNIT")
            .field("LDS_UNIT._id")
            .join("HOUSEHOLD", "HOUSEHOLD.UNIT_ID", "LDS_UNIT._id")
            .filter("HOUSEHOLD._id", "?")
            .buildQuery()
        private val ALL_SYNCED_UNIT_IDS_QUERY = SQLQueryBuilder()
            .field("LDS_UNIT._id")
            .table("LDS_UNIT")
            .join("HOUSEHOLD", "HOUSEHOLD.UNIT_ID", "LDS_UNIT._id")
            .groupBy("LDS_UNIT._id")
            .buildQuery()
        private val DEFAULT_ORDER_BY = "LDS_STAKE_ID, UNIT_TYPE, UNIT_NAME"
        private val REPORT_UNITS_QUERY = SQLQueryBuilder()
            .distinct(true)
            .field("LDS_UNIT.*")
            .table("LDS_UNIT")
            .join("LEADER_REPORT", "LEADER_REPORT.UNIT_ID", "LDS_UNIT._id")
            .filter("LEADER_REPORT.AVAILABLE", 1)
            .orderBy(DEFAULT_ORDER_BY)
            .buildQuery()
        private val MISSIONARY_PROGRESS_REPORT_UNITS_QUERY = SQLQueryBuilder()
            .distinct(true)
            .field("LDS_UNIT.*")
            .table("LDS_UNIT")
            .join("LEADER_REPORT", "LEADER_REPORT.UNIT_ID", "LDS_UNIT._id")
            .filter("LEADER_REPORT.AVAILABLE", 1)
            .filter("LEADER_REPORT.PERMISSION_ID", PermissionTypeEnum.MISSIONARY_PROGRESS.getPermissionTypeId())
            .orderBy(DEFAULT_ORDER_BY)
            .buildQuery()
        private val ORG_TYPE_UNITS_QUERY = "SELECT LDS_UNIT.* FROM LDS_UNIT JOIN ORGANIZATION ON ORGANIZATION.UNIT_ID = LDS_UNIT._id AND ORGANIZATION.ORG_TYPE_ID = ? " +
                " AND ORGANIZATION.ORG_TYPE_INSTANCE = ? " +
                " ORDER BY $DEFAULT_ORDER_BY"
        private val CALENDAR_UNITS_QUERY = "SELECT DISTINCT LDS_UNIT.* FROM LDS_UNIT JOIN CALENDAR ON CALENDAR.UNIT_ID = LDS_UNIT._id ORDER BY $DEFAULT_ORDER_BY"
        private val UNIT_NAME_QUERY = "SELECT UNIT_NAME FROM LDS_UNIT WHERE _id = ?"
        private val UNIT_STAKE_ID_QUERY = "SELECT LDS_STAKE_ID FROM LDS_UNIT WHERE _id = ?"
        private val DELETE_ADDITIONAL_UNITS = "DELETE FROM LDS_UNIT WHERE _id = ? OR LDS_STAKE_ID = (SELECT LDS_STAKE_ID FROM LDS_UNIT WHERE _id = ?)"
    }
}
