/*
 * Supplies the inherited dbtools writable manager with the tips database name, the version table
 * name, the key column, the schema and write SQL for TipsAppVersion rows, and a way to build empty
 * records.
 */
package org.valnoria.ldstools.domain.tipsappversion

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class TipsAppVersionBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<TipsAppVersion>(databaseManager) {

    override val databaseName: String
        get() = "tips"

    override val tableName: String
        get() = "version"

    override val allColumns: Array<String>
        get() = TipsAppVersionConst.ALL_COLUMNS

    override val primaryKey: String
        get() = "_id"

    override val dropSql: String
        get() = "DROP TABLE IF EXISTS version;"

    override val createSql: String
        get() = "CREATE TABLE IF NOT EXISTS version (_id INTEGER PRIMARY KEY  AUTOINCREMENT,version_number TEXT NOT NULL,version_name TEXT NOT NULL);"

    /**
     * Placeholder order matches bindInsertStatement, with version_number first and version_name
     * second; the update SQL adds _id as a third placeholder.
     */
    override val insertSql: String
        get() = "INSERT INTO version (version_number,version_name) VALUES (?,?)"

    override val updateSql: String
        get() = "UPDATE version SET version_number=?, version_name=? WHERE _id = ?"

    override fun newRecord(): TipsAppVersion {
        return TipsAppVersion()
    }
}
