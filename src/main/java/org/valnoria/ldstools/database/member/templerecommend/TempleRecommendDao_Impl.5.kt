package org.valnoria.ldstools.database.member.templerecommend

import android.database.Cursor

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query

import java.time.YearMonth
import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.templerecommend.IndividualTempleRecommendStatus

/**
 * Name shadowing is expected because the constructor parameter and the stored field are both
 * called __db and are joined in init.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class TempleRecommendDao_Impl(
  __db: RoomDatabase,
) : TempleRecommendDao {
  private val __db: RoomDatabase

  /**
   * One converter instance is shared by every query on this DAO for expiration text. The enum
   * converters are called statically through MemberEnumConverters instead.
   */
  private val __dateTimeConverters: DateTimeConverters = DateTimeConverters()

  init {
    this.__db = __db
  }

  /**
   * Rows are matched on Unit.parentUnitNumber, not Unit.unitNumber. Passing a parent unit
   * therefore returns members of its child units, and a unit's own members are included only if
   * they are linked to it as parent.
   */
  override fun findAllExpiredByTypeForParentUnitFlow(unitNumber: Long, type: TempleRecommendType):
      Flow<List<IndividualTempleRecommendStatus>> {
    // A row counts as expired when its status is 'EXPIRED' or when it has a type but no
    // expiration. In SQLite, NULLs sort last under DESC, so rows without an expiration follow all
    // dated rows, and ties are broken by sortName.
    val _sql: String = """
        
            SELECT Individual.uuid,
                   Individual.householdUuid,
                   Individual.individualId,
                   Unit.unitNumber,
                   Unit.name AS unitName,
                   Individual.displayName,
                   TempleRecommend.expiration AS templeRecommendExpiration,
                   TempleRecommend.type AS templeRecommendType,
                   TempleRecommend.status AS templeRecommendStatus,
                   Individual.ageGroup,
                   Individual.sex,
                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,
                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained
            FROM Individual
                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber
                     LEFT JOIN ordinance
                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber
                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid
         
        WHERE TempleRecommend.type = ?
          AND Unit.parentUnitNumber = ?
          AND (TempleRecommend.status = 'EXPIRED' OR
               (TempleRecommend.type IS NOT NULL AND TempleRecommend.expiration IS NULL))
        ORDER BY TempleRecommend.expiration DESC, Individual.sortName
    """
    // The count of 2 must equal the number of ? placeholders. If the WHERE clause changes, this
    // count and the binding order below must change with it.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // If the converter yields null, the type is bound as NULL. In SQL, "type = NULL" is never
    // true, so the flow then emits only empty lists.
    val _tmp: String? = MemberEnumConverters.fromTempleRecommendTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // Placeholders are filled by position: the type goes to the first ? and the unit number to the
    // second, in the order they appear in the SQL.
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // This table list drives invalidation. A write to any of these tables re-runs call() and emits
    // a fresh list. A table added to the SQL but left out here would not trigger updates.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance", "thumbnail",
        "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        // Passing false runs the query without CancellationSignal support. A query that has
        // already started runs to completion.
        val _cursor: Cursor = query(__db, _statement, false, null)
        // The cursor is closed in finally, so it does not leak even if a row fails to map and
        // error() throws.
        try {
          // Columns are read by their position in the SELECT list
          val _cursorIndexOfUuid: Int = 0
          val _cursorIndexOfHouseholdUuid: Int = 1
          val _cursorIndexOfIndividualId: Int = 2
          val _cursorIndexOfUnitNumber: Int = 3
          val _cursorIndexOfUnitName: Int = 4
          val _cursorIndexOfDisplayName: Int = 5
          val _cursorIndexOfTempleRecommendExpiration: Int = 6
          val _cursorIndexOfTempleRecommendType: Int = 7
          val _cursorIndexOfTempleRecommendStatus: Int = 8
          val _cursorIndexOfAgeGroup: Int = 9
          val _cursorIndexOfSex: Int = 10
          val _cursorIndexOfBaptized: Int = 11
          val _cursorIndexOfOrdained: Int = 12
          // The list is presized to the row count. If there are no rows, an empty list is emitted,
          // never null.
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: IndividualTempleRecommendStatus
            val _tmpUuid: String
            // Non-null fields are read straight from the cursor. A NULL uuid, name or id column is
            // not checked here.
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpTempleRecommendExpiration: YearMonth?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendExpiration)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendExpiration)
            }
            // Expiration is nullable, and the converter receives null when the column is NULL.
            // This is the case the expired filter's "expiration IS NULL" branch produces.
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp_1)
            val _tmpTempleRecommendType: TempleRecommendType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendType)
            }
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_2)
            val _tmpTempleRecommendStatus: TempleRecommendStatus?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendStatus)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTempleRecommendStatus)
            }
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_3)
            val _tmpAgeGroup: AgeGroup
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            // Age group and sex are mandatory. A NULL column, or text the converter cannot map,
            // throws IllegalStateException and fails the whole emission rather than skipping the
            // row.
            val _tmp_5: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_4)
            if (_tmp_5 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_5
            }
            val _tmpSex: Sex
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSex)
            }
            // This has the same non-null rule as age group. One bad row stops the flow from
            // delivering any list for that query run.
            val _tmp_7: Sex? = MemberEnumConverters.fromStringToSex(_tmp_6)
            if (_tmp_7 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_7
            }
            val _tmpBaptized: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfBaptized)
            // The baptized column holds LENGTH('BAPTISM') = 7 when the left join found a baptism
            // row, or 0 from IFNULL when it did not. Any non-zero value means true.
            _tmpBaptized = _tmp_8 != 0
            val _tmpOrdained: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfOrdained)
            // The ordained column is the length of priesthoodOffice. NULL or an empty string gives
            // 0 and therefore false, while 'ELDER' gives 5 and therefore true.
            _tmpOrdained = _tmp_9 != 0
            // Arguments are positional and must follow the constructor's parameter order, which
            // mirrors the SELECT column order.
            _item = IndividualTempleRecommendStatus(_tmpUuid, _tmpHouseholdUuid, _tmpIndividualId,
                _tmpUnitNumber, _tmpUnitName, _tmpDisplayName, _tmpTempleRecommendExpiration,
                _tmpTempleRecommendType, _tmpTempleRecommendStatus, _tmpAgeGroup, _tmpSex, _tmpBaptized,
                _tmpOrdained)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The bound statement is reused by every re-run of call() while the flow lives. It is
      // released only when this callable is garbage-collected, never after a single query.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The unit number is matched against Unit.unitNumber, so only that unit's own members are
   * returned. This is unlike the parent-unit lookup above.
   */
  override fun findAllCanceledForUnitFlow(unitNumber: Long):
      Flow<List<IndividualTempleRecommendStatus>> {
    // Status is fixed to 'CANCELED' by the WHERE clause, so ordering by status DESC leaves
    // sortName as the effective order. The "type IS NOT NULL" check keeps out rows where the left
    // join found no TempleRecommend.
    val _sql: String = """
        
            SELECT Individual.uuid,
                   Individual.householdUuid,
                   Individual.individualId,
                   Unit.unitNumber,
                   Unit.name AS unitName,
                   Individual.displayName,
                   TempleRecommend.expiration AS templeRecommendExpiration,
                   TempleRecommend.type AS templeRecommendType,
                   TempleRecommend.status AS templeRecommendStatus,
                   Individual.ageGroup,
                   Individual.sex,
                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,
                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained
            FROM Individual
                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber
                     LEFT JOIN ordinance
                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber
                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid
         
        WHERE TempleRecommend.type IS NOT NULL 
          AND Unit.unitNumber = ?
          AND TempleRecommend.status = 'CANCELED'
        ORDER BY TempleRecommend.status DESC, Individual.sortName
    """
    // Only one placeholder, the unit number, appears in this SQL, so the count is 1.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // This uses the same invalidation tables as the other queries. Changes in thumbnail also
    // re-run this query even though none of its columns are selected.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance", "thumbnail",
        "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are read by their position in the SELECT list
          val _cursorIndexOfUuid: Int = 0
          val _cursorIndexOfHouseholdUuid: Int = 1
          val _cursorIndexOfIndividualId: Int = 2
          val _cursorIndexOfUnitNumber: Int = 3
          val _cursorIndexOfUnitName: Int = 4
          val _cursorIndexOfDisplayName: Int = 5
          val _cursorIndexOfTempleRecommendExpiration: Int = 6
          val _cursorIndexOfTempleRecommendType: Int = 7
          val _cursorIndexOfTempleRecommendStatus: Int = 8
          val _cursorIndexOfAgeGroup: Int = 9
          val _cursorIndexOfSex: Int = 10
          val _cursorIndexOfBaptized: Int = 11
          val _cursorIndexOfOrdained: Int = 12
          // A unit with no canceled recommends emits an empty list.
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: IndividualTempleRecommendStatus
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpTempleRecommendExpiration: YearMonth?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendExpiration)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTempleRecommendExpiration)
            }
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmpTempleRecommendType: TempleRecommendType?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType)
            }
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
            val _tmpTempleRecommendStatus: TempleRecommendStatus?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendStatus)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus)
            }
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
            val _tmpAgeGroup: AgeGroup
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            val _tmp_4: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
            if (_tmp_4 == null) {
              // A NULL or unmappable age group throws here and ends the emission for this query.
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_4
            }
            val _tmpSex: Sex
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSex)
            }
            val _tmp_6: Sex? = MemberEnumConverters.fromStringToSex(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_6
            }
            val _tmpBaptized: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
            // This is 7 when a baptism ordinance row joined and 0 otherwise.
            _tmpBaptized = _tmp_7 != 0
            val _tmpOrdained: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_8 != 0
            _item = IndividualTempleRecommendStatus(_tmpUuid, _tmpHouseholdUuid, _tmpIndividualId,
                _tmpUnitNumber, _tmpUnitName, _tmpDisplayName, _tmpTempleRecommendExpiration,
                _tmpTempleRecommendType, _tmpTempleRecommendStatus, _tmpAgeGroup, _tmpSex, _tmpBaptized,
                _tmpOrdained)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement lives as long as the flow's callable, because every invalidation re-runs the
      // same bound query.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * This mirrors the canceled query with status 'LOST'. Only the unit's own members match, and the
   * type must be non-null.
   */
  override fun findAllLostForUnitFlow(unitNumber: Long):
      Flow<List<IndividualTempleRecommendStatus>> {
    // Status is constant here too, so rows end up ordered by sortName.
    val _sql: String = """
        
            SELECT Individual.uuid,
                   Individual.householdUuid,
                   Individual.individualId,
                   Unit.unitNumber,
                   Unit.name AS unitName,
                   Individual.displayName,
                   TempleRecommend.expiration AS templeRecommendExpiration,
                   TempleRecommend.type AS templeRecommendType,
                   TempleRecommend.status AS templeRecommendStatus,
                   Individual.ageGroup,
                   Individual.sex,
                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,
                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained
            FROM Individual
                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber
                     LEFT JOIN ordinance
                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber
                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid
         
        WHERE TempleRecommend.type IS NOT NULL 
          AND Unit.unitNumber = ?
          AND TempleRecommend.status = 'LOST'
        ORDER BY TempleRecommend.status DESC, Individual.sortName
    """
    // The single placeholder is the unit number.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance", "thumbnail",
        "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        // Each emission opens a new cursor on the same reused statement.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are read by their position in the SELECT list
          val _cursorIndexOfUuid: Int = 0
          val _cursorIndexOfHouseholdUuid: Int = 1
          val _cursorIndexOfIndividualId: Int = 2
          val _cursorIndexOfUnitNumber: Int = 3
          val _cursorIndexOfUnitName: Int = 4
          val _cursorIndexOfDisplayName: Int = 5
          val _cursorIndexOfTempleRecommendExpiration: Int = 6
          val _cursorIndexOfTempleRecommendType: Int = 7
          val _cursorIndexOfTempleRecommendStatus: Int = 8
          val _cursorIndexOfAgeGroup: Int = 9
          val _cursorIndexOfSex: Int = 10
          val _cursorIndexOfBaptized: Int = 11
          val _cursorIndexOfOrdained: Int = 12
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: IndividualTempleRecommendStatus
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpTempleRecommendExpiration: YearMonth?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendExpiration)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTempleRecommendExpiration)
            }
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmpTempleRecommendType: TempleRecommendType?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType)
            }
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
            val _tmpTempleRecommendStatus: TempleRecommendStatus?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendStatus)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus)
            }
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
            val _tmpAgeGroup: AgeGroup
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            val _tmp_4: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
            if (_tmp_4 == null) {
              // Age group must map to a value, or the whole list for this run fails.
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_4
            }
            val _tmpSex: Sex
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSex)
            }
            val _tmp_6: Sex? = MemberEnumConverters.fromStringToSex(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_6
            }
            val _tmpBaptized: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
            // Any non-zero length means a baptism row was found by the left join.
            _tmpBaptized = _tmp_7 != 0
            val _tmpOrdained: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_8 != 0
            _item = IndividualTempleRecommendStatus(_tmpUuid, _tmpHouseholdUuid, _tmpIndividualId,
                _tmpUnitNumber, _tmpUnitName, _tmpDisplayName, _tmpTempleRecommendExpiration,
                _tmpTempleRecommendType, _tmpTempleRecommendStatus, _tmpAgeGroup, _tmpSex, _tmpBaptized,
                _tmpOrdained)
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

  /**
   * This is the type-filtered form of the canceled query. It matches the unit itself, not its
   * child units.
   */
  override fun findAllCanceledByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType):
      Flow<List<IndividualTempleRecommendStatus>> {
    val _sql: String = """
        
            SELECT Individual.uuid,
                   Individual.householdUuid,
                   Individual.individualId,
                   Unit.unitNumber,
                   Unit.name AS unitName,
                   Individual.displayName,
                   TempleRecommend.expiration AS templeRecommendExpiration,
                   TempleRecommend.type AS templeRecommendType,
                   TempleRecommend.status AS templeRecommendStatus,
                   Individual.ageGroup,
                   Individual.sex,
                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,
                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained
            FROM Individual
                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber
                     LEFT JOIN ordinance
                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber
                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid
         
        WHERE TempleRecommend.type = ?
          AND Unit.unitNumber = ?
          AND TempleRecommend.status = 'CANCELED'
        ORDER BY TempleRecommend.status DESC, Individual.sortName
    """
    // There are two placeholders: the type first, then the unit number.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // A null conversion binds NULL, which no row's type can equal, so only empty lists are
    // emitted.
    val _tmp: String? = MemberEnumConverters.fromTempleRecommendTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // The second ? is the unit number. Swapping the binding order would compare the type against
    // the number.
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // Writes to any listed table re-run this query and emit again.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance", "thumbnail",
        "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        // The cursor is opened per run and closed in finally below.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are read by their position in the SELECT list
          val _cursorIndexOfUuid: Int = 0
          val _cursorIndexOfHouseholdUuid: Int = 1
          val _cursorIndexOfIndividualId: Int = 2
          val _cursorIndexOfUnitNumber: Int = 3
          val _cursorIndexOfUnitName: Int = 4
          val _cursorIndexOfDisplayName: Int = 5
          val _cursorIndexOfTempleRecommendExpiration: Int = 6
          val _cursorIndexOfTempleRecommendType: Int = 7
          val _cursorIndexOfTempleRecommendStatus: Int = 8
          val _cursorIndexOfAgeGroup: Int = 9
          val _cursorIndexOfSex: Int = 10
          val _cursorIndexOfBaptized: Int = 11
          val _cursorIndexOfOrdained: Int = 12
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: IndividualTempleRecommendStatus
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpTempleRecommendExpiration: YearMonth?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendExpiration)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendExpiration)
            }
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp_1)
            val _tmpTempleRecommendType: TempleRecommendType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendType)
            }
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_2)
            val _tmpTempleRecommendStatus: TempleRecommendStatus?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendStatus)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTempleRecommendStatus)
            }
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_3)
            val _tmpAgeGroup: AgeGroup
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            val _tmp_5: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_4)
            if (_tmp_5 == null) {
              // Rows with a NULL or unknown age group make the run throw instead of dropping the
              // row.
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_5
            }
            val _tmpSex: Sex
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSex)
            }
            val _tmp_7: Sex? = MemberEnumConverters.fromStringToSex(_tmp_6)
            if (_tmp_7 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_7
            }
            val _tmpBaptized: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfBaptized)
            // Baptized is true only when the joined ordinance type has non-zero length.
            _tmpBaptized = _tmp_8 != 0
            val _tmpOrdained: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_9 != 0
            _item = IndividualTempleRecommendStatus(_tmpUuid, _tmpHouseholdUuid, _tmpIndividualId,
                _tmpUnitNumber, _tmpUnitName, _tmpDisplayName, _tmpTempleRecommendExpiration,
                _tmpTempleRecommendType, _tmpTempleRecommendStatus, _tmpAgeGroup, _tmpSex, _tmpBaptized,
                _tmpOrdained)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Release is tied to garbage collection of the callable, so the statement stays valid across
      // re-runs.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * No type converters are required to be supplied from outside. DateTimeConverters is created
   * here, and MemberEnumConverters is used statically.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
