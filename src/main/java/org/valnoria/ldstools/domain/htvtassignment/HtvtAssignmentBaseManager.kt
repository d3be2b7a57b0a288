/*
 * Supplies the writable manager base with the assignment table's database name, table name, column
 * list, primary key and SQL text, all taken from HtvtAssignmentConst. newRecord gives that base
 * blank HtvtAssignment instances to fill.
 */
package org.valnoria.ldstools.domain.htvtassignment

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class HtvtAssignmentBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<HtvtAssignment>(databaseManager) {
    /**
     * These two are getters evaluated on each access. The properties below are read once from the
     * constants when the manager is built.
     */
    public override val databaseName: String? get() = HtvtAssignmentConst.DATABASE
    public override val tableName: String? get() = HtvtAssignmentConst.TABLE
    public override val allColumns: Array<String> = HtvtAssignmentConst.ALL_COLUMNS
    public override val primaryKey: String? = HtvtAssignmentConst.PRIMARY_KEY_COLUMN
    public override val dropSql: String? = HtvtAssignmentConst.DROP_TABLE
    public override val createSql: String? = HtvtAssignmentConst.CREATE_TABLE
    public override val insertSql: String? = HtvtAssignmentConst.INSERT_STATEMENT
    public override val updateSql: String? = HtvtAssignmentConst.UPDATE_STATEMENT

    /**
     * The returned record has id 0, so isNewRecord reports it as new until a key is assigned.
     */
    public override fun newRecord(): HtvtAssignment? {
        return HtvtAssignment()
    }
}
