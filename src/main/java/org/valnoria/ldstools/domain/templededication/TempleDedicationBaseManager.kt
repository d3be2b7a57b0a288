/*
 * Connects the TEMPLE_DEDICATION table in the temple_details database to the dbtools writable
 * manager. It supplies the record factory, the table and key names, the column list, and the DDL
 * and DML statements the manager executes.
 */
package org.valnoria.ldstools.domain.templededication

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class TempleDedicationBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<TempleDedication>(databaseManager) {
    override fun newRecord() = TempleDedication()

    override val allColumns = TempleDedicationConst.ALL_COLUMNS
    override val databaseName = "temple_details"
    override val tableName = "TEMPLE_DEDICATION"
    override val primaryKey = "_id"
    override val dropSql = "DROP TABLE IF EXISTS TEMPLE_DEDICATION;"
    override val createSql = "CREATE TABLE IF NOT EXISTS TEMPLE_DEDICATION (_id INTEGER PRIMARY KEY  AUTOINCREMENT,TEMPLE_ID INTEGER NOT NULL,DEDICATED_BY TEXT,DEDICATION_DATE INTEGER,OPEN_HOUSE_START INTEGER,OPEN_HOUSE_END INTEGER,HAS_PRAYER INTEGER DEFAULT 0);"
    /**
     * _id is left out so AUTOINCREMENT assigns it. The placeholder order must match the bind
     * indexes in TempleDedicationBaseRecord. In updateSql the seventh placeholder is the _id for
     * the WHERE clause.
     */
    override val insertSql = "INSERT INTO TEMPLE_DEDICATION (TEMPLE_ID,DEDICATED_BY,DEDICATION_DATE,OPEN_HOUSE_START,OPEN_HOUSE_END,HAS_PRAYER) VALUES (?,?,?,?,?,?)"
    override val updateSql = "UPDATE TEMPLE_DEDICATION SET TEMPLE_ID=?, DEDICATED_BY=?, DEDICATION_DATE=?, OPEN_HOUSE_START=?, OPEN_HOUSE_END=?, HAS_PRAYER=? WHERE _id = ?"
}
