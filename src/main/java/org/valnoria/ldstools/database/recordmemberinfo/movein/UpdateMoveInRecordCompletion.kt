/*
 * Marks one MoveInRecord finished: it binds completed at 1, error at 2 and id at 3, and always
 * clears workerId.
 */
package org.valnoria.ldstools.database.recordmemberinfo.movein

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateMoveInRecordCompletion(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String =
      "UPDATE MoveInRecord SET completed = ?, error = ?, workerId = NULL WHERE id = ?"
}
