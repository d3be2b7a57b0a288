/*
 * Supplies the record factory, table names and SQL strings that the dbtools writable manager base
 * uses for the LDS_UNIT table. The class stays abstract, so a subclass is needed to use it. The
 * create, insert and update statements list the same eleven columns in the same order.
 */
package org.valnoria.ldstools.domain.ldsunit

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class LdsUnitBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<LdsUnit>(databaseManager) {

    /**
     * Returns a fresh LdsUnit, so records made here are the subclass with display helpers, not the
     * bare base record.
     */
    override fun newRecord(): LdsUnit {
        return LdsUnit()
    }

    /* SQL Setup Information */
    override val allColumns: Array<String> = LdsUnitConst.ALL_COLUMNS

    /**
     * Written out here instead of reusing a shared constant, so a database rename must change it
     * too.
     */
    override fun getDatabaseName(): String = "ldstoolz"

    override fun getTableName(): String = "LDS_UNIT"

    /**
     * Also the column that updateSql's WHERE clause matches.
     */
    override val primaryKey: String = "_id"

    /**
     * IF EXISTS makes dropping an absent table a no-op, not an error.
     */
    override val dropSql: String = "DROP TABLE IF EXISTS LDS_UNIT;"

    /**
     * The five USER_ flags and THUMBNAILS_DOWNLOADED default to 0 only when a statement omits
     * them. insertSql binds all eleven columns, so it never relies on these defaults.
     */
    override val createSql: String = "CREATE TABLE IF NOT EXISTS LDS_UNIT (_id INTEGER NOT NULL PRIMARY KEY,LDS_AREA_ID INTEGER NOT NULL,LDS_STAKE_ID INTEGER NOT NULL,UNIT_NAME TEXT NOT NULL,UNIT_TYPE INTEGER NOT NULL,USER_WARD INTEGER DEFAULT 0 NOT NULL,USER_HAS_CALLING_IN_UNIT INTEGER DEFAULT 0 NOT NULL,USER_STAKE_ADMIN_RIGHTS INTEGER DEFAULT 0 NOT NULL,USER_WARD_ADMIN_RIGHTS INTEGER DEFAULT 0 NOT NULL,USER_PHOTO_ADMIN_RIGHTS INTEGER DEFAULT 0 NOT NULL,THUMBNAILS_DOWNLOADED INTEGER DEFAULT 0 NOT NULL);"

    /*
     * SQL Insert / Update information
     */

    override val insertSql: String = "INSERT INTO LDS_UNIT (_id,LDS_AREA_ID,LDS_STAKE_ID,UNIT_NAME,UNIT_TYPE,USER_WARD,USER_HAS_CALLING_IN_UNIT,USER_STAKE_ADMIN_RIGHTS,USER_WARD_ADMIN_RIGHTS,USER_PHOTO_ADMIN_RIGHTS,THUMBNAILS_DOWNLOADED) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    // the primary key is bound last, for the WHERE clause
    override val updateSql: String = "UPDATE LDS_UNIT SET _id=?, LDS_AREA_ID=?, LDS_STAKE_ID=?, UNIT_NAME=?, UNIT_TYPE=?, USER_WARD=?, USER_HAS_CALLING_IN_UNIT=?, USER_STAKE_ADMIN_RIGHTS=?, USER_WARD_ADMIN_RIGHTS=?, USER_PHOTO_ADMIN_RIGHTS=?, THUMBNAILS_DOWNLOADED=? WHERE _id = ?"

}
