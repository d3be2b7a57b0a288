/*
 * Builds the UPDATE that EmailDao_Impl.updateEmail runs. bind fills the SET clause from the entity
 * at indices 1 to 5 and the WHERE clause from that same entity's key fields at indices 6 to 8.
 * Because both halves come from one object, the key columns are rewritten with the values they
 * already hold, so only type and privacy can change. OR ABORT makes a constraint violation undo
 * this statement and raise an error.
 */
package org.valnoria.ldstools.database.member.email

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.email.EmailEntity

/**
 * Update adapter for table Email
 */
internal class EmailEntityUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<EmailEntity>(database) {

    override fun createQuery(): String = "UPDATE OR ABORT `Email` SET `individualUuid` = ?,`unitNumber` = ?,`email` = ?,`type` = ?,`privacy` = ? WHERE `individualUuid` = ? AND `unitNumber` = ? AND `email` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: EmailEntity) {
        statement.bindString(1, entity.individualUuid)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, entity.email)
        val type: String? = MemberEnumConverters.fromEmailTypeToString(entity.type)
        if (type == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, type)
        }
        val privacy: String? = MemberEnumConverters.fromPrivacyLevelToString(entity.privacy)
        if (privacy == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, privacy)
        }
        // Indices 6 to 8 must follow the WHERE order of individualUuid, unitNumber and email; an
        // entity whose key matches no row updates nothing.
        statement.bindString(6, entity.individualUuid)
        statement.bindLong(7, entity.unitNumber)
        statement.bindString(8, entity.email)
    }
}
