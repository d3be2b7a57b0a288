/*
 * Stores and reads per-unit, per-year tithing declaration rows in the TithingDeclarationYear table
 * through Room. Writes (the insert and the four deletes) go through CoroutinesRoom.execute with
 * the transaction flag set and wrap their statement in an explicit begin/commit/end. Single reads
 * run as cancellable suspend queries. The Flow reads re-run their query whenever one of the tables
 * they list changes. Booleans are stored as 1/0, and the completion date passes through
 * DateTimeConverters as a nullable string in both directions; the two fixed delete statements are
 * prepared once in init and shared through acquire/release.
 */
package org.valnoria.ldstools.database.finance.tithingdeclaration

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.finance.tithingdeclaration.UnitDeclaration
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationYearEntity

/**
 * Each method binds its parameters to indexes counted from 1, in the order the ? markers appear in
 * its SQL.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class TithingDeclarationYearDao_Impl(
  __db: RoomDatabase,
) : TithingDeclarationYearDao {
  /**
   * Internal rather than private so TithingDeclarationYearInsertAllCallable can open and close
   * transactions on the same database.
   */
  internal val __db: RoomDatabase

  /**
   * Shared insert helper, also internal so the insert-all callable can push a whole collection
   * through it.
   */
  internal val __insertionAdapterOfTithingDeclarationYearEntity:
      EntityInsertionAdapter<TithingDeclarationYearEntity>

  /**
   * Reused DELETE filtered only by the proxy flag; deleteAllForProxy takes it with acquire and
   * returns it with release.
   */
  private val __preparedStmtOfDeleteAllForProxy: SharedSQLiteStatement

  /**
   * Reused DELETE for one unit, year and proxy combination, used the same way by
   * deleteForUnitNumberYearAndProxy.
   */
  private val __preparedStmtOfDeleteForUnitNumberYearAndProxy: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfTithingDeclarationYearEntity = object :
        EntityInsertionAdapter<TithingDeclarationYearEntity>(__db) {
      // OR REPLACE makes an insert that collides with an existing row's key replace that row
      // instead of throwing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TithingDeclarationYear` (`unitNumber`,`year`,`completedDate`,`proxy`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: TithingDeclarationYearEntity) {
        // Binding order follows the column list: unitNumber at 1, year at 2, completedDate at 3
        // and proxy at 4.
        statement.bindLong(1, entity.unitNumber.value.toLong())
        statement.bindLong(2, entity.year.toLong())
        // A null result from the converter is stored as SQL NULL instead of a string.
        val _tmpCompletedDate: String? =
            DateTimeConverters.fromPartialDateToString(entity.completedDate)
        if (_tmpCompletedDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpCompletedDate)
        }
        // proxy is stored as an integer, true as 1 and false as 0, matching the 1/0 values bound
        // by the delete queries.
        val _tmp: Int = if (entity.proxy) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
    this.__preparedStmtOfDeleteAllForProxy = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM TithingDeclarationYear WHERE proxy = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteForUnitNumberYearAndProxy = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "DELETE FROM TithingDeclarationYear WHERE unitNumber = ? AND year = ? AND proxy = ?"
        return _query
      }
    }
  }

  /**
   * All given entities are inserted inside one transaction, so if any insert throws, none of them
   * are committed.
   */
  public override suspend fun insert(vararg entity: TithingDeclarationYearEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        this@TithingDeclarationYearDao_Impl.__insertionAdapterOfTithingDeclarationYearEntity.insert(entity)
        // Without this mark, endTransaction in the finally block would roll the inserts back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAllForUnitNumbersAndProxy(unitNumbers: List<UnitNumber>,
      proxy: Boolean): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // The SQL is built on every call because the IN list needs one placeholder per unit number;
      // for two units it reads "... IN (?,?) AND proxy = ?".
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM TithingDeclarationYear WHERE unitNumber IN (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(") AND proxy = ")
      _stringBuilder.append("?")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: UnitNumber in unitNumbers) {
        val _tmp: Long = _item.value.toLong()
        _stmt.bindLong(_argIndex, _tmp)
        _argIndex++
      }
      // The proxy flag takes the slot after all unit numbers, for example index 3 when two units
      // were bound.
      _argIndex = _inputSize + 1
      val _tmp_1: Int = if (proxy) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_1.toLong())
      __db.beginTransaction()
      try {
        // Returns the number of rows removed; with an empty unit list the IN () matches nothing in
        // SQLite, so the result is 0.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteForUnitNumberYearAndProxy(
    unitNumber: UnitNumber,
    year: Int,
    proxy: Boolean,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // Reuses the statement prepared in init; the outer finally hands it back even if the delete
      // or the transaction throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteForUnitNumberYearAndProxy.acquire()
      var _argIndex: Int = 1
      val _tmp: Long = unitNumber.value.toLong()
      _stmt.bindLong(_argIndex, _tmp)
      _argIndex = 2
      _stmt.bindLong(_argIndex, year.toLong())
      _argIndex = 3
      val _tmp_1: Int = if (proxy) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_1.toLong())
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteForUnitNumberYearAndProxy.release(_stmt)
      }
    }
  })

  /**
   * Removes rows whose year is in the list and whose proxy flag matches.
   */
  public override suspend fun deleteAllForYearsAndProxy(years: List<Int>, proxy: Boolean): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // Years [2022, 2023] with proxy false give "... IN (?,?) AND proxy = ?", bound to 2022, 2023
      // and 0.
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM TithingDeclarationYear WHERE year IN (")
      val _inputSize: Int = years.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(") AND proxy = ")
      _stringBuilder.append("?")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Int in years) {
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }
      _argIndex = _inputSize + 1
      val _tmp: Int = if (proxy) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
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

  public override suspend fun deleteAllForProxy(proxy: Boolean): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // Only rows with the given flag are removed; rows with the other flag are left in place.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllForProxy.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (proxy) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      try {
        __db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllForProxy.release(_stmt)
      }
    }
  })

  /**
   * One-shot read of every year that has a row for any of the units, newest first, with DISTINCT
   * dropping repeats: stored years 2021, 2023, 2023 give [2023, 2021].
   */
  public override suspend fun findAvailableYearsForUnits(unitNumbers: List<UnitNumber>): List<Int> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT DISTINCT year FROM TithingDeclarationYear WHERE unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY year DESC")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: UnitNumber in unitNumbers) {
      val _tmp: Long = _item.value.toLong()
      _statement.bindLong(_argIndex, _tmp)
      _argIndex++
    }
    // Passing a signal lets Room cancel the running query when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Int>> {
      public override fun call(): List<Int> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfYear: Int = 0
          val _result: MutableList<Int> = ArrayList<Int>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: Int
            _item_1 = _cursor.getInt(_cursorIndexOfYear)
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
          // The query object is released right after this single use, since nothing reuses it.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns true when the first row found for the unit and year has a nonzero proxy, and false
   * when no such row exists.
   */
  public override suspend fun isProxyForYear(year: Int, unitNumber: UnitNumber): Boolean {
    val _sql: String =
        "SELECT DISTINCT proxy FROM TithingDeclarationYear WHERE unitNumber = ? AND year = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    val _tmp: Long = unitNumber.value.toLong()
    _statement.bindLong(_argIndex, _tmp)
    _argIndex = 2
    _statement.bindLong(_argIndex, year.toLong())
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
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
   * Emits the distinct years across all units, newest first, and emits again whenever
   * TithingDeclarationYear changes.
   */
  public override fun findAvailableYearsFlow(): Flow<List<Int>> {
    val _sql: String = "SELECT DISTINCT year FROM TithingDeclarationYear ORDER BY year DESC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TithingDeclarationYear"), object :
        Callable<List<Int>> {
      public override fun call(): List<Int> {
        // The same query object serves every re-run of the flow, so only the cursor is closed
        // here.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfYear: Int = 0
          val _result: MutableList<Int> = ArrayList<Int>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Int
            _item = _cursor.getInt(_cursorIndexOfYear)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query object is released only when this callable is garbage collected, because the
      // flow may run it again at any time before then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same as findAvailableYearsFlow, but limited to the rows of one unit.
   */
  public override fun findAvailableYearsForUnitFlow(unitNumber: UnitNumber): Flow<List<Int>> {
    val _sql: String =
        "SELECT DISTINCT year FROM TithingDeclarationYear WHERE unitNumber = ? ORDER BY year DESC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: Long = unitNumber.value.toLong()
    _statement.bindLong(_argIndex, _tmp)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TithingDeclarationYear"), object :
        Callable<List<Int>> {
      public override fun call(): List<Int> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfYear: Int = 0
          val _result: MutableList<Int> = ArrayList<Int>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Int
            _item = _cursor.getInt(_cursorIndexOfYear)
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
   * Emits one declaration per unit for the year by joining each year row with its stats row of
   * type ALL; a unit that has no such stats row is left out.
   */
  public override fun findUnitDeclarationsFlow(year: Int, unitNumbers: List<UnitNumber>):
      Flow<List<UnitDeclaration>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT ")
    _stringBuilder.append("\n")
    _stringBuilder.append("            y.unitNumber,")
    _stringBuilder.append("\n")
    _stringBuilder.append("            s.potential,")
    _stringBuilder.append("\n")
    // declared is the sum of the three counts, for example full 5, non 2 and part 1 give 8.
    _stringBuilder.append("            s.`full` + s.non + s.part as declared,")
    _stringBuilder.append("\n")
    _stringBuilder.append("            y.completedDate")
    _stringBuilder.append("\n")
    _stringBuilder.append("        FROM TithingDeclarationYear y ")
    _stringBuilder.append("\n")
    _stringBuilder.append("        JOIN TithingDeclarationStats s ON s.unitNumber = y.unitNumber AND s.year = y.year AND s.type = \"ALL\"")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE y.unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND y.year = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    // One slot per unit number plus one for the year, which is bound last.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: UnitNumber in unitNumbers) {
      val _tmp: Long = _item.value.toLong()
      _statement.bindLong(_argIndex, _tmp)
      _argIndex++
    }
    _argIndex = _inputSize + 1
    _statement.bindLong(_argIndex, year.toLong())
    // Both tables are observed, because a change to either can alter the joined result.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TithingDeclarationYear",
        "TithingDeclarationStats"), object : Callable<List<UnitDeclaration>> {
      public override fun call(): List<UnitDeclaration> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfPotential: Int = 1
          val _cursorIndexOfDeclared: Int = 2
          val _cursorIndexOfCompletedDate: Int = 3
          val _result: MutableList<UnitDeclaration> =
              ArrayList<UnitDeclaration>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: UnitDeclaration
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpPotential: Int
            _tmpPotential = _cursor.getInt(_cursorIndexOfPotential)
            val _tmpDeclared: Int
            _tmpDeclared = _cursor.getInt(_cursorIndexOfDeclared)
            val _tmpCompletedDate: PartialDate?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCompletedDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompletedDate)
            }
            // A NULL column reaches the converter as null, and the converter's result becomes
            // completedDate.
            _tmpCompletedDate = DateTimeConverters.fromStringToPartialDate(_tmp_1)
            _item_1 =
                UnitDeclaration(unitNumber = UnitNumber(_tmpUnitNumber), potential = _tmpPotential, declared =
                _tmpDeclared, completedDate = _tmpCompletedDate)
            _result.add(_item_1)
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
   * Emits the completion date for one unit and year and re-emits on table changes; a missing row
   * and a NULL column both give null.
   */
  public override fun findCompletedDateFlow(year: Int, unitNumber: UnitNumber):
      Flow<PartialDate?> {
    val _sql: String =
        "SELECT completedDate FROM TithingDeclarationYear WHERE unitNumber = ? AND year = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    val _tmp: Long = unitNumber.value.toLong()
    _statement.bindLong(_argIndex, _tmp)
    _argIndex = 2
    _statement.bindLong(_argIndex, year.toLong())
    return CoroutinesRoom.createFlow(__db, false, arrayOf("TithingDeclarationYear"), object :
        Callable<PartialDate?> {
      public override fun call(): PartialDate? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfCompletedDate: Int = 0
          val _result: PartialDate?
          if (_cursor.moveToFirst()) {
            val _tmpCompletedDate: PartialDate?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCompletedDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompletedDate)
            }
            _tmpCompletedDate = DateTimeConverters.fromStringToPartialDate(_tmp_1)
            _result = _tmpCompletedDate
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

  public companion object
}
