/*
 * Reads a SQLite view that groups temple closure rows into one row per temple, start date and end
 * date, with a flag for partial availability. findAllUpcomingByTempleId lists a temple's closures
 * that have not ended before today, ordered by start date and then end date. findTodaysClosure
 * runs a prebuilt raw query for the one closure that covers today. Both compare stored dates
 * against the epoch milliseconds of local midnight today.
 */
package org.valnoria.ldstools.domain.templeclosuresummaryview

import java.util.Arrays

import org.dbtools.query.shared.CompareType
import org.dbtools.query.sql.SQLQueryBuilder
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.DatabaseManager

import timber.log.Timber

class TempleClosureSummaryViewManager(databaseManager: DatabaseManager) : TempleClosureSummaryViewBaseManager(databaseManager) {
    companion object {
        val DROP_VIEW = "DROP VIEW IF EXISTS TEMPLE_CLOSURE_SUMMARY_VIEW;"
        /**
         * Rows with the same temple, start date and end date collapse into one.
         * PARTIAL_AVAILABILITY is true when the start minutes, end minutes or ordinance closure
         * types of the grouped rows sum to more than zero.
         */
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS TEMPLE_CLOSURE_SUMMARY_VIEW AS SELECT TEMPLE_CLOSURE._id AS _id, TEMPLE_CLOSURE.TEMPLE_ID AS TEMPLE_ID, TEMPLE_CLOSURE.START_DATE AS START_DATE, TEMPLE_CLOSURE.END_DATE AS END_DATE, SUM(TEMPLE_CLOSURE.START_MINUTE) > 0 OR SUM(TEMPLE_CLOSURE.END_MINUTE) > 0 OR SUM(TEMPLE_CLOSURE.ORDINANCE_CLOSURE_TYPE) > 0  AS PARTIAL_AVAILABILITY FROM TEMPLE_CLOSURE GROUP BY TEMPLE_CLOSURE.TEMPLE_ID, TEMPLE_CLOSURE.START_DATE , TEMPLE_CLOSURE.END_DATE"
    }

    fun findAllUpcomingByTempleId(templeId: Long): List<TempleClosureSummaryView> {
        val dateStart = DateTime.now().withTimeAtStartOfDay()
        val referenceDate = dateStart.millis
        // Because the cut-off is midnight today, a closure whose END_DATE equals today's midnight
        // still counts as upcoming.
        val selection = "TEMPLE_ID=? AND END_DATE >= ?"
        val selectionArgs = SQLQueryBuilder.toSelectionArgs(templeId, referenceDate)
        val orderBy = "START_DATE, END_DATE"
        return findAllBySelection(selection, selectionArgs, orderBy = orderBy)
    }

    /**
     * Sorting PARTIAL_AVAILABILITY ascending puts full closures ahead of partial ones, so LIMIT 1
     * prefers a full closure when several cover today.
     */
    private val TODAYS_CLOSURE_QUERY = SQLQueryBuilder.build()
        .table("TEMPLE_CLOSURE_SUMMARY_VIEW")
        .filter("TEMPLE_ID", "?")
        .filter("START_DATE", CompareType.LESSTHAN_EQUAL, "?")
        .filter("END_DATE", CompareType.GREATERTHAN_EQUAL, "?")
        .orderBy("PARTIAL_AVAILABILITY", true)
        .buildQuery() + " LIMIT 1"

    fun findTodaysClosure(templeId: Long): TempleClosureSummaryView? {
        val todayDateMillis = DateTime.now().withTimeAtStartOfDay().millis

        // The query has three placeholders, bound in filter order: the temple id, today for
        // START_DATE <= ?, and today again for END_DATE >= ?.
        val selectionArgs = SQLQueryBuilder.toSelectionArgs(templeId, todayDateMillis, todayDateMillis)
        Timber.d(TODAYS_CLOSURE_QUERY)
        Timber.d(Arrays.toString(selectionArgs))

        return findByRawQuery(TODAYS_CLOSURE_QUERY, selectionArgs)
    }
}
