/*
 * Names the columns of the QUARTERLY_REPORT_VIEW view and reads one row's values from an Android
 * Cursor. Each column has a bare name and a name qualified with the view name. Each reader looks
 * up its column by bare name with getColumnIndexOrThrow, so the cursor's projection must contain
 * that column or an IllegalArgumentException is thrown. The cursor must already be positioned on a
 * row. Readers with nullable return types call isNull first, so SQL NULL comes back as Kotlin null
 * rather than a default value.
 */
package org.valnoria.ldstools.domain.quarterlyreportview

import android.database.Cursor

object QuarterlyReportViewConst {
    const val C_QUARTERLY_REPORT_ID = "QUARTERLY_REPORT_ID"
    const val C_QUARTERLY_REPORT_SECTION_ID = "QUARTERLY_REPORT_SECTION_ID"
    const val C_QUARTERLY_REPORT_ROW_ID = "QUARTERLY_REPORT_ROW_ID"
    const val C_SECTION_NAME = "SECTION_NAME"
    const val C_REPORT_TYPE_ID = "REPORT_TYPE_ID"
    const val C_REPORT_NAME = "REPORT_NAME"
    const val C_ACTUAL_VALUE = "ACTUAL_VALUE"
    const val C_POTENTIAL_VALUE = "POTENTIAL_VALUE"
    const val C_STAKE_UNIT_ID = "STAKE_UNIT_ID"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_UNIT_NAME = "UNIT_NAME"
    const val C_YEAR = "YEAR"
    const val C_QUARTER = "QUARTER"
    const val C_VERSION = "VERSION"
    const val C_DISPLAY_ORDER = "DISPLAY_ORDER"

    const val TABLE = "QUARTERLY_REPORT_VIEW"
    const val DATABASE = "ldstoolz"
    /**
     * Adds the database prefix, giving "ldstoolz.QUARTERLY_REPORT_VIEW".
     */
    const val FULL_TABLE = "$DATABASE.$TABLE"

    /**
     * Qualified column names use only the view name, without the database prefix, for example
     * "QUARTERLY_REPORT_VIEW.YEAR".
     */
    const val FULL_C_QUARTERLY_REPORT_ID = "$TABLE.$C_QUARTERLY_REPORT_ID"
    const val FULL_C_QUARTERLY_REPORT_SECTION_ID = "$TABLE.$C_QUARTERLY_REPORT_SECTION_ID"
    const val FULL_C_QUARTERLY_REPORT_ROW_ID = "$TABLE.$C_QUARTERLY_REPORT_ROW_ID"
    const val FULL_C_SECTION_NAME = "$TABLE.$C_SECTION_NAME"
    const val FULL_C_REPORT_TYPE_ID = "$TABLE.$C_REPORT_TYPE_ID"
    const val FULL_C_REPORT_NAME = "$TABLE.$C_REPORT_NAME"
    const val FULL_C_ACTUAL_VALUE = "$TABLE.$C_ACTUAL_VALUE"
    const val FULL_C_POTENTIAL_VALUE = "$TABLE.$C_POTENTIAL_VALUE"
    const val FULL_C_STAKE_UNIT_ID = "$TABLE.$C_STAKE_UNIT_ID"
    const val FULL_C_UNIT_ID = "$TABLE.$C_UNIT_ID"
    const val FULL_C_UNIT_NAME = "$TABLE.$C_UNIT_NAME"
    const val FULL_C_YEAR = "$TABLE.$C_YEAR"
    const val FULL_C_QUARTER = "$TABLE.$C_QUARTER"
    const val FULL_C_VERSION = "$TABLE.$C_VERSION"
    const val FULL_C_DISPLAY_ORDER = "$TABLE.$C_DISPLAY_ORDER"

    /**
     * Lists all fifteen columns in declaration order, and ALL_COLUMNS_FULL repeats them in the
     * same order. Index i in either array names the same column, so adding a column means adding
     * it to both arrays at the same position.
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
        C_UNIT_ID,
        C_UNIT_NAME,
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
        FULL_C_UNIT_ID,
        FULL_C_UNIT_NAME,
        FULL_C_YEAR,
        FULL_C_QUARTER,
        FULL_C_VERSION,
        FULL_C_DISPLAY_ORDER
    )

    /**
     * The id readers do not call isNull, so a NULL in these columns is not reported as null the
     * way the nullable readers report it.
     */
    fun getQuarterlyReportId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_QUARTERLY_REPORT_ID))

    fun getQuarterlyReportSectionId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_QUARTERLY_REPORT_SECTION_ID))

    fun getQuarterlyReportRowId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_QUARTERLY_REPORT_ROW_ID))

    /**
     * The index is looked up once and used for both the null test and the read.
     */
    fun getSectionName(cursor: Cursor): String? {
        val index = cursor.getColumnIndexOrThrow(C_SECTION_NAME)
        return if (cursor.isNull(index)) null else cursor.getString(index)
    }

    fun getReportTypeId(cursor: Cursor): String? {
        val index = cursor.getColumnIndexOrThrow(C_REPORT_TYPE_ID)
        return if (cursor.isNull(index)) null else cursor.getString(index)
    }

    fun getReportName(cursor: Cursor): String? {
        val index = cursor.getColumnIndexOrThrow(C_REPORT_NAME)
        return if (cursor.isNull(index)) null else cursor.getString(index)
    }

    /**
     * Checking isNull keeps a missing value apart from a stored 0, which getInt alone would not
     * distinguish.
     */
    fun getActualValue(cursor: Cursor): Int? {
        val index = cursor.getColumnIndexOrThrow(C_ACTUAL_VALUE)
        return if (cursor.isNull(index)) null else cursor.getInt(index)
    }

    fun getPotentialValue(cursor: Cursor): Int? {
        val index = cursor.getColumnIndexOrThrow(C_POTENTIAL_VALUE)
        return if (cursor.isNull(index)) null else cursor.getInt(index)
    }

    fun getStakeUnitId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))

    fun getUnitId(cursor: Cursor): Long =
        cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))

    fun getUnitName(cursor: Cursor): String {
        val index = cursor.getColumnIndexOrThrow(C_UNIT_NAME)
        return cursor.getString(index)
    }

    /**
     * Year and quarter are non-null Ints here. The manager filters, groups and sorts on both
     * columns.
     */
    fun getYear(cursor: Cursor): Int =
        cursor.getInt(cursor.getColumnIndexOrThrow(C_YEAR))

    fun getQuarter(cursor: Cursor): Int =
        cursor.getInt(cursor.getColumnIndexOrThrow(C_QUARTER))

    fun getVersion(cursor: Cursor): String? {
        val index = cursor.getColumnIndexOrThrow(C_VERSION)
        return if (cursor.isNull(index)) null else cursor.getString(index)
    }

    /**
     * Null when the row has no DISPLAY_ORDER. FIND_ALL_QUERY in the manager sorts rows by this
     * column.
     */
    fun getDisplayOrder(cursor: Cursor): Int? {
        val index = cursor.getColumnIndexOrThrow(C_DISPLAY_ORDER)
        return if (cursor.isNull(index)) null else cursor.getInt(index)
    }
}
