/*
 * Reusable Room statement that deletes the MoveInRecord whose id equals the bound parameter; with
 * no match it deletes nothing.
 */
package org.valnoria.ldstools.database.recordmemberinfo.movein

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteMoveInRecordById(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "DELETE FROM MoveInRecord WHERE id = ?"
}
