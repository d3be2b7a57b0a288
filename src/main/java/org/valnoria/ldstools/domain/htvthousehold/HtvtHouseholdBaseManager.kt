/*
 * Binds household records to the HTVT_HOUSEHOLD table for the dbtools writable manager base. Each
 * override hands the base class one piece of schema from HtvtHouseholdConst: table and database
 * names, columns, primary key, and the create, drop, insert and update SQL. newRecord supplies
 * empty HtvtHousehold instances.
 */
package org.valnoria.ldstools.domain.htvthousehold

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class HtvtHouseholdBaseManager : RxKotlinAndroidBaseManagerWritable<HtvtHousehold> {

    /**
     * The cast throws ClassCastException if the given DatabaseManager is not an
     * AndroidDatabaseManager.
     */
    constructor(databaseManager: DatabaseManager) : super(databaseManager as AndroidDatabaseManager)

    override fun getTableName(): String {
        return HtvtHouseholdConst.TABLE
    }

    override fun getDatabaseName(): String {
        return HtvtHouseholdConst.DATABASE
    }

    override fun getAllColumns(): Array<String> {
        return HtvtHouseholdConst.ALL_COLUMNS
    }

    override fun getPrimaryKey(): String {
        return HtvtHouseholdConst.PRIMARY_KEY_COLUMN
    }

    override fun getDropSql(): String {
        return HtvtHouseholdConst.DROP_TABLE
    }

    override fun getCreateSql(): String {
        return HtvtHouseholdConst.CREATE_TABLE
    }

    override fun getInsertSql(): String {
        return HtvtHouseholdConst.INSERT_STATEMENT
    }

    override fun getUpdateSql(): String {
        return HtvtHouseholdConst.UPDATE_STATEMENT
    }

    override fun newRecord(): HtvtHousehold {
        return HtvtHousehold()
    }

}
