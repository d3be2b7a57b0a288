/*
 * Holds the reusable DELETE that removes one MissionEmail row by id; deleteById binds the id to
 * its only slot.
 */
package org.valnoria.ldstools.database.email.mission

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class MissionEmailDeleteByIdStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM MissionEmail WHERE id = ?"
}
