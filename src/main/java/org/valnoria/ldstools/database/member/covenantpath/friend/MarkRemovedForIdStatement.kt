/*
 * Holds the shared UPDATE that marks every row with a given id removed and dirty, with syncing
 * cleared.
 */
package org.valnoria.ldstools.database.member.covenantpath.friend

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

public class MarkRemovedForIdStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE CovenantPathFriend SET removed = 1, dirty = 1, syncing = 0 WHERE id = ?"
}
