/*
 * Sets completed, marks the row dirty and clears syncing only when the value changes. The IS NULL
 * clause is needed because NULL != ? is never true in SQL.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateCompletedStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String =
        "UPDATE Message SET completed = ?, dirty = 1, syncing = 0 WHERE id = ? AND (completed != ? OR completed IS NULL)"
}
