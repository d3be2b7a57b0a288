/*
 * Sets up a read-only dbtools manager for the QUARTERLY_REPORT_VIEW view in the ldstoolz database.
 * It supplies the view's columns, a record factory and the drop SQL, and takes its create SQL from
 * QuarterlyReportViewManager.
 */
package org.valnoria.ldstools.domain.quarterlyreportview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class QuarterlyReportViewBaseManager(databaseManager: DatabaseManager) :
    RxKotlinAndroidBaseManagerReadOnly<QuarterlyReportView>(databaseManager) {

    override fun getAllColumns() = QuarterlyReportViewConst.ALL_COLUMNS

    override fun newRecord() = QuarterlyReportView()

    override fun getDatabaseName() = "ldstoolz"

    override fun getTableName() = "QUARTERLY_REPORT_VIEW"

    /**
     * The view has no primary key column, so this marker string is returned instead of a column
     * name.
     */
    override fun getPrimaryKey() = "<NO_PRIMARY_KEY_ON_VIEWS>"

    override fun getDropSql() = "DROP VIEW IF EXISTS QUARTERLY_REPORT_VIEW"

    override fun getCreateSql() = QuarterlyReportViewManager.CREATE_VIEW

    // Views are read only, so there is no insert or update SQL
    override fun getInsertSql() = ""

    override fun getUpdateSql() = ""
}
