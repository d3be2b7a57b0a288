/*
 * Sets title and subtitleCount on the MoveOutRecord whose id matches. Parameters bind in the order
 * title, subtitleCount, id.
 */
package org.valnoria.ldstools.database.recordmemberinfo.moveout

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class UpdateTitleAndSubtitleCountStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE MoveOutRecord SET title = ?, subtitleCount = ? WHERE id = ?"
}
