/*
 * Ties the generic writable dbtools manager to the CALENDAR_COLOR table. It returns that table's
 * database, name, columns and SQL from CalendarColorConst, and it creates blank CalendarColor
 * records for the base class to fill from queries.
 */
package org.valnoria.ldstools.domain.calendarcolor

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * The cast throws ClassCastException unless the given DatabaseManager is also an
 * AndroidDatabaseManager.
 */
abstract class CalendarColorBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<CalendarColor>(databaseManager as AndroidDatabaseManager) {
    override val allColumns: Array<String>
        get() = CalendarColorConst.ALL_COLUMNS

    /**
     * Must match CalendarColorConst.C_ID.
     */
    override val primaryKey: String
        get() = "_id"

    override val dropSql: String
        get() = CalendarColorConst.DROP_TABLE

    override val createSql: String
        get() = CalendarColorConst.CREATE_TABLE

    override val insertSql: String
        get() = CalendarColorConst.INSERT_STATEMENT

    override val updateSql: String
        get() = CalendarColorConst.UPDATE_STATEMENT

    override fun newRecord(): CalendarColor {
        return CalendarColor()
    }

    override val databaseName: String
        get() = CalendarColorConst.DATABASE

    override val tableName: String
        get() = CalendarColorConst.TABLE

}
