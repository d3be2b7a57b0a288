/*
 * Connects LeaderReport records to the writable Rx base manager by supplying a factory for empty
 * records, the database and table names, the column list, the primary key and the SQL text.
 * Everything except the database name comes from LeaderReportConst.
 */
package org.valnoria.ldstools.domain.leaderreport

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * Base class for the LeaderReportManager.
 */
abstract class LeaderReportBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<LeaderReport>(databaseManager) {

    
    override fun newRecord() = LeaderReport()
    
    /**
     * Same text as LeaderReportConst.DATABASE, but written as a literal, so the two must be kept
     * equal by hand.
     */
    override val databaseName = "ldstoolz"
    override val tableName = "LEADER_REPORT"
    override val allColumns = LeaderReportConst.ALL_COLUMNS
    override val primaryKey = LeaderReportConst.PRIMARY_KEY_COLUMN
    override val insertSql = LeaderReportConst.INSERT_STATEMENT
    override val updateSql = LeaderReportConst.UPDATE_STATEMENT
    override val dropSql = LeaderReportConst.DROP_TABLE
    override val createSql = LeaderReportConst.CREATE_TABLE
}
