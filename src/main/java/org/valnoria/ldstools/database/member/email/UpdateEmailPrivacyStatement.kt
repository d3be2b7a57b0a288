/*
 * Holds the SQL that EmailDao_Impl.updateEmailPrivacy binds with privacy first, then
 * individualUuid, unitNumber and email in WHERE order.
 */
package org.valnoria.ldstools.database.member.email

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateEmailPrivacyStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {

    override fun createQuery(): String {
        return "UPDATE email SET privacy = ? WHERE individualUuid = ? AND unitNumber = ? AND email = ?"
    }
}
