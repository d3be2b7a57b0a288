/*
 * Supplies the SQL that EmailDao_Impl.deleteEmail binds with individualUuid, unitNumber and email,
 * in that order, to remove matching rows.
 */
package org.valnoria.ldstools.database.member.email

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteEmailStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {

    override fun createQuery(): String {
        return "DELETE FROM email WHERE individualUuid = ? AND unitNumber = ? AND email = ?"
    }
}
