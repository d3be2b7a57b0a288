/*
 * Wires the sacrament attendance table into the generic writable manager from dbtools. Every
 * override hands back a name, column list or SQL string from
 * MissionaryProgressSacramentAttendanceConst, and newRecord supplies a blank record.
 */
package org.valnoria.ldstools.domain.missionaryprogresssacramentattendance

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class MissionaryProgressSacramentAttendanceBaseManager(
    databaseManager: DatabaseManager
) : RxKotlinAndroidBaseManagerWritable<MissionaryProgressSacramentAttendance>(databaseManager) {

    override fun getDatabaseName(): String = MissionaryProgressSacramentAttendanceConst.DATABASE

    override fun getTableName(): String = MissionaryProgressSacramentAttendanceConst.TABLE

    override fun getAllColumns(): Array<String> = MissionaryProgressSacramentAttendanceConst.ALL_COLUMNS

    override fun getPrimaryKey(): String = MissionaryProgressSacramentAttendanceConst.PRIMARY_KEY_COLUMN

    override fun getDropSql(): String = MissionaryProgressSacramentAttendanceConst.DROP_TABLE

    override fun getCreateSql(): String = MissionaryProgressSacramentAttendanceConst.CREATE_TABLE

    /**
     * The insert and update strings must keep the placeholder order that bindInsertStatement and
     * bindUpdateStatement in the record follow.
     */
    override fun getInsertSql(): String = MissionaryProgressSacramentAttendanceConst.INSERT_STATEMENT

    override fun getUpdateSql(): String = MissionaryProgressSacramentAttendanceConst.UPDATE_STATEMENT

    /**
     * A fresh record has id 0, so isNewRecord reports it as not yet stored.
     */
    override fun newRecord(): MissionaryProgressSacramentAttendance {
        return MissionaryProgressSacramentAttendance()
    }
}
