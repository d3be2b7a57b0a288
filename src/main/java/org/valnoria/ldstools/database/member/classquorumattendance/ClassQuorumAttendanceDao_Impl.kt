/*
 * Implements the class quorum attendance DAO on Room, working over the ClassQuorumAttendance,
 * ClassQuorumAttendanceWeek, Unit and Individual tables. Writes use adapters or statements built
 * once in init and run inside a write transaction on Room's coroutine executor, so each call
 * commits or rolls back as a whole. One-shot reads bind arguments into a pooled RoomSQLiteQuery,
 * map each cursor row to an entity or display row, and then release the query. The Flow and paging
 * reads keep their query alive and re-run it whenever the tables they observe change. Individual
 * rows coming from caller-supplied queries are mapped by a single tolerant column-by-name
 * converter.
 */
package org.valnoria.ldstools.database.member.classquorumattendance

import android.database.Cursor
import android.os.CancellationSignal
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.LocalDate
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendance
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceSyncingFlags
import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl

/**
 * Takes the RoomDatabase that every statement, transaction and observer in this class runs
 * against. All adapters are built from it once in init, so an instance stays tied to that one
 * database for its lifetime.
 */
public class ClassQuorumAttendanceDao_Impl(
  __db: RoomDatabase,
) : ClassQuorumAttendanceDao() {
  /**
   * Database handle used by every method for queries, compiled statements and the explicit
   * begin/end transaction pairs that wrap each write.
   */
  private val __db: RoomDatabase

  /**
   * Compiled once and reused by both insert and insertAll. It binds one ClassQuorumAttendance per
   * row of whatever batch it is handed.
   */
  private val __insertionAdapterOfClassQuorumAttendance: EntityInsertionAdapter<ClassQuorumAttendance>

  /**
   * Updates rows from the narrower ClassQuorumAttendanceSyncingFlags type. That type carries the
   * three key columns plus dirty and syncing but no removed flag, so an update through this
   * adapter never touches removed.
   */
  private val __updateAdapterOfClassQuorumAttendanceSyncingFlagsAsClassQuorumAttendance:
      EntityDeletionOrUpdateAdapter<ClassQuorumAttendanceSyncingFlags>

  /**
   * One shared compiled DELETE reused across calls. Each use must pair acquire with release so
   * that the statement returns to its shared slot for the next caller.
   */
  private val __deleteForOlderThanDateStatement: SharedSQLiteStatement

  /**
   * The adapters are created here rather than per call, so their SQL text is fixed at construction
   * and every later call only binds values.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfClassQuorumAttendance = object :
        EntityInsertionAdapter<ClassQuorumAttendance>(__db) {
      // OR REPLACE means a row that collides with an existing row on a primary or unique key is
      // removed and written again. Re-inserting an existing attendance record therefore resets
      // removed, dirty and syncing to the new entity's values instead of failing the batch.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ClassQuorumAttendance` (`unitNumber`,`individualUuid`,`date`,`removed`,`dirty`,`syncing`) VALUES (?,?,?,?,?,?)"

      // Binds in the column order of the INSERT: 1 unitNumber, 2 individualUuid, 3 date as text,
      // and 4 to 6 the three flags. Example: unit 42, uuid "u1", removed=false, dirty=true,
      // syncing=false binds 42, "u1", the converted date, 0, 1, 0.
      public override fun bind(statement: SupportSQLiteStatement, entity: ClassQuorumAttendance) {
        statement.bindLong(1, entity.unitNumber)
        statement.bindString(2, entity.individualUuid)
        // The date is stored as whatever string DateTimeConverters produces. If the converter
        // yields null, the column is bound NULL instead, and the readers below then throw on that
        // row.
        val _tmp: String? = DateTimeConverters.fromLocalDateToString(entity.date)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        // SQLite has no boolean type, so each flag is stored as integer 1 or 0. Every reader in
        // this class treats any nonzero value as true.
        val _tmp_1: Int = if (entity.removed) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.dirty) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.syncing) 1 else 0
        statement.bindLong(6, _tmp_3.toLong())
      }
    }
    this.__updateAdapterOfClassQuorumAttendanceSyncingFlagsAsClassQuorumAttendance = object :
        EntityDeletionOrUpdateAdapter<ClassQuorumAttendanceSyncingFlags>(__db) {
      // ABORT makes a constraint violation throw from this statement. Because updateSyncing wraps
      // the batch in a transaction that is then never marked successful, the whole batch is rolled
      // back, not just the failing row.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `ClassQuorumAttendance` SET `unitNumber` = ?,`individualUuid` = ?,`date` = ?,`dirty` = ?,`syncing` = ? WHERE `unitNumber` = ? AND `individualUuid` = ? AND `date` = ?"

      // Positions 1 to 5 fill the SET list and positions 6 to 8 fill the WHERE key, both from the
      // same entity. The key columns are rewritten with their own values, so only dirty and
      // syncing actually change. A flags object whose key matches no row updates nothing and adds
      // 0 to the count.
      public override fun bind(statement: SupportSQLiteStatement,
          entity: ClassQuorumAttendanceSyncingFlags) {
        statement.bindLong(1, entity.unitNumber)
        statement.bindString(2, entity.individualUuid)
        // The date is converted once for the SET value and again for the WHERE key, from the same
        // input. If the converter returned null, the WHERE clause would read date = NULL, which is
        // never true, so that object would match no row.
        val _tmp: String? = DateTimeConverters.fromLocalDateToString(entity.date)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        val _tmp_1: Int = if (entity.dirty) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.syncing) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
        statement.bindLong(6, entity.unitNumber)
        statement.bindString(7, entity.individualUuid)
        val _tmp_3: String? = DateTimeConverters.fromLocalDateToString(entity.date)
        if (_tmp_3 == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmp_3)
        }
      }
    }
    // The comparison is strict, so rows dated exactly on the given cutoff are kept and only
    // earlier ones are deleted. The ordering is SQLite's comparison of the stored date values
    // against the bound converter output.
    this.__deleteForOlderThanDateStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM ClassQuorumAttendance WHERE date < ?"
    }
  }

  /**
   * Runs through Room's coroutine write path with inTransaction=true and also opens an explicit
   * transaction, so all entities in the array are written together. If any row throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back every row of this call.
   */
  public override suspend fun insert(entity: Array<ClassQuorumAttendance>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfClassQuorumAttendance.insert(entity)
        // This must run after the insert and before endTransaction. Without it, endTransaction
        // would roll the inserts back even when no error occurred.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Uses the same all-or-nothing transaction as insert, but for a List. An empty list still opens
   * and commits a transaction that writes nothing.
   */
  public override suspend fun insertAll(entities: List<ClassQuorumAttendance>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfClassQuorumAttendance.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the total number of rows changed across the whole list, as summed by handleMultiple.
   * Example: three flag objects, of which two match existing rows, return 2; the third changes
   * nothing and raises no error.
   */
  public override suspend fun updateSyncing(syncingFlags: List<ClassQuorumAttendanceSyncingFlags>):
      Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      __db.beginTransaction()
      try {
        val _result: Int =
            __updateAdapterOfClassQuorumAttendanceSyncingFlagsAsClassQuorumAttendance.handleMultiple(syncingFlags)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns how many rows were deleted. The shared statement is acquired and bound before the
   * transaction starts. It is released in the outer finally, so it goes back to its slot whether
   * the delete succeeds, throws, or fails to commit.
   */
  public override suspend fun deleteForOlderThanDate(date: LocalDate): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __deleteForOlderThanDateStatement.acquire()
      // SQLite bind positions are 1-based, and this statement has only the one date placeholder.
      var _argIndex: Int = 1
      val _tmp: String? = DateTimeConverters.fromLocalDateToString(date)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      try {
        __db.beginTransaction()
        try {
          // executeUpdateDelete reports the count of removed rows. That count is returned only
          // after the transaction is marked successful, so a thrown delete propagates without a
          // result.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteForOlderThanDateStatement.release(_stmt)
      }
    }
  })

  /**
   * Builds the IN list to match unitNumbers, one placeholder per unit, then binds the values in
   * list order. Example: [10, 20, 30] yields `unitNumber IN (?,?,?) AND dirty != 0` with 10, 20,
   * 30 at positions 1, 2, 3. An empty list yields IN (), which SQLite treats as matching no row,
   * so the result is empty.
   */
  public override suspend fun findAllDirtyForUnits(unitNumbers: List<Long>): List<ClassQuorumAttendance> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM ClassQuorumAttendance WHERE unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND dirty != 0")
    val _sql: String = _stringBuilder.toString()
    // _argCount tells RoomSQLiteQuery.acquire how many bind slots to reserve. It has to equal the
    // number of placeholders appended above, or the bindLong loop would run past the reserved
    // slots.
    val _argCount: Int = 0 + _inputSize
    // acquire hands out a pooled query object. The release in the finally of call() returns it to
    // the pool once the cursor has been read.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // The cancellation signal lets a cancelled coroutine abort the running SQLite query. The false
    // flag selects the non-transaction path, since this method only reads.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<ClassQuorumAttendance>> {
      public override fun call(): List<ClassQuorumAttendance> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indices are looked up by name once per query rather than once per row.
          // getColumnIndexOrThrow fails immediately if SELECT * stops returning any of these
          // columns.
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfRemoved: Int = getColumnIndexOrThrow(_cursor, "removed")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          // The list is presized from getCount, so it does not regrow while rows are appended in
          // cursor order.
          val _result: MutableList<ClassQuorumAttendance> = ArrayList<ClassQuorumAttendance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: ClassQuorumAttendance
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            // date is non-null on the entity. A NULL column, or a null result from
            // fromStringToLocalDate, throws IllegalStateException, which aborts the whole list
            // rather than skipping the row.
            val _tmpDate: LocalDate?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmp_1: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp)
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_1
            }
            // Each flag is read as an integer, and any nonzero value becomes true, matching the
            // 1/0 written by the insert adapter.
            val _tmpRemoved: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfRemoved)
            _tmpRemoved = _tmp_2 != 0
            val _tmpDirty: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_3 != 0
            val _tmpSyncing: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_4 != 0
            // Constructor arguments are positional and must follow the entity's declared parameter
            // order: unit, uuid, date, removed, dirty, syncing.
            _item_1 = ClassQuorumAttendance(_tmpUnitNumber,_tmpIndividualUuid,_tmpDate,_tmpRemoved,_tmpDirty,_tmpSyncing)
            _result.add(_item_1)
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
   * Selects rows of one unit with dirty set and syncing clear. Example: rows (dirty=1, syncing=0)
   * and (dirty=1, syncing=1) for the same unit return only the first. Row decoding matches
   * findAllDirtyForUnits, including the throw on a NULL date.
   */
  public override suspend fun findAllDirtyNotSyncingForUnit(unitNumber: Long):
      List<ClassQuorumAttendance> {
    val _sql: String =
        "SELECT * FROM ClassQuorumAttendance WHERE unitNumber = ? AND dirty != 0 AND syncing = 0"
    // One bind slot is reserved for the single unitNumber placeholder. The slot is bound before
    // the Callable runs, so the query is complete by the time it reaches the executor.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<ClassQuorumAttendance>> {
      public override fun call(): List<ClassQuorumAttendance> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfRemoved: Int = getColumnIndexOrThrow(_cursor, "removed")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<ClassQuorumAttendance> = ArrayList<ClassQuorumAttendance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ClassQuorumAttendance
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpDate: LocalDate?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmp_1: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp)
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_1
            }
            val _tmpRemoved: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfRemoved)
            _tmpRemoved = _tmp_2 != 0
            val _tmpDirty: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_3 != 0
            val _tmpSyncing: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_4 != 0
            _item = ClassQuorumAttendance(_tmpUnitNumber,_tmpIndividualUuid,_tmpDate,_tmpRemoved,_tmpDirty,_tmpSyncing)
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
   * Returns one row per week of the unit dated on or before startDate, newest first, capped at
   * limit. The LEFT JOIN keeps every week even without an attendance row. Example: weeks W1 < W2 <
   * W3, a live record on W2, and limit 2 give [W3 not attended, W2 attended].
   */
  public override suspend fun findSummaryAttendanceForIndividual(
    individualUuid: String,
    unitNumber: Long,
    startDate: LocalDate,
    limit: Int,
  ): List<DisplayClassQuorumAttendance> {
    // The individual and removed filters sit in the ON clause, not in WHERE. In WHERE they would
    // drop weeks with no matching record instead of reporting them as not attended. A record with
    // removed = 1 therefore counts as absent.
    val _sql: String =
        "\n            SELECT CQAW.date,\n                   CQAW.editable,\n                   CASE\n                       WHEN CQA.individualUuid IS NULL THEN 0\n                       ELSE 1\n                       END AS attended\n            FROM ClassQuorumAttendanceWeek CQAW\n                     LEFT JOIN ClassQuorumAttendance CQA ON CQAW.unitNumber = CQA.unitNumber AND CQAW.date = CQA.date AND\n                                                            CQA.individualUuid = ? AND CQA.removed = 0\n            WHERE CQAW.unitNumber = ?\n              AND CQAW.date <= ?\n            ORDER BY CQAW.date DESC\n            LIMIT ?\n        "
    // Four slots in placeholder order: 1 individualUuid, 2 unitNumber, 3 startDate, 4 limit.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 3
    // startDate is bound as the converter's text and compared with <=, so a week falling exactly
    // on startDate is included.
    val _tmp: String? = DateTimeConverters.fromLocalDateToString(startDate)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 4
    // limit is bound as an integer. In SQLite a LIMIT of 0 returns no rows, and a negative LIMIT
    // imposes no cap at all.
    _statement.bindLong(_argIndex, limit.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<DisplayClassQuorumAttendance>> {
      public override fun call(): List<DisplayClassQuorumAttendance> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are read by position, matching the SELECT order: 0 date, 1 editable, 2
          // attended. Reordering the SELECT requires changing these indices too.
          val _result: MutableList<DisplayClassQuorumAttendance> = ArrayList<DisplayClassQuorumAttendance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayClassQuorumAttendance
            // A NULL week date, or a null converter result, throws and fails the whole call.
            val _tmpDate: LocalDate?
            val _tmp_1: String?
            if (_cursor.isNull(0)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(0)
            }
            val _tmp_2: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_1)
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_2
            }
            val _tmpEditable: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(1)
            _tmpEditable = _tmp_3 != 0
            val _tmpAttended: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(2)
            _tmpAttended = _tmp_4 != 0
            // attended comes from the CASE and is always 0 or 1. editable is read as true for any
            // nonzero integer.
            _item = DisplayClassQuorumAttendance(_tmpDate,_tmpEditable,_tmpAttended)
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
   * Runs the same join as findSummaryAttendanceForIndividual but without a LIMIT, returned as a
   * Flow. createFlow observes ClassQuorumAttendanceWeek and ClassQuorumAttendance and re-runs
   * call() after each change to either table, emitting a fresh full list each time.
   */
  public override fun findAttendanceForIndividualFlow(
    individualUuid: String,
    unitNumber: Long,
    startDate: LocalDate,
  ): Flow<List<DisplayClassQuorumAttendance>> {
    val _sql: String =
        "\n            SELECT CQAW.date,\n                   CQAW.editable,\n                   CASE\n                       WHEN CQA.individualUuid IS NULL THEN 0\n                       ELSE 1\n                       END AS attended\n            FROM ClassQuorumAttendanceWeek CQAW\n                     LEFT JOIN ClassQuorumAttendance CQA ON CQAW.unitNumber = CQA.unitNumber AND CQAW.date = CQA.date AND\n                                                            CQA.individualUuid = ? AND CQA.removed = 0\n            WHERE CQAW.unitNumber = ?\n              AND CQAW.date <= ?\n            ORDER BY CQAW.date DESC\n        "
    // Three slots: individualUuid, unitNumber, startDate. Binding happens once here, and every
    // re-run of the flow reuses these same values.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 3
    val _tmp: String? = DateTimeConverters.fromLocalDateToString(startDate)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // The table names passed here decide which writes invalidate the flow. A table added to the
    // query must also be listed here, or the flow will not refresh when that table changes.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ClassQuorumAttendanceWeek",
        "ClassQuorumAttendance"), object : Callable<List<DisplayClassQuorumAttendance>> {
      public override fun call(): List<DisplayClassQuorumAttendance> {
        // Only the cursor is closed on each run. The statement stays acquired because call() runs
        // again on every invalidation.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<DisplayClassQuorumAttendance> = ArrayList<DisplayClassQuorumAttendance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayClassQuorumAttendance
            val _tmpDate: LocalDate?
            val _tmp_1: String?
            if (_cursor.isNull(0)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(0)
            }
            val _tmp_2: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_1)
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_2
            }
            val _tmpEditable: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(1)
            _tmpEditable = _tmp_3 != 0
            val _tmpAttended: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(2)
            _tmpAttended = _tmp_4 != 0
            _item = DisplayClassQuorumAttendance(_tmpDate,_tmpEditable,_tmpAttended)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the pooled query only when this Callable is garbage collected, because no single
      // run of call() is known to be the last while the flow is being collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * A Flow variant with the LIMIT of findSummaryAttendanceForIndividual. Example: limit 4 with six
   * qualifying weeks emits the four latest; after a week between the newest and startDate is
   * inserted, the next emission drops the oldest of those four.
   */
  public override fun findAttendanceForIndividualLimitFlow(
    individualUuid: String,
    unitNumber: Long,
    startDate: LocalDate,
    limit: Int,
  ): Flow<List<DisplayClassQuorumAttendance>> {
    val _sql: String =
        "\n            SELECT CQAW.date,\n                   CQAW.editable,\n                   CASE\n                       WHEN CQA.individualUuid IS NULL THEN 0\n                       ELSE 1\n                       END AS attended\n            FROM ClassQuorumAttendanceWeek CQAW\n                     LEFT JOIN ClassQuorumAttendance CQA ON CQAW.unitNumber = CQA.unitNumber AND CQAW.date = CQA.date AND\n                                                            CQA.individualUuid = ? AND CQA.removed = 0\n            WHERE CQAW.unitNumber = ?\n              AND CQAW.date <= ?\n            ORDER BY CQAW.date DESC\n            LIMIT ?\n        "
    // Placeholder order is 1 individualUuid, 2 unitNumber, 3 startDate, 4 limit, all bound once
    // and reused on every re-run of the flow.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 3
    val _tmp: String? = DateTimeConverters.fromLocalDateToString(startDate)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 4
    _statement.bindLong(_argIndex, limit.toLong())
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ClassQuorumAttendanceWeek",
        "ClassQuorumAttendance"), object : Callable<List<DisplayClassQuorumAttendance>> {
      public override fun call(): List<DisplayClassQuorumAttendance> {
        // Row decoding matches findAttendanceForIndividualFlow: the date is required, and editable
        // and attended are read by position as nonzero integers.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<DisplayClassQuorumAttendance> = ArrayList<DisplayClassQuorumAttendance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayClassQuorumAttendance
            val _tmpDate: LocalDate?
            val _tmp_1: String?
            if (_cursor.isNull(0)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(0)
            }
            val _tmp_2: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_1)
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_2
            }
            val _tmpEditable: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(1)
            _tmpEditable = _tmp_3 != 0
            val _tmpAttended: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(2)
            _tmpAttended = _tmp_4 != 0
            _item = DisplayClassQuorumAttendance(_tmpDate,_tmpEditable,_tmpAttended)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Released on garbage collection for the same reason as in findAttendanceForIndividualFlow:
      // call() may run again after any table change.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits true when at least one week of the unit has a nonzero editable value, false otherwise.
   * It re-emits only after changes to ClassQuorumAttendanceWeek. Example: weeks with editable 0,
   * 0, 1 count 1 and emit true; all zeros count 0 and emit false.
   */
  public override fun findEditPermissionsForUnitFlow(unitNumber: Long): Flow<Boolean> {
    val _sql: String =
        "SELECT COUNT(1) FROM ClassQuorumAttendanceWeek WHERE unitNumber = ? AND editable != 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ClassQuorumAttendanceWeek"), object :
        Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          // COUNT without GROUP BY returns exactly one row, so moveToFirst succeeds. The false
          // default only covers a cursor that has no rows at all.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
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
   * A one-shot check across all units: it returns true when any week row anywhere has a nonzero
   * editable value. The query has no arguments, so the pooled query is acquired with zero bind
   * slots.
   */
  public override suspend fun findAnyEditPermissions(): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM ClassQuorumAttendanceWeek WHERE editable != 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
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
   * Counts dirty attendance rows whose unit has the given proxy flag, joining Unit on unitNumber.
   * Attendance rows with no matching Unit row are never counted for either value of proxy.
   * Example: proxy=true binds 1 and counts only dirty rows of units whose proxy is 1.
   */
  public override suspend fun hasDirtyRecords(proxy: Boolean): Boolean {
    val _sql: String =
        "SELECT COUNT(1) FROM ClassQuorumAttendance CQA JOIN Unit U ON CQA.unitNumber = U.unitNumber WHERE dirty != 0 AND U.proxy = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The Boolean is bound as 1 or 0, so U.proxy must hold exactly that integer to match.
    val _tmp: Int = if (proxy) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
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
   * Builds the DELETE with one placeholder per unit and compiles it on each call, because its text
   * varies with the list size and cannot use a shared statement. Returns the number of deleted
   * rows. An empty list yields IN () and deletes nothing.
   */
  public override suspend fun deleteForUnits(unitNumbers: List<Long>): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM ClassQuorumAttendance WHERE unitNumber IN (")
      appendPlaceholders(_stringBuilder, unitNumbers.size)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      // The transaction starts only after all values are bound, so an exception while binding
      // leaves no transaction open.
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

  /**
   * Deletes one unit's rows for any of the given dates. Example: unit 7 and two dates give
   * `unitNumber = ? AND date IN (?,?)`, with 7 at position 1 and the two converted dates at
   * positions 2 and 3. An empty dates list deletes nothing.
   */
  public override suspend fun deleteForUnitAndDates(unitNumber: Long, dates: List<LocalDate>): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM ClassQuorumAttendance WHERE unitNumber = ")
      _stringBuilder.append("?")
      _stringBuilder.append(" AND date IN (")
      appendPlaceholders(_stringBuilder, dates.size)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, unitNumber)
      // Dates start at position 2 because position 1 holds unitNumber. A date the converter turns
      // into null is bound NULL, which never equals a stored value inside IN, so it removes no
      // row.
      _argIndex = 2
      for (_item: LocalDate in dates) {
        val _tmp: String? = DateTimeConverters.fromLocalDateToString(_item)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, _tmp)
        }
        _argIndex++
      }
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

  /**
   * Wraps a caller-built query in a LimitOffsetPagingSource, which pages it with LIMIT and OFFSET.
   * The source invalidates when Individual, organization, ClassRoll or ClassQuorumAttendanceOrg
   * change. The caller's projection may omit optional columns, but the required string, ageGroup
   * and privacy columns must be selected.
   */
  public override fun findAllIndividualsWithAttendancePaging(query: SupportSQLiteQuery):
      PagingSource<Int, IndividualEntity> = object : LimitOffsetPagingSource<IndividualEntity>(query,
      __db, "Individual", "organization", "ClassRoll", "ClassQuorumAttendanceOrg") {
    // Called for each loaded page. It maps every row of the page cursor, in order, through the
    // shared Individual converter.
    public override fun convertRows(cursor: Cursor): List<IndividualEntity> {
      val _res: MutableList<IndividualEntity> = ArrayList<IndividualEntity>(cursor.getCount())
      while (cursor.moveToNext()) {
        val _item: IndividualEntity
        _item = __entityCursorConverter_orgLdsLdstoolsDatabaseMemberEntitiesIndividualIndividualEntity(cursor)
        _res.add(_item)
      }
      return _res
    }
  }

  /**
   * Uses the same paging and mapping as findAllIndividualsWithAttendancePaging, but observes
   * ClassQuorumAttendance and ClassQuorumAttendanceWeek in place of ClassQuorumAttendanceOrg.
   * Recorded attendance and week changes therefore invalidate the loaded pages.
   */
  public override fun findAllIndividualsForOrgWithAttendancePaging(query: SupportSQLiteQuery):
      PagingSource<Int, IndividualEntity> = object : LimitOffsetPagingSource<IndividualEntity>(query,
      __db, "Individual", "organization", "ClassRoll", "ClassQuorumAttendance",
      "ClassQuorumAttendanceWeek") {
    public override fun convertRows(cursor: Cursor): List<IndividualEntity> {
      val _res: MutableList<IndividualEntity> = ArrayList<IndividualEntity>(cursor.getCount())
      while (cursor.moveToNext()) {
        val _item: IndividualEntity
        _item = __entityCursorConverter_orgLdsLdstoolsDatabaseMemberEntitiesIndividualIndividualEntity(cursor)
        _res.add(_item)
      }
      return _res
    }
  }

  /**
   * Observes the same tables as findAllIndividualsForOrgWithAttendancePaging and maps rows the
   * same way. Only the SQL the caller supplies differs.
   */
  public override fun findAllIndividualsForQueryWithAttendancePaging(query: SupportSQLiteQuery):
      PagingSource<Int, IndividualEntity> = object : LimitOffsetPagingSource<IndividualEntity>(query,
      __db, "Individual", "organization", "ClassRoll", "ClassQuorumAttendance",
      "ClassQuorumAttendanceWeek") {
    public override fun convertRows(cursor: Cursor): List<IndividualEntity> {
      val _res: MutableList<IndividualEntity> = ArrayList<IndividualEntity>(cursor.getCount())
      while (cursor.moveToNext()) {
        val _item: IndividualEntity
        _item = __entityCursorConverter_orgLdsLdstoolsDatabaseMemberEntitiesIndividualIndividualEntity(cursor)
        _res.add(_item)
      }
      return _res
    }
  }

  /**
   * Invalidation and row mapping are identical to the two paging sources above. The filtering and
   * ordering come entirely from the supplied query.
   */
  public override fun findAllIndividualsForQueryAndOrgWithAttendancePaging(query: SupportSQLiteQuery):
      PagingSource<Int, IndividualEntity> = object : LimitOffsetPagingSource<IndividualEntity>(query,
      __db, "Individual", "organization", "ClassRoll", "ClassQuorumAttendance",
      "ClassQuorumAttendanceWeek") {
    public override fun convertRows(cursor: Cursor): List<IndividualEntity> {
      val _res: MutableList<IndividualEntity> = ArrayList<IndividualEntity>(cursor.getCount())
      while (cursor.moveToNext()) {
        val _item: IndividualEntity
        _item = __entityCursorConverter_orgLdsLdstoolsDatabaseMemberEntitiesIndividualIndividualEntity(cursor)
        _res.add(_item)
      }
      return _res
    }
  }

  /**
   * Maps the current cursor row to an IndividualEntity by column name and never moves the cursor.
   * getColumnIndex returns -1 for a column absent from the projection, and each field applies its
   * own rule: required strings, ageGroup and both privacy levels throw; numbers become 0, flags
   * false and nullable fields null.
   */
  private
      fun __entityCursorConverter_orgLdsLdstoolsDatabaseMemberEntitiesIndividualIndividualEntity(cursor: Cursor):
      IndividualEntity {
    // All indices are resolved before any value is read, and they are resolved again for every
    // row, since this helper is called once per row.
    val _cursorIndexOfUuid: Int = getColumnIndex(cursor, "uuid")
    val _cursorIndexOfHouseholdUuid: Int = getColumnIndex(cursor, "householdUuid")
    val _cursorIndexOfUnitNumber: Int = getColumnIndex(cursor, "unitNumber")
    val _cursorIndexOfIndividualId: Int = getColumnIndex(cursor, "individualId")
    val _cursorIndexOfMember: Int = getColumnIndex(cursor, "member")
    val _cursorIndexOfHouseholdOrder: Int = getColumnIndex(cursor, "householdOrder")
    val _cursorIndexOfHead: Int = getColumnIndex(cursor, "head")
    val _cursorIndexOfDisplayName: Int = getColumnIndex(cursor, "displayName")
    val _cursorIndexOfPreferredName: Int = getColumnIndex(cursor, "preferredName")
    val _cursorIndexOfSortName: Int = getColumnIndex(cursor, "sortName")
    val _cursorIndexOfOfficialName: Int = getColumnIndex(cursor, "officialName")
    val _cursorIndexOfGivenName: Int = getColumnIndex(cursor, "givenName")
    val _cursorIndexOfFamilyName: Int = getColumnIndex(cursor, "familyName")
    val _cursorIndexOfAgeGroup: Int = getColumnIndex(cursor, "ageGroup")
    val _cursorIndexOfBirthLocation: Int = getColumnIndex(cursor, "birthLocation")
    val _cursorIndexOfBirthCountry: Int = getColumnIndex(cursor, "birthCountry")
    val _cursorIndexOfSex: Int = getColumnIndex(cursor, "sex")
    val _cursorIndexOfMrn: Int = getColumnIndex(cursor, "mrn")
    val _cursorIndexOfMrnLookup: Int = getColumnIndex(cursor, "mrnLookup")
    val _cursorIndexOfMaidenName: Int = getColumnIndex(cursor, "maidenName")
    val _cursorIndexOfFatherUuid: Int = getColumnIndex(cursor, "fatherUuid")
    val _cursorIndexOfFatherName: Int = getColumnIndex(cursor, "fatherName")
    val _cursorIndexOfMotherUuid: Int = getColumnIndex(cursor, "motherUuid")
    val _cursorIndexOfMotherName: Int = getColumnIndex(cursor, "motherName")
    val _cursorIndexOfMissionLocation: Int = getColumnIndex(cursor, "missionLocation")
    val _cursorIndexOfMissionLanguage: Int = getColumnIndex(cursor, "missionLanguage")
    val _cursorIndexOfPriorUnitNumber: Int = getColumnIndex(cursor, "priorUnitNumber")
    val _cursorIndexOfPriorUnitName: Int = getColumnIndex(cursor, "priorUnitName")
    val _cursorIndexOfBic: Int = getColumnIndex(cursor, "bic")
    val _cursorIndexOfPriesthoodOffice: Int = getColumnIndex(cursor, "priesthoodOffice")
    val _cursorIndexOfOutOfUnit: Int = getColumnIndex(cursor, "outOfUnit")
    val _cursorIndexOfEditContact: Int = getColumnIndex(cursor, "editContact")
    val _cursorIndexOfEditCoordinates: Int = getColumnIndex(cursor, "editCoordinates")
    val _cursorIndexOfEditPhoto: Int = getColumnIndex(cursor, "editPhoto")
    val _cursorIndexOfViewPhoto: Int = getColumnIndex(cursor, "viewPhoto")
    val _cursorIndexOfViewMembershipInfo: Int = getColumnIndex(cursor, "viewMembershipInfo")
    val _cursorIndexOfRecordOrdinance: Int = getColumnIndex(cursor, "recordOrdinance")
    val _cursorIndexOfWorkerId: Int = getColumnIndex(cursor, "workerId")
    val _cursorIndexOfError: Int = getColumnIndex(cursor, "error")
    val _cursorIndexOfDirty: Int = getColumnIndex(cursor, "dirty")
    val _cursorIndexOfBirthYear: Int = getColumnIndex(cursor, "birthYear")
    val _cursorIndexOfBirthMonth: Int = getColumnIndex(cursor, "birthMonth")
    val _cursorIndexOfBirthDay: Int = getColumnIndex(cursor, "birthDay")
    val _cursorIndexOfFatherBirthYear: Int = getColumnIndex(cursor, "fatherBirthYear")
    val _cursorIndexOfFatherBirthMonth: Int = getColumnIndex(cursor, "fatherBirthMonth")
    val _cursorIndexOfFatherBirthDay: Int = getColumnIndex(cursor, "fatherBirthDay")
    val _cursorIndexOfMotherBirthYear: Int = getColumnIndex(cursor, "motherBirthYear")
    val _cursorIndexOfMotherBirthMonth: Int = getColumnIndex(cursor, "motherBirthMonth")
    val _cursorIndexOfMotherBirthDay: Int = getColumnIndex(cursor, "motherBirthDay")
    val _cursorIndexOfPriorUnitLastYear: Int = getColumnIndex(cursor, "priorUnitLastYear")
    val _cursorIndexOfPriorUnitLastMonth: Int = getColumnIndex(cursor, "priorUnitLastMonth")
    val _cursorIndexOfPriorUnitLastDay: Int = getColumnIndex(cursor, "priorUnitLastDay")
    val _cursorIndexOfMoveInYear: Int = getColumnIndex(cursor, "moveInYear")
    val _cursorIndexOfMoveInMonth: Int = getColumnIndex(cursor, "moveInMonth")
    val _cursorIndexOfMoveInDay: Int = getColumnIndex(cursor, "moveInDay")
    val _cursorIndexOfPhotoPrivacy: Int = getColumnIndex(cursor, "photoPrivacy")
    val _cursorIndexOfBirthDayAndMonthPrivacy: Int = getColumnIndex(cursor,
        "birthDayAndMonthPrivacy")
    // uuid must be in the projection. A query that omits it fails here with IllegalStateException
    // before any other field is decoded.
    if (_cursorIndexOfUuid == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'uuid', found NULL value instead.")
    }
    val _tmpUuid: String
    _tmpUuid = cursor.getString(_cursorIndexOfUuid)
    val _tmpHouseholdUuid: String
    if (_cursorIndexOfHouseholdUuid == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'householdUuid', found NULL value instead.")
    }
    _tmpHouseholdUuid = cursor.getString(_cursorIndexOfHouseholdUuid)
    val _tmpUnitNumber: Long
    // unitNumber and individualId fall back to 0 when absent from the projection, so entities from
    // narrow queries carry 0 instead of failing.
    if (_cursorIndexOfUnitNumber == -1) {
      _tmpUnitNumber = 0L      // ktlint-disable max-line-length no-multi-spaces
    } else {
      _tmpUnitNumber = cursor.getLong(_cursorIndexOfUnitNumber)
    }
    val _tmpIndividualId: Long
    if (_cursorIndexOfIndividualId == -1) {
      _tmpIndividualId = 0L      // ktlint-disable no-multi-spaces
    } else {
      _tmpIndividualId = cursor.getLong(_cursorIndexOfIndividualId)
    }
    // member is tri-state. A missing column or a NULL value gives null; otherwise any nonzero
    // value is true. Example: stored 0 gives false, and stored NULL gives null.
    val _tmpMember: Boolean?
    if (_cursorIndexOfMember == -1) {
      _tmpMember = null      // ktlint-disable no-multi-spaces
    } else {
      val _tmp: Int?
      if (cursor.isNull(_cursorIndexOfMember)) {
        _tmp = null      // ktlint-disable no-multi-spaces
      } else {
        _tmp = cursor.getInt(_cursorIndexOfMember)
      }
      _tmpMember = _tmp?.let { it != 0 }
    }
    val _tmpHouseholdOrder: Int
    if (_cursorIndexOfHouseholdOrder == -1) {
      _tmpHouseholdOrder = 0      // ktlint-disable max-line-length no-multi-spaces
    } else {
      _tmpHouseholdOrder = cursor.getInt(_cursorIndexOfHouseholdOrder)
    }
    // head, like the other Boolean flags below, defaults to false when its column is absent. When
    // the column is present, its integer value is read directly.
    val _tmpHead: Boolean
    if (_cursorIndexOfHead == -1) {
      _tmpHead = false      // ktlint-disable no-multi-spaces
    } else {
      val _tmp_1: Int
      _tmp_1 = cursor.getInt(_cursorIndexOfHead)
      _tmpHead = _tmp_1 != 0
    }
    val _tmpDisplayName: String
    if (_cursorIndexOfDisplayName == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'displayName', found NULL value instead.")
    }
    _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName)
    val _tmpPreferredName: String
    if (_cursorIndexOfPreferredName == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'preferredName', found NULL value instead.")
    }
    _tmpPreferredName = cursor.getString(_cursorIndexOfPreferredName)
    val _tmpSortName: String
    if (_cursorIndexOfSortName == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'sortName', found NULL value instead.")
    }
    _tmpSortName = cursor.getString(_cursorIndexOfSortName)
    val _tmpOfficialName: String
    if (_cursorIndexOfOfficialName == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'officialName', found NULL value instead.")
    }
    _tmpOfficialName = cursor.getString(_cursorIndexOfOfficialName)
    val _tmpGivenName: String
    if (_cursorIndexOfGivenName == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'givenName', found NULL value instead.")
    }
    _tmpGivenName = cursor.getString(_cursorIndexOfGivenName)
    val _tmpFamilyName: String
    if (_cursorIndexOfFamilyName == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'familyName', found NULL value instead.")
    }
    _tmpFamilyName = cursor.getString(_cursorIndexOfFamilyName)
    // ageGroup must be both projected and decodable. A missing column, a NULL value, or a null
    // result from fromStringToAgeGroup all throw.
    val _tmpAgeGroup: AgeGroup?
    if (_cursorIndexOfAgeGroup == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'ageGroup', found NULL value instead.")
    }
    val _tmp_2: String?
    if (cursor.isNull(_cursorIndexOfAgeGroup)) {
      _tmp_2 = null      // ktlint-disable max-line-length no-multi-spaces
    } else {
      _tmp_2 = cursor.getString(_cursorIndexOfAgeGroup)
    }
    val _tmp_3: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_2)
    if (_tmp_3 == null) {
      throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
    } else {
      _tmpAgeGroup = _tmp_3
    }
    val _tmpBirthLocation: String
    if (_cursorIndexOfBirthLocation == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'birthLocation', found NULL value instead.")
    }
    _tmpBirthLocation = cursor.getString(_cursorIndexOfBirthLocation)
    val _tmpBirthCountry: String
    if (_cursorIndexOfBirthCountry == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'birthCountry', found NULL value instead.")
    }
    _tmpBirthCountry = cursor.getString(_cursorIndexOfBirthCountry)
    // sex is optional. A missing column gives null without calling the converter. A present column
    // passes its value, which may be null, to fromStringToSex, and whatever that returns is kept.
    val _tmpSex: Sex?
    if (_cursorIndexOfSex == -1) {
      _tmpSex = null      // ktlint-disable no-multi-spaces
    } else {
      val _tmp_4: String?
      if (cursor.isNull(_cursorIndexOfSex)) {
        _tmp_4 = null      // ktlint-disable max-line-length no-multi-spaces
      } else {
        _tmp_4 = cursor.getString(_cursorIndexOfSex)
      }
      _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_4)
    }
    val _tmpMrn: String
    if (_cursorIndexOfMrn == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'mrn', found NULL value instead.")
    }
    _tmpMrn = cursor.getString(_cursorIndexOfMrn)
    val _tmpMrnLookup: String
    if (_cursorIndexOfMrnLookup == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'mrnLookup', found NULL value instead.")
    }
    _tmpMrnLookup = cursor.getString(_cursorIndexOfMrnLookup)
    val _tmpMaidenName: String
    if (_cursorIndexOfMaidenName == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'maidenName', found NULL value instead.")
    }
    _tmpMaidenName = cursor.getString(_cursorIndexOfMaidenName)
    val _tmpFatherUuid: String
    if (_cursorIndexOfFatherUuid == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'fatherUuid', found NULL value instead.")
    }
    _tmpFatherUuid = cursor.getString(_cursorIndexOfFatherUuid)
    val _tmpFatherName: String
    if (_cursorIndexOfFatherName == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'fatherName', found NULL value instead.")
    }
    _tmpFatherName = cursor.getString(_cursorIndexOfFatherName)
    val _tmpMotherUuid: String
    if (_cursorIndexOfMotherUuid == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'motherUuid', found NULL value instead.")
    }
    _tmpMotherUuid = cursor.getString(_cursorIndexOfMotherUuid)
    val _tmpMotherName: String
    if (_cursorIndexOfMotherName == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'motherName', found NULL value instead.")
    }
    _tmpMotherName = cursor.getString(_cursorIndexOfMotherName)
    val _tmpMissionLocation: String
    if (_cursorIndexOfMissionLocation == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'missionLocation', found NULL value instead.")
    }
    _tmpMissionLocation = cursor.getString(_cursorIndexOfMissionLocation)
    val _tmpMissionLanguage: String
    if (_cursorIndexOfMissionLanguage == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'missionLanguage', found NULL value instead.")
    }
    _tmpMissionLanguage = cursor.getString(_cursorIndexOfMissionLanguage)
    // priorUnitNumber defaults to 0 like unitNumber, while priorUnitName, a string, is required
    // and throws when absent.
    val _tmpPriorUnitNumber: Long
    if (_cursorIndexOfPriorUnitNumber == -1) {
      _tmpPriorUnitNumber = 0L      // ktlint-disable max-line-length no-multi-spaces
    } else {
      _tmpPriorUnitNumber = cursor.getLong(_cursorIndexOfPriorUnitNumber)
    }
    val _tmpPriorUnitName: String
    if (_cursorIndexOfPriorUnitName == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'priorUnitName', found NULL value instead.")
    }
    _tmpPriorUnitName = cursor.getString(_cursorIndexOfPriorUnitName)
    val _tmpBic: Boolean
    if (_cursorIndexOfBic == -1) {
      _tmpBic = false      // ktlint-disable no-multi-spaces
    } else {
      val _tmp_5: Int
      _tmp_5 = cursor.getInt(_cursorIndexOfBic)
      _tmpBic = _tmp_5 != 0
    }
    // priesthoodOffice follows the same rule as sex: null when the column is absent, otherwise the
    // converter's result for the possibly-null stored text.
    val _tmpPriesthoodOffice: PriesthoodOffice?
    if (_cursorIndexOfPriesthoodOffice == -1) {
      _tmpPriesthoodOffice = null      // ktlint-disable max-line-length no-multi-spaces
    } else {
      val _tmp_6: String?
      if (cursor.isNull(_cursorIndexOfPriesthoodOffice)) {
        _tmp_6 = null      // ktlint-disable max-line-length no-multi-spaces
      } else {
        _tmp_6 = cursor.getString(_cursorIndexOfPriesthoodOffice)
      }
      _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp_6)
    }
    val _tmpOutOfUnit: Boolean
    if (_cursorIndexOfOutOfUnit == -1) {
      _tmpOutOfUnit = false      // ktlint-disable no-multi-spaces
    } else {
      val _tmp_7: Int
      _tmp_7 = cursor.getInt(_cursorIndexOfOutOfUnit)
      _tmpOutOfUnit = _tmp_7 != 0
    }
    val _tmpEditContact: Boolean
    if (_cursorIndexOfEditContact == -1) {
      _tmpEditContact = false      // ktlint-disable max-line-length no-multi-spaces
    } else {
      val _tmp_8: Int
      _tmp_8 = cursor.getInt(_cursorIndexOfEditContact)
      _tmpEditContact = _tmp_8 != 0
    }
    val _tmpEditCoordinates: Boolean
    if (_cursorIndexOfEditCoordinates == -1) {
      _tmpEditCoordinates = false      // ktlint-disable max-line-length no-multi-spaces
    } else {
      val _tmp_9: Int
      _tmp_9 = cursor.getInt(_cursorIndexOfEditCoordinates)
      _tmpEditCoordinates = _tmp_9 != 0
    }
    val _tmpEditPhoto: Boolean
    if (_cursorIndexOfEditPhoto == -1) {
      _tmpEditPhoto = false      // ktlint-disable no-multi-spaces
    } else {
      val _tmp_10: Int
      _tmp_10 = cursor.getInt(_cursorIndexOfEditPhoto)
      _tmpEditPhoto = _tmp_10 != 0
    }
    val _tmpViewPhoto: Boolean
    if (_cursorIndexOfViewPhoto == -1) {
      _tmpViewPhoto = false      // ktlint-disable no-multi-spaces
    } else {
      val _tmp_11: Int
      _tmp_11 = cursor.getInt(_cursorIndexOfViewPhoto)
      _tmpViewPhoto = _tmp_11 != 0
    }
    val _tmpViewMembershipInfo: Boolean
    if (_cursorIndexOfViewMembershipInfo == -1) {
      _tmpViewMembershipInfo = false      // ktlint-disable max-line-length no-multi-spaces
    } else {
      val _tmp_12: Int
      _tmp_12 = cursor.getInt(_cursorIndexOfViewMembershipInfo)
      _tmpViewMembershipInfo = _tmp_12 != 0
    }
    val _tmpRecordOrdinance: Boolean
    if (_cursorIndexOfRecordOrdinance == -1) {
      _tmpRecordOrdinance = false      // ktlint-disable max-line-length no-multi-spaces
    } else {
      val _tmp_13: Int
      _tmp_13 = cursor.getInt(_cursorIndexOfRecordOrdinance)
      _tmpRecordOrdinance = _tmp_13 != 0
    }
    // workerId and error are nullable strings, so a missing column and a NULL value both give
    // null.
    val _tmpWorkerId: String?
    if (_cursorIndexOfWorkerId == -1) {
      _tmpWorkerId = null      // ktlint-disable no-multi-spaces
    } else {
      if (cursor.isNull(_cursorIndexOfWorkerId)) {
        _tmpWorkerId = null
      } else {
        _tmpWorkerId = cursor.getString(_cursorIndexOfWorkerId)
      }
    }
    val _tmpError: String?
    if (_cursorIndexOfError == -1) {
      _tmpError = null      // ktlint-disable no-multi-spaces
    } else {
      if (cursor.isNull(_cursorIndexOfError)) {
        _tmpError = null
      } else {
        _tmpError = cursor.getString(_cursorIndexOfError)
      }
    }
    val _tmpDirty: Boolean
    if (_cursorIndexOfDirty == -1) {
      _tmpDirty = false      // ktlint-disable no-multi-spaces
    } else {
      val _tmp_14: Int
      _tmp_14 = cursor.getInt(_cursorIndexOfDirty)
      _tmpDirty = _tmp_14 != 0
    }
    // A partial date is null only when year, month and day are all absent or NULL. If any part has
    // a value, a MemberPartialDateImpl is built with each part read separately and the missing
    // parts left null. Example: year NULL, month 4, day 12 reaches the innermost else and gives
    // (null, 4, 12).
    val _tmpBirthDate: MemberPartialDateImpl?
    if (_cursorIndexOfBirthYear == -1 || cursor.isNull(_cursorIndexOfBirthYear)) {
      // The three nested branches differ only in which part was first found non-null. Each branch
      // re-reads all three parts with the same checks, so the result depends only on the stored
      // values.
      if (_cursorIndexOfBirthMonth == -1 || cursor.isNull(_cursorIndexOfBirthMonth)) {
        if (_cursorIndexOfBirthDay == -1 || cursor.isNull(_cursorIndexOfBirthDay)) {
          _tmpBirthDate = null      // ktlint-disable max-line-length no-multi-spaces
        } else {
          val _tmpYear: Int?
          if (_cursorIndexOfBirthYear == -1 || cursor.isNull(_cursorIndexOfBirthYear)) {
            _tmpYear = null      // ktlint-disable no-multi-spaces max-line-length
          } else {
            _tmpYear = cursor.getInt(_cursorIndexOfBirthYear)
          }
          val _tmpMonth: Int?
          if (_cursorIndexOfBirthMonth == -1 || cursor.isNull(_cursorIndexOfBirthMonth)) {
            _tmpMonth = null      // ktlint-disable no-multi-spaces max-line-length
          } else {
            _tmpMonth = cursor.getInt(_cursorIndexOfBirthMonth)
          }
          val _tmpDay: Int?
          if (_cursorIndexOfBirthDay == -1 || cursor.isNull(_cursorIndexOfBirthDay)) {
            _tmpDay = null      // ktlint-disable no-multi-spaces max-line-length
          } else {
            _tmpDay = cursor.getInt(_cursorIndexOfBirthDay)
          }
          _tmpBirthDate = MemberPartialDateImpl(_tmpYear,_tmpMonth,_tmpDay)
        }
      } else {
        val _tmpYear_1: Int?
        if (_cursorIndexOfBirthYear == -1 || cursor.isNull(_cursorIndexOfBirthYear)) {
          _tmpYear_1 = null      // ktlint-disable no-multi-spaces max-line-length
        } else {
          _tmpYear_1 = cursor.getInt(_cursorIndexOfBirthYear)
        }
        val _tmpMonth_1: Int?
        if (_cursorIndexOfBirthMonth == -1 || cursor.isNull(_cursorIndexOfBirthMonth)) {
          _tmpMonth_1 = null      // ktlint-disable no-multi-spaces max-line-length
        } else {
          _tmpMonth_1 = cursor.getInt(_cursorIndexOfBirthMonth)
        }
        val _tmpDay_1: Int?
        if (_cursorIndexOfBirthDay == -1 || cursor.isNull(_cursorIndexOfBirthDay)) {
          _tmpDay_1 = null      // ktlint-disable no-multi-spaces max-line-length
        } else {
          _tmpDay_1 = cursor.getInt(_cursorIndexOfBirthDay)
        }
        _tmpBirthDate = MemberPartialDateImpl(_tmpYear_1,_tmpMonth_1,_tmpDay_1)
      }
    } else {
      val _tmpYear_2: Int?
      if (_cursorIndexOfBirthYear == -1 || cursor.isNull(_cursorIndexOfBirthYear)) {
        _tmpYear_2 = null      // ktlint-disable no-multi-spaces max-line-length
      } else {
        _tmpYear_2 = cursor.getInt(_cursorIndexOfBirthYear)
      }
      val _tmpMonth_2: Int?
      if (_cursorIndexOfBirthMonth == -1 || cursor.isNull(_cursorIndexOfBirthMonth)) {
        _tmpMonth_2 = null      // ktlint-disable no-multi-spaces max-line-length
      } else {
        _tmpMonth_2 = cursor.getInt(_cursorIndexOfBirthMonth)
      }
      val _tmpDay_2: Int?
      if (_cursorIndexOfBirthDay == -1 || cursor.isNull(_cursorIndexOfBirthDay)) {
        _tmpDay_2 = null      // ktlint-disable no-multi-spaces max-line-length
      } else {
        _tmpDay_2 = cursor.getInt(_cursorIndexOfBirthDay)
      }
      _tmpBirthDate = MemberPartialDateImpl(_tmpYear_2,_tmpMonth_2,_tmpDay_2)
    }
    // Applies the same all-null rule as the birth date, over the father's three birth columns. A
    // year alone gives (year, null, null).
    val _tmpFatherBirthDate: MemberPartialDateImpl?
    if (_cursorIndexOfFatherBirthYear == -1 || cursor.isNull(_cursorIndexOfFatherBirthYear)) {
      if (_cursorIndexOfFatherBirthMonth == -1 || cursor.isNull(_cursorIndexOfFatherBirthMonth)) {
        if (_cursorIndexOfFatherBirthDay == -1 || cursor.isNull(_cursorIndexOfFatherBirthDay)) {
          _tmpFatherBirthDate = null      // ktlint-disable max-line-length no-multi-spaces
        } else {
          val _tmpYear_3: Int?
          if (_cursorIndexOfFatherBirthYear == -1 || cursor.isNull(_cursorIndexOfFatherBirthYear)) {
            _tmpYear_3 = null      // ktlint-disable no-multi-spaces max-line-length
          } else {
            _tmpYear_3 = cursor.getInt(_cursorIndexOfFatherBirthYear)
          }
          val _tmpMonth_3: Int?
          if (_cursorIndexOfFatherBirthMonth == -1 || cursor.isNull(_cursorIndexOfFatherBirthMonth)) {
            _tmpMonth_3 = null      // ktlint-disable no-multi-spaces max-line-length
          } else {
            _tmpMonth_3 = cursor.getInt(_cursorIndexOfFatherBirthMonth)
          }
          val _tmpDay_3: Int?
          if (_cursorIndexOfFatherBirthDay == -1 || cursor.isNull(_cursorIndexOfFatherBirthDay)) {
            _tmpDay_3 = null      // ktlint-disable no-multi-spaces max-line-length
          } else {
            _tmpDay_3 = cursor.getInt(_cursorIndexOfFatherBirthDay)
          }
          _tmpFatherBirthDate = MemberPartialDateImpl(_tmpYear_3,_tmpMonth_3,_tmpDay_3)
        }
      } else {
        val _tmpYear_4: Int?
        if (_cursorIndexOfFatherBirthYear == -1 || cursor.isNull(_cursorIndexOfFatherBirthYear)) {
          _tmpYear_4 = null      // ktlint-disable no-multi-spaces max-line-length
        } else {
          _tmpYear_4 = cursor.getInt(_cursorIndexOfFatherBirthYear)
        }
        val _tmpMonth_4: Int?
        if (_cursorIndexOfFatherBirthMonth == -1 || cursor.isNull(_cursorIndexOfFatherBirthMonth)) {
          _tmpMonth_4 = null      // ktlint-disable no-multi-spaces max-line-length
        } else {
          _tmpMonth_4 = cursor.getInt(_cursorIndexOfFatherBirthMonth)
        }
        val _tmpDay_4: Int?
        if (_cursorIndexOfFatherBirthDay == -1 || cursor.isNull(_cursorIndexOfFatherBirthDay)) {
          _tmpDay_4 = null      // ktlint-disable no-multi-spaces max-line-length
        } else {
          _tmpDay_4 = cursor.getInt(_cursorIndexOfFatherBirthDay)
        }
        _tmpFatherBirthDate = MemberPartialDateImpl(_tmpYear_4,_tmpMonth_4,_tmpDay_4)
      }
    } else {
      val _tmpYear_5: Int?
      if (_cursorIndexOfFatherBirthYear == -1 || cursor.isNull(_cursorIndexOfFatherBirthYear)) {
        _tmpYear_5 = null      // ktlint-disable no-multi-spaces max-line-length
      } else {
        _tmpYear_5 = cursor.getInt(_cursorIndexOfFatherBirthYear)
      }
      val _tmpMonth_5: Int?
      if (_cursorIndexOfFatherBirthMonth == -1 || cursor.isNull(_cursorIndexOfFatherBirthMonth)) {
        _tmpMonth_5 = null      // ktlint-disable no-multi-spaces max-line-length
      } else {
        _tmpMonth_5 = cursor.getInt(_cursorIndexOfFatherBirthMonth)
      }
      val _tmpDay_5: Int?
      if (_cursorIndexOfFatherBirthDay == -1 || cursor.isNull(_cursorIndexOfFatherBirthDay)) {
        _tmpDay_5 = null      // ktlint-disable no-multi-spaces max-line-length
      } else {
        _tmpDay_5 = cursor.getInt(_cursorIndexOfFatherBirthDay)
      }
      _tmpFatherBirthDate = MemberPartialDateImpl(_tmpYear_5,_tmpMonth_5,_tmpDay_5)
    }
    // Applies the same all-null rule again, over the mother's three birth columns.
    val _tmpMotherBirthDate: MemberPartialDateImpl?
    if (_cursorIndexOfMotherBirthYear == -1 || cursor.isNull(_cursorIndexOfMotherBirthYear)) {
      if (_cursorIndexOfMotherBirthMonth == -1 || cursor.isNull(_cursorIndexOfMotherBirthMonth)) {
        if (_cursorIndexOfMotherBirthDay == -1 || cursor.isNull(_cursorIndexOfMotherBirthDay)) {
          _tmpMotherBirthDate = null      // ktlint-disable max-line-length no-multi-spaces
        } else {
          val _tmpYear_6: Int?
          if (_cursorIndexOfMotherBirthYear == -1 || cursor.isNull(_cursorIndexOfMotherBirthYear)) {
            _tmpYear_6 = null      // ktlint-disable no-multi-spaces max-line-length
          } else {
            _tmpYear_6 = cursor.getInt(_cursorIndexOfMotherBirthYear)
          }
          val _tmpMonth_6: Int?
          if (_cursorIndexOfMotherBirthMonth == -1 || cursor.isNull(_cursorIndexOfMotherBirthMonth)) {
            _tmpMonth_6 = null      // ktlint-disable no-multi-spaces max-line-length
          } else {
            _tmpMonth_6 = cursor.getInt(_cursorIndexOfMotherBirthMonth)
          }
          val _tmpDay_6: Int?
          if (_cursorIndexOfMotherBirthDay == -1 || cursor.isNull(_cursorIndexOfMotherBirthDay)) {
            _tmpDay_6 = null      // ktlint-disable no-multi-spaces max-line-length
          } else {
            _tmpDay_6 = cursor.getInt(_cursorIndexOfMotherBirthDay)
          }
          _tmpMotherBirthDate = MemberPartialDateImpl(_tmpYear_6,_tmpMonth_6,_tmpDay_6)
        }
      } else {
        val _tmpYear_7: Int?
        if (_cursorIndexOfMotherBirthYear == -1 || cursor.isNull(_cursorIndexOfMotherBirthYear)) {
          _tmpYear_7 = null      // ktlint-disable no-multi-spaces max-line-length
        } else {
          _tmpYear_7 = cursor.getInt(_cursorIndexOfMotherBirthYear)
        }
        val _tmpMonth_7: Int?
        if (_cursorIndexOfMotherBirthMonth == -1 || cursor.isNull(_cursorIndexOfMotherBirthMonth)) {
          _tmpMonth_7 = null      // ktlint-disable no-multi-spaces max-line-length
        } else {
          _tmpMonth_7 = cursor.getInt(_cursorIndexOfMotherBirthMonth)
        }
        val _tmpDay_7: Int?
        if (_cursorIndexOfMotherBirthDay == -1 || cursor.isNull(_cursorIndexOfMotherBirthDay)) {
          _tmpDay_7 = null      // ktlint-disable no-multi-spaces max-line-length
        } else {
          _tmpDay_7 = cursor.getInt(_cursorIndexOfMotherBirthDay)
        }
        _tmpMotherBirthDate = MemberPartialDateImpl(_tmpYear_7,_tmpMonth_7,_tmpDay_7)
      }
    } else {
      val _tmpYear_8: Int?
      if (_cursorIndexOfMotherBirthYear == -1 || cursor.isNull(_cursorIndexOfMotherBirthYear)) {
        _tmpYear_8 = null      // ktlint-disable no-multi-spaces max-line-length
      } else {
        _tmpYear_8 = cursor.getInt(_cursorIndexOfMotherBirthYear)
      }
      val _tmpMonth_8: Int?
      if (_cursorIndexOfMotherBirthMonth == -1 || cursor.isNull(_cursorIndexOfMotherBirthMonth)) {
        _tmpMonth_8 = null      // ktlint-disable no-multi-spaces max-line-length
      } else {
        _tmpMonth_8 = cursor.getInt(_cursorIndexOfMotherBirthMonth)
      }
      val _tmpDay_8: Int?
      if (_cursorIndexOfMotherBirthDay == -1 || cursor.isNull(_cursorIndexOfMotherBirthDay)) {
        _tmpDay_8 = null      // ktlint-disable no-multi-spaces max-line-length
      } else {
        _tmpDay_8 = cursor.getInt(_cursorIndexOfMotherBirthDay)
      }
      _tmpMotherBirthDate = MemberPartialDateImpl(_tmpYear_8,_tmpMonth_8,_tmpDay_8)
    }
    // Applies the same rule to the last date in the prior unit, read from the priorUnitLast year,
    // month and day columns.
    val _tmpPriorUnitLastDate: MemberPartialDateImpl?
    if (_cursorIndexOfPriorUnitLastYear == -1 || cursor.isNull(_cursorIndexOfPriorUnitLastYear)) {
      if (_cursorIndexOfPriorUnitLastMonth == -1 || cursor.isNull(_cursorIndexOfPriorUnitLastMonth)) {
        if (_cursorIndexOfPriorUnitLastDay == -1 || cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
          _tmpPriorUnitLastDate = null      // ktlint-disable max-line-length no-multi-spaces
        } else {
          val _tmpYear_9: Int?
          if (_cursorIndexOfPriorUnitLastYear == -1 || cursor.isNull(_cursorIndexOfPriorUnitLastYear)) {
            _tmpYear_9 = null      // ktlint-disable no-multi-spaces max-line-length
          } else {
            _tmpYear_9 = cursor.getInt(_cursorIndexOfPriorUnitLastYear)
          }
          val _tmpMonth_9: Int?
          if (_cursorIndexOfPriorUnitLastMonth == -1 || cursor.isNull(_cursorIndexOfPriorUnitLastMonth)) {
            _tmpMonth_9 = null      // ktlint-disable no-multi-spaces max-line-length
          } else {
            _tmpMonth_9 = cursor.getInt(_cursorIndexOfPriorUnitLastMonth)
          }
          val _tmpDay_9: Int?
          if (_cursorIndexOfPriorUnitLastDay == -1 || cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
            _tmpDay_9 = null      // ktlint-disable no-multi-spaces max-line-length
          } else {
            _tmpDay_9 = cursor.getInt(_cursorIndexOfPriorUnitLastDay)
          }
          _tmpPriorUnitLastDate = MemberPartialDateImpl(_tmpYear_9,_tmpMonth_9,_tmpDay_9)
        }
      } else {
        val _tmpYear_10: Int?
        if (_cursorIndexOfPriorUnitLastYear == -1 || cursor.isNull(_cursorIndexOfPriorUnitLastYear)) {
          _tmpYear_10 = null      // ktlint-disable no-multi-spaces max-line-length
        } else {
          _tmpYear_10 = cursor.getInt(_cursorIndexOfPriorUnitLastYear)
        }
        val _tmpMonth_10: Int?
        if (_cursorIndexOfPriorUnitLastMonth == -1 || cursor.isNull(_cursorIndexOfPriorUnitLastMonth)) {
          _tmpMonth_10 = null      // ktlint-disable no-multi-spaces max-line-length
        } else {
          _tmpMonth_10 = cursor.getInt(_cursorIndexOfPriorUnitLastMonth)
        }
        val _tmpDay_10: Int?
        if (_cursorIndexOfPriorUnitLastDay == -1 || cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
          _tmpDay_10 = null      // ktlint-disable no-multi-spaces max-line-length
        } else {
          _tmpDay_10 = cursor.getInt(_cursorIndexOfPriorUnitLastDay)
        }
        _tmpPriorUnitLastDate = MemberPartialDateImpl(_tmpYear_10,_tmpMonth_10,_tmpDay_10)
      }
    } else {
      val _tmpYear_11: Int?
      if (_cursorIndexOfPriorUnitLastYear == -1 || cursor.isNull(_cursorIndexOfPriorUnitLastYear)) {
        _tmpYear_11 = null      // ktlint-disable no-multi-spaces max-line-length
      } else {
        _tmpYear_11 = cursor.getInt(_cursorIndexOfPriorUnitLastYear)
      }
      val _tmpMonth_11: Int?
      if (_cursorIndexOfPriorUnitLastMonth == -1 || cursor.isNull(_cursorIndexOfPriorUnitLastMonth)) {
        _tmpMonth_11 = null      // ktlint-disable no-multi-spaces max-line-length
      } else {
        _tmpMonth_11 = cursor.getInt(_cursorIndexOfPriorUnitLastMonth)
      }
      val _tmpDay_11: Int?
      if (_cursorIndexOfPriorUnitLastDay == -1 || cursor.isNull(_cursorIndexOfPriorUnitLastDay)) {
        _tmpDay_11 = null      // ktlint-disable no-multi-spaces max-line-length
      } else {
        _tmpDay_11 = cursor.getInt(_cursorIndexOfPriorUnitLastDay)
      }
      _tmpPriorUnitLastDate = MemberPartialDateImpl(_tmpYear_11,_tmpMonth_11,_tmpDay_11)
    }
    // Applies the same rule to the move-in date. Only when all three move-in parts are missing or
    // NULL does the entity receive null.
    val _tmpMoveInDate: MemberPartialDateImpl?
    if (_cursorIndexOfMoveInYear == -1 || cursor.isNull(_cursorIndexOfMoveInYear)) {
      if (_cursorIndexOfMoveInMonth == -1 || cursor.isNull(_cursorIndexOfMoveInMonth)) {
        if (_cursorIndexOfMoveInDay == -1 || cursor.isNull(_cursorIndexOfMoveInDay)) {
          _tmpMoveInDate = null      // ktlint-disable max-line-length no-multi-spaces
        } else {
          val _tmpYear_12: Int?
          if (_cursorIndexOfMoveInYear == -1 || cursor.isNull(_cursorIndexOfMoveInYear)) {
            _tmpYear_12 = null      // ktlint-disable no-multi-spaces max-line-length
          } else {
            _tmpYear_12 = cursor.getInt(_cursorIndexOfMoveInYear)
          }
          val _tmpMonth_12: Int?
          if (_cursorIndexOfMoveInMonth == -1 || cursor.isNull(_cursorIndexOfMoveInMonth)) {
            _tmpMonth_12 = null      // ktlint-disable no-multi-spaces max-line-length
          } else {
            _tmpMonth_12 = cursor.getInt(_cursorIndexOfMoveInMonth)
          }
          val _tmpDay_12: Int?
          if (_cursorIndexOfMoveInDay == -1 || cursor.isNull(_cursorIndexOfMoveInDay)) {
            _tmpDay_12 = null      // ktlint-disable no-multi-spaces max-line-length
          } else {
            _tmpDay_12 = cursor.getInt(_cursorIndexOfMoveInDay)
          }
          _tmpMoveInDate = MemberPartialDateImpl(_tmpYear_12,_tmpMonth_12,_tmpDay_12)
        }
      } else {
        val _tmpYear_13: Int?
        if (_cursorIndexOfMoveInYear == -1 || cursor.isNull(_cursorIndexOfMoveInYear)) {
          _tmpYear_13 = null      // ktlint-disable no-multi-spaces max-line-length
        } else {
          _tmpYear_13 = cursor.getInt(_cursorIndexOfMoveInYear)
        }
        val _tmpMonth_13: Int?
        if (_cursorIndexOfMoveInMonth == -1 || cursor.isNull(_cursorIndexOfMoveInMonth)) {
          _tmpMonth_13 = null      // ktlint-disable no-multi-spaces max-line-length
        } else {
          _tmpMonth_13 = cursor.getInt(_cursorIndexOfMoveInMonth)
        }
        val _tmpDay_13: Int?
        if (_cursorIndexOfMoveInDay == -1 || cursor.isNull(_cursorIndexOfMoveInDay)) {
          _tmpDay_13 = null      // ktlint-disable no-multi-spaces max-line-length
        } else {
          _tmpDay_13 = cursor.getInt(_cursorIndexOfMoveInDay)
        }
        _tmpMoveInDate = MemberPartialDateImpl(_tmpYear_13,_tmpMonth_13,_tmpDay_13)
      }
    } else {
      val _tmpYear_14: Int?
      if (_cursorIndexOfMoveInYear == -1 || cursor.isNull(_cursorIndexOfMoveInYear)) {
        _tmpYear_14 = null      // ktlint-disable no-multi-spaces max-line-length
      } else {
        _tmpYear_14 = cursor.getInt(_cursorIndexOfMoveInYear)
      }
      val _tmpMonth_14: Int?
      if (_cursorIndexOfMoveInMonth == -1 || cursor.isNull(_cursorIndexOfMoveInMonth)) {
        _tmpMonth_14 = null      // ktlint-disable no-multi-spaces max-line-length
      } else {
        _tmpMonth_14 = cursor.getInt(_cursorIndexOfMoveInMonth)
      }
      val _tmpDay_14: Int?
      if (_cursorIndexOfMoveInDay == -1 || cursor.isNull(_cursorIndexOfMoveInDay)) {
        _tmpDay_14 = null      // ktlint-disable no-multi-spaces max-line-length
      } else {
        _tmpDay_14 = cursor.getInt(_cursorIndexOfMoveInDay)
      }
      _tmpMoveInDate = MemberPartialDateImpl(_tmpYear_14,_tmpMonth_14,_tmpDay_14)
    }
    // Both privacy levels are required: a missing column, a NULL value, or a null converter result
    // throws. Together they form the IndividualPrivacyImpl that is passed to the entity.
    val _tmpPhotoPrivacy: PrivacyLevel
    if (_cursorIndexOfPhotoPrivacy == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'photoPrivacy', found NULL value instead.")
    }
    val _tmp_15: String?
    if (cursor.isNull(_cursorIndexOfPhotoPrivacy)) {
      _tmp_15 = null      // ktlint-disable max-line-length no-multi-spaces
    } else {
      _tmp_15 = cursor.getString(_cursorIndexOfPhotoPrivacy)
    }
    val _tmp_16: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_15)
    if (_tmp_16 == null) {
      throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
    } else {
      _tmpPhotoPrivacy = _tmp_16
    }
    val _tmpBirthDayAndMonthPrivacy: PrivacyLevel
    if (_cursorIndexOfBirthDayAndMonthPrivacy == -1) {
      throw IllegalStateException("Missing value for a NON-NULL column 'birthDayAndMonthPrivacy', found NULL value instead.")
    }
    val _tmp_17: String?
    if (cursor.isNull(_cursorIndexOfBirthDayAndMonthPrivacy)) {
      _tmp_17 = null      // ktlint-disable max-line-length no-multi-spaces
    } else {
      _tmp_17 = cursor.getString(_cursorIndexOfBirthDayAndMonthPrivacy)
    }
    val _tmp_18: PrivacyLevel? = MemberEnumConverters.fromStringToPrivacyLevel(_tmp_17)
    if (_tmp_18 == null) {
      throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.PrivacyLevel', but it was NULL.")
    } else {
      _tmpBirthDayAndMonthPrivacy = _tmp_18
    }
    val _tmpPrivacy: IndividualPrivacyImpl =
        IndividualPrivacyImpl(_tmpPhotoPrivacy,_tmpBirthDayAndMonthPrivacy)
    // Arguments are positional. Adding or reordering a constructor parameter of IndividualEntity
    // needs the same change here; otherwise same-typed values land in the wrong fields, or the
    // call stops compiling.
    val _result: IndividualEntity =
        IndividualEntity(_tmpUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpIndividualId,_tmpMember,_tmpHouseholdOrder,_tmpHead,_tmpDisplayName,_tmpPreferredName,_tmpSortName,_tmpOfficialName,_tmpGivenName,_tmpFamilyName,_tmpBirthDate,_tmpAgeGroup,_tmpBirthLocation,_tmpBirthCountry,_tmpSex,_tmpMrn,_tmpMrnLookup,_tmpMaidenName,_tmpFatherUuid,_tmpFatherName,_tmpFatherBirthDate,_tmpMotherUuid,_tmpMotherName,_tmpMotherBirthDate,_tmpMissionLocation,_tmpMissionLanguage,_tmpPriorUnitNumber,_tmpPriorUnitName,_tmpPriorUnitLastDate,_tmpMoveInDate,_tmpBic,_tmpPriesthoodOffice,_tmpOutOfUnit,_tmpPrivacy,_tmpEditContact,_tmpEditCoordinates,_tmpEditPhoto,_tmpViewPhoto,_tmpViewMembershipInfo,_tmpRecordOrdinance,_tmpWorkerId,_tmpError,_tmpDirty)
    return _result
  }

  /**
   * Reports an empty list of required converters. DateTimeConverters and MemberEnumConverters are
   * called through their type names here, not supplied to the database as instances.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
