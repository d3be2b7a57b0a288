/*
 * Holds a shared DELETE that removes every photo row whose uuid has no matching row in the
 * individual table.
 */
package org.valnoria.ldstools.database.member.individual

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteOrphanedThumbnailsStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String =
            "DELETE FROM individualPhoto WHERE uuid NOT IN (SELECT DISTINCT uuid FROM individual)"
}
