/*
 * Names the TEMPLE_CLOSURE_SUMMARY_VIEW columns in the temple_details database, both plain and
 * view-qualified, and reads each one from a cursor's current row. ALL_COLUMNS and ALL_COLUMNS_FULL
 * share a single order, which the summary record follows when it lists values or binds parameters
 * 1 to 5. No create, insert or update SQL is defined here, unlike the table's constants.
 */
package org.valnoria.ldstools.domain.templeclosuresummaryview

import android.database.Cursor

import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

object TempleClosureSummaryViewConst {

    const val TABLE = "TEMPLE_CLOSURE_SUMMARY_VIEW"
    const val DATABASE = "temple_details"

    const val C_ID = "_id"
    /**
     * Qualified forms such as TEMPLE_CLOSURE_SUMMARY_VIEW.TEMPLE_ID keep a column unambiguous when
     * the view is joined with TEMPLE_CLOSURE, which uses the same column names.
     */
    const val FULL_C_ID = TABLE + "." + C_ID
    const val C_TEMPLE_ID = "TEMPLE_ID"
    const val FULL_C_TEMPLE_ID = TABLE + "." + C_TEMPLE_ID
    const val C_START_DATE = "START_DATE"
    const val FULL_C_START_DATE = TABLE + "." + C_START_DATE
    const val C_END_DATE = "END_DATE"
    const val FULL_C_END_DATE = TABLE + "." + C_END_DATE
    const val C_PARTIAL_AVAILABILITY = "PARTIAL_AVAILABILITY"
    const val FULL_C_PARTIAL_AVAILABILITY = TABLE + "." + C_PARTIAL_AVAILABILITY

    const val FULL_TABLE = DATABASE + "." + TABLE

    /**
     * Unlike the table, the view has no minute or closure-type columns and adds
     * PARTIAL_AVAILABILITY as a fifth.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_TEMPLE_ID, C_START_DATE, C_END_DATE, C_PARTIAL_AVAILABILITY)
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_TEMPLE_ID, FULL_C_START_DATE, FULL_C_END_DATE, FULL_C_PARTIAL_AVAILABILITY)

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException if the query did not select the
     * column.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getTempleId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_TEMPLE_ID))
    }

    /**
     * Returns null on SQL NULL instead of converting a number, so an absent date stays distinct
     * from one stored as a long.
     */
    fun getStartDate(cursor: Cursor): DateTime? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_START_DATE)))
            null
        else
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_START_DATE)))
    }

    fun getEndDate(cursor: Cursor): DateTime? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_END_DATE)))
            null
        else
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_END_DATE)))
    }

    /**
     * Any nonzero integer counts as true, which matches the record writing the flag as 1 or 0.
     */
    fun isPartialAvailability(cursor: Cursor): Boolean {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_PARTIAL_AVAILABILITY)) != 0
    }
}
