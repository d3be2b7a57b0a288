/*
 * Deletes every MoveOutFoundMailingAddress row whose moveOutId equals the bound parameter;
 * MoveOutFoundAddress rows are not touched by this statement.
 */
package org.valnoria.ldstools.database.recordmemberinfo.moveout

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class DeleteFoundMailingAddressesStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "DELETE FROM MoveOutFoundMailingAddress WHERE moveOutId = ?"
}
