package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class IndividualDao_Impl(
  private val __db: RoomDatabase,
) : IndividualDao {
  /**
   * Looks up one individual by both its own uuid and its household uuid, so the same uuid under a
   * different household does not match. Returns null when no row matches. Runs the query off the
   * caller's thread through Room's coroutine helper.
   */
  public override suspend fun findByUuid(
    individualUuid: String,
    householdUuid: String,
  ): IndividualEntity? {
    val _sql: String = "SELECT * FROM individual WHERE uuid = ? AND householdUuid = ?"
    // The statement comes from a shared pool sized for two arguments, so it must be released
    // exactly once. The finally block below does that after the cursor is read.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // SQLite bind positions start at 1, not 0. Position 1 fills the uuid placeholder and position
    // 2 fills householdUuid, matching their order in the SQL.
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, householdUuid)
    // Lets cancelling the calling coroutine also cancel the running SQLite query instead of
    // waiting for it to finish.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The second argument (false) means the call is not wrapped in a transaction, which a single
    // SELECT does not need.
    return execute(__db, false, _cancellationSignal, object : Callable<IndividualEntity?> {
      public override fun call(): IndividualEntity? {
        // The cursor is opened inside call() so the query runs on the executor thread chosen by
        // execute, not on the suspending caller.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // All column positions are looked up once, before any row is read. getColumnIndexOrThrow
          // throws if a column is missing, so every column listed here must exist in the
          // individual table or every lookup fails, even for fields that would be null.
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _columnIndexOfHouseholdUuid: Int = getColumnIndexOrThrow(_cursor, "householdUuid")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _columnIndexOfMember: Int = getColumnIndexOrThrow(_cursor, "member")
          val _columnIndexOfHouseholdOrder: Int = getColumnIndexOrThrow(_cursor, "householdOrder")
          val _columnIndexOfHead: Int = getColumnIndexOrThrow(_cursor, "head")
          val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _columnIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
          val _columnIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _columnIndexOfOfficialName: Int = getColumnIndexOrThrow(_cursor, "officialName")
          val _columnIndexOfGivenName: Int = getColumnIndexOrThrow(_cursor, "givenName")
          val _columnIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
          val _columnIndexOfAgeGroup: Int = getColumnIndexOrThrow(_cursor, "ageGroup")
          val _columnIndexOfBirthLocation: Int = getColumnIndexOrThrow(_cursor, "birthLocation")
          val _columnIndexOfBirthCountry: Int = getColumnIndexOrThrow(_cursor, "birthCountry")
          val _columnIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
          val _columnIndexOfMrn: Int = getColumnIndexOrThrow(_cursor, "mrn")
          val _columnIndexOfMrnLookup: Int = getColumnIndexOrThrow(_cursor, "mrnLookup")
          val _columnIndexOfMaidenName: Int = getColumnIndexOrThrow(_cursor, "maidenName")
          val _columnIndexOfFatherUuid: Int = getColumnIndexOrThrow(_cursor, "fatherUuid")
          val _columnIndexOfFatherName: Int = getColumnIndexOrThrow(_cursor, "fatherName")
          val _columnIndexOfMotherUuid: Int = getColumnIndexOrThrow(_cursor, "motherUuid")
          val _columnIndexOfMotherName: Int = getColumnIndexOrThrow(_cursor, "motherName")
          val _columnIndexOfMissionLocation: Int = getColumnIndexOrThrow(_cursor, "missionLocation")
          val _columnIndexOfMissionLanguage: Int = getColumnIndexOrThrow(_cursor, "missionLanguage")
          val _columnIndexOfPriorUnitNumber: Int = getColumnIndexOrThrow(_cursor, "priorUnitNumber")
          val _columnIndexOfPriorUnitName: Int = getColumnIndexOrThrow(_cursor, "priorUnitName")
          val _columnIndexOfBic: Int = getColumnIndexOrThrow(_cursor, "bic")
          val _columnIndexOfPriesthoodOffice: Int = getColumnIndexOrThrow(_cursor, "priesthoodOffice")
          val _columnIndexOfOutOfUnit: Int = getColumnIndexOrThrow(_cursor, "outOfUnit")
          val _columnIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
          val _columnIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor, "editCoordinates")
          val _columnIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
          val _columnIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _columnIndexOfViewMembershipInfo: Int = getColumnIndexOrThrow(_cursor, "viewMembershipInfo")
          val _columnIndexOfRecordOrdinance: Int = getColumnIndexOrThrow(_cursor, "recordOrdinance")
          val _columnIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _columnIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _columnIndexOfBirthYear: Int = getColumnIndexOrThrow(_cursor, "birthYear")
          val _columnIndexOfBirthMonth: Int = getColumnIndexOrThrow(_cursor, "birthMonth")
          val _columnIndexOfBirthDay: Int = getColumnIndexOrThrow(_cursor, "birthDay")
          val _columnIndexOfFatherBirthYear: Int = getColumnIndexOrThrow(_cursor, "fatherBirthYear")
          val _columnIndexOfFatherBirthMonth: Int = getColumnIndexOrThrow(_cursor, "fatherBirthMonth")
          val _columnIndexOfFatherBirthDay: Int = getColumnIndexOrThrow(_cursor, "fatherBirthDay")
          val _columnIndexOfMotherBirthYear: Int = getColumnIndexOrThrow(_cursor, "motherBirthYear")
          val _columnIndexOfMotherBirthMonth: Int = getColumnIndexOrThrow(_cursor, "motherBirthMonth")
          val _columnIndexOfMotherBirthDay: Int = getColumnIndexOrThrow(_cursor, "motherBirthDay")
          val _columnIndexOfPriorUnitLastYear: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastYear")
          val _columnIndexOfPriorUnitLastMonth: Int = getColumnIndexOrThrow(_cursor,
              "priorUnitLastMonth")
          val _columnIndexOfPriorUnitLastDay: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastDay")
          val _columnIndexOfMoveInYear: Int = getColumnIndexOrThrow(_cursor, "moveInYear")
          val _columnIndexOfMoveInMonth: Int = getColumnIndexOrThrow(_cursor, "moveInMonth")
          val _columnIndexOfMoveInDay: Int = getColumnIndexOrThrow(_cursor, "moveInDay")
          val _columnIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
          val _columnIndexOfBirthDayAndMonthPrivacy: Int = getColumnIndexOrThrow(_cursor,
              "birthDayAndMonthPrivacy")
          val _result: IndividualEntity?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
            // member is a three-state flag stored as a nullable integer. SQL NULL stays null, 0
            // becomes false and any other value becomes true, so 2 reads as true.
            val _tmpMember: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_columnIndexOfMember)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_columnIndexOfMember)
            }
            _tmpMember = _tmp?.let { it != 0 }
            val _tmpHouseholdOrder: Int
            _tmpHouseholdOrder = _cursor.getInt(_columnIndexOfHouseholdOrder)
            val _tmpHead: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfHead)
            // Unlike member, head is read without a null check and turned into a plain Boolean,
            // where any non-zero value means true.
            _tmpHead = _tmp_1 != 0
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_columnIndexOfPreferredName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_columnIndexOfSortName)
            val _tmpOfficialName: String
            _tmpOfficialName = _cursor.getString(_columnIndexOfOfficialName)
            val _tmpGivenName: String
            _tmpGivenName = _cursor.getString(_columnIndexOfGivenName)
            val _tmpFamilyName: String
            _tmpFamilyName = _cursor.getString(_columnIndexOfFamilyName)
            // The stored text is passed to the converter even when it is null. A null result from
            // the converter, whether from a NULL column or text it does not recognise, is treated
            // as fatal below.
            val _tmpAgeGroup: AgeGroup
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfAgeGroup)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfAgeGroup)
            }
            val _tmp_3: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_2)
            // A missing or unrecognised age group throws IllegalStateException. That aborts the
            // whole lookup instead of returning a partial entity or null.
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_3
            }
            val _tmpBirthLocation: String
            _tmpBirthLocation = _cursor.getString(_columnIndexOfBirthLocation)
            val _tmpBirthCountry: String
            _tmpBirthCountry = _cursor.getString(_columnIndexOfBirthCountry)
            val _tmpSex: Sex
            val _tmp_4: String?
            if (_cursor.isNull(_columnIndexOfSex)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_columnIndexOfSex)
            }
            // Unlike ageGroup, the converter's result for sex is used as is, with no null check
            // here. How a NULL or unknown value is handled depends entirely on fromStringToSex.
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_4)
            val _tmpMrn: String
            _tmpMrn = _cursor.getString(_columnIndexOfMrn)
            val _tmpMrnLookup: String
            _tmpMrnLookup = _cursor.getString(_columnIndexOfMrnLookup)
            val _tmpMaidenName: String
            _tmpMaidenName = _cursor.getString(_columnIndexOfMaidenName)
            val _tmpFatherUuid: String
            _tmpFatherUuid = _cursor.getString(_columnIndexOfFatherUuid)
            val _tmpFatherName: String
            _tmpFatherName = _cursor.getString(_columnIndexOfFatherName)
            val _tmpMotherUuid: String
            _tmpMotherUuid = _cursor.getString(_columnIndexOfMotherUuid)
            val _tmpMotherName: String
            _tmpMotherName = _cursor.getString(_columnIndexOfMotherName)
            val _tmpMissionLocation: String
            _tmpMissionLocation = _cursor.getString(_columnIndexOfMissionLocation)
            val _tmpMissionLanguage: String
            _tmpMissionLanguage = _cursor.getString(_columnIndexOfMissionLanguage)
            val _tmpPriorUnitNumber: Long
            _tmpPriorUnitNumber = _cursor.getLong(_columnIndexOfPriorUnitNumber)
            val _tmpPriorUnitName: String
            _tmpPriorUnitName = _cursor.getString(_columnIndexOfPriorUnitName)
            val _tmpBic: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_columnIndexOfBic)
            _tmpBic = _tmp_5 != 0
            // Priesthood office is allowed to be null, so an absent value maps to null without an
            // error.
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_6: String?
            if (_cursor.isNull(_columnIndexOfPriesthoodOffice)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_columnIndexOfPriesthoodOffice)
            }
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_6)
            val _tmpOutOfUnit: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_columnIndexOfOutOfUnit)
            _tmpOutOfUnit = _tmp_7 != 0
            val _tmpEditContact: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_columnIndexOfEditContact)
            _tmpEditContact = _tmp_8 != 0
            val _tmpEditCoordinates: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_columnIndexOfEditCoordinates)
            _tmpEditCoordinates = _tmp_9 != 0
            val _tmpEditPhoto: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_columnIndexOfEditPhoto)
            _tmpEditPhoto = _tmp_10 != 0
            val _tmpViewPhoto: Boolean
            val _tmp_11: Int
            _tmp_11 = _cursor.getInt(_columnIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_11 != 0
            val _tmpViewMembershipInfo: Boolean
            val _tmp_12: Int
            _tmp_12 = _cursor.getInt(_columnIndexOfViewMembershipInfo)
            _tmpViewMembershipInfo = _tmp_12 != 0
            val _tmpRecordOrdinance: Boolean
            val _tmp_13: Int
            _tmp_13 = _cursor.getInt(_columnIndexOfRecordOrdinance)
            _tmpRecordOrdinance = _tmp_13 != 0
            // workerId and error are the only plain text fields read with a null check. Every
            // other String field assumes its column is never NULL.
            val _tmpWorkerId: String?
            if (_cursor.isNull(_columnIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_columnIndexOfWorkerId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_columnIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_columnIndexOfError)
            }
            val _tmpDirty: Boolean
            val _tmp_14: Int
            _tmp_14 = _cursor.getInt(_columnIndexOfDirty)
            _tmpDirty = _tmp_14 != 0
            // A partial date is null only when year, month and day are all NULL. If any one is
            // present an object is built with nulls for the missing parts. For example, year 1980
            // with NULL month and day gives MemberPartialDateImpl(1980, null, null), and a lone
            // month 7 gives MemberPartialDateImpl(null, 7, null).
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfBirthYear) && _cursor.isNull(_columnIndexOfBirthMonth) &&
                _cursor.isNull(_columnIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            // Same all-three-NULL rule as the birth date, applied to the father's birth year,
            // month and day columns.
            val _tmpFatherBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfFatherBirthYear) &&
                _cursor.isNull(_columnIndexOfFatherBirthMonth) &&
                _cursor.isNull(_columnIndexOfFatherBirthDay)) {
              _tmpFatherBirthDate = null
            } else {
              val _tmpYear_1: Int?
              if (_cursor.isNull(_columnIndexOfFatherBirthYear)) {
                _tmpYear_1 = null
              } else {
                _tmpYear_1 = _cursor.getInt(_columnIndexOfFatherBirthYear)
              }
              val _tmpMonth_1: Int?
              if (_cursor.isNull(_columnIndexOfFatherBirthMonth)) {
                _tmpMonth_1 = null
              } else {
                _tmpMonth_1 = _cursor.getInt(_columnIndexOfFatherBirthMonth)
              }
              val _tmpDay_1: Int?
              if (_cursor.isNull(_columnIndexOfFatherBirthDay)) {
                _tmpDay_1 = null
              } else {
                _tmpDay_1 = _cursor.getInt(_columnIndexOfFatherBirthDay)
              }
              _tmpFatherBirthDate = MemberPartialDateImpl(_tmpYear_1, _tmpMonth_1,
                  _tmpDay_1)
            }
            // Same all-three-NULL rule, applied to the mother's birth date columns.
            val _tmpMotherBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfMotherBirthYear) &&
                _cursor.isNull(_columnIndexOfMotherBirthMonth) &&
                _cursor.isNull(_columnIndexOfMotherBirthDay)) {
              _tmpMotherBirthDate = null
            } else {
              val _tmpYear_2: Int?
              if (_cursor.isNull(_columnIndexOfMotherBirthYear)) {
                _tmpYear_2 = null
              } else {
                _tmpYear_2 = _cursor.getInt(_columnIndexOfMotherBirthYear)
              }
              val _tmpMonth_2: Int?
              if (_cursor.isNull(_columnIndexOfMotherBirthMonth)) {
                _tmpMonth_2 = null
              } else {
                _tmpMonth_2 = _cursor.getInt(_columnIndexOfMotherBirthMonth)
              }
              val _tmpDay_2: Int?
              if (_cursor.isNull(_columnIndexOfMotherBirthDay)) {
                _tmpDay_2 = null
              } else {
                _tmpDay_2 = _cursor.getInt(_columnIndexOfMotherBirthDay)
              }
              _tmpMotherBirthDate = MemberPartialDateImpl(_tmpYear_2, _tmpMonth_2,
                  _tmpDay_2)
            }
            // Same all-three-NULL rule for the last date in the prior unit.
            val _tmpPriorUnitLastDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfPriorUnitLastYear) &&
                _cursor.isNull(_columnIndexOfPriorUnitLastMonth) &&
                _cursor.isNull(_columnIndexOfPriorUnitLastDay)) {
              _tmpPriorUnitLastDate = null
            } else {
              val _tmpYear_3: Int?
              if (_cursor.isNull(_columnIndexOfPriorUnitLastYear)) {
                _tmpYear_3 = null
              } else {
                _tmpYear_3 = _cursor.getInt(_columnIndexOfPriorUnitLastYear)
              }
              val _tmpMonth_3: Int?
              if (_cursor.isNull(_columnIndexOfPriorUnitLastMonth)) {
                _tmpMonth_3 = null
              } else {
                _tmpMonth_3 = _cursor.getInt(_columnIndexOfPriorUnitLastMonth)
              }
              val _tmpDay_3: Int?
              if (_cursor.isNull(_columnIndexOfPriorUnitLastDay)) {
                _tmpDay_3 = null
              } else {
                _tmpDay_3 = _cursor.getInt(_columnIndexOfPriorUnitLastDay)
              }
              _tmpPriorUnitLastDate = MemberPartialDateImpl(_tmpYear_3, _tmpMonth_3,
                  _tmpDay_3)
            }
            // Same all-three-NULL rule for the move-in date.
            val _tmpMoveInDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfMoveInYear) && _cursor.isNull(_columnIndexOfMoveInMonth) &&
                _cursor.isNull(_columnIndexOfMoveInDay)) {
              _tmpMoveInDate = null
            } else {
              val _tmpYear_4: Int?
              if (_cursor.isNull(_columnIndexOfMoveInYear)) {
                _tmpYear_4 = null
              } else {
                _tmpYear_4 = _cursor.getInt(_columnIndexOfMoveInYear)
              }
              val _tmpMonth_4: Int?
              if (_cursor.isNull(_columnIndexOfMoveInMonth)) {
                _tmpMonth_4 = null
              } else {
                _tmpMonth_4 = _cursor.getInt(_columnIndexOfMoveInMonth)
              }
              val _tmpDay_4: Int?
              if (_cursor.isNull(_columnIndexOfMoveInDay)) {
                _tmpDay_4 = null
              } else {
                _tmpDay_4 = _cursor.getInt(_columnIndexOfMoveInDay)
              }
              _tmpMoveInDate = MemberPartialDateImpl(_tmpYear_4, _tmpMonth_4,
                  _tmpDay_4)
            }
            // Photo privacy must convert to a non-null PrivacyLevel. A NULL or unrecognised value
            // throws and fails the whole lookup.
            val _tmpPhotoPrivacy: PrivacyLevel
            val _tmp_15: String?
            if (_cursor.isNull(_columnIndexOfPhotoPrivacy)) {
              _tmp_15 = null
            } else {
              _tmp_15 = _cursor.getString(_columnIndexOfPhotoPrivacy)
            }
            val _tmp_16: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_15)
            if (_tmp_16 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpPhotoPrivacy = _tmp_16
            }
            // Birthday-and-month privacy follows the same rule as photo privacy: any null result
            // from the converter is fatal.
            val _tmpBirthDayAndMonthPrivacy: PrivacyLevel
            val _tmp_17: String?
            if (_cursor.isNull(_columnIndexOfBirthDayAndMonthPrivacy)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_columnIndexOfBirthDayAndMonthPrivacy)
            }
            val _tmp_18: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_17)
            if (_tmp_18 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpBirthDayAndMonthPrivacy = _tmp_18
            }
            // The two privacy columns are combined into one object, which the entity receives as a
            // single argument.
            val _tmpPrivacy: IndividualPrivacyImpl = IndividualPrivacyImpl(_tmpPhotoPrivacy,
                _tmpBirthDayAndMonthPrivacy)
            // Arguments are passed by position, so this order must match the IndividualEntity
            // constructor exactly. The dates and the privacy object sit among the flat columns,
            // and Kotlin only rejects a swap between values of different types. Swapping two
            // String or two Boolean fields would still compile and silently mix up data.
            _result =
                IndividualEntity(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpIndividualId,_tmpMember,_tmpHouseholdOrder,_tmpHead,_tmpDisplayName,_tmpPreferredName,_tmpSortName,_tmpOfficialName,_tmpGivenName,_tmpFamilyName,_tmpBirthDate,_tmpAgeGroup,_tmpBirthLocation,_tmpBirthCountry,_tmpSex,_tmpMrn,_tmpMrnLookup,_tmpMaidenName,_tmpFatherUuid,_tmpFatherName,_tmpFatherBirthDate,_tmpMotherUuid,_tmpMotherName,_tmpMotherBirthDate,_tmpMissionLocation,_tmpMissionLanguage,_tmpPriorUnitNumber,_tmpPriorUnitName,_tmpPriorUnitLastDate,_tmpMoveInDate,_tmpBic,_tmpPriesthoodOffice,_tmpOutOfUnit,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpViewMembershipInfo,_tmpRecordOrdinance,_tmpWorkerId,_tmpError,_tmpDirty)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Releasing after the cursor is closed keeps the statement valid while rows are still
          // being read.
          _statement.release()
        }
      }
    })
  }

  /**
   * Reports no type converter classes, even though MemberEnumConverters is used above. Its
   * functions are called directly rather than through an injected converter instance.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList<Class<*>>()
  }
}
