/*
 * Gathers the USER_CALLING table's names, column lists and SQL text that the record and manager
 * classes read, plus helpers that pull single columns out of a Cursor. The FULL_ names prefix the
 * table, for use where joined tables share column names.
 */
package org.valnoria.ldstools.domain.usercalling

import android.database.Cursor

object UserCallingConst {
    // Database name
    const val DATABASE = "ldstoolz"
    // Table name
    const val TABLE = "USER_CALLING"
    // fields
    const val PRIMARY_KEY_COLUMN = "_id"
    const val C_ID = PRIMARY_KEY_COLUMN
    const val FULL_C_ID = "$TABLE.$C_ID"
    const val C_POSITION_TYPE_ID = "POSITION_TYPE_ID"
    const val FULL_C_POSITION_TYPE_ID = "$TABLE.$C_POSITION_TYPE_ID"
    const val C_UNIT_ID = "UNIT_ID"
    const val FULL_C_UNIT_ID = "$TABLE.$C_UNIT_ID"
    val ALL_COLUMNS = arrayOf(C_ID,
            C_POSITION_TYPE_ID,
            C_UNIT_ID)
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID,
            FULL_C_POSITION_TYPE_ID,
            FULL_C_UNIT_ID)
    const val FULL_TABLE = "$DATABASE.$TABLE"
    // Drop table SQL statement
    const val DROP_TABLE = "DROP TABLE IF EXISTS $TABLE;"
    // Create table SQL statement
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS USER_CALLING ($C_ID INTEGER PRIMARY KEY  AUTOINCREMENT,$C_POSITION_TYPE_ID INTEGER NOT NULL,$C_UNIT_ID INTEGER NOT NULL,FOREIGN KEY ($C_UNIT_ID) REFERENCES UNIT (_id));"
    /**
     * _id is omitted, so SQLite assigns it from the AUTOINCREMENT key; bindInsertStatement binds
     * the two placeholders in this order.
     */
    const val INSERT_STATEMENT = "INSERT INTO $TABLE ($C_POSITION_TYPE_ID,$C_UNIT_ID) VALUES (?,?)"
    const val UPDATE_STATEMENT = "UPDATE $TABLE SET $C_POSITION_TYPE_ID=?, $C_UNIT_ID=? WHERE _id = ?"

    /**
     * Each getter throws IllegalArgumentException through getColumnIndexOrThrow when the cursor
     * lacks the column.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }
    fun getPositionTypeId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_POSITION_TYPE_ID))
    }
    fun getUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    }
}
