/*
 * Central catalog for the CUSTOM_LIST table: database, table and column names in plain and
 * table-qualified form, plus the SQL for dropping, creating, inserting and updating. It also
 * provides typed readers that pull one column from a cursor by name. The record and manager
 * classes take their schema text from here, so column lists and placeholder order must stay in
 * step with CustomListBaseRecord's binders.
 */
package org.valnoria.ldstools.domain.customlist

import android.database.Cursor
import org.dbtools.android.domain.date.DBToolsJodaFormatter
import org.joda.time.DateTime

object CustomListConst {
    const val DATABASE = "ldstoolz"
    const val TABLE = "CUSTOM_LIST"
    const val FULL_TABLE = "ldstoolz.CUSTOM_LIST"
    const val PRIMARY_KEY_COLUMN = "_id"

    const val C_ID = "_id"
    const val C_CREATED = "CREATED"
    const val C_LAST_UPDATE = "LAST_UPDATE"
    const val C_LIST_ID = "LIST_ID"
    const val C_NAME = "NAME"
    const val C_LIST_ORDER = "LIST_ORDER"
    const val C_DELETED = "DELETED"

    const val FULL_C_ID = "CUSTOM_LIST._id"
    const val FULL_C_CREATED = "CUSTOM_LIST.CREATED"
    const val FULL_C_LAST_UPDATE = "CUSTOM_LIST.LAST_UPDATE"
    const val FULL_C_LIST_ID = "CUSTOM_LIST.LIST_ID"
    const val FULL_C_NAME = "CUSTOM_LIST.NAME"
    const val FULL_C_LIST_ORDER = "CUSTOM_LIST.LIST_ORDER"
    const val FULL_C_DELETED = "CUSTOM_LIST.DELETED"

    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_CREATED,
        C_LAST_UPDATE,
        C_LIST_ID,
        C_NAME,
        C_LIST_ORDER,
        C_DELETED
    )

    /**
     * Table-qualified names, needed when a query joins tables that share column names such as _id.
     */
    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_CREATED,
        FULL_C_LAST_UPDATE,
        FULL_C_LIST_ID,
        FULL_C_NAME,
        FULL_C_LIST_ORDER,
        FULL_C_DELETED
    )

    const val DROP_TABLE = "DROP TABLE IF EXISTS CUSTOM_LIST;"

    /**
     * Two statements joined into one string: the table first, then an index on LIST_ID.
     */
    const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS CUSTOM_LIST (_id INTEGER PRIMARY KEY  AUTOINCREMENT,CREATED INTEGER,LAST_UPDATE INTEGER,LIST_ID TEXT,NAME TEXT,LIST_ORDER INTEGER DEFAULT 0 NOT NULL,DELETED INTEGER DEFAULT 0 NOT NULL);" +
        "CREATE INDEX IF NOT EXISTS CUSTOM_LISTLIST_ID_IDX ON CUSTOM_LIST (LIST_ID);"

    /**
     * _id is omitted so SQLite assigns it, and the six placeholders are bound in this column
     * order.
     */
    const val INSERT_STATEMENT = "INSERT INTO CUSTOM_LIST (CREATED,LAST_UPDATE,LIST_ID,NAME,LIST_ORDER,DELETED) VALUES (?,?,?,?,?,?)"

    /**
     * The seventh placeholder is the _id, which is bound last.
     */
    const val UPDATE_STATEMENT = "UPDATE CUSTOM_LIST SET CREATED=?, LAST_UPDATE=?, LIST_ID=?, NAME=?, LIST_ORDER=?, DELETED=? WHERE _id = ?"

    fun getId(cursor: Cursor): Long {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))
    }
    /**
     * Checks for SQL NULL first, so an absent date yields null rather than a date converted from
     * the 0 that getLong returns.
     */
    fun getCreated(cursor: Cursor): DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_CREATED))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_CREATED))) else null
    }
    fun getLastUpdate(cursor: Cursor): DateTime? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_LAST_UPDATE))) DBToolsJodaFormatter.longToDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_LAST_UPDATE))) else null
    }
    fun getListId(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_LIST_ID))) cursor.getString(cursor.getColumnIndexOrThrow(C_LIST_ID)) else null
    }
    fun getName(cursor: Cursor): String? {
        return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_NAME))) cursor.getString(cursor.getColumnIndexOrThrow(C_NAME)) else null
    }
    /**
     * No null check is needed because the column is NOT NULL DEFAULT 0.
     */
    fun getListOrder(cursor: Cursor): Int {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_LIST_ORDER))
    }
    /**
     * Any nonzero integer reads as true, so 1 gives true and 0 gives false.
     */
    fun isDeleted(cursor: Cursor): Boolean {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_DELETED)) != 0
    }
}
