/*
 * Reusable compiled delete of the Missionary rows with the bound source type whose uuid no
 * referralMap row references.
 */
package org.valnoria.ldstools.database.missionary.missionary

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteBySourceTypeStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
        val _query: String = "DELETE FROM Missionary WHERE sourceType = ? AND uuid NOT IN (SELECT missionaryUuid FROM referralMap)"
        return _query
    }
}
