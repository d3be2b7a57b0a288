/*
 * Supplies the read-only manager settings for the contact summary view: the database and table
 * names, the column list, and the create and drop SQL taken from
 * MissionaryProgressContactSummaryViewManager's constants. newRecord gives the base class a blank
 * MissionaryProgressContactSummaryView to fill from each row it reads.
 */
package org.valnoria.ldstools.domain.missionaryprogresscontactsummaryview

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * Domain manager (read only) for the MissionaryProgressContactSummaryView table.
 */
abstract class MissionaryProgressContactSummaryViewBaseManager(
        databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<MissionaryProgressContactSummaryView>(databaseManager as AndroidDatabaseManager) {
    override val databaseName: String = "ldstoolz"

    override val tableName: String = "MISSIONARY_PROGRESS_CONTACT_SUMMARY_VIEW"

    override val allColumns: Array<String> = MissionaryProgressContactSummaryViewConst.ALL_COLUMNS

    // Views have no primary key
    override val primaryKey: String = "<NO_PRIMARY_KEY_ON_VIEWS>"

    override val dropSql: String = MissionaryProgressContactSummaryViewManager.DROP_VIEW

    override val createSql: String = MissionaryProgressContactSummaryViewManager.CREATE_VIEW

    /**
     * Insert and update SQL are empty strings, since rows of this view are only read through this
     * manager.
     */
    override val insertSql: String = ""

    override val updateSql: String = ""

    override fun newRecord(): MissionaryProgressContactSummaryView {
        return MissionaryProgressContactSummaryView()
    }
}
