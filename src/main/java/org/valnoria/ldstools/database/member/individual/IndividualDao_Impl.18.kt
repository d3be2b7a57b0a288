package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl

/**
 * Room DAO implementation that builds IndividualEntity rows by hand from cursor columns. Column
 * names here must match the Individual table exactly, because each lookup throws when a name is
 * absent.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class IndividualDao_Impl(
  __db: RoomDatabase,
) : IndividualDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Returns every Individual row matching both the household and the unit. An empty list means no
   * match, never null.
   */
  public override suspend fun findAllByHouseholdUuidAndUnitNumber(householdUuid: String,
      unitNumber: Long): List<IndividualEntity> {
    val _sql: String = "SELECT * FROM Individual WHERE householdUuid = ? AND unitNumber = ?"
    // The statement comes from Room's shared pool and has two bind slots. It is released in the
    // finally block, so it is not reused after this call.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // SQLite bind indexes start at 1. Index 1 binds householdUuid and index 2 binds unitNumber, in
    // the order of the placeholders in the SQL.
    _statement.bindString(_argIndex, householdUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    // The query runs on Room's coroutine executor with inTransaction set to false. The
    // cancellation signal lets a cancelled coroutine interrupt the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<IndividualEntity>> {
      public override fun call(): List<IndividualEntity> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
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
          val _cursorIndexOfViewMembershipInfo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "viewMembershipInfo")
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
          val _cursorIndexOfBirthDayAndMonthPrivacy: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDayAndMonthPrivacy")
          // The list is pre-sized to the row count, and rows are added in cursor order. The SQL
          // has no ORDER BY, so that order is whatever SQLite returns.
          val _result: MutableList<IndividualEntity> = ArrayList<IndividualEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: IndividualEntity
            val _tmpUuid: String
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
            // The member column is stored as an integer. Any non-zero value means true, zero means
            // false, and a NULL column stays null, so three states survive.
            _tmpMember = _tmp?.let { it != 0 }
            val _tmpHouseholdOrder: Int
            _tmpHouseholdOrder = _cursor.getInt(_cursorIndexOfHouseholdOrder)
            val _tmpHead: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfHead)
            // head is read with getInt and no null check. A NULL column therefore reads as
            // whatever getInt returns for null, then becomes false through the non-zero test.
            _tmpHead = _tmp_1 != 0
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
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            val _tmp_3: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_2)
            // AgeGroup is non-null on the entity, so a null column or a string the converter maps
            // to null aborts the whole query with IllegalStateException. This is not a per-row
            // skip.
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_3
            }
            val _tmpBirthLocation: String
            _tmpBirthLocation = _cursor.getString(_cursorIndexOfBirthLocation)
            val _tmpBirthCountry: String
            _tmpBirthCountry = _cursor.getString(_cursorIndexOfBirthCountry)
            val _tmpSex: Sex
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSex)
            }
            // Unlike AgeGroup, the Sex result is passed on without a null check. What a null
            // column maps to is decided entirely by fromStringToSex.
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_4)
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
            val _tmpBic: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfBic)
            _tmpBic = _tmp_5 != 0
            val _tmpPriesthoodOffice: PriesthoodOffice
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
            }
            // The priesthood office result is passed on unchecked, like Sex. Whatever
            // fromStringToPriesthoodOffice returns for a null or unknown string ends up in the
            // entity.
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_6)
            val _tmpOutOfUnit: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfOutOfUnit)
            _tmpOutOfUnit = _tmp_7 != 0
            val _tmpEditContact: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfEditContact)
            _tmpEditContact = _tmp_8 != 0
            val _tmpEditCoordinates: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfEditCoordinates)
            _tmpEditCoordinates = _tmp_9 != 0
            val _tmpEditPhoto: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_cursorIndexOfEditPhoto)
            _tmpEditPhoto = _tmp_10 != 0
            val _tmpViewPhoto: Boolean
            val _tmp_11: Int
            _tmp_11 = _cursor.getInt(_cursorIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_11 != 0
            val _tmpViewMembershipInfo: Boolean
            val _tmp_12: Int
            _tmp_12 = _cursor.getInt(_cursorIndexOfViewMembershipInfo)
            _tmpViewMembershipInfo = _tmp_12 != 0
            val _tmpRecordOrdinance: Boolean
            val _tmp_13: Int
            _tmp_13 = _cursor.getInt(_cursorIndexOfRecordOrdinance)
            _tmpRecordOrdinance = _tmp_13 != 0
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
            val _tmp_14: Int
            _tmp_14 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_14 != 0
            val _tmpBirth: MemberPartialDateImpl?
            if (!_cursor.isNull(_cursorIndexOfBirthYear) || !_cursor.isNull(_cursorIndexOfBirthMonth) || !_cursor.isNull(_cursorIndexOfBirthDay)) {
              val _tmpBirthYear: Int?
              if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                _tmpBirthYear = null
              } else {
                _tmpBirthYear = _cursor.getInt(_cursorIndexOfBirthYear)
              }
              val _tmpBirthMonth: Int?
              if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
                _tmpBirthMonth = null
              } else {
                _tmpBirthMonth = _cursor.getInt(_cursorIndexOfBirthMonth)
              }
              val _tmpBirthDay: Int?
              if (_cursor.isNull(_cursorIndexOfBirthDay)) {
                _tmpBirthDay = null
              } else {
                _tmpBirthDay = _cursor.getInt(_cursorIndexOfBirthDay)
              }
              _tmpBirth = MemberPartialDateImpl(_tmpBirthYear,_tmpBirthMonth,_tmpBirthDay)
            } else {
              _tmpBirth = null
            }
            val _tmpFatherBirth: MemberPartialDateImpl?
            if (!_cursor.isNull(_cursorIndexOfFatherBirthYear) || !_cursor.isNull(_cursorIndexOfFatherBirthMonth) || !_cursor.isNull(_cursorIndexOfFatherBirthDay)) {
              val _tmpFatherBirthYear: Int?
              if (_cursor.isNull(_cursorIndexOfFatherBirthYear)) {
                _tmpFatherBirthYear = null
              } else {
                _tmpFatherBirthYear = _cursor.getInt(_cursorIndexOfFatherBirthYear)
              }
              val _tmpFatherBirthMonth: Int?
              if (_cursor.isNull(_cursorIndexOfFatherBirthMonth)) {
                _tmpFatherBirthMonth = null
              } else {
                _tmpFatherBirthMonth = _cursor.getInt(_cursorIndexOfFatherBirthMonth)
              }
              val _tmpFatherBirthDay: Int?
              if (_cursor.isNull(_cursorIndexOfFatherBirthDay)) {
                _tmpFatherBirthDay = null
              } else {
                _tmpFatherBirthDay = _cursor.getInt(_cursorIndexOfFatherBirthDay)
              }
              _tmpFatherBirth = MemberPartialDateImpl(_tmpFatherBirthYear,_tmpFatherBirthMonth,_tmpFatherBirthDay)
            } else {
              _tmpFatherBirth = null
            }
            val _tmpMotherBirth: MemberPartialDateImpl?
            if (!_cursor.isNull(_cursorIndexOfMotherBirthYear) || !_cursor.isNull(_cursorIndexOfMotherBirthMonth) || !_cursor.isNull(_cursorIndexOfMotherBirthDay)) {
              val _tmpMotherBirthYear: Int?
              if (_cursor.isNull(_cursorIndexOfMotherBirthYear)) {
                _tmpMotherBirthYear = null
              } else {
                _tmpMotherBirthYear = _cursor.getInt(_cursorIndexOfMotherBirthYear)
              }
              val _tmpMotherBirthMonth: Int?
              if (_cursor.isNull(_cursorIndexOfMotherBirthMonth)) {
                _tmpMotherBirthMonth = null
              } else {
                _tmpMotherBirthMonth = _cursor.getInt(_cursorIndexOfMotherBirthMonth)
              }
              val _tmpMotherBirthDay: Int?
              if (_cursor.isNull(_cursorIndexOfMotherBirthDay)) {
                _tmpMotherBirthDay = null
              } else {
                _tmpMotherBirthDay = _cursor.getInt(_cursorIndexOfMotherBirthDay)
              }
              _tmpMotherBirth = MemberPartialDateImpl(_tmpMotherBirthYear,_tmpMotherBirthMonth,_tmpMotherBirthDay)
            } else {
              _tmpMotherBirth = null
            }
            val _tmpPriorUnitLast: MemberPartialDateImpl?
            if (!_cursor.isNull(_cursorIndexOfPriorUnitLastYear) || !_cursor.isNull(_cursorIndexOfPriorUnitLastMonth) || !_cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
              val _tmpPriorUnitLastYear: Int?
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastYear)) {
                _tmpPriorUnitLastYear = null
              } else {
                _tmpPriorUnitLastYear = _cursor.getInt(_cursorIndexOfPriorUnitLastYear)
              }
              val _tmpPriorUnitLastMonth: Int?
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastMonth)) {
                _tmpPriorUnitLastMonth = null
              } else {
                _tmpPriorUnitLastMonth = _cursor.getInt(_cursorIndexOfPriorUnitLastMonth)
              }
              val _tmpPriorUnitLastDay: Int?
              if (_cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
                _tmpPriorUnitLastDay = null
              } else {
                _tmpPriorUnitLastDay = _cursor.getInt(_cursorIndexOfPriorUnitLastDay)
              }
              _tmpPriorUnitLast = MemberPartialDateImpl(_tmpPriorUnitLastYear,_tmpPriorUnitLastMonth,_tmpPriorUnitLastDay)
            } else {
              _tmpPriorUnitLast = null
            }
            val _tmpMoveIn: MemberPartialDateImpl?
            if (!_cursor.isNull(_cursorIndexOfMoveInYear) || !_cursor.isNull(_cursorIndexOfMoveInMonth) || !_cursor.isNull(_cursorIndexOfMoveInDay)) {
              val _tmpMoveInYear: Int?
              if (_cursor.isNull(_cursorIndexOfMoveInYear)) {
                _tmpMoveInYear = null
              } else {
                _tmpMoveInYear = _cursor.getInt(_cursorIndexOfMoveInYear)
              }
              val _tmpMoveInMonth: Int?
              if (_cursor.isNull(_cursorIndexOfMoveInMonth)) {
                _tmpMoveInMonth = null
              } else {
                _tmpMoveInMonth = _cursor.getInt(_cursorIndexOfMoveInMonth)
              }
              val _tmpMoveInDay: Int?
              if (_cursor.isNull(_cursorIndexOfMoveInDay)) {
                _tmpMoveInDay = null
              } else {
                _tmpMoveInDay = _cursor.getInt(_cursorIndexOfMoveInDay)
              }
              _tmpMoveIn = MemberPartialDateImpl(_tmpMoveInYear,_tmpMoveInMonth,_tmpMoveInDay)
            } else {
              _tmpMoveIn = null
            }
            val _tmpPhotoPrivacy: PrivacyLevel
            val _tmp_15: String?
            if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
              _tmp_15 = null
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
            }
            val _tmp_16: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_15)
            // Photo privacy is required. A null or unconvertible value throws and fails the entire
            // list, not just this row.
            if (_tmp_16 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpPhotoPrivacy = _tmp_16
            }
            val _tmpBirthDayAndMonthPrivacy: PrivacyLevel
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfBirthDayAndMonthPrivacy)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfBirthDayAndMonthPrivacy)
            }
            val _tmp_18: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_17)
            // Birthday privacy is required as well. The same failure applies as for photo privacy,
            // so both columns must always hold a value the converter accepts.
            if (_tmp_18 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpBirthDayAndMonthPrivacy = _tmp_18
            }
            val _tmpPrivacy: IndividualPrivacyImpl
            // The two privacy columns are grouped into one privacy object, so the entity carries a
            // single privacy field rather than two flat ones.
            _tmpPrivacy = IndividualPrivacyImpl(_tmpPhotoPrivacy,_tmpBirthDayAndMonthPrivacy)
            // The constructor arguments are positional. Their order must track IndividualEntity's
            // parameter list exactly, or same-typed values such as the many Strings and Booleans
            // would be silently swapped.
            _item = IndividualEntity(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpIndividualId,_tmpMember,_tmpHouseholdOrder,_tmpHead,_tmpDisplayName,_tmpPreferredName,_tmpSortName,_tmpOfficialName,_tmpGivenName,_tmpFamilyName,_tmpBirth,_tmpAgeGroup,_tmpBirthLocation,_tmpBirthCountry,_tmpSex,_tmpMrn,_tmpMrnLookup,_tmpMaidenName,_tmpFatherUuid,_tmpFatherName,_tmpFatherBirth,_tmpMotherUuid,_tmpMotherName,_tmpMotherBirth,_tmpMissionLocation,_tmpMissionLanguage,_tmpPriorUnitNumber,_tmpPriorUnitName,_tmpPriorUnitLast,_tmpMoveIn,_tmpBic,_tmpPriesthoodOffice,_tmpOutOfUnit,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpViewMembershipInfo,_tmpRecordOrdinance,_tmpWorkerId,_tmpError,_tmpDirty)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed and the pooled statement is released even when a converter check
          // throws. This keeps both resources from leaking on a bad row.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns null both when no row has this uuid and when the matching row's individualId is NULL.
   * Callers cannot tell these two cases apart.
   */
  public override suspend fun findIndividualIdByUuid(uuid: String?): Long? {
    val _sql: String = "SELECT individualId FROM Individual WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null uuid binds SQL NULL. In SQLite "uuid = NULL" is never true, so a null argument always
    // produces a null result.
    if (uuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, uuid)
    }
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Long?> {
      public override fun call(): Long? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _result: Long?
          if (_cursor.moveToFirst()) {
            val _tmp: Long?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          // Cleanup happens here so the pooled statement is returned on every path, including when
          // no row is found.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * No type converters are reported to Room. Enum mapping goes through the static
     * MemberEnumConverters calls instead.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
