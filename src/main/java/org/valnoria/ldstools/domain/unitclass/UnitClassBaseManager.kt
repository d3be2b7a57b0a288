/*
 * Binds the UnitClass record type to the UNIT_CLASS table for the dbtools writable manager base
 * class. Each override returns a constant from UnitClassConst, so the table name, columns, primary
 * key and SQL that the base class uses are all defined in one place. newRecord gives the base
 * class blank UnitClass instances.
 */
package org.valnoria.ldstools.domain.unitclass

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * The as cast throws ClassCastException at construction if the given DatabaseManager is not an
 * AndroidDatabaseManager.
 */
abstract class UnitClassBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<UnitClass>(databaseManager as AndroidDatabaseManager) {
    override fun newRecord() = UnitClass()

    override fun getDatabaseName(): String = UnitClassConst.DATABASE
    override fun getTableName(): String = UnitClassConst.TABLE

    override fun getAllColumns(): Array<String> = UnitClassConst.ALL_COLUMNS
    override fun getPrimaryKey(): String = UnitClassConst.PRIMARY_KEY_COLUMN

    override fun getDropSql(): String = UnitClassConst.DROP_TABLE
    override fun getCreateSql(): String = UnitClassConst.CREATE_TABLE
    override fun getInsertSql(): String = UnitClassConst.INSERT_STATEMENT
    override fun getUpdateSql(): String = UnitClassConst.UPDATE_STATEMENT
}
