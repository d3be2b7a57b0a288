package org.valnoria.ldstools.database.member.templerecommend

import android.database.Cursor

import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.query

import java.time.YearMonth
import java.util.concurrent.Callable
import javax.`annotation`.processing.Generated

import kotlinx.coroutines.flow.Flow

import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.templerecommend.IndividualTempleRecommendStatus

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TempleRecommendDao_Impl(
  __db: RoomDatabase,
) : TempleRecommendDao {
  private val __db: RoomDatabase

  private val __dateTimeConverters: DateTimeConverters = DateTimeConverters()

  init {
    this.__db = __db
  }

  public override fun findExpiredYouthForUnitFlow(unitNumber: Long):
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
     
        WHERE Individual.ageGroup = 'YOUTH'
          AND Individual.unitNumber = ?
          AND (TempleRecommend.status = 'EXPIRED' OR
               (TempleRecommend.type IS NOT NULL AND TempleRecommend.expiration IS NULL))
        ORDER BY TempleRecommend.expiration DESC, Individual.sortName
        
    """.trimIndent()
    var _argCount: Int = 1
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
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
          val _cursorIndexOfExpiration: Int = 6
          val _cursorIndexOfType: Int = 7
          val _cursorIndexOfStatus: Int = 8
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
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfExpiration)
            }
            val _tmpExpiration: YearMonth?
            _tmpExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmpType: TempleRecommendType?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType)
            }
            _tmpType = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
            val _tmpStatus: TempleRecommendStatus?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
            }
            _tmpStatus = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
            val _tmpAgeGroup: AgeGroup?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            val _tmp_4: AgeGroup? = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_4
            }
            val _tmpSex: Sex?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSex)
            }
            val _tmp_6: Sex? = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToSex(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_6
            }
            val _tmpBaptized: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
            _tmpBaptized = _tmp_7 != 0
            val _tmpOrdained: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_8 != 0
            _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpExpiration,_tmpType,_tmpStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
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

  public override fun findExpiredYouthForParentUnitFlow(unitNumber: Long):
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
     
        WHERE Individual.ageGroup = 'YOUTH'
          AND Unit.parentUnitNumber = ?
          AND (TempleRecommend.status = 'EXPIRED' OR
               (TempleRecommend.type IS NOT NULL AND TempleRecommend.expiration IS NULL))
        ORDER BY TempleRecommend.expiration DESC, Individual.sortName
        
    """.trimIndent()
    var _argCount: Int = 1
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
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
          val _cursorIndexOfExpiration: Int = 6
          val _cursorIndexOfType: Int = 7
          val _cursorIndexOfStatus: Int = 8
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
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfExpiration)
            }
            val _tmpExpiration: YearMonth?
            _tmpExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmpType: TempleRecommendType?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType)
            }
            _tmpType = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
            val _tmpStatus: TempleRecommendStatus?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
            }
            _tmpStatus = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
            val _tmpAgeGroup: AgeGroup?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            val _tmp_4: AgeGroup? = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_4
            }
            val _tmpSex: Sex?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSex)
            }
            val _tmp_6: Sex? = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToSex(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_6
            }
            val _tmpBaptized: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
            _tmpBaptized = _tmp_7 != 0
            val _tmpOrdained: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_8 != 0
            _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpExpiration,_tmpType,_tmpStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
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

  public override fun findNeverIssuedYouthForUnitFlow(unitNumber: Long):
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
     
        WHERE Individual.ageGroup = 'YOUTH'
          AND Unit.unitNumber = ?
          AND TempleRecommend.type IS NULL
        ORDER BY Individual.sortName
        
    """.trimIndent()
    var _argCount: Int = 1
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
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
          val _cursorIndexOfExpiration: Int = 6
          val _cursorIndexOfType: Int = 7
          val _cursorIndexOfStatus: Int = 8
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
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfExpiration)
            }
            val _tmpExpiration: YearMonth?
            _tmpExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmpType: TempleRecommendType?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType)
            }
            _tmpType = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
            val _tmpStatus: TempleRecommendStatus?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
            }
            _tmpStatus = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
            val _tmpAgeGroup: AgeGroup?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            val _tmp_4: AgeGroup? = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_4
            }
            val _tmpSex: Sex?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSex)
            }
            val _tmp_6: Sex? = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToSex(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_6
            }
            val _tmpBaptized: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
            _tmpBaptized = _tmp_7 != 0
            val _tmpOrdained: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_8 != 0
            _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpExpiration,_tmpType,_tmpStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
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

  public override fun findNeverIssuedYouthForParentUnitFlow(unitNumber: Long):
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
     
        WHERE Individual.ageGroup = 'YOUTH'
          AND Unit.parentUnitNumber = ?
          AND TempleRecommend.type IS NULL
        ORDER BY Individual.sortName
        
    """.trimIndent()
    var _argCount: Int = 1
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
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
          val _cursorIndexOfExpiration: Int = 6
          val _cursorIndexOfType: Int = 7
          val _cursorIndexOfStatus: Int = 8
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
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfExpiration)
            }
            val _tmpExpiration: YearMonth?
            _tmpExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmpType: TempleRecommendType?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType)
            }
            _tmpType = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
            val _tmpStatus: TempleRecommendStatus?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
            }
            _tmpStatus = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
            val _tmpAgeGroup: AgeGroup?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            val _tmp_4: AgeGroup? = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_4
            }
            val _tmpSex: Sex?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSex)
            }
            val _tmp_6: Sex? = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToSex(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_6
            }
            val _tmpBaptized: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
            _tmpBaptized = _tmp_7 != 0
            val _tmpOrdained: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_8 != 0
            _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpExpiration,_tmpType,_tmpStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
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

  public override fun findUnordainedYouthForUnitFlow(unitNumber: Long):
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
     
        WHERE Individual.ageGroup = 'YOUTH' 
          AND Unit.unitNumber = ?
          AND TempleRecommend.type IS NULL 
          AND Individual.sex = 'MALE' 
          AND baptized != 0 AND ordained = 0
        ORDER BY Individual.sortName
        
    """.trimIndent()
    var _argCount: Int = 1
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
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
          val _cursorIndexOfExpiration: Int = 6
          val _cursorIndexOfType: Int = 7
          val _cursorIndexOfStatus: Int = 8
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
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfExpiration)
            }
            val _tmpExpiration: YearMonth?
            _tmpExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmpType: TempleRecommendType?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType)
            }
            _tmpType = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
            val _tmpStatus: TempleRecommendStatus?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
            }
            _tmpStatus = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
            val _tmpAgeGroup: AgeGroup?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup)
            }
            val _tmp_4: AgeGroup? = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_4
            }
            val _tmpSex: Sex?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSex)
            }
            val _tmp_6: Sex? = org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToSex(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_6
            }
            val _tmpBaptized: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
            _tmpBaptized = _tmp_7 != 0
            val _tmpOrdained: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
            _tmpOrdained = _tmp_8 != 0
            _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpExpiration,_tmpType,_tmpStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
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

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
