/*
 * Gathers the table name, column names, DDL and parameterized SQL for UNIT_CLASS, plus cursor
 * readers that look up columns by name. The record and manager classes read all of these from
 * here. The order of ALL_COLUMNS and of the ? placeholders must stay matched to the record's
 * getValues and bind methods.
 */
package org.valnoria.ldstools.domain.unitclass

import android.database.Cursor

object UnitClassConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "UNIT_CLASS"
    const val FULL_TABLE = "ldstoolz.UNIT_CLASS"

    const val C_ID = "_id"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_CLASS_ID = "CLASS_ID"
    const val C_CLASS_TYPE_GROUP_ID = "CLASS_TYPE_GROUP_ID"

    const val FULL_C_ID = "UNIT_CLASS._id"
    const val FULL_C_UNIT_ID = "UNIT_CLASS.UNIT_ID"
    const val FULL_C_CLASS_ID = "UNIT_CLASS.CLASS_ID"
    const val FULL_C_CLASS_TYPE_GROUP_ID = "UNIT_CLASS.CLASS_TYPE_GROUP_ID"

    const val PRIMARY_KEY_COLUMN = C_ID

    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_UNIT_ID,
        C_CLASS_ID,
        C_CLASS_TYPE_GROUP_ID,
    )

    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_UNIT_ID,
        FULL_C_CLASS_ID,
        FULL_C_CLASS_TYPE_GROUP_ID,
    )

    /**
     * Two statements are joined into one string: the first creates the table, whose UNIT_ID
     * references UNIT._id, and the second creates an index on CLASS_ID.
     */
    const val CREATE_TABLE = ("CREATE TABLE IF NOT EXISTS UNIT_CLASS (_id INTEGER PRIMARY KEY  AUTOINCREMENT,UNIT_ID INTEGER NOT NULL,CLASS_ID INTEGER NOT NULL,CLASS_TYPE_GROUP_ID INTEGER NOT NULL,FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id));"
        + "CREATE INDEX IF NOT EXISTS UNIT_CLASSCLASS_ID_IDX ON UNIT_CLASS (CLASS_ID);")

    const val DROP_TABLE = "DROP TABLE IF EXISTS UNIT_CLASS;"

    const val INSERT_STATEMENT = "INSERT INTO UNIT_CLASS (UNIT_ID,CLASS_ID,CLASS_TYPE_GROUP_ID) VALUES (?,?,?)"

    const val UPDATE_STATEMENT = "UPDATE UNIT_CLASS SET UNIT_ID=?, CLASS_ID=?, CLASS_TYPE_GROUP_ID=? WHERE _id = ?"

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column, so
     * queries must select it under this exact name.
     */
    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    fun getUnitId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    fun getClassId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_CLASS_ID))
    fun getClassTypeGroupId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_CLASS_TYPE_GROUP_ID))
}
