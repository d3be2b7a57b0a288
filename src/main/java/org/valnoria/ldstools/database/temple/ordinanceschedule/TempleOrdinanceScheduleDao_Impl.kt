/*
 * Stores and reads temple ordinance schedule rows in the TempleOrdinanceSchedule table through
 * Room, turning each row into a TempleOrdinanceSchedule entity and back. Writes go through one
 * insertion adapter and a few delete statements, and each runs in its own database transaction
 * through CoroutinesRoom.execute. The single one-shot read is a suspend call that can be
 * cancelled. The observable reads bind a pooled query once per call and hand a Callable to
 * LiveData or Flow machinery, which re-runs it whenever the table changes and maps cursor columns
 * by name. Enum and date columns pass through TempleEnumConverters, DateTimeConverters and private
 * string mappers here, and the three schedule date columns are folded into a TemplePartialDate.
 */
package org.valnoria.ldstools.database.temple.ordinanceschedule

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.ScheduleGroupType
import org.valroro.membertools.shared.sync.data.ScheduleSubType
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.temple.converter.TempleEnumConverters
import org.valnoria.ldstools.database.temple.entities.date.TemplePartialDate
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceSchedule
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleType

/**
 * Implements TempleOrdinanceScheduleDao against one RoomDatabase. Statements and converters are
 * created once in init and shared by every call, so one instance can serve all callers of this
 * DAO.
 */
@Suppress("RemoveExplicitSuperQualifier", "LocalVariableName")
public class TempleOrdinanceScheduleDao_Impl(
  db: RoomDatabase,
) : TempleOrdinanceScheduleDao {
  /**
   * Database every statement, transaction and query below runs against; the same instance also
   * feeds the invalidation tracker that drives the LiveData and Flow reads.
   */
  private val db: RoomDatabase

  /**
   * Writes entities for both insert and insertAll, so the column order in its query and the
   * binding order in bind are the single place where the write layout is defined.
   */
  private val insertionAdapterOfTempleOrdinanceSchedule: EntityInsertionAdapter<TempleOrdinanceSchedule>

  /**
   * One converter instance shared by the write binding and every read mapping, so text written for
   * an enum is read back by the same converter.
   */
  private val templeEnumConverters: TempleEnumConverters = TempleEnumConverters()

  /**
   * Reusable statement that empties the whole table; it is acquired and released around each
   * deleteAll() call.
   */
  private val preparedStmtDeleteAll: SharedSQLiteStatement

  /**
   * Reusable statement for the scoped delete, whose three placeholders are bound fresh on every
   * acquire.
   */
  private val preparedStmtDeleteAllSchedulesForUnitNumberYearAndMonth: SharedSQLiteStatement

  /**
   * Only the SQL text is supplied here; each SharedSQLiteStatement compiles its statement when
   * first acquired, not at construction.
   */
  init {
    this.db = db
    this.insertionAdapterOfTempleOrdinanceSchedule = object :
        EntityInsertionAdapter<TempleOrdinanceSchedule>(db) {
      // INSERT OR REPLACE makes a new row whose key conflicts with an existing row replace that
      // row instead of failing. The twelve columns, in this order, fix the placeholder numbers
      // used in bind.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TempleOrdinanceSchedule` (`id`,`unitNumber`,`ordinanceType`,`groupType`,`subType`,`startMinute`,`endMinute`,`language`,`lastUpdated`,`scheduleYear`,`scheduleMonth`,`scheduleDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers 1 to 12 must follow the column list in createQuery exactly. Each
      // nullable field is checked and bound as SQL NULL rather than passed through as a Kotlin
      // null.
      override fun bind(statement: SupportSQLiteStatement, entity: TempleOrdinanceSchedule) {
        statement.bindString(1, entity.id)
        statement.bindLong(2, entity.unitNumber)
        // The ordinance type goes through the shared converter; if that converter returns null,
        // the column is stored as NULL, and any later read of that row throws.
        val _tmp: String? = templeEnumConverters.fromTempleOrdinanceScheduleTypeToString(entity.ordinanceType)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        // The group type is never null and is written with the private mapper, so its stored text
        // is the enum constant's own name, such as "REGULAR".
        statement.bindString(4, scheduleGroupTypeToString(entity.groupType))
        val _tmp_1: ScheduleSubType? = entity.subType
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, scheduleSubTypeToString(_tmp_1))
        }
        // startMinute is a non-null Int widened to Long for binding, while endMinute below may be
        // NULL.
        statement.bindLong(6, entity.startMinute.toLong())
        val _tmpEndMinute: Int? = entity.endMinute
        if (_tmpEndMinute == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpEndMinute.toLong())
        }
        val _tmpLanguage: LDSLanguage? = entity.language
        val _tmp_2: String? = templeEnumConverters.fromLDSLanguageToString(_tmpLanguage)
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmp_2)
        }
        val _tmpLastUpdated: OffsetDateTime? = entity.lastUpdated
        // The timestamp is stored as text produced by DateTimeConverters, and a null value becomes
        // NULL.
        val _tmp_3: String? = DateTimeConverters.fromOffsetDateTimeToString(_tmpLastUpdated)
        if (_tmp_3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmp_3)
        }
        // The partial date is flattened into three separate nullable columns, so a date with only
        // year and month stores NULL in scheduleDay.
        val _tmpDate: TemplePartialDate = entity.date
        val _tmpYear: Int? = _tmpDate.year
        if (_tmpYear == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpYear.toLong())
        }
        val _tmpMonth: Int? = _tmpDate.month
        if (_tmpMonth == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpMonth.toLong())
        }
        val _tmpDay: Int? = _tmpDate.day
        if (_tmpDay == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpDay.toLong())
        }
      }
    }
    // Has no placeholders, so the same compiled statement can be executed again without any
    // rebinding.
    this.preparedStmtDeleteAll = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM TempleOrdinanceSchedule"
        return _query
      }
    }
    // Placeholders are, in order, unitNumber, scheduleYear and scheduleMonth; the scoped delete
    // binds them in that order.
    this.preparedStmtDeleteAllSchedulesForUnitNumberYearAndMonth = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM TempleOrdinanceSchedule WHERE unitNumber = ? AND scheduleYear = ? AND scheduleMonth = ?"
        return _query
      }
    }
  }

  /**
   * Runs inside one transaction, so either every element of the array is written or, if any row
   * fails, none of them are.
   */
  public override suspend fun insert(templeOrdinanceSchedule: Array<TempleOrdinanceSchedule>): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        // setTransactionSuccessful is reached only if every row was written; if a row throws,
        // endTransaction in the finally block rolls back the whole batch.
        insertionAdapterOfTempleOrdinanceSchedule.insert(templeOrdinanceSchedule)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Same all-or-nothing write as insert, but for a List; an empty list opens and commits a
   * transaction that writes nothing.
   */
  public override suspend fun insertAll(templeOrdinanceSchedules: List<TempleOrdinanceSchedule>):
      Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        insertionAdapterOfTempleOrdinanceSchedule.insert(templeOrdinanceSchedules)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Removes every schedule row for every unit and returns how many rows were deleted, which is 0
   * on an empty table.
   */
  public override suspend fun deleteAll(): Int = CoroutinesRoom.execute(db, true, object :
      Callable<Int> {
    public override fun call(): Int {
      // Borrows the shared compiled statement; it must be handed back with release, which the
      // outer finally does.
      val _stmt: SupportSQLiteStatement = preparedStmtDeleteAll.acquire()
      try {
        db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      } finally {
        // Runs after the transaction has ended, whether the delete succeeded or threw, so the
        // shared statement is always returned.
        preparedStmtDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * Deletes one unit's schedule rows for one year and month and returns the count. A null year or
   * month is bound as NULL, and because SQL equality with NULL is never true, such a call deletes
   * nothing and returns 0.
   */
  public override suspend fun deleteAllSchedulesForUnitNumberYearAndMonth(
    unitNumber: Long,
    year: Int?,
    month: Int?,
  ): Int = CoroutinesRoom.execute(db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement =
          preparedStmtDeleteAllSchedulesForUnitNumberYearAndMonth.acquire()
      // Binding happens before the transaction opens, in the placeholder order fixed by the
      // statement's SQL.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, unitNumber)
      _argIndex = 2
      if (year == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, year.toLong())
      }
      _argIndex = 3
      if (month == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, month.toLong())
      }
      try {
        db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      } finally {
        preparedStmtDeleteAllSchedulesForUnitNumberYearAndMonth.release(_stmt)
      }
    }
  })

  /**
   * Emits the schedule row with the latest date for one unit, or null when the unit has none, and
   * refreshes whenever the table changes.
   */
  public override fun findLastScheduleLiveData(unitNumber: Long):
      LiveData<TempleOrdinanceSchedule?> {
    // Dates compare by year, then month, then day, all descending. SQLite treats NULL as smaller
    // than any value, so rows with a NULL year sort last and win only if no row has a year. For
    // rows dated 2024-05-10 and 2024-06-01, the June row is returned. Rows that share a date have
    // no fixed order among themselves.
    val _sql: String =
        "SELECT * FROM TempleOrdinanceSchedule WHERE unitNumber = ? ORDER BY scheduleYear DESC, scheduleMonth DESC, scheduleDay DESC LIMIT 1"
    // Takes a query from Room's pool sized for one argument; the same bound query is reused on
    // every re-run, so it is released only in finalize.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // The LiveData watches only the TempleOrdinanceSchedule table and re-runs call on a background
    // executor after that table is invalidated; false means the query is not wrapped in a
    // transaction.
    return db.invalidationTracker.createLiveData(arrayOf("TempleOrdinanceSchedule"), false,
        object : Callable<TempleOrdinanceSchedule?> {
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      public override fun call(): TempleOrdinanceSchedule? {
        // The cursor is closed in the finally block on every path, including the throws below.
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          // Indexes are looked up by column name, so SELECT * may return the columns in any order;
          // a missing column throws instead of reading the wrong one.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfOrdinanceType: Int = getColumnIndexOrThrow(_cursor, "ordinanceType")
          val _cursorIndexOfGroupType: Int = getColumnIndexOrThrow(_cursor, "groupType")
          val _cursorIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
          val _cursorIndexOfStartMinute: Int = getColumnIndexOrThrow(_cursor, "startMinute")
          val _cursorIndexOfEndMinute: Int = getColumnIndexOrThrow(_cursor, "endMinute")
          val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
          val _cursorIndexOfLastUpdated: Int = getColumnIndexOrThrow(_cursor, "lastUpdated")
          val _cursorIndexOfScheduleYear: Int = getColumnIndexOrThrow(_cursor, "scheduleYear")
          val _cursorIndexOfScheduleMonth: Int = getColumnIndexOrThrow(_cursor, "scheduleMonth")
          val _cursorIndexOfScheduleDay: Int = getColumnIndexOrThrow(_cursor, "scheduleDay")
          val _result: TempleOrdinanceSchedule?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpOrdinanceType: TempleOrdinanceScheduleType
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfOrdinanceType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOrdinanceType)
            }
            val _tmp_1: TempleOrdinanceScheduleType?
            _tmp_1 = templeEnumConverters.fromStringToTempleOrdinanceScheduleType(_tmp)
            // A row whose stored ordinance type is NULL, or that the converter cannot map, aborts
            // the whole read with IllegalStateException.
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleType', but it was NULL.")
            } else {
              _tmpOrdinanceType = _tmp_1
            }
            val _tmpGroupType: ScheduleGroupType
            // groupType is read without a NULL check because the write path never stores NULL;
            // unknown text makes stringToScheduleGroupType throw IllegalArgumentException.
            _tmpGroupType = stringToScheduleGroupType(_cursor.getString(_cursorIndexOfGroupType))
            val _tmpSubType: ScheduleSubType?
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSubType = null
            } else {
              _tmpSubType = stringToScheduleSubType(_cursor.getString(_cursorIndexOfSubType))
            }
            val _tmpStartMinute: Int
            _tmpStartMinute = _cursor.getInt(_cursorIndexOfStartMinute)
            val _tmpEndMinute: Int?
            if (_cursor.isNull(_cursorIndexOfEndMinute)) {
              _tmpEndMinute = null
            } else {
              _tmpEndMinute = _cursor.getInt(_cursorIndexOfEndMinute)
            }
            val _tmpLanguage: LDSLanguage?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLanguage)
            }
            _tmpLanguage = templeEnumConverters.fromStringToLDSLanguage(_tmp_2)
            val _tmpLastUpdated: OffsetDateTime?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLastUpdated)
            }
            _tmpLastUpdated = DateTimeConverters.fromStringToOffsetDateTime(_tmp_3)
            val _tmpDate: TemplePartialDate
            val _tmpYear: Int?
            if (_cursor.isNull(_cursorIndexOfScheduleYear)) {
              _tmpYear = null
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfScheduleYear)
            }
            val _tmpMonth: Int?
            if (_cursor.isNull(_cursorIndexOfScheduleMonth)) {
              _tmpMonth = null
            } else {
              _tmpMonth = _cursor.getInt(_cursorIndexOfScheduleMonth)
            }
            val _tmpDay: Int?
            if (_cursor.isNull(_cursorIndexOfScheduleDay)) {
              _tmpDay = null
            } else {
              _tmpDay = _cursor.getInt(_cursorIndexOfScheduleDay)
            }
            // Rebuilds the partial date from the three columns, keeping each NULL as a null part.
            _tmpDate = TemplePartialDate(_tmpYear, _tmpMonth, _tmpDay)
            // The constructor takes the date before startMinute, an order that differs from the
            // table's column order, so arguments are passed by variable rather than by column
            // position.
            _result =
                TempleOrdinanceSchedule(_tmpId,_tmpUnitNumber,_tmpOrdinanceType,_tmpGroupType,_tmpSubType,_tmpDate,_tmpStartMinute,_tmpEndMinute,_tmpLanguage,_tmpLastUpdated)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the pooled query only when this Callable is garbage collected, because the
      // LiveData may run it again at any time until then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow version of findLastScheduleLiveData with the same query and row mapping; it emits null
   * while the unit has no rows.
   */
  public override fun findLastScheduleFlow(unitNumber: Long): Flow<TempleOrdinanceSchedule?> {
    val _sql: String =
        "SELECT * FROM TempleOrdinanceSchedule WHERE unitNumber = ? ORDER BY scheduleYear DESC, scheduleMonth DESC, scheduleDay DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // createFlow emits the result once on collection and again after each invalidation of the
    // table, with no surrounding transaction.
    return CoroutinesRoom.createFlow(db, false, arrayOf("TempleOrdinanceSchedule"), object :
        Callable<TempleOrdinanceSchedule?> {
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      public override fun call(): TempleOrdinanceSchedule? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfOrdinanceType: Int = getColumnIndexOrThrow(_cursor, "ordinanceType")
          val _cursorIndexOfGroupType: Int = getColumnIndexOrThrow(_cursor, "groupType")
          val _cursorIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
          val _cursorIndexOfStartMinute: Int = getColumnIndexOrThrow(_cursor, "startMinute")
          val _cursorIndexOfEndMinute: Int = getColumnIndexOrThrow(_cursor, "endMinute")
          val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
          val _cursorIndexOfLastUpdated: Int = getColumnIndexOrThrow(_cursor, "lastUpdated")
          val _cursorIndexOfScheduleYear: Int = getColumnIndexOrThrow(_cursor, "scheduleYear")
          val _cursorIndexOfScheduleMonth: Int = getColumnIndexOrThrow(_cursor, "scheduleMonth")
          val _cursorIndexOfScheduleDay: Int = getColumnIndexOrThrow(_cursor, "scheduleDay")
          val _result: TempleOrdinanceSchedule?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpOrdinanceType: TempleOrdinanceScheduleType
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfOrdinanceType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOrdinanceType)
            }
            val _tmp_1: TempleOrdinanceScheduleType?
            _tmp_1 = templeEnumConverters.fromStringToTempleOrdinanceScheduleType(_tmp)
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleType', but it was NULL.")
            } else {
              _tmpOrdinanceType = _tmp_1
            }
            val _tmpGroupType: ScheduleGroupType
            _tmpGroupType = stringToScheduleGroupType(_cursor.getString(_cursorIndexOfGroupType))
            val _tmpSubType: ScheduleSubType?
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSubType = null
            } else {
              _tmpSubType = stringToScheduleSubType(_cursor.getString(_cursorIndexOfSubType))
            }
            val _tmpStartMinute: Int
            _tmpStartMinute = _cursor.getInt(_cursorIndexOfStartMinute)
            val _tmpEndMinute: Int?
            if (_cursor.isNull(_cursorIndexOfEndMinute)) {
              _tmpEndMinute = null
            } else {
              _tmpEndMinute = _cursor.getInt(_cursorIndexOfEndMinute)
            }
            val _tmpLanguage: LDSLanguage?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLanguage)
            }
            _tmpLanguage = templeEnumConverters.fromStringToLDSLanguage(_tmp_2)
            val _tmpLastUpdated: OffsetDateTime?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLastUpdated)
            }
            _tmpLastUpdated = DateTimeConverters.fromStringToOffsetDateTime(_tmp_3)
            val _tmpDate: TemplePartialDate
            val _tmpYear: Int?
            if (_cursor.isNull(_cursorIndexOfScheduleYear)) {
              _tmpYear = null
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfScheduleYear)
            }
            val _tmpMonth: Int?
            if (_cursor.isNull(_cursorIndexOfScheduleMonth)) {
              _tmpMonth = null
            } else {
              _tmpMonth = _cursor.getInt(_cursorIndexOfScheduleMonth)
            }
            val _tmpDay: Int?
            if (_cursor.isNull(_cursorIndexOfScheduleDay)) {
              _tmpDay = null
            } else {
              _tmpDay = _cursor.getInt(_cursorIndexOfScheduleDay)
            }
            _tmpDate = TemplePartialDate(_tmpYear, _tmpMonth, _tmpDay)
            _result =
                TempleOrdinanceSchedule(_tmpId,_tmpUnitNumber,_tmpOrdinanceType,_tmpGroupType,_tmpSubType,_tmpDate,_tmpStartMinute,_tmpEndMinute,_tmpLanguage,_tmpLastUpdated)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Same deferred release as the LiveData variant, because the Flow re-runs the bound query
      // for as long as it is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the smallest lastUpdated among one unit's rows dated on or after the given day, or
   * null when no row qualifies.
   */
  public override suspend fun findOldestLastUpdatedTimeOnOrAfterDate(
    unitNumber: Long,
    year: Int,
    month: Int,
    day: Int,
  ): OffsetDateTime? {
    // The OR chain compares dates field by field. For year 2024, month 5, day 10: a 2025 row
    // passes the first test, 2024-06 passes the second, 2024-05-10 and later days pass the third,
    // and 2024-05-09 fails all three. Ascending order puts NULL first in SQLite, so a qualifying
    // row with no lastUpdated makes the result null.
    val _sql: String =
        "\n            SELECT lastUpdated\n            FROM TempleOrdinanceSchedule\n            WHERE unitNumber = ?\n              AND (scheduleYear > ? OR\n                   (scheduleYear = ? AND scheduleMonth > ?) OR\n                   (scheduleYear = ? AND scheduleMonth = ? AND scheduleDay >= ?))\n            ORDER BY lastUpdated\n            LIMIT 1\n        "
    // Seven placeholders, with year bound three times and month twice, because each OR branch
    // repeats the values it compares.
    val _statement: RoomSQLiteQuery = acquire(_sql, 7)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, month.toLong())
    _argIndex = 5
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 6
    _statement.bindLong(_argIndex, month.toLong())
    _argIndex = 7
    _statement.bindLong(_argIndex, day.toLong())
    // The signal lets a cancelled coroutine abort the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<OffsetDateTime?>
        {
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      public override fun call(): OffsetDateTime? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: OffsetDateTime?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = DateTimeConverters.fromStringToOffsetDateTime(_tmp)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // This read runs once, so the pooled query is released right after the cursor is closed,
          // unlike the observable reads, which wait for finalize.
          _statement.release()
        }
      }
    })
  }

  /**
   * Observes one unit's endowment sessions on one exact day that start at or after minuteOfDay,
   * ordered by start time.
   */
  public override fun findEndowmentsByTempleForDateFlow(
    unitNumber: Long,
    year: Int,
    month: Int,
    day: Int,
    minuteOfDay: Long,
  ): Flow<List<TempleOrdinanceSchedule>> {
    // The type is matched against the literal text 'ENDOWMENT', so this query depends on the
    // converter storing that type as exactly that text. startMinute >= ? keeps a session that
    // starts exactly at minuteOfDay: with 600 bound, startMinute 600 is kept and 599 is dropped.
    val _sql: String =
        "\n            SELECT *\n            FROM TempleOrdinanceSchedule\n            WHERE unitNumber = ?\n              AND ordinanceType = 'ENDOWMENT'\n              AND scheduleYear = ?\n              AND scheduleMonth = ?\n              AND scheduleDay = ?\n              AND startMinute >= ?\n            ORDER BY " +
            " scheduleYear, scheduleMonth, scheduleDay, startMinute\n        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 5)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, month.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, day.toLong())
    _argIndex = 5
    _statement.bindLong(_argIndex, minuteOfDay)
    return CoroutinesRoom.createFlow(db, false, arrayOf("TempleOrdinanceSchedule"), object :
        Callable<List<TempleOrdinanceSchedule>> {
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      public override fun call(): List<TempleOrdinanceSchedule> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfOrdinanceType: Int = getColumnIndexOrThrow(_cursor, "ordinanceType")
          val _cursorIndexOfGroupType: Int = getColumnIndexOrThrow(_cursor, "groupType")
          val _cursorIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
          val _cursorIndexOfStartMinute: Int = getColumnIndexOrThrow(_cursor, "startMinute")
          val _cursorIndexOfEndMinute: Int = getColumnIndexOrThrow(_cursor, "endMinute")
          val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
          val _cursorIndexOfLastUpdated: Int = getColumnIndexOrThrow(_cursor, "lastUpdated")
          val _cursorIndexOfScheduleYear: Int = getColumnIndexOrThrow(_cursor, "scheduleYear")
          val _cursorIndexOfScheduleMonth: Int = getColumnIndexOrThrow(_cursor, "scheduleMonth")
          val _cursorIndexOfScheduleDay: Int = getColumnIndexOrThrow(_cursor, "scheduleDay")
          // The list is pre-sized to the row count, and an empty result gives an empty list, not
          // null.
          val _result: MutableList<TempleOrdinanceSchedule> = ArrayList<TempleOrdinanceSchedule>(_cursor.getCount())
          // Each row is mapped the same way as in the single-row reads; one bad ordinance type or
          // group type aborts the whole emission.
          while (_cursor.moveToNext()) {
            val _item: TempleOrdinanceSchedule
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpOrdinanceType: TempleOrdinanceScheduleType
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfOrdinanceType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOrdinanceType)
            }
            val _tmp_1: TempleOrdinanceScheduleType?
            _tmp_1 = templeEnumConverters.fromStringToTempleOrdinanceScheduleType(_tmp)
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleType', but it was NULL.")
            } else {
              _tmpOrdinanceType = _tmp_1
            }
            val _tmpGroupType: ScheduleGroupType
            _tmpGroupType = stringToScheduleGroupType(_cursor.getString(_cursorIndexOfGroupType))
            val _tmpSubType: ScheduleSubType?
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSubType = null
            } else {
              _tmpSubType = stringToScheduleSubType(_cursor.getString(_cursorIndexOfSubType))
            }
            val _tmpStartMinute: Int
            _tmpStartMinute = _cursor.getInt(_cursorIndexOfStartMinute)
            val _tmpEndMinute: Int?
            if (_cursor.isNull(_cursorIndexOfEndMinute)) {
              _tmpEndMinute = null
            } else {
              _tmpEndMinute = _cursor.getInt(_cursorIndexOfEndMinute)
            }
            val _tmpLanguage: LDSLanguage?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLanguage)
            }
            _tmpLanguage = templeEnumConverters.fromStringToLDSLanguage(_tmp_2)
            val _tmpLastUpdated: OffsetDateTime?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLastUpdated)
            }
            _tmpLastUpdated = DateTimeConverters.fromStringToOffsetDateTime(_tmp_3)
            val _tmpDate: TemplePartialDate
            val _tmpYear: Int?
            if (_cursor.isNull(_cursorIndexOfScheduleYear)) {
              _tmpYear = null
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfScheduleYear)
            }
            val _tmpMonth: Int?
            if (_cursor.isNull(_cursorIndexOfScheduleMonth)) {
              _tmpMonth = null
            } else {
              _tmpMonth = _cursor.getInt(_cursorIndexOfScheduleMonth)
            }
            val _tmpDay: Int?
            if (_cursor.isNull(_cursorIndexOfScheduleDay)) {
              _tmpDay = null
            } else {
              _tmpDay = _cursor.getInt(_cursorIndexOfScheduleDay)
            }
            _tmpDate = TemplePartialDate(_tmpYear, _tmpMonth, _tmpDay)
            _item =
                TempleOrdinanceSchedule(_tmpId,_tmpUnitNumber,_tmpOrdinanceType,_tmpGroupType,_tmpSubType,_tmpDate,_tmpStartMinute,_tmpEndMinute,_tmpLanguage,_tmpLastUpdated)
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
   * Observes the endowment sessions in one language for the rest of a given day, plus up to four
   * of the earliest sessions in that language on later days.
   */
  public override fun findEndowmentsByTempleAndLanguageForDateFlow(
    unitNumber: Long,
    language: LDSLanguage,
    year: Int,
    month: Int,
    day: Int,
    minuteOfDay: Long,
  ): Flow<List<TempleOrdinanceSchedule>> {
    // The first SELECT takes the given day from minuteOfDay onward. The second takes later dates,
    // sorts them and keeps four. That sort and limit sit in a nested SELECT because SQLite applies
    // ORDER BY and LIMIT in a compound SELECT only to the whole result. The outer ORDER BY then
    // sorts both parts together. If no sessions remain on the day, the list still holds the next
    // four.
    val _sql: String =
        "SELECT * FROM TempleOrdinanceSchedule WHERE unitNumber = ? AND ordinanceType = 'ENDOWMENT' AND language = ? AND scheduleYear = ? AND scheduleMonth = ? AND scheduleDay = ? AND startMinute >= ? UNION SELECT * FROM (SELECT * FROM TempleOrdinanceSchedule WHERE unitNumber = ? AND ordinanceType = 'ENDOWMENT' AND language = ? AND (scheduleYear > ? OR (scheduleYear = ? AND scheduleMonth > ?) OR (scheduleYear = ? AND scheduleMonth = ? AND scheduleDay > ?)) ORDER BY " +
            " scheduleYear, scheduleMonth, scheduleDay, startMinute LIMIT 4) ORDER BY  scheduleYear, scheduleMonth, scheduleDay, startMinute"
    // Fourteen placeholders: numbers 1 to 6 serve the same-day SELECT and 7 to 14 serve the
    // later-days SELECT.
    val _statement: RoomSQLiteQuery = acquire(_sql, 14)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // If the converter returns null for the language, NULL is bound, and language = NULL matches
    // no row.
    val _tmp: String? = templeEnumConverters.fromLDSLanguageToString(language)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 3
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, month.toLong())
    _argIndex = 5
    _statement.bindLong(_argIndex, day.toLong())
    _argIndex = 6
    _statement.bindLong(_argIndex, minuteOfDay)
    // The second half repeats unitNumber and language and then year, year, month, year, month, day
    // for the field-by-field later-date test, this time with a strict day > so the given day is
    // not counted twice.
    _argIndex = 7
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 8
    val _tmp_1: String? = templeEnumConverters.fromLDSLanguageToString(language)
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp_1)
    }
    _argIndex = 9
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 10
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 11
    _statement.bindLong(_argIndex, month.toLong())
    _argIndex = 12
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 13
    _statement.bindLong(_argIndex, month.toLong())
    _argIndex = 14
    _statement.bindLong(_argIndex, day.toLong())
    return CoroutinesRoom.createFlow(db, false, arrayOf("TempleOrdinanceSchedule"), object :
        Callable<List<TempleOrdinanceSchedule>> {
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      public override fun call(): List<TempleOrdinanceSchedule> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfOrdinanceType: Int = getColumnIndexOrThrow(_cursor, "ordinanceType")
          val _cursorIndexOfGroupType: Int = getColumnIndexOrThrow(_cursor, "groupType")
          val _cursorIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
          val _cursorIndexOfStartMinute: Int = getColumnIndexOrThrow(_cursor, "startMinute")
          val _cursorIndexOfEndMinute: Int = getColumnIndexOrThrow(_cursor, "endMinute")
          val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
          val _cursorIndexOfLastUpdated: Int = getColumnIndexOrThrow(_cursor, "lastUpdated")
          val _cursorIndexOfScheduleYear: Int = getColumnIndexOrThrow(_cursor, "scheduleYear")
          val _cursorIndexOfScheduleMonth: Int = getColumnIndexOrThrow(_cursor, "scheduleMonth")
          val _cursorIndexOfScheduleDay: Int = getColumnIndexOrThrow(_cursor, "scheduleDay")
          val _result: MutableList<TempleOrdinanceSchedule> = ArrayList<TempleOrdinanceSchedule>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: TempleOrdinanceSchedule
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpOrdinanceType: TempleOrdinanceScheduleType
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfOrdinanceType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfOrdinanceType)
            }
            val _tmp_3: TempleOrdinanceScheduleType?
            _tmp_3 = templeEnumConverters.fromStringToTempleOrdinanceScheduleType(_tmp_2)
            if (_tmp_3 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleType', but it was NULL.")
            } else {
              _tmpOrdinanceType = _tmp_3
            }
            val _tmpGroupType: ScheduleGroupType
            _tmpGroupType = stringToScheduleGroupType(_cursor.getString(_cursorIndexOfGroupType))
            val _tmpSubType: ScheduleSubType?
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSubType = null
            } else {
              _tmpSubType = stringToScheduleSubType(_cursor.getString(_cursorIndexOfSubType))
            }
            val _tmpStartMinute: Int
            _tmpStartMinute = _cursor.getInt(_cursorIndexOfStartMinute)
            val _tmpEndMinute: Int?
            if (_cursor.isNull(_cursorIndexOfEndMinute)) {
              _tmpEndMinute = null
            } else {
              _tmpEndMinute = _cursor.getInt(_cursorIndexOfEndMinute)
            }
            val _tmpLanguage: LDSLanguage?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLanguage)
            }
            _tmpLanguage = templeEnumConverters.fromStringToLDSLanguage(_tmp_4)
            val _tmpLastUpdated: OffsetDateTime?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLastUpdated)
            }
            _tmpLastUpdated = DateTimeConverters.fromStringToOffsetDateTime(_tmp_5)
            val _tmpDate: TemplePartialDate
            val _tmpYear: Int?
            if (_cursor.isNull(_cursorIndexOfScheduleYear)) {
              _tmpYear = null
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfScheduleYear)
            }
            val _tmpMonth: Int?
            if (_cursor.isNull(_cursorIndexOfScheduleMonth)) {
              _tmpMonth = null
            } else {
              _tmpMonth = _cursor.getInt(_cursorIndexOfScheduleMonth)
            }
            val _tmpDay: Int?
            if (_cursor.isNull(_cursorIndexOfScheduleDay)) {
              _tmpDay = null
            } else {
              _tmpDay = _cursor.getInt(_cursorIndexOfScheduleDay)
            }
            _tmpDate = TemplePartialDate(_tmpYear, _tmpMonth, _tmpDay)
            _item =
                TempleOrdinanceSchedule(_tmpId,_tmpUnitNumber,_tmpOrdinanceType,_tmpGroupType,_tmpSubType,_tmpDate,_tmpStartMinute,_tmpEndMinute,_tmpLanguage,_tmpLastUpdated)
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
   * Observes one unit's sessions of the given ordinance type on one day that have not yet ended at
   * minuteOfDay.
   */
  public override fun findScheduleByTempleAndTypeForDateFlow(
    unitNumber: Long,
    year: Int,
    month: Int,
    day: Int,
    minuteOfDay: Long,
    ordinanceType: TempleOrdinanceScheduleType,
  ): Flow<List<TempleOrdinanceSchedule>> {
    // endMinute > ? keeps sessions that are still running. With minuteOfDay 600, a session from
    // 540 to 660 is kept, one ending at 600 is dropped, and rows whose endMinute is NULL never
    // match.
    val _sql: String =
        "\n            SELECT *\n            FROM TempleOrdinanceSchedule\n            WHERE unitNumber = ?\n              AND ordinanceType = ?\n              AND scheduleYear = ?\n              AND scheduleMonth = ?\n              AND scheduleDay = ?\n              AND endMinute > ?\n            ORDER BY " +
            " scheduleYear, scheduleMonth, scheduleDay, startMinute\n        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 6)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // The type is bound as converter text, and a null from the converter binds NULL, which matches
    // no row.
    val _tmp: String? = templeEnumConverters.fromTempleOrdinanceScheduleTypeToString(ordinanceType)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 3
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, month.toLong())
    _argIndex = 5
    _statement.bindLong(_argIndex, day.toLong())
    _argIndex = 6
    _statement.bindLong(_argIndex, minuteOfDay)
    return CoroutinesRoom.createFlow(db, false, arrayOf("TempleOrdinanceSchedule"), object :
        Callable<List<TempleOrdinanceSchedule>> {
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      public override fun call(): List<TempleOrdinanceSchedule> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfOrdinanceType: Int = getColumnIndexOrThrow(_cursor, "ordinanceType")
          val _cursorIndexOfGroupType: Int = getColumnIndexOrThrow(_cursor, "groupType")
          val _cursorIndexOfSubType: Int = getColumnIndexOrThrow(_cursor, "subType")
          val _cursorIndexOfStartMinute: Int = getColumnIndexOrThrow(_cursor, "startMinute")
          val _cursorIndexOfEndMinute: Int = getColumnIndexOrThrow(_cursor, "endMinute")
          val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
          val _cursorIndexOfLastUpdated: Int = getColumnIndexOrThrow(_cursor, "lastUpdated")
          val _cursorIndexOfScheduleYear: Int = getColumnIndexOrThrow(_cursor, "scheduleYear")
          val _cursorIndexOfScheduleMonth: Int = getColumnIndexOrThrow(_cursor, "scheduleMonth")
          val _cursorIndexOfScheduleDay: Int = getColumnIndexOrThrow(_cursor, "scheduleDay")
          val _result: MutableList<TempleOrdinanceSchedule> = ArrayList<TempleOrdinanceSchedule>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: TempleOrdinanceSchedule
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpOrdinanceType: TempleOrdinanceScheduleType
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfOrdinanceType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOrdinanceType)
            }
            val _tmp_2: TempleOrdinanceScheduleType?
            _tmp_2 = templeEnumConverters.fromStringToTempleOrdinanceScheduleType(_tmp_1)
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleType', but it was NULL.")
            } else {
              _tmpOrdinanceType = _tmp_2
            }
            val _tmpGroupType: ScheduleGroupType
            _tmpGroupType = stringToScheduleGroupType(_cursor.getString(_cursorIndexOfGroupType))
            val _tmpSubType: ScheduleSubType?
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSubType = null
            } else {
              _tmpSubType = stringToScheduleSubType(_cursor.getString(_cursorIndexOfSubType))
            }
            val _tmpStartMinute: Int
            _tmpStartMinute = _cursor.getInt(_cursorIndexOfStartMinute)
            val _tmpEndMinute: Int?
            if (_cursor.isNull(_cursorIndexOfEndMinute)) {
              _tmpEndMinute = null
            } else {
              _tmpEndMinute = _cursor.getInt(_cursorIndexOfEndMinute)
            }
            val _tmpLanguage: LDSLanguage?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLanguage)
            }
            _tmpLanguage = templeEnumConverters.fromStringToLDSLanguage(_tmp_3)
            val _tmpLastUpdated: OffsetDateTime?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLastUpdated)
            }
            _tmpLastUpdated = DateTimeConverters.fromStringToOffsetDateTime(_tmp_4)
            val _tmpDate: TemplePartialDate
            val _tmpYear: Int?
            if (_cursor.isNull(_cursorIndexOfScheduleYear)) {
              _tmpYear = null
            } else {
              _tmpYear = _cursor.getInt(_cursorIndexOfScheduleYear)
            }
            val _tmpMonth: Int?
            if (_cursor.isNull(_cursorIndexOfScheduleMonth)) {
              _tmpMonth = null
            } else {
              _tmpMonth = _cursor.getInt(_cursorIndexOfScheduleMonth)
            }
            val _tmpDay: Int?
            if (_cursor.isNull(_cursorIndexOfScheduleDay)) {
              _tmpDay = null
            } else {
              _tmpDay = _cursor.getInt(_cursorIndexOfScheduleDay)
            }
            _tmpDate = TemplePartialDate(_tmpYear, _tmpMonth, _tmpDay)
            _item =
                TempleOrdinanceSchedule(_tmpId,_tmpUnitNumber,_tmpOrdinanceType,_tmpGroupType,_tmpSubType,_tmpDate,_tmpStartMinute,_tmpEndMinute,_tmpLanguage,_tmpLastUpdated)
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
   * Observes whether the unit has at least one schedule row on the given day.
   */
  public override fun hasScheduleForTempleOnDateFlow(
    unitNumber: Long,
    year: Int,
    month: Int,
    day: Int,
  ): Flow<Boolean> {
    // COUNT without GROUP BY always yields exactly one row, so the empty-cursor branch below
    // returns false only as a fallback.
    val _sql: String =
        "SELECT COUNT(1) FROM TempleOrdinanceSchedule WHERE unitNumber = ? AND scheduleYear = ? AND scheduleMonth = ? AND scheduleDay = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, month.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, day.toLong())
    return CoroutinesRoom.createFlow(db, false, arrayOf("TempleOrdinanceSchedule"), object :
        Callable<Boolean> {
      @Suppress("DEPRECATION")
      public override fun call(): Boolean {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            // Any nonzero count, such as 3, maps to true, and 0 maps to false.
            _result = _tmp != 0
          } else {
            _result = false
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
   * Observes the distinct non-null languages that occur in one unit's schedule rows, in whatever
   * order SQLite returns them.
   */
  public override fun findLanguagesByUnitNumberFlow(unitNumber: Long): Flow<List<LDSLanguage>> {
    // DISTINCT collapses repeated language text, and IS NOT NULL drops rows without a language
    // before they reach the mapper.
    val _sql: String =
        "SELECT DISTINCT language FROM TempleOrdinanceSchedule WHERE unitNumber = ? AND language IS NOT NULL"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(db, false, arrayOf("TempleOrdinanceSchedule"), object :
        Callable<List<LDSLanguage>> {
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      public override fun call(): List<LDSLanguage> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<LDSLanguage> = ArrayList<LDSLanguage>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: LDSLanguage
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            val _tmp_1: LDSLanguage?
            _tmp_1 = templeEnumConverters.fromStringToLDSLanguage(_tmp)
            // Because NULL columns are already filtered out, this throw is reached only when the
            // converter returns null for a stored language string.
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.languages.LDSLanguage', but it was NULL.")
            } else {
              _item = _tmp_1
            }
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
   * Deletes the rows of every unit in the list and returns the total count removed.
   */
  public override suspend fun deleteAll(unitNumbers: List<Long>): Int = CoroutinesRoom.execute(db,
      true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      // The statement is built per call because the number of placeholders equals the list size;
      // for three units the text ends in IN (?,?,?). SQLite treats an empty IN () list as false,
      // so an empty list deletes nothing and returns 0.
      _stringBuilder.append("DELETE FROM TempleOrdinanceSchedule WHERE unitNumber IN (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // Compiled fresh each time, not taken from a shared statement, because its SQL changes with
      // the list length.
      val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
      var _argIndex: Int = 1
      // Placeholders are 1-based and follow list order; duplicate unit numbers just repeat a value
      // in the IN list.
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      // The delete runs in its own transaction, so if it throws, endTransaction rolls it back.
      db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Maps each group type to its constant name for storage; the when covers every constant, and a
   * new constant must also be added to stringToScheduleGroupType to round-trip.
   */
  private fun scheduleGroupTypeToString(_value: ScheduleGroupType): String {
    when (_value) {
      ScheduleGroupType.REGULAR -> return "REGULAR"
      ScheduleGroupType.FAMILY_PRIORITY_TIME -> return "FAMILY_PRIORITY_TIME"
      ScheduleGroupType.CHURCH_GROUPS -> return "CHURCH_GROUPS"
    }
  }

  /**
   * Maps each sub type to its constant name; the text must stay identical to what
   * stringToScheduleSubType accepts.
   */
  private fun scheduleSubTypeToString(_value: ScheduleSubType): String {
    when (_value) {
      ScheduleSubType.APPOINTMENTS_PREFERRED -> return "APPOINTMENTS_PREFERRED"
      ScheduleSubType.NO_APPOINTMENTS_NEEDED -> return "NO_APPOINTMENTS_NEEDED"
      ScheduleSubType.APPOINTMENTS_REQUIRED -> return "APPOINTMENTS_REQUIRED"
    }
  }

  /**
   * Reverses scheduleGroupTypeToString by exact, case-sensitive text; any other stored value, such
   * as "regular", throws IllegalArgumentException and fails the whole read.
   */
  private fun stringToScheduleGroupType(_value: String): ScheduleGroupType {
    when (_value) {
      "REGULAR" -> return ScheduleGroupType.REGULAR
      "FAMILY_PRIORITY_TIME" -> return ScheduleGroupType.FAMILY_PRIORITY_TIME
      "CHURCH_GROUPS" -> return ScheduleGroupType.CHURCH_GROUPS
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          _value)
    }
  }

  /**
   * Reverses scheduleSubTypeToString by exact text and throws IllegalArgumentException on any
   * unknown value. NULL never reaches it, because callers check isNull first.
   */
  private fun stringToScheduleSubType(_value: String): ScheduleSubType {
    when (_value) {
      "APPOINTMENTS_PREFERRED" -> return ScheduleSubType.APPOINTMENTS_PREFERRED
      "NO_APPOINTMENTS_NEEDED" -> return ScheduleSubType.NO_APPOINTMENTS_NEEDED
      "APPOINTMENTS_REQUIRED" -> return ScheduleSubType.APPOINTMENTS_REQUIRED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          _value)
    }
  }

  /**
   * Returns an empty list: the converters used here are created in this class or called
   * statically, so none have to be supplied to Room from outside.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
