/*
 * Stores and reads visitor attendance counts in the ClassQuorumAttendanceVisitor table, where each
 * row is identified by unit number, visitor type and date. Writes go through two adapters built
 * once in init: one inserts whole entities and replaces conflicting rows, and one applies
 * SyncingFlag objects, which rewrite every column except count. Reads build SQL with one
 * placeholder per argument, bind the arguments, run on Room's coroutine executor with a
 * cancellation signal, and turn each cursor row back into an entity. Visitor types are converted
 * by the private enum/string pair, dates by DateTimeConverters, and dirty/syncing are stored as 0
 * or 1. Rows with dirty set and syncing clear are what findAllDirtyNotSyncingForUnit returns, and
 * updateSyncing changes those flags without touching count.
 */
package org.valnoria.ldstools.database.member.classquorumattendance

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.LocalDate
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceVisitor
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceVisitorSyncingFlag
import org.valnoria.ldstools.database.member.entities.classquorumattendance.VisitorType

/**
 * All adapters and queries share the one database passed in, so adapter statements run inside the
 * transactions that the suspend methods open on it.
 */
public class ClassQuorumAttendanceVisitorDao_Impl(
  __db: RoomDatabase,
) : ClassQuorumAttendanceVisitorDao {
  /**
   * Used by every method for transactions, query execution and statement compilation.
   */
  private val __db: RoomDatabase

  /**
   * Writes full entities, including count, in the six-column order fixed by createQuery.
   */
  private val __insertionAdapterOfClassQuorumAttendanceVisitor:
      EntityInsertionAdapter<ClassQuorumAttendanceVisitor>

  /**
   * Takes the narrower SyncingFlag type, which carries no count, so updates through it never
   * change a stored count.
   */
  private val __updateAdapterOfClassQuorumAttendanceVisitorSyncingFlagAsClassQuorumAttendanceVisitor:
      EntityDeletionOrUpdateAdapter<ClassQuorumAttendanceVisitorSyncingFlag>

  /**
   * Both adapters are vals assigned exactly once here, before any DAO method can use them.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfClassQuorumAttendanceVisitor = object :
        EntityInsertionAdapter<ClassQuorumAttendanceVisitor>(__db) {
      // With OR REPLACE, an insert that conflicts with an existing row on a unique constraint
      // replaces that row instead of failing, so re-inserting the same key overwrites its count
      // and flags.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ClassQuorumAttendanceVisitor` (`unitNumber`,`type`,`date`,`count`,`dirty`,`syncing`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: ClassQuorumAttendanceVisitor) {
        // Bind indexes 1 to 6 must follow the column list in createQuery; swapping two indexes
        // would store values in the wrong columns.
        statement.bindLong(1, entity.unitNumber)
        // The type is stored as the constant's name text, which must round-trip through
        // __VisitorType_stringToEnum when the row is read.
        val _tmp: String = __VisitorType_enumToString(entity.type)
        statement.bindString(2, _tmp)
        // If the converter returns null, SQL NULL is stored, and every reader in this class then
        // fails on that row with IllegalStateException.
        val _tmp_1: String? = DateTimeConverters.fromLocalDateToString(entity.date)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_1)
        }
        statement.bindLong(4, entity.count.toLong())
        // Booleans become 1 or 0, and readers treat any non-zero value as true, in line with the
        // "dirty != 0" filters.
        val _tmp_2: Int = if (entity.dirty) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.syncing) 1 else 0
        statement.bindLong(6, _tmp_3.toLong())
      }
    }
    this.__updateAdapterOfClassQuorumAttendanceVisitorSyncingFlagAsClassQuorumAttendanceVisitor =
        object : EntityDeletionOrUpdateAdapter<ClassQuorumAttendanceVisitorSyncingFlag>(__db) {
      // Under OR ABORT a constraint violation throws, and because updateSyncing then skips
      // setTransactionSuccessful, the whole batch is rolled back.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `ClassQuorumAttendanceVisitor` SET `unitNumber` = ?,`type` = ?,`date` = ?,`dirty` = ?,`syncing` = ? WHERE `unitNumber` = ? AND `type` = ? AND `date` = ?"

      // Binds the SET values first, then the key columns for the WHERE clause
      protected override fun bind(statement: SupportSQLiteStatement,
          entity: ClassQuorumAttendanceVisitorSyncingFlag) {
        // Indexes 1-3 and 6-8 are filled from the same fields, so the key columns are rewritten to
        // their current values and only dirty and syncing can really change. Example: a flag (5,
        // MEN, d, true, true) sets dirty=1 and syncing=1 on the row where unitNumber=5, type='MEN'
        // and date matches d.
        statement.bindLong(1, entity.unitNumber)
        val _tmp: String = __VisitorType_enumToString(entity.type)
        statement.bindString(2, _tmp)
        val _tmp_1: String? = DateTimeConverters.fromLocalDateToString(entity.date)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_1)
        }
        val _tmp_2: Int = if (entity.dirty) 1 else 0
        statement.bindLong(4, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.syncing) 1 else 0
        statement.bindLong(5, _tmp_3.toLong())
        statement.bindLong(6, entity.unitNumber)
        // The WHERE values go through the same conversions as at insert time, so the text matches
        // the stored form exactly; a null date binds NULL, and "date = NULL" matches no row.
        val _tmp_4: String = __VisitorType_enumToString(entity.type)
        statement.bindString(7, _tmp_4)
        val _tmp_5: String? = DateTimeConverters.fromLocalDateToString(entity.date)
        if (_tmp_5 == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmp_5)
        }
      }
    }
  }

  /**
   * The vararg array goes straight to the adapter inside one transaction, so if any row fails,
   * none of the batch is kept; an empty array commits nothing.
   */
  public override suspend fun insert(vararg entity: ClassQuorumAttendanceVisitor): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Because the transaction is explicit, setTransactionSuccessful is reached only when every
      // insert succeeds, and endTransaction in finally commits or rolls back.
      __db.beginTransaction()
      try {
        __insertionAdapterOfClassQuorumAttendanceVisitor.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same as insert, but for a Collection: all entities are written in one transaction and roll
   * back together on failure.
   */
  public override suspend fun insertAll(entities: Collection<ClassQuorumAttendanceVisitor>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfClassQuorumAttendanceVisitor.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the total number of rows changed across all flags. A flag whose key matches no row
   * adds 0 rather than failing; for example, three flags with two matching rows return 2.
   */
  public override suspend fun updateSyncing(syncingFlags: List<ClassQuorumAttendanceVisitorSyncingFlag>): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      __db.beginTransaction()
      try {
        val _result: Int =
            __updateAdapterOfClassQuorumAttendanceVisitorSyncingFlagAsClassQuorumAttendanceVisitor.handleMultiple(syncingFlags)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns this unit's rows that are dirty and not yet marked syncing; rows with the syncing flag
   * set are left out even if dirty.
   */
  public override suspend fun findAllDirtyNotSyncingForUnit(unitNumber: Long):
      List<ClassQuorumAttendanceVisitor> {
    val _sql: String =
        "SELECT * FROM ClassQuorumAttendanceVisitor WHERE unitNumber = ? AND dirty != 0 AND syncing = 0"
    // Takes a pooled query with one argument slot; the finally block releases it after the cursor
    // is closed.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // This signal lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<ClassQuorumAttendanceVisitor>> {
      public override fun call(): List<ClassQuorumAttendanceVisitor> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name once, before the loop, so SELECT * column order does not
          // matter; a missing column throws here.
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          // Sized from the cursor's row count so the list does not grow while rows are added.
          val _result: MutableList<ClassQuorumAttendanceVisitor> =
              ArrayList<ClassQuorumAttendanceVisitor>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ClassQuorumAttendanceVisitor
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: VisitorType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            // Text that is not one of the five known names throws IllegalArgumentException and
            // aborts the whole read, not just this row.
            _tmpType = __VisitorType_stringToEnum(_tmp)
            val _tmpDate: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmp_2: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_1)
            // A NULL date column, or a null result from the converter, fails the entire call
            // instead of skipping the row.
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_2
            }
            val _tmpCount: Int
            _tmpCount = _cursor.getInt(_cursorIndexOfCount)
            val _tmpDirty: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirty)
            // Any non-zero value reads as true, matching how the SQL filters test dirty.
            _tmpDirty = _tmp_3 != 0
            val _tmpSyncing: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_4 != 0
            _item =
                ClassQuorumAttendanceVisitor(_tmpUnitNumber, _tmpType, _tmpDate, _tmpCount,
                _tmpDirty, _tmpSyncing)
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
   * Returns dirty rows for several units, whether or not they are syncing. Example: units [7, 9]
   * give "unitNumber IN (?,?)", with 7 bound at index 1 and 9 at index 2.
   */
  public override suspend fun findAllDirtyForUnits(unitNumbers: List<Long>):
      List<ClassQuorumAttendanceVisitor> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM ClassQuorumAttendanceVisitor WHERE unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    // Writes one comma-separated "?" per unit number, so the placeholder count always equals the
    // list size.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND dirty != 0")
    val _sql: String = _stringBuilder.toString()
    // The count is 0 fixed arguments plus one per list element, which must match the placeholders
    // for the bind loop below to stay in range.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // As in the other reads, cancelling the coroutine can interrupt the query through this signal.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<ClassQuorumAttendanceVisitor>> {
      public override fun call(): List<ClassQuorumAttendanceVisitor> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<ClassQuorumAttendanceVisitor> =
              ArrayList<ClassQuorumAttendanceVisitor>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: ClassQuorumAttendanceVisitor
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: VisitorType
            val _tmp: String
            // This uses the same strict enum mapping as the other reads, so an unknown stored type
            // fails the whole call.
            _tmp = _cursor.getString(_cursorIndexOfType)
            _tmpType = __VisitorType_stringToEnum(_tmp)
            val _tmpDate: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmp_2: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_1)
            // A row without a usable date ends the read with IllegalStateException, even if other
            // rows are valid.
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_2
            }
            val _tmpCount: Int
            _tmpCount = _cursor.getInt(_cursorIndexOfCount)
            val _tmpDirty: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_3 != 0
            val _tmpSyncing: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_4 != 0
            _item_1 =
                ClassQuorumAttendanceVisitor(_tmpUnitNumber, _tmpType, _tmpDate, _tmpCount,
                _tmpDirty, _tmpSyncing)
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
   * Example: unit 3, WOMEN and two dates build "... unitNumber = ? AND type = ? AND date IN (?,?)
   * ORDER BY date ASC" with argCount 4, binding 3 at index 1, "WOMEN" at 2 and the dates at 3 and
   * 4. Results are sorted by the stored date value.
   */
  public override suspend fun findAllForUnitTypeAndDates(
    unitNumber: Long,
    type: VisitorType,
    dates: List<LocalDate>,
  ): List<ClassQuorumAttendanceVisitor> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM ClassQuorumAttendanceVisitor WHERE unitNumber = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND type = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND date IN (")
    val _inputSize: Int = dates.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY date ASC")
    val _sql: String = _stringBuilder.toString()
    // Two fixed arguments, unit and type, come before the dates, so the total is 2 plus the number
    // of dates.
    val _argCount: Int = 2 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    val _tmp: String = __VisitorType_enumToString(type)
    _statement.bindString(_argIndex, _tmp)
    // Date slots start at index 3, right after the two fixed arguments.
    _argIndex = 3
    for (_item: LocalDate in dates) {
      // A date that converts to null binds NULL, and NULL inside the IN list matches no row, so
      // that date contributes nothing.
      val _tmp_1: String? = DateTimeConverters.fromLocalDateToString(_item)
      if (_tmp_1 == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _tmp_1)
      }
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<ClassQuorumAttendanceVisitor>> {
      public override fun call(): List<ClassQuorumAttendanceVisitor> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          // One entity per matching row is collected in the date order the SQL gives.
          val _result: MutableList<ClassQuorumAttendanceVisitor> =
              ArrayList<ClassQuorumAttendanceVisitor>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: ClassQuorumAttendanceVisitor
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: VisitorType
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfType)
            _tmpType = __VisitorType_stringToEnum(_tmp_2)
            val _tmpDate: LocalDate
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmp_4: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_3)
            // A NULL stored date is rejected here just as in the other reads.
            if (_tmp_4 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_4
            }
            val _tmpCount: Int
            _tmpCount = _cursor.getInt(_cursorIndexOfCount)
            val _tmpDirty: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_5 != 0
            val _tmpSyncing: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_6 != 0
            _item_1 =
                ClassQuorumAttendanceVisitor(_tmpUnitNumber, _tmpType, _tmpDate, _tmpCount,
                _tmpDirty, _tmpSyncing)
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
   * Deletes this unit's rows on the given dates across every visitor type and returns the number
   * deleted. Unlike the reads, the SQL is built and compiled inside the callable, on Room's write
   * executor.
   */
  public override suspend fun deleteForUnitAndDates(unitNumber: Long, dates: List<LocalDate>): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM ClassQuorumAttendanceVisitor WHERE unitNumber = ")
      _stringBuilder.append("?")
      _stringBuilder.append(" AND date IN (")
      val _inputSize: Int = dates.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // Compiled directly on the database rather than taken from the query pool, so nothing is
      // released afterwards.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, unitNumber)
      _argIndex = 2
      // Bind indexes start at 2 because index 1 holds the unit number; a date that converts to
      // null binds NULL and so removes nothing for that slot.
      for (_item: LocalDate in dates) {
        val _tmp: String? = DateTimeConverters.fromLocalDateToString(_item)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, _tmp)
        }
        _argIndex++
      }
      // Only the execution is inside the transaction, so a failed delete is rolled back while
      // compiling and binding stay outside it.
      __db.beginTransaction()
      try {
        // Returns the number of rows the DELETE removed, which is 0 when no dates match.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The when covers all five constants, so no else branch is needed; a new constant must be added
   * here and in __VisitorType_stringToEnum to keep the two in sync.
   */
  private fun __VisitorType_enumToString(_value: VisitorType): String {
    when (_value) {
      VisitorType.CHILDREN -> return "CHILDREN"
      VisitorType.YOUNG_WOMEN -> return "YOUNG_WOMEN"
      VisitorType.YOUNG_MEN -> return "YOUNG_MEN"
      VisitorType.WOMEN -> return "WOMEN"
      VisitorType.MEN -> return "MEN"
    }
  }

  /**
   * This reverses __VisitorType_enumToString by exact text match, so any other spelling, such as
   * "men", throws instead of returning a default.
   */
  private fun __VisitorType_stringToEnum(_value: String): VisitorType {
    when (_value) {
      "CHILDREN" -> return VisitorType.CHILDREN
      "YOUNG_MEN" -> return VisitorType.YOUNG_MEN
      "MEN" -> return VisitorType.MEN
      "WOMEN" -> return VisitorType.WOMEN
      "YOUNG_WOMEN" -> return VisitorType.YOUNG_WOMEN
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Returns an empty list, because the date conversions here call DateTimeConverters directly.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
