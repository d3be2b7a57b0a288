/*
 * Supplies the generic writable manager base class with everything specific to the
 * MISSIONARY_PROGRESS_MISSIONARY table. Each override returns one value from the constants object:
 * the database and table names, the columns, the primary key, and the drop, create, insert and
 * update SQL. A schema change therefore goes into those constants, not here. newRecord gives the
 * base class an empty record of the concrete type.
 */
package org.valnoria.ldstools.domain.missionaryprogressmissionary

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryConst.ALL_COLUMNS
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryConst.CREATE_TABLE
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryConst.DATABASE
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryConst.DROP_TABLE
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryConst.INSERT_STATEMENT
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryConst.PRIMARY_KEY_COLUMN
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryConst.TABLE
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryConst.UPDATE_STATEMENT

abstract class MissionaryProgressMissionaryBaseManager(databaseManager: DatabaseManager)
    : RxKotlinAndroidBaseManagerWritable<MissionaryProgressMissionary>(databaseManager) {

    override fun getDatabaseName() = DATABASE

    override fun getTableName() = TABLE

    override fun getAllColumns() = ALL_COLUMNS

    override fun getPrimaryKey() = PRIMARY_KEY_COLUMN

    override fun getDropSql() = DROP_TABLE

    override fun getCreateSql() = CREATE_TABLE

    override fun getInsertSql() = INSERT_STATEMENT

    override fun getUpdateSql() = UPDATE_STATEMENT

    /**
     * Returns a fresh record on each call, with id 0, so it counts as new until a key is set.
     */
    override fun newRecord() = MissionaryProgressMissionary()

}
