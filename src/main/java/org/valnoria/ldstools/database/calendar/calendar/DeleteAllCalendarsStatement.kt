/*
 * Holds a reusable compiled statement that deletes every row of the Calendar table, with nothing
 * to bind.
 */
package org.valnoria.ldstools.database.calendar.calendar

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteAllCalendarsStatement (
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM Calendar"
}
