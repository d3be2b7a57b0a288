/*
 * SharedSQLiteStatement compiles this DELETE once and lends it out for reuse. The caller binds
 * index 1 before each run, and every row with that proxy value is removed.
 */
package org.valnoria.ldstools.database.member.privacy

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * One shared DELETE statement, filtered by the proxy flag bound as 1 or 0.
 */
class DeleteAllByProxyStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM PrivacyAcknowledgement WHERE proxy = ?"
}
