/*
 * Reusable Room statement that removes every MoveInFoundAddress row whose moveInId equals the
 * single bound parameter.
 */
package org.valnoria.ldstools.database.recordmemberinfo.movein

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteMoveInFoundAddressByMoveInId(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "DELETE FROM MoveInFoundAddress WHERE moveInId = ?"
}
