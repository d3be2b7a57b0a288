/*
 * Holds one REFERRAL_MISSIONARY row in memory and moves it between Kotlin fields, content values,
 * bound SQL statements and cursors. The bind methods fill placeholders by position, so their order
 * must match the column order in the manager's insert and update text. MISSIONARY_ID is nullable
 * and kept as null on every path, while REFERRAL_ID is required.
 */
package org.valnoria.ldstools.domain.referralmissionary

import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

public abstract class ReferralMissionaryBaseRecord : AndroidBaseRecord() {
  /**
   * Zero until the row is stored; isNewRecord treats any id of zero or below as not yet inserted.
   */
  public open var id: Long = 0

  override var primaryKeyId: Long
    get() {
      return id
    }
    set(id) {
      this.id = id
    }
  public open var missionaryId: Long? = null

  public open var referralId: Long = 0

  /**
   * Returns a clone so a caller changing the array cannot alter the shared ALL_COLUMNS.
   */
  override fun getAllColumns(): Array<String> = ReferralMissionaryConst.ALL_COLUMNS.clone()
  public fun getAllColumnsFull(): Array<String> = ReferralMissionaryConst.ALL_COLUMNS_FULL.clone()

  /**
   * _id is left out, so these values never change the primary key.
   */
  override fun getContentValues(values: DBToolsContentValues<*>) {
    values.put("REFERRAL_ID", this.referralId)
    values.put("MISSIONARY_ID", this.missionaryId)
  }

  /**
   * Order id, referralId, missionaryId follows ALL_COLUMNS.
   */
  override fun getValues(): Array<Any?> = arrayOf(this.id, this.referralId, this.missionaryId)

  /**
   * The copy keeps the same id, so it stands for the same row rather than a new one.
   */
  public open fun copy(): ReferralMissionary {
    val copy = ReferralMissionary()
    copy.id = this.id
    copy.referralId = this.referralId
    copy.missionaryId = this.missionaryId
    return copy
  }

  override fun bindInsertStatement(statement: StatementWrapper) {
    statement.bindLong(1, this.referralId)
    // A null missionary is stored as SQL NULL rather than as a number.
    if (this.missionaryId != null) {
      statement.bindLong(2, this.missionaryId!!)
    } else {
      statement.bindNull(2)
    }
  }

  override fun bindUpdateStatement(statement: StatementWrapper) {
    statement.bindLong(1, this.referralId)
    if (this.missionaryId != null) {
      statement.bindLong(2, this.missionaryId!!)
    } else {
      statement.bindNull(2)
    }
    statement.bindLong(3, this.id)
  }

  override fun setContent(values: DBToolsContentValues<*>) {
    this.referralId = values.getAsLong("REFERRAL_ID")
    this.missionaryId = values.getAsLong("MISSIONARY_ID")
  }

  override fun setContent(cursor: Cursor) {
    this.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
    this.referralId = cursor.getLong(cursor.getColumnIndexOrThrow("REFERRAL_ID"))
    // The isNull check keeps a NULL column as null in the field instead of a number read by
    // getLong.
    this.missionaryId = if (!cursor.isNull(cursor.getColumnIndexOrThrow("MISSIONARY_ID"))) cursor.getLong(cursor.getColumnIndexOrThrow("MISSIONARY_ID")) else null
  }

  override fun isNewRecord(): Boolean = primaryKeyId <= 0

  override fun getIdColumnName(): String = "_id"
}
