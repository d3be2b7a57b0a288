/*
 * Reusable UPDATE setting viewPhoto on ReturnedMissionary rows with a given individualUuid;
 * parameter 1 is the value, 2 the uuid.
 */
package org.valnoria.ldstools.database.missionary.returned

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateViewPhotoStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        val query = "UPDATE ReturnedMissionary SET viewPhoto = ? WHERE individualUuid = ?"
        return query
    }
}
