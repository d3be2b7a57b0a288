/*
 * Sets targetHouseholdUuid (parameter 1) and date (parameter 2) on the MoveInRecord whose id is
 * bound at 3; all other columns stay unchanged.
 */
package org.valnoria.ldstools.database.recordmemberinfo.movein

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateMoveInRecordTargetHouseholdAndDate(__db: RoomDatabase) : SharedSQLiteStatement(__db)
    {
  public override fun createQuery(): String =
      "UPDATE MoveInRecord SET targetHouseholdUuid = ?, date = ? WHERE id = ?"
}
