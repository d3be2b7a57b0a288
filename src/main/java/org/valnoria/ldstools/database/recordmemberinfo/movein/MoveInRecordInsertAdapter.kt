/*
 * Upserts a MoveInRecord by flattening it into one 45-column row. The statement binds 14 scalar
 * columns, then twelve unprefixed columns for the residential address, twelve mailing_ columns for
 * the mailing address and seven lookup_ columns for the household lookup data: 14 + 12 + 12 + 7 =
 * 45. Dates pass through DateTimeConverters, and enums pass through string helpers on the shared
 * MoveInDao_Impl, so the adapter needs that DAO alongside the database.
 */
package org.valnoria.ldstools.database.recordmemberinfo.movein

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.MoveAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.HouseholdLookupData
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInRecord

/**
 * The dao field is used only for its enum-to-string helpers, covering destination type, validation
 * error and sex.
 */
class MoveInRecordInsertAdapter(
  database: RoomDatabase,
  private val `dao`: MoveInDao_Impl,
) : EntityInsertionAdapter<MoveInRecord>(database) {
  /**
   * The column order here fixes every index used in bind; adding or moving a column means shifting
   * all later indices, and the groups that start at 15, 27 and 39 depend on them.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `MoveInRecord` (`id`,`unitNumber`,`date`,`destinationType`,`addressHash`,`addressVerified`,`mailingAddressHash`,`mailingAddressVerified`,`mrn`,`lookupHash`,`targetHouseholdUuid`,`workerId`,`error`,`completed`,`countryId`,`country`,`street1`,`street2`,`city`,`county`,`stateId`,`state`,`postalCode`,`formatted`,`lat`,`lng`,`mailing_countryId`,`mailing_country`,`mailing_street1`,`mailing_street2`,`mailing_city`,`mailing_county`,`mailing_stateId`,`mailing_state`,`mailing_postalCode`,`mailing_formatted`,`mailing_lat`,`mailing_lng`,`lookup_name`,`lookup_birthDate`,`lookup_countryId`,`lookup_countryName`,`lookup_priorUnitNumber`,`lookup_priorUnitName`,`lookup_sex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * bind writes all 45 positions on every call, either as a value or as an explicit NULL, so a
   * reused statement carries nothing over from the previous record.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: MoveInRecord) {
    statement.bindString(1, entity.id)
    // unitNumber goes through toLong because bindLong accepts only Long values.
    statement.bindLong(2, entity.unitNumber.toLong())
    // The record date is turned into text by DateTimeConverters; if that conversion returns null,
    // column 3 is bound to NULL rather than failing.
    val _tmp: String? = DateTimeConverters.fromLocalDateToString(entity.date)
    if (_tmp == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmp)
    }
    // destinationType is non-null, so its text form is bound without a null branch.
    statement.bindString(4, `dao`.__DestinationType_enumToString(entity.destinationType))
    val _tmpAddressHash: String? = entity.addressHash
    if (_tmpAddressHash == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpAddressHash)
    }
    // addressVerified, mailingAddressVerified and completed are booleans stored as 1 or 0, because
    // SQLite has no boolean type.
    statement.bindLong(6, if (entity.addressVerified) 1L else 0L)
    val _tmpMailingAddressHash: String? = entity.mailingAddressHash
    if (_tmpMailingAddressHash == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmpMailingAddressHash)
    }
    statement.bindLong(8, if (entity.mailingAddressVerified) 1L else 0L)
    val _tmpMrn: String? = entity.mrn
    if (_tmpMrn == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmpMrn)
    }
    // lookupHash is required and is always bound as text, unlike the nullable hashes around it.
    statement.bindString(10, entity.lookupHash)
    val _tmpTargetHouseholdUuid: String? = entity.targetHouseholdUuid
    if (_tmpTargetHouseholdUuid == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmpTargetHouseholdUuid)
    }
    val _tmpWorkerId: String? = entity.workerId
    if (_tmpWorkerId == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmpWorkerId)
    }
    // A null error stores NULL; otherwise the DAO helper turns the RecordValidationType into the
    // text written to column 13.
    val _tmpError: RecordValidationType? = entity.error
    if (_tmpError == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, `dao`.__RecordValidationType_enumToString(_tmpError))
    }
    statement.bindLong(14, if (entity.completed) 1L else 0L)
    // The residential address occupies columns 15 through 26. When it is present, the required
    // fields (countryId, country, street1, city, formatted) bind directly, and each optional field
    // binds NULL when absent.
    val _tmpAddress: MoveAddress? = entity.address
    if (_tmpAddress != null) {
      statement.bindLong(15, _tmpAddress.countryId)
      statement.bindString(16, _tmpAddress.country)
      statement.bindString(17, _tmpAddress.street1)
      val _tmpStreet2: String? = _tmpAddress.street2
      if (_tmpStreet2 == null) {
        statement.bindNull(18)
      } else {
        statement.bindString(18, _tmpStreet2)
      }
      statement.bindString(19, _tmpAddress.city)
      val _tmpCounty: String? = _tmpAddress.county
      if (_tmpCounty == null) {
        statement.bindNull(20)
      } else {
        statement.bindString(20, _tmpCounty)
      }
      val _tmpStateId: Long? = _tmpAddress.stateId
      if (_tmpStateId == null) {
        statement.bindNull(21)
      } else {
        statement.bindLong(21, _tmpStateId)
      }
      val _tmpState: String? = _tmpAddress.state
      if (_tmpState == null) {
        statement.bindNull(22)
      } else {
        statement.bindString(22, _tmpState)
      }
      val _tmpPostalCode: String? = _tmpAddress.postalCode
      if (_tmpPostalCode == null) {
        statement.bindNull(23)
      } else {
        statement.bindString(23, _tmpPostalCode)
      }
      statement.bindString(24, _tmpAddress.formatted)
      val _tmpLat: Double? = _tmpAddress.lat
      if (_tmpLat == null) {
        statement.bindNull(25)
      } else {
        statement.bindDouble(25, _tmpLat)
      }
      val _tmpLng: Double? = _tmpAddress.lng
      if (_tmpLng == null) {
        statement.bindNull(26)
      } else {
        statement.bindDouble(26, _tmpLng)
      }
    } else {
      // Without an address, columns 15 through 26 are all bound to NULL; leaving them unbound
      // could let a reused statement keep the previous record's address.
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
    // The mailing address repeats the same twelve-field layout shifted by 12 into the mailing_
    // columns; for example, street2 moves from 18 to 30 and lat moves from 25 to 37.
    val _tmpMailingAddress: MoveAddress? = entity.mailingAddress
    if (_tmpMailingAddress != null) {
      statement.bindLong(27, _tmpMailingAddress.countryId)
      statement.bindString(28, _tmpMailingAddress.country)
      statement.bindString(29, _tmpMailingAddress.street1)
      val _tmpStreet21: String? = _tmpMailingAddress.street2
      if (_tmpStreet21 == null) {
        statement.bindNull(30)
      } else {
        statement.bindString(30, _tmpStreet21)
      }
      statement.bindString(31, _tmpMailingAddress.city)
      val _tmpCounty1: String? = _tmpMailingAddress.county
      if (_tmpCounty1 == null) {
        statement.bindNull(32)
      } else {
        statement.bindString(32, _tmpCounty1)
      }
      val _tmpStateId1: Long? = _tmpMailingAddress.stateId
      if (_tmpStateId1 == null) {
        statement.bindNull(33)
      } else {
        statement.bindLong(33, _tmpStateId1)
      }
      val _tmpState1: String? = _tmpMailingAddress.state
      if (_tmpState1 == null) {
        statement.bindNull(34)
      } else {
        statement.bindString(34, _tmpState1)
      }
      val _tmpPostalCode1: String? = _tmpMailingAddress.postalCode
      if (_tmpPostalCode1 == null) {
        statement.bindNull(35)
      } else {
        statement.bindString(35, _tmpPostalCode1)
      }
      statement.bindString(36, _tmpMailingAddress.formatted)
      val _tmpLat1: Double? = _tmpMailingAddress.lat
      if (_tmpLat1 == null) {
        statement.bindNull(37)
      } else {
        statement.bindDouble(37, _tmpLat1)
      }
      val _tmpLng1: Double? = _tmpMailingAddress.lng
      if (_tmpLng1 == null) {
        statement.bindNull(38)
      } else {
        statement.bindDouble(38, _tmpLng1)
      }
    } else {
      // With no mailing address, columns 27 through 38 all become NULL, mirroring the residential
      // case.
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
    // Lookup data fills columns 39 through 45; only name is required, and each of the rest binds
    // NULL individually when absent.
    val _tmpLookupData: HouseholdLookupData? = entity.lookupData
    if (_tmpLookupData != null) {
      statement.bindString(39, _tmpLookupData.name)
      // The lookup birth date uses the same LocalDate converter as the record date, so both
      // columns share one text format.
      val _tmp_1: String? = DateTimeConverters.fromLocalDateToString(_tmpLookupData.birthDate)
      if (_tmp_1 == null) {
        statement.bindNull(40)
      } else {
        statement.bindString(40, _tmp_1)
      }
      val _tmpCountryId: Long? = _tmpLookupData.countryId
      if (_tmpCountryId == null) {
        statement.bindNull(41)
      } else {
        statement.bindLong(41, _tmpCountryId)
      }
      val _tmpCountryName: String? = _tmpLookupData.countryName
      if (_tmpCountryName == null) {
        statement.bindNull(42)
      } else {
        statement.bindString(42, _tmpCountryName)
      }
      val _tmpPriorUnitNumber: Long? = _tmpLookupData.priorUnitNumber
      if (_tmpPriorUnitNumber == null) {
        statement.bindNull(43)
      } else {
        statement.bindLong(43, _tmpPriorUnitNumber)
      }
      val _tmpPriorUnitName: String? = _tmpLookupData.priorUnitName
      if (_tmpPriorUnitName == null) {
        statement.bindNull(44)
      } else {
        statement.bindString(44, _tmpPriorUnitName)
      }
      // Sex reuses the DAO's enum helper, the same method the individual adapter uses for its sex
      // column.
      val _tmpSex: Sex? = _tmpLookupData.sex
      if (_tmpSex == null) {
        statement.bindNull(45)
      } else {
        statement.bindString(45, `dao`.__Sex_enumToString(_tmpSex))
      }
    } else {
      // Without lookup data, all seven lookup_ columns become NULL, including name, which is
      // otherwise always set.
      statement.bindNull(39)
      statement.bindNull(40)
      statement.bindNull(41)
      statement.bindNull(42)
      statement.bindNull(43)
      statement.bindNull(44)
      statement.bindNull(45)
    }
  }
}
