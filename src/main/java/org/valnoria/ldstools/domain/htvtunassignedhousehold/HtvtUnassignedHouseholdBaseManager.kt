/*
 * Ties the HTVT_UNASSIGNED_HOUSEHOLD table to the writable dbtools base manager by supplying its
 * columns, primary key, SQL texts, and database and table names, all taken from
 * HtvtUnassignedHouseholdConst, plus a factory for empty records.
 */
package org.valnoria.ldstools.domain.htvtunassignedhousehold

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class HtvtUnassignedHouseholdBaseManager(databaseManager: DatabaseManager) :
    RxKotlinAndroidBaseManagerWritable<HtvtUnassignedHousehold>(databaseManager) {
    override val allColumns: Array<String> = HtvtUnassignedHouseholdConst.ALL_COLUMNS
    override val primaryKey = HtvtUnassignedHouseholdConst.PRIMARY_KEY_COLUMN
    override val dropSql = HtvtUnassignedHouseholdConst.DROP_TABLE
    override val createSql = HtvtUnassignedHouseholdConst.CREATE_TABLE
    override val insertSql = HtvtUnassignedHouseholdConst.INSERT_STATEMENT
    override val updateSql = HtvtUnassignedHouseholdConst.UPDATE_STATEMENT

    /**
     * The new record starts with id 0, so isNewRecord reports it as not yet stored.
     */
    override fun newRecord(): HtvtUnassignedHousehold = HtvtUnassignedHousehold()

    override fun getDatabaseName() = HtvtUnassignedHouseholdConst.DATABASE

    override fun getTableName() = HtvtUnassignedHouseholdConst.TABLE
}
