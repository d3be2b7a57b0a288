/*
 * Turns one MoveOutRecord into a single 50-column INSERT OR REPLACE row. The record's own fields
 * fill columns 1–19. Three optional nested values are flattened into fixed ranges: the address
 * into 20–31, the mailing address into 32–43 (mailing_ columns) and the target lookup data into
 * 44–50 (targetLookup_ columns). Dates go through DateTimeConverters and enums through helpers on
 * the shared MoveOutDao_Impl, so each value reaches SQLite as text, a long, a double or NULL.
 */
package org.valnoria.ldstools.database.recordmemberinfo.moveout

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.MoveAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutRecord
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.TargetHouseholdLookupData

/**
 * The dao supplies the enum-to-string helpers for destinationType, error and the lookup sex; no
 * queries run through it here.
 */
public class MoveOutRecordInsertionAdapter(
  database: RoomDatabase,
  private val dao: MoveOutDao_Impl,
) : EntityInsertionAdapter<MoveOutRecord>(database) {
  /**
   * Placeholders are positional, so the Nth ? belongs to the Nth listed column, and bind must use
   * the same numbering. Adding or moving a column means renumbering every bind index after it.
   * Because of OR REPLACE, a row that conflicts on a unique key replaces the existing row instead
   * of failing.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `MoveOutRecord` (`id`,`unitNumber`,`date`,`householdUuid`,`destinationType`,`title`,`subtitleCount`,`addressHash`,`addressVerified`,`mailingAddressHash`,`mailingAddressVerified`,`targetMrn`,`targetLookupHash`,`targetHouseholdUuid`,`targetUnitNumber`,`targetUnitName`,`workerId`,`error`,`completed`,`countryId`,`country`,`street1`,`street2`,`city`,`county`,`stateId`,`state`,`postalCode`,`formatted`,`lat`,`lng`,`mailing_countryId`,`mailing_country`,`mailing_street1`,`mailing_street2`,`mailing_city`,`mailing_county`,`mailing_stateId`,`mailing_state`,`mailing_postalCode`,`mailing_formatted`,`mailing_lat`,`mailing_lng`,`targetLookup_name`,`targetLookup_birthDate`,`targetLookup_countryId`,`targetLookup_countryName`,`targetLookup_sex`,`targetLookup_unitNumber`,`targetLookup_unitName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Every one of the 50 indices is bound on each call, either with a value or with NULL, so the
   * written row depends only on this entity.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: MoveOutRecord) {
    statement.bindString(1, entity.id)
    statement.bindLong(2, entity.unitNumber.toLong())
    // The date is stored as converter text. DeleteRecordsBeforeDateStatement compares this column
    // with <=, so changing the text form changes which rows that delete removes.
    val _tmp: String? = DateTimeConverters.fromLocalDateKtToString(entity.date)
    if (_tmp == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmp)
    }
    statement.bindString(4, entity.householdUuid)
    // destinationType is non-null and is bound directly with no NULL branch, unlike error at
    // column 18.
    statement.bindString(5, dao.__DestinationType_enumToString(entity.destinationType))
    statement.bindString(6, entity.title)
    statement.bindLong(7, entity.subtitleCount.toLong())
    val _tmpAddressHash: String? = entity.addressHash
    if (_tmpAddressHash == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmpAddressHash)
    }
    // Booleans are stored as 1 for true and 0 for false; mailingAddressVerified and completed use
    // the same mapping.
    val _tmp_1: Int = if (entity.addressVerified) 1 else 0
    statement.bindLong(9, _tmp_1.toLong())
    val _tmpMailingAddressHash: String? = entity.mailingAddressHash
    if (_tmpMailingAddressHash == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmpMailingAddressHash)
    }
    val _tmp_2: Int = if (entity.mailingAddressVerified) 1 else 0
    statement.bindLong(11, _tmp_2.toLong())
    val _tmpTargetMrn: String? = entity.targetMrn
    if (_tmpTargetMrn == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmpTargetMrn)
    }
    val _tmpTargetLookupHash: String? = entity.targetLookupHash
    if (_tmpTargetLookupHash == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmpTargetLookupHash)
    }
    val _tmpTargetHouseholdUuid: String? = entity.targetHouseholdUuid
    if (_tmpTargetHouseholdUuid == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, _tmpTargetHouseholdUuid)
    }
    val _tmpTargetUnitNumber: Long? = entity.targetUnitNumber
    if (_tmpTargetUnitNumber == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmpTargetUnitNumber)
    }
    val _tmpTargetUnitName: String? = entity.targetUnitName
    if (_tmpTargetUnitName == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, _tmpTargetUnitName)
    }
    val _tmpWorkerId: String? = entity.workerId
    if (_tmpWorkerId == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, _tmpWorkerId)
    }
    // A record with no error stores NULL, and otherwise the enum's text.
    // UpdateCompletedAndErrorStatement later overwrites this column together with completed.
    val _tmpError: RecordValidationType? = entity.error
    if (_tmpError == null) {
      statement.bindNull(18)
    } else {
      statement.bindString(18, dao.__RecordValidationType_enumToString(_tmpError))
    }
    val _tmp_3: Int = if (entity.completed) 1 else 0
    statement.bindLong(19, _tmp_3.toLong())
    // When the address is present, its required parts are bound directly and each nullable part is
    // bound separately. For example, an address with street2 = null and lat = 40.5 writes NULL to
    // 23 and 40.5 to 30, while the other columns carry values.
    val _tmpAddress: MoveAddress? = entity.address
    if (_tmpAddress != null) {
      statement.bindLong(20, _tmpAddress.countryId.toLong())
      statement.bindString(21, _tmpAddress.country)
      statement.bindString(22, _tmpAddress.street1)
      val _tmpStreet2: String? = _tmpAddress.street2
      if (_tmpStreet2 == null) {
        statement.bindNull(23)
      } else {
        statement.bindString(23, _tmpStreet2)
      }
      statement.bindString(24, _tmpAddress.city)
      val _tmpCounty: String? = _tmpAddress.county
      if (_tmpCounty == null) {
        statement.bindNull(25)
      } else {
        statement.bindString(25, _tmpCounty)
      }
      val _tmpStateId: Long? = _tmpAddress.stateId
      if (_tmpStateId == null) {
        statement.bindNull(26)
      } else {
        statement.bindLong(26, _tmpStateId)
      }
      val _tmpState: String? = _tmpAddress.state
      if (_tmpState == null) {
        statement.bindNull(27)
      } else {
        statement.bindString(27, _tmpState)
      }
      val _tmpPostalCode: String? = _tmpAddress.postalCode
      if (_tmpPostalCode == null) {
        statement.bindNull(28)
      } else {
        statement.bindString(28, _tmpPostalCode)
      }
      statement.bindString(29, _tmpAddress.formatted)
      val _tmpLat: Double? = _tmpAddress.lat
      if (_tmpLat == null) {
        statement.bindNull(30)
      } else {
        statement.bindDouble(30, _tmpLat)
      }
      val _tmpLng: Double? = _tmpAddress.lng
      if (_tmpLng == null) {
        statement.bindNull(31)
      } else {
        statement.bindDouble(31, _tmpLng)
      }
    } else {
      // With no address, all twelve columns 20–31 become NULL. This includes countryId, country,
      // street1, city and formatted, which are never NULL when an address is present.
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
    // Same layout as the address, shifted by 12: mailing street2 goes to 35 instead of 23, and lat
    // goes to 42 instead of 30.
    val _tmpMailingAddress: MoveAddress? = entity.mailingAddress
    if (_tmpMailingAddress != null) {
      statement.bindLong(32, _tmpMailingAddress.countryId.toLong())
      statement.bindString(33, _tmpMailingAddress.country)
      statement.bindString(34, _tmpMailingAddress.street1)
      val _tmpStreet2_1: String? = _tmpMailingAddress.street2
      if (_tmpStreet2_1 == null) {
        statement.bindNull(35)
      } else {
        statement.bindString(35, _tmpStreet2_1)
      }
      statement.bindString(36, _tmpMailingAddress.city)
      val _tmpCounty_1: String? = _tmpMailingAddress.county
      if (_tmpCounty_1 == null) {
        statement.bindNull(37)
      } else {
        statement.bindString(37, _tmpCounty_1)
      }
      val _tmpStateId_1: Long? = _tmpMailingAddress.stateId
      if (_tmpStateId_1 == null) {
        statement.bindNull(38)
      } else {
        statement.bindLong(38, _tmpStateId_1)
      }
      val _tmpState_1: String? = _tmpMailingAddress.state
      if (_tmpState_1 == null) {
        statement.bindNull(39)
      } else {
        statement.bindString(39, _tmpState_1)
      }
      val _tmpPostalCode_1: String? = _tmpMailingAddress.postalCode
      if (_tmpPostalCode_1 == null) {
        statement.bindNull(40)
      } else {
        statement.bindString(40, _tmpPostalCode_1)
      }
      statement.bindString(41, _tmpMailingAddress.formatted)
      val _tmpLat_1: Double? = _tmpMailingAddress.lat
      if (_tmpLat_1 == null) {
        statement.bindNull(42)
      } else {
        statement.bindDouble(42, _tmpLat_1)
      }
      val _tmpLng_1: Double? = _tmpMailingAddress.lng
      if (_tmpLng_1 == null) {
        statement.bindNull(43)
      } else {
        statement.bindDouble(43, _tmpLng_1)
      }
    } else {
      // A missing mailing address writes NULL to all of 32–43, whether or not the main address was
      // present.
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
    // Target lookup data fills 44–50. Inside it, name is required and the other six parts are
    // optional.
    val _tmpTargetLookupData: TargetHouseholdLookupData? = entity.targetLookupData
    if (_tmpTargetLookupData != null) {
      statement.bindString(44, _tmpTargetLookupData.name)
      // birthDate goes through the same converter as the record date, and a null result leaves
      // column 45 NULL.
      val _tmp_4: String? =
          DateTimeConverters.fromLocalDateKtToString(_tmpTargetLookupData.birthDate)
      if (_tmp_4 == null) {
        statement.bindNull(45)
      } else {
        statement.bindString(45, _tmp_4)
      }
      val _tmpCountryId: Long? = _tmpTargetLookupData.countryId
      if (_tmpCountryId == null) {
        statement.bindNull(46)
      } else {
        statement.bindLong(46, _tmpCountryId)
      }
      val _tmpCountryName: String? = _tmpTargetLookupData.countryName
      if (_tmpCountryName == null) {
        statement.bindNull(47)
      } else {
        statement.bindString(47, _tmpCountryName)
      }
      // Sex is converted with the same dao helper that MoveOutFoundIndividualInsertionAdapter uses
      // for its sex column.
      val _tmpSex: Sex? = _tmpTargetLookupData.sex
      if (_tmpSex == null) {
        statement.bindNull(48)
      } else {
        statement.bindString(48, dao.__Sex_enumToString(_tmpSex))
      }
      val _tmpUnitNumber: Long? = _tmpTargetLookupData.unitNumber
      if (_tmpUnitNumber == null) {
        statement.bindNull(49)
      } else {
        statement.bindLong(49, _tmpUnitNumber)
      }
      val _tmpUnitName: String? = _tmpTargetLookupData.unitName
      if (_tmpUnitName == null) {
        statement.bindNull(50)
      } else {
        statement.bindString(50, _tmpUnitName)
      }
    } else {
      // With no lookup data, all seven columns 44–50 are NULL, so name is NULL here even though it
      // is required when the data exists.
      statement.bindNull(44)
      statement.bindNull(45)
      statement.bindNull(46)
      statement.bindNull(47)
      statement.bindNull(48)
      statement.bindNull(49)
      statement.bindNull(50)
    }
  }
}
