/*
 * Read-only manager that serves HtvtHouseholdView records from the HTVT_HOUSEHOLD_VIEW view in the
 * "ldstoolz" database, with the view's create and drop SQL taken from HtvtHouseholdViewManager.
 */
package org.valnoria.ldstools.domain.htvthouseholdview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class HtvtHouseholdViewBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<HtvtHouseholdView>(databaseManager) {

    override val allColumns: Array<String> = HtvtHouseholdViewConst.ALL_COLUMNS

    /**
     * A view has no key column, so this is a marker string and not a column name.
     */
    override val primaryKey: String = "<NO_PRIMARY_KEY_ON_VIEWS>"

    override val tableName: String
        get() = "HTVT_HOUSEHOLD_VIEW"

    override val dropSql: String = HtvtHouseholdViewManager.DROP_VIEW

    override val createSql: String = HtvtHouseholdViewManager.CREATE_VIEW

    /**
     * Insert and update SQL stay empty because nothing is written through the view.
     */
    override val insertSql: String = ""

    override val updateSql: String = ""

    override fun newRecord() = HtvtHouseholdView()

    override fun getDatabaseName() = "ldstoolz"
}
