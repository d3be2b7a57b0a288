/*
 * Binds the generic writable manager to the quarterly report table by returning constants from
 * QuarterlyReportConst for the database name, table, key, columns and SQL text, so every schema
 * detail is defined in one place. newRecord supplies a blank QuarterlyReport for the base class to
 * use.
 */
package org.valnoria.ldstools.domain.quarterlyreport

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class QuarterlyReportBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<QuarterlyReport>(databaseManager) {
    override fun newRecord(): QuarterlyReport {
        return QuarterlyReport()
    }

    override val databaseName: String
        get() = QuarterlyReportConst.DATABASE

    override fun getTableName(): String {
        return QuarterlyReportConst.TABLE
    }

    /**
     * Must name the same column that the WHERE clause of the update statement matches on.
     */
    override val primaryKey: String = QuarterlyReportConst.PRIMARY_KEY_COLUMN

    override val allColumns: Array<String> = QuarterlyReportConst.ALL_COLUMNS

    override val dropSql: String = QuarterlyReportConst.DROP_TABLE

    override val createSql: String = QuarterlyReportConst.CREATE_TABLE

    override val insertSql: String = QuarterlyReportConst.INSERT_STATEMENT

    override val updateSql: String = QuarterlyReportConst.UPDATE_STATEMENT
}
