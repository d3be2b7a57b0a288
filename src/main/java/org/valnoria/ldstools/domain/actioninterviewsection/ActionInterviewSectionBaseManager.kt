/*
 * Supplies the dbtools writable manager with what it needs for the ACTION_INTERVIEW_SECTION table:
 * the column list, key name, create, drop, insert and update SQL, and a factory for empty records.
 * The insert and update statements list their columns in the same order the record's bind methods
 * fill them, so the two must change together.
 */
package org.valnoria.ldstools.domain.actioninterviewsection

import org.dbtools.android.domain.AndroidDatabaseManager
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class ActionInterviewSectionBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<ActionInterviewSection>(databaseManager as AndroidDatabaseManager) {
  override fun getAllColumns(): Array<String> = allColumns
  private val allColumns = ActionInterviewSectionConst.ALL_COLUMNS
  override fun getPrimaryKey(): String = primaryKey
  private val primaryKey = "_id"
  override fun getDropSql(): String = dropSql
  private val dropSql = "DROP TABLE IF EXISTS ACTION_INTERVIEW_SECTION;"
  override fun getCreateSql(): String = createSql

  /**
   * STAKE_UNIT_ID, UNIT_ID and SECTION_ORDER are NOT NULL, and AUTOINCREMENT makes SQLite hand out
   * ids that are not reused.
   */
  private val createSql = "CREATE TABLE IF NOT EXISTS ACTION_INTERVIEW_SECTION (_id INTEGER PRIMARY KEY  AUTOINCREMENT,SECTION_GROUP_TYPE_ID INTEGER,SECTION_TYPE_ID INTEGER,STAKE_UNIT_ID INTEGER NOT NULL,UNIT_ID INTEGER NOT NULL,TITLE TEXT,DESCRIPTION TEXT,SECTION_ORDER INTEGER NOT NULL,FOREIGN KEY (STAKE_UNIT_ID) REFERENCES UNIT (_id),FOREIGN KEY (UNIT_ID) REFERENCES UNIT (_id));"
  override fun getInsertSql(): String = insertSql
  private val insertSql = "INSERT INTO ACTION_INTERVIEW_SECTION (SECTION_GROUP_TYPE_ID,SECTION_TYPE_ID,STAKE_UNIT_ID,UNIT_ID,TITLE,DESCRIPTION,SECTION_ORDER) VALUES (?,?,?,?,?,?,?)"
  override fun getUpdateSql(): String = updateSql
  /**
   * Eight placeholders: seven values, then the _id for the WHERE clause.
   */
  private val updateSql = "UPDATE ACTION_INTERVIEW_SECTION SET SECTION_GROUP_TYPE_ID=?, SECTION_TYPE_ID=?, STAKE_UNIT_ID=?, UNIT_ID=?, TITLE=?, DESCRIPTION=?, SECTION_ORDER=? WHERE _id = ?"
  override fun newRecord(): ActionInterviewSection = ActionInterviewSection()
  override fun getDatabaseName(): String = "ldstoolz"
  override fun getTableName(): String = "ACTION_INTERVIEW_SECTION"
}
