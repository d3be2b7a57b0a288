/*
 * Connects the temple schedule version record to the Rx-enabled writable manager from dbtools. It
 * hands that manager the table's SQL, column list, primary key, and database and table names, all
 * taken from the constants object. It also supplies a factory for empty records. Subclasses add
 * queries; this class only wires in metadata.
 */
package org.valnoria.ldstools.domain.templescheduleversion

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class TempleScheduleVersionBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<TempleScheduleVersion>(databaseManager) {
    override val allColumns = TempleScheduleVersionConst.ALL_COLUMNS
    override val primaryKey = TempleScheduleVersionConst.PRIMARY_KEY_COLUMN
    override val dropSql = TempleScheduleVersionConst.DROP_TABLE
    override val createSql = TempleScheduleVersionConst.CREATE_TABLE
    override val insertSql = TempleScheduleVersionConst.INSERT_STATEMENT
    override val updateSql = TempleScheduleVersionConst.UPDATE_STATEMENT

    override fun newRecord(): TempleScheduleVersion = TempleScheduleVersion()

    override fun getDatabaseName() = TempleScheduleVersionConst.DATABASE

    override fun getTableName() = TempleScheduleVersionConst.TABLE
}
