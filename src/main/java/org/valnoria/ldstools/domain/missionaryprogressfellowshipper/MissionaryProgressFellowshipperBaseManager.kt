/*
 * Binds the fellowshipper record type to its table by handing the base writable manager the names
 * and SQL held in the constants object. Each property is a getter that reads a constant, so the
 * manager keeps no state of its own and the table shape is defined in one place.
 */
package org.valnoria.ldstools.domain.missionaryprogressfellowshipper

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class MissionaryProgressFellowshipperBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<MissionaryProgressFellowshipper>(databaseManager) {
    /**
     * Gives the base class a fresh, empty row to fill.
     */
    override fun newRecord(): MissionaryProgressFellowshipper = MissionaryProgressFellowshipper()

    override val databaseName: String
        get() = MissionaryProgressFellowshipperConst.DATABASE

    override val tableName: String
        get() = MissionaryProgressFellowshipperConst.TABLE

    override val allColumns: Array<String>
        get() = MissionaryProgressFellowshipperConst.ALL_COLUMNS

    override val primaryKey: String
        get() = MissionaryProgressFellowshipperConst.PRIMARY_KEY_COLUMN

    override val dropSql: String
        get() = MissionaryProgressFellowshipperConst.DROP_TABLE

    override val createSql: String
        get() = MissionaryProgressFellowshipperConst.CREATE_TABLE

    override val insertSql: String
        get() = MissionaryProgressFellowshipperConst.INSERT_STATEMENT

    override val updateSql: String
        get() = MissionaryProgressFellowshipperConst.UPDATE_STATEMENT
}
