/*
 * Holds one row of the quarterly report view and moves it between the database and memory through
 * the dbtools AndroidBaseRecord hooks. A row is filled from a Cursor or from content values. It is
 * written out as content values, as a value array or as fifteen positional statement bindings, and
 * copy duplicates it. The view has no key, so the key hooks return fixed values.
 */
package org.valnoria.ldstools.domain.quarterlyreportview

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class QuarterlyReportViewBaseRecord : AndroidBaseRecord() {

    /**
     * Ids, year and quarter default to 0 and unitName to an empty string, so a record that was
     * never filled reads as zeros, not nulls.
     */
    open var quarterlyReportId: Long = 0
    open var quarterlyReportSectionId: Long = 0
    open var quarterlyReportRowId: Long = 0
    open var sectionName: String? = null
    open var reportTypeId: String? = null
    open var reportName: String? = null
    open var actualValue: Int? = null // using Int? to be able to detect null value
    open var potentialValue: Int? = null // using Int? to be able to detect null value
    open var stakeUnitId: Long = 0
    open var unitId: Long = 0
    open var unitName: String = ""
    open var year: Int = 0
    open var quarter: Int = 0
    open var version: String? = null
    open var displayOrder: Int? = null // using Int? to be able to detect null value

    /**
     * Returns a clone so callers cannot change the shared column constant; getAllColumnsFull does
     * the same with the full column list.
     */
    override fun getAllColumns(): Array<String?> {
        return QuarterlyReportViewConst.ALL_COLUMNS.clone()
    }

    fun getAllColumnsFull(): Array<String?> {
        return QuarterlyReportViewConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * The view has no primary key, so the id is always 0 and setPrimaryKeyId ignores what it is
     * given.
     */
    override fun getPrimaryKeyId(): Long {
        return 0
    }

    override fun setPrimaryKeyId(primaryKeyId: Long) {}

    /**
     * Because getPrimaryKeyId always returns 0 in this class, this returns true for every record.
     */
    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0
    }

    /**
     * Each key is a view column name. Int? fields are widened with ?.toLong(), so a null Int puts
     * null, not 0. Year and quarter are always put as numbers.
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
        values.put("UNIT_ID", unitId)
        values.put("UNIT_NAME", unitName)
        values.put("YEAR", year.toLong())
        values.put("QUARTER", quarter.toLong())
        values.put("VERSION", version)
        values.put("DISPLAY_ORDER", displayOrder?.toLong())
    }

    /**
     * The order here matches bind indexes 1 to 15 in bindInsertStatement and bindUpdateStatement;
     * moving a field means changing all three.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(quarterlyReportId, quarterlyReportSectionId, quarterlyReportRowId, sectionName, reportTypeId, reportName, actualValue?.toLong(), potentialValue?.toLong(), stakeUnitId, unitId, unitName, year.toLong(), quarter.toLong(), version, displayOrder?.toLong())
    }

    /**
     * Empty because the view has no id column, in line with the fixed key hooks above.
     */
    override fun getIdColumnName(): String? {
        return ""
    }

    /**
     * Builds a new QuarterlyReportView with all fifteen fields copied from this one, so setting a
     * field on the copy leaves this record unchanged.
     */
    open fun copy(): QuarterlyReportView {
        val record = QuarterlyReportView()

        record.quarterlyReportId = quarterlyReportId
        record.quarterlyReportSectionId = quarterlyReportSectionId
        record.quarterlyReportRowId = quarterlyReportRowId
        record.sectionName = sectionName
        record.reportTypeId = reportTypeId
        record.reportName = reportName
        record.actualValue = actualValue
        record.potentialValue = potentialValue
        record.stakeUnitId = stakeUnitId
        record.unitId = unitId
        record.unitName = unitName
        record.year = year
        record.quarter = quarter
        record.version = version
        record.displayOrder = displayOrder

        return record
    }

    /**
     * Parameters 1 to 15 follow the order of getValues. A nullable field gets bindNull when it is
     * null, and the !! runs only on the branch where the value was just found to be non-null.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, quarterlyReportId)
        statement.bindLong(2, quarterlyReportSectionId)
        statement.bindLong(3, quarterlyReportRowId)
        if (sectionName == null) statement.bindNull(4) else statement.bindString(4, sectionName!!)
        if (reportTypeId == null) statement.bindNull(5) else statement.bindString(5, reportTypeId!!)
        if (reportName == null) statement.bindNull(6) else statement.bindString(6, reportName!!)
        if (actualValue == null) statement.bindNull(7) else statement.bindLong(7, actualValue!!.toLong())
        if (potentialValue == null) statement.bindNull(8) else statement.bindLong(8, potentialValue!!.toLong())
        statement.bindLong(9, stakeUnitId)
        statement.bindLong(10, unitId)
        statement.bindString(11, unitName)
        statement.bindLong(12, year.toLong())
        statement.bindLong(13, quarter.toLong())
        if (version == null) statement.bindNull(14) else statement.bindString(14, version!!)
        if (displayOrder == null) statement.bindNull(15) else statement.bindLong(15, displayOrder!!.toLong())
    }

    /**
     * Binds the same fifteen positions as bindInsertStatement; keep the two in step when a column
     * changes.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, quarterlyReportId)
        statement.bindLong(2, quarterlyReportSectionId)
        statement.bindLong(3, quarterlyReportRowId)
        if (sectionName == null) statement.bindNull(4) else statement.bindString(4, sectionName!!)
        if (reportTypeId == null) statement.bindNull(5) else statement.bindString(5, reportTypeId!!)
        if (reportName == null) statement.bindNull(6) else statement.bindString(6, reportName!!)
        if (actualValue == null) statement.bindNull(7) else statement.bindLong(7, actualValue!!.toLong())
        if (potentialValue == null) statement.bindNull(8) else statement.bindLong(8, potentialValue!!.toLong())
        statement.bindLong(9, stakeUnitId)
        statement.bindLong(10, unitId)
        statement.bindString(11, unitName)
        statement.bindLong(12, year.toLong())
        statement.bindLong(13, quarter.toLong())
        if (version == null) statement.bindNull(14) else statement.bindString(14, version!!)
        if (displayOrder == null) statement.bindNull(15) else statement.bindLong(15, displayOrder!!.toLong())
    }

    /**
     * Reads each field by the same keys that getContentValues writes, so the two round-trip. Int
     * fields, nullable ones included, are read with getAsInteger.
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
        unitId = values.getAsLong("UNIT_ID")
        unitName = values.getAsString("UNIT_NAME")
        year = values.getAsInteger("YEAR")
        quarter = values.getAsInteger("QUARTER")
        version = values.getAsString("VERSION")
        displayOrder = values.getAsInteger("DISPLAY_ORDER")
    }

    /**
     * Every column is looked up with getColumnIndexOrThrow, so a cursor that lacks any of the
     * fifteen view columns throws instead of leaving a field unset.
     */
    override fun setContent(cursor: Cursor) {
        quarterlyReportId = cursor.getLong(cursor.getColumnIndexOrThrow("QUARTERLY_REPORT_ID"))
        quarterlyReportSectionId = cursor.getLong(cursor.getColumnIndexOrThrow("QUARTERLY_REPORT_SECTION_ID"))
        quarterlyReportRowId = cursor.getLong(cursor.getColumnIndexOrThrow("QUARTERLY_REPORT_ROW_ID"))
        sectionName = if (cursor.isNull(cursor.getColumnIndexOrThrow("SECTION_NAME"))) null else cursor.getString(cursor.getColumnIndexOrThrow("SECTION_NAME"))
        reportTypeId = if (cursor.isNull(cursor.getColumnIndexOrThrow("REPORT_TYPE_ID"))) null else cursor.getString(cursor.getColumnIndexOrThrow("REPORT_TYPE_ID"))
        reportName = if (cursor.isNull(cursor.getColumnIndexOrThrow("REPORT_NAME"))) null else cursor.getString(cursor.getColumnIndexOrThrow("REPORT_NAME"))
        // Nullable numbers check isNull first because getInt alone cannot tell NULL from a stored
        // number. A missing actual value therefore stays null for fraction and percentage.
        actualValue = if (cursor.isNull(cursor.getColumnIndexOrThrow("ACTUAL_VALUE"))) null else cursor.getInt(cursor.getColumnIndexOrThrow("ACTUAL_VALUE"))
        potentialValue = if (cursor.isNull(cursor.getColumnIndexOrThrow("POTENTIAL_VALUE"))) null else cursor.getInt(cursor.getColumnIndexOrThrow("POTENTIAL_VALUE"))
        stakeUnitId = cursor.getLong(cursor.getColumnIndexOrThrow("STAKE_UNIT_ID"))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow("UNIT_ID"))
        unitName = cursor.getString(cursor.getColumnIndexOrThrow("UNIT_NAME"))
        year = cursor.getInt(cursor.getColumnIndexOrThrow("YEAR"))
        quarter = cursor.getInt(cursor.getColumnIndexOrThrow("QUARTER"))
        version = if (cursor.isNull(cursor.getColumnIndexOrThrow("VERSION"))) null else cursor.getString(cursor.getColumnIndexOrThrow("VERSION"))
        displayOrder = if (cursor.isNull(cursor.getColumnIndexOrThrow("DISPLAY_ORDER"))) null else cursor.getInt(cursor.getColumnIndexOrThrow("DISPLAY_ORDER"))
    }
}
