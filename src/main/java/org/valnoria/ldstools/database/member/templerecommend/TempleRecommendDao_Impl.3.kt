package org.valnoria.ldstools.database.member.templerecommend

import android.database.Cursor
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.query
import java.time.YearMonth
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.templerecommend.IndividualTempleRecommendStatus

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TempleRecommendDao_Impl(
  __db: RoomDatabase,
  private val __dateTimeConverters: DateTimeConverters,
) : TempleRecommendDao {
  private val __db: RoomDatabase

  /**
   * Lists individuals whose units have the given parent unit and who hold an ACTIVE recommend of
   * the given type, sorted by sortName.
   */
  public override fun findAllActiveByTypeForParentUnitFlow(
    unitNumber: Long,
    type: TempleRecommendType?,
  ): Flow<List<IndividualTempleRecommendStatus>> {
    // Every row needs a TempleRecommend match even though it is joined with LEFT JOIN, because the
    // WHERE tests TempleRecommend.type and status. Those tests are NULL for individuals without a
    // recommend, so such rows are dropped.
    val _sql: String = """
        |
        |        
        |            SELECT Individual.uuid,
        |                   Individual.householdUuid,
        |                   Individual.individualId,
        |                   Unit.unitNumber,
        |                   Unit.name AS unitName,
        |                   Individual.displayName,
        |                   TempleRecommend.expiration AS templeRecommendExpiration,
        |                   TempleRecommend.type AS templeRecommendType,
        |                   TempleRecommend.status AS templeRecommendStatus,
        |                   Individual.ageGroup,
        |                   Individual.sex,
        |                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,
        |                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained
        |            FROM Individual
        |                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber
        |                     LEFT JOIN ordinance
        |                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'
        |                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber
        |                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid
        |         
        |        WHERE TempleRecommend.type = ?
        |          AND Unit.parentUnitNumber = ?
        |          AND TempleRecommend.status = 'ACTIVE'
        |        ORDER BY Individual.sortName
        |    
        """.trimMargin()
    // The 2 is the number of "?" placeholders in _sql. It must change whenever a placeholder is
    // added or removed, or binding by index fails.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // A null type binds SQL NULL. "TempleRecommend.type = NULL" is never true, so a null type
    // yields an empty list rather than every type.
    val _tmp: String? = MemberEnumConverters.fromTempleRecommendTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // Placeholders are numbered from 1 in the order they appear in _sql. Here that is type first,
    // then parentUnitNumber.
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // The Flow re-runs call() whenever any of these five tables is written, so this list must name
    // every table the query reads. The false means the query is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance", "thumbnail",
        "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are read by their position in the SELECT list
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: IndividualTempleRecommendStatus
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(1)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(2)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(3)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(4)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(5)
            val _tmp_1: String?
            if (_cursor.isNull(6)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(6)
            }
            val _tmpTempleRecommendExpiration: YearMonth? = __dateTimeConverters.fromStringToYearMonth(_tmp_1)
            val _tmpTempleRecommendType: TempleRecommendType?
            val _tmp_2: String?
            if (_cursor.isNull(7)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(7)
            }
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_2)
            val _tmpTempleRecommendStatus: TempleRecommendStatus?
            val _tmp_3: String?
            if (_cursor.isNull(8)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(8)
            }
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_3)
            val _tmpAgeGroup: AgeGroup
            val _tmp_4: String?
            if (_cursor.isNull(9)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(9)
            }
            val _tmp_5: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_4)
            if (_tmp_5 == null) {
               // A NULL or unconvertible ageGroup throws IllegalStateException. That aborts the
               // whole list for this emission, not just this row.
               error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_5
            }
            val _tmpSex: Sex
            val _tmp_6: String?
            if (_cursor.isNull(10)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(10)
            }
            val _tmp_7: Sex? = MemberEnumConverters.fromStringToSex(_tmp_6)
            if (_tmp_7 == null) {
               // Like ageGroup, a sex that converts to null fails the entire query result instead
               // of skipping the row.
               error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_7
            }
            val _tmpBaptized: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(11)
            // Any nonzero length means true; for example, 7 from a BAPTISM match gives baptized =
            // true.
            _tmpBaptized = _tmp_8 != 0
            val _tmpOrdained: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(12)
            // An empty priesthoodOffice string has length 0 and so reads as not ordained.
            _tmpOrdained = _tmp_9 != 0
            _item =
                IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed even when a converter or the error() calls below throw mid-row.
          _cursor.close()
        }
      }

      // The one bound _statement is reused for every re-run of call(), so it cannot be released
      // after a single query. It is released only when this Callable is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Lists ACTIVE recommends of any non-null type in one unit whose expiration lies in [start,
   * end]. Results are sorted by expiration, then by sortName.
   */
  public override fun findAllExpiringForUnitFlow(
    unitNumber: Long,
    start: YearMonth,
    end: YearMonth,
  ): Flow<List<IndividualTempleRecommendStatus>> {
    // BETWEEN includes both ends, so recommends expiring in the start month and in the end month
    // are both returned. Start must not be after end, or no rows match.
    val _sql: String = """
        |
        |        
        |            SELECT Individual.uuid,
        |                   Individual.householdUuid,
        |                   Individual.individualId,
        |                   Unit.unitNumber,
        |                   Unit.name AS unitName,
        |                   Individual.displayName,
        |                   TempleRecommend.expiration AS templeRecommendExpiration,
        |                   TempleRecommend.type AS templeRecommendType,
        |                   TempleRecommend.status AS templeRecommendStatus,
        |                   Individual.ageGroup,
        |                   Individual.sex,
        |                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,
        |                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained
        |            FROM Individual
        |                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber
        |                     LEFT JOIN ordinance
        |                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'
        |                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber
        |                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid
        |         
        |        WHERE TempleRecommend.type IS NOT NULL
        |          AND TempleRecommend.status = 'ACTIVE'
        |          AND Unit.unitNumber = ?
        |          AND TempleRecommend.expiration BETWEEN ? AND ?
        |        ORDER BY TempleRecommend.expiration, Individual.sortName
        |    
        """.trimMargin()
    // Three placeholders: unitNumber, then start, then end.
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    // Unlike the type-filtered queries, unitNumber is the first placeholder here.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // If the converter returns null, NULL is bound, and BETWEEN with a NULL bound matches no rows.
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
    // Same table list as the other queries, so writes to any of them re-emit this list.
    return createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance", "thumbnail",
        "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: IndividualTempleRecommendStatus
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(1)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(2)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(3)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(4)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(5)
            val _tmp_2: String?
            if (_cursor.isNull(6)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(6)
            }
            // The expiration column is NULL only if the stored value is NULL. Rows matched by
            // BETWEEN always have one, but it is still read as nullable.
            val _tmpTempleRecommendExpiration: YearMonth? = __dateTimeConverters.fromStringToYearMonth(_tmp_2)
            val _tmpTempleRecommendType: TempleRecommendType?
            val _tmp_3: String?
            if (_cursor.isNull(7)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(7)
            }
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_3)
            val _tmpTempleRecommendStatus: TempleRecommendStatus?
            val _tmp_4: String?
            if (_cursor.isNull(8)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(8)
            }
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_4)
            val _tmpAgeGroup: AgeGroup
            val _tmp_5: String?
            if (_cursor.isNull(9)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(9)
            }
            val _tmp_6: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_5)
            if (_tmp_6 == null) {
               // Throws for the whole result if any one row's ageGroup converts to null.
               error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_6
            }
            val _tmpSex: Sex
            val _tmp_7: String?
            if (_cursor.isNull(10)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(10)
            }
            val _tmp_8: Sex? = MemberEnumConverters.fromStringToSex(_tmp_7)
            if (_tmp_8 == null) {
               // Throws for the whole result if any one row's sex converts to null.
               error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_8
            }
            val _tmpBaptized: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(11)
            _tmpBaptized = _tmp_9 != 0
            val _tmpOrdained: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(12)
            _tmpOrdained = _tmp_10 != 0
            _item =
                IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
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
   * Same as findAllExpiringForUnitFlow but limited to one type. A null type matches nothing,
   * because "= NULL" is never true.
   */
  public override fun findAllExpiringByTypeForUnitFlow(
    unitNumber: Long,
    type: TempleRecommendType?,
    start: YearMonth,
    end: YearMonth,
  ): Flow<List<IndividualTempleRecommendStatus>> {
    val _sql: String = """
        |
        |        
        |            SELECT Individual.uuid,
        |                   Individual.householdUuid,
        |                   Individual.individualId,
        |                   Unit.unitNumber,
        |                   Unit.name AS unitName,
        |                   Individual.displayName,
        |                   TempleRecommend.expiration AS templeRecommendExpiration,
        |                   TempleRecommend.type AS templeRecommendType,
        |                   TempleRecommend.status AS templeRecommendStatus,
        |                   Individual.ageGroup,
        |                   Individual.sex,
        |                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,
        |                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained
        |            FROM Individual
        |                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber
        |                     LEFT JOIN ordinance
        |                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'
        |                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber
        |                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid
        |         
        |        WHERE TempleRecommend.type = ?
        |          AND TempleRecommend.status = 'ACTIVE'
        |          AND Unit.unitNumber = ?
        |          AND TempleRecommend.expiration BETWEEN ? AND ?
        |        ORDER BY TempleRecommend.expiration, Individual.sortName
        |    
        """.trimMargin()
    // Four placeholders in this order: type, unitNumber, start, end. The bind indexes below must
    // follow that order.
    val _statement: RoomSQLiteQuery = acquire(_sql, 4)
    var _argIndex: Int = 1
    // A null type binds NULL, which leaves the result empty.
    val _tmp: String? = MemberEnumConverters.fromTempleRecommendTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 3
    // start and end bind as the converter's string form of YearMonth. That same form is what
    // BETWEEN compares.
    val _tmp_1: String? = __dateTimeConverters.fromYearMonthToString(start)
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp_1)
    }
    _argIndex = 4
    val _tmp_2: String? = __dateTimeConverters.fromYearMonthToString(end)
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp_2)
    }
    return createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance", "thumbnail",
        "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        // Each emission runs the query afresh with the same bound arguments.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: IndividualTempleRecommendStatus
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(1)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(2)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(3)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(4)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(5)
            val _tmp_3: String?
            if (_cursor.isNull(6)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(6)
            }
            val _tmpTempleRecommendExpiration: YearMonth? = __dateTimeConverters.fromStringToYearMonth(_tmp_3)
            val _tmpTempleRecommendType: TempleRecommendType?
            val _tmp_4: String?
            if (_cursor.isNull(7)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(7)
            }
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_4)
            val _tmpTempleRecommendStatus: TempleRecommendStatus?
            val _tmp_5: String?
            if (_cursor.isNull(8)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(8)
            }
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_5)
            val _tmpAgeGroup: AgeGroup
            val _tmp_6: String?
            if (_cursor.isNull(9)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(9)
            }
            val _tmp_7: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_6)
            if (_tmp_7 == null) {
               // One bad ageGroup fails every row of this emission.
               error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_7
            }
            val _tmpSex: Sex
            val _tmp_8: String?
            if (_cursor.isNull(10)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(10)
            }
            val _tmp_9: Sex? = MemberEnumConverters.fromStringToSex(_tmp_8)
            if (_tmp_9 == null) {
               // One bad sex fails every row of this emission.
               error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_9
            }
            val _tmpBaptized: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(11)
            _tmpBaptized = _tmp_10 != 0
            val _tmpOrdained: Boolean
            val _tmp_11: Int
            _tmp_11 = _cursor.getInt(12)
            _tmpOrdained = _tmp_11 != 0
            _item =
                IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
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
   * Like findAllExpiringForUnitFlow but matches every unit whose parentUnitNumber equals
   * unitNumber. The parent unit's own members are included only if its row has itself as parent.
   */
  public override fun findAllExpiringForParentUnitFlow(
    unitNumber: Long,
    start: YearMonth,
    end: YearMonth,
  ): Flow<List<IndividualTempleRecommendStatus>> {
    val _sql: String = """
        |
        |        
        |            SELECT Individual.uuid,
        |                   Individual.householdUuid,
        |                   Individual.individualId,
        |                   Unit.unitNumber,
        |                   Unit.name AS unitName,
        |                   Individual.displayName,
        |                   TempleRecommend.expiration AS templeRecommendExpiration,
        |                   TempleRecommend.type AS templeRecommendType,
        |                   TempleRecommend.status AS templeRecommendStatus,
        |                   Individual.ageGroup,
        |                   Individual.sex,
        |                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,
        |                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained
        |            FROM Individual
        |                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber
        |                     LEFT JOIN ordinance
        |                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'
        |                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber
        |                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid
        |         
        |        WHERE TempleRecommend.type IS NOT NULL 
        |          AND TempleRecommend.status = 'ACTIVE'
        |          AND Unit.parentUnitNumber = ?
        |          AND TempleRecommend.expiration BETWEEN ? AND ?
        |        ORDER BY TempleRecommend.expiration, Individual.sortName
        |    
        """.trimMargin()
    // Three placeholders: parent unit number, then start, then end.
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    // This value is compared with Unit.parentUnitNumber, not Unit.unitNumber.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // A null converter result binds NULL and makes BETWEEN match nothing.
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
    return createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance", "thumbnail",
        "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: IndividualTempleRecommendStatus
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(1)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(2)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(3)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(4)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(5)
            val _tmp_2: String?
            if (_cursor.isNull(6)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(6)
            }
            val _tmpTempleRecommendExpiration: YearMonth? = __dateTimeConverters.fromStringToYearMonth(_tmp_2)
            val _tmpTempleRecommendType: TempleRecommendType?
            val _tmp_3: String?
            if (_cursor.isNull(7)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(7)
            }
            _tmpTempleRecommendType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_3)
            val _tmpTempleRecommendStatus: TempleRecommendStatus?
            val _tmp_4: String?
            if (_cursor.isNull(8)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(8)
            }
            _tmpTempleRecommendStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_4)
            val _tmpAgeGroup: AgeGroup
            val _tmp_5: String?
            if (_cursor.isNull(9)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(9)
            }
            val _tmp_6: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_5)
            if (_tmp_6 == null) {
               // Throws for the whole list when any ageGroup converts to null.
               error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_6
            }
            val _tmpSex: Sex
            val _tmp_7: String?
            if (_cursor.isNull(10)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(10)
            }
            val _tmp_8: Sex? = MemberEnumConverters.fromStringToSex(_tmp_7)
            if (_tmp_8 == null) {
               // Throws for the whole list when any sex converts to null.
               error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_8
            }
            val _tmpBaptized: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(11)
            _tmpBaptized = _tmp_9 != 0
            val _tmpOrdained: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(12)
            _tmpOrdained = _tmp_10 != 0
            _item =
                IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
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
   * Room asks for no converters to be supplied at build time; DateTimeConverters comes in through
   * the constructor instead.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<out Any>> = emptyList()
  }
}
