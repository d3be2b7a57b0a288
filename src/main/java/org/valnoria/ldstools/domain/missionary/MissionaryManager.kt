/*
 * Adds missionary lookups on top of MissionaryBaseManager, whose findAllByRawQuery,
 * findCursorByRawQuery, findValueByRawQuery and update calls run them. Most lookups filter the
 * MISSIONARY table by UNIT_ID, STAKE_UNIT_ID, PROS_AREA_ID or INDIVIDUAL_ID and group by
 * INDIVIDUAL_ID, so each person appears once even when several rows share that id. The query
 * strings are built once per instance in property initializers. The serving query is kept as an
 * unbuilt builder and cloned on each call, so a stake or ward filter can be added per call.
 * saveImageData writes the image size and timestamp that getImageWidthHeight later reads back.
 */
package org.valnoria.ldstools.domain.missionary

import org.dbtools.query.shared.JoinType
import org.dbtools.query.shared.filter.CompareFilter
import org.dbtools.query.shared.filter.InFilter
import org.dbtools.query.sql.SQLQueryBuilder
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.missionary.MissionaryConst.C_GENDER
import org.valnoria.ldstools.domain.missionary.MissionaryConst.C_INDIVIDUAL_ID
import org.valnoria.ldstools.domain.missionary.MissionaryConst.C_MISSIONARY_TYPE
import org.valnoria.ldstools.domain.missionary.MissionaryConst.C_PROS_AREA_ID
import org.valnoria.ldstools.domain.missionary.MissionaryConst.C_STAKE_UNIT_ID
import org.valnoria.ldstools.domain.missionary.MissionaryConst.C_UNIT_ID
import org.valnoria.ldstools.domain.types.MissionaryType

class MissionaryManager(
        databaseManager: DatabaseManager
) : MissionaryBaseManager(databaseManager) {
    // placeholder for the unit column name in QUERY
    private val UNIT_COLUMN_NAME_VAR = "@UNIT_COLUMN_NAME"

    private val GROUP_BY = " GROUP BY INDIVIDUAL_ID"
    private val ORDER_BY = " ORDER BY MISSIONARY_TYPE, DIRECTORY_NAME"
    private val QUERY = "SELECT DISTINCT * FROM MISSIONARY WHERE $UNIT_COLUMN_NAME_VAR =  ? $GROUP_BY$ORDER_BY"

    private val PHOTO_QUERY = "SELECT IMAGE_WIDTH, IMAGE_HEIGHT FROM MISSIONARY WHERE INDIVIDUAL_ID = ? "
    /**
     * The type ordinal is embedded as a literal while the unit id stays a ? bound on each call;
     * ordering by PROS_AREA_ID keeps each area's missionaries together before
     * findAllAssignedMissionariesWard groups them.
     */
    private val ASSIGNED_MISSIONARIES_WARD_QUERY = SQLQueryBuilder().table(MissionaryConst.TABLE)
            .filter(C_MISSIONARY_TYPE, MissionaryType.ASSIGNED.ordinal)
            .filter(C_UNIT_ID, "?")
            .groupBy(C_INDIVIDUAL_ID)
            .orderBy(arrayOf(C_PROS_AREA_ID, C_GENDER))
            .buildQuery()
    private val ASSIGNED_MISSIONARIES_STAKE_QUERY = SQLQueryBuilder().table(MissionaryConst.TABLE)
            .filter(C_MISSIONARY_TYPE, MissionaryType.ASSIGNED.ordinal)
            .filter(C_STAKE_UNIT_ID, "?")
            .groupBy(C_INDIVIDUAL_ID)
            .orderBy(arrayOf(C_PROS_AREA_ID, C_GENDER))
            .buildQuery()
    /**
     * Within a single area only gender ordering is needed, since every returned row has the same
     * PROS_AREA_ID.
     */
    private val ASSIGNED_MISSIONARIES_PROS_AREA_QUERY = SQLQueryBuilder().table(MissionaryConst.TABLE)
            .filter(C_MISSIONARY_TYPE, MissionaryType.ASSIGNED.ordinal)
            .filter(C_PROS_AREA_ID, "?")
            .groupBy(C_INDIVIDUAL_ID)
            .orderBy(C_GENDER)
            .buildQuery()
    /**
     * Left unbuilt, unlike the other queries, so findAllServingMissionaries can clone it and add
     * STAKE_FILTER or WARD_FILTER. The LEFT JOIN keeps missionaries that have no matching
     * INDIVIDUAL row.
     */
    private val SERVING_MISSIONARIES_WARD_QUERY = SQLQueryBuilder().table(MissionaryConst.TABLE)
            .join(JoinType.LEFT_JOIN, "INDIVIDUAL", "INDIVIDUAL.LDS_INDIVIDUAL_ID", MissionaryConst.FULL_C_INDIVIDUAL_ID)
            .filter(C_MISSIONARY_TYPE, MissionaryType.SERVING.ordinal)
            .groupBy(C_INDIVIDUAL_ID)
            .orderBy("PREFERRED_NAME")
    private val STAKE_FILTER = CompareFilter.create(C_STAKE_UNIT_ID, "?")
    private val WARD_FILTER = CompareFilter.create(C_UNIT_ID, "?")

    private val MISSIONARY_MISSION_ID_QUERY = "SELECT MISSION_UNIT_NUMBER FROM MISSIONARY WHERE INDIVIDUAL_ID = ?"
    private val MISSIONARY_MISSION_NAME_QUERY = "SELECT MISSION_NAME FROM MISSIONARY WHERE INDIVIDUAL_ID = ?"

    /**
     * Splits the rows into one list per prosAreaId. Kotlin's groupBy keeps first-seen key order,
     * so the lists come out in the SQL's PROS_AREA_ID order; missionaries with a null prosAreaId
     * share one null-keyed list. Example: areas 7, 7, 9 give [[a, b], [c]].
     */
    fun findAllAssignedMissionariesWard(unitId: Long): List<List<Missionary>> {
        return findAllByRawQuery(ASSIGNED_MISSIONARIES_WARD_QUERY, SQLQueryBuilder.toSelectionArgs(unitId))
                .groupBy { it.prosAreaId }
                .values
                .toList()
    }

    /**
     * Same grouping as the ward variant, but matched on STAKE_UNIT_ID, so it covers every unit in
     * the stake.
     */
    fun findAllAssignedMissionariesStake(stakeUnitId: Long): List<List<Missionary>> {
        return findAllByRawQuery(ASSIGNED_MISSIONARIES_STAKE_QUERY, SQLQueryBuilder.toSelectionArgs(stakeUnitId))
                .groupBy { it.prosAreaId }
                .values
                .toList()
    }

    fun findAllAssignedMissionariesByProsAreaId(prosAreaId: Long): List<Missionary> {
        return findAllByRawQuery(ASSIGNED_MISSIONARIES_PROS_AREA_QUERY, SQLQueryBuilder.toSelectionArgs(prosAreaId))
    }

    /**
     * Each call filters a clone, so the shared builder never keeps a unit filter from an earlier
     * call; in both branches the single ? is bound to unitId.
     */
    fun findAllServingMissionaries(unitId: Long, isStake: Boolean): List<Missionary> {
        val query = if (isStake) {
            SERVING_MISSIONARIES_WARD_QUERY.clone().filter(STAKE_FILTER).buildQuery()
        } else {
            SERVING_MISSIONARIES_WARD_QUERY.clone().filter(WARD_FILTER).buildQuery()
        }

        return findAllByRawQuery(query, SQLQueryBuilder.toSelectionArgs(unitId))
    }

    /**
     * Updates every row with this INDIVIDUAL_ID, not a single _id; the timestamp is stored as
     * epoch milliseconds, which MissionaryConst.getImageLastUpdate reads back.
     */
    fun saveImageData(individualId: Long, imageLastUpdate: DateTime, imageWidth: Int, imageHeight: Int) {
        createNewDBToolsContentValues().apply {
            put(MissionaryConst.C_IMAGE_LAST_UPDATE, imageLastUpdate.millis)
            put(MissionaryConst.C_IMAGE_WIDTH, imageWidth)
            put(MissionaryConst.C_IMAGE_HEIGHT, imageHeight)
        }.also { contentValues ->
            update(contentValues, "${MissionaryConst.C_INDIVIDUAL_ID} = ?", arrayOf(individualId.toString()))
        }
    }

    /**
     * Returns [width, height] from the first matching row, or [0, 0] when the cursor is null or
     * has no rows; on both paths that get a cursor, it is closed before returning.
     */
    fun getImageWidthHeight(individualId: Long): IntArray {
        val cursor = findCursorByRawQuery(PHOTO_QUERY, arrayOf(individualId.toString()))
        cursor?.apply {
            if (moveToFirst()) {
                val result = intArrayOf(getInt(getColumnIndex(MissionaryConst.C_IMAGE_WIDTH)), getInt(getColumnIndex(MissionaryConst.C_IMAGE_HEIGHT)))
                close()
                return result
            }
            close()
        }
        return intArrayOf(0, 0)
    }

    /**
     * The argument is matched against INDIVIDUAL_ID, and 0L is passed as the default value for the
     * lookup.
     */
    fun findMissionIdByMissionaryId(missionaryId: Long): Long {
        return findValueByRawQuery(Long::class.java, 0L, MISSIONARY_MISSION_ID_QUERY, arrayOf(missionaryId.toString()))
    }

    /**
     * Matches on INDIVIDUAL_ID like findMissionIdByMissionaryId, with an empty string passed as
     * the default value.
     */
    fun findMissionNameByMissionaryId(missionaryId: Long): String {
        return findValueByRawQuery(String::class.java, "", MISSIONARY_MISSION_NAME_QUERY, arrayOf(missionaryId.toString()))
    }

    /**
     * Returns early on an empty list so no IN clause is built without values; grouping keeps one
     * row per INDIVIDUAL_ID, and no ordering is applied.
     */
    fun findAllMissionaries(missionaryIdList: List<Long>): List<Missionary> {
        if (missionaryIdList.isEmpty()) return emptyList()

        val query = SQLQueryBuilder().table(MissionaryConst.TABLE)
                .filter(InFilter.create(MissionaryConst.C_INDIVIDUAL_ID, missionaryIdList))
                .groupBy(MissionaryConst.C_INDIVIDUAL_ID)
                .buildQuery()

        return findAllByRawQuery(query)
    }
}
