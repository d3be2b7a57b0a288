/*
 * Holds one LEADER_REPORT row and converts it to and from the forms the database layer uses:
 * cursor rows, content values, a positional value array and bound insert or update statements.
 * Every conversion follows the column order and names in LeaderReportConst. The id column is
 * written only through the update statement's WHERE argument; inserts leave it to the table's
 * AUTOINCREMENT. Booleans are stored as 1 or 0, and permissionId is widened to Long wherever it is
 * written.
 */
package org.valnoria.ldstools.domain.leaderreport

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

/**
 * Base class for the LeaderReport.
 */
abstract class LeaderReportBaseRecord : AndroidBaseRecord() {

    /**
     * Zero means the row has not been stored yet (see isNewRecord).
     */
    open var id: Long = 0
    open var permissionId: Int = 0
    open var unitId: Long = 0
    open var reportName: String? = null
    open var available: Boolean = false

    override var primaryKeyId: Long
        get() = this.id
        set(value) {
            this.id = value
        }

    override val idColumnName: String
        get() = LeaderReportConst.PRIMARY_KEY_COLUMN

    /**
     * @return A clone of ALL_COLUMNS
     */
    override fun getAllColumns(): Array<String> {
        // The clone lets callers change the array without altering the shared constant.
        return LeaderReportConst.ALL_COLUMNS.clone()
    }

    /**
     * @return A clone of ALL_COLUMNS_FULL
     */
    fun getAllColumnsFull(): Array<String> {
        return LeaderReportConst.ALL_COLUMNS_FULL.clone()
    }

    /**
     * The positions must match ALL_COLUMNS: _id, PERMISSION_ID, UNIT_ID, REPORT_NAME, AVAILABLE.
     */
    override fun getValues(): Array<Any?> {
        val list = mutableListOf<Any?>()
        list.add(id)
        list.add(permissionId.toLong())
        list.add(unitId)
        list.add(reportName)
        list.add(if (available) 1L else 0L)
        return list.toTypedArray()
    }

    override fun setContent(cursor: Cursor) {
        
        id = LeaderReportConst.getId(cursor)
        permissionId = LeaderReportConst.getPermissionId(cursor)
        unitId = LeaderReportConst.getUnitId(cursor)
        reportName = LeaderReportConst.getReportName(cursor)
        available = LeaderReportConst.isAvailable(cursor)
    }

    /**
     * Only the four data columns are read here, so id keeps whatever value it already had.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        
        permissionId = values.getAsInteger(LeaderReportConst.C_PERMISSION_ID)
        unitId = values.getAsLong(LeaderReportConst.C_UNIT_ID)
        reportName = values.getAsString(LeaderReportConst.C_REPORT_NAME)
        available = values.getAsBoolean(LeaderReportConst.C_AVAILABLE)
    }

    override fun getContentValues(values: DBToolsContentValues<*>) {
        
        values.put(LeaderReportConst.C_PERMISSION_ID, permissionId.toLong())
        values.put(LeaderReportConst.C_UNIT_ID, unitId)
        values.put(LeaderReportConst.C_REPORT_NAME, reportName)
        values.put(LeaderReportConst.C_AVAILABLE, if (available) 1L else 0L)
    }

    /**
     * The bind indexes are 1-based and follow the column order in INSERT_STATEMENT. For example,
     * index 3 is REPORT_NAME, which gets SQL NULL when reportName is null.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        
        statement.bindLong(1, permissionId.toLong())
        statement.bindLong(2, unitId)
        if (reportName != null) {
            statement.bindString(3, reportName!!)
        } else {
            statement.bindNull(3)
        }
        statement.bindLong(4, if (available) 1L else 0L)
    }

    /**
     * Indexes 1 to 4 follow the SET list in UPDATE_STATEMENT, and index 5 fills the WHERE _id
     * placeholder, so the row is chosen by id.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        
        statement.bindLong(1, permissionId.toLong())
        statement.bindLong(2, unitId)
        if (reportName != null) {
            statement.bindString(3, reportName!!)
        } else {
            statement.bindNull(3)
        }
        statement.bindLong(4, if (available) 1L else 0L)
        statement.bindLong(5, id)
    }

    /**
     * A fresh record has id 0 and counts as new. A row read back from the table has the positive
     * id that AUTOINCREMENT assigned, so it does not.
     */
    override fun isNewRecord(): Boolean {
        return primaryKeyId <= 0
    }

    /**
     * Copies the value of each of the five fields into a new LeaderReport.
     */
    open fun copy(): LeaderReport {
        return LeaderReport().also {
            it.id = id
            it.permissionId = permissionId
            it.unitId = unitId
            it.reportName = reportName
            it.available = available
        }
    }
}
