/*
 * Holds a shared DELETE that removes one uuid's photo row only while its uploaded flag is 0.
 */
package org.valnoria.ldstools.database.member.individual

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteUnuploadedIndividualPhotoStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM individualPhoto WHERE uuid = ? AND uploaded = 0"
}
