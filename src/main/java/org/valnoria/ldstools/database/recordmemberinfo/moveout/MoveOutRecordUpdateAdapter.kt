/*
 * Updates a stored MoveOutRecord row, matched by id, by rewriting all fifty of its columns from
 * the entity. bind flattens the record's own fields, its two optional embedded addresses and its
 * optional target lookup data into positions 1 to 50. It then binds the id again at position 51
 * for the WHERE clause. Enums are turned into text by the dao's converter methods, dates by
 * DateTimeConverters, and booleans become 1 or 0. UPDATE OR ABORT makes a constraint violation
 * abort this statement with an error.
 */
package org.valnoria.ldstools.database.recordmemberinfo.moveout

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutRecord

@Suppress("FunctionName")
class MoveOutRecordUpdateAdapter(database: RoomDatabase, private val dao: MoveOutDao_Impl) :
    EntityDeletionOrUpdateAdapter<MoveOutRecord>(database) {

    override fun createQuery(): String {
        // There are fifty SET placeholders plus one in WHERE, 51 in all. Adding a column means
        // inserting a placeholder and shifting every later bind index by one.
        return "UPDATE OR ABORT `MoveOutRecord` SET `id` = ?,`unitNumber` = ?,`date` = ?,`householdUuid` = ?,`destinationType` = ?,`title` = ?,`subtitleCount` = ?,`addressHash` = ?,`addressVerified` = ?,`mailingAddressHash` = ?,`mailingAddressVerified` = ?,`targetMrn` = ?,`targetLookupHash` = ?,`targetHouseholdUuid` = ?,`targetUnitNumber` = ?,`targetUnitName` = ?,`workerId` = ?,`error` = ?,`completed` = ?,`countryId` = ?,`country` = ?,`street1` = ?,`street2` = ?,`city` = ?,`county` = ?,`stateId` = ?,`state` = ?,`postalCode` = ?,`formatted` = ?,`lat` = ?,`lng` = ?,`mailing_countryId` = ?,`mailing_country` = ?,`mailing_street1` = ?,`mailing_street2` = ?,`mailing_city` = ?,`mailing_county` = ?,`mailing_stateId` = ?,`mailing_state` = ?,`mailing_postalCode` = ?,`mailing_formatted` = ?,`mailing_lat` = ?,`mailing_lng` = ?,`targetLookup_name` = ?,`targetLookup_birthDate` = ?,`targetLookup_countryId` = ?,`targetLookup_countryName` = ?,`targetLookup_sex` = ?,`targetLookup_unitNumber` = ?,`targetLookup_unitName` = ? WHERE `id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: MoveOutRecord) {
        // Position 1 is the new value of id in SET. It is the same entity.id bound at 51, so the
        // key of the row never changes here.
        statement.bindString(1, entity.id)
        // Int values such as unitNumber are widened to Long because bindLong is the only integer
        // binder.
        statement.bindLong(2, entity.unitNumber.toLong())
        // The date is stored as the text DateTimeConverters produces. When the converter returns
        // null, the column is set to NULL.
        val _tmpDate: String? = DateTimeConverters.fromLocalDateKtToString(entity.date)
        if (_tmpDate == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpDate)
        }
        statement.bindString(4, entity.householdUuid)
        // destinationType is non-null, so it is always written as text and never as NULL.
        val _tmp = dao.__DestinationType_enumToString(entity.destinationType)
        statement.bindString(5, _tmp)
        statement.bindString(6, entity.title)
        statement.bindLong(7, entity.subtitleCount.toLong())
        val _tmpAddressHash = entity.addressHash
        if (_tmpAddressHash == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, _tmpAddressHash)
        }
        // SQLite has no boolean type. For example, addressVerified = true binds 1L at position 9,
        // and false binds 0L.
        val _tmp_1 = if (entity.addressVerified) 1L else 0L
        statement.bindLong(9, _tmp_1)
        val _tmpMailingAddressHash = entity.mailingAddressHash
        if (_tmpMailingAddressHash == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, _tmpMailingAddressHash)
        }
        val _tmp_2 = if (entity.mailingAddressVerified) 1L else 0L
        statement.bindLong(11, _tmp_2)
        val _tmpTargetMrn = entity.targetMrn
        if (_tmpTargetMrn == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, _tmpTargetMrn)
        }
        val _tmpTargetLookupHash = entity.targetLookupHash
        if (_tmpTargetLookupHash == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, _tmpTargetLookupHash)
        }
        val _tmpTargetHouseholdUuid = entity.targetHouseholdUuid
        if (_tmpTargetHouseholdUuid == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, _tmpTargetHouseholdUuid)
        }
        val _tmpTargetUnitNumber = entity.targetUnitNumber
        if (_tmpTargetUnitNumber == null) {
            statement.bindNull(15)
        } else {
            // A non-null targetUnitNumber is widened to Long; a null one leaves column 15 NULL.
            statement.bindLong(15, _tmpTargetUnitNumber.toLong())
        }
        val _tmpTargetUnitName = entity.targetUnitName
        if (_tmpTargetUnitName == null) {
            statement.bindNull(16)
        } else {
            statement.bindString(16, _tmpTargetUnitName)
        }
        val _tmpWorkerId = entity.workerId
        if (_tmpWorkerId == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, _tmpWorkerId)
        }
        // A null error is stored as NULL. Otherwise the enum is written as the string from the
        // dao's converter.
        val _tmpError = entity.error
        if (_tmpError == null) {
            statement.bindNull(18)
        } else {
            val _tmp_3 = dao.__RecordValidationType_enumToString(_tmpError)
            statement.bindString(18, _tmp_3)
        }
        val _tmp_4 = if (entity.completed) 1L else 0L
        statement.bindLong(19, _tmp_4)
        // The home address fills columns 20 to 31, from countryId to lng.
        val _moveaddress = entity.address
        if (_moveaddress != null) {
            statement.bindLong(20, _moveaddress.countryId)
            statement.bindString(21, _moveaddress.country)
            statement.bindString(22, _moveaddress.street1)
            val _tmpStreet2 = _moveaddress.street2
            if (_tmpStreet2 == null) {
                statement.bindNull(23)
            } else {
                statement.bindString(23, _tmpStreet2)
            }
            statement.bindString(24, _moveaddress.city)
            val _tmpCounty = _moveaddress.county
            if (_tmpCounty == null) {
                statement.bindNull(25)
            } else {
                statement.bindString(25, _tmpCounty)
            }
            val _tmpStateId = _moveaddress.stateId
            if (_tmpStateId == null) {
                statement.bindNull(26)
            } else {
                // stateId is widened with toLong here, so it is an Int on this address type.
                statement.bindLong(26, _tmpStateId.toLong())
            }
            val _tmpState = _moveaddress.state
            if (_tmpState == null) {
                statement.bindNull(27)
            } else {
                statement.bindString(27, _tmpState)
            }
            val _tmpPostalCode = _moveaddress.postalCode
            if (_tmpPostalCode == null) {
                statement.bindNull(28)
            } else {
                statement.bindString(28, _tmpPostalCode)
            }
            statement.bindString(29, _moveaddress.formatted)
            val _tmpLat = _moveaddress.lat
            if (_tmpLat == null) {
                statement.bindNull(30)
            } else {
                statement.bindDouble(30, _tmpLat)
            }
            val _tmpLng = _moveaddress.lng
            if (_tmpLng == null) {
                statement.bindNull(31)
            } else {
                statement.bindDouble(31, _tmpLng)
            }
        } else {
            // A null address writes NULL into all twelve columns 20 to 31, so the row loses any
            // address it held before.
            statement.bindNull(20)
            statement.bindNull(21)
            statement.bindNull(22)
            statement.bindNull(23)
            statement.bindNull(24)
            statement.bindNull(25)
            statement.bindNull(26)
            statement.bindNull(27)
            statement.bindNull(28)
            statement.bindNull(29)
            statement.bindNull(30)
            statement.bindNull(31)
        }
        // The mailing address uses the same layout shifted by twelve into the mailing_ columns 32
        // to 43. For example, city goes to 24 for the home address and to 36 for the mailing
        // address.
        val _movemailingAddress = entity.mailingAddress
        if (_movemailingAddress != null) {
            statement.bindLong(32, _movemailingAddress.countryId)
            statement.bindString(33, _movemailingAddress.country)
            statement.bindString(34, _movemailingAddress.street1)
            val _tmpStreet2_1 = _movemailingAddress.street2
            if (_tmpStreet2_1 == null) {
                statement.bindNull(35)
            } else {
                statement.bindString(35, _tmpStreet2_1)
            }
            statement.bindString(36, _movemailingAddress.city)
            val _tmpCounty_1 = _movemailingAddress.county
            if (_tmpCounty_1 == null) {
                statement.bindNull(37)
            } else {
                statement.bindString(37, _tmpCounty_1)
            }
            val _tmpStateId_1 = _movemailingAddress.stateId
            if (_tmpStateId_1 == null) {
                statement.bindNull(38)
            } else {
                statement.bindLong(38, _tmpStateId_1.toLong())
            }
            val _tmpState_1 = _movemailingAddress.state
            if (_tmpState_1 == null) {
                statement.bindNull(39)
            } else {
                statement.bindString(39, _tmpState_1)
            }
            val _tmpPostalCode_1 = _movemailingAddress.postalCode
            if (_tmpPostalCode_1 == null) {
                statement.bindNull(40)
            } else {
                statement.bindString(40, _tmpPostalCode_1)
            }
            statement.bindString(41, _movemailingAddress.formatted)
            val _tmpLat_1 = _movemailingAddress.lat
            if (_tmpLat_1 == null) {
                statement.bindNull(42)
            } else {
                statement.bindDouble(42, _tmpLat_1)
            }
            val _tmpLng_1 = _movemailingAddress.lng
            if (_tmpLng_1 == null) {
                statement.bindNull(43)
            } else {
                statement.bindDouble(43, _tmpLng_1)
            }
        } else {
            // A null mailing address clears all twelve mailing_ columns 32 to 43.
            statement.bindNull(32)
            statement.bindNull(33)
            statement.bindNull(34)
            statement.bindNull(35)
            statement.bindNull(36)
            statement.bindNull(37)
            statement.bindNull(38)
            statement.bindNull(39)
            statement.bindNull(40)
            statement.bindNull(41)
            statement.bindNull(42)
            statement.bindNull(43)
        }
        // Target lookup data fills the targetLookup_ columns 44 to 50. Its birthDate uses the same
        // date converter as the record's date.
        val _targetHouseholdLookupData = entity.targetLookupData
        if (_targetHouseholdLookupData != null) {
            statement.bindString(44, _targetHouseholdLookupData.name)
            val _tmpBirthDate: String? = DateTimeConverters.fromLocalDateKtToString(_targetHouseholdLookupData.birthDate)
            if (_tmpBirthDate == null) {
                statement.bindNull(45)
            } else {
                statement.bindString(45, _tmpBirthDate)
            }
            val _tmpCountryId = _targetHouseholdLookupData.countryId
            if (_tmpCountryId == null) {
                statement.bindNull(46)
            } else {
                statement.bindLong(46, _tmpCountryId.toLong())
            }
            val _tmpCountryName = _targetHouseholdLookupData.countryName
            if (_tmpCountryName == null) {
                statement.bindNull(47)
            } else {
                statement.bindString(47, _tmpCountryName)
            }
            val _tmpSex = _targetHouseholdLookupData.sex
            if (_tmpSex == null) {
                statement.bindNull(48)
            } else {
                // sex is written as the dao's string form of the enum, or as NULL when absent.
                val _tmp_5 = dao.__Sex_enumToString(_tmpSex)
                statement.bindString(48, _tmp_5)
            }
            val _tmpUnitNumber = _targetHouseholdLookupData.unitNumber
            if (_tmpUnitNumber == null) {
                statement.bindNull(49)
            } else {
                statement.bindLong(49, _tmpUnitNumber.toLong())
            }
            val _tmpUnitName = _targetHouseholdLookupData.unitName
            if (_tmpUnitName == null) {
                statement.bindNull(50)
            } else {
                statement.bindString(50, _tmpUnitName)
            }
        } else {
            // Without lookup data, all seven targetLookup_ columns 44 to 50 become NULL.
            statement.bindNull(44)
            statement.bindNull(45)
            statement.bindNull(46)
            statement.bindNull(47)
            statement.bindNull(48)
            statement.bindNull(49)
            statement.bindNull(50)
        }
        // Parameter for the WHERE `id` = ? clause
        statement.bindString(51, entity.id)
    }
}
