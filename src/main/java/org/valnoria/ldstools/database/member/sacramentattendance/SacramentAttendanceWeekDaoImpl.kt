/*
 * Stores and queries per-week sacrament attendance rows in the SacramentAttendanceWeek table,
 * where every lookup is keyed by unit number, a YearMonth and a day of month. Writes go through
 * three statements built once in init: a whole-row insert that replaces on conflict, a flags-only
 * update for marking weeks as syncing, and a shared value update that also sets the row dirty and
 * not syncing. Reads bind the same keys and map the columns back onto SacramentAttendanceWeek or
 * smaller result types. YearMonth passes through one DateTimeConverters instance in both
 * directions. The dirty and syncing columns hold 0 or 1 and are what the dirty-week queries and
 * checks test.
 */
package org.valnoria.ldstools.database.member.sacramentattendance

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.YearMonth
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.sacramentattendance.SacramentAttendanceWeek
import org.valnoria.ldstools.repo.member.sacramentattendance.SacramentAttendanceCurrentWeek
import org.valnoria.ldstools.repo.member.sacramentattendance.SacramentAttendanceSyncingFlags

/**
 * Implements SacramentAttendanceWeekDao over one RoomDatabase. Every suspend method hands its work
 * to CoroutinesRoom.execute, so the SQL runs off the caller's thread. The statements below are
 * built once per instance and shared by all calls.
 */
public class SacramentAttendanceWeekDao_Impl(
  private val db: RoomDatabase,
) : SacramentAttendanceWeekDao {
  /**
   * One converter serves every bind and every read, so a YearMonth becomes the same string going
   * in and coming out. String equality and ordering in the queries depend on that match.
   */
  private val dateTimeConverters: DateTimeConverters = DateTimeConverters()

  /**
   * Writes all six columns of a full row and is used by both insert and insertAll.
   */
  private val insertionAdapterOfSacramentAttendanceWeek: EntityInsertionAdapter<SacramentAttendanceWeek>

  /**
   * Updates only the key and flag columns of an existing row from a
   * SacramentAttendanceSyncingFlags, leaving value untouched.
   */
  private val updateAdapterOfSacramentAttendanceSyncingFlagsAsSacramentAttendanceWeek:
      EntityDeletionOrUpdateAdapter<SacramentAttendanceSyncingFlags>

  /**
   * Compiled once and reused, so each use must acquire it and then release it in a finally block,
   * as updateAttendance does.
   */
  private val preparedStmtOfUpdateAttendance: SharedSQLiteStatement

  init {
    this.insertionAdapterOfSacramentAttendanceWeek = object :
        EntityInsertionAdapter<SacramentAttendanceWeek>(db) {
      // With REPLACE, inserting a week that collides with an existing row on a unique or primary
      // key constraint deletes the old row and writes the new one. Its value and flags are
      // therefore overwritten, not merged.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SacramentAttendanceWeek` (`unitNumber`,`month`,`day`,`value`,`dirty`,`syncing`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SacramentAttendanceWeek) {
        statement.bindLong(1, entity.unitNumber)
        // A null from the converter is bound as SQL NULL instead of failing here; whether the
        // table then accepts the row depends on its schema.
        val _tmp: String? = dateTimeConverters.fromYearMonthToString(entity.month)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        statement.bindLong(3, entity.day.toLong())
        // A null value means no attendance is recorded, and it is stored as NULL rather than 0.
        val _tmpValue: Int? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpValue.toLong())
        }
        // Booleans are stored as 1 or 0, which matches the dirty != 0 and syncing = 0 tests in the
        // queries below.
        val _tmp_1: Int = if (entity.dirty) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.syncing) 1 else 0
        statement.bindLong(6, _tmp_2.toLong())
      }
    }
    this.updateAdapterOfSacramentAttendanceSyncingFlagsAsSacramentAttendanceWeek = object :
        EntityDeletionOrUpdateAdapter<SacramentAttendanceSyncingFlags>(db) {
      // The SET list writes the key columns back with the values the WHERE clause matches, so only
      // dirty and syncing actually change. OR ABORT makes a constraint failure abort this
      // statement rather than replace rows.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `SacramentAttendanceWeek` SET `unitNumber` = ?,`month` = ?,`day` = ?,`dirty` = ?,`syncing` = ? WHERE `unitNumber` = ? AND `month` = ? AND `day` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SacramentAttendanceSyncingFlags) {
        // Parameters 1 to 5 fill the SET list and 6 to 8 repeat the key for WHERE. The month is
        // converted twice so both uses bind the same string.
        statement.bindLong(1, entity.unitNumber)
        val _tmp: String? = dateTimeConverters.fromYearMonthToString(entity.month)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        statement.bindLong(3, entity.day.toLong())
        val _tmp_1: Int = if (entity.dirty) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.syncing) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
        statement.bindLong(6, entity.unitNumber)
        val _tmp_3: String? = dateTimeConverters.fromYearMonthToString(entity.month)
        if (_tmp_3 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp_3)
        }
        statement.bindLong(8, entity.day.toLong())
      }
    }
    this.preparedStmtOfUpdateAttendance = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        // Writing a value always sets dirty to 1 and syncing to 0. A week edited after being
        // marked syncing therefore reads as dirty and not syncing again.
        val _query: String =
            "UPDATE SacramentAttendanceWeek SET value = ?, dirty = 1, syncing = 0 WHERE unitNumber = ? AND month = ? AND day = ?"
        return _query
      }
    }
  }

  /**
   * Inserts every given row inside one transaction. If any bind or insert throws, the transaction
   * is ended without being marked successful and none of the rows persist.
   */
  public override suspend fun insert(vararg items: SacramentAttendanceWeek): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        insertionAdapterOfSacramentAttendanceWeek.insert(items)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Does the same as insert but takes a List. An empty list just opens and commits an empty
   * transaction.
   */
  public override suspend fun insertAll(items: List<SacramentAttendanceWeek>): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        insertionAdapterOfSacramentAttendanceWeek.insert(items)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Applies each flag object to its matching row in one transaction and returns the total number
   * of rows changed. A flag whose key matches no row adds 0 rather than failing, so a result below
   * syncingFlags.size means some weeks had no row.
   */
  public override suspend fun markWeeksAsSyncing(syncingFlags: List<SacramentAttendanceSyncingFlags>): Int =
      CoroutinesRoom.execute(db, true, object : Callable<Int> {
    public override fun call(): Int {
      db.beginTransaction()
      try {
        val _result: Int =
            updateAdapterOfSacramentAttendanceSyncingFlagsAsSacramentAttendanceWeek.handleMultiple(syncingFlags)
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Sets the attendance value of one existing week and returns the rows changed: 1 when the week
   * exists, 0 otherwise. It never inserts a missing week, and a null value clears the attendance
   * while still marking the week dirty.
   */
  public override suspend fun updateAttendance(
    unitNumber: Long,
    month: YearMonth,
    day: Int,
    value: Int?,
  ): Int = CoroutinesRoom.execute(db, true, object : Callable<Int> {
    public override fun call(): Int {
      // Parameters are bound before the transaction begins. The outer finally returns the shared
      // statement even when the update itself throws.
      val _stmt: SupportSQLiteStatement = preparedStmtOfUpdateAttendance.acquire()
      if (value == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindLong(1, value.toLong())
      }
      _stmt.bindLong(2, unitNumber)
      // If the converter yields null, month = NULL matches nothing in SQL, so the update changes 0
      // rows.
      val _tmp: String? = dateTimeConverters.fromYearMonthToString(month)
      if (_tmp == null) {
        _stmt.bindNull(3)
      } else {
        _stmt.bindString(3, _tmp)
      }
      _stmt.bindLong(4, day.toLong())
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
        preparedStmtOfUpdateAttendance.release(_stmt)
      }
    }
  })

  /**
   * Returns every week of one unit in one month, ordered by day because month is fixed by the
   * WHERE clause. The list is empty when no rows exist.
   */
  public override suspend fun findAllWeeksForMonth(unitNumber: Long, month: YearMonth): List<SacramentAttendanceWeek> {
    val _sql: String =
        "SELECT * FROM SacramentAttendanceWeek WHERE unitNumber = ? AND month = ? ORDER BY month, day"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    val _tmp: String? = dateTimeConverters.fromYearMonthToString(month)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // The signal lets cancellation of the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object :
        Callable<List<SacramentAttendanceWeek>> {
      public override fun call(): List<SacramentAttendanceWeek> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "month")
          val _columnIndexOfDay: Int = getColumnIndexOrThrow(_cursor, "day")
          val _columnIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _columnIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          // Sized from the row count so the list does not regrow while the cursor is walked.
          val _result: MutableList<SacramentAttendanceWeek> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SacramentAttendanceWeek
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpMonth: YearMonth
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfMonth)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfMonth)
            }
            // A month that is NULL or cannot be converted throws IllegalStateException. This
            // aborts the whole read rather than skipping that row.
            _tmpMonth = dateTimeConverters.fromStringToYearMonth(_tmp_1) ?: error("Expected NON-NULL 'java.time.YearMonth', but it was NULL.")
            val _tmpDay: Int
            _tmpDay = _cursor.getInt(_columnIndexOfDay)
            // Stays nullable so a week with no recorded attendance reads back as null, not 0.
            val _tmpValue: Int?
            _tmpValue = if (_cursor.isNull(_columnIndexOfValue)) {
              null
            } else {
              _cursor.getInt(_columnIndexOfValue)
            }
            val _tmpDirty: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfDirty)
            _tmpDirty = _tmp_2 != 0
            val _tmpSyncing: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_columnIndexOfSyncing)
            _tmpSyncing = _tmp_3 != 0
            _item = SacramentAttendanceWeek(_tmpUnitNumber,_tmpMonth,_tmpDay,_tmpValue,_tmpDirty,_tmpSyncing)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing the cursor and releasing the query here returns the pooled statement even when
          // mapping a row throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits the first stored week on or after the given date for the unit, re-querying whenever
   * SacramentAttendanceWeek changes. For month M and day 15, a row in M on day 20 wins over any
   * later month. If M has nothing from day 15 on, the earliest day of the next stored month is
   * emitted. If neither exists, null is emitted.
   */
  public override fun findCurrentWeekFlow(
    unitNumber: Long,
    month: YearMonth,
    day: Int,
  ): Flow<SacramentAttendanceCurrentWeek?> {
    // Both month > ? and ORDER BY month compare the converted strings, so ordering across months
    // follows the string form DateTimeConverters produces.
    val _sql: String =
        "SELECT month, day FROM SacramentAttendanceWeek WHERE unitNumber = ? AND ((month = ? AND day >= ?) OR month > ?) ORDER BY month, day LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    val _tmp: String? = dateTimeConverters.fromYearMonthToString(month)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 3
    _statement.bindLong(_argIndex, day.toLong())
    _argIndex = 4
    // The month is bound a second time because it appears in both the equality test and the
    // greater-than test.
    val _tmp_1: String? = dateTimeConverters.fromYearMonthToString(month)
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp_1)
    }
    // Naming the table makes the callable rerun after writes to SacramentAttendanceWeek. Changes
    // from insert, updateAttendance or markWeeksAsSyncing therefore produce new emissions.
    return CoroutinesRoom.createFlow(db, false, arrayOf("SacramentAttendanceWeek"), object :
        Callable<SacramentAttendanceCurrentWeek?> {
      public override fun call(): SacramentAttendanceCurrentWeek? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: SacramentAttendanceCurrentWeek?
          if (_cursor.moveToFirst()) {
            val _tmpMonth: YearMonth
            val _tmp_2: String?
            if (_cursor.isNull(0)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(0)
            }
            // Columns are read by position, 0 for month and 1 for day, following the SELECT list.
            // Reordering that list requires changing these indexes.
            _tmpMonth = dateTimeConverters.fromStringToYearMonth(_tmp_2) ?: error("Expected NON-NULL 'java.time.YearMonth', but it was NULL.")
            val _tmpDay: Int
            _tmpDay = _cursor.getInt(1)
            _result = SacramentAttendanceCurrentWeek(_tmpMonth,_tmpDay)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed here; the query stays acquired for later emissions.
          _cursor.close()
        }
      }

      // The query is re-run on every emission, so it is only released once the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the stored value for one week, or null. Null comes back both when the week has no row
   * and when its value column is NULL, so the result alone cannot tell these cases apart.
   */
  public override suspend fun findAttendanceForDate(
    unitNumber: Long,
    month: YearMonth,
    day: Int,
  ): Int? {
    val _sql: String =
        "SELECT value FROM SacramentAttendanceWeek WHERE unitNumber = ? AND month = ? AND day = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    val _tmp: String? = dateTimeConverters.fromYearMonthToString(month)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 3
    _statement.bindLong(_argIndex, day.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp_1: Int?
            if (_cursor.isNull(0)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getInt(0)
            }
            _result = _tmp_1
          } else {
            _result = null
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
   * Returns every dirty row across all units, in no guaranteed order because the query has no
   * ORDER BY.
   */
  public override suspend fun findAllDirtyWeeks(): List<SacramentAttendanceWeek> {
    val _sql: String = "SELECT * FROM SacramentAttendanceWeek WHERE dirty != 0"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object :
        Callable<List<SacramentAttendanceWeek>> {
      public override fun call(): List<SacramentAttendanceWeek> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "month")
          val _columnIndexOfDay: Int = getColumnIndexOrThrow(_cursor, "day")
          val _columnIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _columnIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<SacramentAttendanceWeek> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SacramentAttendanceWeek
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpMonth: YearMonth
            val _tmp: String?
            if (_cursor.isNull(_columnIndexOfMonth)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_columnIndexOfMonth)
            }
            _tmpMonth = dateTimeConverters.fromStringToYearMonth(_tmp) ?: error("Expected NON-NULL 'java.time.YearMonth', but it was NULL.")
            val _tmpDay: Int
            _tmpDay = _cursor.getInt(_columnIndexOfDay)
            val _tmpValue: Int?
            _tmpValue = if (_cursor.isNull(_columnIndexOfValue)) {
              null
            } else {
              _cursor.getInt(_columnIndexOfValue)
            }
            val _tmpDirty: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfDirty)
            _tmpDirty = _tmp_1 != 0
            val _tmpSyncing: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfSyncing)
            _tmpSyncing = _tmp_2 != 0
            _item = SacramentAttendanceWeek(_tmpUnitNumber,_tmpMonth,_tmpDay,_tmpValue,_tmpDirty,_tmpSyncing)
            _result.add(_item)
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
   * Works like findAllDirtyWeeks but keeps only units whose proxy column equals the flag. Because
   * of the inner join, dirty weeks whose unitNumber has no row in unit are left out.
   */
  public override suspend fun findAllDirtyWeeks(proxy: Boolean): List<SacramentAttendanceWeek> {
    val _sql: String =
        "SELECT saw.* FROM SacramentAttendanceWeek saw JOIN unit ON saw.unitNumber = unit.unitNumber WHERE dirty != 0 AND unit.proxy = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // The flag is bound as 1 or 0, so it matches only units whose proxy column stores exactly one
    // of those values.
    val _tmp: Int = if (proxy) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object :
        Callable<List<SacramentAttendanceWeek>> {
      public override fun call(): List<SacramentAttendanceWeek> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "month")
          val _columnIndexOfDay: Int = getColumnIndexOrThrow(_cursor, "day")
          val _columnIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _columnIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<SacramentAttendanceWeek> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SacramentAttendanceWeek
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpMonth: YearMonth
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfMonth)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfMonth)
            }
            _tmpMonth = dateTimeConverters.fromStringToYearMonth(_tmp_1) ?: error("Expected NON-NULL 'java.time.YearMonth', but it was NULL.")
            val _tmpDay: Int
            _tmpDay = _cursor.getInt(_columnIndexOfDay)
            val _tmpValue: Int?
            _tmpValue = if (_cursor.isNull(_columnIndexOfValue)) {
              null
            } else {
              _cursor.getInt(_columnIndexOfValue)
            }
            val _tmpDirty: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfDirty)
            _tmpDirty = _tmp_2 != 0
            val _tmpSyncing: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_columnIndexOfSyncing)
            _tmpSyncing = _tmp_3 != 0
            _item = SacramentAttendanceWeek(_tmpUnitNumber,_tmpMonth,_tmpDay,_tmpValue,_tmpDirty,_tmpSyncing)
            _result.add(_item)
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
   * True when the week exists, is dirty and has a non-null value. False for a missing row, a clean
   * row or a cleared value.
   */
  public override suspend fun isAttendanceDirtyAndNotNull(
    unitNumber: Long,
    month: YearMonth,
    day: Int,
  ): Boolean {
    val _sql: String =
        "SELECT COUNT(1) FROM SacramentAttendanceWeek WHERE unitNumber = ? AND month = ? AND day = ? AND dirty != 0 AND value IS NOT NULL"
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    val _tmp: String? = dateTimeConverters.fromYearMonthToString(month)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 3
    _statement.bindLong(_argIndex, day.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Boolean
          // COUNT always yields exactly one row, so the result is true exactly when at least one
          // row matches.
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
   * True when the week is dirty and its syncing column is 0. A week flagged syncing and not edited
   * since returns false, while a later updateAttendance makes it true again.
   */
  public override suspend fun isAttendanceDirtyAndNotSyncing(
    unitNumber: Long,
    month: YearMonth,
    day: Int,
  ): Boolean {
    val _sql: String =
        "SELECT COUNT(1) FROM SacramentAttendanceWeek WHERE unitNumber = ? AND month = ? AND day = ? AND dirty != 0 AND syncing = 0"
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    val _tmp: String? = dateTimeConverters.fromYearMonthToString(month)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 3
    _statement.bindLong(_argIndex, day.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(db, _statement, false, null)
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
   * Reports whether any dirty week belongs to a unit with the given proxy flag. It uses the same
   * join and filter as findAllDirtyWeeks(proxy), so it is true exactly when that list would be
   * non-empty.
   */
  public override suspend fun hasDirtyAttendance(proxy: Boolean): Boolean {
    val _sql: String =
        "SELECT COUNT(1) FROM SacramentAttendanceWeek SAW JOIN Unit U ON SAW.unitNumber = U.unitNumber WHERE SAW.dirty != 0 AND U.proxy = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: Int = if (proxy) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(db, _statement, false, null)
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
   * Returns an empty list, because the only converter used here is constructed inside the class
   * rather than supplied from outside.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
