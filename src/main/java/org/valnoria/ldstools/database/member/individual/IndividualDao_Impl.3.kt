package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class IndividualDao_Impl(
  __db: RoomDatabase,
) : IndividualDao {
  private val __db: RoomDatabase

  // Queries one individual by UUID and unit number and emits it as a flow.
  override fun findByUuidFlow(individualUuid: String, unitNumber: Long): Flow<IndividualEntity?> {
    val _sql: String = "SELECT * FROM individual WHERE uuid = ? AND unitNumber = ?"
    // Room placeholders are 1-based, so uuid binds at index 1 and unitNumber at index 2. This
    // matches the order of the two ? marks in the SQL, and reordering the WHERE clause means
    // swapping these bindings too.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // Only the "individual" table is watched, so a write to that table reruns the query and emits
    // a fresh value, while writes to other tables emit nothing. The false argument keeps the read
    // outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual"), object : Callable<IndividualEntity?> {
      override fun call(): IndividualEntity? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        // The cursor is closed in finally whether mapping succeeds or throws. A missing column or
        // an unmappable enum value therefore never leaves it open.
        try {
          // Column indices are looked up by name once per run, so the physical column order of the
          // table does not matter. A renamed or dropped column throws here, before any row is
          // read, rather than returning wrong values.
          val _cursorIndexOfUuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfHouseholdUuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "householdUuid")
          val _cursorIndexOfUnitNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "individualId")
          val _cursorIndexOfMember: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "member")
          val _cursorIndexOfHouseholdOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "householdOrder")
          val _cursorIndexOfHead: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "head")
          val _cursorIndexOfDisplayName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfPreferredName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName")
          val _cursorIndexOfSortName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfOfficialName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "officialName")
          val _cursorIndexOfGivenName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "givenName")
          val _cursorIndexOfFamilyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName")
          val _cursorIndexOfAgeGroup: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ageGroup")
          val _cursorIndexOfBirthLocation: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "birthLocation")
          val _cursorIndexOfBirthCountry: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "birthCountry")
          val _cursorIndexOfSex: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sex")
          val _cursorIndexOfMrn: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mrn")
          val _cursorIndexOfMrnLookup: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mrnLookup")
          val _cursorIndexOfMaidenName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "maidenName")
          val _cursorIndexOfFatherUuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherUuid")
          val _cursorIndexOfFatherName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherName")
          val _cursorIndexOfMotherUuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "motherUuid")
          val _cursorIndexOfMotherName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "motherName")
          val _cursorIndexOfMissionLocation: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "missionLocation")
          val _cursorIndexOfMissionLanguage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "missionLanguage")
          val _cursorIndexOfPriorUnitNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitNumber")
          val _cursorIndexOfPriorUnitName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitName")
          val _cursorIndexOfBic: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bic")
          val _cursorIndexOfPriesthoodOffice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "priesthoodOffice")
          val _cursorIndexOfOutOfUnit: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "outOfUnit")
          val _cursorIndexOfEditContact: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "editContact")
          val _cursorIndexOfEditCoordinates: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "editCoordinates")
          val _cursorIndexOfEditPhoto: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "editPhoto")
          val _cursorIndexOfViewPhoto: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _cursorIndexOfViewMembershipInfo: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "viewMembershipInfo")
          val _cursorIndexOfRecordOrdinance: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "recordOrdinance")
          val _cursorIndexOfWorkerId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "error")
          val _cursorIndexOfDirty: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfBirthYear: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "birthYear")
          val _cursorIndexOfBirthMonth: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "birthMonth")
          val _cursorIndexOfBirthDay: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay")
          val _cursorIndexOfFatherBirthYear: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherBirthYear")
          val _cursorIndexOfFatherBirthMonth: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherBirthMonth")
          val _cursorIndexOfFatherBirthDay: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherBirthDay")
          val _cursorIndexOfMotherBirthYear: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "motherBirthYear")
          val _cursorIndexOfMotherBirthMonth: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "motherBirthMonth")
          val _cursorIndexOfMotherBirthDay: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "motherBirthDay")
          val _cursorIndexOfPriorUnitLastYear: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitLastYear")
          val _cursorIndexOfPriorUnitLastMonth: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitLastMonth")
          val _cursorIndexOfPriorUnitLastDay: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "priorUnitLastDay")
          val _cursorIndexOfMoveInYear: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "moveInYear")
          val _cursorIndexOfMoveInMonth: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "moveInMonth")
          val _cursorIndexOfMoveInDay: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "moveInDay")
          val _cursorIndexOfPhotoPrivacy: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPrivacy")
          val _cursorIndexOfBirthDayAndMonthPrivacy: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "birthDayAndMonthPrivacy")
          val _result: IndividualEntity?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            // The string columns read without an isNull check are treated as always holding a
            // value. Only workerId and error below are read as nullable strings.
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpMember: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMember)
            }
            // The member flag stays nullable. A NULL column gives null, 0 gives false, and any
            // other integer, such as 2, gives true.
            _tmpMember = _tmp?.let { it != 0 }
            val _tmpHouseholdOrder: Int
            _tmpHouseholdOrder = _cursor.getInt(_cursorIndexOfHouseholdOrder)
            val _tmpHead: Boolean
            // Non-null flags like head, bic, the edit and view permissions, and dirty read 0 as
            // false and any non-zero value as true.
            _tmpHead = _cursor.getInt(_cursorIndexOfHead) != 0
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpOfficialName: String
            _tmpOfficialName = _cursor.getString(_cursorIndexOfOfficialName)
            val _tmpGivenName: String
            _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName)
            val _tmpAgeGroup: AgeGroup
            val _tmp_1: AgeGroup?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            _tmp_1 = MemberEnumConverters.fromStringToAgeGroup(_tmp_2)
            // The entity needs a non-null AgeGroup. A NULL column, or any string the converter
            // maps to null, fails the whole emission with IllegalStateException instead of
            // producing a partly filled row.
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_1
            }
            val _tmpBirthLocation: String
            _tmpBirthLocation = _cursor.getString(_cursorIndexOfBirthLocation)
            val _tmpBirthCountry: String
            _tmpBirthCountry = _cursor.getString(_cursorIndexOfBirthCountry)
            val _tmpSex: Sex?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSex)
            }
            // Sex is nullable in the entity, so whatever the converter returns is passed on, null
            // included, with no check.
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_3)
            val _tmpMrn: String
            _tmpMrn = _cursor.getString(_cursorIndexOfMrn)
            val _tmpMrnLookup: String
            _tmpMrnLookup = _cursor.getString(_cursorIndexOfMrnLookup)
            val _tmpMaidenName: String
            _tmpMaidenName = _cursor.getString(_cursorIndexOfMaidenName)
            val _tmpFatherUuid: String
            _tmpFatherUuid = _cursor.getString(_cursorIndexOfFatherUuid)
            val _tmpFatherName: String
            _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName)
            val _tmpMotherUuid: String
            _tmpMotherUuid = _cursor.getString(_cursorIndexOfMotherUuid)
            val _tmpMotherName: String
            _tmpMotherName = _cursor.getString(_cursorIndexOfMotherName)
            val _tmpMissionLocation: String
            _tmpMissionLocation = _cursor.getString(_cursorIndexOfMissionLocation)
            val _tmpMissionLanguage: String
            _tmpMissionLanguage = _cursor.getString(_cursorIndexOfMissionLanguage)
            val _tmpPriorUnitNumber: Long
            _tmpPriorUnitNumber = _cursor.getLong(_cursorIndexOfPriorUnitNumber)
            val _tmpPriorUnitName: String
            _tmpPriorUnitName = _cursor.getString(_cursorIndexOfPriorUnitName)
            val _tmpIsBic: Boolean
            _tmpIsBic = _cursor.getInt(_cursorIndexOfBic) != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
            }
            // Priesthood office is nullable too. A NULL column or an unmappable string simply
            // becomes null here, and nothing is thrown.
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_4)
            val _tmpIsOutOfUnit: Boolean
            _tmpIsOutOfUnit = _cursor.getInt(_cursorIndexOfOutOfUnit) != 0
            val _tmpEditContact: Boolean
            _tmpEditContact = _cursor.getInt(_cursorIndexOfEditContact) != 0
            val _tmpEditCoordinates: Boolean
            _tmpEditCoordinates = _cursor.getInt(_cursorIndexOfEditCoordinates) != 0
            val _tmpEditPhoto: Boolean
            _tmpEditPhoto = _cursor.getInt(_cursorIndexOfEditPhoto) != 0
            val _tmpViewPhoto: Boolean
            _tmpViewPhoto = _cursor.getInt(_cursorIndexOfViewPhoto) != 0
            val _tmpViewMembershipInfo: Boolean
            _tmpViewMembershipInfo = _cursor.getInt(_cursorIndexOfViewMembershipInfo) != 0
            val _tmpRecordOrdinance: Boolean
            _tmpRecordOrdinance = _cursor.getInt(_cursorIndexOfRecordOrdinance) != 0
            // Worker id is checked for NULL first, so a missing value becomes null instead of
            // being read as text.
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            val _tmpDirty: Boolean
            _tmpDirty = _cursor.getInt(_cursorIndexOfDirty) != 0
            // A partial date becomes null only when all three of its parts are NULL. If any part
            // is present, the missing ones stay null inside the object. For example, year 1980
            // with NULL month and day gives MemberPartialDateImpl(1980, null, null). The father,
            // mother, prior-unit and move-in dates follow the same rule.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth)
                && _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_cursorIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_cursorIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            val _tmpFatherBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfFatherBirthYear) && _cursor.isNull(_cursorIndexOfFatherBirthMonth)
                && _cursor.isNull(_cursorIndexOfFatherBirthDay)) {
              _tmpFatherBirthDate = null
            } else {
              val _tmpYear_1: Int?
              if (_cursor.isNull(_cursorIndexOfFatherBirthYear)) {
                _tmpYear_1 = null
              } else {
                _tmpYear_1 = _cursor.getInt(_cursorIndexOfFatherBirthYear)
              }
              val _tmpMonth_1: Int?
              if (_cursor.isNull(_cursorIndexOfFatherBirthMonth)) {
                _tmpMonth_1 = null
              } else {
                _tmpMonth_1 = _cursor.getInt(_cursorIndexOfFatherBirthMonth)
              }
              val _tmpDay_1: Int?
              if (_cursor.isNull(_cursorIndexOfFatherBirthDay)) {
                _tmpDay_1 = null
              } else {
                _tmpDay_1 = _cursor.getInt(_cursorIndexOfFatherBirthDay)
              }
              _tmpFatherBirthDate = MemberPartialDateImpl(_tmpYear_1, _tmpMonth_1, _tmpDay_1)
            }
            val _tmpMotherBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfMotherBirthYear) && _cursor.isNull(_cursorIndexOfMotherBirthMonth)
                && _cursor.isNull(_cursorIndexOfMotherBirthDay)) {
              _tmpMotherBirthDate = null
            } else {
              val _tmpYear_2: Int?
              if (_cursor.isNull(_cursorIndexOfMotherBirthYear)) {
                _tmpYear_2 = null
              } else {
                _tmpYear_2 = _cursor.getInt(_cursorIndexOfMotherBirthYear)
              }
              val _tmpMonth_2: Int?
              if (_cursor.isNull(_cursorIndexOfMotherBirthMonth)) {
                _tmpMonth_2 = null
              } else {
                _tmpMonth_2 = _cursor.getInt(_cursorIndexOfMotherBirthMonth)
              }
              val _tmpDay_2: Int?
              if (_cursor.isNull(_cursorIndexOfMotherBirthDay)) {
                _tmpDay_2 = null
              } else {
                _tmpDay_2 = _cursor.getInt(_cursorIndexOfMotherBirthDay)
              }
              _tmpMotherBirthDate = MemberPartialDateImpl(_tmpYear_2, _tmpMonth_2, _tmpDay_2)
            }
            val _tmpPriorUnitLastDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfPriorUnitLastYear) && _cursor.isNull(_cursorIndexOfPriorUnitLastMonth)
                && _cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
              _tmpPriorUnitLastDate = null
            } else {
              val _tmpYear_3: Int?
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastYear)) {
                _tmpYear_3 = null
              } else {
                _tmpYear_3 = _cursor.getInt(_cursorIndexOfPriorUnitLastYear)
              }
              val _tmpMonth_3: Int?
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastMonth)) {
                _tmpMonth_3 = null
              } else {
                _tmpMonth_3 = _cursor.getInt(_cursorIndexOfPriorUnitLastMonth)
              }
              val _tmpDay_3: Int?
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
                _tmpDay_3 = null
              } else {
                _tmpDay_3 = _cursor.getInt(_cursorIndexOfPriorUnitLastDay)
              }
              _tmpPriorUnitLastDate = MemberPartialDateImpl(_tmpYear_3, _tmpMonth_3, _tmpDay_3)
            }
            val _tmpMoveInDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfMoveInYear) && _cursor.isNull(_cursorIndexOfMoveInMonth)
                && _cursor.isNull(_cursorIndexOfMoveInDay)) {
              _tmpMoveInDate = null
            } else {
              val _tmpYear_4: Int?
              if (_cursor.isNull(_cursorIndexOfMoveInYear)) {
                _tmpYear_4 = null
              } else {
                _tmpYear_4 = _cursor.getInt(_cursorIndexOfMoveInYear)
              }
              val _tmpMonth_4: Int?
              if (_cursor.isNull(_cursorIndexOfMoveInMonth)) {
                _tmpMonth_4 = null
              } else {
                _tmpMonth_4 = _cursor.getInt(_cursorIndexOfMoveInMonth)
              }
              val _tmpDay_4: Int?
              if (_cursor.isNull(_cursorIndexOfMoveInDay)) {
                _tmpDay_4 = null
              } else {
                _tmpDay_4 = _cursor.getInt(_cursorIndexOfMoveInDay)
              }
              _tmpMoveInDate = MemberPartialDateImpl(_tmpYear_4, _tmpMonth_4, _tmpDay_4)
            }
            val _tmpPhotoPrivacy: PrivacyLevel
            val _tmp_5: PrivacyLevel?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
            }
            _tmp_5 = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_6)
            // Photo privacy is required in the same way as age group. A NULL or unmappable value
            // throws here, and the flow emits nothing for that run.
            if (_tmp_5 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpPhotoPrivacy = _tmp_5
            }
            val _tmpBirthDayAndMonthPrivacy: PrivacyLevel
            val _tmp_7: PrivacyLevel?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfBirthDayAndMonthPrivacy)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfBirthDayAndMonthPrivacy)
            }
            _tmp_7 = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_8)
            // Birthday-and-month privacy is also required. A NULL or unmappable value throws here,
            // just like photo privacy.
            if (_tmp_7 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpBirthDayAndMonthPrivacy = _tmp_7
            }
            // The two privacy levels are grouped into one object, which is passed to the entity as
            // a single argument.
            val _tmpPrivacy: IndividualPrivacyImpl = IndividualPrivacyImpl(_tmpPhotoPrivacy,
                _tmpBirthDayAndMonthPrivacy)
            // The constructor arguments are positional, so their order must match the
            // IndividualEntity parameters, not the order in which columns were read above. For
            // example, birthDate comes right after familyName, and privacy comes after
            // isOutOfUnit.
            _result = IndividualEntity(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpIndividualId,_tmpMember,_tmpHouseholdOrder,_tmpHead,_tmpDisplayName,_tmpPreferredName,_tmpSortName,_tmpOfficialName,_tmpGivenName,_tmpFamilyName,_tmpBirthDate,_tmpAgeGroup,_tmpBirthLocation,_tmpBirthCountry,_tmpSex,_tmpMrn,_tmpMrnLookup,_tmpMaidenName,_tmpFatherUuid,_tmpFatherName,_tmpFatherBirthDate,_tmpMotherUuid,_tmpMotherName,_tmpMotherBirthDate,_tmpMissionLocation,_tmpMissionLanguage,_tmpPriorUnitNumber,_tmpPriorUnitName,_tmpPriorUnitLastDate,_tmpMoveInDate,_tmpIsBic,_tmpPriesthoodOffice,_tmpIsOutOfUnit,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpViewMembershipInfo,_tmpRecordOrdinance,_tmpWorkerId,_tmpError,_tmpDirty)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is released only when this callable is collected, not after each query. The
      // flow runs call() again every time the individual table changes, and each run reuses the
      // same bound statement, so releasing it inside call() would break those later runs.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The enum converters are called directly as MemberEnumConverters functions, so this list
   * reports no converter classes.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
