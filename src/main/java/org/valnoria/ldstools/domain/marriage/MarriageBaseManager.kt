/*
 * Describes the MARRIAGE table to the dbtools writable Rx manager it extends: the schema SQL,
 * statements, column list, primary key and database name all come from MarriageConst, and
 * newRecord supplies blank Marriage rows.
 */
package org.valnoria.ldstools.domain.marriage

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * The constructor casts the given DatabaseManager to AndroidDatabaseManager, so passing any other
 * implementation fails with a ClassCastException.
 */
abstract class MarriageBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<Marriage?>(databaseManager as AndroidDatabaseManager) {
    override fun getAllColumns(): Array<String> {
        return MarriageConst.ALL_COLUMNS
    }

    override fun getPrimaryKey(): String {
        return MarriageConst.PRIMARY_KEY_COLUMN
    }

    override fun getDropSql(): String {
        return MarriageConst.DROP_TABLE
    }

    override fun getCreateSql(): String {
        return MarriageConst.CREATE_TABLE
    }

    override fun getInsertSql(): String {
        return MarriageConst.INSERT_STATEMENT
    }

    override fun getUpdateSql(): String {
        return MarriageConst.UPDATE_STATEMENT
    }

    override fun newRecord(): Marriage {
        return Marriage()
    }

    override fun getDatabaseName(): String {
        return MarriageConst.DATABASE
    }

    override fun getTableName(): String {
        return MarriageConst.TABLE
    }
}
