/*
 * Supplies the read-only base manager with what it needs to load this view: the column list from
 * the constants object, the create and drop SQL from the concrete manager's companion, the
 * database and view names, and fresh records to fill.
 */
package org.valnoria.ldstools.domain.unitstatisticsindividualview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class UnitStatisticsIndividualViewBaseManager(databaseManager: DatabaseManager) :
        RxKotlinAndroidBaseManagerReadOnly<UnitStatisticsIndividualView>(databaseManager) {
    override val allColumns: Array<String>
        get() = UnitStatisticsIndividualViewConst.ALL_COLUMNS
    override val primaryKey: String
        get() = "<NO_PRIMARY_KEY_ON_VIEWS>"
    override val dropSql: String
        get() = UnitStatisticsIndividualViewManager.Companion.DROP_VIEW
    override val createSql: String
        get() = UnitStatisticsIndividualViewManager.Companion.CREATE_VIEW
    /**
     * Insert and update SQL are empty strings, which matches the read-only base manager.
     */
    override val insertSql: String
        get() = ""
    override val updateSql: String
        get() = ""

    override fun newRecord(): UnitStatisticsIndividualView {
        return UnitStatisticsIndividualView()
    }

    override val databaseName: String
        get() = "ldstoolz"
    override val tableName: String
        get() = "UNIT_STATISTICS_INDIVIDUAL_VIEW"

}
