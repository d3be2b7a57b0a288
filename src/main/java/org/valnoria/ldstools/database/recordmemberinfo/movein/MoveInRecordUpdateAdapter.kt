/*
 * Overwrites every column of an existing MoveInRecord row, located by the record's id. bind
 * flattens the record's scalar fields, dates, enums and three optional embedded groups (address,
 * mailing address and household lookup data) into 46 positional parameters. Enum-to-text
 * conversion goes through helper functions on the dao instance passed in, and dates go through
 * DateTimeConverters, so stored text stays in the form those helpers produce. Under UPDATE OR
 * ABORT, a constraint violation aborts the statement and undoes its changes.
 */
package org.valnoria.ldstools.database.recordmemberinfo.movein

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.MoveAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.HouseholdLookupData
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInRecord

internal class MoveInRecordUpdateAdapter(
    database: RoomDatabase,
    private val dao: MoveInDao_Impl,
) : EntityDeletionOrUpdateAdapter<MoveInRecord>(database) {
    /**
     * Positions 1 to 45 are the SET values in the listed order and position 46 is the WHERE id.
     * Moving a column in this string requires renumbering every later bind call.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `MoveInRecord` SET `id` = ?,`unitNumber` = ?,`date` = ?,`destinationType` = ?,`addressHash` = ?,`addressVerified` = ?,`mailingAddressHash` = ?,`mailingAddressVerified` = ?,`mrn` = ?,`lookupHash` = ?,`targetHouseholdUuid` = ?,`workerId` = ?,`error` = ?,`completed` = ?,`countryId` = ?,`country` = ?,`street1` = ?,`street2` = ?,`city` = ?,`county` = ?,`stateId` = ?,`state` = ?,`postalCode` = ?,`formatted` = ?,`lat` = ?,`lng` = ?,`mailing_countryId` = ?,`mailing_country` = ?,`mailing_street1` = ?,`mailing_street2` = ?,`mailing_city` = ?,`mailing_county` = ?,`mailing_stateId` = ?,`mailing_state` = ?,`mailing_postalCode` = ?,`mailing_formatted` = ?,`mailing_lat` = ?,`mailing_lng` = ?,`lookup_name` = ?,`lookup_birthDate` = ?,`lookup_countryId` = ?,`lookup_countryName` = ?,`lookup_priorUnitNumber` = ?,`lookup_priorUnitName` = ?,`lookup_sex` = ? WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: MoveInRecord) {
        // The same entity.id is bound here and at position 46, so the update finds the row by id
        // and writes that same id back; this adapter never changes a record's id.
        statement.bindString(1, entity.id)
        statement.bindLong(2, entity.unitNumber.toLong())
        // The converter may return null, for example when the record has no date, and that case is
        // stored as SQL NULL.
        val _tmpdate: String? = DateTimeConverters.fromLocalDateToString(entity.date)
        if (_tmpdate == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpdate)
        }
        // destinationType has no null branch and is always stored as the text produced by the dao
        // helper.
        val _tmpdestinationType: String = dao.__DestinationType_enumToString(entity.destinationType)
        statement.bindString(4, _tmpdestinationType)
        val _tmpaddressHash: String? = entity.addressHash
        if (_tmpaddressHash == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpaddressHash)
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The same rule
        // applies to mailingAddressVerified and completed.
        val _tmpaddressVerified: Int = if (entity.addressVerified) 1 else 0
        statement.bindLong(6, _tmpaddressVerified.toLong())
        val _tmpmailingAddressHash: String? = entity.mailingAddressHash
        if (_tmpmailingAddressHash == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, _tmpmailingAddressHash)
        }
        val _tmpmailingAddressVerified: Int = if (entity.mailingAddressVerified) 1 else 0
        statement.bindLong(8, _tmpmailingAddressVerified.toLong())
        val _tmpmrn: String? = entity.mrn
        if (_tmpmrn == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, _tmpmrn)
        }
        // lookupHash is non-null and is bound as-is.
        statement.bindString(10, entity.lookupHash)
        val _tmptargetHouseholdUuid: String? = entity.targetHouseholdUuid
        if (_tmptargetHouseholdUuid == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, _tmptargetHouseholdUuid)
        }
        val _tmpworkerId: String? = entity.workerId
        if (_tmpworkerId == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, _tmpworkerId)
        }
        // A null error writes NULL and clears any error already on the row. Otherwise the enum is
        // stored as text through the dao helper.
        val _tmperror: RecordValidationType? = entity.error
        if (_tmperror == null) {
            statement.bindNull(13)
        } else {
            val _tmperrorName: String = dao.__RecordValidationType_enumToString(_tmperror)
            statement.bindString(13, _tmperrorName)
        }
        val _tmpcompleted: Int = if (entity.completed) 1 else 0
        statement.bindLong(14, _tmpcompleted.toLong())
        // The address occupies columns 15 to 26. When it is present, street2, county, stateId,
        // state, postalCode, lat and lng can still be NULL individually, while countryId, country,
        // street1, city and formatted are always written.
        val _tmpaddress: MoveAddress? = entity.address
        if (_tmpaddress != null) {
            statement.bindLong(15, _tmpaddress.countryId.toLong())
            statement.bindString(16, _tmpaddress.country)
            statement.bindString(17, _tmpaddress.street1)
            val _tmpstreet2: String? = _tmpaddress.street2
            if (_tmpstreet2 == null) {
                statement.bindNull(18)
            } else {
                statement.bindString(18, _tmpstreet2)
            }
            statement.bindString(19, _tmpaddress.city)
            val _tmpcounty: String? = _tmpaddress.county
            if (_tmpcounty == null) {
                statement.bindNull(20)
            } else {
                statement.bindString(20, _tmpcounty)
            }
            val _tmpstateId: Long? = _tmpaddress.stateId
            if (_tmpstateId == null) {
                statement.bindNull(21)
            } else {
                statement.bindLong(21, _tmpstateId)
            }
            val _tmpstate: String? = _tmpaddress.state
            if (_tmpstate == null) {
                statement.bindNull(22)
            } else {
                statement.bindString(22, _tmpstate)
            }
            val _tmppostalCode: String? = _tmpaddress.postalCode
            if (_tmppostalCode == null) {
                statement.bindNull(23)
            } else {
                statement.bindString(23, _tmppostalCode)
            }
            statement.bindString(24, _tmpaddress.formatted)
            val _tmplat: Double? = _tmpaddress.lat
            if (_tmplat == null) {
                statement.bindNull(25)
            } else {
                statement.bindDouble(25, _tmplat)
            }
            val _tmplng: Double? = _tmpaddress.lng
            if (_tmplng == null) {
                statement.bindNull(26)
            } else {
                statement.bindDouble(26, _tmplng)
            }
        } else {
            // With no address, all twelve address columns are set to NULL. Any address the row
            // held before is erased, and reading it back yields no embedded address.
            statement.bindNull(15)
            statement.bindNull(16)
            statement.bindNull(17)
            statement.bindNull(18)
            statement.bindNull(19)
            statement.bindNull(20)
            statement.bindNull(21)
            statement.bindNull(22)
            statement.bindNull(23)
            statement.bindNull(24)
            statement.bindNull(25)
            statement.bindNull(26)
        }
        // The mailing address uses the same twelve-field layout shifted by 12, into the mailing_
        // columns 27 to 38. For example, street2 is position 18 for the address and position 30
        // for the mailing address.
        val _tmpmailingAddress: MoveAddress? = entity.mailingAddress
        if (_tmpmailingAddress != null) {
            statement.bindLong(27, _tmpmailingAddress.countryId.toLong())
            statement.bindString(28, _tmpmailingAddress.country)
            statement.bindString(29, _tmpmailingAddress.street1)
            val _tmpstreet2_1: String? = _tmpmailingAddress.street2
            if (_tmpstreet2_1 == null) {
                statement.bindNull(30)
            } else {
                statement.bindString(30, _tmpstreet2_1)
            }
            statement.bindString(31, _tmpmailingAddress.city)
            val _tmpcounty_1: String? = _tmpmailingAddress.county
            if (_tmpcounty_1 == null) {
                statement.bindNull(32)
            } else {
                statement.bindString(32, _tmpcounty_1)
            }
            val _tmpstateId_1: Long? = _tmpmailingAddress.stateId
            if (_tmpstateId_1 == null) {
                statement.bindNull(33)
            } else {
                statement.bindLong(33, _tmpstateId_1)
            }
            val _tmpstate_1: String? = _tmpmailingAddress.state
            if (_tmpstate_1 == null) {
                statement.bindNull(34)
            } else {
                statement.bindString(34, _tmpstate_1)
            }
            val _tmppostalCode_1: String? = _tmpmailingAddress.postalCode
            if (_tmppostalCode_1 == null) {
                statement.bindNull(35)
            } else {
                statement.bindString(35, _tmppostalCode_1)
            }
            statement.bindString(36, _tmpmailingAddress.formatted)
            val _tmplat_1: Double? = _tmpmailingAddress.lat
            if (_tmplat_1 == null) {
                statement.bindNull(37)
            } else {
                statement.bindDouble(37, _tmplat_1)
            }
            val _tmplng_1: Double? = _tmpmailingAddress.lng
            if (_tmplng_1 == null) {
                statement.bindNull(38)
            } else {
                statement.bindDouble(38, _tmplng_1)
            }
        } else {
            // With no mailing address, all twelve mailing columns are cleared, in the same way as
            // the address group above.
            statement.bindNull(27)
            statement.bindNull(28)
            statement.bindNull(29)
            statement.bindNull(30)
            statement.bindNull(31)
            statement.bindNull(32)
            statement.bindNull(33)
            statement.bindNull(34)
            statement.bindNull(35)
            statement.bindNull(36)
            statement.bindNull(37)
            statement.bindNull(38)
        }
        // The lookup data fills columns 39 to 45. Only name is required, birthDate goes through
        // the same date converter as the record date, and sex is stored as text through the dao
        // helper.
        val _tmplookupData: HouseholdLookupData? = entity.lookupData
        if (_tmplookupData != null) {
            statement.bindString(39, _tmplookupData.name)
            val _tmpbirthDate: String? = DateTimeConverters.fromLocalDateToString(_tmplookupData.birthDate)
            if (_tmpbirthDate == null) {
                statement.bindNull(40)
            } else {
                statement.bindString(40, _tmpbirthDate)
            }
            val _tmpcountryId: Long? = _tmplookupData.countryId
            if (_tmpcountryId == null) {
                statement.bindNull(41)
            } else {
                statement.bindLong(41, _tmpcountryId)
            }
            val _tmpcountryName: String? = _tmplookupData.countryName
            if (_tmpcountryName == null) {
                statement.bindNull(42)
            } else {
                statement.bindString(42, _tmpcountryName)
            }
            val _tmppriorUnitNumber: Long? = _tmplookupData.priorUnitNumber
            if (_tmppriorUnitNumber == null) {
                statement.bindNull(43)
            } else {
                statement.bindLong(43, _tmppriorUnitNumber)
            }
            val _tmppriorUnitName: String? = _tmplookupData.priorUnitName
            if (_tmppriorUnitName == null) {
                statement.bindNull(44)
            } else {
                statement.bindString(44, _tmppriorUnitName)
            }
            val _tmpsex: Sex? = _tmplookupData.sex
            if (_tmpsex == null) {
                statement.bindNull(45)
            } else {
                val _tmpsexName: String = dao.__Sex_enumToString(_tmpsex)
                statement.bindString(45, _tmpsexName)
            }
        } else {
            // With no lookup data, all seven lookup columns are set to NULL.
            statement.bindNull(39)
            statement.bindNull(40)
            statement.bindNull(41)
            statement.bindNull(42)
            statement.bindNull(43)
            statement.bindNull(44)
            statement.bindNull(45)
        }
        // This is the WHERE parameter. It must come last because the WHERE clause follows all 45
        // SET placeholders.
        statement.bindString(46, entity.id)
    }
}
