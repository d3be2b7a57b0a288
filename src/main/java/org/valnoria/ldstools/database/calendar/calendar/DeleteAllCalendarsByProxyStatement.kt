/*
 * Holds a reusable compiled DELETE that removes every calendar whose proxy equals the single bound
 * value.
 */
package org.valnoria.ldstools.database.calendar.calendar

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteAllCalendarsByProxyStatement (
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM Calendar WHERE proxy = ?"
}
