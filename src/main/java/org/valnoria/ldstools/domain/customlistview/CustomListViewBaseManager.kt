/*
 * Wires the custom list view into the read-only dbtools manager: its columns, names and record
 * factory, and the view SQL kept in CustomListViewManager's companion.
 */
package org.valnoria.ldstools.domain.customlistview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class CustomListViewBaseManager(
    databaseManager: DatabaseManager
) : RxKotlinAndroidBaseManagerReadOnly<CustomListView>(databaseManager) {
    override fun getAllColumns(): Array<String> = CustomListViewConst.ALL_COLUMNS
    /**
     * Views have no key, so this placeholder is returned instead of a real column name.
     */
    override fun getPrimaryKey(): String = "<NO_PRIMARY_KEY_ON_VIEWS>"
    override fun getDropSql(): String = CustomListViewManager.DROP_VIEW
    override fun getCreateSql(): String = CustomListViewManager.CREATE_VIEW
    /**
     * Insert and update SQL are empty because rows are only read from the view.
     */
    override fun getInsertSql(): String = ""
    override fun getUpdateSql(): String = ""
    override fun newRecord(): CustomListView = CustomListView()
    override fun getDatabaseName(): String = CustomListViewConst.DATABASE
    override fun getTableName(): String = CustomListViewConst.TABLE
}
