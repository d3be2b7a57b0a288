/*
 * Sets up the read-only Rx base manager for stake rows that come from a SQL query instead of a
 * table. All the schema and write SQL properties return empty strings.
 */
package org.valnoria.ldstools.domain.quarterlyreportstakerow

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class QuarterlyReportStakeRowBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<QuarterlyReportStakeRow>(databaseManager) {

    override val allColumns: Array<String> get() = QuarterlyReportStakeRowConst.ALL_COLUMNS
    // Rows come from a query, so there is no real primary key
    override val primaryKey: String get() = "<NO_PRIMARY_KEY_ON_QUERIES>"
    override fun newRecord() = QuarterlyReportStakeRow()
    /**
     * Subclasses supply the SQL query; it is returned as tableName, so reads select from that
     * query.
     */
    abstract val query: String
    override val tableName: String get() = query
    override val dropSql: String get() = ""
    override val createSql: String get() = ""
    override val insertSql: String get() = ""
    override val updateSql: String get() = ""
    override val databaseName: String get() = "ldstoolz"
}
