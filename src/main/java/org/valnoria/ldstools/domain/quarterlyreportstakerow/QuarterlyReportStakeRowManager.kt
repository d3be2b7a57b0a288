/*
 * Loads report stake rows by grouping QUARTERLY_REPORT_VIEW and filtering the grouped result.
 * SELECT_CLAUSE defines the grouping and sums, and BY_STAKE_YEAR_QUARTER wraps it as a subquery
 * and is built into a SQL string once. findByStakeQuery binds the arguments and passes that string
 * to the inherited raw-query lookup.
 */
package org.valnoria.ldstools.domain.quarterlyreportstakerow

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

class QuarterlyReportStakeRowManager(databaseManager: DatabaseManager) : QuarterlyReportStakeRowBaseManager(databaseManager) {

    override fun getQuery(): String {
        return SELECT_CLAUSE.buildQuery()
    }

    fun findByStakeQuery(sectionName: String?, stakeUnitId: Long, year: Int, quarter: Int): List<QuarterlyReportStakeRow> {
        // A null section name returns an empty list at once, without running the query.
        sectionName ?: return emptyList()

        // The arguments follow the filter order in BY_STAKE_YEAR_QUARTER (section name, stake
        // unit, year, quarter); if either order changes alone, values bind to the wrong columns.
        return findAllByRawQuery(BY_STAKE_YEAR_QUARTER, SQLQueryBuilder.toSelectionArgs(sectionName, stakeUnitId, year, quarter))
    }

    /**
     * SELECT_CLAUSE merges view rows that share a stake unit, year, quarter and report type into
     * one row and sums their values. For example, rows with ACTUAL_VALUE 3 and 5 give one row with
     * 8. Each field keeps its bare name as its alias.
     */
    companion object {

        // ---------- Composite select query ----------
        val SELECT_CLAUSE = SQLQueryBuilder()
                .field(QuarterlyReportStakeRowConst.C_QUARTERLY_REPORT_ID, QuarterlyReportStakeRowConst.C_QUARTERLY_REPORT_ID)
                .field(QuarterlyReportStakeRowConst.C_QUARTERLY_REPORT_SECTION_ID, QuarterlyReportStakeRowConst.C_QUARTERLY_REPORT_SECTION_ID)
                .field(QuarterlyReportStakeRowConst.C_QUARTERLY_REPORT_ROW_ID, QuarterlyReportStakeRowConst.C_QUARTERLY_REPORT_ROW_ID)
                .field(QuarterlyReportStakeRowConst.C_SECTION_NAME, QuarterlyReportStakeRowConst.C_SECTION_NAME)
                .field(QuarterlyReportStakeRowConst.C_REPORT_TYPE_ID, QuarterlyReportStakeRowConst.C_REPORT_TYPE_ID)
                .field(QuarterlyReportStakeRowConst.C_REPORT_NAME, QuarterlyReportStakeRowConst.C_REPORT_NAME)
                .field("sum(${QuarterlyReportStakeRowConst.C_ACTUAL_VALUE})", QuarterlyReportStakeRowConst.C_ACTUAL_VALUE)
                .field("sum(${QuarterlyReportStakeRowConst.C_POTENTIAL_VALUE})", QuarterlyReportStakeRowConst.C_POTENTIAL_VALUE)
                .field(QuarterlyReportStakeRowConst.C_STAKE_UNIT_ID, QuarterlyReportStakeRowConst.C_STAKE_UNIT_ID)
                .field(QuarterlyReportStakeRowConst.C_YEAR, QuarterlyReportStakeRowConst.C_YEAR)
                .field(QuarterlyReportStakeRowConst.C_QUARTER, QuarterlyReportStakeRowConst.C_QUARTER)
                .field(QuarterlyReportStakeRowConst.C_VERSION, QuarterlyReportStakeRowConst.C_VERSION)
                .field(QuarterlyReportStakeRowConst.C_DISPLAY_ORDER, QuarterlyReportStakeRowConst.C_DISPLAY_ORDER)
                .table("QUARTERLY_REPORT_VIEW")
                .groupBy(QuarterlyReportStakeRowConst.C_STAKE_UNIT_ID)
                .groupBy(QuarterlyReportStakeRowConst.C_YEAR)
                .groupBy(QuarterlyReportStakeRowConst.C_QUARTER)
                .groupBy(QuarterlyReportStakeRowConst.C_REPORT_TYPE_ID)

        /**
         * The filters and the DISPLAY_ORDER sort apply to the rows after SELECT_CLAUSE has grouped
         * them, not to the view rows before grouping.
         */
        val BY_STAKE_YEAR_QUARTER = SQLQueryBuilder().table(SELECT_CLAUSE.clone()).filter(QuarterlyReportStakeRowConst.C_SECTION_NAME, "?").filter(QuarterlyReportStakeRowConst.C_STAKE_UNIT_ID, "?").filter(QuarterlyReportStakeRowConst.C_YEAR, "?").filter(QuarterlyReportStakeRowConst.C_QUARTER, "?").orderBy(QuarterlyReportStakeRowConst.C_DISPLAY_ORDER).buildQuery()
    }

}
