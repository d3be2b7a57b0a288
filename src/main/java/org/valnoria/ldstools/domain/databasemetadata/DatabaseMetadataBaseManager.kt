/*
 * Hands the DATABASE_METADATA table's names and SQL from DatabaseMetadataConst to the generic
 * writable manager of the dbtools library, typed to DatabaseMetadata rows. The manager supplies
 * the statements and blank records, while the record binds its own values. So the placeholder
 * order in INSERT_STATEMENT and UPDATE_STATEMENT must stay in step with the indices used in
 * DatabaseMetadataBaseRecord.
 */
package org.valnoria.ldstools.domain.databasemetadata

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.databasemetadata.DatabaseMetadataConst.ALL_COLUMNS
import org.valnoria.ldstools.domain.databasemetadata.DatabaseMetadataConst.CREATE_TABLE
import org.valnoria.ldstools.domain.databasemetadata.DatabaseMetadataConst.DATABASE
import org.valnoria.ldstools.domain.databasemetadata.DatabaseMetadataConst.DROP_TABLE
import org.valnoria.ldstools.domain.databasemetadata.DatabaseMetadataConst.INSERT_STATEMENT
import org.valnoria.ldstools.domain.databasemetadata.DatabaseMetadataConst.PRIMARY_KEY_COLUMN
import org.valnoria.ldstools.domain.databasemetadata.DatabaseMetadataConst.TABLE
import org.valnoria.ldstools.domain.databasemetadata.DatabaseMetadataConst.UPDATE_STATEMENT

abstract class DatabaseMetadataBaseManager (databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<DatabaseMetadata>(databaseManager) {

    override val allColumns = ALL_COLUMNS
    override val primaryKey = PRIMARY_KEY_COLUMN
    /**
     * tableName and databaseName are getters over constants, so every read returns the same const
     * value.
     */
    override val tableName: String
        get() = TABLE
    override val databaseName: String
        get() = DATABASE
    override val dropSql = DROP_TABLE
    override val createSql = CREATE_TABLE
    override val insertSql = INSERT_STATEMENT
    override val updateSql = UPDATE_STATEMENT

    /**
     * Factory for a blank record to be filled, for example from a cursor; its id starts at 0, so
     * isNewRecord is true.
     */
    override fun newRecord(): DatabaseMetadata = DatabaseMetadata()
}
