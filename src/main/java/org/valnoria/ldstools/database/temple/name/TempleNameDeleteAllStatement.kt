/*
 * Supplies the shared statement that removes every TempleName row, used by
 * TempleNameDao_Impl.deleteAll().
 */
package org.valnoria.ldstools.database.temple.name

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class TempleNameDeleteAllStatement(
  db: RoomDatabase,
) : SharedSQLiteStatement(db) {
  public override fun createQuery(): String = "DELETE FROM TempleName"
}
