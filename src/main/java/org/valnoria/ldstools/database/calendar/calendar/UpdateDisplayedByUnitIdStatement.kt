/*
 * Holds a reusable UPDATE that sets displayed on one unit's calendars and flags them needSync;
 * binds displayed, then unitId.
 */
package org.valnoria.ldstools.database.calendar.calendar

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateDisplayedByUnitIdStatement (
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE Calendar SET displayed = ?, needSync = 1 WHERE unitId = ?"
}
