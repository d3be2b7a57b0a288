/*
 * Configures a read-only manager for TEMPLE_CLOSURE_SUMMARY_VIEW. Its names, columns and database
 * come from TempleClosureSummaryViewConst, its create and drop SQL come from
 * TempleClosureSummaryViewManager, and each record is built through newRecord.
 */
package org.valnoria.ldstools.domain.templeclosuresummaryview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

@Suppress("unused")
abstract class TempleClosureSummaryViewBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<TempleClosureSummaryView>(databaseManager) {
    override val tableName = TempleClosureSummaryViewConst.TABLE
    override val allColumns = TempleClosureSummaryViewConst.ALL_COLUMNS
    override val databaseName = TempleClosureSummaryViewConst.DATABASE
    // Views have no primary key
    override val primaryKey = "<NO_PRIMARY_KEY_ON_VIEWS>"
    override val dropSql = TempleClosureSummaryViewManager.DROP_VIEW
    override val createSql = TempleClosureSummaryViewManager.CREATE_VIEW
    /**
     * A view takes no inserts or updates, so both statements are left empty.
     */
    override val insertSql = ""
    override val updateSql = ""

    override fun newRecord() = TempleClosureSummaryView()
}
