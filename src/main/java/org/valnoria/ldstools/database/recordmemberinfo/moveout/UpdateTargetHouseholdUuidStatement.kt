/*
 * Sets targetHouseholdUuid on the MoveOutRecord whose id matches. Parameter 1 is the new value and
 * parameter 2 the record id.
 */
package org.valnoria.ldstools.database.recordmemberinfo.moveout

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class UpdateTargetHouseholdUuidStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE MoveOutRecord SET targetHouseholdUuid = ? WHERE id = ?"
}
