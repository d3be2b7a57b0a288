/*
 * Turns one EmailEntity into the five arguments of an INSERT OR REPLACE on the Email table.
 * EntityInsertionAdapter reuses the compiled statement and calls bind once for each entity
 * inserted. The enum fields are stored as text produced by MemberEnumConverters. Under OR REPLACE,
 * a new row that conflicts with an existing key or unique value removes that row first instead of
 * failing.
 */
package org.valnoria.ldstools.database.member.email

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.email.EmailEntity

/**
 * Insert adapter for table Email
 */
internal class EmailEntityInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<EmailEntity>(database) {

    override fun createQuery(): String = "INSERT OR REPLACE INTO `Email` (`individualUuid`,`unitNumber`,`email`,`type`,`privacy`) VALUES (?,?,?,?,?)"

    /**
     * Indices 1 to 5 must follow the column list in createQuery; reordering one without the other
     * writes values into the wrong columns.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: EmailEntity) {
        statement.bindString(1, entity.individualUuid)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, entity.email)
        // A null from the converter is bound as SQL NULL, which leaves the column empty.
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
    }
}
