/*
 * Gives the generic writable manager everything it needs for the TEMPLE_RECOMMEND table: the table
 * and database names, key, columns and SQL, all read from TempleRecommendConst. It also supplies
 * blank records for the base class to fill.
 */
package org.valnoria.ldstools.domain.templerecommend

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

/**
 * Casts the DatabaseManager to AndroidDatabaseManager, so passing any other kind of
 * DatabaseManager throws ClassCastException at construction.
 */
abstract class TempleRecommendBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<TempleRecommend>(databaseManager as AndroidDatabaseManager) {
    override val allColumns: Array<String> = TempleRecommendConst.ALL_COLUMNS

    // Table info
    override val tableName: String
        get() = TempleRecommendConst.TABLE

    override val databaseName: String
        get() = TempleRecommendConst.DATABASE
    override val primaryKey: String = TempleRecommendConst.PRIMARY_KEY_COLUMN

    // SQL statements
    override val dropSql: String = TempleRecommendConst.DROP_TABLE

    override val createSql: String = TempleRecommendConst.CREATE_TABLE

    override val insertSql: String = TempleRecommendConst.INSERT_STATEMENT

    override val updateSql: String = TempleRecommendConst.UPDATE_STATEMENT

    /**
     * The new record has id 0, which isNewRecord treats as not yet inserted.
     */
    override fun newRecord(): TempleRecommend {
        return TempleRecommend()
    }
}
