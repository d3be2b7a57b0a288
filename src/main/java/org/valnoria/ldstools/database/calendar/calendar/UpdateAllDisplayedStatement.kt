/*
 * Holds a reusable UPDATE that sets displayed on every calendar and flags each needSync; only
 * displayed is bound.
 */
package org.valnoria.ldstools.database.calendar.calendar

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateAllDisplayedStatement (
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE Calendar SET displayed = ?, needSync = 1"
}
