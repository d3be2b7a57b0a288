/*
 * Holds the table's names, SQL text and cursor readers that the record and manager classes use.
 * ALL_COLUMNS lists `_id` followed by the five data columns; INSERT_STATEMENT and UPDATE_STATEMENT
 * list the five data columns in the order the record binds them. Each cursor reader finds its
 * column by name on every call.
 */
package org.valnoria.ldstools.domain.quarterlyreportrow

import android.database.Cursor

/**
 * Constants class for the "QUARTERLY_REPORT_ROW" table.
 */
object QuarterlyReportRowConst {
    /**
     * The manager reports this as databaseName; FULL_TABLE prefixes the table name with it.
     */
    const val DATABASE = "ldstoolz"
    const val TABLE = "QUARTERLY_REPORT_ROW"
    const val FULL_TABLE = "ldstoolz.QUARTERLY_REPORT_ROW"

    // columns
    const val C_ID = "_id"
    const val C_PARENT_ID = "PARENT_ID"
    const val C_NAME = "NAME"
    const val C_ACTUAL_VALUE = "ACTUAL_VALUE"
    const val C_POTENTIAL_VALUE = "POTENTIAL_VALUE"
    const val C_DISPLAY_ORDER = "DISPLAY_ORDER"

    // fully qualified columns (table name and column)
    const val FULL_C_ID = "QUARTERLY_REPORT_ROW._id"
    const val FULL_C_PARENT_ID = "QUARTERLY_REPORT_ROW.PARENT_ID"
    const val FULL_C_NAME = "QUARTERLY_REPORT_ROW.NAME"
    const val FULL_C_ACTUAL_VALUE = "QUARTERLY_REPORT_ROW.ACTUAL_VALUE"
    const val FULL_C_POTENTIAL_VALUE = "QUARTERLY_REPORT_ROW.POTENTIAL_VALUE"
    const val FULL_C_DISPLAY_ORDER = "QUARTERLY_REPORT_ROW.DISPLAY_ORDER"

    const val PRIMARY_KEY_COLUMN = "_id"

    /**
     * These arrays are shared and mutable; the record hands out clones of them.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_PARENT_ID, C_NAME, C_ACTUAL_VALUE, C_POTENTIAL_VALUE, C_DISPLAY_ORDER)
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_PARENT_ID, FULL_C_NAME, FULL_C_ACTUAL_VALUE, FULL_C_POTENTIAL_VALUE, FULL_C_DISPLAY_ORDER)

    /**
     * `_id` is left out so the database assigns the key.
     */
    const val INSERT_STATEMENT =
            "INSERT INTO QUARTERLY_REPORT_ROW (PARENT_ID,NAME,ACTUAL_VALUE,POTENTIAL_VALUE,DISPLAY_ORDER) VALUES (?,?,?,?,?)"
    /**
     * The sixth placeholder takes the row's id.
     */
    const val UPDATE_STATEMENT =
            "UPDATE QUARTERLY_REPORT_ROW SET PARENT_ID=?, NAME=?, ACTUAL_VALUE=?, POTENTIAL_VALUE=?, DISPLAY_ORDER=? WHERE _id = ?"

    /**
     * IF EXISTS lets the drop succeed when the table is absent.
     */
    const val DROP_TABLE = "DROP TABLE IF EXISTS QUARTERLY_REPORT_ROW;"

    /**
     * PARENT_ID must be non-null and point at a QUARTERLY_REPORT_SECTION row; the other three
     * integers and NAME may be NULL.
     */
    const val CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS QUARTERLY_REPORT_ROW (_id INTEGER PRIMARY KEY  AUTOINCREMENT,PARENT_ID INTEGER NOT NULL,NAME TEXT,ACTUAL_VALUE INTEGER,POTENTIAL_VALUE INTEGER,DISPLAY_ORDER INTEGER,FOREIGN KEY (PARENT_ID) REFERENCES QUARTERLY_REPORT_SECTION (_id));"


    /**
     * No isNull check here or in getParentId, since CREATE_TABLE makes both columns non-null.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getParentId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_PARENT_ID))
    }

    /**
     * The isNull check turns SQL NULL into Kotlin null instead of a cursor default; the column
     * index is looked up twice.
     */
    fun getName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_NAME))) {
            cursor.getString(cursor.getColumnIndexOrThrow(C_NAME))
        } else {
            null
        }
    }

    /**
     * The record writes this value as a Long and reads it back here as an Int.
     */
    fun getActualValue(cursor: Cursor): Int? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_ACTUAL_VALUE))) {
            cursor.getInt(cursor.getColumnIndexOrThrow(C_ACTUAL_VALUE))
        } else {
            null
        }
    }

    fun getPotentialValue(cursor: Cursor): Int? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_POTENTIAL_VALUE))) {
            cursor.getInt(cursor.getColumnIndexOrThrow(C_POTENTIAL_VALUE))
        } else {
            null
        }
    }

    /**
     * Returns null for rows whose order was never set, leaving callers to decide how to sort them.
     */
    fun getDisplayOrder(cursor: Cursor): Int? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_DISPLAY_ORDER))) {
            cursor.getInt(cursor.getColumnIndexOrThrow(C_DISPLAY_ORDER))
        } else {
            null
        }
    }
}
