/*
 * Read-only manager that gives the dbtools base class this view's column list, database and table
 * names, and create and drop SQL. It also builds empty HtvtCompanionshipView records for the base
 * class to fill from query results.
 */
package org.valnoria.ldstools.domain.htvtcompanionshipview

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class HtvtCompanionshipViewBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<HtvtCompanionshipView>(databaseManager as AndroidDatabaseManager) {
    override fun getAllColumns() = HtvtCompanionshipViewConst.ALL_COLUMNS
    /**
     * A view has no key column, so a fixed marker string is returned where a column name would
     * normally go.
     */
    override fun getPrimaryKey() = "<NO_PRIMARY_KEY_ON_VIEWS>"
    /**
     * Drop and create statements are read from HtvtCompanionshipViewManager, so that class must
     * define both.
     */
    override fun getDropSql() = HtvtCompanionshipViewManager.DROP_VIEW
    override fun getCreateSql() = HtvtCompanionshipViewManager.CREATE_VIEW
    override fun getInsertSql() = ""
    override fun getUpdateSql() = ""

    override fun newRecord(): HtvtCompanionshipView {
        return HtvtCompanionshipView()
    }

    override fun getDatabaseName() = HtvtCompanionshipViewConst.DATABASE
    override fun getTableName() = HtvtCompanionshipViewConst.TABLE
}
