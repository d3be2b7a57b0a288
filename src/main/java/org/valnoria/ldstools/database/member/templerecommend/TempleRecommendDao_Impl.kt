package org.valnoria.ldstools.database.member.templerecommend

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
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
import org.valnoria.ldstools.database.member.entities.templerecommend.TempleRecommendEntity

public class TempleRecommendDao_Impl(
  __db: RoomDatabase,
) : TempleRecommendDao {
  private val __db: RoomDatabase

  private val __dateTimeConverters: DateTimeConverters = DateTimeConverters()

  private val __insertionAdapterOfTempleRecommendEntity: EntityInsertionAdapter<TempleRecommendEntity>
  init {
    this.__db = __db
    this.__insertionAdapterOfTempleRecommendEntity = object : EntityInsertionAdapter<TempleRecommendEntity>(__db) {
      // OR REPLACE means that a row conflicting on a unique key is deleted and the new row is
      // written in its place, so re-inserting the same recommend updates it rather than failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `TempleRecommend` (`householdUuid`,`uuid`,`type`,`expiration`,`status`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TempleRecommendEntity) {
        statement.bindString(1, entity.householdUuid)
        statement.bindString(2, entity.uuid)
        // A null converter result is bound as SQL NULL. The type and status queries then skip that
        // row, because they require these columns to be NOT NULL or equal to a value.
        val _tmp: String? = MemberEnumConverters.fromTempleRecommendTypeToString(entity.type)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        // The expiration is stored as the converter's string form. This form must round-trip
        // through fromStringToYearMonth when the rows are read back.
        val _tmp_1: String? = __dateTimeConverters.fromYearMonthToString(entity.expiration)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_1)
        }
        val _tmp_2: String? = MemberEnumConverters.fromTempleRecommendStatusToString(entity.status)
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_2)
        }
      }
    }
  }

  /**
   * All entities are written in one transaction. If any bind or insert fails, endTransaction runs
   * without the success mark and none of the rows persist.
   */
  public override suspend fun insert(vararg entity: TempleRecommendEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTempleRecommendEntity.insert(entity)
        // The success mark must come after the insert. Reaching finally without it rolls the batch
        // back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * This behaves like insert, but for a List. An empty list commits an empty transaction and
   * changes nothing.
   */
  public override suspend fun insertAll(entities: List<TempleRecommendEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTempleRecommendEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun findAllForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>> {
    // The WHERE clause tests TempleRecommend columns. This turns the LEFT JOIN into an inner
    // match, so individuals with no recommend row are excluded.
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
          AND TempleRecommend.status IS NOT NULL
          AND Unit.unitNumber = ?
        ORDER BY Individual.sortName
    """
    // There is one bind argument, the unit number, which fills the single placeholder.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // The flow watches all five joined tables, so a write to any of them re-runs the query and
    // emits a fresh list. This includes thumbnail, even though none of its columns are selected.
    // The false argument means the read runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual",
        "Unit", "ordinance", "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions follow the order of the SELECT list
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
          // LENGTH of the joined ordinance type is NULL when no BAPTISM row matched the LEFT JOIN,
          // and IFNULL turns that into 0. A match gives its length instead, for example 7 for
          // 'BAPTISM', so any nonzero value means baptized.
          val _cursorIndexOfIsBaptized: Int = 11
          // Follows the same rule as the baptized column. A NULL priesthoodOffice reads as 0 (not
          // ordained), and any office with characters reads as its length, which is nonzero.
          val _cursorIndexOfIsOrdained: Int = 12
          // The list is pre-sized to the cursor row count. Rows are added in sortName order as
          // returned by SQL.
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
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendExpiration)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTempleRecommendExpiration)
            }
            val _tmpTempleRecommendExpiration: YearMonth?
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
              // AgeGroup is non-null in the result type. A NULL column, or a string the converter
              // cannot map, throws and aborts the whole emission, not just this row.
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
              // Sex is non-null in the result type, so a NULL or unmappable value throws here and
              // fails the entire list.
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_6
            }
            val _tmpIsBaptized: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsBaptized)
            // The SQL yields a string length rather than a 0/1 flag, so the test is against zero
            // and not against 1.
            _tmpIsBaptized = _tmp_7 != 0
            val _tmpIsOrdained: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsOrdained)
            // Any nonzero length counts as ordained, in the same way as the baptized flag.
            _tmpIsOrdained = _tmp_8 != 0
            _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpIsBaptized,_tmpIsOrdained)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed even when a converter throws partway through the rows.
          _cursor.close()
        }
      }

      // The statement is shared by every re-run of the flow. It is returned to Room's pool only
      // when this Callable is garbage collected, so it must not be released after a single call.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findAllByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType):
      Flow<List<IndividualTempleRecommendStatus>> {
    // Unlike the other two queries, this one filters on a specific type and does not check status.
    // Rows with a NULL status are therefore returned, and they map to a null status.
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
        ORDER BY Individual.sortName
    """
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // If the converter returns null, NULL is bound. In SQL, "type = NULL" is never true, so the
    // flow would then emit only empty lists.
    val _tmp: String? = MemberEnumConverters.fromTempleRecommendTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // The argument order must match the placeholders: index 1 is the type and index 2 is the unit
    // number.
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual",
        "Unit", "ordinance", "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions follow the order of the SELECT list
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
          val _cursorIndexOfIsBaptized: Int = 11
          val _cursorIndexOfIsOrdained: Int = 12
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
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendExpiration)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendExpiration)
            }
            val _tmpTempleRecommendExpiration: YearMonth?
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
            val _tmpIsBaptized: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsBaptized)
            _tmpIsBaptized = _tmp_8 != 0
            val _tmpIsOrdained: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsOrdained)
            _tmpIsOrdained = _tmp_9 != 0
            _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpIsBaptized,_tmpIsOrdained)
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

  public override fun findAllForParentUnitFlow(unitNumber: Long):
      Flow<List<IndividualTempleRecommendStatus>> {
    // This query matches on the unit's parent and not on the unit itself. Each returned row still
    // carries its own child unit number and name.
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
          AND TempleRecommend.status IS NOT NULL
          AND Unit.parentUnitNumber = ?
        ORDER BY Individual.sortName
    """
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // The unitNumber given here is compared with Unit.parentUnitNumber, so passing a unit's own
    // number returns the members of its child units.
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual",
        "Unit", "ordinance", "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions follow the order of the SELECT list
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
          val _cursorIndexOfIsBaptized: Int = 11
          val _cursorIndexOfIsOrdained: Int = 12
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
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfTempleRecommendExpiration)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTempleRecommendExpiration)
            }
            val _tmpTempleRecommendExpiration: YearMonth?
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
            val _tmpIsBaptized: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsBaptized)
            _tmpIsBaptized = _tmp_7 != 0
            val _tmpIsOrdained: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsOrdained)
            _tmpIsOrdained = _tmp_8 != 0
            _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpIsBaptized,_tmpIsOrdained)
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
    /**
     * This DAO declares no provided type converters. The converters it uses are created or
     * referenced directly.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
