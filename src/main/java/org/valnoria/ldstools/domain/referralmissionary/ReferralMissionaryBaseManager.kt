/*
 * Tells the writable base manager how to reach the REFERRAL_MISSIONARY table of the
 * missionary_referrals database: its columns, key, SQL for create, drop, insert and update, and
 * how to make an empty record. The manager and ReferralMissionaryConst each hold their own copy of
 * the same SQL text, so a change to one must be made to the other.
 */
package org.valnoria.ldstools.domain.referralmissionary

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

public abstract class ReferralMissionaryBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<ReferralMissionary>(databaseManager) {
  override fun getAllColumns(): Array<String> = ReferralMissionaryConst.ALL_COLUMNS
  override fun getPrimaryKey(): String = "_id"
  override fun getDropSql(): String = "DROP TABLE IF EXISTS REFERRAL_MISSIONARY;"
  override fun getCreateSql(): String = "CREATE TABLE IF NOT EXISTS REFERRAL_MISSIONARY (_id INTEGER PRIMARY KEY  AUTOINCREMENT,REFERRAL_ID INTEGER NOT NULL,MISSIONARY_ID INTEGER,FOREIGN KEY (REFERRAL_ID) REFERENCES REFERRAL (_id));"
  /**
   * Leaves _id out so AUTOINCREMENT assigns it; the two placeholders are filled by
   * bindInsertStatement in the record.
   */
  override fun getInsertSql(): String = "INSERT INTO REFERRAL_MISSIONARY (REFERRAL_ID,MISSIONARY_ID) VALUES (?,?)"
  /**
   * Placeholder order REFERRAL_ID, MISSIONARY_ID, then _id matches indexes 1 to 3 in
   * bindUpdateStatement.
   */
  override fun getUpdateSql(): String = "UPDATE REFERRAL_MISSIONARY SET REFERRAL_ID=?, MISSIONARY_ID=? WHERE _id = ?"
  override fun newRecord(): ReferralMissionary = ReferralMissionary()

  override fun getDatabaseName(): String = "missionary_referrals"

  override fun getTableName(): String = "REFERRAL_MISSIONARY"
}
