/*
 * Collects the schema of the CALENDAR_EVENT_ASSET table: names, SQL text and cursor readers used
 * by the record and manager classes. The column arrays and the statements share one order, _id
 * then CALENDAR_EVENT_ID, ASSET_LDS_ID and NAME. The record's statement binding and getValues
 * depend on that order.
 */
package org.valnoria.ldstools.domain.calendareventasset

import android.database.Cursor

object CalendarEventAssetConst {

    // Table name
    const val TABLE = "CALENDAR_EVENT_ASSET"
    const val PRIMARY_KEY_COLUMN = "_id"
    const val DATABASE = "ldstoolz"
    /**
     * Database-qualified name, which works out to "ldstoolz.CALENDAR_EVENT_ASSET".
     */
    const val FULL_TABLE = "$DATABASE.$TABLE"

    // Column names
    /** INTEGER PRIMARY KEY AUTOINCREMENT */
    const val C_ID = "_id"
    /** INTEGER NOT NULL */
    const val C_CALENDAR_EVENT_ID = "CALENDAR_EVENT_ID"
    /** INTEGER */
    const val C_ASSET_LDS_ID = "ASSET_LDS_ID"
    /** TEXT */
    const val C_NAME = "NAME"

    /**
     * This order has to stay in step with getValues in the record.
     */
    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_CALENDAR_EVENT_ID,
        C_ASSET_LDS_ID,
        C_NAME)

    /**
     * Table-qualified names such as "CALENDAR_EVENT_ASSET._id" keep columns apart when a query
     * joins other tables that also have an _id.
     */
    const val FULL_C_ID = TABLE + "." + C_ID
    const val FULL_C_CALENDAR_EVENT_ID = TABLE + "." + C_CALENDAR_EVENT_ID
    const val FULL_C_ASSET_LDS_ID = TABLE + "." + C_ASSET_LDS_ID
    const val FULL_C_NAME = TABLE + "." + C_NAME

    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_CALENDAR_EVENT_ID,
        FULL_C_ASSET_LDS_ID,
        FULL_C_NAME)

    // SQL statements
    const val DROP_TABLE = "DROP TABLE IF EXISTS $TABLE;"
    /**
     * Each row must point at a calendar event through CALENDAR_EVENT_ID. SQLite enforces the
     * foreign key only when foreign key support is turned on for the connection.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS $TABLE (" +
        "$C_ID INTEGER PRIMARY KEY  AUTOINCREMENT," +
        "$C_CALENDAR_EVENT_ID INTEGER NOT NULL," +
        "$C_ASSET_LDS_ID INTEGER," +
        "$C_NAME TEXT," +
        "FOREIGN KEY ($C_CALENDAR_EVENT_ID) REFERENCES CALENDAR_EVENT (_id));"

    /**
     * _id is left out so SQLite assigns it, and the three placeholders match bindInsertStatement.
     */
    const val INSERT_STATEMENT = "INSERT INTO $TABLE ($C_CALENDAR_EVENT_ID,$C_ASSET_LDS_ID,$C_NAME) VALUES (?,?,?)"

    /**
     * Four placeholders with _id last; bindUpdateStatement binds them in this order.
     */
    const val UPDATE_STATEMENT = "UPDATE $TABLE SET $C_CALENDAR_EVENT_ID=?, $C_ASSET_LDS_ID=?, $C_NAME=? WHERE $C_ID = ?"

    // Cursor helpers
    /** Reads the _id column */
    fun getId(cursor: Cursor): Long { return cursor.getLong(cursor.getColumnIndexOrThrow(CalendarEventAssetConst.C_ID)) }

    /** Reads the CALENDAR_EVENT_ID column */
    fun getCalendarEventId(cursor: Cursor): Long { return cursor.getLong(cursor.getColumnIndexOrThrow(CalendarEventAssetConst.C_CALENDAR_EVENT_ID)) }

    /** Reads the ASSET_LDS_ID column, null when the column is null */
    fun getAssetLdsId(cursor: Cursor): Long? { return if (cursor.isNull(cursor.getColumnIndexOrThrow(CalendarEventAssetConst.C_ASSET_LDS_ID))) null else cursor.getLong(cursor.getColumnIndexOrThrow(CalendarEventAssetConst.C_ASSET_LDS_ID)) }

    /** Reads the NAME column, null when the column is null */
    fun getName(cursor: Cursor): String? { return if (cursor.isNull(cursor.getColumnIndexOrThrow(CalendarEventAssetConst.C_NAME))) null else cursor.getString(cursor.getColumnIndexOrThrow(CalendarEventAssetConst.C_NAME)) }
}
