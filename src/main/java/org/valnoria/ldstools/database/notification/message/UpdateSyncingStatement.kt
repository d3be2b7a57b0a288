/*
 * Reusable SQL that sets only syncing for one id; dirty and every other column are left untouched.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateSyncingStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "UPDATE Message SET syncing = ? WHERE id = ?"
}
