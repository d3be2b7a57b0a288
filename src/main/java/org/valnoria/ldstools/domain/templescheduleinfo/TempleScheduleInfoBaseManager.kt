/*
 * Connects TempleScheduleInfo records to the writable dbtools manager by giving it the table's
 * SQL, column list, primary key and database name, which the inherited methods use to read and
 * write rows. newRecord hands the base class an empty record to fill.
 */
package org.valnoria.ldstools.domain.templescheduleinfo

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * The cast throws if the given manager is not an AndroidDatabaseManager.
 */
abstract class TempleScheduleInfoBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<TempleScheduleInfo>(databaseManager as AndroidDatabaseManager) {
    override fun newRecord(): TempleScheduleInfo {
        return TempleScheduleInfo()
    }

    override val allColumns: Array<String> = TempleScheduleInfoConst.ALL_COLUMNS

    override val primaryKey: String = "_id"

    override fun getDatabaseName(): String {
        return "temple_schedule"
    }

    override fun getTableName(): String {
        return "TEMPLE_SCHEDULE_INFO"
    }

    override val dropSql: String = "DROP TABLE IF EXISTS TEMPLE_SCHEDULE_INFO;"

    override val createSql: String = "CREATE TABLE IF NOT EXISTS TEMPLE_SCHEDULE_INFO (_id INTEGER NOT NULL PRIMARY KEY,SCHEDULE_PUBLIC INTEGER DEFAULT 0 NOT NULL,PUBLIC_SCHEDULE_URL TEXT);"

    override val insertSql: String = "INSERT INTO TEMPLE_SCHEDULE_INFO (_id,SCHEDULE_PUBLIC,PUBLIC_SCHEDULE_URL) VALUES (?,?,?)"

    /**
     * The update also sets _id, so its fourth placeholder, the WHERE key, is bound on its own.
     */
    override val updateSql: String = "UPDATE TEMPLE_SCHEDULE_INFO SET _id=?, SCHEDULE_PUBLIC=?, PUBLIC_SCHEDULE_URL=? WHERE _id = ?"
}
