/*
 * Binds the generic writable Rx manager to the UNIT_STATISTICS_INDIVIDUAL table by supplying its
 * column list, database and table names, key column and SQL strings, all taken from
 * UnitStatisticsIndividualConst. The superclass uses these together with newRecord to build and
 * persist UnitStatisticsIndividual rows.
 */
package org.valnoria.ldstools.domain.unitstatisticsindividual

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class UnitStatisticsIndividualBaseManager(databaseManager: DatabaseManager) :
        RxKotlinAndroidBaseManagerWritable<UnitStatisticsIndividual>(databaseManager as AndroidDatabaseManager) {

    override val allColumns = UnitStatisticsIndividualConst.ALL_COLUMNS
    override val databaseName = UnitStatisticsIndividualConst.DATABASE
    override val tableName = UnitStatisticsIndividualConst.TABLE
    override val primaryKey = UnitStatisticsIndividualConst.PRIMARY_KEY_COLUMN
    override val dropSql = UnitStatisticsIndividualConst.DROP_TABLE
    override val createSql = UnitStatisticsIndividualConst.CREATE_TABLE
    override val insertSql = UnitStatisticsIndividualConst.INSERT_STATEMENT
    override val updateSql = UnitStatisticsIndividualConst.UPDATE_STATEMENT


    override fun newRecord() : UnitStatisticsIndividual = UnitStatisticsIndividual()
}
