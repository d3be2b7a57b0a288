/*
 * Holds a reusable UPDATE that writes the single bound needSync value to every calendar row.
 */
package org.valnoria.ldstools.database.calendar.calendar

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateAllNeedSyncStatement (
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE Calendar SET needSync = ?"
}
