/*
 * Configures a read-only dbtools manager for HOUSEHOLD_MAP_ITEM_VIEW in the ldstoolz database. It
 * supplies the column list and the view's create and drop SQL from HouseholdMapItemViewManager,
 * and makes HouseholdMapItemView the record type it builds.
 */
package org.valnoria.ldstools.domain.householdmapitemview

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

@Suppress("unused")
abstract class HouseholdMapItemViewBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<HouseholdMapItemView>(databaseManager as AndroidDatabaseManager) {
    override fun getAllColumns(): Array<String> = HouseholdMapItemViewConst.ALL_COLUMNS

    /**
     * A view has no key column, so a placeholder string is returned in its place.
     */
    override fun getPrimaryKey(): String = "<NO_PRIMARY_KEY_ON_VIEWS>"

    override fun getDropSql(): String? = HouseholdMapItemViewManager.DROP_VIEW

    override fun getCreateSql(): String = HouseholdMapItemViewManager.CREATE_VIEW

    /**
     * The base class is read-only, so no insert or update statement is supplied.
     */
    override fun getInsertSql(): String = ""

    override fun getUpdateSql(): String = ""

    override fun newRecord(): HouseholdMapItemView = HouseholdMapItemView()

    override fun getDatabaseName(): String? = "ldstoolz"

    override fun getTableName(): String = "HOUSEHOLD_MAP_ITEM_VIEW"
}
