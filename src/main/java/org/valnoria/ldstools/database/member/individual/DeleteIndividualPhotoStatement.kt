/*
 * Holds the shared compiled DELETE that removes the photo row for one bound uuid.
 */
package org.valnoria.ldstools.database.member.individual

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteIndividualPhotoStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM individualPhoto WHERE uuid = ?"
}
