package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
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

@Suppress("UNCHECKED_CAST", "DEPRECATION", "ArrayInDataClass")
public class IndividualDao_Impl(
  private val __db: RoomDatabase,
) : IndividualDao {
  /**
   * Returns the rows of Individual whose uuid is in uuids and whose unitNumber equals unitNumber.
   * Rows with a uuid absent from the table are simply missing from the result, so the list can be
   * shorter than uuids; a uuid listed twice still matches its row once. Each row is mapped into an
   * IndividualEntity, and the whole call fails if any row breaks one of the non-null rules checked
   * below.
   */
  override suspend fun findAllForUuids(unitNumber: Long, uuids: List<String>): List<IndividualEntity> {
    val _stringBuilder = newStringBuilder()
    // The IN list is built at call time because its length depends on uuids. For three uuids the
    // final SQL reads "SELECT * FROM Individual WHERE uuid IN (?,?,?) AND unitNumber = ?".
    _stringBuilder.append("SELECT * FROM Individual WHERE uuid IN (")
    val _inputSize = uuids.size
    // One placeholder per uuid. With an empty list no placeholders are written, leaving "IN ()" in
    // the statement.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND unitNumber = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    // The uuid placeholders come first and the unit number last, so the count is the list size
    // plus one; with 3 uuids that is 4 arguments.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    // SQLite bind indexes start at 1, so the uuids occupy indexes 1 through the list size.
    var _argIndex: Int = 1
    for (_item: String in uuids) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // The unit number binds to the slot after the last uuid, index 4 when there are 3 uuids. This
    // must follow the order in which the SQL text was assembled.
    _argIndex = 1 + _inputSize
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The query runs off the calling coroutine's thread and can be cancelled through the signal.
    // The false flag means it is not wrapped in a transaction.
    return execute(__db, false, _cancellationSignal, Callable {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Columns are looked up by name instead of by position, so a change in column order in the
        // table does not break the mapping. A missing column throws before any row is read.
        val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
        val _cursorIndexOfHouseholdUuid: Int = getColumnIndexOrThrow(_cursor, "householdUuid")
        val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
        val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
        val _cursorIndexOfIsMember: Int = getColumnIndexOrThrow(_cursor, "member")
        val _cursorIndexOfHouseholdOrder: Int = getColumnIndexOrThrow(_cursor, "householdOrder")
        val _cursorIndexOfIsHead: Int = getColumnIndexOrThrow(_cursor, "head")
        val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
        val _cursorIndexOfPreferredName: Int = getColumnIndexOrThrow(_cursor, "preferredName")
        val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
        val _cursorIndexOfOfficialName: Int = getColumnIndexOrThrow(_cursor, "officialName")
        val _cursorIndexOfGivenName: Int = getColumnIndexOrThrow(_cursor, "givenName")
        val _cursorIndexOfFamilyName: Int = getColumnIndexOrThrow(_cursor, "familyName")
        val _cursorIndexOfAgeGroup: Int = getColumnIndexOrThrow(_cursor, "ageGroup")
        val _cursorIndexOfBirthLocation: Int = getColumnIndexOrThrow(_cursor, "birthLocation")
        val _cursorIndexOfBirthCountry: Int = getColumnIndexOrThrow(_cursor, "birthCountry")
        val _cursorIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
        val _cursorIndexOfMrn: Int = getColumnIndexOrThrow(_cursor, "mrn")
        val _cursorIndexOfMrnLookup: Int = getColumnIndexOrThrow(_cursor, "mrnLookup")
        val _cursorIndexOfMaidenName: Int = getColumnIndexOrThrow(_cursor, "maidenName")
        val _cursorIndexOfFatherUuid: Int = getColumnIndexOrThrow(_cursor, "fatherUuid")
        val _cursorIndexOfFatherName: Int = getColumnIndexOrThrow(_cursor, "fatherName")
        val _cursorIndexOfMotherUuid: Int = getColumnIndexOrThrow(_cursor, "motherUuid")
        val _cursorIndexOfMotherName: Int = getColumnIndexOrThrow(_cursor, "motherName")
        val _cursorIndexOfMissionLocation: Int = getColumnIndexOrThrow(_cursor, "missionLocation")
        val _cursorIndexOfMissionLanguage: Int = getColumnIndexOrThrow(_cursor, "missionLanguage")
        val _cursorIndexOfPriorUnitNumber: Int = getColumnIndexOrThrow(_cursor, "priorUnitNumber")
        val _cursorIndexOfPriorUnitName: Int = getColumnIndexOrThrow(_cursor, "priorUnitName")
        val _cursorIndexOfIsBic: Int = getColumnIndexOrThrow(_cursor, "bic")
        val _cursorIndexOfPriesthoodOffice: Int = getColumnIndexOrThrow(_cursor, "priesthoodOffice")
        val _cursorIndexOfOutOfUnit: Int = getColumnIndexOrThrow(_cursor, "outOfUnit")
        val _cursorIndexOfEditContact: Int = getColumnIndexOrThrow(_cursor, "editContact")
        val _cursorIndexOfEditCoordinates: Int = getColumnIndexOrThrow(_cursor, "editCoordinates")
        val _cursorIndexOfEditPhoto: Int = getColumnIndexOrThrow(_cursor, "editPhoto")
        val _cursorIndexOfViewPhoto: Int = getColumnIndexOrThrow(_cursor, "viewPhoto")
        val _cursorIndexOfViewMembershipInfo: Int = getColumnIndexOrThrow(_cursor, "viewMembershipInfo")
        val _cursorIndexOfRecordOrdinance: Int = getColumnIndexOrThrow(_cursor, "recordOrdinance")
        val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
        val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
        val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
        val _cursorIndexOfBirthYear: Int = getColumnIndexOrThrow(_cursor, "birthYear")
        val _cursorIndexOfBirthMonth: Int = getColumnIndexOrThrow(_cursor, "birthMonth")
        val _cursorIndexOfBirthDay: Int = getColumnIndexOrThrow(_cursor, "birthDay")
        val _cursorIndexOfFatherBirthYear: Int = getColumnIndexOrThrow(_cursor, "fatherBirthYear")
        val _cursorIndexOfFatherBirthMonth: Int = getColumnIndexOrThrow(_cursor, "fatherBirthMonth")
        val _cursorIndexOfFatherBirthDay: Int = getColumnIndexOrThrow(_cursor, "fatherBirthDay")
        val _cursorIndexOfMotherBirthYear: Int = getColumnIndexOrThrow(_cursor, "motherBirthYear")
        val _cursorIndexOfMotherBirthMonth: Int = getColumnIndexOrThrow(_cursor, "motherBirthMonth")
        val _cursorIndexOfMotherBirthDay: Int = getColumnIndexOrThrow(_cursor, "motherBirthDay")
        val _cursorIndexOfPriorUnitLastYear: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastYear")
        val _cursorIndexOfPriorUnitLastMonth: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastMonth")
        val _cursorIndexOfPriorUnitLastDay: Int = getColumnIndexOrThrow(_cursor, "priorUnitLastDay")
        val _cursorIndexOfMoveInYear: Int = getColumnIndexOrThrow(_cursor, "moveInYear")
        val _cursorIndexOfMoveInMonth: Int = getColumnIndexOrThrow(_cursor, "moveInMonth")
        val _cursorIndexOfMoveInDay: Int = getColumnIndexOrThrow(_cursor, "moveInDay")
        val _cursorIndexOfPhotoPrivacy: Int = getColumnIndexOrThrow(_cursor, "photoPrivacy")
        val _cursorIndexOfBirthDayAndMonthPrivacy: Int = getColumnIndexOrThrow(_cursor, "birthDayAndMonthPrivacy")
        // The list is sized from the cursor's row count so it never has to grow while rows are
        // added.
        val _result: MutableList<IndividualEntity> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item_1: IndividualEntity
          val _tmpUuid: String
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
          val _tmpHouseholdUuid: String
          _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
          val _tmpUnitNumber: Long
          _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
          val _tmpIndividualId: Long
          _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
          val _tmpIsMember: Boolean?
          val _tmp: Int?
          if (_cursor.isNull(_cursorIndexOfIsMember)) {
            _tmp = null
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsMember)
          }
          _tmpIsMember = _tmp?.let { it != 0 }
          val _tmpHouseholdOrder: Int
          _tmpHouseholdOrder = _cursor.getInt(_cursorIndexOfHouseholdOrder)
          val _tmpIsHead: Boolean
          val _tmp_1: Int
          // The other flags read NULL as 0 through getInt, which makes them false.
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsHead)
          _tmpIsHead = _tmp_1 != 0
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
          val _tmpAgeGroup_1: String?
          if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
            _tmpAgeGroup_1 = null
          } else {
            _tmpAgeGroup_1 = _cursor.getString(_cursorIndexOfAgeGroup)
          }
          val _tmp_2: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmpAgeGroup_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
          } else {
            _tmpAgeGroup = _tmp_2
          }
          val _tmpBirthLocation: String
          _tmpBirthLocation = _cursor.getString(_cursorIndexOfBirthLocation)
          val _tmpBirthCountry: String
          _tmpBirthCountry = _cursor.getString(_cursorIndexOfBirthCountry)
          val _tmpSex: Sex
          val _tmpSex_1: String?
          if (_cursor.isNull(_cursorIndexOfSex)) {
            _tmpSex_1 = null
          } else {
            _tmpSex_1 = _cursor.getString(_cursorIndexOfSex)
          }
          // Unlike ageGroup, the sex value is passed through with no null check, so what it holds
          // for a NULL column depends on the converter's return type.
          _tmpSex = MemberEnumConverters.fromStringToSex(_tmpSex_1)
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
          // priorUnitNumber is read with getLong, so a NULL comes back as 0.
          _tmpPriorUnitNumber = _cursor.getLong(_cursorIndexOfPriorUnitNumber)
          val _tmpPriorUnitName: String
          _tmpPriorUnitName = _cursor.getString(_cursorIndexOfPriorUnitName)
          val _tmpIsBic: Boolean
          val _tmp_3: Int
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsBic)
          _tmpIsBic = _tmp_3 != 0
          val _tmpPriesthoodOffice: PriesthoodOffice?
          val _tmpPriesthoodOffice_1: String?
          if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
            _tmpPriesthoodOffice_1 = null
          } else {
            _tmpPriesthoodOffice_1 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
          }
          // priesthoodOffice is nullable, so a NULL column or a converter result of null is kept
          // as null.
          _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmpPriesthoodOffice_1)
          val _tmpOutOfUnit: Boolean
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfOutOfUnit)
          _tmpOutOfUnit = _tmp_4 != 0
          val _tmpEditContact: Boolean
          val _tmp_5: Int
          _tmp_5 = _cursor.getInt(_cursorIndexOfEditContact)
          _tmpEditContact = _tmp_5 != 0
          val _tmpEditCoordinates: Boolean
          val _tmp_6: Int
          _tmp_6 = _cursor.getInt(_cursorIndexOfEditCoordinates)
          _tmpEditCoordinates = _tmp_6 != 0
          val _tmpEditPhoto: Boolean
          val _tmp_7: Int
          _tmp_7 = _cursor.getInt(_cursorIndexOfEditPhoto)
          _tmpEditPhoto = _tmp_7 != 0
          val _tmpViewPhoto: Boolean
          val _tmp_8: Int
          _tmp_8 = _cursor.getInt(_cursorIndexOfViewPhoto)
          _tmpViewPhoto = _tmp_8 != 0
          val _tmpViewMembershipInfo: Boolean
          val _tmp_9: Int
          _tmp_9 = _cursor.getInt(_cursorIndexOfViewMembershipInfo)
          _tmpViewMembershipInfo = _tmp_9 != 0
          val _tmpRecordOrdinance: Boolean
          val _tmp_10: Int
          _tmp_10 = _cursor.getInt(_cursorIndexOfRecordOrdinance)
          _tmpRecordOrdinance = _tmp_10 != 0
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
          val _tmp_11: Int
          _tmp_11 = _cursor.getInt(_cursorIndexOfDirty)
          _tmpDirty = _tmp_11 != 0
          val _tmpBirthDate: MemberPartialDateImpl?
          val _tmp_12: Int?
          if (_cursor.isNull(_cursorIndexOfBirthYear)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfBirthYear)
          }
          val _tmp_13: Int?
          if (_cursor.isNull(_cursorIndexOfBirthMonth)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _cursor.getInt(_cursorIndexOfBirthMonth)
          }
          val _tmp_14: Int?
          if (_cursor.isNull(_cursorIndexOfBirthDay)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfBirthDay)
          }
          // The date object is null only when all three parts are NULL. Any single part being
          // present yields a partial date, for example year 1980 with a null month and a null day.
          if (_tmp_12 == null && _tmp_13 == null && _tmp_14 == null) {
            _tmpBirthDate = null
          } else {
            _tmpBirthDate = MemberPartialDateImpl(
              year = _tmp_12,
              month = _tmp_13,
              day = _tmp_14,
            )
          }
          // Father, mother, prior-unit and move-in dates follow the same rule of treating all
          // three parts being NULL as no date at all.
          val _tmpFatherBirthDate: MemberPartialDateImpl?
          val _tmp_15: Int?
          if (_cursor.isNull(_cursorIndexOfFatherBirthYear)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _cursor.getInt(_cursorIndexOfFatherBirthYear)
          }
          val _tmp_16: Int?
          if (_cursor.isNull(_cursorIndexOfFatherBirthMonth)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _cursor.getInt(_cursorIndexOfFatherBirthMonth)
          }
          val _tmp_17: Int?
          if (_cursor.isNull(_cursorIndexOfFatherBirthDay)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _cursor.getInt(_cursorIndexOfFatherBirthDay)
          }
          if (_tmp_15 == null && _tmp_16 == null && _tmp_17 == null) {
            _tmpFatherBirthDate = null
          } else {
            _tmpFatherBirthDate = MemberPartialDateImpl(
              year = _tmp_15,
              month = _tmp_16,
              day = _tmp_17,
            )
          }
          val _tmpMotherBirthDate: MemberPartialDateImpl?
          val _tmp_18: Int?
          if (_cursor.isNull(_cursorIndexOfMotherBirthYear)) {
            _tmp_18 = null
          } else {
            _tmp_18 = _cursor.getInt(_cursorIndexOfMotherBirthYear)
          }
          val _tmp_19: Int?
          if (_cursor.isNull(_cursorIndexOfMotherBirthMonth)) {
            _tmp_19 = null
          } else {
            _tmp_19 = _cursor.getInt(_cursorIndexOfMotherBirthMonth)
          }
          val _tmp_20: Int?
          if (_cursor.isNull(_cursorIndexOfMotherBirthDay)) {
            _tmp_20 = null
          } else {
            _tmp_20 = _cursor.getInt(_cursorIndexOfMotherBirthDay)
          }
          if (_tmp_18 == null && _tmp_19 == null && _tmp_20 == null) {
            _tmpMotherBirthDate = null
          } else {
            _tmpMotherBirthDate = MemberPartialDateImpl(
              year = _tmp_18,
              month = _tmp_19,
              day = _tmp_20,
            )
          }
          val _tmpPriorUnitLastDate: MemberPartialDateImpl?
          val _tmp_21: Int?
          if (_cursor.isNull(_cursorIndexOfPriorUnitLastYear)) {
            _tmp_21 = null
          } else {
            _tmp_21 = _cursor.getInt(_cursorIndexOfPriorUnitLastYear)
          }
          val _tmp_22: Int?
          if (_cursor.isNull(_cursorIndexOfPriorUnitLastMonth)) {
            _tmp_22 = null
          } else {
            _tmp_22 = _cursor.getInt(_cursorIndexOfPriorUnitLastMonth)
          }
          val _tmp_23: Int?
          if (_cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
            _tmp_23 = null
          } else {
            _tmp_23 = _cursor.getInt(_cursorIndexOfPriorUnitLastDay)
          }
          if (_tmp_21 == null && _tmp_22 == null && _tmp_23 == null) {
            _tmpPriorUnitLastDate = null
          } else {
            _tmpPriorUnitLastDate = MemberPartialDateImpl(
              year = _tmp_21,
              month = _tmp_22,
              day = _tmp_23,
            )
          }
          val _tmpMoveInDate: MemberPartialDateImpl?
          val _tmp_24: Int?
          if (_cursor.isNull(_cursorIndexOfMoveInYear)) {
            _tmp_24 = null
          } else {
            _tmp_24 = _cursor.getInt(_cursorIndexOfMoveInYear)
          }
          val _tmp_25: Int?
          if (_cursor.isNull(_cursorIndexOfMoveInMonth)) {
            _tmp_25 = null
          } else {
            _tmp_25 = _cursor.getInt(_cursorIndexOfMoveInMonth)
          }
          val _tmp_26: Int?
          if (_cursor.isNull(_cursorIndexOfMoveInDay)) {
            _tmp_26 = null
          } else {
            _tmp_26 = _cursor.getInt(_cursorIndexOfMoveInDay)
          }
          if (_tmp_24 == null && _tmp_25 == null && _tmp_26 == null) {
            _tmpMoveInDate = null
          } else {
            _tmpMoveInDate = MemberPartialDateImpl(
              year = _tmp_24,
              month = _tmp_25,
              day = _tmp_26,
            )
          }
          // Both privacy levels are required. A NULL value, or one the converter rejects, throws
          // an error instead of falling back to a default.
          val _tmpIndividualPrivacyImpl: IndividualPrivacyImpl
          val _tmpPhotoPrivacy: PrivacyLevel
          val _tmpPhotoPrivacy_1: String?
          if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
            _tmpPhotoPrivacy_1 = null
          } else {
            _tmpPhotoPrivacy_1 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
          }
          val _tmp_27: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmpPhotoPrivacy_1)
          if (_tmp_27 == null) {
            error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
          } else {
            _tmpPhotoPrivacy = _tmp_27
          }
          val _tmpBirthDayAndMonthPrivacy: PrivacyLevel
          val _tmpBirthDayAndMonthPrivacy_1: String?
          if (_cursor.isNull(_cursorIndexOfBirthDayAndMonthPrivacy)) {
            _tmpBirthDayAndMonthPrivacy_1 = null
          } else {
            _tmpBirthDayAndMonthPrivacy_1 = _cursor.getString(_cursorIndexOfBirthDayAndMonthPrivacy)
          }
          val _tmp_28: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmpBirthDayAndMonthPrivacy_1)
          if (_tmp_28 == null) {
            error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
          } else {
            _tmpBirthDayAndMonthPrivacy = _tmp_28
          }
          // The two privacy levels are gathered into one embedded value before the entity is
          // built.
          _tmpIndividualPrivacyImpl = IndividualPrivacyImpl(
            photoPrivacy = _tmpPhotoPrivacy,
            birthDayAndMonthPrivacy = _tmpBirthDayAndMonthPrivacy,
          )
          // All named arguments are matched to the entity by name, so their order here does not
          // matter.
          _item_1 = IndividualEntity(
            uuid = _tmpUuid,
            householdUuid = _tmpHouseholdUuid,
            unitNumber = _tmpUnitNumber,
            individualId = _tmpIndividualId,
            isMember = _tmpIsMember,
            householdOrder = _tmpHouseholdOrder,
            isHead = _tmpIsHead,
            displayName = _tmpDisplayName,
            preferredName = _tmpPreferredName,
            sortName = _tmpSortName,
            officialName = _tmpOfficialName,
            givenName = _tmpGivenName,
            familyName = _tmpFamilyName,
            ageGroup = _tmpAgeGroup,
            birthLocation = _tmpBirthLocation,
            birthCountry = _tmpBirthCountry,
            sex = _tmpSex,
            mrn = _tmpMrn,
            mrnLookup = _tmpMrnLookup,
            maidenName = _tmpMaidenName,
            fatherUuid = _tmpFatherUuid,
            fatherName = _tmpFatherName,
            motherUuid = _tmpMotherUuid,
            motherName = _tmpMotherName,
            missionLocation = _tmpMissionLocation,
            missionLanguage = _tmpMissionLanguage,
            priorUnitNumber = _tmpPriorUnitNumber,
            priorUnitName = _tmpPriorUnitName,
            isBic = _tmpIsBic,
            priesthoodOffice = _tmpPriesthoodOffice,
            outOfUnit = _tmpOutOfUnit,
            editContact = _tmpEditContact,
            editCoordinates = _tmpEditCoordinates,
            editPhoto = _tmpEditPhoto,
            viewPhoto = _tmpViewPhoto,
            viewMembershipInfo = _tmpViewMembershipInfo,
            recordOrdinance = _tmpRecordOrdinance,
            workerId = _tmpWorkerId,
            error = _tmpError,
            dirty = _tmpDirty,
            birthDate = _tmpBirthDate,
            fatherBirthDate = _tmpFatherBirthDate,
            motherBirthDate = _tmpMotherBirthDate,
            priorUnitLastDate = _tmpPriorUnitLastDate,
            moveInDate = _tmpMoveInDate,
            privacy = _tmpIndividualPrivacyImpl,
          )
          _result.add(_item_1)
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * An empty list means this DAO uses no type converters supplied by the database; the enum
   * converters it needs are called directly.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
