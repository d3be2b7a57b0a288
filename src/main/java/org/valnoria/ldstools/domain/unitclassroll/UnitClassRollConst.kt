/*
 * Gathers the table name, column names, DDL and parameterized SQL for UNIT_CLASS_ROLL, plus cursor
 * readers that find columns by name. The record and manager classes take all of these from here.
 * The order of ALL_COLUMNS and of the ? placeholders must stay matched to the record's getValues
 * and bind methods.
 */
package org.valnoria.ldstools.domain.unitclassroll

import android.database.Cursor

object UnitClassRollConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "UNIT_CLASS_ROLL"
    const val FULL_TABLE = "ldstoolz.UNIT_CLASS_ROLL"

    const val C_ID = "_id"
    const val C_INDIVIDUAL_LDS_ID = "INDIVIDUAL_LDS_ID"
    const val C_CLASS_ID = "CLASS_ID"
    const val C_INSTRUCTOR = "INSTRUCTOR"

    const val FULL_C_ID = "UNIT_CLASS_ROLL._id"
    const val FULL_C_INDIVIDUAL_LDS_ID = "UNIT_CLASS_ROLL.INDIVIDUAL_LDS_ID"
    const val FULL_C_CLASS_ID = "UNIT_CLASS_ROLL.CLASS_ID"
    const val FULL_C_INSTRUCTOR = "UNIT_CLASS_ROLL.INSTRUCTOR"

    const val PRIMARY_KEY_COLUMN = C_ID
    
    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_INDIVIDUAL_LDS_ID,
        C_CLASS_ID,
        C_INSTRUCTOR,
    )

    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_INDIVIDUAL_LDS_ID,
        FULL_C_CLASS_ID,
        FULL_C_INSTRUCTOR,
    )

    /**
     * Two statements are joined into one string. The first creates the table, where INSTRUCTOR
     * defaults to 0 and INDIVIDUAL_LDS_ID references INDIVIDUAL.LDS_INDIVIDUAL_ID rather than an
     * _id column. The second creates an index on CLASS_ID.
     */
    const val CREATE_TABLE = ("CREATE TABLE IF NOT EXISTS UNIT_CLASS_ROLL (_id INTEGER PRIMARY KEY  AUTOINCREMENT,INDIVIDUAL_LDS_ID INTEGER NOT NULL,CLASS_ID INTEGER NOT NULL,INSTRUCTOR INTEGER DEFAULT 0 NOT NULL,FOREIGN KEY (INDIVIDUAL_LDS_ID) REFERENCES INDIVIDUAL (LDS_INDIVIDUAL_ID));"
        + "CREATE INDEX IF NOT EXISTS UNIT_CLASS_ROLLCLASS_ID_IDX ON UNIT_CLASS_ROLL (CLASS_ID);")

    const val DROP_TABLE = "DROP TABLE IF EXISTS UNIT_CLASS_ROLL;"

    const val INSERT_STATEMENT = "INSERT INTO UNIT_CLASS_ROLL (INDIVIDUAL_LDS_ID,CLASS_ID,INSTRUCTOR) VALUES (?,?,?)"
    
    const val UPDATE_STATEMENT = "UPDATE UNIT_CLASS_ROLL SET INDIVIDUAL_LDS_ID=?, CLASS_ID=?, INSTRUCTOR=? WHERE _id = ?"

    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    fun getIndividualLdsId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_INDIVIDUAL_LDS_ID))
    fun getClassId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_CLASS_ID))
    /**
     * Any nonzero integer reads as true, so a stored 2 also counts as an instructor;
     * getColumnIndexOrThrow throws if the column was not selected.
     */
    fun isInstructor(cursor: Cursor): Boolean = cursor.getInt(cursor.getColumnIndexOrThrow(C_INSTRUCTOR)) != 0
}
