/*
 * Holds a reusable UPDATE that sets subscribed on a unit's subscribable calendars and flags them
 * needSync; binds subscribed, then unitId.
 */
package org.valnoria.ldstools.database.calendar.calendar

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateSubscribedByUnitIdStatement (
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE Calendar SET subscribed = ?, needSync = 1 WHERE unitId = ? AND subscribable != 0"
}
