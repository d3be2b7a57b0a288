/*
 * Sets completed and error on the MoveOutRecord whose id matches. Parameters bind in the order
 * completed, error, id.
 */
package org.valnoria.ldstools.database.recordmemberinfo.moveout

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class UpdateCompletedAndErrorStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE MoveOutRecord SET completed = ?, error = ? WHERE id = ?"
}
