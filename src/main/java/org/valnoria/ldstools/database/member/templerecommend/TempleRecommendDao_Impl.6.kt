package org.valnoria.ldstools.database.member.templerecommend

import android.database.Cursor

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil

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
 * Runs the queries that return temple recommend statuses for individuals as Flows.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class TempleRecommendDao_Impl(
  db: RoomDatabase,
) : TempleRecommendDao {
  private val __db: RoomDatabase

  private val __dateTimeConverters: DateTimeConverters

  init {
    this.__db = db
    this.__dateTimeConverters = DateTimeConverters()
  }

  /**
   * Emits every individual in one unit whose recommend has the given type and a status of LOST,
   * ordered by sort name. A new list is emitted each time one of the observed tables changes.
   */
  public override fun findAllLostByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType):
      Flow<List<IndividualTempleRecommendStatus>> {
    // The WHERE clause filters on TempleRecommend columns, so the LEFT JOIN acts like an inner
    // join here: individuals with no recommend row never appear.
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
          AND TempleRecommend.status = 'LOST'
        ORDER BY TempleRecommend.status DESC, Individual.sortName
    """
    // Must equal the number of '?' placeholders in the SQL above. Here that is type, then unit
    // number.
    val _argCount: Int = 2
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // If the converter returns null, NULL is bound. "type = NULL" is never true in SQL, so that
    // case yields an empty list rather than every type.
    val _tmp: String? = MemberEnumConverters.fromTempleRecommendTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // Index 2 is the second placeholder, Unit.unitNumber. Swapping the two binds would compare the
    // type column against a number.
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // The table names listed here decide which writes re-run the query. A table newly joined in
    // the SQL must be added here too, or changes to it will not emit. The false flag means the
    // query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
        "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        // The same statement object is run again on every emission, so its bindings must stay
        // fixed after creation.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // These fixed indices follow the SELECT column order, 0 through 12. Reordering, adding
          // or removing a selected column without updating them reads the wrong column.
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
              mutableListOf<IndividualTempleRecommendStatus>()
          // An empty result produces an empty list, not null.
          while (_cursor.moveToNext()) {
            val _item: IndividualTempleRecommendStatus
            val _tmpUuid: String
            // These columns are read without a null check, so they are treated as non-null in the
            // result type.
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
            // A NULL expiration reaches the converter as null, and the field stays nullable.
            _tmpTempleRecommendExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp_1)
            val _tmpTempleRecommendType: TempleRecommendType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendType)
            }
            // The recommend type and status are passed through as nullable, even though the WHERE
            // clause only admits matching rows.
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
            // Age group is required. A NULL column, or a value the converter cannot map, throws
            // and fails the whole emission, not just this row.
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
            // Sex is required in the same way as age group. One bad row stops the entire list from
            // being delivered.
            val _tmp_7: Sex? = MemberEnumConverters.fromStringToSex(_tmp_6)
            if (_tmp_7 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_7
            }
            val _tmpBaptized: Boolean
            val _tmp_8: Int
            // The SQL gives LENGTH of the joined ordinance type, or 0 when no BAPTISM row joined.
            // For example, 'BAPTISM' has a length of 7, which gives true, and no match gives 0,
            // which gives false.
            _tmp_8 = _cursor.getInt(_cursorIndexOfBaptized)
            _tmpBaptized = _tmp_8 != 0
            val _tmpOrdained: Boolean
            val _tmp_9: Int
            // Any non-empty priesthoodOffice gives true. Both NULL and an empty string give 0,
            // which gives false.
            _tmp_9 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_9 != 0
            _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing in finally releases the cursor even when a required field throws above.
          _cursor.close()
        }
      }

      // The pooled statement is given back only when this Callable is garbage-collected, not after
      // each query, because every emission reuses it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits every individual in any unit whose parent is the given unit, whose recommend has any
   * type and a status of CANCELED. Individuals of the parent unit itself are not matched by this
   * condition.
   */
  public override fun findAllCanceledForParentUnitFlow(unitNumber: Long):
      Flow<List<IndividualTempleRecommendStatus>> {
    // "type IS NOT NULL" together with the status filter drops individuals without a joined
    // recommend row.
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
          AND Unit.parentUnitNumber = ?
          AND TempleRecommend.status = 'CANCELED'
        ORDER BY TempleRecommend.status DESC, Individual.sortName
    """
    // This query has a single placeholder, the parent unit number, so it takes one argument.
    val _argCount: Int = 1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // The observed tables match the FROM and JOIN list of the SQL. Keep the two in step.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
        "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // The column layout matches the other queries in this class. Positions 0 through 12 must
          // follow the SELECT order.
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
              mutableListOf<IndividualTempleRecommendStatus>()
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
            // A NULL or unmappable age group throws and aborts the emission.
            val _tmp_4: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
            if (_tmp_4 == null) {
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
            // A NULL or unmappable sex throws and aborts the emission.
            val _tmp_6: Sex? = MemberEnumConverters.fromStringToSex(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_6
            }
            val _tmpBaptized: Boolean
            val _tmp_7: Int
            // A value of 0 means no BAPTISM ordinance row joined. Any positive length means one
            // did.
            _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
            _tmpBaptized = _tmp_7 != 0
            val _tmpOrdained: Boolean
            val _tmp_8: Int
            // A value of 0 means priesthoodOffice is NULL or empty.
            _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_8 != 0
            _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed even if a row fails to convert.
          _cursor.close()
        }
      }

      // The statement is kept alive for repeated emissions and released only on finalization.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same as the canceled query for the parent unit, but matches a status of LOST. It has one
   * placeholder, the parent unit number.
   */
  public override fun findAllLostForParentUnitFlow(unitNumber: Long):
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
         
        WHERE TempleRecommend.type IS NOT NULL 
          AND Unit.parentUnitNumber = ?
          AND TempleRecommend.status = 'LOST'
        ORDER BY TempleRecommend.status DESC, Individual.sortName
    """
    // There is one argument, bound to Unit.parentUnitNumber.
    val _argCount: Int = 1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
        "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        // Each table change re-runs this same bound statement.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // The indices depend on the SELECT column order and must change along with it.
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
              mutableListOf<IndividualTempleRecommendStatus>()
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
            // Age group is non-null in the result, so a missing value throws instead of being
            // skipped.
            val _tmp_4: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
            if (_tmp_4 == null) {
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
            // Sex is non-null in the result, so a missing value throws instead of being skipped.
            val _tmp_6: Sex? = MemberEnumConverters.fromStringToSex(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_6
            }
            val _tmpBaptized: Boolean
            val _tmp_7: Int
            // For example, 'BAPTISM' has a length of 7, which gives true, and an absent match
            // gives 0, which gives false.
            _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
            _tmpBaptized = _tmp_7 != 0
            val _tmpOrdained: Boolean
            val _tmp_8: Int
            // A NULL or empty priesthoodOffice reads as not ordained.
            _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_8 != 0
            _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is released only when this object is collected, because every emission
      // reuses it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits individuals in units under the given parent unit whose recommend has the given type and
   * a status of CANCELED.
   */
  public override fun findAllCanceledByTypeForParentUnitFlow(unitNumber: Long,
      type: TempleRecommendType): Flow<List<IndividualTempleRecommendStatus>> {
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
          AND TempleRecommend.status = 'CANCELED'
        ORDER BY TempleRecommend.status DESC, Individual.sortName
    """
    // The placeholder order is type first, then parent unit number. The bind indices below must
    // keep that order.
    val _argCount: Int = 2
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // A null conversion binds NULL, which matches no rows under "= ?".
    val _tmp: String? = MemberEnumConverters.fromTempleRecommendTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // The second placeholder is Unit.parentUnitNumber.
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // Any table joined in the SQL must also appear in this list for changes to it to trigger a new
    // emission.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
        "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // These indices are tied to the SELECT order, the same as in the other three queries.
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
              mutableListOf<IndividualTempleRecommendStatus>()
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
            // A missing or unmappable age group throws and fails the whole list.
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
            // A missing or unmappable sex throws and fails the whole list.
            val _tmp_7: Sex? = MemberEnumConverters.fromStringToSex(_tmp_6)
            if (_tmp_7 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_7
            }
            val _tmpBaptized: Boolean
            val _tmp_8: Int
            // A non-zero length means a BAPTISM ordinance row was joined.
            _tmp_8 = _cursor.getInt(_cursorIndexOfBaptized)
            _tmpBaptized = _tmp_8 != 0
            val _tmpOrdained: Boolean
            val _tmp_9: Int
            // A non-zero length means priesthoodOffice holds some text.
            _tmp_9 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_9 != 0
            _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed on both success and failure.
          _cursor.close()
        }
      }

      // The statement is released on finalization only, since it is shared across emissions.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * This returns an empty list because this class builds its own DateTimeConverters and calls
   * MemberEnumConverters directly, so no converter instances need to be supplied.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
