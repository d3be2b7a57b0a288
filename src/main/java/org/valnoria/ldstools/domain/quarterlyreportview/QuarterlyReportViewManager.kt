/*
 * Adds finders over QUARTERLY_REPORT_VIEW and holds the SQL that creates and drops the view. Each
 * finder chooses a query string prebuilt with ? placeholders and passes its arguments through
 * SQLQueryBuilder.toSelectionArgs. The argument order must match the order of that query's filter
 * calls, or values bind to the wrong columns. CREATE_VIEW has to run against the database before
 * any finder can query the view.
 */
package org.valnoria.ldstools.domain.quarterlyreportview

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

class QuarterlyReportViewManager(databaseManager: DatabaseManager) : QuarterlyReportViewBaseManager(databaseManager) {

    /**
     * Returns one row per year/quarter pair for the section, ordered by year and then quarter, so
     * 2023/4 comes before 2024/1. The query filters on STAKE_UNIT_ID only when isStakeUnit is
     * true; false and null both use the UNIT_ID query. Under SQLite's GROUP BY, the other columns
     * in each result come from one row of that group.
     */
    fun findTabsToDisplay(sectionName: String?, unitId: Long, isStakeUnit: Boolean?): List<QuarterlyReportView> {
        val queryString = if (isStakeUnit == true) STAKES_TABS_TO_DISPLAY_QUERY else WARD_TABS_TO_DISPLAY_QUERY
        return findAllByRawQuery(queryString, SQLQueryBuilder.toSelectionArgs(sectionName, unitId))
    }

    /**
     * Arguments are bound in the order section name, unit id, year, quarter, which matches
     * FIND_ALL_QUERY's filters. Results are sorted by display order.
     */
    fun findAllNew(sectionName: String, unitId: Long, year: Int, quarter: Int): List<QuarterlyReportView> {
        return findAllByRawQuery(FIND_ALL_QUERY, SQLQueryBuilder.toSelectionArgs(sectionName, unitId, year, quarter))
    }

    /**
     * A null report type id returns an empty list without running a query. The stake unit id is
     * bound first to match the first filter in WARDS_FOR_REPORT_TYPE_ID_QUERY. Results are sorted
     * by unit name.
     */
    fun findAllWardsByReportTypeId(reportTypeId: String?, stakeUnitId: Long, year: Int, quarter: Int): List<QuarterlyReportView> {
        if (reportTypeId != null) {
            val queryString = WARDS_FOR_REPORT_TYPE_ID_QUERY
            return findAllByRawQuery(queryString, SQLQueryBuilder.toSelectionArgs(stakeUnitId, reportTypeId, year, quarter))
        }
        return listOf()
    }

    /**
     * Every view row from the same section carries the same section id, so this selection can
     * match several rows.
     */
    fun findQuarterlyReportSectionBySectionId(quarterlyReportSectionId: Long): QuarterlyReportView? {
        return findBySelection(QuarterlyReportViewConst.C_QUARTERLY_REPORT_SECTION_ID + "=?", SQLQueryBuilder.toSelectionArgs(quarterlyReportSectionId))
    }

    /**
     * CREATE_VIEW produces one view row per QUARTERLY_REPORT_ROW. It joins that row to its section
     * through PARENT_ID, the section to its report through PARENT_ID, and the report to LDS_UNIT
     * through UNIT_ID. Because of IF NOT EXISTS, an existing view keeps its old definition.
     */
    companion object {

        // The report type id is taken from the row's name, the same as the report name
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS " + QuarterlyReportViewConst.TABLE + " AS " + SQLQueryBuilder()
            .table("QUARTERLY_REPORT_ROW")
            .field("QUARTERLY_REPORT._id", QuarterlyReportViewConst.C_QUARTERLY_REPORT_ID)
            .field("QUARTERLY_REPORT_SECTION._id", QuarterlyReportViewConst.C_QUARTERLY_REPORT_SECTION_ID)
            .field("QUARTERLY_REPORT_ROW._id", QuarterlyReportViewConst.C_QUARTERLY_REPORT_ROW_ID)
            .field("QUARTERLY_REPORT_SECTION.NAME", QuarterlyReportViewConst.C_SECTION_NAME)
            .field("QUARTERLY_REPORT_ROW.NAME", QuarterlyReportViewConst.C_REPORT_TYPE_ID)
            .field("QUARTERLY_REPORT_ROW.NAME", QuarterlyReportViewConst.C_REPORT_NAME)
            .field("QUARTERLY_REPORT_ROW.ACTUAL_VALUE", QuarterlyReportViewConst.C_ACTUAL_VALUE)
            .field("QUARTERLY_REPORT_ROW.POTENTIAL_VALUE", QuarterlyReportViewConst.C_POTENTIAL_VALUE)
            .field("QUARTERLY_REPORT.STAKE_UNIT_ID", QuarterlyReportViewConst.C_STAKE_UNIT_ID)
            .field("QUARTERLY_REPORT.UNIT_ID", QuarterlyReportViewConst.C_UNIT_ID)
            .field("LDS_UNIT.UNIT_NAME", QuarterlyReportViewConst.C_UNIT_NAME)
            .field("QUARTERLY_REPORT.YEAR", QuarterlyReportViewConst.C_YEAR)
            .field("QUARTERLY_REPORT.QUARTER", QuarterlyReportViewConst.C_QUARTER)
            .field("QUARTERLY_REPORT.VERSION", QuarterlyReportViewConst.C_VERSION)
            .field("QUARTERLY_REPORT_ROW.DISPLAY_ORDER", QuarterlyReportViewConst.C_DISPLAY_ORDER)
            .join("QUARTERLY_REPORT_SECTION", "QUARTERLY_REPORT_SECTION._id", "QUARTERLY_REPORT_ROW.PARENT_ID")
            .join("QUARTERLY_REPORT", "QUARTERLY_REPORT._id", "QUARTERLY_REPORT_SECTION.PARENT_ID")
            .join("LDS_UNIT", "LDS_UNIT._id", "QUARTERLY_REPORT.UNIT_ID")
            .buildQuery()

        /**
         * IF EXISTS lets this run when the view is absent. To change the view's definition, drop
         * it and run CREATE_VIEW again.
         */
        const val DROP_VIEW = "DROP VIEW IF EXISTS ${QuarterlyReportViewConst.TABLE}"

        /**
         * Two placeholders, bound as section name and then unit id.
         */
        private val WARD_TABS_TO_DISPLAY_QUERY = SQLQueryBuilder()
            .table(QuarterlyReportViewConst.TABLE)
            .filter(QuarterlyReportViewConst.C_SECTION_NAME, "?")
            .filter(QuarterlyReportViewConst.C_UNIT_ID, "?")
            .groupBy(QuarterlyReportViewConst.C_YEAR)
            .groupBy(QuarterlyReportViewConst.C_QUARTER)
            .orderBy(QuarterlyReportViewConst.C_YEAR)
            .orderBy(QuarterlyReportViewConst.C_QUARTER)
            .buildQuery()

        /**
         * Has the same shape as the ward query but filters on STAKE_UNIT_ID, so it covers every
         * unit under that stake.
         */
        private val STAKES_TABS_TO_DISPLAY_QUERY = SQLQueryBuilder()
            .table(QuarterlyReportViewConst.TABLE)
            .filter(QuarterlyReportViewConst.C_SECTION_NAME, "?")
            .filter(QuarterlyReportViewConst.C_STAKE_UNIT_ID, "?")
            .groupBy(QuarterlyReportViewConst.C_YEAR)
            .groupBy(QuarterlyReportViewConst.C_QUARTER)
            .orderBy(QuarterlyReportViewConst.C_YEAR)
            .orderBy(QuarterlyReportViewConst.C_QUARTER)
            .buildQuery()

        /**
         * Four placeholders, bound as stake unit id, report type id, year, quarter.
         */
        private val WARDS_FOR_REPORT_TYPE_ID_QUERY = SQLQueryBuilder()
            .table(QuarterlyReportViewConst.TABLE)
            .filter(QuarterlyReportViewConst.C_STAKE_UNIT_ID, "?")
            .filter(QuarterlyReportViewConst.C_REPORT_TYPE_ID, "?")
            .filter(QuarterlyReportViewConst.C_YEAR, "?")
            .filter(QuarterlyReportViewConst.C_QUARTER, "?")
            .orderBy(QuarterlyReportViewConst.C_UNIT_NAME)
            .buildQuery()

        /**
         * Four placeholders, bound as section name, unit id, year, quarter.
         */
        private val FIND_ALL_QUERY = SQLQueryBuilder()
            .table(QuarterlyReportViewConst.TABLE)
            .filter(QuarterlyReportViewConst.C_SECTION_NAME, "?")
            .filter(QuarterlyReportViewConst.C_UNIT_ID, "?")
            .filter(QuarterlyReportViewConst.C_YEAR, "?")
            .filter(QuarterlyReportViewConst.C_QUARTER, "?")
            .orderBy(QuarterlyReportViewConst.C_DISPLAY_ORDER)
            .buildQuery()
    }
}
