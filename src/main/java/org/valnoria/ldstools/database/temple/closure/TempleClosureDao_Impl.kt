/*
 * Implements TempleClosureDao directly against a RoomDatabase. An insertion adapter maps each
 * TempleClosure to an INSERT OR REPLACE, a shared prepared statement performs deletes, and the
 * flow query rebuilds entities from cursor rows. Writes go through CoroutinesRoom.execute, each
 * wrapped in an explicit transaction. The flow re-runs its query whenever Room reports the
 * TempleClosure table changed. Dates cross the boundary as strings through DateTimeConverters, and
 * limitedHours is stored as 0 or 1.
 */
package org.valnoria.ldstools.database.temple.closure

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.LocalDate
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.temple.entities.closure.TempleClosure

@Suppress("unchecked_cast")
class TempleClosureDao_Impl(
  private val __db: RoomDatabase,
) : TempleClosureDao {
  /**
   * One adapter serves both the array and the list insert paths.
   */
  private val __insertionAdapterOfTempleClosure: EntityInsertionAdapter<TempleClosure>

  /**
   * Reused across calls. Each use must acquire it and then release it.
   */
  private val __preparedStmtOfDeleteTempleClosuresByUnitNumber: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfTempleClosure = object : EntityInsertionAdapter<TempleClosure>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TempleClosure` (`id`,`unitNumber`,`startDate`,`endDate`,`limitedHours`) VALUES (?,?,?,?,?)"

      // Bind indices are 1-based and follow the column order in createQuery.
      protected override fun bind(statement: SupportSQLiteStatement, entity: TempleClosure) {
        statement.bindString(1, entity.id)
        statement.bindLong(2, entity.unitNumber)
        // If the converter returns null, the column is bound as SQL NULL instead of a string.
        val _tmp: String? = DateTimeConverters.fromLocalDateToString(entity.startDate)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        val _tmp_1: String? = DateTimeConverters.fromLocalDateToString(entity.endDate)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_1)
        }
        // SQLite has no boolean type; for example, true is stored as 1.
        val _tmp_2: Int = if (entity.limitedHours) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
      }
    }
    this.__preparedStmtOfDeleteTempleClosuresByUnitNumber = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM TempleClosure WHERE unitNumber = ?"
    }
  }

  /**
   * Passing true runs the callable as a transaction on the database's transaction executor.
   */
  public override suspend fun insert(templeClosure: Array<TempleClosure>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // If any row throws, endTransaction runs without setTransactionSuccessful, and every row in
      // the array is rolled back.
      __db.beginTransaction()
      try {
        __insertionAdapterOfTempleClosure.insert(templeClosure)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same all-or-nothing behaviour as insert, for a list.
   */
  public override suspend fun insertAll(templeClosures: List<TempleClosure>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTempleClosure.insert(templeClosures)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteTempleClosuresByUnitNumber(unitNumber: Long): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // Acquired outside the transaction; the outer finally returns the statement even if the
      // update or the transaction throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteTempleClosuresByUnitNumber.acquire()
      _stmt.bindLong(1, unitNumber)
      try {
        __db.beginTransaction()
        try {
          // Yields the count of deleted rows; for example, a unit with three closures returns 3.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteTempleClosuresByUnitNumber.release(_stmt)
      }
    }
  })

  /**
   * Arguments are bound once, when the flow is created, so a collector that keeps the flow past
   * midnight still filters by the original date.
   */
  public override fun findUpcomingByUnitNumberFlow(unitNumber: Long, today: LocalDate): Flow<List<TempleClosure>> {
    val _sql: String = "SELECT * FROM TempleClosure WHERE unitNumber = ? AND endDate >= ? ORDER BY startDate, endDate"
    // The 2 reserves the two bind arguments.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    val _tmp: String? = DateTimeConverters.fromLocalDateToString(today)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // The false argument means the query runs outside a transaction; the table list is what
    // triggers re-queries on change.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TempleClosure"), object : Callable<List<TempleClosure>> {
      public override fun call(): List<TempleClosure> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up once per run; a missing column throws instead of reading
          // the wrong index.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
          val _cursorIndexOfLimitedHours: Int = getColumnIndexOrThrow(_cursor, "limitedHours")
          val _result: MutableList<TempleClosure> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: TempleClosure
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpStartDate: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartDate)
            }
            // A null or unconvertible start date throws IllegalStateException, which ends the flow
            // with an error.
            val _tmp_2: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpStartDate = _tmp_2
            }
            val _tmpEndDate: LocalDate
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEndDate)
            }
            // The end date gets the same null check as the start date.
            val _tmp_4: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_3)
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpEndDate = _tmp_4
            }
            val _tmpLimitedHours: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfLimitedHours)
            // Any nonzero value reads as true, so 2 also maps to true.
            _tmpLimitedHours = _tmp_5 != 0
            _item = TempleClosure(_tmpId,_tmpUnitNumber,_tmpStartDate,_tmpEndDate,_tmpLimitedHours)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The pooled query must outlive each re-run of call, so it is released only when this
      // callable is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
