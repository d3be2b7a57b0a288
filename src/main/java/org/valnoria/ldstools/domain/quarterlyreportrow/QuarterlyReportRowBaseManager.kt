package org.valnoria.ldstools.domain.quarterlyreportrow

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * Base manager class for the "QUARTERLY_REPORT_ROW" table.
 * This class is the basis of the operations against the "QUARTERLY_REPORT_ROW" table.
 *
 * QuarterlyReportRowManager extends this class
 */
abstract class QuarterlyReportRowBaseManager(databaseManager: DatabaseManager) :
    RxKotlinAndroidBaseManagerWritable<QuarterlyReportRow>(databaseManager) {

    /**
     * Column order here matches the SELECT projection; each entry must name a column of
     * CREATE_TABLE.
     */
    override val allColumns: Array<String> = QuarterlyReportRowConst.ALL_COLUMNS
    override val primaryKey: String = QuarterlyReportRowConst.PRIMARY_KEY_COLUMN

    override val dropSql: String = QuarterlyReportRowConst.DROP_TABLE
    override val createSql: String = QuarterlyReportRowConst.CREATE_TABLE
    override val insertSql: String = QuarterlyReportRowConst.INSERT_STATEMENT
    override val updateSql: String = QuarterlyReportRowConst.UPDATE_STATEMENT

    /**
     * Returns a blank record with id 0, so isNewRecord is true until a primary key is assigned.
     */
    override fun newRecord(): QuarterlyReportRow {
        return QuarterlyReportRow()
    }

    /**
     * Both the database and table name come from QuarterlyReportRowConst, so renaming there keeps
     * every statement of this manager in step.
     */
    override val databaseName: String
        get() = QuarterlyReportRowConst.DATABASE

    override val tableName: String
        get() = QuarterlyReportRowConst.TABLE
}
