package org.valnoria.ldstools.domain.calling

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * Manager used for all CRUD operations on the CALLING table.
 * This class extends org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
 */
abstract class CallingBaseManager

/**
 * Constructor.
 *
 * @param databaseManager
 * instance of the DatabaseManager to be used for all database operations
 */
(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<Calling>(databaseManager as AndroidDatabaseManager) {

    // Column order here must match the order used by getValues and by cursor reads.
    override val allColumns: Array<String>
        get() = CallingConst.ALL_COLUMNS

    override val primaryKey: String
        get() = CallingConst.PRIMARY_KEY_COLUMN

    override val dropSql: String
        get() = CallingConst.DROP_TABLE

    override val createSql: String
        get() = CallingConst.CREATE_TABLE

    override val insertSql: String
        get() = CallingConst.INSERT_STATEMENT

    override val updateSql: String
        get() = CallingConst.UPDATE_STATEMENT

    // Factory the base manager uses to build a fresh record before filling it from a cursor.
    override fun newRecord(): Calling {
        return Calling()
    }

    override fun getDatabaseName(): String {
        return CallingConst.DATABASE
    }

    override fun getTableName(): String {
        return CallingConst.TABLE
    }
}
