/*
 * Holds a reusable UPDATE that sets subscribed for one calendar id and flags it needSync;
 * subscribed binds first, id second.
 */
package org.valnoria.ldstools.database.calendar.calendar

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateSubscribedByIdStatement (
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE Calendar SET subscribed = ?, needSync = 1 WHERE id = ?"
}
