/*
 * Reusable SQL that removes one Message row by id; the dao acquires it before each single delete
 * and releases it afterwards.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteMessageByIdStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "DELETE FROM Message WHERE id = ?"
}
