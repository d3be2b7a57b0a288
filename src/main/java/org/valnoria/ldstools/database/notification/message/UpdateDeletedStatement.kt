/*
 * Sets deleted and marks the row dirty and not syncing only when the value differs, so repeating
 * the same value updates nothing.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateDeletedStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String =
        "UPDATE Message SET deleted = ?, dirty = 1, syncing = 0 WHERE id = ? AND deleted != ?"
}
