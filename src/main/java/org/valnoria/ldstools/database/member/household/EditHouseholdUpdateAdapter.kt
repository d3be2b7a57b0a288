/*
 * Binds an EditHousehold into an UPDATE that rewrites only uuid, unitNumber, dirtyPrivacySettings
 * and the three privacy levels, and leaves every other Household column as it is. The row is
 * matched on both uuid and unitNumber. OR ABORT makes a constraint conflict fail the statement
 * instead of changing the row.
 */
package org.valnoria.ldstools.database.member.household

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.household.EditHousehold
import org.valnoria.ldstools.repo.member.household.HouseholdPrivacyImpl

class EditHouseholdUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<EditHousehold>(database) {
    protected override fun createQuery(): String = "UPDATE OR ABORT `Household` SET `uuid` = ?,`unitNumber` = ?,`dirtyPrivacySettings` = ?,`addressPrivacy` = ?,`coordinatesPrivacy` = ?,`photoPrivacy` = ? WHERE `uuid` = ? AND `unitNumber` = ?"

    protected override fun bind(statement: SupportSQLiteStatement, entity: EditHousehold) {
        statement.bindString(1, entity.uuid)
        statement.bindLong(2, entity.unitNumber)
        // Booleans are stored as 1 or 0, so true binds 1L.
        val _tmp = if (entity.dirtyPrivacySettings) 1L else 0L
        statement.bindLong(3, _tmp)
        val _tmpPrivacy: HouseholdPrivacyImpl = entity.privacy
        // Each privacy level is stored as the string MemberEnumConverters returns. A null
        // conversion binds SQL NULL rather than a string.
        val _tmpAddressPrivacy: String? = MemberEnumConverters.fromPrivacyLevelToString(_tmpPrivacy.addressPrivacy)
        if (_tmpAddressPrivacy == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpAddressPrivacy)
        }
        val _tmpCoordinatesPrivacy: String? = MemberEnumConverters.fromPrivacyLevelToString(_tmpPrivacy.coordinatesPrivacy)
        if (_tmpCoordinatesPrivacy == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpCoordinatesPrivacy)
        }
        val _tmpPhotoPrivacy: String? = MemberEnumConverters.fromPrivacyLevelToString(_tmpPrivacy.photoPrivacy)
        if (_tmpPhotoPrivacy == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmpPhotoPrivacy)
        }
        // Indexes 7 and 8 fill the WHERE clause with the same key just written at 1 and 2, so the
        // key itself never changes.
        statement.bindString(7, entity.uuid)
        statement.bindLong(8, entity.unitNumber)
    }
}
