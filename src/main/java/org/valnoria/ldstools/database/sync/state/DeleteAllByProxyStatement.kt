/*
 * Supplies the shared DELETE SQL that removes every SyncState row whose proxy column equals one
 * bound value.
 */
package org.valnoria.ldstools.database.sync.state

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class DeleteAllByProxyStatement(
  __db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
  public override fun createQuery(): String = "DELETE FROM SyncState WHERE proxy = ?"
}
