/*
 * Carries out SacramentAttendanceMonthDao against a RoomDatabase. Each write runs through
 * CoroutinesRoom.execute inside an explicit transaction, so a failed write is rolled back rather
 * than partly applied. The monthly recalculation reuses one shared prepared UPDATE, which is
 * acquired and released on every call. The range query returns a Flow that re-runs whenever the
 * SacramentAttendanceMonth table is invalidated. YearMonth values cross the database boundary as
 * strings through a private DateTimeConverters instance, which is used both to bind parameters and
 * to read rows back.
 */
package org.valnoria.ldstools.database.member.sacramentattendance

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.YearMonth
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.sacramentattendance.SacramentAttendanceMonth

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class SacramentAttendanceMonthDao_Impl public constructor(
  __db: RoomDatabase,
) : SacramentAttendanceMonthDao {
  private val __db: RoomDatabase

  /**
   * The single converter instance serves every binding and reading path below, so the string form
   * of a month is consistent between writes and queries.
   */
  private val __converters_DateTimeConverters: DateTimeConverters = DateTimeConverters()

  /**
   * Shared by insertAll and insert, so both follow the same INSERT OR REPLACE conflict rule.
   */
  private val __insertionAdapterOfSacramentAttendanceMonth: EntityInsertionAdapter<SacramentAttendanceMonth>

  /**
   * Shared across calls. Every acquire must be matched by a release, as in
   * calculatePercentageForMonth, or the statement cannot be handed out again.
   */
  private val __preparedStmtOfCalculatePercentageForMonth: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfSacramentAttendanceMonth = object :
        EntityInsertionAdapter<SacramentAttendanceMonth>(__db) {
      // The column order here fixes the bind indexes 1 to 6 used in bind below, so the two must
      // change together.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SacramentAttendanceMonth` (`unitNumber`,`month`,`potential`,`average`,`percentage`,`editable`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SacramentAttendanceMonth) {
        statement.bindLong(1, entity.unitNumber)
        // A month that converts to null is stored as SQL NULL instead of failing the bind.
        val _tmp: String? = __converters_DateTimeConverters.fromYearMonthToString(entity.month)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        if (entity.potential == null) {
          statement.bindNull(3)
        } else {
          // The nullable Int columns are widened to Long for bindLong, and a null becomes SQL
          // NULL.
          statement.bindLong(3, entity.potential!!.toLong())
        }
        if (entity.average == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.average!!.toLong())
        }
        if (entity.percentage == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, entity.percentage!!.toLong())
        }
        // The Boolean is stored as 1 or 0, and the reader turns any nonzero value back into true.
        val _tmp_1: Int = if (entity.editable) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
      }
    }
    this.__preparedStmtOfCalculatePercentageForMonth = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Has four placeholders: 1 and 2 filter the aggregate, 3 and 4 pick the row to update.
        // Both pairs receive the same unit number and month.
        val _query: String = "\n            WITH monthValues(average, percentage) AS (\n                SELECT ROUND(AVG(saw.value)) AS average,\n                       CASE\n                           WHEN sam.potential IS NULL OR sam.potential = 0 THEN NULL\n                           ELSE ROUND((AVG(saw.value) / sam.potential) * 100) END AS percentage\n                FROM SacramentAttendanceMonth sam\n                         JOIN SacramentAttendanceWeek saw\n                              ON sam.unitNumber = saw.unitNumber AND sam.month = saw.month\n                WHERE sam.unitNumber = ?\n                  AND sam.month = ?\n                  AND saw.value IS NOT NULL\n                  AND saw.value > 0\n            )\n            UPDATE SacramentAttendanceMonth\n            SET average    = (SELECT average FROM monthValues),\n                percentage = (SELECT percentage FROM monthValues)\n            WHERE unitNumber = ?\n              AND month = ?\n        "
        return _query
      }
    }
  }

  /**
   * setTransactionSuccessful is reached only if every insert succeeds. Otherwise endTransaction in
   * the finally block rolls the whole list back.
   */
  public override suspend fun insertAll(items: List<SacramentAttendanceMonth>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfSacramentAttendanceMonth.insert(items)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The vararg array goes to the same adapter, so several items are inserted or replaced in one
   * transaction.
   */
  public override suspend fun insert(vararg item: SacramentAttendanceMonth): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfSacramentAttendanceMonth.insert(item)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun calculatePercentageForMonth(unitNumber: Long, month: YearMonth):
      Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // Acquiring happens before binding, and the outer finally guarantees the release even if
      // binding or execution throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfCalculatePercentageForMonth.acquire()
      var _argIndex: Int = 1
      // The unit number and month are bound twice, matching the CTE filter and the UPDATE filter
      // in the query string.
      _stmt.bindLong(_argIndex, unitNumber)
      _argIndex = 2
      val _tmp: String? = __converters_DateTimeConverters.fromYearMonthToString(month)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      _argIndex = 3
      _stmt.bindLong(_argIndex, unitNumber)
      _argIndex = 4
      val _tmp_1: String? = __converters_DateTimeConverters.fromYearMonthToString(month)
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp_1)
      }
      try {
        __db.beginTransaction()
        try {
          // The result is the changed row count. It is 0 when no month row matches, and in that
          // case the transaction still commits.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfCalculatePercentageForMonth.release(_stmt)
      }
    }
  })

  public override fun findMonthsAfterMonthFlow(unitNumber: Long, firstMonth: YearMonth):
      Flow<List<SacramentAttendanceMonth>> {
    // Because the comparison is >=, the starting month is part of the result.
    val _sql: String = "SELECT * FROM SacramentAttendanceMonth WHERE unitNumber = ? AND month >= ? ORDER BY month"
    // Obtains a query with room for two arguments. It is bound once here and reused for every
    // re-run of the flow.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    val _tmp: String? = __converters_DateTimeConverters.fromYearMonthToString(firstMonth)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // Only SacramentAttendanceMonth is observed, so a change to a week row alone does not re-emit.
    // calculatePercentageForMonth writes this table, which is what triggers a fresh emission.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("SacramentAttendanceMonth"), object :
        Callable<List<SacramentAttendanceMonth>> {
      public override fun call(): List<SacramentAttendanceMonth> {
        // Runs the same bound statement each time the observed table changes.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are resolved once per run, and a missing column throws rather than
          // reading the wrong index.
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "month")
          val _cursorIndexOfPotential: Int = getColumnIndexOrThrow(_cursor,
              "potential")
          val _cursorIndexOfAverage: Int = getColumnIndexOrThrow(_cursor, "average")
          val _cursorIndexOfPercentage: Int = getColumnIndexOrThrow(_cursor,
              "percentage")
          val _cursorIndexOfEditable: Int = getColumnIndexOrThrow(_cursor, "editable")
          // The list is presized from the cursor's row count, and an empty cursor yields an empty
          // list.
          val _result: MutableList<SacramentAttendanceMonth> =
              ArrayList<SacramentAttendanceMonth>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SacramentAttendanceMonth
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpMonth: YearMonth
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMonth)
            }
            val _tmp_2: YearMonth? = __converters_DateTimeConverters.fromStringToYearMonth(_tmp_1)
            if (_tmp_2 == null) {
              // A row whose month is NULL, or does not convert, throws an IllegalStateException.
              // That fails the flow instead of emitting a partial list.
              error("Expected NON-NULL 'java.time.YearMonth', but it was NULL.")
            } else {
              _tmpMonth = _tmp_2
            }
            val _tmpPotential: Int?
            if (_cursor.isNull(_cursorIndexOfPotential)) {
              _tmpPotential = null
            } else {
              _tmpPotential = _cursor.getInt(_cursorIndexOfPotential)
            }
            val _tmpAverage: Int?
            if (_cursor.isNull(_cursorIndexOfAverage)) {
              _tmpAverage = null
            } else {
              _tmpAverage = _cursor.getInt(_cursorIndexOfAverage)
            }
            val _tmpPercentage: Int?
            if (_cursor.isNull(_cursorIndexOfPercentage)) {
              _tmpPercentage = null
            } else {
              _tmpPercentage = _cursor.getInt(_cursorIndexOfPercentage)
            }
            val _tmpEditable: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfEditable)
            // Any nonzero stored value reads as editable.
            _tmpEditable = _tmp_4 != 0
            _item = SacramentAttendanceMonth(unitNumber = _tmpUnitNumber, month = _tmpMonth,
                potential = _tmpPotential, average = _tmpAverage, percentage = _tmpPercentage,
                editable = _tmpEditable)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is released only when this callable is finalized, because every emission of
      // the flow reuses it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun deleteMonthsForUnits(unitNumbers: Collection<Long>): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // The SQL is built per call because the number of IN placeholders equals the collection
      // size. With an empty collection SQLite receives IN (), which matches nothing.
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM SacramentAttendanceMonth WHERE unitNumber IN (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(") ")
      val _sql: String = _stringBuilder.toString()
      // Compiled fresh on every call rather than shared, since its text varies with the input
      // size.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      // Values are bound in the collection's iteration order, starting at index 1. A duplicate
      // unit number only repeats a placeholder.
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        // Returns how many month rows were deleted, committed as one transaction.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public companion object {
    // The list is empty because the only converter is created directly in the field above.
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
