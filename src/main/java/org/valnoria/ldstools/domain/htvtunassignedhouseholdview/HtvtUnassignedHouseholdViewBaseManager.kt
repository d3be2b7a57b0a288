/*
 * Configures a read-only manager for the HTVT_UNASSIGNED_HOUSEHOLD_VIEW view in the ldstoolz
 * database. It hands the generic base class the column list, the view's drop and create SQL, and a
 * factory for empty records to fill from query rows.
 */
package org.valnoria.ldstools.domain.htvtunassignedhouseholdview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

@Suppress("PropertyName")
abstract class HtvtUnassignedHouseholdViewBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<HtvtUnassignedHouseholdView>(databaseManager) {
    override val allColumns: Array<String> = HtvtUnassignedHouseholdViewConst.ALL_COLUMNS
    /**
     * Views have no key, so a marker string fills the required property.
     */
    override val primaryKey = "<NO_PRIMARY_KEY_ON_VIEWS>"

    override val dropSql: String = HtvtUnassignedHouseholdViewManager.DROP_VIEW

    override val createSql: String = HtvtUnassignedHouseholdViewManager.CREATE_VIEW

    /**
     * Insert and update SQL are empty because this manager only reads the view.
     */
    override val insertSql: String = ""

    override val updateSql: String = ""

    override fun newRecord(): HtvtUnassignedHouseholdView {
        return HtvtUnassignedHouseholdView()
    }

    override val databaseName: String = "ldstoolz"

    override val tableName: String = "HTVT_UNASSIGNED_HOUSEHOLD_VIEW"
}
