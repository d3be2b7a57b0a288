/*
 * Holds a reusable UPDATE that sets one calendar's color by id and flags it needSync; color binds
 * first, id second.
 */
package org.valnoria.ldstools.database.calendar.calendar

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class SaveCalendarColorStatement (
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE Calendar SET color = ?, needSync = 1 WHERE id = ?"
}
