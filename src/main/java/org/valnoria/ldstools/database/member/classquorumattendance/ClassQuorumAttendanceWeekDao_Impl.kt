/*
 * Runs the weekly attendance queries against a Room database, handing each call to
 * CoroutinesRoom.execute as a Callable. Inserts and deletes pass true as the transaction flag and
 * wrap their statement in begin, setTransactionSuccessful and end, so a thrown exception ends the
 * transaction without marking it successful and nothing is committed. Reads bind arguments into a
 * pooled RoomSQLiteQuery, open a cursor, and close the cursor and release the query in a finally
 * block. Dates cross into SQL as strings through DateTimeConverters, and the editable flag crosses
 * as 1 or 0.
 */
package org.valnoria.ldstools.database.member.classquorumattendance

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import java.time.LocalDate
import java.util.concurrent.Callable

import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceWeek

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class ClassQuorumAttendanceWeekDao_Impl(
  __db: RoomDatabase,
) : ClassQuorumAttendanceWeekDao {
  private val __db: RoomDatabase

  /**
   * Writes rows with INSERT OR REPLACE, so a row that conflicts with an existing one replaces it
   * instead of failing the insert.
   */
  private val __insertionAdapterOfClassQuorumAttendanceWeek:
      EntityInsertionAdapter<ClassQuorumAttendanceWeek>

  /**
   * One compiled DELETE is shared across calls; each use must acquire it and release it afterwards
   * so later calls can reuse it.
   */
  private val __preparedStmtOfDeleteForOlderThanDate: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfClassQuorumAttendanceWeek = object :
        EntityInsertionAdapter<ClassQuorumAttendanceWeek>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ClassQuorumAttendanceWeek` (`unitNumber`,`date`,`editable`) VALUES (?,?,?)"

      // Binds in the column order of the INSERT: unit number, the date as a converted string (NULL
      // if the converter yields null), then editable.
      protected override fun bind(statement: SupportSQLiteStatement, entity: ClassQuorumAttendanceWeek) {
        statement.bindLong(1, entity.unitNumber)
        val _tmpDate: String? = DateTimeConverters.fromLocalDateToString(entity.date)
        if (_tmpDate == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpDate)
        }
        // Booleans are stored as integers, true as 1 and false as 0, matching the != 0 test used
        // when reading rows back.
        val _tmp: Int = if (entity.editable) 1 else 0
        statement.bindLong(3, _tmp.toLong())
      }
    }
    this.__preparedStmtOfDeleteForOlderThanDate = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM ClassQuorumAttendanceWeek WHERE date < ?"
    }
  }

  /**
   * Every row of the array is inserted inside one transaction, so either all rows are written or,
   * if one insert throws, none are.
   */
  public override suspend fun insert(entity: Array<ClassQuorumAttendanceWeek>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfClassQuorumAttendanceWeek.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same as insert but for a List; the single transaction covers the whole list.
   */
  public override suspend fun insertAll(entities: List<ClassQuorumAttendanceWeek>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfClassQuorumAttendanceWeek.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteForOlderThanDate(date: LocalDate): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // Arguments are bound to the shared statement before the transaction starts; the outer
      // finally releases it whether the delete succeeds or throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteForOlderThanDate.acquire()
      val _tmpDate: String? = DateTimeConverters.fromLocalDateToString(date)
      if (_tmpDate == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, _tmpDate)
      }
      try {
        __db.beginTransaction()
        try {
          // Returns the number of rows removed, for example 3 if three weeks predate the cutoff; a
          // NULL bound date matches no row, since SQL comparisons with NULL are never true.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteForOlderThanDate.release(_stmt)
      }
    }
  })

  /**
   * The query counts matching rows, so it yields one row; any count above zero means the unit has
   * an entry for that date, e.g. a count of 1 gives true.
   */
  public override suspend fun hasDateForUnit(unitNumber: Long, date: LocalDate): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM ClassQuorumAttendanceWeek WHERE unitNumber = ? AND date = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    val _tmpDate: String? = DateTimeConverters.fromLocalDateToString(date)
    if (_tmpDate == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpDate)
    }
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
   * Returns at most limit rows for the unit dated on or before startDate, ordered by stored date
   * descending. With limit 5 and eight qualifying weeks, only the first five in that order come
   * back; with none, the result is an empty list.
   */
  public override suspend fun findAttendanceWeeksForUnitNumber(
    unitNumber: Long,
    startDate: LocalDate,
    limit: Int,
  ): List<ClassQuorumAttendanceWeek> {
    val _sql: String = "SELECT * FROM ClassQuorumAttendanceWeek WHERE unitNumber = ? AND date <= ? ORDER BY date DESC LIMIT ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    val _tmpDate: String? = DateTimeConverters.fromLocalDateToString(startDate)
    if (_tmpDate == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmpDate)
    }
    _argIndex = 3
    _statement.bindLong(_argIndex, limit.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<ClassQuorumAttendanceWeek>> {
      public override fun call(): List<ClassQuorumAttendanceWeek> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _columnIndexOfEditable: Int = getColumnIndexOrThrow(_cursor, "editable")
          val _result: MutableList<ClassQuorumAttendanceWeek> =
              ArrayList<ClassQuorumAttendanceWeek>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ClassQuorumAttendanceWeek
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpDate_1: LocalDate
            val _tmp: String?
            if (_cursor.isNull(_columnIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_columnIndexOfDate)
            }
            val _tmp_1: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp)
            // A row whose date is NULL or that the converter turns into null aborts the whole read
            // with an IllegalStateException instead of being skipped.
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate_1 = _tmp_1
            }
            val _tmpEditable: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfEditable)
            _tmpEditable = _tmp_2 != 0
            _item = ClassQuorumAttendanceWeek(_tmpUnitNumber, _tmpDate_1, _tmpEditable)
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

  public override suspend fun deleteForUnits(unitNumbers: List<Long>): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // The SQL is rebuilt and compiled on each call because the IN list needs one placeholder per
      // unit number: three units give IN (?,?,?), bound in list order starting at index 1.
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM ClassQuorumAttendanceWeek WHERE unitNumber IN (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      // The delete runs in its own transaction and returns the count of removed rows across all
      // listed units.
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

  public companion object {
    // Lists no converter classes; the date conversions here call DateTimeConverters directly.
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
