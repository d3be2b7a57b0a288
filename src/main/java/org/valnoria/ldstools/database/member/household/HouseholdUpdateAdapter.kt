/*
 * Binds a HouseholdEntity into an UPDATE that rewrites all 17 Household columns of the row
 * matching both its uuid and unitNumber. Indexes 1 to 17 carry the new values in column-list
 * order, and 18 to 19 carry the WHERE key. OR ABORT makes a constraint conflict fail the
 * statement. Unlike HouseholdInsertAdapter, no row is created when none matches.
 */
package org.valnoria.ldstools.database.member.household

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.household.HouseholdEntity
import org.valnoria.ldstools.repo.member.household.HouseholdPrivacyImpl

class HouseholdUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<HouseholdEntity>(database) {
    /**
     * The SET list and the bind indexes must stay in step: placeholder n gets the nth column named
     * here, and the two WHERE placeholders come last.
     */
    protected override fun createQuery(): String = "UPDATE OR ABORT `Household` SET `uuid` = ?,`unitNumber` = ?,`displayName` = ?,`familyName` = ?,`sortName` = ?,`lat` = ?,`lng` = ?,`address` = ?,`editContact` = ?,`editCoordinates` = ?,`editPhoto` = ?,`viewPhoto` = ?,`dirty` = ?,`dirtyPrivacySettings` = ?,`addressPrivacy` = ?,`coordinatesPrivacy` = ?,`photoPrivacy` = ? WHERE `uuid` = ? AND `unitNumber` = ?"

    protected override fun bind(statement: SupportSQLiteStatement, entity: HouseholdEntity) {
        statement.bindString(1, entity.uuid)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, entity.displayName)
        statement.bindString(4, entity.familyName)
        statement.bindString(5, entity.sortName)
        // Nullable lat, lng and address are each checked on their own. A null binds SQL NULL,
        // which clears any value stored before.
        val _tmpLat = entity.lat
        if (_tmpLat == null) {
            statement.bindNull(6)
        } else {
            statement.bindDouble(6, _tmpLat)
        }
        val _tmpLng = entity.lng
        if (_tmpLng == null) {
            statement.bindNull(7)
        } else {
            statement.bindDouble(7, _tmpLng)
        }
        val _tmpAddress = entity.address
        if (_tmpAddress == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, _tmpAddress)
        }
        // Booleans map to 1L or 0L; for instance, dirty = false writes 0 to column 13.
        val _tmp = if (entity.editContact) 1L else 0L
        statement.bindLong(9, _tmp)
        val _tmp_1 = if (entity.editCoordinates) 1L else 0L
        statement.bindLong(10, _tmp_1)
        val _tmp_2 = if (entity.editPhoto) 1L else 0L
        statement.bindLong(11, _tmp_2)
        val _tmp_3 = if (entity.viewPhoto) 1L else 0L
        statement.bindLong(12, _tmp_3)
        val _tmp_4 = if (entity.dirty) 1L else 0L
        statement.bindLong(13, _tmp_4)
        val _tmp_5 = if (entity.dirtyPrivacySettings) 1L else 0L
        statement.bindLong(14, _tmp_5)
        val _tmpPrivacy: HouseholdPrivacyImpl = entity.privacy
        // Each privacy level becomes a string through MemberEnumConverters, and a null result
        // binds NULL.
        val _tmpAddressPrivacy: String? = MemberEnumConverters.fromPrivacyLevelToString(_tmpPrivacy.addressPrivacy)
        if (_tmpAddressPrivacy == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, _tmpAddressPrivacy)
        }
        val _tmpCoordinatesPrivacy: String? = MemberEnumConverters.fromPrivacyLevelToString(_tmpPrivacy.coordinatesPrivacy)
        if (_tmpCoordinatesPrivacy == null) {
            statement.bindNull(16)
        } else {
            statement.bindString(16, _tmpCoordinatesPrivacy)
        }
        val _tmpPhotoPrivacy: String? = MemberEnumConverters.fromPrivacyLevelToString(_tmpPrivacy.photoPrivacy)
        if (_tmpPhotoPrivacy == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, _tmpPhotoPrivacy)
        }
        // The key is bound again for the WHERE clause with the same values as indexes 1 and 2, so
        // uuid and unitNumber are rewritten unchanged.
        statement.bindString(18, entity.uuid)
        statement.bindLong(19, entity.unitNumber)
    }
}
