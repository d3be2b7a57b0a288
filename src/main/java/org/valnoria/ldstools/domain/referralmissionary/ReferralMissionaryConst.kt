/*
 * Gathers the names and SQL text for the REFERRAL_MISSIONARY table in one place, plus helpers that
 * read single columns from a cursor by name. Names come bare (C_) for single-table queries and
 * table-qualified (FULL_C_) for joins where another table also has an _id column. ALL_COLUMNS and
 * ALL_COLUMNS_FULL list the same three columns in the same order.
 */
package org.valnoria.ldstools.domain.referralmissionary

import android.database.Cursor

public object ReferralMissionaryConst {
  public const val DATABASE: String = "missionary_referrals"

  public const val TABLE: String = "REFERRAL_MISSIONARY"

  public const val FULL_TABLE: String = "missionary_referrals.REFERRAL_MISSIONARY"

  public const val PRIMARY_KEY_COLUMN: String = "_id"

  public const val C_ID: String = "_id"

  public const val C_REFERRAL_ID: String = "REFERRAL_ID"

  public const val C_MISSIONARY_ID: String = "MISSIONARY_ID"

  public const val FULL_C_ID: String = "REFERRAL_MISSIONARY._id"

  public const val FULL_C_REFERRAL_ID: String = "REFERRAL_MISSIONARY.REFERRAL_ID"

  public const val FULL_C_MISSIONARY_ID: String = "REFERRAL_MISSIONARY.MISSIONARY_ID"

  public const val CREATE_TABLE: String = "CREATE TABLE IF NOT EXISTS REFERRAL_MISSIONARY (_id INTEGER PRIMARY KEY  AUTOINCREMENT,REFERRAL_ID INTEGER NOT NULL,MISSIONARY_ID INTEGER,FOREIGN KEY (REFERRAL_ID) REFERENCES REFERRAL (_id));"

  public const val DROP_TABLE: String = "DROP TABLE IF EXISTS REFERRAL_MISSIONARY;"

  public const val INSERT_STATEMENT: String = "INSERT INTO REFERRAL_MISSIONARY (REFERRAL_ID,MISSIONARY_ID) VALUES (?,?)"

  public const val UPDATE_STATEMENT: String = "UPDATE REFERRAL_MISSIONARY SET REFERRAL_ID=?, MISSIONARY_ID=? WHERE _id = ?"

  /**
   * These arrays are mutable and shared; the record hands out clones of them.
   */
  public val ALL_COLUMNS: Array<String> = arrayOf(C_ID, C_REFERRAL_ID, C_MISSIONARY_ID)

  public val ALL_COLUMNS_FULL: Array<String> = arrayOf(FULL_C_ID, FULL_C_REFERRAL_ID, FULL_C_MISSIONARY_ID)

  /**
   * getColumnIndexOrThrow throws if the cursor lacks the column, so the query must select it.
   */
  public fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))

  public fun getReferralId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_REFERRAL_ID))

  /**
   * Returns null when MISSIONARY_ID is NULL, matching the nullable field in the record.
   */
  public fun getMissionaryId(cursor: Cursor): Long? {
    return if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_MISSIONARY_ID))) cursor.getLong(cursor.getColumnIndexOrThrow(C_MISSIONARY_ID)) else null
  }
}
