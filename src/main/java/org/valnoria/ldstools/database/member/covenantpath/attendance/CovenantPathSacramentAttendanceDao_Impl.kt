/*
 * Stores one attendance row per record and date (attended, dirty and syncing flags) and reads it
 * back as entity lists, counts or Flows. The three adapters built in init hold the write SQL;
 * insert, insertAll, update and updateSyncing run them inside a transaction. Each query method
 * binds its arguments into a RoomSQLiteQuery, runs it and turns every cursor row into a
 * CovenantPathSacramentAttendance. Flow methods re-run their query whenever the
 * CovenantPathSacramentAttendance table is invalidated. The dirty and syncing columns let a caller
 * fetch unsynced rows, mark them as syncing through the flags adapter, and later clear them.
 */
package org.valnoria.ldstools.database.member.covenantpath.attendance

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.LocalDate
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.JvmStatic
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CPSacramentAttendanceSyncingFlags
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance

/**
 * Implements CovenantPathSacramentAttendanceDao against one RoomDatabase; every statement reads or
 * writes only the CovenantPathSacramentAttendance table, and rows are matched for update by the
 * pair recordId and date.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class CovenantPathSacramentAttendanceDao_Impl(
  db: RoomDatabase,
) : CovenantPathSacramentAttendanceDao {
  /**
   * Database shared by all adapters and queries; transactions, queries and Flow invalidation
   * tracking all go through it.
   */
  private val db: RoomDatabase

  /**
   * Writes whole entities with INSERT OR REPLACE, so inserting a row that clashes on a unique or
   * primary key replaces the stored row instead of failing.
   */
  private val __insertionAdapterOfCovenantPathSacramentAttendance:
      EntityInsertionAdapter<CovenantPathSacramentAttendance>

  /**
   * Rewrites every column of a row found by its recordId and date; the OR ABORT clause makes a
   * constraint failure abort the statement and throw.
   */
  private val __updateAdapterOfCovenantPathSacramentAttendance:
      EntityDeletionOrUpdateAdapter<CovenantPathSacramentAttendance>

  /**
   * Updates only recordId, date, dirty and syncing from a CPSacramentAttendanceSyncingFlags, so
   * the attended value already stored is kept.
   */
  private val __syncingFlagsUpdateAdapterOfCPSacramentAttendanceSyncingFlags:
      EntityDeletionOrUpdateAdapter<CPSacramentAttendanceSyncingFlags>

  init {
    this.db = db
    // The adapters are created once here and reused for every call; each compiles its SQL from
    // createQuery and fills the placeholders through bind.
    __insertionAdapterOfCovenantPathSacramentAttendance = object :
        EntityInsertionAdapter<CovenantPathSacramentAttendance>(db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CovenantPathSacramentAttendance` (`recordId`,`date`,`attended`,`dirty`,`syncing`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CovenantPathSacramentAttendance) {
        statement.bindString(1, entity.recordId)
        // The date is stored as the text the converter returns; if the converter returns null,
        // NULL is bound in its place.
        val _tmp: String? = DateTimeConverters.fromLocalDateToString(entity.date)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        // Booleans are stored as integers, 1 for true and 0 for false, and the readers below treat
        // any nonzero value as true.
        val _tmp_1: Int = if (entity.attended) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.dirty) 1 else 0
        statement.bindLong(4, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.syncing) 1 else 0
        statement.bindLong(5, _tmp_3.toLong())
      }
    }
    __updateAdapterOfCovenantPathSacramentAttendance = object :
        EntityDeletionOrUpdateAdapter<CovenantPathSacramentAttendance>(db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `CovenantPathSacramentAttendance` SET `recordId` = ?,`date` = ?,`attended` = ?,`dirty` = ?,`syncing` = ? WHERE `recordId` = ? AND `date` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CovenantPathSacramentAttendance) {
        statement.bindString(1, entity.recordId)
        val _tmp: String? = DateTimeConverters.fromLocalDateToString(entity.date)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        val _tmp_1: Int = if (entity.attended) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.dirty) 1 else 0
        statement.bindLong(4, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.syncing) 1 else 0
        statement.bindLong(5, _tmp_3.toLong())
        // Binds the WHERE key from the same entity, so an entity whose recordId and date match no
        // stored row changes nothing and adds 0 to the returned count.
        statement.bindString(6, entity.recordId)
        val _tmp_4: String? = DateTimeConverters.fromLocalDateToString(entity.date)
        if (_tmp_4 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp_4)
        }
      }
    }
    __syncingFlagsUpdateAdapterOfCPSacramentAttendanceSyncingFlags = object :
        EntityDeletionOrUpdateAdapter<CPSacramentAttendanceSyncingFlags>(db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `CovenantPathSacramentAttendance` SET `recordId` = ?,`date` = ?,`dirty` = ?,`syncing` = ? WHERE `recordId` = ? AND `date` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CPSacramentAttendanceSyncingFlags) {
        statement.bindString(1, entity.recordId)
        val _tmp: String? = DateTimeConverters.fromLocalDateToString(entity.date)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        val _tmp_1: Int = if (entity.dirty) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.syncing) 1 else 0
        statement.bindLong(4, _tmp_2.toLong())
        // The key is bound from the same flags object, so the SET of recordId and date writes the
        // values already stored.
        statement.bindString(5, entity.recordId)
        val _tmp_3: String? = DateTimeConverters.fromLocalDateToString(entity.date)
        if (_tmp_3 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_3)
        }
      }
    }
  }

  /**
   * Writes the given entities in one transaction, so either all rows are stored or, if one insert
   * throws, none are.
   */
  public override suspend fun insert(entity: Array<CovenantPathSacramentAttendance>): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      // setTransactionSuccessful is reached only when the insert does not throw; endTransaction in
      // finally then commits, or rolls back when it was not reached.
      db.beginTransaction()
      try {
        __insertionAdapterOfCovenantPathSacramentAttendance.insert(entity)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Same as insert but takes a List; an empty list opens and commits a transaction that writes
   * nothing.
   */
  public override suspend fun insertAll(entities: List<CovenantPathSacramentAttendance>): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __insertionAdapterOfCovenantPathSacramentAttendance.insert(entities)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Returns the number of rows changed, 0 when no row has this entity's recordId and date.
   */
  public override suspend fun update(entity: CovenantPathSacramentAttendance): Int =
      CoroutinesRoom.execute(db, true, object : Callable<Int> {
    public override fun call(): Int {
      var _tmpResult: Int
      db.beginTransaction()
      try {
        // handle runs the UPDATE once for this entity and returns how many rows it changed.
        _tmpResult = __updateAdapterOfCovenantPathSacramentAttendance.handle(entity)
        db.setTransactionSuccessful()
        return _tmpResult
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Applies every flags object in one transaction and returns the summed number of changed rows;
   * an object whose key matches no row adds 0, and an exception rolls back all of them.
   */
  public override suspend fun updateSyncing(syncingFlags: List<CPSacramentAttendanceSyncingFlags>): Int =
      CoroutinesRoom.execute(db, true, object : Callable<Int> {
    public override fun call(): Int {
      var _tmpResult: Int
      db.beginTransaction()
      try {
        _tmpResult = __syncingFlagsUpdateAdapterOfCPSacramentAttendanceSyncingFlags.handleMultiple(syncingFlags)
        db.setTransactionSuccessful()
        return _tmpResult
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Returns at most limit rows for one record dated on or before startDate, newest first, as a
   * one-shot suspend query.
   */
  public override suspend fun findSummaryByRecordId(
    id: String,
    startDate: LocalDate,
    limit: Int,
  ): List<CovenantPathSacramentAttendance> {
    // ORDER BY and the <= filter compare the stored date text, so they follow calendar order only
    // as far as the converter's text sorts that way.
    val _sql: String = "SELECT * FROM CovenantPathSacramentAttendance WHERE recordId = ? AND date <= ? ORDER BY date DESC LIMIT ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    _argIndex = 2
    // startDate goes through the same converter as the stored dates so both sides of the <=
    // comparison use one text form.
    val _tmp: String? = DateTimeConverters.fromLocalDateToString(startDate)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 3
    // In SQLite a negative LIMIT means no limit and LIMIT 0 returns an empty list.
    _statement.bindLong(_argIndex, limit.toLong())
    // The cancellation signal lets the running query stop when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<CovenantPathSacramentAttendance>> {
      public override fun call(): List<CovenantPathSacramentAttendance> {
        // query runs the bound statement on the database; the false argument asks for no cursor
        // copy.
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfAttended: Int = getColumnIndexOrThrow(_cursor, "attended")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          // Pre-sizes the list with the row count; an empty result gives an empty list, never
          // null.
          val _result: MutableList<CovenantPathSacramentAttendance> = ArrayList<CovenantPathSacramentAttendance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathSacramentAttendance
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpDate: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDate)
            }
            // A NULL date column is passed to the converter as null; a null result makes error
            // throw IllegalStateException and the whole call fails instead of returning a partial
            // list.
            val _tmp_2: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_2
            }
            val _tmpAttended: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfAttended)
            // Any nonzero stored value reads as true, so 1 and other integers both count as
            // attended.
            _tmpAttended = _tmp_3 != 0
            val _tmpDirty: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_4 != 0
            val _tmpSyncing: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_5 != 0
            _item = CovenantPathSacramentAttendance(_tmpRecordId,_tmpDate,_tmpAttended,_tmpDirty,_tmpSyncing)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // The statement is released here because this query runs once; the Flow methods release
          // theirs only in finalize.
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits the full history for a record up to startDate, newest first, and re-emits the whole list
   * after each change to the table.
   */
  public override fun findSummaryByRecordIdFlow(id: String, startDate: LocalDate):
      Flow<List<CovenantPathSacramentAttendance>> {
    val _sql: String = "SELECT * FROM CovenantPathSacramentAttendance WHERE recordId = ? AND date <= ? ORDER BY date DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    _argIndex = 2
    val _tmp: String? = DateTimeConverters.fromLocalDateToString(startDate)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // The table name array is what Room watches; a write to CovenantPathSacramentAttendance
    // triggers a new call of this block and a new emission.
    return CoroutinesRoom.createFlow(db, false, arrayOf("CovenantPathSacramentAttendance"), object : Callable<List<CovenantPathSacramentAttendance>> {
      public override fun call(): List<CovenantPathSacramentAttendance> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfAttended: Int = getColumnIndexOrThrow(_cursor, "attended")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<CovenantPathSacramentAttendance> = ArrayList<CovenantPathSacramentAttendance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathSacramentAttendance
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpDate: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmp_2: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_2
            }
            val _tmpAttended: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfAttended)
            _tmpAttended = _tmp_3 != 0
            val _tmpDirty: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_4 != 0
            val _tmpSyncing: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_5 != 0
            _item = CovenantPathSacramentAttendance(_tmpRecordId,_tmpDate,_tmpAttended,_tmpDirty,_tmpSyncing)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed after each run, because the same bound statement is reused
          // for every later emission.
          _cursor.close()
        }
      }

      // The shared statement is released only when this Callable is garbage collected, since the
      // Flow may run it many times.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Runs the same SQL and mapping as findSummaryByRecordIdFlow, so both Flows emit equal lists for
   * the same arguments.
   */
  public override fun findAllByRecordIdFlow(id: String, startDate: LocalDate):
      Flow<List<CovenantPathSacramentAttendance>> {
    val _sql: String = "SELECT * FROM CovenantPathSacramentAttendance WHERE recordId = ? AND date <= ? ORDER BY date DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    _argIndex = 2
    val _tmp: String? = DateTimeConverters.fromLocalDateToString(startDate)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    return CoroutinesRoom.createFlow(db, false, arrayOf("CovenantPathSacramentAttendance"), object : Callable<List<CovenantPathSacramentAttendance>> {
      public override fun call(): List<CovenantPathSacramentAttendance> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfAttended: Int = getColumnIndexOrThrow(_cursor, "attended")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<CovenantPathSacramentAttendance> = ArrayList<CovenantPathSacramentAttendance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathSacramentAttendance
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpDate: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmp_2: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_2
            }
            val _tmpAttended: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfAttended)
            _tmpAttended = _tmp_3 != 0
            val _tmpDirty: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_4 != 0
            val _tmpSyncing: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_5 != 0
            _item = CovenantPathSacramentAttendance(_tmpRecordId,_tmpDate,_tmpAttended,_tmpDirty,_tmpSyncing)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        // Frees the statement bound for this Flow once the Callable is collected.
        _statement.release()
      }
    })
  }

  /**
   * Emits how many rows the record has dated on or before startDate, updated after every table
   * change.
   */
  public override fun findCountByRecordIdFlow(id: String, startDate: LocalDate): Flow<Int> {
    val _sql: String = "SELECT COUNT(1) FROM CovenantPathSacramentAttendance WHERE recordId = ? AND date <= ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    _argIndex = 2
    val _tmp: String? = DateTimeConverters.fromLocalDateToString(startDate)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    return CoroutinesRoom.createFlow(db, false, arrayOf("CovenantPathSacramentAttendance"), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Int
          // COUNT returns one row even when nothing matches, so the 0 fallback is only used if the
          // cursor has no row at all.
          if (_cursor.moveToFirst()) {
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(0)
            _result = _tmp_1
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        // Frees the statement held by this counting Flow when its Callable is collected.
        _statement.release()
      }
    })
  }

  /**
   * Counts missed dates since the record's latest attended date on or before startDate, excluding
   * startDate itself. Example with rows d1 attended, d2 and d3 missed, and startDate d4 missed:
   * the subquery gives d1, rows with attended 0 in d1 <= date < d4 are d2 and d3, so the result is
   * 2. With no attended row the subquery is NULL and the count is 0.
   */
  public override fun findMissedCount(recordId: String, startDate: LocalDate): Int {
    // The inner SELECT uses <= while the outer uses <, so an attended row on startDate itself sets
    // the lower bound and gives a count of 0.
    val _sql: String = """
            SELECT COUNT(1)
            FROM CovenantPathSacramentAttendance
            WHERE recordId = ?
              AND attended = 0
              AND date < ?
              AND date >= (
                SELECT MAX(date)
                FROM CovenantPathSacramentAttendance
                WHERE recordId = ?
                  AND attended != 0
                  AND date <= ?
            )
        """
    // Four placeholders: recordId and startDate for the outer filter, then the same two for the
    // subquery, in that order.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    _argIndex = 2
    val _tmp: String? = DateTimeConverters.fromLocalDateToString(startDate)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 3
    // recordId is bound a second time because the subquery has its own placeholder and SQLite does
    // not share values between them.
    _statement.bindString(_argIndex, recordId)
    _argIndex = 4
    val _tmp_1: String? = DateTimeConverters.fromLocalDateToString(startDate)
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp_1)
    }
    // Runs on the calling thread, not a coroutine dispatcher; Room's assertion fails when this is
    // called inside a suspending transaction.
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, _statement, false, null)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(0)
        _result = _tmp_2
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      // Cursor and statement are both freed here because this blocking query runs once.
      _statement.release()
    }
  }

  /**
   * Flow form of findMissedCount with the same four bindings, re-counted after each write to the
   * table.
   */
  public override fun findMissedCountFlow(recordId: String, startDate: LocalDate): Flow<Int> {
    val _sql: String = """
            SELECT COUNT(1)
            FROM CovenantPathSacramentAttendance
            WHERE recordId = ?
              AND attended = 0
              AND date < ?
              AND date >= (
                SELECT MAX(date)
                FROM CovenantPathSacramentAttendance
                WHERE recordId = ?
                  AND attended != 0
                  AND date <= ?
            )
        """
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    _argIndex = 2
    val _tmp: String? = DateTimeConverters.fromLocalDateToString(startDate)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 3
    _statement.bindString(_argIndex, recordId)
    _argIndex = 4
    val _tmp_1: String? = DateTimeConverters.fromLocalDateToString(startDate)
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp_1)
    }
    return CoroutinesRoom.createFlow(db, false, arrayOf("CovenantPathSacramentAttendance"), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(0)
            _result = _tmp_2
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        // Releases the four-argument statement kept for this Flow once its Callable is collected.
        _statement.release()
      }
    })
  }

  /**
   * Returns every row of a record whose dirty value is nonzero, whatever its syncing value.
   */
  public override suspend fun findAllDirtyForRecord(recordId: String):
      List<CovenantPathSacramentAttendance> {
    val _sql: String = "SELECT * FROM CovenantPathSacramentAttendance WHERE dirty != 0 AND recordId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<CovenantPathSacramentAttendance>> {
      public override fun call(): List<CovenantPathSacramentAttendance> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfAttended: Int = getColumnIndexOrThrow(_cursor, "attended")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<CovenantPathSacramentAttendance> = ArrayList<CovenantPathSacramentAttendance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathSacramentAttendance
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpDate: LocalDate
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmp_1: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_1
            }
            val _tmpAttended: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfAttended)
            _tmpAttended = _tmp_2 != 0
            val _tmpDirty: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_3 != 0
            val _tmpSyncing: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_4 != 0
            _item = CovenantPathSacramentAttendance(_tmpRecordId,_tmpDate,_tmpAttended,_tmpDirty,_tmpSyncing)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Released after the single run, as in the other suspend queries.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the record's rows that are dirty and whose syncing column is exactly 0, so rows
   * already marked syncing by updateSyncing are left out.
   */
  public override suspend fun findAllDirtyNotSyncingForRecord(recordId: String):
      List<CovenantPathSacramentAttendance> {
    val _sql: String = "SELECT * FROM CovenantPathSacramentAttendance WHERE dirty != 0 AND syncing = 0 AND recordId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<CovenantPathSacramentAttendance>> {
      public override fun call(): List<CovenantPathSacramentAttendance> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfAttended: Int = getColumnIndexOrThrow(_cursor, "attended")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<CovenantPathSacramentAttendance> = ArrayList<CovenantPathSacramentAttendance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathSacramentAttendance
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpDate: LocalDate
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmp_1: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_1
            }
            val _tmpAttended: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfAttended)
            _tmpAttended = _tmp_2 != 0
            val _tmpDirty: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_3 != 0
            val _tmpSyncing: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_4 != 0
            _item = CovenantPathSacramentAttendance(_tmpRecordId,_tmpDate,_tmpAttended,_tmpDirty,_tmpSyncing)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Cursor and statement are closed together because this query runs only once.
          _statement.release()
        }
      }
    })
  }

  /**
   * Lists the type converter classes this implementation needs supplied; it is empty because
   * DateTimeConverters is called statically.
   */
  public companion object {
    public val requiredConverters: List<Class<*>>
      @JvmStatic
      get() = emptyList()
  }
}
