package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.household.ContactInfoEditPermission
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividual
import org.valnoria.ldstools.repo.member.individual.DisplayCallingSearchIndividual
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

/**
 * Room DAO over the member tables. Every query returns a Flow that re-runs its query whenever one
 * of the tables passed to createFlow changes, and maps each row by column position rather than by
 * column name.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class IndividualDao_Impl(
  private val db: RoomDatabase,
) : IndividualDao {
  /**
   * Looks up the proxy and editContact flags of the unit the individual belongs to. The individual
   * must also belong to the given household, so a mismatched household yields null rather than
   * another household's permission.
   */
  public override fun canEditContactInfoFlow(
    individualUuid: String,
    householdUuid: String,
  ): Flow<ContactInfoEditPermission?> {
    val _sql: String =
        "SELECT proxy, editContact FROM Individual i JOIN Unit u ON u.unitNumber = i.unitNumber WHERE i.uuid = ? AND i.householdUuid = ?"
    // The number of bind arguments passed to acquire must equal the number of ? placeholders in
    // the SQL, here two.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _stmt.bindString(_argIndex, householdUuid)
    // The Flow re-queries when Individual or Unit changes. Both tables appear in the join, so both
    // must be listed or edits to one would not refresh the result. The false flag means the query
    // runs outside a transaction.
    return CoroutinesRoom.createFlow(db, false, arrayOf("Individual", "Unit"), object :
        Callable<ContactInfoEditPermission?> {
      public override fun call(): ContactInfoEditPermission? {
        // The statement is reused on every re-emission of the Flow, so only the cursor is closed
        // per run.
        val _cursor: Cursor = DBUtil.query(db, _stmt, false, null)
        try {
          // Column indexes are fixed by the order of the SELECT list. Reordering or adding a
          // column in the SQL requires shifting these constants to match.
          val _cursorIndexOfProxy: Int = 0
          val _cursorIndexOfEditContact: Int = 1
          val _result: ContactInfoEditPermission?
          if (_cursor.moveToFirst()) {
            val _tmpProxy: Boolean
            // Any non-zero integer is read as true.
            _tmpProxy = _cursor.getInt(_cursorIndexOfProxy) != 0
            val _tmpEditContact: Boolean
            _tmpEditContact = _cursor.getInt(_cursorIndexOfEditContact) != 0
            _result = ContactInfoEditPermission(_tmpProxy, _tmpEditContact)
          } else {
            // No matching row, such as an unknown individual, a wrong household or a unit not yet
            // synced, emits null instead of a default permission.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement cannot be released at the end of call() because each table change runs
      // call() again with the same bound statement. It is returned to Room's pool only once this
      // Callable is collected.
      protected fun finalize() {
        _stmt.release()
      }
    })
  }

  /**
   * Lists the people holding positions in one organization, in the organization's configured
   * position order. One person with several positions in the organization yields one row per
   * position.
   */
  public override fun findDisplayCallingByOrgFlow(orgUuid: String):
      Flow<List<DisplayCallingIndividual>> {
    val _sql: String =
        "\n            SELECT Household.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, Position.name AS calling, Household.address, Household.lat, Household.lng, Position.uuid AS positionUuid, individual.outOfUnit, Unit.proxy AS proxy\n            FROM individual\n                     JOIN Household ON Household.uuid = individual.householdUuid\n                     JOIN Unit ON individual.unitNumber = Unit.unitNumber\n                     JOIN Position\n                          ON Position.individualUuid = individual.uuid\n                     JOIN organizationPosition oP ON oP.positionUuid = Position.uuid\n            WHERE oP.organizationUuid = ?\n            ORDER BY oP.positionOrder\n        "
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, orgUuid)
    // All five joined tables are observed. A change to a household address or to position ordering
    // therefore re-emits the list.
    return CoroutinesRoom.createFlow(db, false, arrayOf("individual", "Household", "Unit",
        "Position", "organizationPosition"), object : Callable<List<DisplayCallingIndividual>> {
      public override fun call(): List<DisplayCallingIndividual> {
        val _cursor: Cursor = DBUtil.query(db, _stmt, false, null)
        try {
          // These indexes follow the SELECT list order, unitNumber first and proxy last at 12.
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUuid: Int = 1
          val _cursorIndexOfHouseholdUuid: Int = 2
          val _cursorIndexOfIndividualId: Int = 3
          val _cursorIndexOfPreferredName: Int = 4
          val _cursorIndexOfDisplayName: Int = 5
          val _cursorIndexOfCalling: Int = 6
          val _cursorIndexOfAddress: Int = 7
          val _cursorIndexOfLat: Int = 8
          val _cursorIndexOfLng: Int = 9
          val _cursorIndexOfPositionUuid: Int = 10
          val _cursorIndexOfOutOfUnit: Int = 11
          val _cursorIndexOfProxy: Int = 12
          val _result: MutableList<DisplayCallingIndividual> =
              ArrayList<DisplayCallingIndividual>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: DisplayCallingIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpCalling: String
            _tmpCalling = _cursor.getString(_cursorIndexOfCalling)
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
            val _tmpPositionUuid: String
            _tmpPositionUuid = _cursor.getString(_cursorIndexOfPositionUuid)
            val _tmpOutOfUnit: Boolean
            _tmpOutOfUnit = _cursor.getInt(_cursorIndexOfOutOfUnit) != 0
            val _tmpProxy: Boolean
            _tmpProxy = _cursor.getInt(_cursorIndexOfProxy) != 0
            _item = DisplayCallingIndividual(_tmpUnitNumber, _tmpUuid, _tmpHouseholdUuid,
                _tmpIndividualId, _tmpPreferredName, _tmpDisplayName, _tmpCalling, _tmpAddress,
                _tmpLat, _tmpLng, _tmpPositionUuid, _tmpOutOfUnit, _tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _stmt.release()
      }
    })
  }

  /**
   * Searches callings by name and returns at most limit rows.
   */
  public override
      fun findDisplayCallingByNameFlow(searchText: String, queryString: String, limit: Int):
      Flow<List<DisplayCallingSearchIndividual>> {
    val _sql: String =
        "\n            SELECT individual.displayName, Position.name AS calling, Unit.name AS unitName, individual.uuid AS individualUuid, individual.individualId AS photoId, individual.unitNumber, Unit.proxy AS proxy\n            FROM individual\n                     JOIN Position ON Position.individualUuid = individual.uuid\n                     JOIN Unit ON Unit.unitNumber = individual.unitNumber\n            WHERE Position.name LIKE ?\n            ORDER BY\n                CASE\n                    WHEN Position.name LIKE ? THEN 1\n                    ELSE 2\n                END,\n                individual.sortName\n            LIMIT ?\n        "
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    // Binding order matters here. queryString fills the WHERE filter, and searchText fills the
    // ORDER BY CASE. Swapping them changes which rows match versus which rows sort first.
    _stmt.bindString(_argIndex, queryString)
    _argIndex = 2
    // Rows whose position name also matches searchText rank 1 and come before the other matches,
    // which rank 2. Within each rank, rows are ordered by sortName. For instance, with a filter of
    // '%clerk%' and a ranking pattern of 'clerk%', a calling that starts with "clerk" lists ahead
    // of one that only contains it.
    _stmt.bindString(_argIndex, searchText)
    _argIndex = 3
    // LIMIT is bound as a long because SQLite integers are 64-bit.
    _stmt.bindLong(_argIndex, limit.toLong())
    return CoroutinesRoom.createFlow(db, false, arrayOf("individual", "Position", "Unit"), object :
        Callable<List<DisplayCallingSearchIndividual>> {
      public override fun call(): List<DisplayCallingSearchIndividual> {
        val _cursor: Cursor = DBUtil.query(db, _stmt, false, null)
        try {
          val _cursorIndexOfDisplayName: Int = 0
          val _cursorIndexOfCalling: Int = 1
          val _cursorIndexOfUnitName: Int = 2
          val _cursorIndexOfIndividualUuid: Int = 3
          // The photo id is the individual's individualId, aliased as photoId in the SQL.
          val _cursorIndexOfPhotoId: Int = 4
          val _cursorIndexOfUnitNumber: Int = 5
          val _result: MutableList<DisplayCallingSearchIndividual> =
              ArrayList<DisplayCallingSearchIndividual>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: DisplayCallingSearchIndividual
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpCalling: String
            _tmpCalling = _cursor.getString(_cursorIndexOfCalling)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpPhotoId: Long
            _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            _item = DisplayCallingSearchIndividual(_tmpDisplayName, _tmpCalling, _tmpUnitName,
                _tmpIndividualUuid, _tmpPhotoId, _tmpUnitNumber)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _stmt.release()
      }
    })
  }

  /**
   * Lists the members of one organization's class roll within a unit, oldest first by birth year,
   * then month, then day.
   */
  public override
      fun findAllDisplayByOrgOrderByBirthDateFlow(unitNumber: Long, orgUuid: String):
      Flow<List<DisplayIndividual>> {
    val _sql: String =
        "\n            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy\n            FROM individual\n                     JOIN Household ON Household.uuid = individual.householdUuid\n                     JOIN Unit ON individual.unitNumber = Unit.unitNumber\n                     JOIN classRoll cR ON individual.uuid = cR.individualUuid AND individual.unitNumber = cR.unitNumber\n                     JOIN organization o ON cr.classId = o.uuid\n                     LEFT JOIN thumbnail ON thumbnail.unitNumber = o.unitNumber\n            WHERE o.unitNumber = ?\n              AND o.uuid = ?\n            ORDER BY birthYear, birthMonth, birthDay\n        "
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _stmt.bindString(_argIndex, orgUuid)
    return CoroutinesRoom.createFlow(db, false, arrayOf("individual", "Household", "Unit",
        "classRoll", "organization", "thumbnail"), object : Callable<List<DisplayIndividual>> {
      public override fun call(): List<DisplayIndividual> {
        val _cursor: Cursor = DBUtil.query(db, _stmt, false, null)
        try {
          // These twenty indexes follow the SELECT list order, with proxy last at 19. The same
          // layout is shared by the other DisplayIndividual queries below.
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUuid: Int = 1
          val _cursorIndexOfHouseholdUuid: Int = 2
          val _cursorIndexOfIndividualId: Int = 3
          val _cursorIndexOfPreferredName: Int = 4
          val _cursorIndexOfDisplayName: Int = 5
          val _cursorIndexOfSortName: Int = 6
          val _cursorIndexOfHead: Int = 7
          val _cursorIndexOfBirthYear: Int = 8
          val _cursorIndexOfBirthMonth: Int = 9
          val _cursorIndexOfBirthDay: Int = 10
          val _cursorIndexOfAgeGroup: Int = 11
          val _cursorIndexOfAddress: Int = 12
          val _cursorIndexOfLat: Int = 13
          val _cursorIndexOfLng: Int = 14
          val _cursorIndexOfSex: Int = 15
          val _cursorIndexOfOutOfUnit: Int = 16
          val _cursorIndexOfPriesthoodOffice: Int = 17
          val _cursorIndexOfViewPhoto: Int = 18
          val _cursorIndexOfProxy: Int = 19
          val _result: MutableList<DisplayIndividual> =
              ArrayList<DisplayIndividual>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: DisplayIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpHead: Boolean
            _tmpHead = _cursor.getInt(_cursorIndexOfHead) != 0
            val _tmpAgeGroup: AgeGroup
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            // The converter receives the raw text and may return null for a NULL column or for an
            // unrecognised value.
            val _tmp_1: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp)
            // AgeGroup is non-null on DisplayIndividual, so a missing or unknown value throws
            // IllegalStateException. That aborts this emission and fails the Flow rather than
            // dropping the one row.
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_1
            }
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
            val _tmpSex: Sex?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSex)
            }
            // Sex is nullable, so a NULL or unrecognised value passes through as null instead of
            // failing.
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
            val _tmpOutOfUnit: Boolean
            _tmpOutOfUnit = _cursor.getInt(_cursorIndexOfOutOfUnit) != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
            }
            // The priesthood office is nullable in the same way, so a member without one maps to
            // null.
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_3)
            val _tmpViewPhoto: Boolean
            _tmpViewPhoto = _cursor.getInt(_cursorIndexOfViewPhoto) != 0
            val _tmpProxy: Boolean
            _tmpProxy = _cursor.getInt(_cursorIndexOfProxy) != 0
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth)
                && _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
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
              _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth, _tmpBirthDay)
            }
            _item = DisplayIndividual(_tmpUnitNumber, _tmpUuid, _tmpHouseholdUuid, _tmpIndividualId,
                _tmpPreferredName, _tmpDisplayName, _tmpSortName, _tmpHead, _tmpBirthDate,
                _tmpAgeGroup, _tmpAddress, _tmpLat, _tmpLng, _tmpSex, _tmpOutOfUnit,
                _tmpPriesthoodOffice, _tmpViewPhoto, _tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _stmt.release()
      }
    })
  }

  /**
   * Same columns and mapping as the birth-date variant, but ordered by sortName, so only the ORDER
   * BY differs between the two.
   */
  public override
      fun findAllDisplayByOrgOrderByNameFlow(unitNumber: Long, orgUuid: String):
      Flow<List<DisplayIndividual>> {
    val _sql: String =
        "\n            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy\n            FROM individual\n                     JOIN Household ON Household.uuid = individual.householdUuid\n                     JOIN Unit ON individual.unitNumber = Unit.unitNumber\n                     JOIN classRoll cR ON individual.uuid = cR.individualUuid AND individual.unitNumber = cR.unitNumber\n                     JOIN organization o ON cr.classId = o.uuid\n                     LEFT JOIN thumbnail ON thumbnail.unitNumber = o.unitNumber\n            WHERE o.unitNumber = ?\n              AND o.uuid = ?\n            ORDER BY individual.sortName\n        "
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _stmt.bindString(_argIndex, orgUuid)
    return CoroutinesRoom.createFlow(db, false, arrayOf("individual", "Household", "Unit",
        "classRoll", "organization", "thumbnail"), object : Callable<List<DisplayIndividual>> {
      public override fun call(): List<DisplayIndividual> {
        val _cursor: Cursor = DBUtil.query(db, _stmt, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUuid: Int = 1
          val _cursorIndexOfHouseholdUuid: Int = 2
          val _cursorIndexOfIndividualId: Int = 3
          val _cursorIndexOfPreferredName: Int = 4
          val _cursorIndexOfDisplayName: Int = 5
          val _cursorIndexOfSortName: Int = 6
          val _cursorIndexOfHead: Int = 7
          val _cursorIndexOfBirthYear: Int = 8
          val _cursorIndexOfBirthMonth: Int = 9
          val _cursorIndexOfBirthDay: Int = 10
          val _cursorIndexOfAgeGroup: Int = 11
          val _cursorIndexOfAddress: Int = 12
          val _cursorIndexOfLat: Int = 13
          val _cursorIndexOfLng: Int = 14
          val _cursorIndexOfSex: Int = 15
          val _cursorIndexOfOutOfUnit: Int = 16
          val _cursorIndexOfPriesthoodOffice: Int = 17
          val _cursorIndexOfViewPhoto: Int = 18
          val _cursorIndexOfProxy: Int = 19
          val _result: MutableList<DisplayIndividual> =
              ArrayList<DisplayIndividual>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: DisplayIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpHead: Boolean
            _tmpHead = _cursor.getInt(_cursorIndexOfHead) != 0
            val _tmpAgeGroup: AgeGroup
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            // Any AgeGroup that is absent or cannot be converted fails the whole emission, as in
            // the birth-date query.
            val _tmp_1: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_1
            }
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
            val _tmpSex: Sex?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSex)
            }
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
            val _tmpOutOfUnit: Boolean
            _tmpOutOfUnit = _cursor.getInt(_cursorIndexOfOutOfUnit) != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
            }
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_3)
            val _tmpViewPhoto: Boolean
            _tmpViewPhoto = _cursor.getInt(_cursorIndexOfViewPhoto) != 0
            val _tmpProxy: Boolean
            _tmpProxy = _cursor.getInt(_cursorIndexOfProxy) != 0
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth)
                && _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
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
              _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth, _tmpBirthDay)
            }
            _item = DisplayIndividual(_tmpUnitNumber, _tmpUuid, _tmpHouseholdUuid, _tmpIndividualId,
                _tmpPreferredName, _tmpDisplayName, _tmpSortName, _tmpHead, _tmpBirthDate,
                _tmpAgeGroup, _tmpAddress, _tmpLat, _tmpLng, _tmpSex, _tmpOutOfUnit,
                _tmpPriesthoodOffice, _tmpViewPhoto, _tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _stmt.release()
      }
    })
  }

  /**
   * Lists the members of a saved list in the list's own member order.
   */
  public override fun findAllDisplayByListUuidFlow(listUuid: String): Flow<List<DisplayIndividual>> {
    val _sql: String =
        "\n            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy\n            FROM individual\n                     JOIN Household ON individual.householdUuid = Household.uuid\n                     JOIN Unit ON individual.unitNumber = Unit.unitNumber\n                     JOIN listMember ON listMember.individualUuid = individual.uuid\n                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber\n            WHERE listMember.listUuid = ?\n            GROUP BY individual.uuid\n            ORDER BY listMember.listMemberOrder\n        "
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, listUuid)
    return CoroutinesRoom.createFlow(db, false, arrayOf("individual", "Household", "Unit",
        "listMember", "thumbnail"), object : Callable<List<DisplayIndividual>> {
      public override fun call(): List<DisplayIndividual> {
        val _cursor: Cursor = DBUtil.query(db, _stmt, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUuid: Int = 1
          val _cursorIndexOfHouseholdUuid: Int = 2
          val _cursorIndexOfIndividualId: Int = 3
          val _cursorIndexOfPreferredName: Int = 4
          val _cursorIndexOfDisplayName: Int = 5
          val _cursorIndexOfSortName: Int = 6
          val _cursorIndexOfHead: Int = 7
          val _cursorIndexOfBirthYear: Int = 8
          val _cursorIndexOfBirthMonth: Int = 9
          val _cursorIndexOfBirthDay: Int = 10
          val _cursorIndexOfAgeGroup: Int = 11
          val _cursorIndexOfAddress: Int = 12
          val _cursorIndexOfLat: Int = 13
          val _cursorIndexOfLng: Int = 14
          val _cursorIndexOfSex: Int = 15
          val _cursorIndexOfOutOfUnit: Int = 16
          val _cursorIndexOfPriesthoodOffice: Int = 17
          val _cursorIndexOfViewPhoto: Int = 18
          val _cursorIndexOfProxy: Int = 19
          val _result: MutableList<DisplayIndividual> =
              ArrayList<DisplayIndividual>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: DisplayIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpHead: Boolean
            _tmpHead = _cursor.getInt(_cursorIndexOfHead) != 0
            val _tmpAgeGroup: AgeGroup
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            // An individual on the list whose age group cannot be converted makes this query
            // throw, rather than leaving that person out.
            val _tmp_1: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_1
            }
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
            val _tmpSex: Sex?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSex)
            }
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
            val _tmpOutOfUnit: Boolean
            _tmpOutOfUnit = _cursor.getInt(_cursorIndexOfOutOfUnit) != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPriesthoodOffice)
            }
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_3)
            val _tmpViewPhoto: Boolean
            _tmpViewPhoto = _cursor.getInt(_cursorIndexOfViewPhoto) != 0
            val _tmpProxy: Boolean
            _tmpProxy = _cursor.getInt(_cursorIndexOfProxy) != 0
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfBirthMonth)
                && _cursor.isNull(_cursorIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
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
              _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth, _tmpBirthDay)
            }
            _item = DisplayIndividual(_tmpUnitNumber, _tmpUuid, _tmpHouseholdUuid, _tmpIndividualId,
                _tmpPreferredName, _tmpDisplayName, _tmpSortName, _tmpHead, _tmpBirthDate,
                _tmpAgeGroup, _tmpAddress, _tmpLat, _tmpLng, _tmpSex, _tmpOutOfUnit,
                _tmpPriesthoodOffice, _tmpViewPhoto, _tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _stmt.release()
      }
    })
  }

  /**
   * Enum columns are converted through static calls on MemberEnumConverters, so no converter
   * instance needs to be supplied to this DAO.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
