package org.valnoria.ldstools.database.member.templerecommend

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.YearMonth
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.templerecommend.IndividualTempleRecommendStatus
import org.valnoria.ldstools.database.member.entities.templerecommend.TempleRecommend

// Room-backed query methods that return flows of temple recommend status rows and a
// single recommend, plus a suspending delete that removes recommends for a set of units.
@Suppress("UNCHECKED_CAST")
public class TempleRecommendDao_Impl(
    __db: RoomDatabase,
) : TempleRecommendDao {
  /**
   * The database handle every query and the delete run against, assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * A per-instance converter used for YearMonth expirations; PartialDate conversion goes through
   * the static companion instead.
   */
  private val dateTimeConverters = DateTimeConverters()

  init {
    this.__db = __db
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
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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
            _tmpExpiration = dateTimeConverters.fromStringToYearMonth(_tmp)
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
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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
            _tmpExpiration = dateTimeConverters.fromStringToYearMonth(_tmp)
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
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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
            _tmpExpiration = dateTimeConverters.fromStringToYearMonth(_tmp)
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
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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
   * 20 and index 3 gets 1. The prepared statement must therefore have exactly that many
   * placeholders, one per unit plus one for the flag.
   */
  public override suspend fun deleteTempleRecommendsForUnitsAndProxy(unitNumbers: Collection<Long>,
      proxy: Boolean): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteTempleRecommendsForUnitsAndProxy.acquire()
      var _argIndex: Int = 1
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      // Recomputes the flag's index from the collection size rather than relying on the loop
      // counter. Both give the same value, unitNumbers.size + 1, and an empty collection puts the
      // flag at index 1.
      _argIndex = 1 + unitNumbers.size
      val _tmp: Int
      // SQLite has no boolean type, so the flag is bound as 1 for true and 0 for false.
      _tmp = if (proxy) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      try {
        // The delete runs inside an explicit transaction and is committed only if
        // executeUpdateDelete returns normally. An exception skips setTransactionSuccessful, so
        // endTransaction rolls the delete back.
        __db.beginTransaction()
        try {
          // Returns the number of rows removed; zero when no recommend matches the units and flag.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        // The statement goes back to its shared holder in every case, including a failed delete,
        // so the next call can acquire it again.
        __preparedStmtOfDeleteTempleRecommendsForUnitsAndProxy.release(_stmt)
      }
    }
  })

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList<Class<*>>()
  }
}
