package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import kotlin.jvm.JvmStatic
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.household.HouseholdPrivacyImpl
import org.valnoria.ldstools.repo.member.individual.BirthdayIndividual
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl

@Suppress("CanBeParameter", "CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "USELESS_CAST")
class IndividualDao_Impl(
  private val __db: RoomDatabase
) : IndividualDao {

  override fun findAllDisplayForUnitOrderByAgeFlow(unitNumber: Long): Flow<List<BirthdayIndividual>> {
    // SQLite sorts NULL first in ascending order, so individuals with no birth year come before
    // everyone else. sortName breaks ties among people with the same date.
    val _sql: String = "\n            SELECT Household.unitNumber, u.name AS unitName, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, Household.address, Household.lat, Household.lng \n            FROM individual \n              JOIN Household ON Household.uuid = individual.householdUuid \n              JOIN unit u ON u.unitNumber = Household.unitNumber\n              LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber\n            WHERE u.unitNumber = ?\n            ORDER BY birthYear, birthMonth, birthDay, individual.sortName\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, unitNumber)
    // The flow re-runs the query whenever any of the listed tables changes. Adding a join without
    // adding its table here would leave results stale.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "unit", "thumbnail"),
        object : Callable<List<BirthdayIndividual>> {
      override fun call(): List<BirthdayIndividual> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // The list is presized to the row count, so it does not grow while rows are read.
          val _result: MutableList<BirthdayIndividual> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            _result.add(readBirthdayIndividual(_cursor))
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is released when the callable is collected, not after each call, because the
      // flow reuses it for every re-query.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  override fun findAllDisplayForParentUnitOrderByAgeFlow(unitNumber: Long): Flow<List<BirthdayIndividual>> {
    // This query differs from the unit query only in its filter. It matches individuals whose unit
    // has the given number as its parentUnitNumber, so it covers the child units rather than the
    // unit itself.
    val _sql: String = "\n            SELECT Household.unitNumber, u.name AS unitName, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, Household.address, Household.lat, Household.lng \n            FROM individual \n              JOIN Household ON Household.uuid = individual.householdUuid \n              JOIN unit u ON u.unitNumber = Household.unitNumber\n              LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber\n            WHERE u.parentUnitNumber = ?\n            ORDER BY birthYear, birthMonth, birthDay, individual.sortName\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "unit", "thumbnail"),
        object : Callable<List<BirthdayIndividual>> {
      override fun call(): List<BirthdayIndividual> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _result: MutableList<BirthdayIndividual> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            _result.add(readBirthdayIndividual(_cursor))
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  override fun findAllDisplayForUnitAndOrgOrderByAgeFlow(unitNumber: Long, orgUuid: String): Flow<List<BirthdayIndividual>> {
    // The recursive CTE starts from the bound (orgUuid, unitNumber) pair and adds child
    // organizations of the same unit. UNION rather than UNION ALL drops repeated pairs, so a cycle
    // in parentUuid links cannot recurse forever. DISTINCT in the outer select collapses an
    // individual who sits on the roll of several classes in the tree.
    val _sql: String = "\n            WITH RECURSIVE childOrgs(uuid, unitNumber) AS (\n                VALUES (?, ?)\n                UNION\n                SELECT organization.uuid, organization.unitNumber\n                FROM organization\n                         JOIN childOrgs\n                              ON organization.parentUuid = childOrgs.uuid AND organization.unitNumber = childOrgs.unitNumber\n            )\n            SELECT DISTINCT Household.unitNumber, u.name AS unitName, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, Household.address, Household.lat, Household.lng \n            FROM organization o\n                 JOIN childOrgs ON o.uuid = childOrgs.uuid\n                 JOIN classRoll cR ON cR.classId = o.uuid\n                 JOIN individual ON cR.individualUuid = individual.uuid\n                 JOIN Household on individual.householdUuid = Household.uuid\n                 JOIN unit u on cR.unitNumber = u.unitNumber\n                 LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber\n            ORDER BY birthYear, birthMonth, birthDay, individual.sortName\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    // The bind order must follow VALUES (?, ?): the first placeholder is the uuid and the second
    // is the unit number.
    _statement.bindString(1, orgUuid)
    _statement.bindLong(2, unitNumber)
    // Every table read by the query is listed here, including the recursive organization join, so
    // a change to any of them re-emits the list.
    return CoroutinesRoom.createFlow(__db, false,
        arrayOf("organization", "classRoll", "individual", "Household", "unit", "thumbnail"),
        object : Callable<List<BirthdayIndividual>> {
      override fun call(): List<BirthdayIndividual> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _result: MutableList<BirthdayIndividual> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            _result.add(readBirthdayIndividual(_cursor))
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  // Column order: unitNumber, unitName, uuid, householdUuid, individualId, preferredName, displayName,
  // head, birthYear, birthMonth, birthDay, address, lat, lng
  private fun readBirthdayIndividual(_cursor: Cursor): BirthdayIndividual {
    val _tmpUnitNumber: Long = _cursor.getLong(0)
    val _tmpUnitName: String = _cursor.getString(1)
    val _tmpUuid: String = _cursor.getString(2)
    val _tmpHouseholdUuid: String = _cursor.getString(3)
    val _tmpIndividualId: Long = _cursor.getLong(4)
    val _tmpPreferredName: String = _cursor.getString(5)
    val _tmpDisplayName: String = _cursor.getString(6)
    // SQLite stores the boolean as an integer, and any nonzero value reads as true.
    val _tmpHead: Boolean = _cursor.getInt(7) != 0
    val _tmpAddress: String? = if (_cursor.isNull(11)) null else _cursor.getString(11)
    val _tmpLat: Double? = if (_cursor.isNull(12)) null else _cursor.getDouble(12)
    val _tmpLng: Double? = if (_cursor.isNull(13)) null else _cursor.getDouble(13)
    val _tmpBirthDate: MemberPartialDateImpl?
    if (_cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10)) {
      _tmpBirthDate = null
    } else {
      val _tmpYear: Int? = if (_cursor.isNull(8)) null else _cursor.getInt(8)
      val _tmpMonth: Int? = if (_cursor.isNull(9)) null else _cursor.getInt(9)
      val _tmpDay: Int? = if (_cursor.isNull(10)) null else _cursor.getInt(10)
      _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
    }
    return BirthdayIndividual(_tmpUnitNumber, _tmpUnitName, _tmpUuid, _tmpHouseholdUuid, _tmpIndividualId,
        _tmpPreferredName, _tmpDisplayName, _tmpHead, _tmpBirthDate, _tmpAddress, _tmpLat, _tmpLng)
  }

  override suspend fun findAllUuidsForHousehold(householdUuid: String): List<String> {
    // householdOrder fixes the order of members within a household for both the one-shot and the
    // flow variant.
    val _sql: String = "SELECT uuid FROM individual WHERE householdUuid = ? ORDER BY householdOrder"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, householdUuid)
    // The signal lets SQLite abort the query when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      override fun call(): List<String> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: String = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // This one-shot query runs once, so the statement is released right after the cursor
          // closes. The flow variants release it in finalize instead.
          _statement.release()
        }
      }
    })
  }

  override fun findAllUuidsForHouseholdFlow(householdUuid: String): Flow<List<String>> {
    val _sql: String = "SELECT uuid FROM individual WHERE householdUuid = ? ORDER BY householdOrder"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, householdUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual"), object : Callable<List<String>> {
      override fun call(): List<String> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: String = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  override fun findContactInfoByIndividualUuidAndUnitNumberFlow(individualUuid: String, unitNumber: Long): Flow<ContactInfo?> {
    // Because the comparison yields 0 for a household in the given unit and 1 otherwise, a row
    // from that unit sorts first; rows from other units are returned only when none matches. LIMIT
    // 1 keeps a single row when the individual appears under several households.
    val _sql: String = "\n            SELECT individual.uuid AS individualUuid,\n                   householdUuid,\n                   individual.individualId,\n                   individual.unitNumber,\n                   individual.displayName,\n                   individual.officialName,\n                   individual.preferredName,\n                   individual.birthYear,\n                   individual.birthMonth,\n                   individual.birthDay,\n                   lat,\n                   lng,\n                   address,\n                   Household.addressPrivacy AS household_addressPrivacy,\n                   Household.coordinatesPrivacy AS household_coordinatesPrivacy,\n                   Household.photoPrivacy AS household_photoPrivacy,\n                   individual.photoPrivacy AS individual_photoPrivacy,\n                   individual.birthDayAndMonthPrivacy AS individual_birthDayAndMonthPrivacy,\n                   individual.workerId AS individualWorkerId\n            FROM individual\n                     JOIN Household ON individual.householdUuid = Household.uuid\n            WHERE individual.uuid = ? ORDER BY Household.unitNumber != ? LIMIT 1\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    _statement.bindString(1, individualUuid)
    _statement.bindLong(2, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household"), object : Callable<ContactInfo?> {
      override fun call(): ContactInfo? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _result: ContactInfo?
          if (_cursor.moveToFirst()) {
            // The uuid is read as nullable even though the WHERE clause matches it against a bound
            // value.
            val _tmpIndividualUuid: String? = if (_cursor.isNull(0)) null else _cursor.getString(0)
            val _tmpHouseholdUuid: String = _cursor.getString(1)
            val _tmpIndividualId: Long? = if (_cursor.isNull(2)) null else _cursor.getLong(2)
            val _tmpUnitNumber: Long = _cursor.getLong(3)
            val _tmpDisplayName: String = _cursor.getString(4)
            val _tmpOfficialName: String = _cursor.getString(5)
            val _tmpPreferredName: String = _cursor.getString(6)
            val _tmpLat: Double? = if (_cursor.isNull(10)) null else _cursor.getDouble(10)
            val _tmpLng: Double? = if (_cursor.isNull(11)) null else _cursor.getDouble(11)
            val _tmpAddress: String? = if (_cursor.isNull(12)) null else _cursor.getString(12)
            // workerId is index 18, the last column, and it may be NULL.
            val _tmpIndividualWorkerId: String? = if (_cursor.isNull(18)) null else _cursor.getString(18)
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int? = if (_cursor.isNull(7)) null else _cursor.getInt(7)
              val _tmpMonth: Int? = if (_cursor.isNull(8)) null else _cursor.getInt(8)
              val _tmpDay: Int? = if (_cursor.isNull(9)) null else _cursor.getInt(9)
              _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            // A NULL privacy column, or a string the converter maps to null, throws here. This
            // fails the whole emission instead of producing a ContactInfo without a privacy level.
            val _tmpAddressPrivacy: PrivacyLevel = MemberEnumConverters.fromStringToPrivacyLevel(
                if (_cursor.isNull(13)) null else _cursor.getString(13))
                ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            val _tmpCoordinatesPrivacy: PrivacyLevel = MemberEnumConverters.fromStringToPrivacyLevel(
                if (_cursor.isNull(14)) null else _cursor.getString(14))
                ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            val _tmpHouseholdPhotoPrivacy: PrivacyLevel = MemberEnumConverters.fromStringToPrivacyLevel(
                if (_cursor.isNull(15)) null else _cursor.getString(15))
                ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            // The three household-level privacy values are grouped apart from the two
            // individual-level ones, because photo privacy exists at both levels.
            val _tmpHouseholdPrivacy = HouseholdPrivacyImpl(_tmpAddressPrivacy, _tmpCoordinatesPrivacy, _tmpHouseholdPhotoPrivacy)
            val _tmpIndividualPhotoPrivacy: PrivacyLevel = MemberEnumConverters.fromStringToPrivacyLevel(
                if (_cursor.isNull(16)) null else _cursor.getString(16))
                ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            val _tmpBirthDayAndMonthPrivacy: PrivacyLevel = MemberEnumConverters.fromStringToPrivacyLevel(
                if (_cursor.isNull(17)) null else _cursor.getString(17))
                ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
            val _tmpIndividualPrivacy = IndividualPrivacyImpl(_tmpIndividualPhotoPrivacy, _tmpBirthDayAndMonthPrivacy)
            _result = ContactInfo(_tmpIndividualUuid, _tmpHouseholdUuid, _tmpIndividualId, _tmpUnitNumber,
                _tmpDisplayName, _tmpPreferredName, _tmpOfficialName, _tmpBirthDate, _tmpAddress, _tmpLat, _tmpLng,
                _tmpHouseholdPrivacy, _tmpIndividualPrivacy, _tmpIndividualWorkerId)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * No type converters are needed from outside. The enum conversion is called directly through
   * MemberEnumConverters.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
