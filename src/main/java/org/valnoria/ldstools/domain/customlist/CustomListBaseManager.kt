/*
 * Binds the custom-list record to the DBTools writable manager base class. It supplies the table's
 * columns, primary key, DDL and DML strings, all taken from CustomListConst, along with the
 * database and table names and a factory for blank records.
 */
package org.valnoria.ldstools.domain.customlist

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class CustomListBaseManager constructor(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<CustomList>(databaseManager) {

    override val allColumns: Array<String> = CustomListConst.ALL_COLUMNS
    override val primaryKey = CustomListConst.PRIMARY_KEY_COLUMN
    override val dropSql = CustomListConst.DROP_TABLE
    override val createSql = CustomListConst.CREATE_TABLE
    override val insertSql = CustomListConst.INSERT_STATEMENT
    override val updateSql = CustomListConst.UPDATE_STATEMENT

    override fun getDatabaseName(): String = CustomListConst.DATABASE
    override fun getTableName(): String = CustomListConst.TABLE

    /**
     * Each call returns a fresh record with id 0, so isNewRecord reports true until a key is set.
     */
    override fun newRecord(): CustomList = CustomList()
}
