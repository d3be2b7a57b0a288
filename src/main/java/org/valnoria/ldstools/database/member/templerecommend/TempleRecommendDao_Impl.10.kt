package org.valnoria.ldstools.database.member.templerecommend

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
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
 * Room DAO over the member database. Each query returns a Flow that re-queries whenever any table
 * it names changes, and maps each row into IndividualTempleRecommendStatus.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "RedundantVisibilityModifier", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER", "unused")
public class TempleRecommendDao_Impl(
  __db: RoomDatabase,
) : TempleRecommendDao {
  private val __db: RoomDatabase

  /**
   * One converter instance is shared by every query in this DAO for turning stored expiration text
   * into YearMonth.
   */
  private val __dateTimeConverters: DateTimeConverters =
      DateTimeConverters()

  init {
    this.__db = __db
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
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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

}
