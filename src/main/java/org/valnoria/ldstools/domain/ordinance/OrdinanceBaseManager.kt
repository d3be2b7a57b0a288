/*
 * Configures the dbtools writable Rx manager for the ORDINANCE table, taking its columns, primary
 * key and SQL from OrdinanceConst; newRecord supplies the empty Ordinance instances the base class
 * works with.
 */
package org.valnoria.ldstools.domain.ordinance

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class OrdinanceBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<Ordinance>(databaseManager) {

    /**
     * Repeats OrdinanceConst.DATABASE as a literal, so the two must be changed together.
     */
    override fun getDatabaseName() = "ldstoolz"

    override fun getTableName() = "ORDINANCE"

    override val allColumns = OrdinanceConst.ALL_COLUMNS

    override val primaryKey = OrdinanceConst.PRIMARY_KEY_COLUMN

    override val dropSql = OrdinanceConst.DROP_TABLE

    override val createSql = OrdinanceConst.CREATE_TABLE

    override val insertSql = OrdinanceConst.INSERT_STATEMENT

    override val updateSql = OrdinanceConst.UPDATE_STATEMENT

    public override fun newRecord(): Ordinance {
        return Ordinance()
    }

}
