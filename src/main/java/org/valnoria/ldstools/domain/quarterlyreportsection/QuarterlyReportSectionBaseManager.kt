/*
 * Connects the quarterly report section table to the writable Rx base manager by returning its
 * schema names and SQL strings. Each property reads a constant from QuarterlyReportSectionConst,
 * so schema changes are made there rather than here.
 */
package org.valnoria.ldstools.domain.quarterlyreportsection

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class QuarterlyReportSectionBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<QuarterlyReportSection>(databaseManager) {
    /**
     * Returns the shared constant array itself, not a clone as the record's getAllColumns does.
     */
    override val allColumns: Array<String> get() = QuarterlyReportSectionConst.ALL_COLUMNS
    override val primaryKey: String get() = QuarterlyReportSectionConst.PRIMARY_KEY_COLUMN
    override fun newRecord(): QuarterlyReportSection = QuarterlyReportSection()
    override val tableName: String get() = QuarterlyReportSectionConst.TABLE
    override val dropSql: String get() = QuarterlyReportSectionConst.DROP_TABLE
    override val createSql: String get() = QuarterlyReportSectionConst.CREATE_TABLE
    override val insertSql: String get() = QuarterlyReportSectionConst.INSERT_STATEMENT
    override val updateSql: String get() = QuarterlyReportSectionConst.UPDATE_STATEMENT
    override val databaseName: String get() = QuarterlyReportSectionConst.DATABASE
}
