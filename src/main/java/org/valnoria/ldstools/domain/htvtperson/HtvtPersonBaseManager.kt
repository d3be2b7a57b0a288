/*
 * Connects the HTVT_PERSON table to the dbtools writable manager. The table's SQL, column list and
 * key come from HtvtPersonConst, and newRecord supplies empty HtvtPerson objects for the library
 * to fill.
 */
package org.valnoria.ldstools.domain.htvtperson

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * The cast throws ClassCastException unless the given DatabaseManager is also an
 * AndroidDatabaseManager.
 */
abstract class HtvtPersonBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<HtvtPerson>(databaseManager as AndroidDatabaseManager) {

    override val allColumns: Array<String> = HtvtPersonConst.ALL_COLUMNS

    override val primaryKey: String = HtvtPersonConst.PRIMARY_KEY_COLUMN

    override val dropSql: String = HtvtPersonConst.DROP_TABLE

    override val createSql: String = HtvtPersonConst.CREATE_TABLE

    override val insertSql: String = HtvtPersonConst.INSERT_STATEMENT

    override val updateSql: String = HtvtPersonConst.UPDATE_STATEMENT

    override fun newRecord(): HtvtPerson {
        return HtvtPerson()
    }

    override fun getDatabaseName(): String {
        return HtvtPersonConst.DATABASE
    }

    override fun getTableName(): String {
        return HtvtPersonConst.TABLE
    }
}
