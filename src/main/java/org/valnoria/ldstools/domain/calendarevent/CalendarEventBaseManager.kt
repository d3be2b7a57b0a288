/*
 * Ties the generic writable dbtools manager to the calendar event table. It returns that table's
 * database, name, columns and SQL from CalendarEventConst, and it creates blank CalendarEvent
 * records for the base class to fill.
 */
package org.valnoria.ldstools.domain.calendarevent

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * The cast throws ClassCastException unless the given DatabaseManager is also an
 * AndroidDatabaseManager.
 */
abstract class CalendarEventBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<CalendarEvent>(databaseManager as AndroidDatabaseManager) {
    override val allColumns: Array<String>
        get() = CalendarEventConst.ALL_COLUMNS

    override val primaryKey: String
        get() = "_id"

    override val dropSql: String
        get() = CalendarEventConst.DROP_TABLE

    override val createSql: String
        get() = CalendarEventConst.CREATE_TABLE

    override val insertSql: String
        get() = CalendarEventConst.INSERT_STATEMENT

    override val updateSql: String
        get() = CalendarEventConst.UPDATE_STATEMENT

    /**
     * The base class fills this blank record from each query row.
     */
    override fun newRecord(): CalendarEvent {
        return CalendarEvent()
    }

    override val databaseName: String
        get() = CalendarEventConst.DATABASE

    override val tableName: String
        get() = CalendarEventConst.TABLE

}
