/*
 * Single source of schema for the section table, used by both the base manager and the record.
 * Column order in ALL_COLUMNS matches the record's getValues, and placeholder order in the insert
 * and update statements matches its bind methods. Cursor helpers find columns by name, so they
 * work whatever order a projection lists them in.
 */
package org.valnoria.ldstools.domain.quarterlyreportsection

import android.database.Cursor

object QuarterlyReportSectionConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "QUARTERLY_REPORT_SECTION"
    const val FULL_TABLE = "ldstoolz.QUARTERLY_REPORT_SECTION"
    const val C_ID = "_id"
    const val C_PARENT_ID = "PARENT_ID"
    const val C_NAME = "NAME"
    const val FULL_C_ID = "QUARTERLY_REPORT_SECTION._id"
    const val FULL_C_PARENT_ID = "QUARTERLY_REPORT_SECTION.PARENT_ID"
    const val FULL_C_NAME = "QUARTERLY_REPORT_SECTION.NAME"
    val ALL_COLUMNS: Array<String> = arrayOf(
            C_ID,
            C_PARENT_ID,
            C_NAME
    )
    val ALL_COLUMNS_FULL: Array<String> = arrayOf(
            FULL_C_ID,
            FULL_C_PARENT_ID,
            FULL_C_NAME
    )
    const val PRIMARY_KEY_COLUMN = C_ID
    /**
     * Every section must point through PARENT_ID at a QUARTERLY_REPORT row; NAME may be null.
     */
    const val CREATE_TABLE = ("CREATE TABLE IF NOT EXISTS QUARTERLY_REPORT_SECTION (_id INTEGER PRIMARY KEY  AUTOINCREMENT,PARENT_ID INTEGER NOT NULL,NAME TEXT,FOREIGN KEY (PARENT_ID) REFERENCES QUARTERLY_REPORT (_id));")
    const val DROP_TABLE = "DROP TABLE IF EXISTS QUARTERLY_REPORT_SECTION;"
    const val INSERT_STATEMENT = ("INSERT INTO QUARTERLY_REPORT_SECTION (PARENT_ID,NAME) VALUES (?,?)")
    const val UPDATE_STATEMENT = ("UPDATE QUARTERLY_REPORT_SECTION SET PARENT_ID=?, NAME=? WHERE _id = ?")

    fun getId(cursor: Cursor): Long {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column.
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getParentId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_PARENT_ID))
    }

    fun getName(cursor: Cursor): String? {
        // Checks isNull first so an SQL NULL becomes Kotlin null.
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_NAME))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_NAME))
    }
}
