/*
 * Binds the UnitClassRoll record type to the UNIT_CLASS_ROLL table for the dbtools writable
 * manager base class. It returns constants from UnitClassRollConst for the names, columns, primary
 * key and SQL, and newRecord supplies blank UnitClassRoll instances. The constructor's as cast
 * throws ClassCastException if the DatabaseManager is not an AndroidDatabaseManager.
 */
package org.valnoria.ldstools.domain.unitclassroll

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class UnitClassRollBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<UnitClassRoll>(databaseManager as AndroidDatabaseManager) {
    override fun newRecord() = UnitClassRoll()

    override fun getDatabaseName(): String = UnitClassRollConst.DATABASE
    override fun getTableName(): String = UnitClassRollConst.TABLE

    override fun getAllColumns() = UnitClassRollConst.ALL_COLUMNS
    override fun getPrimaryKey(): String = UnitClassRollConst.PRIMARY_KEY_COLUMN

    override fun getDropSql(): String = UnitClassRollConst.DROP_TABLE
    override fun getCreateSql(): String = UnitClassRollConst.CREATE_TABLE
    override fun getInsertSql(): String = UnitClassRollConst.INSERT_STATEMENT
    override fun getUpdateSql(): String = UnitClassRollConst.UPDATE_STATEMENT
}
