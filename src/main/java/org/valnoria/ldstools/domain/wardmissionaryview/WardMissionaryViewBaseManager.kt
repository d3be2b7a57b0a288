/*
 * Connects the ward missionary view record to a read-only manager. It supplies the database name,
 * the view name, the column list, and the drop and create SQL held by WardMissionaryViewManager.
 */
package org.valnoria.ldstools.domain.wardmissionaryview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class WardMissionaryViewBaseManager (databaseManager: DatabaseManager): RxKotlinAndroidBaseManagerReadOnly<WardMissionaryView>(databaseManager) {
    override val databaseName: String get() = WardMissionaryViewConst.DATABASE
    override val tableName: String get() = WardMissionaryViewConst.TABLE

    override val allColumns: Array<String> get() = WardMissionaryViewConst.ALL_COLUMNS
    /**
     * A view has no key column, so a placeholder string is reported instead of a real column name.
     */
    override val primaryKey: String get() = "<NO_PRIMARY_KEY_ON_VIEWS>"
    override val dropSql: String get() = WardMissionaryViewManager.DROP_VIEW
    override val createSql: String get() = WardMissionaryViewManager.CREATE_VIEW
    /**
     * Insert and update SQL are empty because a view row has no table of its own to write to.
     */
    override val insertSql: String get() = ""
    override val updateSql: String get() = ""

    override fun newRecord(): WardMissionaryView {
        return WardMissionaryView()
    }
}
