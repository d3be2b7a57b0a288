/*
 * Collects the table's names, SQL text and column names in one place, along with helpers that read
 * a single column from a cursor without building a record. The SQL strings repeat those in the
 * base manager, so a schema change has to be made in both places.
 */
package org.valnoria.ldstools.domain.templescheduleinfo

import android.database.Cursor

object TempleScheduleInfoConst {
    const val DATABASE = "temple_schedule"
    const val TABLE = "TEMPLE_SCHEDULE_INFO"
    const val FULL_TABLE = "temple_schedule.TEMPLE_SCHEDULE_INFO"
    const val PRIMARY_KEY_COLUMN = "_id"
    const val DROP_TABLE = "DROP TABLE IF EXISTS TEMPLE_SCHEDULE_INFO;"
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS TEMPLE_SCHEDULE_INFO (_id INTEGER NOT NULL PRIMARY KEY,SCHEDULE_PUBLIC INTEGER DEFAULT 0 NOT NULL,PUBLIC_SCHEDULE_URL TEXT);"
    const val INSERT_STATEMENT = "INSERT INTO TEMPLE_SCHEDULE_INFO (_id,SCHEDULE_PUBLIC,PUBLIC_SCHEDULE_URL) VALUES (?,?,?)"
    const val UPDATE_STATEMENT = "UPDATE TEMPLE_SCHEDULE_INFO SET _id=?, SCHEDULE_PUBLIC=?, PUBLIC_SCHEDULE_URL=? WHERE _id = ?"

    const val C_ID = "_id"
    const val C_SCHEDULE_PUBLIC = "SCHEDULE_PUBLIC"
    const val C_PUBLIC_SCHEDULE_URL = "PUBLIC_SCHEDULE_URL"

    const val FULL_C_ID = "TEMPLE_SCHEDULE_INFO._id"
    const val FULL_C_SCHEDULE_PUBLIC = "TEMPLE_SCHEDULE_INFO.SCHEDULE_PUBLIC"
    const val FULL_C_PUBLIC_SCHEDULE_URL = "TEMPLE_SCHEDULE_INFO.PUBLIC_SCHEDULE_URL"

    /**
     * These arrays are mutable; the base record hands out clones of them.
     */
    val ALL_COLUMNS = arrayOf("_id", "SCHEDULE_PUBLIC", "PUBLIC_SCHEDULE_URL")
    val ALL_COLUMNS_FULL = arrayOf("TEMPLE_SCHEDULE_INFO._id", "TEMPLE_SCHEDULE_INFO.SCHEDULE_PUBLIC", "TEMPLE_SCHEDULE_INFO.PUBLIC_SCHEDULE_URL")

    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow("_id")).toLong()
    }

    /**
     * Nonzero means public, the same reading the record uses.
     */
    fun isSchedulePublic(cursor: Cursor): Boolean {
        return cursor.getInt(cursor.getColumnIndexOrThrow("SCHEDULE_PUBLIC")) != 0
    }

    /**
     * Returns null for an SQL NULL instead of reading it as a string.
     */
    fun getPublicScheduleUrl(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow("PUBLIC_SCHEDULE_URL"))) cursor.getString(cursor.getColumnIndexOrThrow("PUBLIC_SCHEDULE_URL")) else null
    }
}
