/*
 * Reusable SQL that sets cachedLatestSentDate on the row with the given id and a matching proxy
 * flag, bound in that order.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateCachedLatestSentDateStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "UPDATE Message SET cachedLatestSentDate = ? WHERE id = ? AND proxy = ?"
}
