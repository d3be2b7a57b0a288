/*
 * Holds the schema for the quarterly report table: its column names, the same names qualified with
 * the table name, and the create, drop, insert and update SQL. The table has an AUTOINCREMENT _id
 * and NOT NULL unit, year and quarter columns, and UNIT_ID is a foreign key to UNIT._id. The
 * cursor getters read single columns by name from any query that includes them.
 */
package org.valnoria.ldstools.domain.quarterlyreport

import android.database.Cursor

object QuarterlyReportConst {
    /**
     * The database name that the manager reports to the base class.
     */
    const val DATABASE = "ldstoolz"
    const val TABLE = "QUARTERLY_REPORT"

    // Columns
    const val C_ID = "_id"
    const val C_STAKE_UNIT_ID = "STAKE_UNIT_ID"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_YEAR = "YEAR"
    const val C_QUARTER = "QUARTER"
    const val C_VERSION = "VERSION"

    // Fully Qualified Columns
    const val FULL_TABLE = "ldstoolz.QUARTERLY_REPORT"
    /**
     * The table-qualified names avoid ambiguous column references when a query joins other tables
     * that also have _id or UNIT_ID.
     */
    const val FULL_C_ID = "QUARTERLY_REPORT._id"
    const val FULL_C_STAKE_UNIT_ID = "QUARTERLY_REPORT.STAKE_UNIT_ID"
    const val FULL_C_UNIT_ID = "QUARTERLY_REPORT.UNIT_ID"
    const val FULL_C_YEAR = "QUARTERLY_REPORT.YEAR"
    const val FULL_C_QUARTER = "QUARTERLY_REPORT.QUARTER"
    const val FULL_C_VERSION = "QUARTERLY_REPORT.VERSION"

    // primary key Id
    const val PRIMARY_KEY_COLUMN = C_ID

    // SQL
    const val CREATE_TABLE =
        "CREATE TABLE IF NOT EXISTS QUARTERLY_REPORT (_id INTEGER PRIMARY KEY  AUTOINCREMENT,STAKE_UNIT_ID INTEGER NOT NULL,UNIT_ID INTEGER NOT NULL,YEAR INTEGER NOT NULL,QUARTER INTEGER NOT NULL,VERSION TEXT,FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id));"
    /**
     * IF EXISTS lets the drop run without error even when the table has not been created yet.
     */
    const val DROP_TABLE = "DROP TABLE IF EXISTS QUARTERLY_REPORT;"

    // All columns
    val ALL_COLUMNS = arrayOf(C_ID, C_STAKE_UNIT_ID, C_UNIT_ID, C_YEAR, C_QUARTER, C_VERSION)
    /**
     * Uses the same order as ALL_COLUMNS, so positions in the two arrays match.
     */
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_STAKE_UNIT_ID, FULL_C_UNIT_ID, FULL_C_YEAR, FULL_C_QUARTER, FULL_C_VERSION)

    // Insert sql
    const val INSERT_STATEMENT =
        "INSERT INTO QUARTERLY_REPORT (STAKE_UNIT_ID,UNIT_ID,YEAR,QUARTER,VERSION) VALUES (?,?,?,?,?)"

    // Update sql
    const val UPDATE_STATEMENT =
        "UPDATE QUARTERLY_REPORT SET STAKE_UNIT_ID=?, UNIT_ID=?, YEAR=?, QUARTER=?, VERSION=? WHERE _id = ?"

    // Getters
    fun getId(cursor: Cursor): Long {
        // Looks up the column by name, so a cursor whose projection does not include _id throws
        // IllegalArgumentException.
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getStakeUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))
    }

    fun getUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    }

    fun getYear(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_YEAR))
    }

    fun getQuarter(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_QUARTER))
    }

    fun getVersion(cursor: Cursor): String? {
        // Returns null for a NULL VERSION instead of a string.
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_VERSION))) cursor.getString(cursor.getColumnIndexOrThrow(C_VERSION)) else null
    }
}
