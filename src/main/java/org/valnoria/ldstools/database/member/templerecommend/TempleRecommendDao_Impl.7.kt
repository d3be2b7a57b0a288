package org.valnoria.ldstools.database.member.templerecommend

import android.database.Cursor

import androidx.room.CoroutinesRoom.Companion.createFlow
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

// Room DAO implementation for temple recommend queries; rows are read by column position.
class TempleRecommendDao_Impl(
  private val __dateTimeConverters: DateTimeConverters,
  private val __db: RoomDatabase,
) : TempleRecommendDao {

  public override fun findAllLostByTypeForParentUnitFlow(unitNumber: Long,
      type: TempleRecommendType): Flow<List<IndividualTempleRecommendStatus>> {
    // Filtering on TempleRecommend columns in WHERE drops the NULL rows the LEFT JOIN would keep,
    // so only individuals who have a recommend of the given type with status LOST are returned.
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
          AND TempleRecommend.status = 'LOST'
        ORDER BY TempleRecommend.status DESC, Individual.sortName
    """
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // A null from the converter is bound as NULL, and "TempleRecommend.type = NULL" is never true
    // in SQL, so in that case the flow emits an empty list.
    val _tmp: String? = MemberEnumConverters.fromTempleRecommendTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // Parameters bind by position: 1 is the recommend type and 2 is the parent unit number,
    // matching the order of the two placeholders in the WHERE clause.
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    return createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance", "thumbnail",
        "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        // Runs again each time Room reports a write to any table listed above, so the flow emits a
        // fresh list after every change to those tables; a table the query reads that is left off
        // that list would not trigger a re-query.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Positions follow the SELECT list order exactly; adding, removing or reordering a
          // selected column shifts every index after it and makes the reads below return the wrong
          // fields.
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
          // Column 11 is IFNULL(LENGTH(ordinance.type), 0): the LEFT JOIN leaves ordinance.type
          // NULL when no BAPTISM row exists, giving 0, and LENGTH('BAPTISM') gives 7 when one
          // does, so nonzero means baptized.
          val _cursorIndexOfBaptized: Int = 11
          // Column 12 works the same way on priesthoodOffice: NULL gives 0, and any stored office
          // name gives its length, so an empty string also reads as not ordained.
          val _cursorIndexOfOrdained: Int = 12
          // Presizing to the row count avoids regrowing the list; an empty cursor yields an empty
          // list, never null.
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: IndividualTempleRecommendStatus
            val _tmpUuid: String
            // uuid, householdUuid, unitName and displayName are read without a NULL check;
            // getString returns null for a NULL column, which these non-null types do not allow.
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
            // Expiration, type and status may be NULL when no TempleRecommend row matched the LEFT
            // JOIN, so they stay nullable here and are not checked.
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
            // A NULL ageGroup, or one the converter cannot map, throws here and fails the whole
            // emission rather than skipping the row.
            _tmpAgeGroup = MemberEnumConverters.fromStringToAgeGroup(_tmp_4) ?:
                throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            val _tmpSex: Sex
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSex)
            }
            // The same rule applies to sex: a NULL or unmapped value aborts the query with
            // IllegalStateException.
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_5) ?:
                throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            val _tmpBaptized: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfBaptized)
            _tmpBaptized = _tmp_6 != 0
            val _tmpOrdained: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_7 != 0
            _item =
                IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The bound statement is shared by every re-run of call(), so it is released only when this
      // Callable is collected, not after each query; releasing it inside call() would break the
      // next emission.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findAllYouthForUnitFlow(unitNumber: Long):
      Flow<List<IndividualTempleRecommendStatus>> {
    // Each individual can appear more than once if several BAPTISM ordinance rows or several
    // thumbnail rows match their unit, since neither join is reduced to one row.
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
            ORDER BY Individual.sortName
            """
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // With no status filter, youth without a recommend are kept, and their three recommend fields
    // come back null.
    return createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance", "thumbnail",
        "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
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
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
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
            _tmpAgeGroup = MemberEnumConverters.fromStringToAgeGroup(_tmp_3) ?:
                throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            val _tmpSex: Sex
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSex)
            }
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_4) ?:
                throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            val _tmpBaptized: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfBaptized)
            _tmpBaptized = _tmp_5 != 0
            val _tmpOrdained: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_6 != 0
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

  public override fun findAllYouthForParentUnitFlow(unitNumber: Long):
      Flow<List<IndividualTempleRecommendStatus>> {
    // Matches on Unit.parentUnitNumber, so this lists youth across every child unit of the given
    // unit, not the youth of that unit itself.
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
            ORDER BY Individual.sortName
            """
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance", "thumbnail",
        "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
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
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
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
            _tmpAgeGroup = MemberEnumConverters.fromStringToAgeGroup(_tmp_3) ?:
                throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            val _tmpSex: Sex
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSex)
            }
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_4) ?:
                throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            val _tmpBaptized: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfBaptized)
            _tmpBaptized = _tmp_5 != 0
            val _tmpOrdained: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_6 != 0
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

  public override fun findActiveYouthForUnitFlow(unitNumber: Long):
      Flow<List<IndividualTempleRecommendStatus>> {
    // The status filter in WHERE removes youth with no recommend row, so only youth with an ACTIVE
    // recommend in this unit are returned.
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
              AND TempleRecommend.status = 'ACTIVE'
            ORDER BY Individual.sortName
            """
    // One placeholder, the unit number, bound at position 1.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance", "thumbnail",
        "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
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
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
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
            _tmpAgeGroup = MemberEnumConverters.fromStringToAgeGroup(_tmp_3) ?:
                throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            val _tmpSex: Sex
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSex)
            }
            _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_4) ?:
                throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            val _tmpBaptized: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfBaptized)
            _tmpBaptized = _tmp_5 != 0
            val _tmpOrdained: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_6 != 0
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
   * This DAO needs no extra type converters beyond the ones passed in and the static
   * MemberEnumConverters, so the list is empty.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
