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
import androidx.room.CoroutinesRoom.Companion.createFlow
import kotlin.jvm.JvmStatic
import javax.`annotation`.processing.Generated
import java.util.ArrayList
import org.valnoria.ldstools.database.member.entities.templerecommend.TempleRecommend
import org.valroro.membertools.shared.sync.data.date.PartialDate

public class TempleRecommendDao_Impl(
  __db: RoomDatabase,
) : TempleRecommendDao {
  internal val __db: RoomDatabase

  private val __dateTimeConverters: DateTimeConverters = DateTimeConverters()

  private val __insertionAdapterOfTempleRecommendEntity: EntityInsertionAdapter<TempleRecommendEntity>
  init {
    this.__db = __db
    this.__insertionAdapterOfTempleRecommendEntity = TempleRecommendInsertionAdapter(__db)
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

  public override suspend fun deleteTempleRecommendsForUuidAndProxy(uuid: String, proxy: Boolean): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement =
          __db.compileStatement("DELETE FROM TempleRecommend WHERE uuid = ? AND proxy = ?")
      _stmt.bindString(1, uuid)
      val _tmp: Int = if (proxy) 1 else 0
      _stmt.bindLong(2, _tmp.toLong())
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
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

  public override fun findAllByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType?):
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

    /**
     * Emits people in units whose parentUnitNumber equals unitNumber and whose recommend has the
     * given type, in any status. Rows are ordered by Individual.sortName.
     */
    public override fun findAllByTypeForParentUnitFlow(unitNumber: Long, type: TempleRecommendType?):
            Flow<List<IndividualTempleRecommendStatus>> {
        // The WHERE test on TempleRecommend.type discards rows where the LEFT JOIN found no
        // recommend. In effect this is an inner join on TempleRecommend.
        val _statement: RoomSQLiteQuery = acquire("""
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
        |        ORDER BY Individual.sortName
        |    
        """.trimMargin(), 2)
        // The type goes to placeholder 1 and the unit number to placeholder 2, matching the order
        // of the ? marks in the SQL. Swapping them would compare a unit number against the type
        // column.
        var _argIndex: Int = 1
        val _tmpTempleRecommendType: String? = MemberEnumConverters.fromTempleRecommendTypeToString(type)
        // If the converter yields null, the placeholder is bound to SQL NULL. "type = NULL" is
        // never true in SQLite, so the flow would then emit only empty lists.
        if (_tmpTempleRecommendType == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmpTempleRecommendType)
        }
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        // The query re-runs and emits a fresh list whenever any of these five tables is
        // invalidated. A table added to the SQL must be added here too, or changes to it will not
        // refresh the flow. The false flag means the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
                "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
            // The same bound statement is reused on every re-run of the flow. It is only returned
            // to Room's pool when this callable is garbage-collected.
            protected fun finalize() {
                _statement.release()
            }

            // Runs once per emission. It must yield a new list each time because the cursor is
            // closed before returning.
            override fun call(): List<IndividualTempleRecommendStatus> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Columns are read by their position in the SELECT list.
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
                        // Declared as non-null String. A NULL in this column makes Kotlin's
                        // platform-type check throw here instead of passing null on.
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
                        val _tmpTempleRecommendType_1: TempleRecommendType?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfTempleRecommendType)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType)
                        }
                        // Kept nullable even though the WHERE clause already requires a matching
                        // type, since the entity field allows null.
                        _tmpTempleRecommendType_1 =
                                MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
                        val _tmpTempleRecommendStatus: TempleRecommendStatus?
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfTempleRecommendStatus)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus)
                        }
                        _tmpTempleRecommendStatus =
                                MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
                        val _tmpAgeGroup: AgeGroup
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup)
                        }
                        // ageGroup is required on the entity. Missing or unconvertible text
                        // throws, which fails this emission and ends the flow with that exception.
                        val _tmp_4: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
                        if (_tmp_4 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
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
                        // Same as ageGroup: a NULL or unknown sex aborts the whole list, not just
                        // this row.
                        val _tmp_6: Sex? = MemberEnumConverters.fromStringToSex(_tmp_5)
                        if (_tmp_6 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
                        } else {
                            _tmpSex = _tmp_6
                        }
                        val _tmpBaptized: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
                        // The column is IFNULL(LENGTH(ordinance.type), 0). With no matching
                        // BAPTISM row the LEFT JOIN gives NULL, so 0 becomes false; a matched row
                        // gives LENGTH('BAPTISM') = 7, which becomes true.
                        _tmpBaptized = _tmp_7 != 0
                        val _tmpOrdained: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
                        // The column is the length of priesthoodOffice, or 0 when it is NULL. Any
                        // office text of one or more characters reads as true; NULL or zero-length
                        // text reads as false.
                        _tmpOrdained = _tmp_8 != 0
                        // Argument order must follow the entity's constructor. Several neighbours
                        // share a type (String, Long), so a swap here would still compile.
                        _item = IndividualTempleRecommendStatus(_tmpUuid, _tmpHouseholdUuid,
                            _tmpIndividualId, _tmpUnitNumber, _tmpUnitName, _tmpDisplayName,
                            _tmpTempleRecommendExpiration, _tmpTempleRecommendType_1,
                            _tmpTempleRecommendStatus, _tmpAgeGroup, _tmpSex, _tmpBaptized,
                            _tmpOrdained)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closed in finally so a thrown IllegalStateException from the mapping above
                    // does not leak the cursor.
                    _cursor.close()
                }
            }
        })
    }

    /**
     * Emits people in exactly the unit unitNumber whose recommend has any type and status ACTIVE,
     * ordered by sortName.
     */
    public override fun findAllActiveForUnitFlow(unitNumber: Long):
            Flow<List<IndividualTempleRecommendStatus>> {
        // "type IS NOT NULL" drops individuals with no TempleRecommend row. The literal 'ACTIVE'
        // must match the text the status converter stores, or no rows pass.
        val _statement: RoomSQLiteQuery = acquire("""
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
        |          AND Unit.unitNumber = ?
        |          AND TempleRecommend.status = 'ACTIVE'
        |        ORDER BY Individual.sortName
        |    
        """.trimMargin(), 1)
        var _argIndex: Int = 1
        // Only one placeholder exists in this query, so the unit number is always bound at index
        // 1.
        _statement.bindLong(_argIndex, unitNumber)
        // The same five tables are observed as in the other queries, because the FROM clause is
        // identical.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
                "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
            // The reused statement is released only when the callable is collected, as in the
            // other flows.
            protected fun finalize() {
                _statement.release()
            }

            // Mapping here is identical to findAllByTypeForParentUnitFlow. A change to the SELECT
            // list must be repeated in all four copies.
            override fun call(): List<IndividualTempleRecommendStatus> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Columns are read by their position in the SELECT list.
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
                        _tmpTempleRecommendType =
                                MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
                        val _tmpTempleRecommendStatus: TempleRecommendStatus?
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfTempleRecommendStatus)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus)
                        }
                        _tmpTempleRecommendStatus =
                                MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
                        val _tmpAgeGroup: AgeGroup
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup)
                        }
                        // Throws on a NULL or unknown ageGroup, ending the flow with that
                        // exception.
                        val _tmp_4: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
                        if (_tmp_4 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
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
                        // Throws on a NULL or unknown sex, ending the flow with that exception.
                        val _tmp_6: Sex? = MemberEnumConverters.fromStringToSex(_tmp_5)
                        if (_tmp_6 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
                        } else {
                            _tmpSex = _tmp_6
                        }
                        val _tmpBaptized: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
                        // A LEFT JOIN miss on the BAPTISM ordinance yields 0 through IFNULL, hence
                        // false. A match yields 7, hence true.
                        _tmpBaptized = _tmp_7 != 0
                        val _tmpOrdained: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
                        // A NULL priesthoodOffice gives 0, hence false. Any non-empty office gives
                        // a positive length, hence true.
                        _tmpOrdained = _tmp_8 != 0
                        _item = IndividualTempleRecommendStatus(_tmpUuid, _tmpHouseholdUuid,
                            _tmpIndividualId, _tmpUnitNumber, _tmpUnitName, _tmpDisplayName,
                            _tmpTempleRecommendExpiration, _tmpTempleRecommendType,
                            _tmpTempleRecommendStatus, _tmpAgeGroup, _tmpSex, _tmpBaptized,
                            _tmpOrdained)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closed even when mapping throws.
                    _cursor.close()
                }
            }
        })
    }

    /**
     * Emits people in exactly the unit unitNumber whose recommend has the given type and status
     * ACTIVE.
     */
    public override fun findAllActiveByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType?):
            Flow<List<IndividualTempleRecommendStatus>> {
        // Both filters apply together: type must equal the bound value, and status must equal the
        // stored text 'ACTIVE'.
        val _statement: RoomSQLiteQuery = acquire("""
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
        |          AND Unit.unitNumber = ?
        |          AND TempleRecommend.status = 'ACTIVE'
        |        ORDER BY Individual.sortName
        |    
        """.trimMargin(), 2)
        // The order is type at 1, then unitNumber at 2, following the ? marks in the SQL.
        var _argIndex: Int = 1
        val _tmpTempleRecommendType: String? = MemberEnumConverters.fromTempleRecommendTypeToString(type)
        // A null converted type binds NULL, and "type = NULL" matches no row, so the result is an
        // empty list.
        if (_tmpTempleRecommendType == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmpTempleRecommendType)
        }
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        // Re-emits on changes to any of the listed tables, with no transaction around the read.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
                "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
            protected fun finalize() {
                _statement.release()
            }

            // The mapping body is shared verbatim with the other three queries.
            override fun call(): List<IndividualTempleRecommendStatus> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Columns are read by their position in the SELECT list.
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
                        val _tmpTempleRecommendType_1: TempleRecommendType?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfTempleRecommendType)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTempleRecommendType)
                        }
                        _tmpTempleRecommendType_1 =
                                MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
                        val _tmpTempleRecommendStatus: TempleRecommendStatus?
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfTempleRecommendStatus)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus)
                        }
                        _tmpTempleRecommendStatus =
                                MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
                        val _tmpAgeGroup: AgeGroup
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup)
                        }
                        // A required ageGroup that is missing aborts this emission.
                        val _tmp_4: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
                        if (_tmp_4 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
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
                        // A required sex that is missing aborts this emission.
                        val _tmp_6: Sex? = MemberEnumConverters.fromStringToSex(_tmp_5)
                        if (_tmp_6 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
                        } else {
                            _tmpSex = _tmp_6
                        }
                        val _tmpBaptized: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
                        // Turns the IFNULL(LENGTH(...), 0) value into a flag: 0 when no BAPTISM
                        // ordinance joined, 7 when one did.
                        _tmpBaptized = _tmp_7 != 0
                        val _tmpOrdained: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
                        // Turns the priesthoodOffice length into a flag, where NULL gives 0 and
                        // therefore false.
                        _tmpOrdained = _tmp_8 != 0
                        _item = IndividualTempleRecommendStatus(_tmpUuid, _tmpHouseholdUuid,
                            _tmpIndividualId, _tmpUnitNumber, _tmpUnitName, _tmpDisplayName,
                            _tmpTempleRecommendExpiration, _tmpTempleRecommendType_1,
                            _tmpTempleRecommendStatus, _tmpAgeGroup, _tmpSex, _tmpBaptized,
                            _tmpOrdained)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closed even if a required column throws during mapping.
                    _cursor.close()
                }
            }
        })
    }

    /**
     * Emits people in units whose parentUnitNumber equals unitNumber and whose recommend has any
     * type and status ACTIVE, ordered by sortName.
     */
    public override fun findAllActiveForParentUnitFlow(unitNumber: Long):
            Flow<List<IndividualTempleRecommendStatus>> {
        // Units are matched by parentUnitNumber, so a unit is included through its parent value
        // and not by its own number.
        val _statement: RoomSQLiteQuery = acquire("""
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
        |          AND Unit.parentUnitNumber = ?
        |          AND TempleRecommend.status = 'ACTIVE'
        |        ORDER BY Individual.sortName
        |    
        """.trimMargin(), 1)
        var _argIndex: Int = 1
        // The single placeholder is the parent unit number.
        _statement.bindLong(_argIndex, unitNumber)
        // Observes the same five tables as the other flows, so any write to them re-runs this
        // query.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
                "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
            // The statement is returned to Room's pool only when the callable is collected.
            protected fun finalize() {
                _statement.release()
            }

            // This is the fourth copy of the shared mapping. Keep it in step with the SELECT list.
            override fun call(): List<IndividualTempleRecommendStatus> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Columns are read by their position in the SELECT list.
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
                        _tmpTempleRecommendType =
                                MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
                        val _tmpTempleRecommendStatus: TempleRecommendStatus?
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfTempleRecommendStatus)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfTempleRecommendStatus)
                        }
                        _tmpTempleRecommendStatus =
                                MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
                        val _tmpAgeGroup: AgeGroup
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfAgeGroup)
                        }
                        // A NULL or unconvertible ageGroup throws and ends the flow.
                        val _tmp_4: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
                        if (_tmp_4 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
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
                        // A NULL or unconvertible sex throws and ends the flow.
                        val _tmp_6: Sex? = MemberEnumConverters.fromStringToSex(_tmp_5)
                        if (_tmp_6 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
                        } else {
                            _tmpSex = _tmp_6
                        }
                        val _tmpBaptized: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _cursor.getInt(_cursorIndexOfBaptized)
                        // IFNULL turns a missing BAPTISM join into 0, hence false. A match gives
                        // length 7, hence true.
                        _tmpBaptized = _tmp_7 != 0
                        val _tmpOrdained: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _cursor.getInt(_cursorIndexOfOrdained)
                        // A NULL priesthoodOffice gives 0, hence false.
                        _tmpOrdained = _tmp_8 != 0
                        _item = IndividualTempleRecommendStatus(_tmpUuid, _tmpHouseholdUuid,
                            _tmpIndividualId, _tmpUnitNumber, _tmpUnitName, _tmpDisplayName,
                            _tmpTempleRecommendExpiration, _tmpTempleRecommendType,
                            _tmpTempleRecommendStatus, _tmpAgeGroup, _tmpSex, _tmpBaptized,
                            _tmpOrdained)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closed in finally regardless of mapping failures.
                    _cursor.close()
                }
            }
        })
    }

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
     * Emits ACTIVE recommends of one type, for every unit whose parentUnitNumber equals
     * unitNumber, that expire between start and end. The range is inclusive at both ends. The list
     * is ordered by expiration first, then by sortName.
     */
    public override fun findAllExpiringByTypeForParentUnitFlow(
        unitNumber: Long,
        type: TempleRecommendType?,
        start: YearMonth,
        end: YearMonth,
    ): Flow<List<IndividualTempleRecommendStatus>> {
        // The WHERE clause filters on TempleRecommend columns, so any Individual with no recommend
        // row is dropped even though the join is LEFT. The baptized and ordained columns are
        // lengths, not flags. A matched BAPTISM row gives LENGTH('BAPTISM') = 7, and no match
        // gives NULL, which IFNULL turns into 0. An office string of "ELDER" gives 5, while a NULL
        // or empty office gives 0.
        val _sql: String =
            "\n        \n            SELECT Individual.uuid,\n                   Individual.householdUuid,\n                   Individual.individualId,\n                   Unit.unitNumber,\n                   Unit.name AS unitName,\n                   Individual.displayName,\n                   TempleRecommend.expiration AS templeRecommendExpiration,\n                   TempleRecommend.type AS templeRecommendType,\n                   TempleRecommend.status AS templeRecommendStatus,\n                   Individual.ageGroup,\n                   Individual.sex,\n                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,\n                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained\n            FROM Individual\n                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber\n                     LEFT JOIN ordinance\n                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'\n                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber\n                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid\n         \n        WHERE TempleRecommend.type = ?\n          AND TempleRecommend.status = 'ACTIVE'\n          AND Unit.parentUnitNumber = ?\n          AND TempleRecommend.expiration BETWEEN ? AND ?\n        ORDER BY TempleRecommend.expiration, Individual.sortName\n    "
        // Four placeholders, bound in this order: type, parent unit number, start, end. Changing
        // the order in the SQL means changing the bind indices below to match.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        // A null type, or a type the converter maps to null, binds NULL. In SQL "type = NULL" is
        // never true, so that case makes the flow emit only empty lists.
        val statement2 = MemberEnumConverters.fromTempleRecommendTypeToString(type)
        if (statement2 == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, statement2)
        }
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        _argIndex = 3
        // BETWEEN compares the stored text, so it only works as a month range while the converter
        // writes months in a form that sorts chronologically as text.
        val statement3 = __dateTimeConverters.fromYearMonthToString(start)
        if (statement3 == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, statement3)
        }
        _argIndex = 4
        val statement4 = __dateTimeConverters.fromYearMonthToString(end)
        if (statement4 == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, statement4)
        }
        // The false argument means the query does not run inside a transaction. Any write to one
        // of the listed tables, including thumbnail, re-runs call() and emits a fresh list.
        return CoroutinesRoom.createFlow(
            __db,
            false,
            arrayOf(
                "Individual",
                "Unit",
                "ordinance",
                "thumbnail",
                "TempleRecommend"
            ),
            object : Callable<List<IndividualTempleRecommendStatus>> {
                public override fun call(): List<IndividualTempleRecommendStatus> {
                    // The statement is reused on every re-run. Because it is bound only once, the
                    // parameters are fixed for the life of this flow.
                    val __cursor: android.database.Cursor = query(__db, _statement, false,
                        null)
                    try {
                        // Column positions are fixed by the order of the SELECT list. Reordering
                        // or inserting a selected column shifts every index below.
                        val _columnIndexOfUuid: Int = 0
                        val _columnIndexOfHouseholdUuid: Int = 1
                        val _columnIndexOfIndividualId: Int = 2
                        val _columnIndexOfUnitNumber: Int = 3
                        val _columnIndexOfUnitName: Int = 4
                        val _columnIndexOfDisplayName: Int = 5
                        val _columnIndexOfExpiration: Int = 6
                        val _columnIndexOfType: Int = 7
                        val _columnIndexOfStatus: Int = 8
                        val _columnIndexOfAgeGroup: Int = 9
                        val _columnIndexOfSex: Int = 10
                        val _columnIndexOfBaptized: Int = 11
                        val _columnIndexOfOrdained: Int = 12
                        val _result: java.util.ArrayList<IndividualTempleRecommendStatus> =
                            java.util.ArrayList<IndividualTempleRecommendStatus>(__cursor.getCount())
                        while (__cursor.moveToNext()) {
                            val _item: IndividualTempleRecommendStatus
                            val _tmpUuid: String
                            _tmpUuid = __cursor.getString(_columnIndexOfUuid)
                            val _tmpHouseholdUuid: String
                            _tmpHouseholdUuid = __cursor.getString(_columnIndexOfHouseholdUuid)
                            val _tmpIndividualId: Long
                            _tmpIndividualId = __cursor.getLong(_columnIndexOfIndividualId)
                            val _tmpUnitNumber: Long
                            _tmpUnitNumber = __cursor.getLong(_columnIndexOfUnitNumber)
                            val _tmpUnitName: String
                            _tmpUnitName = __cursor.getString(_columnIndexOfUnitName)
                            val _tmpDisplayName: String
                            _tmpDisplayName = __cursor.getString(_columnIndexOfDisplayName)
                            val _tmpExpiration: YearMonth?
                            val _tmp: String?
                            if (__cursor.isNull(_columnIndexOfExpiration)) {
                                _tmp = null
                            } else {
                                _tmp = __cursor.getString(_columnIndexOfExpiration)
                            }
                            _tmpExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp)
                            val _tmpType: TempleRecommendType?
                            val _tmp_1: String?
                            if (__cursor.isNull(_columnIndexOfType)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = __cursor.getString(_columnIndexOfType)
                            }
                            _tmpType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
                            val _tmpStatus: TempleRecommendStatus?
                            val _tmp_2: String?
                            if (__cursor.isNull(_columnIndexOfStatus)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = __cursor.getString(_columnIndexOfStatus)
                            }
                            _tmpStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
                            val _tmpAgeGroup: AgeGroup
                            val _tmp_3: String?
                            if (__cursor.isNull(_columnIndexOfAgeGroup)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = __cursor.getString(_columnIndexOfAgeGroup)
                            }
                            // Age group is required. A NULL column, or a value the converter
                            // cannot map, throws here, and that fails the whole emission rather
                            // than just skipping the row.
                            val _tmp_4: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
                            if (_tmp_4 == null) {
                                throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
                            } else {
                                _tmpAgeGroup = _tmp_4
                            }
                            val _tmpSex: Sex
                            val _tmp_5: String?
                            if (__cursor.isNull(_columnIndexOfSex)) {
                                _tmp_5 = null
                            } else {
                                _tmp_5 = __cursor.getString(_columnIndexOfSex)
                            }
                            // Sex is required in the same way. A single bad row stops the entire
                            // list from being delivered.
                            val _tmp_6: Sex? = MemberEnumConverters.fromStringToSex(_tmp_5)
                            if (_tmp_6 == null) {
                                throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
                            } else {
                                _tmpSex = _tmp_6
                            }
                            val _tmpBaptized: Boolean
                            val _tmp_7: Int
                            _tmp_7 = __cursor.getInt(_columnIndexOfBaptized)
                            // Any non-zero length counts as true. For example, 7 from 'BAPTISM'
                            // gives true, and 0 gives false.
                            _tmpBaptized = _tmp_7 != 0
                            val _tmpOrdained: Boolean
                            val _tmp_8: Int
                            _tmp_8 = __cursor.getInt(_columnIndexOfOrdained)
                            _tmpOrdained = _tmp_8 != 0
                            _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpExpiration,_tmpType,_tmpStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // The cursor is closed even when a converter throws, so a failed emission
                        // does not leak it.
                        __cursor.close()
                    }
                }

                // The pooled statement is handed back only when this callable is
                // garbage-collected. Until then it stays held for as long as the flow can still
                // re-query.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * Emits expired recommends for exactly one unit. A row counts as expired when its status is
     * EXPIRED, or when it has a type but no expiration at all.
     */
    public override fun findAllExpiredForUnitFlow(unitNumber: Long):
            Flow<List<IndividualTempleRecommendStatus>> {
        // Within the OR, the "type IS NOT NULL" test repeats the outer filter, so a missing
        // expiration alone qualifies a row. ORDER BY ... DESC puts the newest expiry first. SQLite
        // sorts NULL lowest, so under DESC the rows with no expiration come last.
        val _sql: String = "\n        \n            SELECT Individual.uuid,\n                   Individual.householdUuid,\n                   Individual.individualId,\n                   Unit.unitNumber,\n                   Unit.name AS unitName,\n                   Individual.displayName,\n                   TempleRecommend.expiration AS templeRecommendExpiration,\n                   TempleRecommend.type AS templeRecommendType,\n                   TempleRecommend.status AS templeRecommendStatus,\n                   Individual.ageGroup,\n                   Individual.sex,\n                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,\n                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained\n            FROM Individual\n                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber\n                     LEFT JOIN ordinance\n                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'\n                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber\n                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid\n         \n        WHERE TempleRecommend.type IS NOT NULL \n          AND Unit.unitNumber = ?\n          AND (TempleRecommend.status = 'EXPIRED' OR\n               (TempleRecommend.type IS NOT NULL AND TempleRecommend.expiration IS NULL))\n        ORDER BY TempleRecommend.expiration DESC, Individual.sortName\n    "
        // One placeholder, the unit number, is compared against Unit.unitNumber rather than
        // parentUnitNumber.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, unitNumber)
        // The table list is the same as in the other queries, so writes to any of them trigger a
        // re-query.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
                "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
            public override fun call(): List<IndividualTempleRecommendStatus> {
                val __cursor: android.database.Cursor = query(__db, _statement, false, null)
                try {
                    // The indices match the same thirteen-column SELECT used by every query in
                    // this class.
                    val _columnIndexOfUuid: Int = 0
                    val _columnIndexOfHouseholdUuid: Int = 1
                    val _columnIndexOfIndividualId: Int = 2
                    val _columnIndexOfUnitNumber: Int = 3
                    val _columnIndexOfUnitName: Int = 4
                    val _columnIndexOfDisplayName: Int = 5
                    val _columnIndexOfExpiration: Int = 6
                    val _columnIndexOfType: Int = 7
                    val _columnIndexOfStatus: Int = 8
                    val _columnIndexOfAgeGroup: Int = 9
                    val _columnIndexOfSex: Int = 10
                    val _columnIndexOfBaptized: Int = 11
                    val _columnIndexOfOrdained: Int = 12
                    val _result: java.util.ArrayList<IndividualTempleRecommendStatus> =
                            java.util.ArrayList<IndividualTempleRecommendStatus>(__cursor.getCount())
                    while (__cursor.moveToNext()) {
                        val _item: IndividualTempleRecommendStatus
                        val _tmpUuid: String
                        _tmpUuid = __cursor.getString(_columnIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = __cursor.getString(_columnIndexOfHouseholdUuid)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = __cursor.getLong(_columnIndexOfIndividualId)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = __cursor.getLong(_columnIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = __cursor.getString(_columnIndexOfUnitName)
                        val _tmpDisplayName: String
                        _tmpDisplayName = __cursor.getString(_columnIndexOfDisplayName)
                        val _tmpExpiration: YearMonth?
                        val _tmp: String?
                        if (__cursor.isNull(_columnIndexOfExpiration)) {
                            _tmp = null
                        } else {
                            _tmp = __cursor.getString(_columnIndexOfExpiration)
                        }
                        _tmpExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp)
                        val _tmpType: TempleRecommendType?
                        val _tmp_1: String?
                        if (__cursor.isNull(_columnIndexOfType)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = __cursor.getString(_columnIndexOfType)
                        }
                        _tmpType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
                        val _tmpStatus: TempleRecommendStatus?
                        val _tmp_2: String?
                        if (__cursor.isNull(_columnIndexOfStatus)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = __cursor.getString(_columnIndexOfStatus)
                        }
                        _tmpStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
                        val _tmpAgeGroup: AgeGroup
                        val _tmp_3: String?
                        if (__cursor.isNull(_columnIndexOfAgeGroup)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = __cursor.getString(_columnIndexOfAgeGroup)
                        }
                        // A missing or unmappable age group throws and fails the whole emission.
                        val _tmp_4: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
                        if (_tmp_4 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
                        } else {
                            _tmpAgeGroup = _tmp_4
                        }
                        val _tmpSex: Sex
                        val _tmp_5: String?
                        if (__cursor.isNull(_columnIndexOfSex)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = __cursor.getString(_columnIndexOfSex)
                        }
                        // A missing or unmappable sex throws in the same way.
                        val _tmp_6: Sex? = MemberEnumConverters.fromStringToSex(_tmp_5)
                        if (_tmp_6 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
                        } else {
                            _tmpSex = _tmp_6
                        }
                        val _tmpBaptized: Boolean
                        val _tmp_7: Int
                        _tmp_7 = __cursor.getInt(_columnIndexOfBaptized)
                        // The length of the matched ordinance type is turned into a flag here,
                        // with 0 meaning no BAPTISM row.
                        _tmpBaptized = _tmp_7 != 0
                        val _tmpOrdained: Boolean
                        val _tmp_8: Int
                        _tmp_8 = __cursor.getInt(_columnIndexOfOrdained)
                        _tmpOrdained = _tmp_8 != 0
                        _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpExpiration,_tmpType,_tmpStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    __cursor.close()
                }
            }

            // This holds the statement until the callable is collected, then releases it back to
            // the pool.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * This works like findAllExpiredForUnitFlow, but the type is narrowed to the one given.
     */
    public override fun findAllExpiredByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType?):
            Flow<List<IndividualTempleRecommendStatus>> {
        // "TempleRecommend.type = ?" already excludes NULL types, so the IS NOT NULL inside the OR
        // never changes the result.
        val _sql: String = "\n        \n            SELECT Individual.uuid,\n                   Individual.householdUuid,\n                   Individual.individualId,\n                   Unit.unitNumber,\n                   Unit.name AS unitName,\n                   Individual.displayName,\n                   TempleRecommend.expiration AS templeRecommendExpiration,\n                   TempleRecommend.type AS templeRecommendType,\n                   TempleRecommend.status AS templeRecommendStatus,\n                   Individual.ageGroup,\n                   Individual.sex,\n                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,\n                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained\n            FROM Individual\n                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber\n                     LEFT JOIN ordinance\n                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'\n                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber\n                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid\n         \n        WHERE TempleRecommend.type = ?\n          AND Unit.unitNumber = ?\n          AND (TempleRecommend.status = 'EXPIRED' OR\n               (TempleRecommend.type IS NOT NULL AND TempleRecommend.expiration IS NULL))\n        ORDER BY TempleRecommend.expiration DESC, Individual.sortName\n    "
        // Two placeholders, bound in order: first the type, then the unit number.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        // A null type binds NULL, so nothing matches and every emission is an empty list.
        val _tmp: String? = MemberEnumConverters.fromTempleRecommendTypeToString(type)
        if (_tmp == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmp)
        }
        _argIndex = 2
        _statement.bindLong(_argIndex, unitNumber)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
                "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
            public override fun call(): List<IndividualTempleRecommendStatus> {
                val __cursor: android.database.Cursor = query(__db, _statement, false, null)
                try {
                    // The column indices are positional and must follow the SELECT order.
                    val _columnIndexOfUuid: Int = 0
                    val _columnIndexOfHouseholdUuid: Int = 1
                    val _columnIndexOfIndividualId: Int = 2
                    val _columnIndexOfUnitNumber: Int = 3
                    val _columnIndexOfUnitName: Int = 4
                    val _columnIndexOfDisplayName: Int = 5
                    val _columnIndexOfExpiration: Int = 6
                    val _columnIndexOfType: Int = 7
                    val _columnIndexOfStatus: Int = 8
                    val _columnIndexOfAgeGroup: Int = 9
                    val _columnIndexOfSex: Int = 10
                    val _columnIndexOfBaptized: Int = 11
                    val _columnIndexOfOrdained: Int = 12
                    val _result: java.util.ArrayList<IndividualTempleRecommendStatus> =
                            java.util.ArrayList<IndividualTempleRecommendStatus>(__cursor.getCount())
                    while (__cursor.moveToNext()) {
                        val _item: IndividualTempleRecommendStatus
                        val _tmpUuid: String
                        _tmpUuid = __cursor.getString(_columnIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = __cursor.getString(_columnIndexOfHouseholdUuid)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = __cursor.getLong(_columnIndexOfIndividualId)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = __cursor.getLong(_columnIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = __cursor.getString(_columnIndexOfUnitName)
                        val _tmpDisplayName: String
                        _tmpDisplayName = __cursor.getString(_columnIndexOfDisplayName)
                        val _tmpExpiration: YearMonth?
                        val _tmp_1: String?
                        if (__cursor.isNull(_columnIndexOfExpiration)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = __cursor.getString(_columnIndexOfExpiration)
                        }
                        _tmpExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp_1)
                        val _tmpType: TempleRecommendType?
                        val _tmp_2: String?
                        if (__cursor.isNull(_columnIndexOfType)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = __cursor.getString(_columnIndexOfType)
                        }
                        _tmpType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_2)
                        val _tmpStatus: TempleRecommendStatus?
                        val _tmp_3: String?
                        if (__cursor.isNull(_columnIndexOfStatus)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = __cursor.getString(_columnIndexOfStatus)
                        }
                        _tmpStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_3)
                        val _tmpAgeGroup: AgeGroup
                        val _tmp_4: String?
                        if (__cursor.isNull(_columnIndexOfAgeGroup)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = __cursor.getString(_columnIndexOfAgeGroup)
                        }
                        // Age group is required, and a null here aborts the whole list.
                        val _tmp_5: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_4)
                        if (_tmp_5 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
                        } else {
                            _tmpAgeGroup = _tmp_5
                        }
                        val _tmpSex: Sex
                        val _tmp_6: String?
                        if (__cursor.isNull(_columnIndexOfSex)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = __cursor.getString(_columnIndexOfSex)
                        }
                        // Sex is required, and a null here aborts the whole list.
                        val _tmp_7: Sex? = MemberEnumConverters.fromStringToSex(_tmp_6)
                        if (_tmp_7 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
                        } else {
                            _tmpSex = _tmp_7
                        }
                        val _tmpBaptized: Boolean
                        val _tmp_8: Int
                        _tmp_8 = __cursor.getInt(_columnIndexOfBaptized)
                        _tmpBaptized = _tmp_8 != 0
                        val _tmpOrdained: Boolean
                        val _tmp_9: Int
                        _tmp_9 = __cursor.getInt(_columnIndexOfOrdained)
                        _tmpOrdained = _tmp_9 != 0
                        _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpExpiration,_tmpType,_tmpStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    __cursor.close()
                }
            }

            // The statement is released only at finalization, since the flow re-executes it on
            // every table change.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Expired recommends for all units whose parentUnitNumber equals unitNumber, with the same
     * expiry rule and ordering as the single-unit query.
     */
    public override fun findAllExpiredForParentUnitFlow(unitNumber: Long):
            Flow<List<IndividualTempleRecommendStatus>> {
        // The parameter is matched against Unit.parentUnitNumber, so passing a unit's own number
        // returns its child units' members, not its own.
        val _sql: String = "\n        \n            SELECT Individual.uuid,\n                   Individual.householdUuid,\n                   Individual.individualId,\n                   Unit.unitNumber,\n                   Unit.name AS unitName,\n                   Individual.displayName,\n                   TempleRecommend.expiration AS templeRecommendExpiration,\n                   TempleRecommend.type AS templeRecommendType,\n                   TempleRecommend.status AS templeRecommendStatus,\n                   Individual.ageGroup,\n                   Individual.sex,\n                   IFNULL(LENGTH(ordinance.type), 0) AS baptized,\n                   IFNULL(LENGTH(Individual.priesthoodOffice), 0) AS ordained\n            FROM Individual\n                     JOIN Unit ON Unit.unitNumber = Individual.unitNumber\n                     LEFT JOIN ordinance\n                               ON ordinance.individualUuid = Individual.uuid AND ordinance.type == 'BAPTISM'\n                     LEFT JOIN thumbnail ON thumbnail.unitNumber = Individual.unitNumber\n                     LEFT JOIN TempleRecommend ON TempleRecommend.uuid = Individual.uuid\n         \n        WHERE TempleRecommend.type IS NOT NULL \n          AND Unit.parentUnitNumber = ?\n          AND (TempleRecommend.status = 'EXPIRED' OR\n               (TempleRecommend.type IS NOT NULL AND TempleRecommend.expiration IS NULL))\n        ORDER BY TempleRecommend.expiration DESC, Individual.sortName\n    "
        // Only one placeholder is bound, the parent unit number.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, unitNumber)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
                "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
            public override fun call(): List<IndividualTempleRecommendStatus> {
                val __cursor: android.database.Cursor = query(__db, _statement, false, null)
                try {
                    // Positional indices that track the SELECT list.
                    val _columnIndexOfUuid: Int = 0
                    val _columnIndexOfHouseholdUuid: Int = 1
                    val _columnIndexOfIndividualId: Int = 2
                    val _columnIndexOfUnitNumber: Int = 3
                    val _columnIndexOfUnitName: Int = 4
                    val _columnIndexOfDisplayName: Int = 5
                    val _columnIndexOfExpiration: Int = 6
                    val _columnIndexOfType: Int = 7
                    val _columnIndexOfStatus: Int = 8
                    val _columnIndexOfAgeGroup: Int = 9
                    val _columnIndexOfSex: Int = 10
                    val _columnIndexOfBaptized: Int = 11
                    val _columnIndexOfOrdained: Int = 12
                    val _result: java.util.ArrayList<IndividualTempleRecommendStatus> =
                            java.util.ArrayList<IndividualTempleRecommendStatus>(__cursor.getCount())
                    while (__cursor.moveToNext()) {
                        val _item: IndividualTempleRecommendStatus
                        val _tmpUuid: String
                        _tmpUuid = __cursor.getString(_columnIndexOfUuid)
                        val _tmpHouseholdUuid: String
                        _tmpHouseholdUuid = __cursor.getString(_columnIndexOfHouseholdUuid)
                        val _tmpIndividualId: Long
                        _tmpIndividualId = __cursor.getLong(_columnIndexOfIndividualId)
                        val _tmpUnitNumber: Long
                        _tmpUnitNumber = __cursor.getLong(_columnIndexOfUnitNumber)
                        val _tmpUnitName: String
                        _tmpUnitName = __cursor.getString(_columnIndexOfUnitName)
                        val _tmpDisplayName: String
                        _tmpDisplayName = __cursor.getString(_columnIndexOfDisplayName)
                        val _tmpExpiration: YearMonth?
                        val _tmp: String?
                        if (__cursor.isNull(_columnIndexOfExpiration)) {
                            _tmp = null
                        } else {
                            _tmp = __cursor.getString(_columnIndexOfExpiration)
                        }
                        _tmpExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp)
                        val _tmpType: TempleRecommendType?
                        val _tmp_1: String?
                        if (__cursor.isNull(_columnIndexOfType)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = __cursor.getString(_columnIndexOfType)
                        }
                        _tmpType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
                        val _tmpStatus: TempleRecommendStatus?
                        val _tmp_2: String?
                        if (__cursor.isNull(_columnIndexOfStatus)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = __cursor.getString(_columnIndexOfStatus)
                        }
                        _tmpStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
                        val _tmpAgeGroup: AgeGroup
                        val _tmp_3: String?
                        if (__cursor.isNull(_columnIndexOfAgeGroup)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = __cursor.getString(_columnIndexOfAgeGroup)
                        }
                        // A null age group from the converter throws and fails the whole emission.
                        val _tmp_4: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
                        if (_tmp_4 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
                        } else {
                            _tmpAgeGroup = _tmp_4
                        }
                        val _tmpSex: Sex
                        val _tmp_5: String?
                        if (__cursor.isNull(_columnIndexOfSex)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = __cursor.getString(_columnIndexOfSex)
                        }
                        // A null sex from the converter throws and fails the whole emission.
                        val _tmp_6: Sex? = MemberEnumConverters.fromStringToSex(_tmp_5)
                        if (_tmp_6 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
                        } else {
                            _tmpSex = _tmp_6
                        }
                        val _tmpBaptized: Boolean
                        val _tmp_7: Int
                        _tmp_7 = __cursor.getInt(_columnIndexOfBaptized)
                        _tmpBaptized = _tmp_7 != 0
                        val _tmpOrdained: Boolean
                        val _tmp_8: Int
                        _tmp_8 = __cursor.getInt(_columnIndexOfOrdained)
                        _tmpOrdained = _tmp_8 != 0
                        _item = IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpExpiration,_tmpType,_tmpStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpOrdained)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    __cursor.close()
                }
            }

            // The statement goes back to the pool only once this callable is no longer reachable.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

  /**
   * Rows are matched on Unit.parentUnitNumber, not Unit.unitNumber. Passing a parent unit
   * therefore returns members of its child units, and a unit's own members are included only if
   * they are linked to it as parent.
   */
  override fun findAllExpiredByTypeForParentUnitFlow(unitNumber: Long, type: TempleRecommendType?):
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
  override fun findAllCanceledByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType?):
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
   * Emits every individual in one unit whose recommend has the given type and a status of LOST,
   * ordered by sort name. A new list is emitted each time one of the observed tables changes.
   */
  public override fun findAllLostByTypeForUnitFlow(unitNumber: Long, type: TempleRecommendType?):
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
        val _cursor: Cursor = query(__db, _statement, false, null)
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
        val _cursor: Cursor = query(__db, _statement, false, null)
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
        val _cursor: Cursor = query(__db, _statement, false, null)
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
      type: TempleRecommendType?): Flow<List<IndividualTempleRecommendStatus>> {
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
        val _cursor: Cursor = query(__db, _statement, false, null)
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

  public override fun findAllLostByTypeForParentUnitFlow(unitNumber: Long,
      type: TempleRecommendType?): Flow<List<IndividualTempleRecommendStatus>> {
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

  public override fun findUnordainedYouthForParentUnitFlow(unitNumber: Long):
      Flow<List<IndividualTempleRecommendStatus>> {
    // Male baptized youth in any unit whose parent is the given unit, who hold no priesthood
    // office and have no recommend type. The WHERE clause filters on the select aliases baptized
    // and ordained, which SQLite allows. The inner JOIN on Unit drops individuals whose unitNumber
    // has no Unit row.
    val _statement: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("""
            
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
              AND Individual.sex = 'MALE' 
              AND baptized != 0 
              AND ordained = 0
            ORDER BY Individual.sortName
            """, 1)
    // The query has a single placeholder, so index 1 binds the unit number. In this method it is
    // compared with Unit.parentUnitNumber.
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // Every joined table is listed so a write to any of them re-runs the query, including
    // thumbnail, which selects no columns. The false flag means the query does not run inside a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
        "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        // The same statement is reused on every emission of the flow, so it is only queried here
        // and never released inside call.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // The list is pre-sized from the cursor's row count. An empty result gives an empty
          // list, not null.
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: IndividualTempleRecommendStatus
            val _tmpUuid: String
            // Column indexes follow the SELECT order: 0 uuid through 12 ordained. Reordering the
            // SELECT list means renumbering every read below.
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
            // The recommend columns 6 to 8 can be null whenever there is no matching
            // TempleRecommend row, so each is null-checked before conversion.
            val _tmp: String?
            if (_cursor.isNull(6)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(6)
            }
            val _tmpTempleRecommendExpiration: YearMonth? = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(7)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(7)
            }
            val _tmpTempleRecommendType: TempleRecommendType? = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(8)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(8)
            }
            val _tmpTempleRecommendStatus: TempleRecommendStatus? = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(9)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(9)
            }
            val _tmpAgeGroup: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
            // ageGroup is required. A null column, or text the converter maps to null, throws
            // here. That fails the whole emission, not just the row.
            if (_tmpAgeGroup == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              val _tmpSex: Sex?
              val _tmp_4: String?
              if (_cursor.isNull(10)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(10)
              }
              _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_4)
              // sex is required in the same way as ageGroup. An unmapped or null value aborts the
              // query result.
              if (_tmpSex == null) {
                throw
                    IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
              } else {
                val _tmpBaptized: Boolean
                val _tmp_5: Int
                _tmp_5 = _cursor.getInt(11)
                // Any nonzero length counts as true.
                _tmpBaptized = _tmp_5 != 0
                val _tmpMaybeOrdained: Boolean
                val _tmp_6: Int
                _tmp_6 = _cursor.getInt(12)
                // In this query ordained = 0 is part of the WHERE clause, so this value is always
                // false here.
                _tmpMaybeOrdained = _tmp_6 != 0
                _item =
                    IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpMaybeOrdained)
                _result.add(_item)
              }
            }
          }
          return _result
        } finally {
          // The cursor is closed even when a conversion throws, so a bad row does not leak it.
          _cursor.close()
        }
      }

      // The statement goes back to Room's pool only when the callable is collected. It cannot be
      // released after one run, because the flow re-executes it on each table change.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Youth in exactly the given unit with no recommend type and no matched baptism ordinance. There
   * is no sex or ordination filter, so both sexes appear.
   */
  public override fun findNotBaptizedYouthForUnitFlow(unitNumber: Long):
      Flow<List<IndividualTempleRecommendStatus>> {
    // This uses the same column list and joins as the other queries. The row mapping below depends
    // on that shared column order.
    val _statement: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("""
            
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
              AND baptized = 0
            ORDER BY Individual.sortName
            """, 1)
    var _argIndex: Int = 1
    // Here the placeholder is matched against Unit.unitNumber, so child units are not included.
    _statement.bindLong(_argIndex, unitNumber)
    // The table list must stay in step with the joins, or changes to an omitted table would not
    // refresh the flow.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
        "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        // The statement is reused across emissions, so it is only queried here.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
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
            val _tmp: String?
            if (_cursor.isNull(6)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(6)
            }
            val _tmpTempleRecommendExpiration: YearMonth? = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(7)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(7)
            }
            val _tmpTempleRecommendType: TempleRecommendType? = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(8)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(8)
            }
            val _tmpTempleRecommendStatus: TempleRecommendStatus? = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(9)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(9)
            }
            val _tmpAgeGroup: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
            // A null or unmapped ageGroup throws and ends the emission.
            if (_tmpAgeGroup == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              val _tmpSex: Sex?
              val _tmp_4: String?
              if (_cursor.isNull(10)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(10)
              }
              _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_4)
              // A null or unmapped sex throws and ends the emission.
              if (_tmpSex == null) {
                throw
                    IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
              } else {
                val _tmpBaptized: Boolean
                val _tmp_5: Int
                _tmp_5 = _cursor.getInt(11)
                // The WHERE clause requires baptized = 0, so this value is always false in this
                // query.
                _tmpBaptized = _tmp_5 != 0
                val _tmpMaybeOrdained: Boolean
                val _tmp_6: Int
                _tmp_6 = _cursor.getInt(12)
                _tmpMaybeOrdained = _tmp_6 != 0
                _item =
                    IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpMaybeOrdained)
                _result.add(_item)
              }
            }
          }
          return _result
        } finally {
          // The cursor is closed even when a row conversion throws.
          _cursor.close()
        }
      }

      // Pooled statement release is tied to the lifetime of the callable, not to a single run.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Youth with no recommend type and no matched baptism ordinance, across all units whose parent
   * is the given unit.
   */
  public override fun findNotBaptizedYouthForParentUnitFlow(unitNumber: Long):
      Flow<List<IndividualTempleRecommendStatus>> {
    val _statement: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("""
            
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
              AND baptized = 0 
            ORDER BY Individual.sortName
            """, 1)
    var _argIndex: Int = 1
    // The bound value is compared with Unit.parentUnitNumber, not the individual's own unit.
    _statement.bindLong(_argIndex, unitNumber)
    // Writes to any listed table re-run the query.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
        "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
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
            val _tmp: String?
            if (_cursor.isNull(6)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(6)
            }
            val _tmpTempleRecommendExpiration: YearMonth? = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(7)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(7)
            }
            val _tmpTempleRecommendType: TempleRecommendType? = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(8)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(8)
            }
            val _tmpTempleRecommendStatus: TempleRecommendStatus? = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(9)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(9)
            }
            val _tmpAgeGroup: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
            if (_tmpAgeGroup == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              val _tmpSex: Sex?
              val _tmp_4: String?
              if (_cursor.isNull(10)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(10)
              }
              _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_4)
              if (_tmpSex == null) {
                throw
                    IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
              } else {
                val _tmpBaptized: Boolean
                val _tmp_5: Int
                _tmp_5 = _cursor.getInt(11)
                // This is always false here, because the query keeps only baptized = 0.
                _tmpBaptized = _tmp_5 != 0
                val _tmpMaybeOrdained: Boolean
                val _tmp_6: Int
                _tmp_6 = _cursor.getInt(12)
                _tmpMaybeOrdained = _tmp_6 != 0
                _item =
                    IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpMaybeOrdained)
                _result.add(_item)
              }
            }
          }
          return _result
        } finally {
          // The cursor is closed even when a conversion throws.
          _cursor.close()
        }
      }

      // The statement is released only when the callable is collected, because the flow reuses it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Youth in exactly the given unit whose recommend status is 'CANCELED'. A person with no
   * TempleRecommend row has a null status, so they never match.
   */
  public override fun findCanceledYouthForUnitFlow(unitNumber: Long):
      Flow<List<IndividualTempleRecommendStatus>> {
    // Unlike the other queries, this one applies no baptism, ordination or sex filter. baptized
    // and ordained are only reported as data.
    val _statement: androidx.room.RoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("""
            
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
              AND TempleRecommend.status = 'CANCELED'
            ORDER BY Individual.sortName
            """, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // The same table set as the other queries, so a change to the recommend status refreshes this
    // list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
        "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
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
            val _tmp: String?
            if (_cursor.isNull(6)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(6)
            }
            // Even though status is 'CANCELED', expiration may still be null, so it stays
            // nullable.
            val _tmpTempleRecommendExpiration: YearMonth? = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(7)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(7)
            }
            val _tmpTempleRecommendType: TempleRecommendType? = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(8)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(8)
            }
            val _tmpTempleRecommendStatus: TempleRecommendStatus? = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(9)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(9)
            }
            val _tmpAgeGroup: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
            if (_tmpAgeGroup == null) {
              // A null or unmapped ageGroup throws and ends the emission.
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              val _tmpSex: Sex?
              val _tmp_4: String?
              if (_cursor.isNull(10)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(10)
              }
              _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_4)
              if (_tmpSex == null) {
                // A null or unmapped sex throws and ends the emission.
                throw
                    IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
              } else {
                val _tmpBaptized: Boolean
                val _tmp_5: Int
                _tmp_5 = _cursor.getInt(11)
                _tmpBaptized = _tmp_5 != 0
                val _tmpMaybeOrdained: Boolean
                val _tmp_6: Int
                _tmp_6 = _cursor.getInt(12)
                _tmpMaybeOrdained = _tmp_6 != 0
                _item =
                    IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpTempleRecommendExpiration,_tmpTempleRecommendType,_tmpTempleRecommendStatus,_tmpAgeGroup,_tmpSex,_tmpBaptized,_tmpMaybeOrdained)
                _result.add(_item)
              }
            }
          }
          return _result
        } finally {
          // The cursor is closed even when a conversion throws.
          _cursor.close()
        }
      }

      // The pooled statement is released when the callable is collected, not after each run.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findLostYouthForUnitFlow(unitNumber: Long): Flow<List<IndividualTempleRecommendStatus>> {
    // The LEFT JOIN to TempleRecommend behaves like an inner join here, because the WHERE clause
    // demands status 'LOST', and rows without a recommend have a NULL status and are dropped. The
    // thumbnail join adds no columns, yet each matching thumbnail row for the unit can repeat an
    // individual in the result.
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
              AND TempleRecommend.status = 'LOST'
            ORDER BY Individual.sortName
            """
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // The flow re-runs the query whenever any table named here changes, including thumbnail, even
    // though no thumbnail column is read.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
        "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Presizes the list to the cursor's row count; an empty cursor yields an empty list,
          // never null.
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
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
            // Expiration, type and status come from the LEFT JOIN and can be NULL. They are passed
            // to the converters as null instead of calling getString on a NULL column.
            val _tmp: String?
            if (_cursor.isNull(6)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(6)
            }
            val _tmpExpiration: YearMonth?
            _tmpExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(7)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(7)
            }
            val _tmpType: TempleRecommendType?
            _tmpType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(8)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(8)
            }
            val _tmpStatus: TempleRecommendStatus?
            _tmpStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(9)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(9)
            }
            val _tmpAgeGroup: AgeGroup
            val _tmp_4: AgeGroup?
            _tmp_4 = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
            // The age group column must convert to a non-null value. A NULL or unconvertible value
            // throws IllegalStateException and fails the whole emission rather than skipping the
            // row.
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_4
            }
            val _tmp_5: String?
            if (_cursor.isNull(10)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(10)
            }
            val _tmpSex: Sex
            val _tmp_6: Sex?
            _tmp_6 = MemberEnumConverters.fromStringToSex(_tmp_5)
            // Sex must also convert to non-null; a missing value aborts the query result with
            // IllegalStateException.
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_6
            }
            val _tmpIsBaptized: Boolean
            val _tmp_7: Int
            // The baptized column is LENGTH of the joined ordinance type, or 0 when no BAPTISM row
            // joins. Any nonzero length therefore means baptized, for example LENGTH('BAPTISM') =
            // 7 gives true.
            _tmp_7 = _cursor.getInt(11)
            _tmpIsBaptized = _tmp_7 != 0
            val _tmpIsOrdainedToPriesthood: Boolean
            val _tmp_8: Int
            // The ordained column is the length of priesthoodOffice, or 0 when it is NULL. A
            // non-empty office gives true; an empty string gives length 0 and reads as not
            // ordained.
            _tmp_8 = _cursor.getInt(12)
            _tmpIsOrdainedToPriesthood = _tmp_8 != 0
            _item =
                IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpExpiration,_tmpType,_tmpStatus,_tmpAgeGroup,_tmpSex,_tmpIsBaptized,_tmpIsOrdainedToPriesthood)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed even when a row fails conversion, so a thrown error does not leak
          // it.
          _cursor.close()
        }
      }

      // The statement is reused on every re-query of the flow, so it is released only when the
      // callable object is finalized, not after each call.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findCanceledYouthForParentUnitFlow(unitNumber: Long):
      Flow<List<IndividualTempleRecommendStatus>> {
    // Same projection as the lost-youth query, but it filters on Unit.parentUnitNumber. That
    // returns youth from every child unit of the given unit, not from that unit itself, and keeps
    // only status 'CANCELED'.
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
              AND TempleRecommend.status = 'CANCELED'
            ORDER BY Individual.sortName
            """
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
        "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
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
            val _tmp: String?
            if (_cursor.isNull(6)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(6)
            }
            val _tmpExpiration: YearMonth?
            _tmpExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(7)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(7)
            }
            val _tmpType: TempleRecommendType?
            _tmpType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(8)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(8)
            }
            val _tmpStatus: TempleRecommendStatus?
            _tmpStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(9)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(9)
            }
            val _tmpAgeGroup: AgeGroup
            val _tmp_4: AgeGroup?
            _tmp_4 = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_4
            }
            val _tmp_5: String?
            if (_cursor.isNull(10)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(10)
            }
            val _tmpSex: Sex
            val _tmp_6: Sex?
            _tmp_6 = MemberEnumConverters.fromStringToSex(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_6
            }
            val _tmpIsBaptized: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(11)
            _tmpIsBaptized = _tmp_7 != 0
            val _tmpIsOrdainedToPriesthood: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(12)
            _tmpIsOrdainedToPriesthood = _tmp_8 != 0
            _item =
                IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpExpiration,_tmpType,_tmpStatus,_tmpAgeGroup,_tmpSex,_tmpIsBaptized,_tmpIsOrdainedToPriesthood)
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

  public override fun findLostYouthForParentUnitFlow(unitNumber: Long):
      Flow<List<IndividualTempleRecommendStatus>> {
    // Like the canceled query, but it keeps status 'LOST' across the child units of the given
    // parent unit.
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
              AND TempleRecommend.status = 'LOST'
            ORDER BY Individual.sortName
            """
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Individual", "Unit", "ordinance",
        "thumbnail", "TempleRecommend"), object : Callable<List<IndividualTempleRecommendStatus>> {
      public override fun call(): List<IndividualTempleRecommendStatus> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<IndividualTempleRecommendStatus> = ArrayList<IndividualTempleRecommendStatus>(_cursor.getCount())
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
            val _tmp: String?
            if (_cursor.isNull(6)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(6)
            }
            val _tmpExpiration: YearMonth?
            _tmpExpiration = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(7)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(7)
            }
            val _tmpType: TempleRecommendType?
            _tmpType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(8)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(8)
            }
            val _tmpStatus: TempleRecommendStatus?
            _tmpStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(9)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(9)
            }
            val _tmpAgeGroup: AgeGroup
            val _tmp_4: AgeGroup?
            _tmp_4 = MemberEnumConverters.fromStringToAgeGroup(_tmp_3)
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpAgeGroup = _tmp_4
            }
            val _tmp_5: String?
            if (_cursor.isNull(10)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(10)
            }
            val _tmpSex: Sex
            val _tmp_6: Sex?
            _tmp_6 = MemberEnumConverters.fromStringToSex(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.Sex', but it was NULL.")
            } else {
              _tmpSex = _tmp_6
            }
            val _tmpIsBaptized: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(11)
            _tmpIsBaptized = _tmp_7 != 0
            val _tmpIsOrdainedToPriesthood: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(12)
            _tmpIsOrdainedToPriesthood = _tmp_8 != 0
            _item =
                IndividualTempleRecommendStatus(_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpExpiration,_tmpType,_tmpStatus,_tmpAgeGroup,_tmpSex,_tmpIsBaptized,_tmpIsOrdainedToPriesthood)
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
   * Looks up one recommend by individual uuid and emits null when no row exists, so an individual
   * without a recommend is a normal empty result.
   */
  public override fun findTempleRecommendForIndividualFlow(uuid: String): Flow<TempleRecommend?> {
    val _sql: String = """
        SELECT 
          uuid, 
          type, 
          status, 
          expiration,
          mobile,
          paper
        FROM TempleRecommend 
        WHERE uuid = ? LIMIT 1
        """
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TempleRecommend"), object :
        Callable<TempleRecommend?> {
      public override fun call(): TempleRecommend? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: TempleRecommend?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmp: String?
            if (_cursor.isNull(1)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(1)
            }
            val _tmpType: TempleRecommendType?
            _tmpType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(2)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(2)
            }
            val _tmpStatus: TempleRecommendStatus?
            _tmpStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(3)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(3)
            }
            val _tmpExpiration: PartialDate?
            _tmpExpiration = DateTimeConverters.fromStringToPartialDate(_tmp_2)
            val _tmpIsMobile: Boolean
            val _tmp_3: Int
            // The mobile and paper columns are stored as integers; any nonzero value reads as
            // true.
            _tmp_3 = _cursor.getInt(4)
            _tmpIsMobile = _tmp_3 != 0
            val _tmpIsPaper: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(5)
            _tmpIsPaper = _tmp_4 != 0
            _result =
                TempleRecommend(_tmpUuid,_tmpType,_tmpStatus,_tmpExpiration,_tmpIsMobile,_tmpIsPaper)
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
   * Binds one parameter per unit number, starting at index 1, then the proxy flag right after them
   * at index unitNumbers.size + 1. With units [10, 20] and proxy true, indexes 1 and 2 get 10 and
   * 20 and index 3 gets 1. The callable builds the statement with exactly that many
   * placeholders, one per unit plus one for the flag.
   */
  public override suspend fun deleteTempleRecommendsForUnitsAndProxy(unitNumbers: Collection<Long>,
      proxy: Boolean): Int = CoroutinesRoom.execute(__db, true,
      DeleteTempleRecommendsForUnitsAndProxyCallable(unitNumbers, this, proxy))
}
