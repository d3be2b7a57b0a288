/*
 * Connects tip records to the dbtools Rx writable manager. It supplies the tip table's create,
 * drop, insert and update SQL, its columns, key and names, and a factory for blank Tip objects,
 * all taken from TipConst.
 */
package org.valnoria.ldstools.domain.tip

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class TipBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<Tip>(databaseManager) {
    override val allColumns = TipConst.ALL_COLUMNS
    override val primaryKey = TipConst.PRIMARY_KEY_COLUMN
    override val dropSql = TipConst.DROP_TABLE
    override val createSql = TipConst.CREATE_TABLE
    override val insertSql = TipConst.INSERT_STATEMENT
    override val updateSql = TipConst.UPDATE_STATEMENT

    override fun newRecord(): Tip = Tip()

    override fun getDatabaseName() = TipConst.DATABASE

    override fun getTableName() = TipConst.TABLE
}
