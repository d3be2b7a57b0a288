/*
 * Gathers the LEADER_REPORT schema in one place: column names, table-qualified names, the insert,
 * update, create and drop SQL, and cursor readers for each column. The record and manager classes
 * build their statements and bindings from these constants, so changing a column means changing
 * both the SQL strings and the matching bind order. Each reader finds its column by name, so the
 * cursor's column order does not matter.
 */
package org.valnoria.ldstools.domain.leaderreport

import android.database.Cursor

object LeaderReportConst {

    internal const val TABLE = "LEADER_REPORT"
    internal const val PRIMARY_KEY_COLUMN = "_id"
    internal const val C_ID = "_id"
    internal const val C_PERMISSION_ID = "PERMISSION_ID"
    internal const val C_UNIT_ID = "UNIT_ID"
    internal const val C_REPORT_NAME = "REPORT_NAME"
    internal const val C_AVAILABLE = "AVAILABLE"

    const val DATABASE = "ldstoolz"
    /**
     * Evaluates to "ldstoolz.LEADER_REPORT".
     */
    internal const val FULL_TABLE = "$DATABASE.$TABLE"

    /**
     * The table-qualified names are useful in joins, where a bare column name could be ambiguous.
     * For example, FULL_C_ID is "LEADER_REPORT._id".
     */
    internal const val FULL_C_ID = "$TABLE.$C_ID"
    internal const val FULL_C_PERMISSION_ID = "$TABLE.$C_PERMISSION_ID"
    internal const val FULL_C_UNIT_ID = "$TABLE.$C_UNIT_ID"
    internal const val FULL_C_REPORT_NAME = "$TABLE.$C_REPORT_NAME"
    internal const val FULL_C_AVAILABLE = "$TABLE.$C_AVAILABLE"

    /**
     * This order sets the positions used in LeaderReportBaseRecord.getValues.
     */
    val ALL_COLUMNS = arrayOf(
        LeaderReportConst.C_ID,
        LeaderReportConst.C_PERMISSION_ID,
        LeaderReportConst.C_UNIT_ID,
        LeaderReportConst.C_REPORT_NAME,
        LeaderReportConst.C_AVAILABLE
    )

    val ALL_COLUMNS_FULL = arrayOf(
        LeaderReportConst.FULL_C_ID,
        LeaderReportConst.FULL_C_PERMISSION_ID,
        LeaderReportConst.FULL_C_UNIT_ID,
        LeaderReportConst.FULL_C_REPORT_NAME,
        LeaderReportConst.FULL_C_AVAILABLE
    )

    /**
     * _id is left out so SQLite assigns it, and the four placeholders are bound in this column
     * order.
     */
    internal const val INSERT_STATEMENT = "INSERT INTO $TABLE (PERMISSION_ID,UNIT_ID,REPORT_NAME,AVAILABLE) VALUES (?,?,?,?)"

    /**
     * The final placeholder is the row id, bound as parameter 5.
     */
    internal const val UPDATE_STATEMENT = "UPDATE $TABLE SET PERMISSION_ID=?, UNIT_ID=?, REPORT_NAME=?, AVAILABLE=? WHERE $C_ID = ?"

    internal const val DROP_TABLE = "DROP TABLE IF EXISTS $TABLE;"

    /**
     * AVAILABLE defaults to 0, so a row inserted without that value reads back as not available.
     */
    internal const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS $TABLE ($C_ID INTEGER PRIMARY KEY  AUTOINCREMENT,$C_PERMISSION_ID INTEGER NOT NULL,$C_UNIT_ID INTEGER NOT NULL,$C_REPORT_NAME TEXT,$C_AVAILABLE INTEGER DEFAULT 0 NOT NULL);"

    fun getId(cursor: Cursor): Long {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column.
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    fun getPermissionId(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_PERMISSION_ID))
    }

    fun getUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    }

    fun getReportName(cursor: Cursor): String? {
        // The null check keeps a NULL REPORT_NAME as Kotlin null rather than reading it as a
        // string.
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_REPORT_NAME))) {
            cursor.getString(cursor.getColumnIndexOrThrow(C_REPORT_NAME))
        } else null
    }

    fun isAvailable(cursor: Cursor): Boolean {
        // Any nonzero stored integer counts as true, not just 1.
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_AVAILABLE)) != 0
    }

}
