/*
 * Read-only manager base that turns query rows into ImageMetaInfoRecord objects, using the five
 * columns listed in ImageMetaInfoRecordConst. A subclass must supply query, and getTableName
 * reports that value, so the source comes from the subclass rather than from a fixed table. The
 * database name and the column list come from the constants object, and newRecord creates a fresh
 * record for each row.
 */
package org.valnoria.ldstools.domain.imagemetainforecord

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerReadOnly
import org.valnoria.ldstools.domain.DatabaseManager

@Suppress("UNUSED")
abstract class ImageMetaInfoRecordBaseManager(databaseManager: DatabaseManager) :
    RxKotlinAndroidBaseManagerReadOnly<ImageMetaInfoRecord?>(
        databaseManager as AndroidDatabaseManager
    ) {
    override fun getAllColumns(): Array<String> {
        return ImageMetaInfoRecordConst.ALL_COLUMNS
    }

    override fun getPrimaryKey(): String {
        return "<NO_PRIMARY_KEY_ON_QUERIES>"
    }

    override fun getDropSql(): String {
        return ""
    }

    override fun getCreateSql(): String {
        return ""
    }

    override fun getInsertSql(): String {
        return ""
    }

    override fun getUpdateSql(): String {
        return ""
    }

    override fun newRecord(): ImageMetaInfoRecord {
        return ImageMetaInfoRecord()
    }

    override fun getTableName(): String {
        return query
    }

    override fun getDatabaseName(): String {
        return ImageMetaInfoRecordConst.DATABASE
    }

    abstract val query: String
}
