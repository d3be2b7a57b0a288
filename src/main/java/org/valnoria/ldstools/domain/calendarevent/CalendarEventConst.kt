/*
 * Defines the CALENDAR_EVENT table's name, its column names, the SQL that creates, drops, inserts
 * and updates it, and helpers that read each column from a Cursor. The column list, CREATE_TABLE,
 * INSERT_STATEMENT and UPDATE_STATEMENT all use the same column order, EVENT_LDS_ID through
 * ALL_DAY_EVENT. Callers binding statement arguments must follow that order. The cursor readers
 * find columns by their unqualified names, so the cursor must expose those names. Everything here
 * is constant, and the object holds no mutable state.
 */
package org.valnoria.ldstools.domain.calendarevent

import android.database.Cursor

import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

object CalendarEventConst {
    const val TABLE = "CALENDAR_EVENT"
    const val DATABASE = "ldstoolz"
    /**
     * Database-qualified table name, for example "ldstoolz.CALENDAR_EVENT".
     */
    const val FULL_TABLE = DATABASE + "." + TABLE
    const val C_ID = "_id"
    const val C_EVENT_LDS_ID = "EVENT_LDS_ID"
    const val C_CALENDAR_LDS_ID = "CALENDAR_LDS_ID"
    const val C_CONTACT_LDS_INDIVIDUAL_ID = "CONTACT_LDS_INDIVIDUAL_ID"
    const val C_DATE_SETUP = "DATE_SETUP"
    const val C_DATE_START = "DATE_START"
    const val C_DATE_END = "DATE_END"
    const val C_DATE_TEARDOWN = "DATE_TEARDOWN"
    const val C_NAME = "NAME"
    const val C_DESCRIPTION = "DESCRIPTION"
    const val C_LOCATION_ID = "LOCATION_ID"
    const val C_LOCATION = "LOCATION"
    const val C_LAT = "LAT"
    const val C_LNG = "LNG"
    const val C_RECURRING_EVENT = "RECURRING_EVENT"
    const val C_ALL_DAY_EVENT = "ALL_DAY_EVENT"

    /**
     * Unqualified projection listing every column in table-definition order, starting with the _id
     * primary key.
     */
    val ALL_COLUMNS = arrayOf(C_ID, C_EVENT_LDS_ID, C_CALENDAR_LDS_ID, C_CONTACT_LDS_INDIVIDUAL_ID, C_DATE_SETUP, C_DATE_START, C_DATE_END, C_DATE_TEARDOWN, C_NAME, C_DESCRIPTION, C_LOCATION_ID, C_LOCATION, C_LAT, C_LNG, C_RECURRING_EVENT, C_ALL_DAY_EVENT)

    /**
     * Table-qualified names, for example "CALENDAR_EVENT._id", which keep columns distinct in
     * joins where another table has the same column name.
     */
    const val FULL_C_ID = TABLE + "." + C_ID
    const val FULL_C_EVENT_LDS_ID = TABLE + "." + C_EVENT_LDS_ID
    const val FULL_C_CALENDAR_LDS_ID = TABLE + "." + C_CALENDAR_LDS_ID
    const val FULL_C_CONTACT_LDS_INDIVIDUAL_ID = TABLE + "." + C_CONTACT_LDS_INDIVIDUAL_ID
    const val FULL_C_DATE_SETUP = TABLE + "." + C_DATE_SETUP
    const val FULL_C_DATE_START = TABLE + "." + C_DATE_START
    const val FULL_C_DATE_END = TABLE + "." + C_DATE_END
    const val FULL_C_DATE_TEARDOWN = TABLE + "." + C_DATE_TEARDOWN
    const val FULL_C_NAME = TABLE + "." + C_NAME
    const val FULL_C_DESCRIPTION = TABLE + "." + C_DESCRIPTION
    const val FULL_C_LOCATION_ID = TABLE + "." + C_LOCATION_ID
    const val FULL_C_LOCATION = TABLE + "." + C_LOCATION
    const val FULL_C_LAT = TABLE + "." + C_LAT
    const val FULL_C_LNG = TABLE + "." + C_LNG
    const val FULL_C_RECURRING_EVENT = TABLE + "." + C_RECURRING_EVENT
    const val FULL_C_ALL_DAY_EVENT = TABLE + "." + C_ALL_DAY_EVENT

    val ALL_COLUMNS_FULL =
        arrayOf(FULL_C_ID, FULL_C_EVENT_LDS_ID, FULL_C_CALENDAR_LDS_ID, FULL_C_CONTACT_LDS_INDIVIDUAL_ID, FULL_C_DATE_SETUP, FULL_C_DATE_START, FULL_C_DATE_END, FULL_C_DATE_TEARDOWN, FULL_C_NAME, FULL_C_DESCRIPTION, FULL_C_LOCATION_ID, FULL_C_LOCATION, FULL_C_LAT, FULL_C_LNG, FULL_C_RECURRING_EVENT, FULL_C_ALL_DAY_EVENT)

    /**
     * Each reader looks up its column index on every call, and getColumnIndexOrThrow throws
     * IllegalArgumentException when the cursor's projection lacks that column. The id columns are
     * NOT NULL in CREATE_TABLE, so they are read directly without a null check.
     */
    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    fun getEventLdsId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_EVENT_LDS_ID))
    fun getCalendarLdsId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_CALENDAR_LDS_ID))
    fun getContactLdsIndividualId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_CONTACT_LDS_INDIVIDUAL_ID))
    /**
     * Date columns are nullable INTEGERs holding a long value. The isNull check comes first so
     * that SQL NULL becomes a null DateTime instead of a conversion of 0. Non-null longs are
     * converted with DBToolsJodaFormatter.longToDateTime.
     */
    fun getDateSetup(cursor: Cursor): DateTime? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_DATE_SETUP))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_DATE_SETUP))) else null
    fun getDateStart(cursor: Cursor): DateTime? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_DATE_START))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_DATE_START))) else null
    fun getDateEnd(cursor: Cursor): DateTime? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_DATE_END))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_DATE_END))) else null
    fun getDateTeardown(cursor: Cursor): DateTime? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_DATE_TEARDOWN))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_DATE_TEARDOWN))) else null
    /**
     * TEXT columns are nullable, so SQL NULL maps to Kotlin null rather than whatever getString
     * would return.
     */
    fun getName(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_NAME)) else null
    fun getDescription(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_DESCRIPTION))) cursor.getString(cursor.getColumnIndexOrThrow(C_DESCRIPTION)) else null
    /**
     * LOCATION_ID is declared NOT NULL, so no null check is made here.
     */
    fun getLocationId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_LOCATION_ID))
    fun getLocation(cursor: Cursor): String? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_LOCATION))) cursor.getString(cursor.getColumnIndexOrThrow(C_LOCATION)) else null
    /**
     * LAT and LNG are NOT NULL with a default of 0.0, so a row inserted without coordinates reads
     * back as 0.0.
     */
    fun getLat(cursor: Cursor): Double = cursor.getDouble(cursor.getColumnIndexOrThrow(C_LAT))
    fun getLng(cursor: Cursor): Double = cursor.getDouble(cursor.getColumnIndexOrThrow(C_LNG))
    /**
     * Flags are stored as INTEGER, and any nonzero value counts as true. For example, 1 gives true
     * and 0, the column default, gives false.
     */
    fun isRecurringEvent(cursor: Cursor): Boolean = cursor.getInt(cursor.getColumnIndexOrThrow(C_RECURRING_EVENT)) != 0
    fun isAllDayEvent(cursor: Cursor): Boolean = cursor.getInt(cursor.getColumnIndexOrThrow(C_ALL_DAY_EVENT)) != 0

    const val PRIMARY_KEY_COLUMN = C_ID

    /**
     * The SQL holds two statements separated by ";": the table, then an index on
     * CONTACT_LDS_INDIVIDUAL_ID. The index name is built by direct concatenation, giving
     * CALENDAR_EVENTCONTACT_LDS_INDIVIDUAL_ID_IDX.
     */
    const val CREATE_TABLE = ("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + C_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT," +
            C_EVENT_LDS_ID + " INTEGER NOT NULL," +
            C_CALENDAR_LDS_ID + " INTEGER NOT NULL," +
            C_CONTACT_LDS_INDIVIDUAL_ID + " INTEGER NOT NULL," +
            C_DATE_SETUP + " INTEGER," +
            C_DATE_START + " INTEGER," +
            C_DATE_END + " INTEGER," +
            C_DATE_TEARDOWN + " INTEGER," +
            C_NAME + " TEXT," +
            C_DESCRIPTION + " TEXT," +
            C_LOCATION_ID + " INTEGER NOT NULL," +
            C_LOCATION + " TEXT," +
            C_LAT + " REAL DEFAULT 0.0 NOT NULL," +
            C_LNG + " REAL DEFAULT 0.0 NOT NULL," +
            C_RECURRING_EVENT + " INTEGER DEFAULT 0 NOT NULL," +
            C_ALL_DAY_EVENT + " INTEGER DEFAULT 0 NOT NULL);" +
            "CREATE INDEX IF NOT EXISTS " + TABLE + C_CONTACT_LDS_INDIVIDUAL_ID + "_IDX ON " + TABLE + " (" + C_CONTACT_LDS_INDIVIDUAL_ID + ");")

    /**
     * IF EXISTS lets this run even when the table was never created.
     */
    const val DROP_TABLE = "DROP TABLE IF EXISTS $TABLE;"

    /**
     * _id is left out so that AUTOINCREMENT assigns it. The 15 placeholders bind in the listed
     * order, so placeholder 1 is EVENT_LDS_ID and placeholder 15 is ALL_DAY_EVENT.
     */
    const val INSERT_STATEMENT = ("INSERT INTO " + TABLE + " (" + C_EVENT_LDS_ID + "," + C_CALENDAR_LDS_ID + "," + C_CONTACT_LDS_INDIVIDUAL_ID + "," + C_DATE_SETUP + "," + C_DATE_START + "," + C_DATE_END + "," + C_DATE_TEARDOWN + "," + C_NAME + "," + C_DESCRIPTION + "," + C_LOCATION_ID + "," + C_LOCATION + "," + C_LAT + "," + C_LNG + "," + C_RECURRING_EVENT + "," + C_ALL_DAY_EVENT + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")

    /**
     * The first 15 placeholders follow the same order as INSERT_STATEMENT. The 16th binds the _id
     * of the row in the WHERE clause.
     */
    const val UPDATE_STATEMENT = ("UPDATE " + TABLE + " SET " +
            C_EVENT_LDS_ID + "=?, " +
            C_CALENDAR_LDS_ID + "=?, " +
            C_CONTACT_LDS_INDIVIDUAL_ID + "=?, " +
            C_DATE_SETUP + "=?, " +
            C_DATE_START + "=?, " +
            C_DATE_END + "=?, " +
            C_DATE_TEARDOWN + "=?, " +
            C_NAME + "=?, " +
            C_DESCRIPTION + "=?, " +
            C_LOCATION_ID + "=?, " +
            C_LOCATION + "=?, " +
            C_LAT + "=?, " +
            C_LNG + "=?, " +
            C_RECURRING_EVENT + "=?, " +
            C_ALL_DAY_EVENT + "=? " +
            "WHERE " + C_ID + " = ?")
}
