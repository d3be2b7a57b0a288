/*
 * Tells the dbtools writable manager how to store TempleClosure records: the database and table
 * names, the columns, the _id primary key, and the SQL for the TEMPLE_CLOSURE table. Because the
 * class is abstract, only a subclass can be created.
 */
package org.valnoria.ldstools.domain.templeclosure

import android.provider.BaseColumns
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class TempleClosureBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<TempleClosure>(databaseManager) {

    override fun newRecord() = TempleClosure()

    override fun getDatabaseName(): String = "temple_details"

    override fun getTableName(): String = "TEMPLE_CLOSURE"

    override fun getAllColumns(): Array<String> = TempleClosureConst.ALL_COLUMNS

    override fun getPrimaryKey(): String = BaseColumns._ID

    override fun getDropSql(): String = """
      DROP TABLE IF EXISTS TEMPLE_CLOSURE;
      """.trimIndent()

    /**
     * Dates are stored as INTEGER; the date and minute columns may be NULL, and
     * ORDINANCE_CLOSURE_TYPE defaults to 0, which matches no flag.
     */
    override fun getCreateSql(): String = """
      CREATE TABLE IF NOT EXISTS TEMPLE_CLOSURE (_id INTEGER PRIMARY KEY  AUTOINCREMENT,TEMPLE_ID INTEGER NOT NULL,START_DATE INTEGER,END_DATE INTEGER,START_MINUTE INTEGER,END_MINUTE INTEGER,ORDINANCE_CLOSURE_TYPE INTEGER DEFAULT 0 NOT NULL);
      """.trimIndent()

    override fun getInsertSql(): String = """
      INSERT INTO TEMPLE_CLOSURE (TEMPLE_ID,START_DATE,END_DATE,START_MINUTE,END_MINUTE,ORDINANCE_CLOSURE_TYPE) VALUES (?,?,?,?,?,?)
      """.trimIndent()

    /**
     * The seventh placeholder takes the id that bindUpdateStatement binds last.
     */
    override fun getUpdateSql(): String = """
      UPDATE TEMPLE_CLOSURE SET TEMPLE_ID=?, START_DATE=?, END_DATE=?, START_MINUTE=?, END_MINUTE=?, ORDINANCE_CLOSURE_TYPE=? WHERE _id = ?
      """.trimIndent()

}
