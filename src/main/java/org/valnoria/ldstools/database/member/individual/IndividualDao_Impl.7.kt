package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToPrivacyLevel
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.household.HouseholdPrivacyImpl
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl

/**
 * Room implementation of [IndividualDao].
 */
@Suppress("ClassName", "LocalVariableName")
public class IndividualDao_Impl(
  __db: RoomDatabase,
) : IndividualDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override fun findContactInfoFlow(individualUuid: String, unitNumber: Long): Flow<ContactInfo?> {
    val _sql: String = """
            SELECT individual.uuid AS individualUuid,
                   householdUuid,
                   individual.individualId,
                   individual.unitNumber,
                   individual.displayName,
                   individual.preferredName,
                   individual.officialName,
                   individual.birthYear,
                   individual.birthMonth,
                   individual.birthDay,
                   address,
                   lat,
                   lng,
                   Household.addressPrivacy AS household_addressPrivacy,
                   Household.coordinatesPrivacy AS household_coordinatesPrivacy,
                   Household.photoPrivacy AS household_photoPrivacy,
                   individual.photoPrivacy AS individual_photoPrivacy,
                   individual.birthDayAndMonthPrivacy AS individual_birthDayAndMonthPrivacy,
                   individual.workerId AS individualWorkerId
            FROM individual
                     JOIN Household ON individual.householdUuid = Household.uuid AND Household.unitNumber = individual.unitNumber
            WHERE individual.uuid = ?
              AND individual.unitNumber = ?
        """.trimIndent()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // The flow re-runs the query whenever the individual or Household table changes; both tables
    // are listed because the result reads columns from each.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household"), object :
        Callable<ContactInfo?> {
      // The statement is shared by every re-run of the flow, so it is released only when this
      // callable is collected, not after each query.
      protected fun finalize() {
        _statement.release()
      }

      override fun call(): ContactInfo? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions follow the SELECT list order.
          val _cursorIndexOfIndividualUuid: Int = 0
          val _cursorIndexOfHouseholdUuid: Int = 1
          val _cursorIndexOfIndividualId: Int = 2
          val _cursorIndexOfUnitNumber: Int = 3
          val _cursorIndexOfDisplayName: Int = 4
          val _cursorIndexOfPreferredName: Int = 5
          val _cursorIndexOfOfficialName: Int = 6
          val _cursorIndexOfBirthYear: Int = 7
          val _cursorIndexOfBirthMonth: Int = 8
          val _cursorIndexOfBirthDay: Int = 9
          val _cursorIndexOfAddress: Int = 10
          val _cursorIndexOfLat: Int = 11
          val _cursorIndexOfLng: Int = 12
          val _cursorIndexOfAddressPrivacy: Int = 13
          val _cursorIndexOfCoordinatesPrivacy: Int = 14
          val _cursorIndexOfPhotoPrivacy: Int = 15
          // The two photo privacy columns are told apart only by position: 15 is the household's
          // and 16 the individual's, so reordering the SELECT list would swap them silently.
          val _cursorIndexOfPhotoPrivacy_1: Int = 16
          val _cursorIndexOfBirthDayAndMonthPrivacy: Int = 17
          val _cursorIndexOfIndividualWorkerId: Int = 18
          val _result: ContactInfo?
          if (_cursor.moveToFirst()) {
            val _tmpIndividualUuid: String?
            if (_cursor.isNull(_cursorIndexOfIndividualUuid)) {
              _tmpIndividualUuid = null
            } else {
              _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            }
            // householdUuid, unitNumber and the three name columns are read without null checks,
            // so a null in any of them would not become a Kotlin null here.
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long?
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null
            } else {
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpOfficialName: String
            _tmpOfficialName = _cursor.getString(_cursorIndexOfOfficialName)
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
            }
            val _tmpIndividualWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfIndividualWorkerId)) {
              _tmpIndividualWorkerId = null
            } else {
              _tmpIndividualWorkerId = _cursor.getString(_cursorIndexOfIndividualWorkerId)
            }
            // A birth date object is built when any one of year, month or day is present, so a row
            // with only month and day gives a partial date with a null year; only when all three
            // are null is the date itself null.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear).not() ||
                _cursor.isNull(_cursorIndexOfBirthMonth).not() ||
                _cursor.isNull(_cursorIndexOfBirthDay).not()) {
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
              _tmpBirthDate = MemberPartialDateImpl(_tmpYear,_tmpMonth,_tmpDay)
            } else {
              _tmpBirthDate = null
            }
            val _tmpAddressPrivacy: PrivacyLevel
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfAddressPrivacy)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAddressPrivacy)
            }
            // A missing or unrecognised privacy value is treated as corrupt data: the read throws
            // instead of returning a ContactInfo, and the flow fails with it.
            val _tmp_1: PrivacyLevel? = fromStringToPrivacyLevel(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpAddressPrivacy = _tmp_1
            }
            val _tmpCoordinatesPrivacy: PrivacyLevel
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfCoordinatesPrivacy)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCoordinatesPrivacy)
            }
            val _tmp_3: PrivacyLevel? = fromStringToPrivacyLevel(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpCoordinatesPrivacy = _tmp_3
            }
            val _tmpPhotoPrivacy: PrivacyLevel
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPhotoPrivacy)
            }
            val _tmp_5: PrivacyLevel? = fromStringToPrivacyLevel(_tmp_4)
            if (_tmp_5 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpPhotoPrivacy = _tmp_5
            }
            // Household privacy is built from address, coordinates and photo values in that order;
            // the constructor is positional, so swapping arguments would mix up the levels.
            val _tmpHouseholdPrivacy: HouseholdPrivacyImpl = HouseholdPrivacyImpl(_tmpAddressPrivacy,_tmpCoordinatesPrivacy,_tmpPhotoPrivacy)
            val _tmpPhotoPrivacy_1: PrivacyLevel
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfPhotoPrivacy_1)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPhotoPrivacy_1)
            }
            val _tmp_7: PrivacyLevel? = fromStringToPrivacyLevel(_tmp_6)
            if (_tmp_7 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpPhotoPrivacy_1 = _tmp_7
            }
            val _tmpBirthDayAndMonthPrivacy: PrivacyLevel
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfBirthDayAndMonthPrivacy)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfBirthDayAndMonthPrivacy)
            }
            val _tmp_9: PrivacyLevel? = fromStringToPrivacyLevel(_tmp_8)
            if (_tmp_9 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            } else {
              _tmpBirthDayAndMonthPrivacy = _tmp_9
            }
            val _tmpIndividualPrivacy: IndividualPrivacyImpl = IndividualPrivacyImpl(_tmpPhotoPrivacy_1,_tmpBirthDayAndMonthPrivacy)
            _result =
                ContactInfo(_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpDisplayName,_tmpPreferredName,_tmpOfficialName,_tmpBirthDate,_tmpAddress,_tmpLat,_tmpLng,_tmpHouseholdPrivacy,_tmpIndividualPrivacy,_tmpIndividualWorkerId)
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

  public override suspend fun findAllHouseholdUuidsByIndividualUuid(individualUuid: String,
      unitNumber: Long): List<String> {
    val _sql: String = """
            SELECT Household.uuid
            FROM Household
                     JOIN individual ON individual.householdUuid = Household.uuid
            WHERE individual.uuid = ?
            ORDER BY Household.unitNumber != ?
        """.trimIndent()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // The signal lets the query be stopped when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>>
        {
      override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // The list is sized to the row count up front; an individual with no matching household
          // yields an empty list.
          val _result: MutableList<String> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: String
            // Only one column is selected, so index 0 is the household uuid.
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          // This statement is used for a single query, so it is released right after the cursor
          // closes.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
