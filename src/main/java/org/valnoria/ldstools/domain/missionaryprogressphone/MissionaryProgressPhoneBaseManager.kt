/*
 * Connects the generic writable manager to the MISSIONARY_PROGRESS_PHONE table. It supplies the
 * SQL text, column list, primary key, and database and table names, all taken from
 * MissionaryProgressPhoneConst, and it creates empty records.
 */
package org.valnoria.ldstools.domain.missionaryprogressphone

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class MissionaryProgressPhoneBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<MissionaryProgressPhone>(databaseManager) {

    override val allColumns: Array<String> = MissionaryProgressPhoneConst.ALL_COLUMNS
    override val primaryKey = MissionaryProgressPhoneConst.PRIMARY_KEY_COLUMN

    override val dropSql = MissionaryProgressPhoneConst.DROP_TABLE
    override val createSql = MissionaryProgressPhoneConst.CREATE_TABLE

    override val insertSql = MissionaryProgressPhoneConst.INSERT_STATEMENT
    override val updateSql = MissionaryProgressPhoneConst.UPDATE_STATEMENT

    override fun getDatabaseName(): String {
        return MissionaryProgressPhoneConst.DATABASE
    }

    /**
     * Returns a blank record whose id is 0, so isNewRecord reports it as new until a key is set.
     */
    public override fun newRecord(): MissionaryProgressPhone {
        return MissionaryProgressPhone()
    }

    override fun getTableName(): String {
        return MissionaryProgressPhoneConst.TABLE
    }

}
