/*
 * Reads and writes UnitStatisticsRecord rows through Room on the RoomDatabase passed in; each row
 * tags a unit number and an individual or household uuid with a UnitStatisticType. Writes go
 * through UnitStatisticsRecordInsertionAdapter inside an explicit transaction. One-shot existence
 * checks run as suspend queries. Lists of matching individuals, households or types come back as
 * Flows that re-run their query whenever a watched table changes. Each read has two forms: one
 * filters on a single unit number and one on unit.parentUnitNumber, so a caller can ask about one
 * unit or all units under a parent. Enum values cross into SQL as strings via
 * MemberEnumConverters, and rows are decoded by column position, so the SELECT lists and the index
 * reads must stay in step.
 */
package org.valnoria.ldstools.database.member.unitstatisticsindividual

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.data.report.UnitStatisticType
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToAgeGroup
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToPriesthoodOffice
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToSex
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToUnitStatisticType
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromUnitStatisticTypeToString
import org.valnoria.ldstools.database.member.entities.unitstatisticsindiviaul.UnitStatisticsRecord
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.household.DisplayHousehold
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

/**
 * Keeps no state besides the database and one shared insertion adapter, so every insert call goes
 * through the same adapter instance.
 */
@Suppress("ktlint")
public class UnitStatisticsRecordDao_Impl(
  __db: RoomDatabase,
) : UnitStatisticsRecordDao {
  /**
   * Database that every query and transaction runs against; its invalidation tracking also drives
   * the Flow-returning methods.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insert and insertAll.
   */
  private val __insertionAdapterOfUnitStatisticsRecord: EntityInsertionAdapter<UnitStatisticsRecord>
  init {
    this.__db = __db
    // The adapter is bound to the same database, so its inserts join the transaction opened in
    // insert and insertAll.
    this.__insertionAdapterOfUnitStatisticsRecord = UnitStatisticsRecordInsertionAdapter(__db)
  }

  /**
   * Passes true for the transaction flag and also opens an explicit transaction, so all vararg
   * entities land together. If any bind or insert throws, setTransactionSuccessful is skipped and
   * endTransaction rolls back every row of this call. An empty vararg just opens and commits an
   * empty transaction.
   */
  public override suspend fun insert(vararg entity: UnitStatisticsRecord): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfUnitStatisticsRecord.insert(entity)
        // Reached only when every insert returned normally; marks the transaction for commit.
        __db.setTransactionSuccessful()
      } finally {
        // Runs on success and on exception alike, committing or rolling back, so the transaction
        // is not left open after a failure.
        __db.endTransaction()
      }
    }
  })

  /**
   * Same transactional behaviour as insert, but takes a List; with entities [a, b, c], a failure
   * while inserting c also undoes a and b.
   */
  public override suspend fun insertAll(entities: List<UnitStatisticsRecord>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfUnitStatisticsRecord.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Answers whether at least one record exists for the type in exactly this unit. The type is
   * first turned into its stored string. If the converter yields null, NULL is bound, and because
   * SQL `type = NULL` matches nothing, the count is 0 and the result is false.
   */
  public override suspend fun hasEntriesForTypeAndUnit(type: UnitStatisticType, unitNumber: Long): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM UnitStatisticsRecord WHERE type = ? AND unitNumber = ?"
    // Placeholder 1 takes the type string and placeholder 2 the unit number; this pooled statement
    // is released after the single run below.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    val _tmp: String? = fromUnitStatisticTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // Lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false: a plain read with no transaction around it.
    return execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          // COUNT yields one row; for example a count of 3 gives true and a count of 0 gives
          // false.
          if (_cursor.moveToFirst()) {
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(0)
            _result = _tmp_1 != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          // Both the cursor and the pooled statement are freed here because this query runs only
          // once, unlike the Flow methods, which keep their statement until finalize.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Same check as hasEntriesForTypeAndUnit, but across every unit whose parentUnitNumber equals
   * unitNumber, so the argument is the parent's number. The inner join on unit means a record
   * whose unitNumber has no unit row is not counted.
   */
  public override suspend fun hasEntriesForTypeAndParentUnit(type: UnitStatisticType, unitNumber: Long): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM UnitStatisticsRecord JOIN unit ON unit.unitNumber = UnitStatisticsRecord.unitNumber WHERE type = ? AND unit.parentUnitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    val _tmp: String? = fromUnitStatisticTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(0)
            _result = _tmp_1 != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits, ordered by sortName, the individuals of one unit that carry a record of the given type.
   * Each individual is joined to its household, to the record matching both the household's unit
   * and the individual's uuid, and to the unit row for the proxy flag. The LEFT JOINs on thumbnail
   * and phone add no selected columns but can repeat an individual once per matching row; DISTINCT
   * folds those repeats back to one row.
   */
  public override fun findAllIndividualsForTypeAndUnitFlow(type: UnitStatisticType, unitNumber: Long): Flow<List<DisplayIndividual>> {
    val _sql: String = """
            SELECT DISTINCT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy
            FROM individual
                     JOIN household ON individual.householdUuid = household.uuid
                     JOIN UnitStatisticsRecord uSR ON uSR.unitNumber = household.unitNumber AND
                                                      uSR.uuid = individual.uuid
                     JOIN unit ON unit.unitNumber = household.unitNumber
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = household.unitNumber
                     LEFT JOIN phone ON individual.uuid = phone.individualUuid
            WHERE uSR.type = ?
              AND unit.unitNumber = ?
            ORDER BY individual.sortName
            """
    // Bound once here and reused on every re-run of the Flow, which is why it is released only in
    // finalize.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    val _tmp: String? = fromUnitStatisticTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // Room re-runs call() and emits a fresh list whenever any of these six tables is written,
    // including thumbnail and phone even though none of their columns are read.
    return createFlow(__db, false, arrayOf("individual", "household", "UnitStatisticsRecord", "unit", "thumbnail", "phone"), object : Callable<List<DisplayIndividual>> {
      public override fun call(): List<DisplayIndividual> {
        // Runs on every emission with the same bound arguments.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Sized from the row count; no matches gives an empty list, not an error.
          val _result: MutableList<DisplayIndividual> = ArrayList<DisplayIndividual>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayIndividual
            val _tmpUnitNumber: Long
            // Columns are read by their position in the SELECT: 0-7 are ids, names and head, 8-10
            // birth year, month and day, 11 ageGroup, 12-14 household address and coordinates, 15
            // sex, 16 outOfUnit, 17 priesthoodOffice, 18 viewPhoto, and 19 unit.proxy. Reordering
            // the SELECT without changing these indexes would put values into the wrong fields.
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(1)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(2)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(3)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(4)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(5)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(6)
            val _tmpHead: Boolean
            val _tmp: Int
            // SQLite stores these flags as integers; any nonzero value reads as true.
            _tmp = _cursor.getInt(7)
            _tmpHead = _tmp != 0
            val _tmpAgeGroup: AgeGroup
            val _tmp_1: String?
            if (_cursor.isNull(11)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(11)
            }
            // ageGroup is required: whenever fromStringToAgeGroup returns null, error throws
            // IllegalStateException and the whole emission fails instead of skipping that row.
            _tmpAgeGroup = fromStringToAgeGroup(_tmp_1) ?: error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            val _tmpAddress: String?
            if (_cursor.isNull(12)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(12)
            }
            val _tmpLatitude: Double?
            if (_cursor.isNull(13)) {
              _tmpLatitude = null
            } else {
              _tmpLatitude = _cursor.getDouble(13)
            }
            val _tmpLongitude: Double?
            if (_cursor.isNull(14)) {
              _tmpLongitude = null
            } else {
              _tmpLongitude = _cursor.getDouble(14)
            }
            val _tmpSex: Sex?
            val _tmp_2: String?
            if (_cursor.isNull(15)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(15)
            }
            // Unlike ageGroup, sex and priesthood office stay nullable, so a null from their
            // converters is passed through.
            _tmpSex = fromStringToSex(_tmp_2)
            val _tmpOutOfUnit: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(16)
            _tmpOutOfUnit = _tmp_3 != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_4: String?
            if (_cursor.isNull(17)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(17)
            }
            _tmpPriesthoodOffice = fromStringToPriesthoodOffice(_tmp_4)
            val _tmpViewPhoto: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(18)
            _tmpViewPhoto = _tmp_5 != 0
            val _tmpViewProxy: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(19)
            // Comes from unit.proxy, so every individual in the same unit gets the same value.
            _tmpViewProxy = _tmp_6 != 0
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10)) {
              _tmpBirthDate = null
            } else {
              val _tmpBirthYear: Int?
              if (_cursor.isNull(8)) {
                _tmpBirthYear = null
              } else {
                _tmpBirthYear = _cursor.getInt(8)
              }
              val _tmpBirthMonth: Int?
              if (_cursor.isNull(9)) {
                _tmpBirthMonth = null
              } else {
                _tmpBirthMonth = _cursor.getInt(9)
              }
              val _tmpBirthDay: Int?
              if (_cursor.isNull(10)) {
                _tmpBirthDay = null
              } else {
                _tmpBirthDay = _cursor.getInt(10)
              }
              _tmpBirthDate = MemberPartialDateImpl(
                year = _tmpBirthYear,
                month = _tmpBirthMonth,
                day = _tmpBirthDay
              )
            }
            // Arguments are positional and must follow DisplayIndividual's constructor order;
            // birthDate fills the single slot that stands for the three birth columns.
            _item = DisplayIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpSortName,_tmpHead,_tmpBirthDate,_tmpAgeGroup,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpSex,_tmpOutOfUnit,_tmpPriesthoodOffice,_tmpViewPhoto,_tmpViewProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed per run; the statement has to survive for the next
          // invalidation.
          _cursor.close()
        }
      }

      // Releases the pooled statement only when this Callable, and with it the Flow, is garbage
      // collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same as findAllIndividualsForTypeAndUnitFlow, except that the WHERE compares
   * unit.parentUnitNumber. It therefore lists matching individuals from every child unit of
   * unitNumber in one sortName-ordered list. Decoding and release are identical, so a column
   * change in one query must be mirrored in the other.
   */
  public override fun findAllIndividualsForTypeAndParentUnitFlow(type: UnitStatisticType, unitNumber: Long): Flow<List<DisplayIndividual>> {
    val _sql: String = """
            SELECT DISTINCT individual.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, individual.sortName, individual.head, individual.birthYear, individual.birthMonth, individual.birthDay, individual.ageGroup, Household.address, Household.lat, Household.lng, individual.sex, individual.outOfUnit, individual.priesthoodOffice, individual.viewPhoto, unit.proxy
            FROM individual
                     JOIN household ON individual.householdUuid = household.uuid
                     JOIN UnitStatisticsRecord uSR ON uSR.unitNumber = household.unitNumber AND
                                                      uSR.uuid = individual.uuid
                     JOIN unit ON unit.unitNumber = household.unitNumber
                     LEFT JOIN thumbnail ON thumbnail.unitNumber = household.unitNumber
                     LEFT JOIN phone ON individual.uuid = phone.individualUuid
            WHERE uSR.type = ?
              AND unit.parentUnitNumber = ?
            ORDER BY individual.sortName
            """
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    val _tmp: String? = fromUnitStatisticTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // Watches the same six tables as the single-unit variant.
    return createFlow(__db, false, arrayOf("individual", "household", "UnitStatisticsRecord", "unit", "thumbnail", "phone"), object : Callable<List<DisplayIndividual>> {
      public override fun call(): List<DisplayIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<DisplayIndividual> = ArrayList<DisplayIndividual>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(1)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(2)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(3)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(4)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(5)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(6)
            val _tmpHead: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(7)
            _tmpHead = _tmp != 0
            val _tmpAgeGroup: AgeGroup
            val _tmp_1: String?
            if (_cursor.isNull(11)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(11)
            }
            _tmpAgeGroup = fromStringToAgeGroup(_tmp_1) ?: error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            val _tmpAddress: String?
            if (_cursor.isNull(12)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(12)
            }
            val _tmpLatitude: Double?
            if (_cursor.isNull(13)) {
              _tmpLatitude = null
            } else {
              _tmpLatitude = _cursor.getDouble(13)
            }
            val _tmpLongitude: Double?
            if (_cursor.isNull(14)) {
              _tmpLongitude = null
            } else {
              _tmpLongitude = _cursor.getDouble(14)
            }
            val _tmpSex: Sex?
            val _tmp_2: String?
            if (_cursor.isNull(15)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(15)
            }
            _tmpSex = fromStringToSex(_tmp_2)
            val _tmpOutOfUnit: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(16)
            _tmpOutOfUnit = _tmp_3 != 0
            val _tmpPriesthoodOffice: PriesthoodOffice?
            val _tmp_4: String?
            if (_cursor.isNull(17)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(17)
            }
            _tmpPriesthoodOffice = fromStringToPriesthoodOffice(_tmp_4)
            val _tmpViewPhoto: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(18)
            _tmpViewPhoto = _tmp_5 != 0
            val _tmpViewProxy: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(19)
            _tmpViewProxy = _tmp_6 != 0
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10)) {
              _tmpBirthDate = null
            } else {
              val _tmpBirthYear: Int?
              if (_cursor.isNull(8)) {
                _tmpBirthYear = null
              } else {
                _tmpBirthYear = _cursor.getInt(8)
              }
              val _tmpBirthMonth: Int?
              if (_cursor.isNull(9)) {
                _tmpBirthMonth = null
              } else {
                _tmpBirthMonth = _cursor.getInt(9)
              }
              val _tmpBirthDay: Int?
              if (_cursor.isNull(10)) {
                _tmpBirthDay = null
              } else {
                _tmpBirthDay = _cursor.getInt(10)
              }
              _tmpBirthDate = MemberPartialDateImpl(
                year = _tmpBirthYear,
                month = _tmpBirthMonth,
                day = _tmpBirthDay
              )
            }
            // Items from different child units are mixed in one list; each item's unitNumber
            // (column 0) tells which unit it came from.
            _item = DisplayIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpSortName,_tmpHead,_tmpBirthDate,_tmpAgeGroup,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpSex,_tmpOutOfUnit,_tmpPriesthoodOffice,_tmpViewPhoto,_tmpViewProxy)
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
   * Emits the households of one unit that have a record of the given type, matching the record's
   * uuid to the household's uuid. Results are ordered by household.sortName, which is sorted on
   * but not returned. Only household, the record table and unit are joined, so only writes to
   * those three tables trigger a re-query.
   */
  public override fun findAllHouseholdsForTypeAndUnitFlow(type: UnitStatisticType, unitNumber: Long): Flow<List<DisplayHousehold>> {
    val _sql: String = """
            SELECT DISTINCT Household.unitNumber, Household.uuid, Household.displayName, Household.address, Household.lat, Household.lng
            FROM household
                     JOIN UnitStatisticsRecord uSR ON uSR.unitNumber = household.unitNumber AND
                                                      uSR.uuid = household.uuid
                     JOIN unit ON unit.unitNumber = household.unitNumber
            WHERE uSR.type = ?
              AND unit.unitNumber = ?
            ORDER BY household.sortName
            """
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    val _tmp: String? = fromUnitStatisticTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    return createFlow(__db, false, arrayOf("household", "UnitStatisticsRecord", "unit"), object : Callable<List<DisplayHousehold>> {
      public override fun call(): List<DisplayHousehold> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<DisplayHousehold> = ArrayList<DisplayHousehold>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayHousehold
            val _tmpUnitNumber: Long
            // Columns 0-5 map in order onto DisplayHousehold's six constructor arguments; address,
            // lat and lng may be NULL and then stay null.
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(1)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(2)
            val _tmpAddress: String?
            if (_cursor.isNull(3)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(3)
            }
            val _tmpLatitude: Double?
            if (_cursor.isNull(4)) {
              _tmpLatitude = null
            } else {
              _tmpLatitude = _cursor.getDouble(4)
            }
            val _tmpLongitude: Double?
            if (_cursor.isNull(5)) {
              _tmpLongitude = null
            } else {
              _tmpLongitude = _cursor.getDouble(5)
            }
            _item = DisplayHousehold(_tmpUnitNumber,_tmpUuid,_tmpDisplayName,_tmpAddress,_tmpLatitude,_tmpLongitude)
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
   * Parent-unit form of findAllHouseholdsForTypeAndUnitFlow. It starts from individual and reaches
   * households through householdUuid, so a household appears only if at least one individual
   * belongs to it, and DISTINCT collapses the one-row-per-member result back to one row per
   * household. Because individual is in the FROM clause, it is also in the watched table list.
   */
  public override fun findAllHouseholdsForTypeAndParentUnitFlow(type: UnitStatisticType, unitNumber: Long): Flow<List<DisplayHousehold>> {
    val _sql: String = """
            SELECT DISTINCT Household.unitNumber, Household.uuid, Household.displayName, Household.address, Household.lat, Household.lng
            FROM individual
                     JOIN household ON individual.householdUuid = household.uuid
                     JOIN UnitStatisticsRecord uSR ON uSR.unitNumber = household.unitNumber AND
                                                      uSR.uuid = household.uuid
                     JOIN unit ON unit.unitNumber = household.unitNumber
            WHERE uSR.type = ?
              AND unit.parentUnitNumber = ?
            ORDER BY household.sortName
            """
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    val _tmp: String? = fromUnitStatisticTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    return createFlow(__db, false, arrayOf("individual", "household", "UnitStatisticsRecord", "unit"), object : Callable<List<DisplayHousehold>> {
      public override fun call(): List<DisplayHousehold> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<DisplayHousehold> = ArrayList<DisplayHousehold>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayHousehold
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(1)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(2)
            val _tmpAddress: String?
            if (_cursor.isNull(3)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(3)
            }
            val _tmpLatitude: Double?
            if (_cursor.isNull(4)) {
              _tmpLatitude = null
            } else {
              _tmpLatitude = _cursor.getDouble(4)
            }
            val _tmpLongitude: Double?
            if (_cursor.isNull(5)) {
              _tmpLongitude = null
            } else {
              _tmpLongitude = _cursor.getDouble(5)
            }
            // As in the single-unit form, each household's unitNumber shows which child unit it
            // belongs to.
            _item = DisplayHousehold(_tmpUnitNumber,_tmpUuid,_tmpDisplayName,_tmpAddress,_tmpLatitude,_tmpLongitude)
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
   * Emits the distinct types recorded for one unit, with no ORDER BY, re-running only when
   * UnitStatisticsRecord changes; a unit with no records emits an empty list.
   */
  public override fun findTypesWithMembersByUnitNumberFlow(unitNumber: Long): Flow<List<UnitStatisticType>> {
    val _sql: String = "SELECT DISTINCT type FROM UnitStatisticsRecord WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return createFlow(__db, false, arrayOf("UnitStatisticsRecord"), object : Callable<List<UnitStatisticType>> {
      public override fun call(): List<UnitStatisticType> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<UnitStatisticType> = ArrayList<UnitStatisticType>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: UnitStatisticType
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            // Whenever fromStringToUnitStatisticType returns null, error throws
            // IllegalStateException and the Flow fails rather than dropping that type.
            _item = fromStringToUnitStatisticType(_tmp) ?: error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.report.UnitStatisticType', but it was NULL.")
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
   * Lists the distinct types across all units whose parentUnitNumber is unitNumber, so a type
   * present in several child units appears once. Because unit is also watched, changing a unit row
   * re-emits.
   */
  public override fun findTypesWithMembersByParentUnitNumberFlow(unitNumber: Long): Flow<List<UnitStatisticType>> {
    val _sql: String = "SELECT DISTINCT type FROM UnitStatisticsRecord uSR JOIN unit ON unit.unitNumber = uSR.unitNumber WHERE unit.parentUnitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return createFlow(__db, false, arrayOf("UnitStatisticsRecord", "unit"), object : Callable<List<UnitStatisticType>> {
      public override fun call(): List<UnitStatisticType> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<UnitStatisticType> = ArrayList<UnitStatisticType>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: UnitStatisticType
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _item = fromStringToUnitStatisticType(_tmp) ?: error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.report.UnitStatisticType', but it was NULL.")
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // As in the other Flows, the bound statement lives until this object is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * getRequiredConverters returns an empty list: no converter instances need supplying, since the
   * MemberEnumConverters functions are imported and called directly.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
