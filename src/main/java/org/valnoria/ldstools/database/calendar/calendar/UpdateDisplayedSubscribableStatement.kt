/*
 * Holds a reusable UPDATE whose single bound value is the new subscribed flag. Rows with
 * subscribable = 0 keep both subscribed and needSync unchanged.
 */
package org.valnoria.ldstools.database.calendar.calendar

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateDisplayedSubscribableStatement (
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  /**
   * This writes subscribed on every subscribable row.
   */
  public override fun createQuery(): String = "UPDATE Calendar SET subscribed = ?, needSync = 1 WHERE subscribable != 0"
}
