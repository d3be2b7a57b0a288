/*
 * Reusable SQL that sets both dirty and syncing for one id unconditionally, bound as dirty,
 * syncing, then id.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateDirtyAndSyncingStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "UPDATE Message SET dirty = ?, syncing = ? WHERE id = ?"
}
