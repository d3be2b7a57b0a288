/*
 * Binds the generic dbtools writable manager to the CUSTOM_LIST_ITEM table by supplying its
 * create, drop, insert and update SQL, column list, primary key, table and database name, all
 * taken from CustomListItemConst. It also creates the empty CustomListItem instances the base
 * class works with. Queries and writes themselves run in the inherited base class.
 */
package org.valnoria.ldstools.domain.customlistitem

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class CustomListItemBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<CustomListItem>(databaseManager) {
    override val allColumns: Array<String>
        get() = CustomListItemConst.ALL_COLUMNS

    override val primaryKey: String
        get() = CustomListItemConst.C_ID

    override val dropSql: String
        get() = CustomListItemConst.DROP_TABLE

    override val createSql: String
        get() = CustomListItemConst.CREATE_TABLE

    override val insertSql: String
        get() = CustomListItemConst.INSERT_STATEMENT

    override val updateSql: String
        get() = CustomListItemConst.UPDATE_STATEMENT

    override fun newRecord(): CustomListItem {
        return CustomListItem()
    }

    override fun getDatabaseName(): String {
        return CustomListItemConst.DATABASE
    }

    override fun getTableName(): String {
        return CustomListItemConst.TABLE
    }

}
