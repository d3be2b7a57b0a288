/*
 * Reusable Room statement that deletes all MoveInIndividualId links for the move-in id bound at
 * position 1.
 */
package org.valnoria.ldstools.database.recordmemberinfo.movein

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteMoveInIndividualIdByMoveInId(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "DELETE FROM MoveInIndividualId WHERE moveInId = ?"
}
