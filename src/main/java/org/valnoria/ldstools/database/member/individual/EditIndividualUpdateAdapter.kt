/*
 * Updates an existing Individual row from an EditIndividual, changing only uuid, householdUuid,
 * unitNumber and the two privacy columns. All other columns keep their stored values. Room's
 * EntityDeletionOrUpdateAdapter takes the SQL from createQuery and calls bind once per entity. The
 * first five placeholders fill the SET list, and the last two locate the row. A privacy level that
 * converts to null is written as SQL NULL.
 */
package org.valnoria.ldstools.database.member.individual

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.repo.member.individual.EditIndividual
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl

class EditIndividualUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<EditIndividual>(database) {
    override fun createQuery(): String = "UPDATE OR ABORT `Individual` SET `uuid` = ?,`householdUuid` = ?,`unitNumber` = ?,`photoPrivacy` = ?,`birthDayAndMonthPrivacy` = ? WHERE `uuid` = ? AND `unitNumber` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: EditIndividual) {
        statement.bindString(1, entity.uuid)
        statement.bindString(2, entity.householdUuid)
        statement.bindLong(3, entity.unitNumber.toLong())
        val privacy: IndividualPrivacyImpl = entity.privacy
        val photoPrivacy: String? = MemberEnumConverters.fromPrivacyLevelToString(privacy.photoPrivacy)
        if (photoPrivacy == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, photoPrivacy)
        }
        val birthDayAndMonthPrivacy: String? = MemberEnumConverters.fromPrivacyLevelToString(privacy.birthDayAndMonthPrivacy)
        if (birthDayAndMonthPrivacy == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, birthDayAndMonthPrivacy)
        }
        // Positions 6 and 7 use the same fields as positions 1 and 3. So the row is found by its
        // current key, and its key columns are rewritten with the same values.
        statement.bindString(6, entity.uuid)
        statement.bindLong(7, entity.unitNumber.toLong())
    }
}
