/*
 * Binds the dbtools writable manager to the CALENDAR_EVENT_ASSET table by handing it the column
 * list, primary key and SQL strings held in CalendarEventAssetConst. The base class works from
 * these values, and newRecord supplies it with fresh CalendarEventAsset instances.
 */
package org.valnoria.ldstools.domain.calendareventasset

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class CalendarEventAssetBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<CalendarEventAsset>(databaseManager) {

    override val allColumns: Array<String> = CalendarEventAssetConst.ALL_COLUMNS

    override val primaryKey: String = CalendarEventAssetConst.PRIMARY_KEY_COLUMN

    override val dropSql: String = CalendarEventAssetConst.DROP_TABLE

    override val createSql: String = CalendarEventAssetConst.CREATE_TABLE

    override val insertSql: String = CalendarEventAssetConst.INSERT_STATEMENT

    override val updateSql: String = CalendarEventAssetConst.UPDATE_STATEMENT

    /**
     * Database and table names both come from the constants object, so this manager and the schema
     * text share a single source.
     */
    override fun getDatabaseName(): String {
        return CalendarEventAssetConst.DATABASE
    }

    override fun getTableName(): String {
        return CalendarEventAssetConst.TABLE
    }

    override fun newRecord(): CalendarEventAsset {
        return CalendarEventAsset()
    }
}
