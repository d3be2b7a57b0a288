/*
 * Ties the read-only manager base class to the SIMPLE_TEMPLE_VIEW view. Its column list, database
 * name and table name come from SimpleTempleViewConst, and the create and drop SQL for the view
 * come from the companion of its subclass, SimpleTempleViewManager.
 */
package org.valnoria.ldstools.domain.simpletempleview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class SimpleTempleViewBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<SimpleTempleView>(databaseManager) {

    override fun getAllColumns(): Array<String?> = SimpleTempleViewConst.ALL_COLUMNS

    /**
     * Views have no key column, so this name matches none of the entries in ALL_COLUMNS.
     */
    override fun getPrimaryKey(): String = "<NO_PRIMARY_KEY_ON_VIEWS>"

    override fun getDropSql(): String {
        return SimpleTempleViewManager.DROP_VIEW
    }

    override fun getCreateSql(): String {
        return SimpleTempleViewManager.CREATE_VIEW
    }

    override fun getInsertSql(): String = ""
    override fun getUpdateSql(): String = ""
    override fun newRecord(): SimpleTempleView = SimpleTempleView()
    override fun getDatabaseName(): String = SimpleTempleViewConst.DATABASE
    override fun getTableName(): String = SimpleTempleViewConst.TABLE
}
