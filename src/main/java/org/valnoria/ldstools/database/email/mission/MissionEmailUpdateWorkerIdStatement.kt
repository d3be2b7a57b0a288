/*
 * Holds the reusable UPDATE that sets workerId for one id; updateWorkerId binds workerId to slot 1
 * and id to slot 2.
 */
package org.valnoria.ldstools.database.email.mission

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class MissionEmailUpdateWorkerIdStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "UPDATE MissionEmail SET workerId = ? WHERE id = ?"
}
