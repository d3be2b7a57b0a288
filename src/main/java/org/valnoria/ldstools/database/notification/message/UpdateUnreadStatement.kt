/*
 * Sets unread and marks the row dirty and not syncing only when unread actually changes; an equal
 * value updates no row.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateUnreadStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String =
        "UPDATE Message SET unread = ?, dirty = 1, syncing = 0 WHERE id = ? AND unread != ?"
}
