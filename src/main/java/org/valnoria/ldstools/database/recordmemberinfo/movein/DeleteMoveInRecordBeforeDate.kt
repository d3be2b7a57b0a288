/*
 * Deletes every MoveInRecord dated on or before the bound cutoff; rows whose date is NULL never
 * match.
 */
package org.valnoria.ldstools.database.recordmemberinfo.movein

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteMoveInRecordBeforeDate(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "DELETE FROM MoveInRecord WHERE date <= ?"
}
