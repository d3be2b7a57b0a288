/*
 * Connects AdditionalUnit records to the ADDITIONAL_UNIT table in the additional_units database by
 * giving the writable base manager its table metadata and SQL. The insert and update statements
 * list the same seven columns in the same order that the record's bind methods use.
 */
package org.valnoria.ldstools.domain.additionalunit

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class AdditionalUnitBaseManager(databaseManager: DatabaseManager) :
    RxKotlinAndroidBaseManagerWritable<AdditionalUnit>(databaseManager) {

    override fun getAllColumns(): Array<String> = AdditionalUnitConst.ALL_COLUMNS
    override fun getTableName(): String = "ADDITIONAL_UNIT"
    override fun getPrimaryKey(): String = "_id"
    override fun getDatabaseName(): String = "additional_units"
    override fun getDropSql(): String = "DROP TABLE IF EXISTS ADDITIONAL_UNIT;"
    /**
     * UNIQUE(UNIT_NUMBER) makes a second row with an existing unit number fail. The STARRED
     * default of 0 and the DISPLAY_ORDER default of -1 match the record's initial values.
     */
    override fun getCreateSql(): String = "CREATE TABLE IF NOT EXISTS ADDITIONAL_UNIT (_id INTEGER PRIMARY KEY  AUTOINCREMENT,UNIT_NUMBER INTEGER NOT NULL,NAME TEXT NOT NULL,STAKE_UNIT_NUMBER INTEGER,STAKE_NAME TEXT,LAST_TOUCHED INTEGER NOT NULL,STARRED INTEGER DEFAULT 0 NOT NULL,DISPLAY_ORDER INTEGER DEFAULT -1 NOT NULL,UNIQUE(UNIT_NUMBER));"
    /**
     * _id is left out so AUTOINCREMENT assigns it.
     */
    override fun getInsertSql(): String = "INSERT INTO ADDITIONAL_UNIT (UNIT_NUMBER,NAME,STAKE_UNIT_NUMBER,STAKE_NAME,LAST_TOUCHED,STARRED,DISPLAY_ORDER) VALUES (?,?,?,?,?,?,?)"
    /**
     * The trailing placeholder is _id, bound last by bindUpdateStatement at index 8.
     */
    override fun getUpdateSql(): String = "UPDATE ADDITIONAL_UNIT SET UNIT_NUMBER=?, NAME=?, STAKE_UNIT_NUMBER=?, STAKE_NAME=?, LAST_TOUCHED=?, STARRED=?, DISPLAY_ORDER=? WHERE _id = ?"
    /**
     * Used by the base manager wherever it needs a fresh record to fill.
     */
    override fun newRecord(): AdditionalUnit = AdditionalUnit()
}
