/*
 * Describes the CALENDAR table for SQL use: bare and table-qualified column names, create, drop,
 * insert and update statements, and readers that pull one typed value from the cursor's current
 * row by column name. INSERT_STATEMENT and UPDATE_STATEMENT bind columns in the same order as
 * ALL_COLUMNS without _id, and the update adds _id as its last placeholder. Flag columns are
 * stored as integers and read back as booleans.
 */
package org.valnoria.ldstools.domain.calendar

import android.database.Cursor

object CalendarConst {

    const val TABLE = "CALENDAR"
    const val DATABASE = "ldstoolz"
    /**
     * Gives the database-qualified table name, "ldstoolz.CALENDAR".
     */
    const val FULL_TABLE = DATABASE + "." + TABLE

    const val C_ID = "_id"
    const val C_STAKE_UNIT_ID = "STAKE_UNIT_ID"
    const val C_UNIT_ID = "UNIT_ID"
    const val C_CALENDAR_LDS_ID = "CALENDAR_LDS_ID"
    const val C_NAME = "NAME"
    const val C_DESCRIPTION = "DESCRIPTION"
    const val C_COLOR = "COLOR"
    const val C_DISPLAYED = "DISPLAYED"
    const val C_SUBSCRIBABLE = "SUBSCRIBABLE"
    const val C_SUBSCRIBED = "SUBSCRIBED"
    const val C_BLOCK_EVENT_REMINDERS = "BLOCK_EVENT_REMINDERS"
    const val C_NEED_SYNC = "NEED_SYNC"

    /**
     * Table-qualified names such as "CALENDAR._id" are for joined queries, where another table
     * (LDS_UNIT in CalendarManager) also has an _id column.
     */
    const val FULL_C_ID = TABLE + "." + C_ID
    const val FULL_C_STAKE_UNIT_ID = TABLE + "." + C_STAKE_UNIT_ID
    const val FULL_C_UNIT_ID = TABLE + "." + C_UNIT_ID
    const val FULL_C_CALENDAR_LDS_ID = TABLE + "." + C_CALENDAR_LDS_ID
    const val FULL_C_NAME = TABLE + "." + C_NAME
    const val FULL_C_DESCRIPTION = TABLE + "." + C_DESCRIPTION
    const val FULL_C_COLOR = TABLE + "." + C_COLOR
    const val FULL_C_DISPLAYED = TABLE + "." + C_DISPLAYED
    const val FULL_C_SUBSCRIBABLE = TABLE + "." + C_SUBSCRIBABLE
    const val FULL_C_SUBSCRIBED = TABLE + "." + C_SUBSCRIBED
    const val FULL_C_BLOCK_EVENT_REMINDERS = TABLE + "." + C_BLOCK_EVENT_REMINDERS
    const val FULL_C_NEED_SYNC = TABLE + "." + C_NEED_SYNC

    /**
     * The order matches the column order in CREATE_TABLE.
     */
    val ALL_COLUMNS: Array<String> = arrayOf(C_ID, C_STAKE_UNIT_ID, C_UNIT_ID, C_CALENDAR_LDS_ID, C_NAME, C_DESCRIPTION, C_COLOR, C_DISPLAYED, C_SUBSCRIBABLE, C_SUBSCRIBED, C_BLOCK_EVENT_REMINDERS, C_NEED_SYNC)

    val ALL_COLUMNS_FULL: Array<String> = arrayOf(FULL_C_ID, FULL_C_STAKE_UNIT_ID, FULL_C_UNIT_ID, FULL_C_CALENDAR_LDS_ID, FULL_C_NAME, FULL_C_DESCRIPTION, FULL_C_COLOR, FULL_C_DISPLAYED, FULL_C_SUBSCRIBABLE, FULL_C_SUBSCRIBED, FULL_C_BLOCK_EVENT_REMINDERS, FULL_C_NEED_SYNC)

    const val PRIMARY_KEY_COLUMN = C_ID

    /**
     * One string holds two statements, the table and an index on CALENDAR_LDS_ID. IF NOT EXISTS
     * lets it run again on an existing database without error. STAKE_UNIT_ID and UNIT_ID both
     * reference UNIT._id. DISPLAYED and SUBSCRIBABLE default to 1, and the other flags default to
     * 0.
     */
    const val CREATE_TABLE = ("CREATE TABLE IF NOT EXISTS CALENDAR"
            + " (_id INTEGER PRIMARY KEY "
            + " AUTOINCREMENT,STAKE_UNIT_ID INTEGER NOT NULL,UNIT_ID INTEGER NOT NULL,CALENDAR_LDS_ID INTEGER NOT NULL,NAME TEXT,DESCRIPTION TEXT,COLOR TEXT,DISPLAYED INTEGER DEFAULT 1 NOT NULL,SUBSCRIBABLE INTEGER DEFAULT 1 NOT NULL,SUBSCRIBED INTEGER DEFAULT 0 NOT NULL,BLOCK_EVENT_REMINDERS INTEGER DEFAULT 0 NOT NULL,NEED_SYNC INTEGER DEFAULT 0 NOT NULL,FOREIGN KEY (STAKE_UNIT_ID) REFERENCES UNIT (_id),FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id));"
            + "CREATE INDEX IF NOT EXISTS CALENDARCALENDAR_LDS_ID_IDX ON CALENDAR (CALENDAR_LDS_ID);")

    const val DROP_TABLE = "DROP TABLE IF EXISTS CALENDAR;"

    /**
     * _id is left out so AUTOINCREMENT assigns it. The 11 placeholders bind STAKE_UNIT_ID through
     * NEED_SYNC in this order.
     */
    const val INSERT_STATEMENT = "INSERT INTO CALENDAR (STAKE_UNIT_ID,UNIT_ID,CALENDAR_LDS_ID,NAME,DESCRIPTION,COLOR,DISPLAYED,SUBSCRIBABLE,SUBSCRIBED,BLOCK_EVENT_REMINDERS,NEED_SYNC) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * There are 12 placeholders: the first 11 follow the insert order and the last binds the _id
     * of the row to change.
     */
    const val UPDATE_STATEMENT = "UPDATE CALENDAR SET STAKE_UNIT_ID=?, UNIT_ID=?, CALENDAR_LDS_ID=?, NAME=?, DESCRIPTION=?, COLOR=?, DISPLAYED=?, SUBSCRIBABLE=?, SUBSCRIBED=?, BLOCK_EVENT_REMINDERS=?, NEED_SYNC=? WHERE _id = ?"

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the cursor's projection lacks the
     * column, so the query must select it. The cursor must already be on a row.
     */
    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }

    /**
     * The column is NOT NULL in the schema, so getLong reads it without a null check.
     */
    fun getStakeUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_STAKE_UNIT_ID))
    }

    fun getUnitId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_UNIT_ID))
    }

    fun getCalendarLdsId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_CALENDAR_LDS_ID))
    }

    /**
     * Nullable text column: isNull is checked first so a NULL cell returns Kotlin null. The column
     * index is looked up twice.
     */
    fun getName(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_NAME))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_NAME))
    }

    fun getDescription(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_DESCRIPTION))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_DESCRIPTION))
    }

    fun getColor(cursor: Cursor): String? {
        return if (cursor.isNull(cursor.getColumnIndexOrThrow(C_COLOR))) null else cursor.getString(cursor.getColumnIndexOrThrow(C_COLOR))
    }

    /**
     * The flag is stored as an integer and any nonzero value counts as true, so 1 gives true and 0
     * gives false.
     */
    fun isDisplayed(cursor: Cursor): Boolean {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_DISPLAYED)) != 0
    }

    fun isSubscribable(cursor: Cursor): Boolean {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_SUBSCRIBABLE)) != 0
    }

    fun isSubscribed(cursor: Cursor): Boolean {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_SUBSCRIBED)) != 0
    }

    fun isBlockEventReminders(cursor: Cursor): Boolean {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_BLOCK_EVENT_REMINDERS)) != 0
    }

    fun isNeedSync(cursor: Cursor): Boolean {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_NEED_SYNC)) != 0
    }
}
