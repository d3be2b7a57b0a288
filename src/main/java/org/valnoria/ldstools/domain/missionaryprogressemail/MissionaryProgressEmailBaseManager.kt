/*
 * Binds the generic writable manager to the missionary progress email table. It takes the table
 * name, column list, schema SQL and prepared insert and update SQL from
 * MissionaryProgressEmailConst, and it gets empty records from newRecord. Subclasses add their own
 * queries on top of this.
 */
package org.valnoria.ldstools.domain.missionaryprogressemail

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class MissionaryProgressEmailBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<MissionaryProgressEmail>(databaseManager) {
    override val primaryKey = MissionaryProgressEmailConst.PRIMARY_KEY_COLUMN
    override val allColumns: Array<String> = MissionaryProgressEmailConst.ALL_COLUMNS
    override val databaseName: String = MissionaryProgressEmailConst.DATABASE
    override val tableName: String = MissionaryProgressEmailConst.TABLE
    override val dropSql: String = MissionaryProgressEmailConst.DROP_TABLE
    override val createSql: String = MissionaryProgressEmailConst.CREATE_TABLE
    /**
     * The parameter order in these two statements must match the record's bindInsertStatement and
     * bindUpdateStatement, or values land in the wrong columns.
     */
    override val insertSql: String = MissionaryProgressEmailConst.INSERT_STATEMENT
    override val updateSql: String = MissionaryProgressEmailConst.UPDATE_STATEMENT
    override fun newRecord(): MissionaryProgressEmail = MissionaryProgressEmail()
}
