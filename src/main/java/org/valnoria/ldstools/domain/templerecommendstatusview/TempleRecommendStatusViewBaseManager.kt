/*
 * Read-only manager for the temple recommend status view: it gives
 * RxKotlinAndroidBaseManagerReadOnly the view's columns, database, table name and DDL, and
 * supplies empty TempleRecommendStatusView records to fill.
 */
package org.valnoria.ldstools.domain.templerecommendstatusview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class TempleRecommendStatusViewBaseManager(
    databaseManager: DatabaseManager
) : RxKotlinAndroidBaseManagerReadOnly<TempleRecommendStatusView>(databaseManager) {
    public override val allColumns: Array<String> = TempleRecommendStatusViewConst.ALL_COLUMNS

    /**
     * A view has no primary key, so this text names no column in ALL_COLUMNS.
     */
    public override val primaryKey: String = "<NO_PRIMARY_KEY_ON_VIEWS>"

    /**
     * The view's drop and create SQL come from TempleRecommendStatusViewManager.
     */
    public override val dropSql: String = TempleRecommendStatusViewManager.DROP_VIEW

    public override val createSql: String = TempleRecommendStatusViewManager.CREATE_VIEW

    /**
     * Insert and update SQL are empty strings because this manager extends the read-only base
     * class.
     */
    public override val insertSql: String = ""

    public override val updateSql: String = ""

    public override fun newRecord(): TempleRecommendStatusView {
        return TempleRecommendStatusView()
    }

    override val databaseName: String
        get() = TempleRecommendStatusViewConst.DATABASE

    override val tableName: String
        get() = TempleRecommendStatusViewConst.TABLE
}
