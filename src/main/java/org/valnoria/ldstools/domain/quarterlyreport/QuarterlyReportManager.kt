/*
 * Adds a unit-scoped lookup that asks LdsUnitManager whether the id belongs to a stake and then
 * chooses which column to filter on. Either way, the results are sorted ascending by year and then
 * by quarter.
 */
package org.valnoria.ldstools.domain.quarterlyreport

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager

class QuarterlyReportManager(databaseManager: DatabaseManager, val unitManager: LdsUnitManager) : QuarterlyReportBaseManager(databaseManager) {
    fun findAllForUnit(unitId: Long): MutableList<QuarterlyReport> {
        // For a stake, the rows are matched on STAKE_UNIT_ID and grouped so that each year and
        // quarter pair yields one row. For example, two Q1 2020 rows from different units collapse
        // into a single result.
        return if (unitManager.isStake(unitId)) {
            findAllBySelection(
                QuarterlyReportConst.C_STAKE_UNIT_ID + "=?",
                SQLQueryBuilder.toSelectionArgs(unitId),
                groupBy = "${QuarterlyReportConst.C_YEAR}, ${QuarterlyReportConst.C_QUARTER}",
                orderBy = "${QuarterlyReportConst.C_YEAR}, ${QuarterlyReportConst.C_QUARTER}"
            )
        } else {
            // For any other unit, every row with a matching UNIT_ID is returned, with no grouping.
            findAllBySelection(
                QuarterlyReportConst.C_UNIT_ID + "=?",
                SQLQueryBuilder.toSelectionArgs(unitId),
                orderBy = "${QuarterlyReportConst.C_YEAR}, ${QuarterlyReportConst.C_QUARTER}"
            )
        }
    }
}
