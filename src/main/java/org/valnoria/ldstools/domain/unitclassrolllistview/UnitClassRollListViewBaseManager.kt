/*
 * Read-only manager that gives the dbtools base class the view's table name, columns and database
 * name, plus drop and create SQL taken from UnitClassRollListViewManager's companion. The cast to
 * AndroidDatabaseManager throws ClassCastException if the passed DatabaseManager is not one.
 */
package org.valnoria.ldstools.domain.unitclassrolllistview

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class UnitClassRollListViewBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<UnitClassRollListView>(databaseManager as AndroidDatabaseManager) {

    override fun getTableName(): String {
        return UnitClassRollListViewConst.TABLE
    }

    override fun newRecord(): UnitClassRollListView {
        return UnitClassRollListView()
    }

    override fun getAllColumns(): Array<String> {
        return UnitClassRollListViewConst.ALL_COLUMNS
    }

    override fun getPrimaryKey(): String {
        // Primary Key does not exist on View
        return "<NO_PRIMARY_KEY_ON_VIEWS>"
    }

    override fun getDatabaseName(): String {
        return UnitClassRollListViewConst.DATABASE
    }

    override fun getDropSql(): String {
        return UnitClassRollListViewManager.DROP_VIEW
    }

    override fun getCreateSql(): String {
        return UnitClassRollListViewManager.CREATE_VIEW
    }

    /**
     * A view takes no writes, so both the insert SQL and the update SQL are empty strings.
     */
    override fun getInsertSql(): String {
        return ""
    }

    override fun getUpdateSql(): String {
        return ""
    }
}
