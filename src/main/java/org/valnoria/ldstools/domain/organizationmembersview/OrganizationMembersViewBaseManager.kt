/*
 * Configures a read-only manager for the organization members view in the ldstoolz database,
 * giving the base class its columns, view SQL, table name and record factory.
 */
package org.valnoria.ldstools.domain.organizationmembersview

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

abstract class OrganizationMembersViewBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerReadOnly<OrganizationMembersView>(databaseManager) {

    override val allColumns = OrganizationMembersViewConst.ALL_COLUMNS

    // Views have no primary key
    override val primaryKey = "<NO_PRIMARY_KEY_ON_VIEWS>"

    /**
     * The view's drop and create SQL is taken from constants on OrganizationMembersViewManager.
     */
    override val dropSql = OrganizationMembersViewManager.DROP_VIEW

    override val createSql = OrganizationMembersViewManager.CREATE_VIEW

    /**
     * Insert and update statements are left blank, matching the read-only base class.
     */
    override val insertSql: String
        get() = ""

    override val updateSql: String
        get() = ""

    override fun newRecord() = OrganizationMembersView()

    override fun getDatabaseName() = "ldstoolz"

    override fun getTableName() = "ORGANIZATION_MEMBERS_VIEW"
}
