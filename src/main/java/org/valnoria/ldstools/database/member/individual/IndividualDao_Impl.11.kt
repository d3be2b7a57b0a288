package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic

import kotlinx.coroutines.flow.Flow

import org.valroro.membertools.shared.sync.`data`.Sex
import org.valnoria.ldstools.core.`data`.AgeGroup
import org.valnoria.ldstools.core.`data`.PriesthoodOffice
import org.valnoria.ldstools.core.`data`.PrivacyLevel
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class IndividualDao_Impl(
  __db: RoomDatabase,
) : IndividualDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override fun findByIndividualUuidSortUnitNumberFlow(individualUuid: String,
      unitNumber: Long): Flow<IndividualEntity?> {
    // Rows from the requested unit sort first, so that unit's record is preferred
    val _sql: String = """
            SELECT Individual.*
            FROM Individual
                     JOIN Household ON Individual.householdUuid = Household.uuid
                     LEFT JOIN IndividualPhoto ON Individual.uuid = IndividualPhoto.uuid
            WHERE Individual.uuid = ?
            ORDER BY Household.unitNumber != ? LIMIT 1
        """
    // The two placeholders are bound once here and reused on every re-run of the flow, so binding
    // order must match the "?" order in the SQL: uuid first, unit number second.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // The flow re-runs the query whenever Individual, Household or IndividualPhoto change;
    // IndividualPhoto is listed because it is joined, even though none of its columns are
    // selected.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Household",
        "IndividualPhoto"), object : Callable<IndividualEntity?> {
      // The statement is shared by every emission of the flow, so it is released only when this
      // callable is garbage collected rather than after each query.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): IndividualEntity? {
        // The query runs again on each table invalidation, and the cursor is closed in the finally
        // block even when mapping throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column lookups throw if a name is missing from the result set, so a renamed or dropped
          // column fails here rather than reading the wrong index.
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _columnIndexOfHouseholdUuid: Int = getColumnIndexOrThrow(_cursor, "householdUuid")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _columnIndexOfMember: Int = getColumnIndexOrThrow(_cursor, "member")
          val _columnIndexOfHouseholdOrder: Int = getColumnIndexOrThrow(_cursor,
              "householdOrder")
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
          val _columnIndexOfMissionLocation: Int = getColumnIndexOrThrow(_cursor,
              "missionLocation")
          val _columnIndexOfMissionLanguage: Int = getColumnIndexOrThrow(_cursor,
              "missionLanguage")
          val _columnIndexOfPriorUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "priorUnitNumber")
          val _columnIndexOfPriorUnitName: Int = getColumnIndexOrThrow(_cursor, "priorUnitName")
          val _columnIndexOfBic: Int = getColumnIndexOrThrow(_cursor, "bic")
          val _columnIndexOfPriesthoodOffice: Int = getColumnIndexOrThrow(_cursor,
              "priesthoodOffice")
          val _columnIndexOfOutOfUnit: Int = getColumnIndexOrThrow(_cursor, "outOfUnit")
          val _columnIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
          val _columnIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor,
              "editCoordinates")
          val _columnIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
          val _columnIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
          val _columnIndexOfViewMembershipInfo: Int = getColumnIndexOrThrow(_cursor,
              "viewMembershipInfo")
          val _columnIndexOfRecordOrdinance: Int = getColumnIndexOrThrow(_cursor,
              "recordOrdinance")
          val _columnIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _columnIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          // Each partial date is stored as three separate nullable columns; the entity field name
          // and column name differ here, e.g. birthDate year reads "birthYear".
          val _columnIndexOfBirthDateYear: Int = getColumnIndexOrThrow(_cursor, "birthYear")
          val _columnIndexOfBirthDateMonth: Int = getColumnIndexOrThrow(_cursor, "birthMonth")
          val _columnIndexOfBirthDateDay: Int = getColumnIndexOrThrow(_cursor, "birthDay")
          val _columnIndexOfFatherBirthDateYear: Int = getColumnIndexOrThrow(_cursor,
              "fatherBirthYear")
          val _columnIndexOfFatherBirthDateMonth: Int = getColumnIndexOrThrow(_cursor,
              "fatherBirthMonth")
          val _columnIndexOfFatherBirthDateDay: Int = getColumnIndexOrThrow(_cursor,
              "fatherBirthDay")
          val _columnIndexOfMotherBirthDateYear: Int = getColumnIndexOrThrow(_cursor,
              "motherBirthYear")
          val _columnIndexOfMotherBirthDateMonth: Int = getColumnIndexOrThrow(_cursor,
              "motherBirthMonth")
          val _columnIndexOfMotherBirthDateDay: Int = getColumnIndexOrThrow(_cursor,
              "motherBirthDay")
          val _columnIndexOfPriorUnitLastDateYear: Int = getColumnIndexOrThrow(_cursor,
              "priorUnitLastYear")
          val _columnIndexOfPriorUnitLastDateMonth: Int = getColumnIndexOrThrow(_cursor,
              "priorUnitLastMonth")
          val _columnIndexOfPriorUnitLastDateDay: Int = getColumnIndexOrThrow(_cursor,
              "priorUnitLastDay")
          val _columnIndexOfMoveInDateYear: Int = getColumnIndexOrThrow(_cursor, "moveInYear")
          val _columnIndexOfMoveInDateMonth: Int = getColumnIndexOrThrow(_cursor, "moveInMonth")
          val _columnIndexOfMoveInDateDay: Int = getColumnIndexOrThrow(_cursor, "moveInDay")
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
            val _tmpMember: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_columnIndexOfMember)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_columnIndexOfMember)
            }
            // A NULL member column stays null instead of becoming false, keeping "unknown"
            // distinct from "not a member"; any non-zero value, such as 1 or 2, maps to true.
            _tmpMember = _tmp?.let { it != 0 }
            val _tmpHouseholdOrder: Int
            _tmpHouseholdOrder = _cursor.getInt(_columnIndexOfHouseholdOrder)
            val _tmpHead: Boolean
            _tmpHead = _cursor.getInt(_columnIndexOfHead) != 0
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
            val _tmpAgeGroup: AgeGroup
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfAgeGroup)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfAgeGroup)
            }
            // A NULL ageGroup, or a value the converter maps to null, makes the whole read throw
            // an IllegalStateException rather than emit a partial entity.
            _tmpAgeGroup = MemberEnumConverters.fromStringToAgeGroup(_tmp_1) ?:
                error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            val _tmpBirthLocation: String
            _tmpBirthLocation = _cursor.getString(_columnIndexOfBirthLocation)
            val _tmpBirthCountry: String
            _tmpBirthCountry = _cursor.getString(_columnIndexOfBirthCountry)
            val _tmpSex: Sex?
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfSex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfSex)
            }
            // Sex is nullable in the entity, so a NULL or unmapped value passes through as null
            // without an error.
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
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
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_columnIndexOfBic)
            _tmpBic = _tmp_3 != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_4: String?
            if (_cursor.isNull(_columnIndexOfPriesthoodOffice)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_columnIndexOfPriesthoodOffice)
            }
            // The priesthood office is allowed to be null, unlike age group and the privacy
            // levels.
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_4)
            val _tmpOutOfUnit: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_columnIndexOfOutOfUnit)
            _tmpOutOfUnit = _tmp_5 != 0
            val _tmpEditContact: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_columnIndexOfEditContact)
            _tmpEditContact = _tmp_6 != 0
            val _tmpEditCoordinates: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_columnIndexOfEditCoordinates)
            _tmpEditCoordinates = _tmp_7 != 0
            val _tmpEditPhoto: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_columnIndexOfEditPhoto)
            _tmpEditPhoto = _tmp_8 != 0
            val _tmpViewPhoto: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_columnIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_9 != 0
            val _tmpViewMembershipInfo: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_columnIndexOfViewMembershipInfo)
            _tmpViewMembershipInfo = _tmp_10 != 0
            val _tmpRecordOrdinance: Boolean
            val _tmp_11: Int
            _tmp_11 = _cursor.getInt(_columnIndexOfRecordOrdinance)
            _tmpRecordOrdinance = _tmp_11 != 0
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
            val _tmp_12: Int
            _tmp_12 = _cursor.getInt(_columnIndexOfDirty)
            _tmpDirty = _tmp_12 != 0
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfBirthDateYear) &&
                _cursor.isNull(_columnIndexOfBirthDateMonth) &&
                _cursor.isNull(_columnIndexOfBirthDateDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfBirthDateYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfBirthDateYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfBirthDateMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfBirthDateMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfBirthDateDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfBirthDateDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            val _tmpFatherBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfFatherBirthDateYear) &&
                _cursor.isNull(_columnIndexOfFatherBirthDateMonth) &&
                _cursor.isNull(_columnIndexOfFatherBirthDateDay)) {
              _tmpFatherBirthDate = null
            } else {
              val _tmpYear_1: Int?
              if (_cursor.isNull(_columnIndexOfFatherBirthDateYear)) {
                _tmpYear_1 = null
              } else {
                _tmpYear_1 = _cursor.getInt(_columnIndexOfFatherBirthDateYear)
              }
              val _tmpMonth_1: Int?
              if (_cursor.isNull(_columnIndexOfFatherBirthDateMonth)) {
                _tmpMonth_1 = null
              } else {
                _tmpMonth_1 = _cursor.getInt(_columnIndexOfFatherBirthDateMonth)
              }
              val _tmpDay_1: Int?
              if (_cursor.isNull(_columnIndexOfFatherBirthDateDay)) {
                _tmpDay_1 = null
              } else {
                _tmpDay_1 = _cursor.getInt(_columnIndexOfFatherBirthDateDay)
              }
              _tmpFatherBirthDate = MemberPartialDateImpl(_tmpYear_1, _tmpMonth_1, _tmpDay_1)
            }
            val _tmpMotherBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfMotherBirthDateYear) &&
                _cursor.isNull(_columnIndexOfMotherBirthDateMonth) &&
                _cursor.isNull(_columnIndexOfMotherBirthDateDay)) {
              _tmpMotherBirthDate = null
            } else {
              val _tmpYear_2: Int?
              if (_cursor.isNull(_columnIndexOfMotherBirthDateYear)) {
                _tmpYear_2 = null
              } else {
                _tmpYear_2 = _cursor.getInt(_columnIndexOfMotherBirthDateYear)
              }
              val _tmpMonth_2: Int?
              if (_cursor.isNull(_columnIndexOfMotherBirthDateMonth)) {
                _tmpMonth_2 = null
              } else {
                _tmpMonth_2 = _cursor.getInt(_columnIndexOfMotherBirthDateMonth)
              }
              val _tmpDay_2: Int?
              if (_cursor.isNull(_columnIndexOfMotherBirthDateDay)) {
                _tmpDay_2 = null
              } else {
                _tmpDay_2 = _cursor.getInt(_columnIndexOfMotherBirthDateDay)
              }
              _tmpMotherBirthDate = MemberPartialDateImpl(_tmpYear_2, _tmpMonth_2, _tmpDay_2)
            }
            val _tmpPriorUnitLastDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfPriorUnitLastDateYear) &&
                _cursor.isNull(_columnIndexOfPriorUnitLastDateMonth) &&
                _cursor.isNull(_columnIndexOfPriorUnitLastDateDay)) {
              _tmpPriorUnitLastDate = null
            } else {
              val _tmpYear_3: Int?
              if (_cursor.isNull(_columnIndexOfPriorUnitLastDateYear)) {
                _tmpYear_3 = null
              } else {
                _tmpYear_3 = _cursor.getInt(_columnIndexOfPriorUnitLastDateYear)
              }
              val _tmpMonth_3: Int?
              if (_cursor.isNull(_columnIndexOfPriorUnitLastDateMonth)) {
                _tmpMonth_3 = null
              } else {
                _tmpMonth_3 = _cursor.getInt(_columnIndexOfPriorUnitLastDateMonth)
              }
              val _tmpDay_3: Int?
              if (_cursor.isNull(_columnIndexOfPriorUnitLastDateDay)) {
                _tmpDay_3 = null
              } else {
                _tmpDay_3 = _cursor.getInt(_columnIndexOfPriorUnitLastDateDay)
              }
              _tmpPriorUnitLastDate = MemberPartialDateImpl(_tmpYear_3, _tmpMonth_3, _tmpDay_3)
            }
            val _tmpMoveInDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfMoveInDateYear) &&
                _cursor.isNull(_columnIndexOfMoveInDateMonth) &&
                _cursor.isNull(_columnIndexOfMoveInDateDay)) {
              _tmpMoveInDate = null
            } else {
              val _tmpYear_4: Int?
              if (_cursor.isNull(_columnIndexOfMoveInDateYear)) {
                _tmpYear_4 = null
              } else {
                _tmpYear_4 = _cursor.getInt(_columnIndexOfMoveInDateYear)
              }
              val _tmpMonth_4: Int?
              if (_cursor.isNull(_columnIndexOfMoveInDateMonth)) {
                _tmpMonth_4 = null
              } else {
                _tmpMonth_4 = _cursor.getInt(_columnIndexOfMoveInDateMonth)
              }
              val _tmpDay_4: Int?
              if (_cursor.isNull(_columnIndexOfMoveInDateDay)) {
                _tmpDay_4 = null
              } else {
                _tmpDay_4 = _cursor.getInt(_columnIndexOfMoveInDateDay)
              }
              _tmpMoveInDate = MemberPartialDateImpl(_tmpYear_4, _tmpMonth_4, _tmpDay_4)
            }
            val _tmpPhotoPrivacy: PrivacyLevel
            val _tmp_13: String?
            if (_cursor.isNull(_columnIndexOfPhotoPrivacy)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_columnIndexOfPhotoPrivacy)
            }
            // Both privacy levels must convert to non-null values; either one being NULL or
            // unrecognized throws and ends the flow with an error.
            _tmpPhotoPrivacy = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_13) ?:
                error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            val _tmpBirthDayAndMonthPrivacy: PrivacyLevel
            val _tmp_14: String?
            if (_cursor.isNull(_columnIndexOfBirthDayAndMonthPrivacy)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_columnIndexOfBirthDayAndMonthPrivacy)
            }
            _tmpBirthDayAndMonthPrivacy = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_14) ?:
                error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            // The two privacy columns are grouped into one object that is passed to the entity as
            // a single argument.
            val _tmpPrivacy: IndividualPrivacyImpl = IndividualPrivacyImpl(_tmpPhotoPrivacy, _tmpBirthDayAndMonthPrivacy)
            // Arguments are positional, so their order must match the IndividualEntity
            // constructor; each partial date sits between the fields it belongs with, not at the
            // end where it was read.
            _result = IndividualEntity(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpIndividualId,_tmpMember,_tmpHouseholdOrder,_tmpHead,_tmpDisplayName,_tmpPreferredName,_tmpSortName,_tmpOfficialName,_tmpGivenName,_tmpFamilyName,_tmpBirthDate,_tmpAgeGroup,_tmpBirthLocation,_tmpBirthCountry,_tmpSex,_tmpMrn,_tmpMrnLookup,_tmpMaidenName,_tmpFatherUuid,_tmpFatherName,_tmpFatherBirthDate,_tmpMotherUuid,_tmpMotherName,_tmpMotherBirthDate,_tmpMissionLocation,_tmpMissionLanguage,_tmpPriorUnitNumber,_tmpPriorUnitName,_tmpPriorUnitLastDate,_tmpMoveInDate,_tmpBic,_tmpPriesthoodOffice,_tmpOutOfUnit,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpViewMembershipInfo,_tmpRecordOrdinance,_tmpWorkerId,_tmpError,_tmpDirty)
          } else {
            // No row for this uuid, or no row with a matching household, emits null rather than
            // throwing.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  public override fun canEditPhotoFlow(unitNumber: Long, individualUuid: String): Flow<Boolean?> {
    // Unlike the lookup above, this query filters on the individual's own unitNumber column and
    // does not join Household, so a record from another unit yields null.
    val _sql: String = "SELECT editPhoto FROM individual WHERE individual.uuid = ? AND individual.unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    // Arguments are bound in SQL placeholder order, uuid then unit number, which is the reverse of
    // the method's parameter order.
    _statement.bindLong(_argIndex, unitNumber)
    // Only the individual table is observed, so changes to other tables do not re-emit this value.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual"), object : Callable<Boolean?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): Boolean? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp?.let { it != 0 }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
