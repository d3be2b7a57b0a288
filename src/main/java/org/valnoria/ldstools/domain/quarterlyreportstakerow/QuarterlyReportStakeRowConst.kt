/*
 * Names the columns of the quarterly report stake rows and reads them back from an Android Cursor.
 * The bare names match the aliases used in the manager's grouped select. The table-qualified names
 * and the two arrays list the same thirteen columns in the same order. Each getter looks up its
 * column by bare name on the cursor's current row, so the cursor must be positioned on a row that
 * exposes that name, or getColumnIndexOrThrow throws IllegalArgumentException.
 */
package org.valnoria.ldstools.domain.quarterlyreportstakerow

import android.database.Cursor

object QuarterlyReportStakeRowConst {

    // ---------- Database property ----------
    const val DATABASE = "ldstoolz"

    // ---------- Table property ----------
    const val C_QUARTERLY_REPORT_ID = "QUARTERLY_REPORT_ID"

    /**
     * Bare column names, which a query must use as its select aliases for the getters below to
     * find the columns.
     */
    const val C_QUARTERLY_REPORT_SECTION_ID = "QUARTERLY_REPORT_SECTION_ID"

    const val C_QUARTERLY_REPORT_ROW_ID = "QUARTERLY_REPORT_ROW_ID"

    const val C_SECTION_NAME = "SECTION_NAME"

    const val C_REPORT_TYPE_ID = "REPORT_TYPE_ID"

    const val C_REPORT_NAME = "REPORT_NAME"

    const val C_ACTUAL_VALUE = "ACTUAL_VALUE"

    const val C_POTENTIAL_VALUE = "POTENTIAL_VALUE"

    const val C_STAKE_UNIT_ID = "STAKE_UNIT_ID"

    const val C_YEAR = "YEAR"

    const val C_QUARTER = "QUARTER"

    const val C_VERSION = "VERSION"

    const val C_DISPLAY_ORDER = "DISPLAY_ORDER"

    // ---------- Table full-column property ----------
    const val FULL_C_QUARTERLY_REPORT_ID = "QUARTERLY_REPORT_STAKE_ROW.QUARTERLY_REPORT_ID"

    /**
     * These are the same columns, each prefixed with the QUARTERLY_REPORT_STAKE_ROW table name,
     * for SQL where a bare name would be ambiguous.
     */
    const val FULL_C_QUARTERLY_REPORT_SECTION_ID = "QUARTERLY_REPORT_STAKE_ROW.QUARTERLY_REPORT_SECTION_ID"

    const val FULL_C_QUARTERLY_REPORT_ROW_ID = "QUARTERLY_REPORT_STAKE_ROW.QUARTERLY_REPORT_ROW_ID"

    const val FULL_C_SECTION_NAME = "QUARTERLY_REPORT_STAKE_ROW.SECTION_NAME"

    const val FULL_C_REPORT_TYPE_ID = "QUARTERLY_REPORT_STAKE_ROW.REPORT_TYPE_ID"

    const val FULL_C_REPORT_NAME = "QUARTERLY_REPORT_STAKE_ROW.REPORT_NAME"

    const val FULL_C_ACTUAL_VALUE = "QUARTERLY_REPORT_STAKE_ROW.ACTUAL_VALUE"

    const val FULL_C_POTENTIAL_VALUE = "QUARTERLY_REPORT_STAKE_ROW.POTENTIAL_VALUE"

    const val FULL_C_STAKE_UNIT_ID = "QUARTERLY_REPORT_STAKE_ROW.STAKE_UNIT_ID"

    const val FULL_C_YEAR = "QUARTERLY_REPORT_STAKE_ROW.YEAR"

    const val FULL_C_QUARTER = "QUARTERLY_REPORT_STAKE_ROW.QUARTER"

    const val FULL_C_VERSION = "QUARTERLY_REPORT_STAKE_ROW.VERSION"

    const val FULL_C_DISPLAY_ORDER = "QUARTERLY_REPORT_STAKE_ROW.DISPLAY_ORDER"

    /**
     * The thirteen bare names are listed in declaration order, and ALL_COLUMNS_FULL uses the same
     * order, so each index refers to the same column in both arrays.
     */
    val ALL_COLUMNS = arrayOf(
            C_QUARTERLY_REPORT_ID,
            C_QUARTERLY_REPORT_SECTION_ID,
            C_QUARTERLY_REPORT_ROW_ID,
            C_SECTION_NAME,
            C_REPORT_TYPE_ID,
            C_REPORT_NAME,
            C_ACTUAL_VALUE,
            C_POTENTIAL_VALUE,
            C_STAKE_UNIT_ID,
            C_YEAR,
            C_QUARTER,
            C_VERSION,
            C_DISPLAY_ORDER
    )

    val ALL_COLUMNS_FULL = arrayOf(
            FULL_C_QUARTERLY_REPORT_ID,
            FULL_C_QUARTERLY_REPORT_SECTION_ID,
            FULL_C_QUARTERLY_REPORT_ROW_ID,
            FULL_C_SECTION_NAME,
            FULL_C_REPORT_TYPE_ID,
            FULL_C_REPORT_NAME,
            FULL_C_ACTUAL_VALUE,
            FULL_C_POTENTIAL_VALUE,
            FULL_C_STAKE_UNIT_ID,
            FULL_C_YEAR,
            FULL_C_QUARTER,
            FULL_C_VERSION,
            FULL_C_DISPLAY_ORDER
    )

    /**
     * Getters with a non-null return type, like this one, read without an isNull check, so a NULL
     * in the column never comes back as Kotlin null.
     */
    fun getQuarterlyReportId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_QUARTERLY_REPORT_ID))

    fun getQuarterlyReportSectionId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_QUARTERLY_REPORT_SECTION_ID))

    fun getQuarterlyReportRowId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_QUARTERLY_REPORT_ROW_ID))

    /**
     * Nullable getters first test isNull and return null for SQL NULL; otherwise they read the
     * value, looking up the column index once for the test and again for the read.
     */
    fun getSectionName(cursor: Cursor): String? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_SECTION_NAME))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_SECTION_NAME))

    fun getReportTypeId(cursor: Cursor): String? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_REPORT_TYPE_ID))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_REPORT_TYPE_ID))

    fun getReportName(cursor: Cursor): String? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_REPORT_NAME))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_REPORT_NAME))

    /**
     * This reads with getInt even where the manager's select supplies a sum under this alias, and
     * a sum over only NULL values is NULL, so the getter then returns null.
     */
    fun getActualValue(cursor: Cursor): Int? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_ACTUAL_VALUE))) null else cursor.getInt(cursor.getColumnIndexOrThrow(C_ACTUAL_VALUE))

    fun getPotentialValue(cursor: Cursor): Int? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_POTENTIAL_VALUE))) null else cursor.getInt(cursor.getColumnIndexOrThrow(C_POTENTIAL_VALUE))

    fun getStakeUnitId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))

    fun getYear(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_YEAR))

    fun getQuarter(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_QUARTER))

    fun getVersion(cursor: Cursor): String? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_VERSION))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_VERSION))

    fun getDisplayOrder(cursor: Cursor): Int? = if (cursor.isNull(cursor.getColumnIndexOrThrow(C_DISPLAY_ORDER))) null else cursor.getInt(cursor.getColumnIndexOrThrow(C_DISPLAY_ORDER))

}
