/*
 * Overrides the schema and SQL members of the dbtools writable manager for the
 * MISSIONARY_PROGRESS_CONTACT table, so the base class can create, drop, insert and update rows
 * holding MissionaryProgressContact records, and supplies fresh records through newRecord.
 */
package org.valnoria.ldstools.domain.missionaryprogresscontact

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class MissionaryProgressContactBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<MissionaryProgressContact>(databaseManager) {

    override val allColumns: Array<String> = MissionaryProgressContactConst.ALL_COLUMNS
    override val primaryKey: String = "_id"
    override val dropSql: String = "DROP TABLE IF EXISTS MISSIONARY_PROGRESS_CONTACT;"
    /**
     * PERSON_ID and UNIT_NUMBER are NOT NULL, so SQLite rejects any insert or update that leaves
     * either null; _id is assigned by AUTOINCREMENT.
     */
    override val createSql: String = "CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_CONTACT (_id INTEGER PRIMARY KEY  AUTOINCREMENT,PERSON_ID INTEGER NOT NULL,INDIVIDUAL_LDS_ID INTEGER,FIRST_NAME TEXT,LAST_NAME TEXT,FULL_NAME TEXT,ADDRESS TEXT,AGE_RANGE TEXT,BAPTISM_DATE INTEGER,BAPTISM_GOAL INTEGER,CONFIRMATION_DATE INTEGER,GENDER INTEGER,NEEDS TEXT,STATUS INTEGER,UNIT_NUMBER INTEGER NOT NULL);"
    /**
     * The 14 placeholders follow the createSql column order without _id, so values must be bound
     * in that order.
     */
    override val insertSql: String = "INSERT INTO MISSIONARY_PROGRESS_CONTACT (PERSON_ID,INDIVIDUAL_LDS_ID,FIRST_NAME,LAST_NAME,FULL_NAME,ADDRESS,AGE_RANGE,BAPTISM_DATE,BAPTISM_GOAL,CONFIRMATION_DATE,GENDER,NEEDS,STATUS,UNIT_NUMBER) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    /**
     * The same 14 columns in the same order, then _id as the 15th placeholder selecting the row.
     */
    override val updateSql: String = "UPDATE MISSIONARY_PROGRESS_CONTACT SET PERSON_ID=?, INDIVIDUAL_LDS_ID=?, FIRST_NAME=?, LAST_NAME=?, FULL_NAME=?, ADDRESS=?, AGE_RANGE=?, BAPTISM_DATE=?, BAPTISM_GOAL=?, CONFIRMATION_DATE=?, GENDER=?, NEEDS=?, STATUS=?, UNIT_NUMBER=? WHERE _id = ?"

    override fun newRecord(): MissionaryProgressContact = MissionaryProgressContact()
    override fun getDatabaseName(): String = "ldstoolz"
    override fun getTableName(): String = "MISSIONARY_PROGRESS_CONTACT"
}
