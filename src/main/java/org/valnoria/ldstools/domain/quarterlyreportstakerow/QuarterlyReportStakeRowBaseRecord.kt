/*
 * Holds one quarterly report stake row as thirteen Kotlin properties and converts it to and from
 * the storage forms the record base class works with. getContentValues, getValues and the two bind
 * methods read the properties out, and the two setContent overloads fill them back in from content
 * values or a cursor row. Every path uses the same thirteen columns, and the bind methods use the
 * same positions, so a change to a column must be made in all of them together. The record has no
 * key of its own: it reports 0 as its primary key and ignores any key it is given.
 */
package org.valnoria.ldstools.domain.quarterlyreportstakerow

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class QuarterlyReportStakeRowBaseRecord : AndroidBaseRecord() {

    /**
     * Id columns and year and quarter are non-null with a default of 0, so an unset row writes 0
     * rather than NULL.
     */
    var quarterlyReportId: Long = 0
    var quarterlyReportSectionId: Long = 0
    var quarterlyReportRowId: Long = 0
    var sectionName: String? = null
    var reportTypeId: String? = null
    var reportName: String? = null
    /**
     * Nullable Int fields keep SQL NULL apart from 0. Every write path widens them to Long and
     * passes null through unchanged.
     */
    var actualValue: Int? = null
    var potentialValue: Int? = null
    var stakeUnitId: Long = 0
    var year: Int = 0
    var quarter: Int = 0
    var version: String? = null
    var displayOrder: Int? = null

    override fun getIdColumnName() = ""

    /**
     * Cloning hands the caller a fresh array, so changing it cannot alter the shared constant that
     * all records use.
     */
    override fun getAllColumns(): Array<String> = QuarterlyReportStakeRowConst.ALL_COLUMNS.clone()
    fun getAllColumnsFull(): Array<String> = QuarterlyReportStakeRowConst.ALL_COLUMNS_FULL.clone()

    /**
     * Writes every column by name, so the order here does not matter. For example, actualValue 5
     * is stored as 5L and a null actualValue as null.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put("QUARTERLY_REPORT_ID", quarterlyReportId)
        values.put("QUARTERLY_REPORT_SECTION_ID", quarterlyReportSectionId)
        values.put("QUARTERLY_REPORT_ROW_ID", quarterlyReportRowId)
        values.put("SECTION_NAME", sectionName)
        values.put("REPORT_TYPE_ID", reportTypeId)
        values.put("REPORT_NAME", reportName)
        values.put("ACTUAL_VALUE", actualValue?.toLong())
        values.put("POTENTIAL_VALUE", potentialValue?.toLong())
        values.put("STAKE_UNIT_ID", stakeUnitId)
        values.put("YEAR", year.toLong())
        values.put("QUARTER", quarter.toLong())
        values.put("VERSION", version)
        values.put("DISPLAY_ORDER", displayOrder?.toLong())
    }

    /**
     * Values come out in the same order as the bind positions 1 to 13 below, with nullable Int
     * fields widened to Long or left null.
     */
    override fun getValues(): Array<Any?> = arrayOf<Any?>(
        quarterlyReportId,
        quarterlyReportSectionId,
        quarterlyReportRowId,
        sectionName,
        reportTypeId,
        reportName,
        actualValue?.toLong(),
        potentialValue?.toLong(),
        stakeUnitId,
        year.toLong(),
        quarter.toLong(),
        version,
        displayOrder?.toLong()
    )

    /**
     * Returns a new QuarterlyReportStakeRow with every field assigned. The String fields are
     * shared with the original, and the Int and Long fields hold the same values.
     */
    fun copy(): QuarterlyReportStakeRow {
        val cpy = QuarterlyReportStakeRow()
        cpy.quarterlyReportId = quarterlyReportId
        cpy.quarterlyReportSectionId = quarterlyReportSectionId
        cpy.quarterlyReportRowId = quarterlyReportRowId
        cpy.sectionName = sectionName
        cpy.reportTypeId = reportTypeId
        cpy.reportName = reportName
        cpy.actualValue = actualValue
        cpy.potentialValue = potentialValue
        cpy.stakeUnitId = stakeUnitId
        cpy.year = year
        cpy.quarter = quarter
        cpy.version = version
        cpy.displayOrder = displayOrder
        return cpy
    }

    /**
     * Since getPrimaryKeyId below returns 0L, this evaluates to true, so the record is treated as
     * new whenever the base class checks.
     */
    override fun isNewRecord() = primaryKeyId <= 0

    override fun getPrimaryKeyId() = 0L
    /**
     * Positions are 1-based and fixed: 1 to 3 are the ids, 4 to 6 are text, 7 and 8 are the
     * values, 9 to 11 are the unit, year and quarter, 12 is the version and 13 is the display
     * order. Nullable fields go through bindNull, so a null actualValue puts NULL at position 7.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, quarterlyReportId)
        statement.bindLong(2, quarterlyReportSectionId)
        statement.bindLong(3, quarterlyReportRowId)
        if (sectionName != null) {
            statement.bindString(4, sectionName!!)
        } else {
            statement.bindNull(4)
        }
        if (reportTypeId != null) {
            statement.bindString(5, reportTypeId!!)
        } else {
            statement.bindNull(5)
        }
        if (reportName != null) {
            statement.bindString(6, reportName!!)
        } else {
            statement.bindNull(6)
        }
        if (actualValue != null) {
            statement.bindLong(7, actualValue?.toLong()!!)
        } else {
            statement.bindNull(7)
        }
        if (potentialValue != null) {
            statement.bindLong(8, potentialValue?.toLong()!!)
        } else {
            statement.bindNull(8)
        }
        statement.bindLong(9, stakeUnitId)
        statement.bindLong(10, year.toLong())
        statement.bindLong(11, quarter.toLong())
        if (version != null) {
            statement.bindString(12, version!!)
        } else {
            statement.bindNull(12)
        }
        if (displayOrder != null) {
            statement.bindLong(13, displayOrder?.toLong()!!)
        } else {
            statement.bindNull(13)
        }
    }
    /**
     * Binds exactly the same thirteen positions and values as bindInsertStatement, so both
     * statements must keep the same column order.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, quarterlyReportId)
        statement.bindLong(2, quarterlyReportSectionId)
        statement.bindLong(3, quarterlyReportRowId)
        if (sectionName != null) {
            statement.bindString(4, sectionName!!)
        } else {
            statement.bindNull(4)
        }
        if (reportTypeId != null) {
            statement.bindString(5, reportTypeId!!)
        } else {
            statement.bindNull(5)
        }
        if (reportName != null) {
            statement.bindString(6, reportName!!)
        } else {
            statement.bindNull(6)
        }
        if (actualValue != null) {
            statement.bindLong(7, actualValue?.toLong()!!)
        } else {
            statement.bindNull(7)
        }
        if (potentialValue != null) {
            statement.bindLong(8, potentialValue?.toLong()!!)
        } else {
            statement.bindNull(8)
        }
        statement.bindLong(9, stakeUnitId)
        statement.bindLong(10, year.toLong())
        statement.bindLong(11, quarter.toLong())
        if (version != null) {
            statement.bindString(12, version!!)
        } else {
            statement.bindNull(12)
        }
        if (displayOrder != null) {
            statement.bindLong(13, displayOrder?.toLong()!!)
        } else {
            statement.bindNull(13)
        }
    }

    /**
     * The key is intentionally ignored because the record always reports 0 as its key.
     */
    override fun setPrimaryKeyId(primaryKeyId: Long) {
    }

    /**
     * Reads each column by name. Nullable Int fields take whatever Integer the values hold, and
     * year and quarter are assigned directly into non-null Ints.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        quarterlyReportId = values.getAsLong("QUARTERLY_REPORT_ID")
        quarterlyReportSectionId = values.getAsLong("QUARTERLY_REPORT_SECTION_ID")
        quarterlyReportRowId = values.getAsLong("QUARTERLY_REPORT_ROW_ID")
        sectionName = values.getAsString("SECTION_NAME")
        reportTypeId = values.getAsString("REPORT_TYPE_ID")
        reportName = values.getAsString("REPORT_NAME")
        actualValue = values.getAsInteger("ACTUAL_VALUE")
        potentialValue = values.getAsInteger("POTENTIAL_VALUE")
        stakeUnitId = values.getAsLong("STAKE_UNIT_ID")
        year = values.getAsInteger("YEAR")
        quarter = values.getAsInteger("QUARTER")
        version = values.getAsString("VERSION")
        displayOrder = values.getAsInteger("DISPLAY_ORDER")
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks a column, so a
     * query must select all thirteen names.
     */
    override fun setContent(cursor: Cursor) {
        quarterlyReportId = cursor.getLong(cursor.getColumnIndexOrThrow("QUARTERLY_REPORT_ID"))
        quarterlyReportSectionId = cursor.getLong(cursor.getColumnIndexOrThrow("QUARTERLY_REPORT_SECTION_ID"))
        quarterlyReportRowId = cursor.getLong(cursor.getColumnIndexOrThrow("QUARTERLY_REPORT_ROW_ID"))
        // Each nullable column is tested with isNull before it is read. Without that test, a SQL
        // NULL would be read as a default value instead of being kept as Kotlin null.
        sectionName = if (!cursor.isNull(cursor.getColumnIndexOrThrow("SECTION_NAME"))) cursor.getString(cursor.getColumnIndexOrThrow("SECTION_NAME")) else null
        reportTypeId = if (!cursor.isNull(cursor.getColumnIndexOrThrow("REPORT_TYPE_ID"))) cursor.getString(cursor.getColumnIndexOrThrow("REPORT_TYPE_ID")) else null
        reportName = if (!cursor.isNull(cursor.getColumnIndexOrThrow("REPORT_NAME"))) cursor.getString(cursor.getColumnIndexOrThrow("REPORT_NAME")) else null
        actualValue = if (!cursor.isNull(cursor.getColumnIndexOrThrow("ACTUAL_VALUE"))) cursor.getInt(cursor.getColumnIndexOrThrow("ACTUAL_VALUE")) else null
        potentialValue = if (!cursor.isNull(cursor.getColumnIndexOrThrow("POTENTIAL_VALUE"))) cursor.getInt(cursor.getColumnIndexOrThrow("POTENTIAL_VALUE")) else null
        // Non-null columns are read without a NULL check, so their values are taken as the cursor
        // returns them.
        stakeUnitId = cursor.getLong(cursor.getColumnIndexOrThrow("STAKE_UNIT_ID"))
        year = cursor.getInt(cursor.getColumnIndexOrThrow("YEAR"))
        quarter = cursor.getInt(cursor.getColumnIndexOrThrow("QUARTER"))
        version = if (!cursor.isNull(cursor.getColumnIndexOrThrow("VERSION"))) cursor.getString(cursor.getColumnIndexOrThrow("VERSION")) else null
        displayOrder = if (!cursor.isNull(cursor.getColumnIndexOrThrow("DISPLAY_ORDER"))) cursor.getInt(cursor.getColumnIndexOrThrow("DISPLAY_ORDER")) else null
    }
}
