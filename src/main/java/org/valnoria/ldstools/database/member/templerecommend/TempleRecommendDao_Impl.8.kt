package org.valnoria.ldstools.database.member.templerecommend

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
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
 * Room's data access object for youth temple recommend lists. Every query returns the same 13
 * columns in the same order, and each reader maps them by fixed position.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION", "DuplicatedCode", "LocalVariableName", "NAME_SHADOWING", "RedundantVisibilityModifier", "RemoveEmptyPrimaryConstructor", "RemoveRedundantQualifierName", "SpellCheckingInspection", "UNCHECKED_CAST", "UnnecessaryOptInAnnotation", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
public class TempleRecommendDao_Impl(
  __db: RoomDatabase,
) : TempleRecommendDao {
  private val __db: RoomDatabase

  private val __dateTimeConverters: DateTimeConverters



  init {
    this.__db = __db
    // One converter instance handles YearMonth text in both directions: it formats the bound range
    // arguments and parses the expiration column.
    this.__dateTimeConverters = DateTimeConverters()
  }

  /**
   * Lists youth across every unit whose parentUnitNumber is unitNumber, not in the unit itself,
   * who hold a recommend with status ACTIVE. The list is sorted by sortName.
   */
  public override fun findActiveYouthForParentUnitFlow(unitNumber: Long):
      Flow<List<IndividualTempleRecommendStatus>> {
    // The WHERE test on TempleRecommend.status drops the rows the LEFT JOIN left NULL, so people
    // without a recommend never appear. The 'YOUTH' and 'ACTIVE' literals must match the text the
    // enum converters store.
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
         
            WHERE Individual.ageGroup = 'YOUTH'
              AND Unit.parentUnitNumber = ?
              AND TempleRecommend.status = 'ACTIVE'
            ORDER BY Individual.sortName
            """
    // Bind indexes are 1-based. The count of 1 must equal the number of ? placeholders in _sql.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // The flow re-runs the query whenever any listed table changes, including thumbnail, even
    // though no thumbnail column is selected. Passing false means the read does not run inside a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
        "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      // The statement is shared by every re-run of this callable. It is returned to Room's pool
      // only when the callable is garbage collected, not after each query.
      protected fun finalize(): Unit {
        _statement.release()
      }

      // Runs once per emission. An empty result gives an empty list, not null.
      public override fun call(): List<IndividualTempleRecommendStatus> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // These positions must follow the SELECT order exactly. Adding, removing or reordering a
          // column there without updating them here silently shifts every field.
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
          // The list is pre-sized to the row count, so it does not grow while rows are added.
          val _result: MutableList<IndividualTempleRecommendStatus> =
              ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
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
            val _tmpAgeGroupNullable: AgeGroup?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            _tmpAgeGroupNullable = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
            // A NULL or unconvertible ageGroup throws IllegalStateException. That ends the flow
            // with an error instead of emitting a partial list.
            if (_tmpAgeGroupNullable == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroupNullable
            }
            val _tmpSexNullable: Sex?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSex)
            }
            _tmpSexNullable = MemberEnumConverters.fromStringToSex(_tmp_4)
            // Sex is required in the same way. One bad row fails the whole emission.
            if (_tmpSexNullable == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSexNullable
            }
            // The baptized value is the LENGTH of the matched ordinance type. A BAPTISM match
            // gives 7, so the flag is true. With no match the LEFT JOIN yields NULL, IFNULL turns
            // it into 0, and the flag is false.
            val _tmpBaptized: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfBaptized)
            _tmpBaptized = _tmp_5 != 0
            // The ordained flag is true when priesthoodOffice has a nonzero length. A NULL office
            // becomes 0 through IFNULL and reads as false.
            val _tmpOrdained: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_6 != 0
            // The constructor arguments are positional and must stay in the order
            // IndividualTempleRecommendStatus declares.
            _item =
                IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroupNullable,_tmpSexNullable,_tmpBaptized,_tmpOrdained)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed even when a required-field check throws partway through.
          _cursor.close()
        }
      }
    })
  }

  /**
   * Youth in exactly unitNumber with an ACTIVE recommend expiring from start to end, both ends
   * included by BETWEEN. For example, start 2024-01 and end 2024-03 covers three months. Results
   * are sorted by expiration, then by sortName.
   */
  public override fun findExpiringYouthForUnitFlow(
    unitNumber: Long,
    start: YearMonth,
    end: YearMonth,
  ): Flow<List<IndividualTempleRecommendStatus>> {
    // The BETWEEN compares the stored expiration text against the bound converter text. The range
    // is correct only while that text sorts in date order.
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
         
            WHERE Individual.ageGroup = 'YOUTH'
              AND TempleRecommend.status = 'ACTIVE'
              AND Unit.unitNumber = ?
              AND TempleRecommend.expiration BETWEEN ? AND ?
            ORDER BY TempleRecommend.expiration, Individual.sortName
            """
    // Three placeholders in order: unit number, range start, range end.
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // If the converter returns null, NULL is bound. BETWEEN with NULL is never true, so that call
    // emits an empty list.
    val _tmp: String? = __dateTimeConverters.fromYearMonthToString(start)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 3
    val _tmp_1: String? = __dateTimeConverters.fromYearMonthToString(end)
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp_1)
    }
    // This uses the same table set as the other queries, so it is invalidated by the same writes.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
        "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      protected fun finalize(): Unit {
        _statement.release()
      }

      public override fun call(): List<IndividualTempleRecommendStatus> {
        // The row mapping is identical to findActiveYouthForParentUnitFlow. Only the temporary
        // names are shifted, because _tmp and _tmp_1 are already used by the bound arguments.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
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
          val _result: MutableList<IndividualTempleRecommendStatus> =
              ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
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
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendExpiration)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendExpiration)
            }
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp_2)
            val _tmpTempleRecommendType: TempleRecommendType?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendType)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTempleRecommendType)
            }
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_3)
            val _tmpTempleRecommendStatus: TempleRecommendStatus?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendStatus)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTempleRecommendStatus)
            }
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_4)
            val _tmpAgeGroupNullable: AgeGroup?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            _tmpAgeGroupNullable = MemberEnumConverters.fromStringToAgeGroup(_tmp_5)
            // The required-field checks here match those in the first query.
            if (_tmpAgeGroupNullable == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroupNullable
            }
            val _tmpSexNullable: Sex?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSex)
            }
            _tmpSexNullable = MemberEnumConverters.fromStringToSex(_tmp_6)
            if (_tmpSexNullable == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSexNullable
            }
            val _tmpBaptized: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
            _tmpBaptized = _tmp_7 != 0
            val _tmpOrdained: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_8 != 0
            _item =
                IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroupNullable,_tmpSexNullable,_tmpBaptized,_tmpOrdained)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * This is the same range filter as findExpiringYouthForUnitFlow, but it matches
   * Unit.parentUnitNumber. It therefore covers all child units of unitNumber rather than the unit
   * itself.
   */
  public override fun findExpiringYouthForParentUnitFlow(
    unitNumber: Long,
    start: YearMonth,
    end: YearMonth,
  ): Flow<List<IndividualTempleRecommendStatus>> {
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
         
            WHERE Individual.ageGroup = 'YOUTH'
              AND TempleRecommend.status = 'ACTIVE'
              AND Unit.parentUnitNumber = ?
              AND TempleRecommend.expiration BETWEEN ? AND ?
            ORDER BY TempleRecommend.expiration, Individual.sortName
            """
    // The bind order and NULL handling are the same as in findExpiringYouthForUnitFlow: unit
    // number, start, end.
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    val _tmp: String? = __dateTimeConverters.fromYearMonthToString(start)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 3
    val _tmp_1: String? = __dateTimeConverters.fromYearMonthToString(end)
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp_1)
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
        "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      protected fun finalize(): Unit {
        _statement.release()
      }

      public override fun call(): List<IndividualTempleRecommendStatus> {
        // Each row becomes one IndividualTempleRecommendStatus, using the fixed positions below.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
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
          val _result: MutableList<IndividualTempleRecommendStatus> =
              ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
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
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendExpiration)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendExpiration)
            }
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp_2)
            val _tmpTempleRecommendType: TempleRecommendType?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendType)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTempleRecommendType)
            }
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_3)
            val _tmpTempleRecommendStatus: TempleRecommendStatus?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendStatus)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTempleRecommendStatus)
            }
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_4)
            val _tmpAgeGroupNullable: AgeGroup?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            _tmpAgeGroupNullable = MemberEnumConverters.fromStringToAgeGroup(_tmp_5)
            if (_tmpAgeGroupNullable == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroupNullable
            }
            val _tmpSexNullable: Sex?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSex)
            }
            _tmpSexNullable = MemberEnumConverters.fromStringToSex(_tmp_6)
            if (_tmpSexNullable == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSexNullable
            }
            val _tmpBaptized: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
            _tmpBaptized = _tmp_7 != 0
            val _tmpOrdained: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_8 != 0
            _item =
                IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroupNullable,_tmpSexNullable,_tmpBaptized,_tmpOrdained)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Youth in exactly unitNumber whose recommend is EXPIRED, or who have a recommend type with no
   * expiration at all. The second branch catches recommends that cannot be dated.
   */
  public override fun findExpiredYouthForUnitFlow(unitNumber: Long):
      Flow<List<IndividualTempleRecommendStatus>> {
    // With DESC, SQLite sorts NULL expirations after every dated one. The undated rows therefore
    // come last, after the most recently expired. Rows with the same expiration are sorted by
    // sortName.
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
         
            WHERE Individual.ageGroup = 'YOUTH'
              AND Unit.unitNumber = ?
              AND (TempleRecommend.status = 'EXPIRED' OR
                   (TempleRecommend.type IS NOT NULL AND TempleRecommend.expiration IS NULL))
            ORDER BY TempleRecommend.expiration DESC, Individual.sortName
            """
    // There is only one placeholder, the unit number. This query binds no date range.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
        "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      protected fun finalize(): Unit {
        _statement.release()
      }

      // The expiration may be null here by design, from the type-without-expiration branch. The
      // converter therefore receives null for those rows.
      public override fun call(): List<IndividualTempleRecommendStatus> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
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
          val _result: MutableList<IndividualTempleRecommendStatus> =
              ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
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
            val _tmpAgeGroupNullable: AgeGroup?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            _tmpAgeGroupNullable = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
            if (_tmpAgeGroupNullable == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroupNullable
            }
            val _tmpSexNullable: Sex?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSex)
            }
            _tmpSexNullable = MemberEnumConverters.fromStringToSex(_tmp_4)
            if (_tmpSexNullable == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSexNullable
            }
            val _tmpBaptized: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfBaptized)
            _tmpBaptized = _tmp_5 != 0
            val _tmpOrdained: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_6 != 0
            _item =
                IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroupNullable,_tmpSexNullable,_tmpBaptized,_tmpOrdained)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Lists the converter classes that must be supplied from outside. The list is empty because
   * DateTimeConverters is built in init and MemberEnumConverters is called statically.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
