/*
 * Holds the schema for TEMPLE_DETAILS_VERSION in the temple_details database: DDL, the insert and
 * update SQL, column names, and Cursor readers. Plain names suit single-table queries, while the
 * FULL_ forms qualify a column with its table.
 */
package org.valnoria.ldstools.domain.templedetailsversion

import android.database.Cursor

object TempleDetailsVersionConst {
    const val DATABASE = "temple_details"

    const val TABLE = "TEMPLE_DETAILS_VERSION"
    const val DROP_TABLE = "DROP TABLE IF EXISTS TEMPLE_DETAILS_VERSION;"
    /**
     * AUTOINCREMENT makes SQLite assign _id values that are never reused, and VERSION_ID rejects
     * null.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS TEMPLE_DETAILS_VERSION (_id INTEGER PRIMARY KEY  AUTOINCREMENT,VERSION_ID TEXT NOT NULL);"
    const val INSERT_STATEMENT = "INSERT INTO TEMPLE_DETAILS_VERSION (VERSION_ID) VALUES (?)"
    const val UPDATE_STATEMENT = "UPDATE TEMPLE_DETAILS_VERSION SET VERSION_ID=? WHERE _id = ?"

    /**
     * Prefixed with the database name for use where that database is attached under this name.
     */
    const val FULL_TABLE = "temple_details.TEMPLE_DETAILS_VERSION"

    const val PRIMARY_KEY_COLUMN = "_id"

    const val C_ID = "_id"
    const val C_VERSION_ID = "VERSION_ID"

    const val FULL_C_ID = "TEMPLE_DETAILS_VERSION._id"
    const val FULL_C_VERSION_ID = "TEMPLE_DETAILS_VERSION.VERSION_ID"

    /**
     * This order is what getValues and getAllColumns rely on.
     */
    val ALL_COLUMNS = arrayOf(
            C_ID,
            C_VERSION_ID
    )

    val ALL_COLUMNS_FULL = arrayOf(
            FULL_C_ID,
            FULL_C_VERSION_ID
    )

    /**
     * Each call looks up the column index by name, so the column's position in the cursor does not
     * matter.
     */
    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    fun getVersionId(cursor: Cursor): String = cursor.getString(cursor.getColumnIndexOrThrow(C_VERSION_ID))
}
