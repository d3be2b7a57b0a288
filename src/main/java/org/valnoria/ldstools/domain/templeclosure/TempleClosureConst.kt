/*
 * Holds the schema of the TEMPLE_CLOSURE table in the temple_details database: its column names,
 * their table-qualified forms, the SQL to create, drop, insert and update rows, and a cursor
 * reader for each column. The insert and update statements list the same six non-key columns in
 * the same order. A binder therefore fills parameters 1 to 6 the same way for both, and the update
 * adds the row's _id as parameter 7. Each reader looks up its column by name on the cursor's
 * current row, so the cursor must already be positioned on a row.
 */
package org.valnoria.ldstools.domain.templeclosure

import android.database.Cursor

import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

object TempleClosureConst {

    const val TABLE = "TEMPLE_CLOSURE"
    const val DATABASE = "temple_details"
    const val PRIMARY_KEY_COLUMN = "_id"

    const val C_ID = PRIMARY_KEY_COLUMN
    /**
     * Qualified forms such as TEMPLE_CLOSURE._id name a column without ambiguity in a query that
     * touches more than one table with like-named columns.
     */
    const val FULL_C_ID = TABLE + "." + C_ID
    const val C_TEMPLE_ID = "TEMPLE_ID"
    const val FULL_C_TEMPLE_ID = TABLE + "." + C_TEMPLE_ID
    const val C_START_DATE = "START_DATE"
    const val FULL_C_START_DATE = TABLE + "." + C_START_DATE
    const val C_END_DATE = "END_DATE"
    const val FULL_C_END_DATE = TABLE + "." + C_END_DATE
    const val C_START_MINUTE = "START_MINUTE"
    const val FULL_C_START_MINUTE = TABLE + "." + C_START_MINUTE
    const val C_END_MINUTE = "END_MINUTE"
    const val FULL_C_END_MINUTE = TABLE + "." + C_END_MINUTE
    const val C_ORDINANCE_CLOSURE_TYPE = "ORDINANCE_CLOSURE_TYPE"
    const val FULL_C_ORDINANCE_CLOSURE_TYPE = TABLE + "." + C_ORDINANCE_CLOSURE_TYPE

    const val FULL_TABLE = DATABASE + "." + TABLE

    /**
     * Both arrays list the columns in the same order, so index i names the same column in each;
     * they are plain arrays, and any holder can change their contents.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_TEMPLE_ID, C_START_DATE, C_END_DATE, C_START_MINUTE, C_END_MINUTE, C_ORDINANCE_CLOSURE_TYPE)
    val ALL_COLUMNS_FULL = arrayOf(FULL_C_ID, FULL_C_TEMPLE_ID, FULL_C_START_DATE, FULL_C_END_DATE, FULL_C_START_MINUTE, FULL_C_END_MINUTE, FULL_C_ORDINANCE_CLOSURE_TYPE)

    /**
     * AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. The dates and minutes may
     * be NULL, TEMPLE_ID is required, and ORDINANCE_CLOSURE_TYPE becomes 0 when an insert leaves
     * it out.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " (" +
            C_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT," +
            C_TEMPLE_ID + " INTEGER NOT NULL," +
            C_START_DATE + " INTEGER," +
            C_END_DATE + " INTEGER," +
            C_START_MINUTE + " INTEGER," +
            C_END_MINUTE + " INTEGER," +
            C_ORDINANCE_CLOSURE_TYPE + " INTEGER DEFAULT 0 NOT NULL);"

    const val DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE + ";"

    /**
     * _id is left out so that SQLite assigns it; the six placeholders bind in the order TEMPLE_ID,
     * START_DATE, END_DATE, START_MINUTE, END_MINUTE, ORDINANCE_CLOSURE_TYPE.
     */
    const val INSERT_STATEMENT = "INSERT INTO " + TABLE + " (" +
            C_TEMPLE_ID + "," +
            C_START_DATE + "," +
            C_END_DATE + "," +
            C_START_MINUTE + "," +
            C_END_MINUTE + "," +
            C_ORDINANCE_CLOSURE_TYPE + ")" +
            " VALUES (?,?,?,?,?,?)"

    /**
     * Placeholders 1 to 6 follow INSERT_STATEMENT's order, and placeholder 7 takes the _id of the
     * row to change; reordering the SET list would shift every binding.
     */
    const val UPDATE_STATEMENT = "UPDATE " + TABLE + " " +
            "SET " +
            C_TEMPLE_ID + "=?, " +
            C_START_DATE + "=?, " +
            C_END_DATE + "=?, " +
            C_START_MINUTE + "=?, " +
            C_END_MINUTE + "=?, " +
            C_ORDINANCE_CLOSURE_TYPE + "=? " +
            "WHERE " + PRIMARY_KEY_COLUMN + " = ?"

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the cursor's projection lacks the
     * column, so every reader here needs its column selected in the query.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(PRIMARY_KEY_COLUMN))
    }

    fun getTempleId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_TEMPLE_ID))
    }

    /**
     * Checks for SQL NULL first and returns null, so an absent date stays absent instead of being
     * read as a number; otherwise the stored long is turned into a DateTime.
     */
    fun getStartDate(cursor: Cursor): DateTime? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_START_DATE)))
            null
        else
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_START_DATE)))
    }

    fun getEndDate(cursor: Cursor): DateTime? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_END_DATE)))
            null
        else
            DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_END_DATE)))
    }

    /**
     * The minute columns are nullable, so these readers return Long? and keep a NULL distinct from
     * a stored 0.
     */
    fun getStartMinute(cursor: Cursor): Long? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_START_MINUTE)))
            null
        else
            cursor.getLong(cursor.getColumnIndexOrThrow(C_START_MINUTE))
    }

    fun getEndMinute(cursor: Cursor): Long? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_END_MINUTE)))
            null
        else
            cursor.getLong(cursor.getColumnIndexOrThrow(C_END_MINUTE))
    }

    /**
     * Returns a non-null Long because the column is declared NOT NULL with default 0.
     */
    fun getOrdinanceClosureType(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ORDINANCE_CLOSURE_TYPE))
    }

}
