/*
 * Deletes every MoveOutRecord whose date is at or before the bound value, so an equal date is
 * removed too; child tables are untouched.
 */
package org.valnoria.ldstools.database.recordmemberinfo.moveout

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class DeleteRecordsBeforeDateStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM MoveOutRecord WHERE date <= ?"
}
