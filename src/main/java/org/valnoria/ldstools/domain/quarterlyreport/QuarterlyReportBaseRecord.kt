/*
 * Holds one quarterly report row and moves it between Kotlin fields, content values, cursors and
 * prepared statements. Every binding method writes the columns in the same order as
 * QuarterlyReportConst.ALL_COLUMNS. The id is left out of insert values because the table assigns
 * it itself. For updates, the id is bound last so it fills the WHERE placeholder.
 */
package org.valnoria.ldstools.domain.quarterlyreport

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class QuarterlyReportBaseRecord : AndroidBaseRecord() {
    /**
     * Stays 0 until the row is saved or loaded, and isNewRecord depends on that.
     */
    open var id = 0L
    open var stakeUnitId = 0L
    open var unitId = 0L
    /**
     * The year and quarter are kept as Int but written as Long, which is the only integer width
     * the statement and values APIs take.
     */
    open var year = 0
    open var quarter = 0
    open var version: String? = null

    override fun getPrimaryKeyId(): Long {
        return id
    }

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    override fun getAllColumns(): Array<String> {
        // Returns a clone so that a caller who edits the array cannot change the shared constant.
        return QuarterlyReportConst.ALL_COLUMNS.clone()
    }

    override fun getIdColumnName(): String {
        return QuarterlyReportConst.C_ID
    }

    fun getAllColumnsFull(): Array<String> {
        return QuarterlyReportConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * Leaves out the id so an insert lets AUTOINCREMENT pick the key.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(QuarterlyReportConst.C_STAKE_UNIT_ID, stakeUnitId)
        values.put(QuarterlyReportConst.C_UNIT_ID, unitId)
        values.put(QuarterlyReportConst.C_YEAR, year.toLong())
        values.put(QuarterlyReportConst.C_QUARTER, quarter.toLong())
        values.put(QuarterlyReportConst.C_VERSION, version)
    }

    /**
     * The order matches ALL_COLUMNS, with the id first.
     */
    override fun getValues(): Array<Any?> {
        return arrayOf(id, stakeUnitId, unitId, year.toLong(), quarter.toLong(), version)
    }

    /**
     * Copies every field, including the id, so saving the copy updates the same row instead of
     * inserting a new one.
     */
    open fun copy(): QuarterlyReport {
        return QuarterlyReport().also {
            it.id = id
            it.stakeUnitId = stakeUnitId
            it.unitId = unitId
            it.year = year
            it.quarter = quarter
            it.version = version
        }
    }

    /**
     * Positions 1 to 5 follow the column list in INSERT_STATEMENT.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, stakeUnitId)
        statement.bindLong(2, unitId)
        statement.bindLong(3, year.toLong())
        statement.bindLong(4, quarter.toLong())
        // A null version is bound as SQL NULL, which the nullable VERSION column accepts.
        if (version != null) {
            statement.bindString(5, version!!)
        } else {
            statement.bindNull(5)
        }
    }

    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, stakeUnitId)
        statement.bindLong(2, unitId)
        statement.bindLong(3, year.toLong())
        statement.bindLong(4, quarter.toLong())
        if (version != null) {
            statement.bindString(5, version!!)
        } else {
            statement.bindNull(5)
        }
        // The sixth placeholder is the WHERE _id condition, so the update changes only this
        // record's row.
        statement.bindLong(6, id)
    }

    /**
     * Does not set the id, so the record keeps whatever key it already had.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        stakeUnitId = values.getAsLong(QuarterlyReportConst.C_STAKE_UNIT_ID)
        unitId = values.getAsLong(QuarterlyReportConst.C_UNIT_ID)
        year = values.getAsInteger(QuarterlyReportConst.C_YEAR)
        quarter = values.getAsInteger(QuarterlyReportConst.C_QUARTER)
        version = values.getAsString(QuarterlyReportConst.C_VERSION)
    }

    override fun setContent(cursor: Cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(QuarterlyReportConst.C_ID))
        stakeUnitId = cursor.getLong(cursor.getColumnIndexOrThrow(QuarterlyReportConst.C_STAKE_UNIT_ID))
        unitId = cursor.getLong(cursor.getColumnIndexOrThrow(QuarterlyReportConst.C_UNIT_ID))
        year = cursor.getInt(cursor.getColumnIndexOrThrow(QuarterlyReportConst.C_YEAR))
        quarter = cursor.getInt(cursor.getColumnIndexOrThrow(QuarterlyReportConst.C_QUARTER))
        // Checks for NULL first so that a missing version stays null and is never read as a
        // string.
        version = if (!cursor.isNull(cursor.getColumnIndexOrThrow(QuarterlyReportConst.C_VERSION))) cursor.getString(cursor.getColumnIndexOrThrow(QuarterlyReportConst.C_VERSION)) else null
    }

    /**
     * A default id of 0, or any negative id, counts as new.
     */
    override fun isNewRecord(): Boolean {
        return getPrimaryKeyId() <= 0
    }
}
