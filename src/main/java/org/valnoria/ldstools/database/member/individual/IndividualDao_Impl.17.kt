package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.`data`.Sex
import org.valnoria.ldstools.core.`data`.AgeGroup
import org.valnoria.ldstools.core.`data`.PriesthoodOffice
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.membermovedout.MoveOutMember
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

/**
 * Unchecked casts and underscore-prefixed local names are used throughout, so both lint warnings
 * are silenced for the whole class.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class IndividualDao_Impl(
  __db: RoomDatabase
) : IndividualDao {
  private val __db: RoomDatabase

  /**
   * Keeps the database handle. Every query and every observed-table registration below goes
   * through this one instance.
   */
  init {
    this.__db = __db
  }

  /**
   * Emits all individuals whose own unit is unitNumber, sorted by sortName. It emits again
   * whenever any of the four observed tables changes.
   */
  public override fun findAllDisplayForUnitFlow(unitNumber: Long):
      Flow<List<DisplayIndividual>> {
    // The order of this SELECT list is a contract with the index constants inside call(). Columns
    // are read by position, not by name, so inserting or reordering a column silently shifts every
    // later field.
    val _sql: String = """
            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy
            FROM individual
                     JOIN Household ON individual.householdUuid = Household.uuid
                     JOIN unit ON individual.unitNumber = unit.unitNumber
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber
            WHERE unit.unitNumber = ?
            ORDER BY individual.sortName
        """
    // The statement has exactly one placeholder, so it is acquired with one argument slot.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // Listing thumbnail makes thumbnail writes re-run the query even though no thumbnail column is
    // selected. Dropping a table from this array stops re-emission when that table changes. The
    // flag false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "unit", "thumbnail"),
        object : Callable<List<DisplayIndividual>> {
      // Runs once per emission. The same bound _statement is reused each time, which is why it is
      // released only in finalize and not after each read.
      public override fun call(): List<DisplayIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes 0 to 19 match the SELECT list in order. unitNumber is index 0 and unit.proxy
          // is index 19.
          val _columnIndexOfUnitNumber: Int = 0
          val _columnIndexOfUuid: Int = 1
          val _columnIndexOfHouseholdUuid: Int = 2
          val _columnIndexOfIndividualId: Int = 3
          val _columnIndexOfPreferredName: Int = 4
          val _columnIndexOfDisplayName: Int = 5
          val _columnIndexOfSortName: Int = 6
          val _columnIndexOfHead: Int = 7
          val _columnIndexOfBirthYear: Int = 8
          val _columnIndexOfBirthMonth: Int = 9
          val _columnIndexOfBirthDay: Int = 10
          val _columnIndexOfAgeGroup: Int = 11
          val _columnIndexOfAddress: Int = 12
          val _columnIndexOfLat: Int = 13
          val _columnIndexOfLng: Int = 14
          val _columnIndexOfSex: Int = 15
          val _columnIndexOfOutOfUnit: Int = 16
          val _columnIndexOfPriesthoodOffice: Int = 17
          val _columnIndexOfViewPhoto: Int = 18
          val _columnIndexOfProxy: Int = 19
          val _result: MutableList<DisplayIndividual> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: DisplayIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_columnIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_columnIndexOfSortName)
            // The flag is stored as an integer. Any non-zero value means true. A NULL column reads
            // as 0 through getInt and so becomes false.
            val _tmpHead: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfHead)
            _tmpHead = _tmp != 0
            // Birth date is null only when year, month and day are all NULL. If any one is
            // present, a partial date is built. For example, year 1980 with NULL month and day
            // gives MemberPartialDateImpl(1980, null, null).
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfBirthYear) && _cursor.isNull(_columnIndexOfBirthMonth) &&
                _cursor.isNull(_columnIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpBirthYear: Int?
              if (_cursor.isNull(_columnIndexOfBirthYear)) {
                _tmpBirthYear = null
              } else {
                _tmpBirthYear = _cursor.getInt(_columnIndexOfBirthYear)
              }
              val _tmpBirthMonth: Int?
              if (_cursor.isNull(_columnIndexOfBirthMonth)) {
                _tmpBirthMonth = null
              } else {
                _tmpBirthMonth = _cursor.getInt(_columnIndexOfBirthMonth)
              }
              val _tmpBirthDay: Int?
              if (_cursor.isNull(_columnIndexOfBirthDay)) {
                _tmpBirthDay = null
              } else {
                _tmpBirthDay = _cursor.getInt(_columnIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear,_tmpBirthMonth,_tmpBirthDay)
            }
            // Age group is required. A NULL column, or a string the converter maps to null, throws
            // IllegalStateException from error(). That aborts the whole list and fails the flow,
            // not just the one row.
            val _tmpAgeGroup: AgeGroup
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfAgeGroup)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfAgeGroup)
            }
            val _tmpAgeGroupOrNull: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_1)
            if (_tmpAgeGroupOrNull == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmpAgeGroupOrNull
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_columnIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_columnIndexOfAddress)
            }
            // Latitude and longitude come from the joined Household row and stay null when unset.
            // They are never defaulted to 0.0, which would be a real coordinate.
            val _tmpLat: Double?
            if (_cursor.isNull(_columnIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_columnIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_columnIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_columnIndexOfLng)
            }
            // Sex and priesthood office are optional. A NULL column is passed to the converter as
            // null and its result is kept as is, with no error.
            val _tmpSex: Sex?
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfSex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfSex)
            }
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
            val _tmpOutOfUnit: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_columnIndexOfOutOfUnit)
            _tmpOutOfUnit = _tmp_3 != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_4: String?
            if (_cursor.isNull(_columnIndexOfPriesthoodOffice)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_columnIndexOfPriesthoodOffice)
            }
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_4)
            val _tmpViewPhoto: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_columnIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_5 != 0
            val _tmpProxy: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_columnIndexOfProxy)
            _tmpProxy = _tmp_6 != 0
            // Constructor arguments are positional and must follow DisplayIndividual's parameter
            // order. Swapping two same-typed values, such as two Strings or two Booleans, would
            // still compile.
            _item =
                DisplayIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpSortName,_tmpHead,_tmpBirthDate,_tmpAgeGroup,_tmpAddress,_tmpLat,_tmpLng,_tmpSex,_tmpOutOfUnit,_tmpPriesthoodOffice,_tmpViewPhoto,_tmpProxy)
            _result.add(_item)
          }
          // An empty cursor yields an empty list, not null.
          return _result
        } finally {
          // The cursor is closed even if a row mapping throws, for example on a missing age group.
          _cursor.close()
        }
      }

      // The statement must outlive many call() runs of the flow, so it goes back to Room's pool
      // only when this Callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same result shape as findAllDisplayForUnitFlow, narrowed to rows where query matches any of
   * six name or record-number columns.
   */
  public override fun findAllDisplayForUnitAndQueryFlow(unitNumber: Long, query: String):
      Flow<List<DisplayIndividual>> {
    // Besides the unit filter, this adds six LIKE tests joined by OR. Any one match includes the
    // row. officialName, mrn and mrnLookup are filtered on but not selected.
    val _sql: String = """
            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy
            FROM individual
                     JOIN Household ON individual.householdUuid = Household.uuid
                     JOIN unit ON individual.unitNumber = unit.unitNumber
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber
            WHERE unit.unitNumber = ? 
                    AND (
                        individual.displayName LIKE ? 
                        OR individual.preferredName LIKE ? 
                        OR individual.officialName LIKE ? 
                        OR individual.sortName LIKE ? 
                        OR individual.mrn LIKE ?
                        OR individual.mrnLookup LIKE ?
                    )
            ORDER BY individual.sortName
        """
    // One slot is for unitNumber and six are for the repeated query string, seven in total.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 7)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // The query string is bound verbatim to each LIKE. No wildcards are added, so a caller wanting
    // a substring match must pass them, for example "%ann%". Without them, the test is a
    // whole-value match, case-insensitive for ASCII under SQLite's default LIKE.
    _statement.bindString(_argIndex, query)
    _argIndex = 3
    _statement.bindString(_argIndex, query)
    _argIndex = 4
    _statement.bindString(_argIndex, query)
    _argIndex = 5
    _statement.bindString(_argIndex, query)
    _argIndex = 6
    _statement.bindString(_argIndex, query)
    _argIndex = 7
    _statement.bindString(_argIndex, query)
    // Observed tables match the unfiltered variant, so a search result refreshes on the same
    // writes.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "unit", "thumbnail"),
        object : Callable<List<DisplayIndividual>> {
      public override fun call(): List<DisplayIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes match the SELECT list, which is the same twenty columns in the same order as
          // the unfiltered query.
          val _columnIndexOfUnitNumber: Int = 0
          val _columnIndexOfUuid: Int = 1
          val _columnIndexOfHouseholdUuid: Int = 2
          val _columnIndexOfIndividualId: Int = 3
          val _columnIndexOfPreferredName: Int = 4
          val _columnIndexOfDisplayName: Int = 5
          val _columnIndexOfSortName: Int = 6
          val _columnIndexOfHead: Int = 7
          val _columnIndexOfBirthYear: Int = 8
          val _columnIndexOfBirthMonth: Int = 9
          val _columnIndexOfBirthDay: Int = 10
          val _columnIndexOfAgeGroup: Int = 11
          val _columnIndexOfAddress: Int = 12
          val _columnIndexOfLat: Int = 13
          val _columnIndexOfLng: Int = 14
          val _columnIndexOfSex: Int = 15
          val _columnIndexOfOutOfUnit: Int = 16
          val _columnIndexOfPriesthoodOffice: Int = 17
          val _columnIndexOfViewPhoto: Int = 18
          val _columnIndexOfProxy: Int = 19
          val _result: MutableList<DisplayIndividual> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: DisplayIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_columnIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_columnIndexOfSortName)
            val _tmpHead: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfHead)
            _tmpHead = _tmp != 0
            // Null only when all three birth parts are NULL. Otherwise any present part is kept in
            // a partial date.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfBirthYear) && _cursor.isNull(_columnIndexOfBirthMonth) &&
                _cursor.isNull(_columnIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpBirthYear: Int?
              if (_cursor.isNull(_columnIndexOfBirthYear)) {
                _tmpBirthYear = null
              } else {
                _tmpBirthYear = _cursor.getInt(_columnIndexOfBirthYear)
              }
              val _tmpBirthMonth: Int?
              if (_cursor.isNull(_columnIndexOfBirthMonth)) {
                _tmpBirthMonth = null
              } else {
                _tmpBirthMonth = _cursor.getInt(_columnIndexOfBirthMonth)
              }
              val _tmpBirthDay: Int?
              if (_cursor.isNull(_columnIndexOfBirthDay)) {
                _tmpBirthDay = null
              } else {
                _tmpBirthDay = _cursor.getInt(_columnIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear,_tmpBirthMonth,_tmpBirthDay)
            }
            // A missing or unconvertible age group throws and fails the flow.
            val _tmpAgeGroup: AgeGroup
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfAgeGroup)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfAgeGroup)
            }
            val _tmpAgeGroupOrNull: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_1)
            if (_tmpAgeGroupOrNull == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmpAgeGroupOrNull
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_columnIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_columnIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_columnIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_columnIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_columnIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_columnIndexOfLng)
            }
            val _tmpSex: Sex?
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfSex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfSex)
            }
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
            val _tmpOutOfUnit: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_columnIndexOfOutOfUnit)
            _tmpOutOfUnit = _tmp_3 != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_4: String?
            if (_cursor.isNull(_columnIndexOfPriesthoodOffice)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_columnIndexOfPriesthoodOffice)
            }
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_4)
            val _tmpViewPhoto: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_columnIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_5 != 0
            val _tmpProxy: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_columnIndexOfProxy)
            _tmpProxy = _tmp_6 != 0
            // Arguments follow DisplayIndividual's parameter order exactly.
            _item =
                DisplayIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpSortName,_tmpHead,_tmpBirthDate,_tmpAgeGroup,_tmpAddress,_tmpLat,_tmpLng,_tmpSex,_tmpOutOfUnit,_tmpPriesthoodOffice,_tmpViewPhoto,_tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is held for the flow's lifetime and released only at finalization.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits individuals from every unit whose parentUnitNumber equals unitNumber. The parent unit's
   * own members appear only if that unit lists itself as its parent.
   */
  public override fun findAllDisplayForParentUnitFlow(unitNumber: Long):
      Flow<List<DisplayIndividual>> {
    // The SELECT list and joins are identical to the per-unit query; only the WHERE column
    // differs. The index constants below depend on that.
    val _sql: String = """
            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy
            FROM individual
                     JOIN Household ON individual.householdUuid = Household.uuid
                     JOIN unit ON individual.unitNumber = unit.unitNumber
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber
            WHERE unit.parentUnitNumber = ?
            ORDER BY individual.sortName
        """
    // A single placeholder holds the parent unit number.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // Changes to any of the four tables re-run the query and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "unit", "thumbnail"),
        object : Callable<List<DisplayIndividual>> {
      public override fun call(): List<DisplayIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Positions 0 to 19 follow the SELECT list order.
          val _columnIndexOfUnitNumber: Int = 0
          val _columnIndexOfUuid: Int = 1
          val _columnIndexOfHouseholdUuid: Int = 2
          val _columnIndexOfIndividualId: Int = 3
          val _columnIndexOfPreferredName: Int = 4
          val _columnIndexOfDisplayName: Int = 5
          val _columnIndexOfSortName: Int = 6
          val _columnIndexOfHead: Int = 7
          val _columnIndexOfBirthYear: Int = 8
          val _columnIndexOfBirthMonth: Int = 9
          val _columnIndexOfBirthDay: Int = 10
          val _columnIndexOfAgeGroup: Int = 11
          val _columnIndexOfAddress: Int = 12
          val _columnIndexOfLat: Int = 13
          val _columnIndexOfLng: Int = 14
          val _columnIndexOfSex: Int = 15
          val _columnIndexOfOutOfUnit: Int = 16
          val _columnIndexOfPriesthoodOffice: Int = 17
          val _columnIndexOfViewPhoto: Int = 18
          val _columnIndexOfProxy: Int = 19
          val _result: MutableList<DisplayIndividual> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: DisplayIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_columnIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_columnIndexOfSortName)
            val _tmpHead: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfHead)
            _tmpHead = _tmp != 0
            // All three birth parts NULL gives a null date. Any present part yields a partial
            // date.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfBirthYear) && _cursor.isNull(_columnIndexOfBirthMonth) &&
                _cursor.isNull(_columnIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpBirthYear: Int?
              if (_cursor.isNull(_columnIndexOfBirthYear)) {
                _tmpBirthYear = null
              } else {
                _tmpBirthYear = _cursor.getInt(_columnIndexOfBirthYear)
              }
              val _tmpBirthMonth: Int?
              if (_cursor.isNull(_columnIndexOfBirthMonth)) {
                _tmpBirthMonth = null
              } else {
                _tmpBirthMonth = _cursor.getInt(_columnIndexOfBirthMonth)
              }
              val _tmpBirthDay: Int?
              if (_cursor.isNull(_columnIndexOfBirthDay)) {
                _tmpBirthDay = null
              } else {
                _tmpBirthDay = _cursor.getInt(_columnIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear,_tmpBirthMonth,_tmpBirthDay)
            }
            // A NULL or unmapped age group throws IllegalStateException and ends the flow with
            // that error.
            val _tmpAgeGroup: AgeGroup
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfAgeGroup)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfAgeGroup)
            }
            val _tmpAgeGroupOrNull: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_1)
            if (_tmpAgeGroupOrNull == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmpAgeGroupOrNull
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_columnIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_columnIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_columnIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_columnIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_columnIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_columnIndexOfLng)
            }
            val _tmpSex: Sex?
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfSex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfSex)
            }
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
            val _tmpOutOfUnit: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_columnIndexOfOutOfUnit)
            _tmpOutOfUnit = _tmp_3 != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_4: String?
            if (_cursor.isNull(_columnIndexOfPriesthoodOffice)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_columnIndexOfPriesthoodOffice)
            }
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_4)
            val _tmpViewPhoto: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_columnIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_5 != 0
            val _tmpProxy: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_columnIndexOfProxy)
            _tmpProxy = _tmp_6 != 0
            // Arguments are positional in DisplayIndividual's order.
            _item =
                DisplayIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpSortName,_tmpHead,_tmpBirthDate,_tmpAgeGroup,_tmpAddress,_tmpLat,_tmpLng,_tmpSex,_tmpOutOfUnit,_tmpPriesthoodOffice,_tmpViewPhoto,_tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Released only when the Callable is collected, because the flow reuses the statement for
      // each emission.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Parent-unit variant of the search. It filters child-unit members by the same six LIKE tests.
   */
  public override fun findAllDisplayForParentUnitAndQueryFlow(unitNumber: Long, query: String):
      Flow<List<DisplayIndividual>> {
    val _sql: String = """
            SELECT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy
            FROM individual
                     JOIN Household ON individual.householdUuid = Household.uuid
                     JOIN unit ON individual.unitNumber = unit.unitNumber
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Household.unitNumber
            WHERE unit.parentUnitNumber = ? 
                    AND (
                        individual.displayName LIKE ? 
                        OR individual.preferredName LIKE ? 
                        OR individual.officialName LIKE ? 
                        OR individual.sortName LIKE ? 
                        OR individual.mrn LIKE ?
                        OR individual.mrnLookup LIKE ?
                    )
            ORDER BY individual.sortName
        """
    // One parent unit number plus six copies of the search string.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 7)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // The search string is bound unchanged to each LIKE, so the caller controls wildcards.
    _statement.bindString(_argIndex, query)
    _argIndex = 3
    _statement.bindString(_argIndex, query)
    _argIndex = 4
    _statement.bindString(_argIndex, query)
    _argIndex = 5
    _statement.bindString(_argIndex, query)
    _argIndex = 6
    _statement.bindString(_argIndex, query)
    _argIndex = 7
    _statement.bindString(_argIndex, query)
    // Observed tables are the same as in the other display flows.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("individual", "Household", "unit", "thumbnail"),
        object : Callable<List<DisplayIndividual>> {
      public override fun call(): List<DisplayIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes follow the SELECT list, and the columns are shared with the other three
          // display queries.
          val _columnIndexOfUnitNumber: Int = 0
          val _columnIndexOfUuid: Int = 1
          val _columnIndexOfHouseholdUuid: Int = 2
          val _columnIndexOfIndividualId: Int = 3
          val _columnIndexOfPreferredName: Int = 4
          val _columnIndexOfDisplayName: Int = 5
          val _columnIndexOfSortName: Int = 6
          val _columnIndexOfHead: Int = 7
          val _columnIndexOfBirthYear: Int = 8
          val _columnIndexOfBirthMonth: Int = 9
          val _columnIndexOfBirthDay: Int = 10
          val _columnIndexOfAgeGroup: Int = 11
          val _columnIndexOfAddress: Int = 12
          val _columnIndexOfLat: Int = 13
          val _columnIndexOfLng: Int = 14
          val _columnIndexOfSex: Int = 15
          val _columnIndexOfOutOfUnit: Int = 16
          val _columnIndexOfPriesthoodOffice: Int = 17
          val _columnIndexOfViewPhoto: Int = 18
          val _columnIndexOfProxy: Int = 19
          val _result: MutableList<DisplayIndividual> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: DisplayIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_columnIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_columnIndexOfSortName)
            val _tmpHead: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfHead)
            _tmpHead = _tmp != 0
            // A null date requires all three parts to be NULL.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfBirthYear) && _cursor.isNull(_columnIndexOfBirthMonth) &&
                _cursor.isNull(_columnIndexOfBirthDay)) {
              _tmpBirthDate = null
            } else {
              val _tmpBirthYear: Int?
              if (_cursor.isNull(_columnIndexOfBirthYear)) {
                _tmpBirthYear = null
              } else {
                _tmpBirthYear = _cursor.getInt(_columnIndexOfBirthYear)
              }
              val _tmpBirthMonth: Int?
              if (_cursor.isNull(_columnIndexOfBirthMonth)) {
                _tmpBirthMonth = null
              } else {
                _tmpBirthMonth = _cursor.getInt(_columnIndexOfBirthMonth)
              }
              val _tmpBirthDay: Int?
              if (_cursor.isNull(_columnIndexOfBirthDay)) {
                _tmpBirthDay = null
              } else {
                _tmpBirthDay = _cursor.getInt(_columnIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear,_tmpBirthMonth,_tmpBirthDay)
            }
            // Age group must map to a non-null value, or the whole emission fails.
            val _tmpAgeGroup: AgeGroup
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfAgeGroup)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfAgeGroup)
            }
            val _tmpAgeGroupOrNull: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_1)
            if (_tmpAgeGroupOrNull == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmpAgeGroupOrNull
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_columnIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_columnIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_columnIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_columnIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_columnIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_columnIndexOfLng)
            }
            val _tmpSex: Sex?
            val _tmp_2: String?
            if (_cursor.isNull(_columnIndexOfSex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_columnIndexOfSex)
            }
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
            val _tmpOutOfUnit: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_columnIndexOfOutOfUnit)
            _tmpOutOfUnit = _tmp_3 != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_4: String?
            if (_cursor.isNull(_columnIndexOfPriesthoodOffice)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_columnIndexOfPriesthoodOffice)
            }
            _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_4)
            val _tmpViewPhoto: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_columnIndexOfViewPhoto)
            _tmpViewPhoto = _tmp_5 != 0
            val _tmpProxy: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_columnIndexOfProxy)
            _tmpProxy = _tmp_6 != 0
            // Positional constructor call in DisplayIndividual's order.
            _item =
                DisplayIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpSortName,_tmpHead,_tmpBirthDate,_tmpAgeGroup,_tmpAddress,_tmpLat,_tmpLng,_tmpSex,_tmpOutOfUnit,_tmpPriesthoodOffice,_tmpViewPhoto,_tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is kept for repeated emissions and returned to the pool at finalization.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot suspend read of the given individuals in one household, ordered by householdOrder. A
   * uuid not in that household is simply absent from the result. Duplicate uuids in the collection
   * do not duplicate rows.
   */
  public override suspend fun findMoveOutIndividuals(householdUuid: String,
      individualUuids: Collection<String>): List<MoveOutMember> {
    // The SQL is built at run time because the IN list needs one placeholder per uuid.
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT Individual.uuid AS individualUuid,")
    _stringBuilder.appendLine();
    _stringBuilder.append("                  Individual.householdUuid AS householdUuid,")
    _stringBuilder.appendLine();
    _stringBuilder.append("                  Individual.displayName AS displayName,")
    _stringBuilder.appendLine();
    // Two columns are named displayName in the tables. The household one is aliased so the two
    // stay distinct, and positions 2 and 3 below tell them apart.
    _stringBuilder.append("                  Household.displayName AS householdDisplayName,")
    _stringBuilder.appendLine();
    _stringBuilder.append("                  Individual.head as head,")
    _stringBuilder.appendLine();
    _stringBuilder.append("                  Individual.outOfUnit as outOfUnit")
    _stringBuilder.appendLine();
    _stringBuilder.append("           FROM Individual JOIN Household ON Individual.householdUuid = Household.uuid")
    _stringBuilder.appendLine();
    _stringBuilder.append("           WHERE Individual.householdUuid = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND Individual.uuid IN (")
    // The number of placeholders equals the collection size. An empty collection produces "IN ()",
    // which SQLite treats as an empty set, so the result is an empty list rather than an error.
    val _inputSize: Int = individualUuids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.appendLine()
    _stringBuilder.append("           ORDER BY Individual.householdOrder")
    _stringBuilder.appendLine()
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // The household uuid takes slot 1 and each individual uuid takes one more slot. For example, 3
    // uuids give 4 arguments, bound at indexes 2, 3 and 4.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    _argIndex = 2
    // Binding follows the collection's iteration order. The row order comes from ORDER BY, not
    // from this order.
    for (_item: String in individualUuids) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // Lets coroutine cancellation interrupt the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Unlike the flows, this runs once. The flag false means no wrapping transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<MoveOutMember>> {
      public override fun call(): List<MoveOutMember> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Positions follow the aliased SELECT list: individualUuid, householdUuid, displayName,
          // householdDisplayName, head, outOfUnit.
          val _cursorIndexOfIndividualUuid: Int = 0
          val _cursorIndexOfHouseholdUuid: Int = 1
          val _cursorIndexOfDisplayName: Int = 2
          // The suffix _1 marks the household's display name at position 3, separate from the
          // individual's at position 2.
          val _cursorIndexOfDisplayName_1: Int = 3
          val _cursorIndexOfHead: Int = 4
          val _cursorIndexOfOutOfUnit: Int = 5
          val _result: MutableList<MoveOutMember> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item_1: MoveOutMember
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpHouseholdDisplayName: String
            _tmpHouseholdDisplayName = _cursor.getString(_cursorIndexOfDisplayName_1)
            // Non-zero integers map to true. NULL reads as 0 and becomes false.
            val _tmpHead: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfHead)
            _tmpHead = _tmp != 0
            val _tmpOutOfUnit: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfOutOfUnit)
            _tmpOutOfUnit = _tmp_1 != 0
            // Arguments are positional in MoveOutMember's parameter order.
            _item_1 =
                MoveOutMember(_tmpIndividualUuid,_tmpHouseholdUuid,_tmpDisplayName,_tmpHouseholdDisplayName,_tmpHead,_tmpOutOfUnit)
            _result.add(_item_1)
          }
          return _result
        } finally {
          // The cursor is closed and the statement released in finally. The statement is not
          // reused, so it is freed even when mapping throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Room asks for the type converters this DAO needs. The enum converters are called directly as
   * static members, so none are listed.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
