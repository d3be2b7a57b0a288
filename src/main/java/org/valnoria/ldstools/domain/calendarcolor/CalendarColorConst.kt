package org.valnoria.ldstools.domain.calendarcolor

import android.database.Cursor

object CalendarColorConst {
    /** The database name  */
    const val DATABASE = "ldstoolz"

    /** The table name  */
    const val TABLE = "CALENDAR_COLOR"

    /** All available columns and SQL helper constants  */
    val ALL_COLUMNS = arrayOf("_id", "COLOR")

    /** All columns, including table, pre-named (table name prepended)  */
    val ALL_COLUMNS_FULL = arrayOf("CALENDAR_COLOR._id", "CALENDAR_COLOR.COLOR")

    /** The "id" column  */
    const val C_ID = "_id"
    /**
     * The table-qualified names keep column names unambiguous in joins.
     */
    const val FULL_C_ID = "CALENDAR_COLOR._id"

    /** The "color" column  */
    const val C_COLOR = "COLOR"
    const val FULL_C_COLOR = "CALENDAR_COLOR.COLOR"

    /** The full table name (ex: DATABASE.TABLE)  */
    const val FULL_TABLE = "ldstoolz.CALENDAR_COLOR"

    /** The primary key column.  */
    const val PRIMARY_KEY_COLUMN = C_ID

    /** Statement used when dropping the "Calendar Color" table  */
    const val DROP_TABLE = "DROP TABLE IF EXISTS CALENDAR_COLOR;"

    /** Statement used when creating the "Calendar Color" table  */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS CALENDAR_COLOR (_id INTEGER PRIMARY KEY  AUTOINCREMENT,COLOR TEXT);"

    /** Statement used when inserting a "Calendar Color" record into the database  */
    const val INSERT_STATEMENT = "INSERT INTO CALENDAR_COLOR (COLOR) VALUES (?)"

    /** Statement used when updating a "Calendar Color" record in the database  */
    const val UPDATE_STATEMENT = "UPDATE CALENDAR_COLOR SET COLOR=? WHERE _id = ?"

    /** Convenience method for the "id" column  */
    fun getId(cursor: Cursor): Long {
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the column.
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    /** Convenience method for the "color" column  */
    fun getColor(cursor: Cursor): String? {
        // The null check is needed because getString's result for a NULL column is not guaranteed.
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_COLOR))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_COLOR))
    }
}
