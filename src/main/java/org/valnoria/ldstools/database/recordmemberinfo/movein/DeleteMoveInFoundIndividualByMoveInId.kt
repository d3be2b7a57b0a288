/*
 * Reusable Room statement that deletes all MoveInFoundIndividual rows for one move-in, with the
 * moveInId bound to its only parameter.
 */
package org.valnoria.ldstools.database.recordmemberinfo.movein

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteMoveInFoundIndividualByMoveInId(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "DELETE FROM MoveInFoundIndividual WHERE moveInId = ?"
}
