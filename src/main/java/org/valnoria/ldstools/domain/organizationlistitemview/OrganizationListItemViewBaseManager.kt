/*
 * Read-only manager base for ORGANIZATION_LIST_ITEM_VIEW in the ldstoolz database. It takes its
 * columns from OrganizationListItemViewConst and its create and drop SQL from
 * OrganizationListItemViewManager, and it builds empty OrganizationListItemView records for rows
 * to fill.
 */
package org.valnoria.ldstools.domain.organizationlistitemview

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * The databaseManager must be an AndroidDatabaseManager, or the cast throws ClassCastException.
 */
abstract class OrganizationListItemViewBaseManager(databaseManager: DatabaseManager): RxKotlinAndroidBaseManagerReadOnly<OrganizationListItemView>(databaseManager as AndroidDatabaseManager) {
    override val allColumns = OrganizationListItemViewConst.ALL_COLUMNS
    /**
     * This is a placeholder string rather than a column, since the view has no key.
     */
    override val primaryKey = "<NO_PRIMARY_KEY_ON_VIEWS>"
    override val databaseName = "ldstoolz"
    override val tableName = "ORGANIZATION_LIST_ITEM_VIEW"
    override val dropSql = OrganizationListItemViewManager.DROP_VIEW
    override val createSql = OrganizationListItemViewManager.CREATE_VIEW
    override val insertSql = ""
    override val updateSql = ""

    override fun newRecord(): OrganizationListItemView {
        return OrganizationListItemView()
    }
}
