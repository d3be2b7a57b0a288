/*
 * Reusable compiled statement that sets viewPhoto on every Missionary row with a uuid. Callers
 * bind the value at 1 and the uuid at 2.
 */
package org.valnoria.ldstools.database.missionary.missionary

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateViewPhotoStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        val _query: String = "UPDATE Missionary SET viewPhoto = ? WHERE uuid = ?"
        return _query
    }
}
