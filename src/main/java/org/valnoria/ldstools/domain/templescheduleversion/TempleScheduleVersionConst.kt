/*
 * Holds the database, table and column names for the schedule version table, along with its SQL
 * text and cursor readers. The manager and the record both use this object, so they refer to
 * columns by one shared set of names.
 */
package org.valnoria.ldstools.domain.templescheduleversion

import android.database.Cursor

object TempleScheduleVersionConst {
    const val DATABASE = "temple_schedule"
    const val TABLE = "TEMPLE_SCHEDULE_VERSION"
    /**
     * Evaluates to "temple_schedule.TEMPLE_SCHEDULE_VERSION", while the FULL_C_ names below are
     * qualified by table only, e.g. "TEMPLE_SCHEDULE_VERSION._id".
     */
    const val FULL_TABLE = DATABASE + "." + TABLE

    const val C_ID = "_id"
    const val C_VERSION_ID = "VERSION_ID"

    const val FULL_C_ID = TABLE + "." + C_ID
    const val FULL_C_VERSION_ID = TABLE + "." + C_VERSION_ID

    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_VERSION_ID
    )

    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_VERSION_ID
    )

    const val PRIMARY_KEY_COLUMN = C_ID

    const val CREATE_TABLE: String = "CREATE TABLE IF NOT EXISTS TEMPLE_SCHEDULE_VERSION (_id INTEGER PRIMARY KEY  AUTOINCREMENT,VERSION_ID TEXT NOT NULL);"

    const val DROP_TABLE: String = "DROP TABLE IF EXISTS TEMPLE_SCHEDULE_VERSION;"

    const val INSERT_STATEMENT: String = "INSERT INTO TEMPLE_SCHEDULE_VERSION (VERSION_ID) VALUES (?)"

    const val UPDATE_STATEMENT: String = "UPDATE TEMPLE_SCHEDULE_VERSION SET VERSION_ID=? WHERE _id = ?"

    /**
     * getColumnIndexOrThrow throws if the cursor lacks the column, instead of reading from a wrong
     * index.
     */
    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))

    fun getVersionId(cursor: Cursor): String = cursor.getString(cursor.getColumnIndexOrThrow(C_VERSION_ID))
}
