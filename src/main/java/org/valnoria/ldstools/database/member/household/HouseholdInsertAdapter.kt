/*
 * Binds a HouseholdEntity into an INSERT OR REPLACE that covers all 17 Household columns. A row
 * that conflicts on a unique or primary key is deleted, and the new one takes its place instead of
 * the insert failing. bind() fills placeholders 1 to 17 in column-list order. Nullable
 * coordinates, address and privacy strings become SQL NULL, and booleans become 1 or 0.
 */
package org.valnoria.ldstools.database.member.household

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.household.HouseholdEntity
import org.valnoria.ldstools.repo.member.household.HouseholdPrivacyImpl

class HouseholdInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<HouseholdEntity>(database) {
    /**
     * The column list and the bind indexes must stay in step: placeholder n takes the nth listed
     * column.
     */
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Household` (`uuid`,`unitNumber`,`displayName`,`familyName`,`sortName`,`lat`,`lng`,`address`,`editContact`,`editCoordinates`,`editPhoto`,`viewPhoto`,`dirty`,`dirtyPrivacySettings`,`addressPrivacy`,`coordinatesPrivacy`,`photoPrivacy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: HouseholdEntity) {
        statement.bindString(1, entity.uuid)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, entity.displayName)
        statement.bindString(4, entity.familyName)
        statement.bindString(5, entity.sortName)
        // lat and lng are checked on their own, so one may be stored without the other, and each
        // missing value becomes NULL.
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
        // true binds 1L and false binds 0L; for example, editContact = true writes 1 into column
        // 9.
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
        // Privacy levels pass through MemberEnumConverters to become strings. When the converter
        // returns null, column 15 gets NULL instead.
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
        // photoPrivacy follows the same rule at index 17, the last placeholder.
        val _tmpPhotoPrivacy: String? = MemberEnumConverters.fromPrivacyLevelToString(_tmpPrivacy.photoPrivacy)
        if (_tmpPhotoPrivacy == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, _tmpPhotoPrivacy)
        }
    }
}
