/*
 * Reads rows from the UNIT_STATISTICS_INDIVIDUAL_VIEW SQL view, which joins per-individual unit
 * statistics with individual, household and unit data. It also holds the SQL that creates and
 * drops that view. Two prepared queries share one base: a statistic-type filter plus ordering by
 * preferred name. findAllByTypeAndUnitId picks between them by whether the unit is a stake.
 */
package org.valnoria.ldstools.domain.unitstatisticsindividualview

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.types.UnitStatisticType

class UnitStatisticsIndividualViewManager(databaseManager: DatabaseManager) : UnitStatisticsIndividualViewBaseManager(databaseManager) {
    /**
     * STATISTIC_TYPE is the first placeholder in both derived queries, so its argument must come
     * before the unit or stake id.
     */
    private val BASE_QUERY = SQLQueryBuilder.build()
        .table("UNIT_STATISTICS_INDIVIDUAL_VIEW")
        .filter(UnitStatisticsIndividualViewConst.C_STATISTIC_TYPE, "?")
        .orderBy(UnitStatisticsIndividualViewConst.C_PREFERRED_NAME)
    private val STAKE_QUERY = BASE_QUERY.clone()
        .filter(UnitStatisticsIndividualViewConst.C_LDS_STAKE_ID, "?")
        .buildQuery()
    private val WARD_QUERY = BASE_QUERY.clone()
        .filter("UNIT_ID", "?")
        .buildQuery()

    /**
     * The statistic type is matched by its ordinal, so reordering the UnitStatisticType constants
     * changes which stored rows match. For a stake, unitId is compared with the view's
     * LDS_STAKE_ID column, otherwise with UNIT_ID, which is the unit's _id.
     */
    fun findAllByTypeAndUnitId(unitStatisticType: UnitStatisticType, unitId: Long, isStake: Boolean): List<UnitStatisticsIndividualView> {
        return if (isStake) {
            findAllByRawQuery(STAKE_QUERY, SQLQueryBuilder.toSelectionArgs(unitStatisticType.ordinal, unitId))
        } else {
            findAllByRawQuery(WARD_QUERY, SQLQueryBuilder.toSelectionArgs(unitStatisticType.ordinal, unitId))
        }
    }

    companion object {
        val CREATE_VIEW: String = "CREATE VIEW IF NOT EXISTS UNIT_STATISTICS_INDIVIDUAL_VIEW AS SELECT UNIT_STATISTICS_INDIVIDUAL._id AS _id, LDS_UNIT.LDS_STAKE_ID AS LDS_STAKE_ID, LDS_UNIT._id AS UNIT_ID, INDIVIDUAL._id AS INDIVIDUAL_ID, UNIT_STATISTICS_INDIVIDUAL.LDS_INDIVIDUAL_ID AS LDS_INDIVIDUAL_ID, INDIVIDUAL.PREFERRED_NAME AS PREFERRED_NAME, UNIT_STATISTICS_INDIVIDUAL.STATISTIC_TYPE AS STATISTIC_TYPE, HOUSEHOLD.ADDRESS1 AS ADDRESS, HOUSEHOLD.LAT AS LAT, HOUSEHOLD.LNG AS LNG FROM UNIT_STATISTICS_INDIVIDUAL JOIN HOUSEHOLD ON INDIVIDUAL.HOUSEHOLD_ID = HOUSEHOLD._id JOIN INDIVIDUAL ON UNIT_STATISTICS_INDIVIDUAL.LDS_INDIVIDUAL_ID = INDIVIDUAL.LDS_INDIVIDUAL_ID JOIN LDS_UNIT ON UNIT_STATISTICS_INDIVIDUAL.UNIT_ID = LDS_UNIT._id;"
        val DROP_VIEW: String = "DROP VIEW IF EXISTS UNIT_STATISTICS_INDIVIDUAL_VIEW;"
    }
}
