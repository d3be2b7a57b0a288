/*
 * Binds Household to the generic writable manager from dbtools. Every table name, column list and
 * SQL string it hands over comes from HouseholdConst, and newRecord supplies the empty Household
 * that the base class fills.
 */
package org.valnoria.ldstools.domain.household

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class HouseholdBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<Household>(databaseManager) {
    override fun newRecord(): Household {
        return Household()
    }

    override val allColumns: Array<String> = HouseholdConst.ALL_COLUMNS

    override val primaryKey: String = HouseholdConst.PRIMARY_KEY_COLUMN

    override val databaseName: String = HouseholdConst.DATABASE

    override val tableName: String = HouseholdConst.TABLE

    override val dropSql: String = HouseholdConst.DROP_TABLE

    override val createSql: String = HouseholdConst.CREATE_TABLE

    override val insertSql: String = HouseholdConst.INSERT_STATEMENT

    override val updateSql: String = HouseholdConst.UPDATE_STATEMENT
}
