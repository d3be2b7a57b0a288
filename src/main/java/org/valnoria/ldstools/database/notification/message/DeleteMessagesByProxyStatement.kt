/*
 * Reusable SQL that removes every Message row whose proxy column equals the bound value, 1 for
 * true or 0 for false.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteMessagesByProxyStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "DELETE FROM Message WHERE proxy = ?"
}
