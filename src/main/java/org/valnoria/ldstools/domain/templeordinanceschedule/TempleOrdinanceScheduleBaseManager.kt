/*
 * Connects the TempleOrdinanceSchedule record type to its table. It gives the generic writable
 * manager the column list, primary key, drop, create, insert and update SQL, and the database and
 * table names, all read from TempleOrdinanceScheduleConst, so the schema is defined in one place.
 */
package org.valnoria.ldstools.domain.templeordinanceschedule

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class TempleOrdinanceScheduleBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<TempleOrdinanceSchedule>(databaseManager) {

    override val allColumns: Array<String> = TempleOrdinanceScheduleConst.ALL_COLUMNS
    override val primaryKey: String = TempleOrdinanceScheduleConst.PRIMARY_KEY_COLUMN
    override val dropSql: String = TempleOrdinanceScheduleConst.DROP_TABLE
    override val createSql: String = TempleOrdinanceScheduleConst.CREATE_TABLE
    override val insertSql: String = TempleOrdinanceScheduleConst.INSERT_STATEMENT
    override val updateSql: String = TempleOrdinanceScheduleConst.UPDATE_STATEMENT

    /**
     * Returns a new empty record on each call instead of reusing an instance.
     */
    override fun newRecord(): TempleOrdinanceSchedule = TempleOrdinanceSchedule()
    override fun getDatabaseName(): String = TempleOrdinanceScheduleConst.DATABASE
    override fun getTableName(): String = TempleOrdinanceScheduleConst.TABLE

}
