/*
 * Connects the TempleDetailsVersion record type to its table. It hands the generic writable
 * manager the column list, key, SQL and database and table names, all taken from
 * TempleDetailsVersionConst, so one set of constants drives both the manager and the record.
 */
package org.valnoria.ldstools.domain.templedetailsversion

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class TempleDetailsVersionBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<TempleDetailsVersion>(databaseManager) {

    override val allColumns: Array<String> = TempleDetailsVersionConst.ALL_COLUMNS
    override val primaryKey: String = TempleDetailsVersionConst.PRIMARY_KEY_COLUMN
    override val dropSql: String = TempleDetailsVersionConst.DROP_TABLE
    override val createSql: String = TempleDetailsVersionConst.CREATE_TABLE
    override val insertSql: String = TempleDetailsVersionConst.INSERT_STATEMENT
    override val updateSql: String = TempleDetailsVersionConst.UPDATE_STATEMENT

    /**
     * Returns a fresh, empty record on each call rather than sharing one instance; its id is 0.
     */
    override fun newRecord(): TempleDetailsVersion = TempleDetailsVersion()
    override fun getDatabaseName(): String = TempleDetailsVersionConst.DATABASE
    override fun getTableName(): String = TempleDetailsVersionConst.TABLE

}
