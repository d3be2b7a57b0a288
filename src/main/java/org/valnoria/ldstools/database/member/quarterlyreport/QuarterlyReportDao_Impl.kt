/*
 * Maps quarterly report rows between the SQLite tables and Kotlin objects for the
 * QuarterlyReportDao contract, through Room. Writes go through an insert-or-replace adapter and a
 * shared delete statement. Both are built once in the initializer and kept for the life of the
 * object. Bulk deletes and many reads build their SQL at call time, with one placeholder for each
 * element of the collections passed in. Reads either run once in a suspend call or return a Flow
 * that reruns the same bound statement whenever one of its listed tables changes. Every row read
 * as a QuarterlyReportEntity is rebuilt column by column, with dates passed through
 * DateTimeConverters and integers turned into booleans by comparing them with zero.
 */
package org.valnoria.ldstools.database.member.quarterlyreport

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
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.quarterlyreport.QuarterlyReportEntity
import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportSubmission

/**
 * Holds one RoomDatabase and runs all reads and writes against it. Every method hands its work to
 * CoroutinesRoom, except findAllReportsForUnits, which runs directly on the calling thread.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION", "DuplicatedCode", "KotlinRedundantDiagnosticSuppress", "LocalVariableName", "RedundantSuppression", "SpellCheckingInspection", "TooManyFunctions", "UNCHECKED_CAST", "NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public class QuarterlyReportDao_Impl(
  __db: RoomDatabase,
) : QuarterlyReportDao {
  /**
   * Database that every statement, cursor and transaction in this class runs against; it is set
   * once in the initializer.
   */
  private val db: RoomDatabase

  /**
   * Built once and reused by insert and insertAll, so both calls share one insert SQL text and one
   * binding routine.
   */
  private val __insertAdapterOfQuarterlyReportEntity: EntityInsertionAdapter<QuarterlyReportEntity>

  /**
   * Shared by every deleteByReportId call. Each call must acquire it and give it back with
   * release; acquire hands out the cached statement when it is free and a new one when it is in
   * use.
   */
  private val __preparedStmtOfDeleteByReportId: SharedSQLiteStatement
  init {
    this.db = __db
    this.__insertAdapterOfQuarterlyReportEntity = object : EntityInsertionAdapter<QuarterlyReportEntity>(__db) {
      // REPLACE means that an insert colliding with an existing row's key or unique constraint
      // removes that row first and then writes this one, so the same call serves as both insert
      // and update. The nine placeholders are bound by position in bind below, in exactly this
      // column order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `QuarterlyReport` (`reportId`,`unitNumber`,`year`,`quarter`,`version`,`submitDate`,`available`,`editable`,`lastSaved`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: QuarterlyReportEntity) {
        // Indices start at 1 and follow the column list in createQuery. Adding a column means
        // adding it there and here at the matching position.
        statement.bindString(1, entity.reportId)
        statement.bindLong(2, entity.unitNumber)
        statement.bindLong(3, entity.year.toLong())
        statement.bindLong(4, entity.quarter.toLong())
        statement.bindString(5, entity.version)
        // A null result from the converter, for example when the report has no submit date, is
        // written as SQL NULL rather than as text.
        val _tmpSubmitDate: String? = DateTimeConverters.fromPartialDateToString(entity.submitDate)
        if (_tmpSubmitDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpSubmitDate)
        }
        // Booleans are stored as 1 or 0; the readers below turn any non-zero value back into true.
        val _tmp: Int = if (entity.available) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.editable) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        // lastSaved goes through the same converter path. The readers treat a NULL here as an
        // error, so a row written with NULL cannot be read back as an entity.
        val _tmpLastSaved: String? = DateTimeConverters.fromLocalDateToString(entity.lastSaved)
        if (_tmpLastSaved == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpLastSaved)
        }
      }
    }
    // The query has a single placeholder, which deleteByReportId binds to the report id.
    this.__preparedStmtOfDeleteByReportId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM quarterlyReport WHERE reportId = ?"
        return _query
      }
    }
  }

  /**
   * Writes every entity in one transaction. If any row fails, endTransaction runs without
   * setTransactionSuccessful and none of the rows stay. An empty array commits an empty
   * transaction.
   */
  public override suspend fun insert(quarterlyReport: Array<QuarterlyReportEntity>): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        // The adapter binds and runs its insert statement once per entity, reusing the same
        // compiled statement for each one.
        __insertAdapterOfQuarterlyReportEntity.insert(quarterlyReport)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Same path as insert, but takes a List instead of an array; both share the one adapter and the
   * same all-or-nothing transaction.
   */
  public override suspend fun insertAll(quartersToSave: List<QuarterlyReportEntity>): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __insertAdapterOfQuarterlyReportEntity.insert(quartersToSave)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Returns the number of rows deleted, which is 0 when no report has that id.
   */
  public override suspend fun deleteByReportId(reportId: String): Int = CoroutinesRoom.execute(db, true, object : Callable<Int> {
    public override fun call(): Int {
      // The id is bound before the transaction opens. The outer finally returns the statement to
      // the shared holder even if the delete or the transaction throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByReportId.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, reportId)
      try {
        db.beginTransaction()
        try {
          // executeUpdateDelete reports the rows changed by this one statement, and that count
          // becomes the method's result.
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteByReportId.release(_stmt)
      }
    }
  })

  /**
   * Emits the available reports of one unit whose year and quarter fall inside an inclusive
   * window, oldest first, and emits again on each change to quarterlyReport or unit.
   */
  public override fun findAllAvailableReportsForUnitFlow(
    unitNumber: Long,
    maxYear: Int,
    maxQuarter: Int,
    minYear: Int,
    minQuarter: Int,
  ): Flow<List<QuarterlyReportEntity>> {
    // The two bracketed conditions form an inclusive range on the pair (year, quarter). With
    // maxYear 2024, maxQuarter 2, minYear 2023 and minQuarter 3, rows 2023 Q3, 2023 Q4, 2024 Q1
    // and 2024 Q2 pass. 2023 Q2 fails the lower bound and 2024 Q3 fails the upper. The join to
    // unit leaves out a report whose unit has no unit row.
    val _sql: String = """
            SELECT qR.*
            FROM quarterlyReport qR
                     JOIN unit u ON qR.unitNumber = u.unitNumber
            WHERE u.unitNumber = ?
              AND qR.available = 1
              AND ((year < ?) OR (year = ? AND quarter <= ?))
              AND ((year > ?) OR (year = ? AND quarter >= ?))
            ORDER BY year, quarter
        """
    // Seven placeholders in SQL order: the unit number, then maxYear twice and maxQuarter for the
    // upper bound, then minYear twice and minQuarter for the lower bound. Each year appears twice
    // because it is used once in the strict comparison and once in the equality test.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 7)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, maxYear.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, maxYear.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, maxQuarter.toLong())
    _argIndex = 5
    _statement.bindLong(_argIndex, minYear.toLong())
    _argIndex = 6
    _statement.bindLong(_argIndex, minYear.toLong())
    _argIndex = 7
    _statement.bindLong(_argIndex, minQuarter.toLong())
    // The false flag runs the query outside a transaction. The table names decide which writes
    // trigger a rerun, so a table added to the SQL must also be added here or changes to it will
    // not refresh the flow.
    return CoroutinesRoom.createFlow(db, false, arrayOf("quarterlyReport", "unit"), object : Callable<List<QuarterlyReportEntity>> {
      public override fun call(): List<QuarterlyReportEntity> {
        // Each emission runs the same bound statement again, which is why the statement is
        // released only in finalize and not after one read.
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          // Columns are found by name because SELECT qR.* gives no fixed order. A missing column
          // throws here instead of reading the wrong field.
          val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_cursor, "reportId")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "year")
          val _columnIndexOfQuarter: Int = getColumnIndexOrThrow(_cursor, "quarter")
          val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _columnIndexOfSubmitDate: Int = getColumnIndexOrThrow(_cursor, "submitDate")
          val _columnIndexOfAvailable: Int = getColumnIndexOrThrow(_cursor, "available")
          val _columnIndexOfEditable: Int = getColumnIndexOrThrow(_cursor, "editable")
          val _columnIndexOfLastSaved: Int = getColumnIndexOrThrow(_cursor, "lastSaved")
          // The cursor count only sets the list's starting capacity; the loop still adds one
          // entity per row.
          val _result: MutableList<QuarterlyReportEntity> = ArrayList<QuarterlyReportEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportEntity
            val _tmpReportId: String
            _tmpReportId = _cursor.getString(_columnIndexOfReportId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpYear: Int
            _tmpYear = _cursor.getInt(_columnIndexOfYear)
            val _tmpQuarter: Int
            _tmpQuarter = _cursor.getInt(_columnIndexOfQuarter)
            val _tmpVersion: String
            _tmpVersion = _cursor.getString(_columnIndexOfVersion)
            val _tmpSubmitDate: PartialDate?
            val _tmp: String?
            if (_cursor.isNull(_columnIndexOfSubmitDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_columnIndexOfSubmitDate)
            }
            _tmpSubmitDate = DateTimeConverters.fromStringToPartialDate(_tmp)
            val _tmpAvailable: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfAvailable)
            // Any non-zero integer reads as true, matching the 1 or 0 written by bind.
            _tmpAvailable = _tmp_1 != 0
            val _tmpEditable: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfEditable)
            _tmpEditable = _tmp_2 != 0
            val _tmpLastSaved: LocalDate
            val _tmp_3: String?
            if (_cursor.isNull(_columnIndexOfLastSaved)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfLastSaved)
            }
            // The entity requires lastSaved. A NULL column, or text the converter turns into null,
            // throws here, and the whole emission fails instead of returning a partial list.
            val _tmp_4: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_3)
            if (_tmp_4 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpLastSaved = _tmp_4
            }
            _item =
                QuarterlyReportEntity(_tmpReportId,_tmpUnitNumber,_tmpYear,_tmpQuarter,_tmpVersion,_tmpSubmitDate,_tmpAvailable,_tmpEditable,_tmpLastSaved)
            _result.add(_item)
          }
          // An empty list is emitted when no report matches, never null.
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the query back to Room's pool when this callable is garbage collected, because
      // the flow keeps rerunning the statement for as long as it is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same window and availability filter as the single-unit version, but across every unit whose
   * parent is the given unit number.
   */
  public override fun findAllAvailableReportsForParentUnitFlow(
    unitNumber: Long,
    maxYear: Int,
    maxQuarter: Int,
    minYear: Int,
    minQuarter: Int,
  ): Flow<List<QuarterlyReportEntity>> {
    // GROUP BY year, quarter collapses the child units' reports into one row per year and quarter.
    // No aggregate is selected, so SQLite fills the other columns from one of the rows in each
    // group. For example, three child units that each have a 2024 Q1 report produce a single 2024
    // Q1 entity carrying one of their report ids.
    val _sql: String = """
            SELECT qR.*
            FROM quarterlyReport qR
                     JOIN unit u ON qR.unitNumber = u.unitNumber
            WHERE u.parentUnitNumber = ?
              AND qR.available = 1
              AND ((year < ?) OR (year = ? AND quarter <= ?))
              AND ((year > ?) OR (year = ? AND quarter >= ?))
            GROUP BY year, quarter
            ORDER BY year, quarter
        """
    // The placeholder layout matches the single-unit version, with the parent unit number in the
    // first slot.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 7)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, maxYear.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, maxYear.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, maxQuarter.toLong())
    _argIndex = 5
    _statement.bindLong(_argIndex, minYear.toLong())
    _argIndex = 6
    _statement.bindLong(_argIndex, minYear.toLong())
    _argIndex = 7
    _statement.bindLong(_argIndex, minQuarter.toLong())
    // Reruns on writes to quarterlyReport or unit, so moving a unit under a different parent also
    // refreshes the result.
    return CoroutinesRoom.createFlow(db, false, arrayOf("quarterlyReport", "unit"), object : Callable<List<QuarterlyReportEntity>> {
      public override fun call(): List<QuarterlyReportEntity> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          // Same name-based mapping as the single-unit reader. A change to the entity's columns
          // has to be made in that reader, in this one, in findAllReportsForUnits and in
          // findReportById.
          val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_cursor, "reportId")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "year")
          val _columnIndexOfQuarter: Int = getColumnIndexOrThrow(_cursor, "quarter")
          val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _columnIndexOfSubmitDate: Int = getColumnIndexOrThrow(_cursor, "submitDate")
          val _columnIndexOfAvailable: Int = getColumnIndexOrThrow(_cursor, "available")
          val _columnIndexOfEditable: Int = getColumnIndexOrThrow(_cursor, "editable")
          val _columnIndexOfLastSaved: Int = getColumnIndexOrThrow(_cursor, "lastSaved")
          val _result: MutableList<QuarterlyReportEntity> = ArrayList<QuarterlyReportEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportEntity
            val _tmpReportId: String
            _tmpReportId = _cursor.getString(_columnIndexOfReportId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpYear: Int
            _tmpYear = _cursor.getInt(_columnIndexOfYear)
            val _tmpQuarter: Int
            _tmpQuarter = _cursor.getInt(_columnIndexOfQuarter)
            val _tmpVersion: String
            _tmpVersion = _cursor.getString(_columnIndexOfVersion)
            val _tmpSubmitDate: PartialDate?
            val _tmp: String?
            if (_cursor.isNull(_columnIndexOfSubmitDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_columnIndexOfSubmitDate)
            }
            _tmpSubmitDate = DateTimeConverters.fromStringToPartialDate(_tmp)
            val _tmpAvailable: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfAvailable)
            _tmpAvailable = _tmp_1 != 0
            val _tmpEditable: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfEditable)
            _tmpEditable = _tmp_2 != 0
            val _tmpLastSaved: LocalDate
            val _tmp_3: String?
            if (_cursor.isNull(_columnIndexOfLastSaved)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfLastSaved)
            }
            // As in the other entity readers, a row without a readable lastSaved ends the emission
            // with IllegalStateException.
            val _tmp_4: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_3)
            if (_tmp_4 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpLastSaved = _tmp_4
            }
            _item =
                QuarterlyReportEntity(_tmpReportId,_tmpUnitNumber,_tmpYear,_tmpQuarter,_tmpVersion,_tmpSubmitDate,_tmpAvailable,_tmpEditable,_tmpLastSaved)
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
   * Blocking read: it is not suspend and runs the query on the calling thread. It returns every
   * report, available or not, for the listed units inside the inclusive year and quarter window.
   * The SQL has no ORDER BY, so rows come back in whatever order SQLite returns them.
   */
  public override fun findAllReportsForUnits(
    unitNumbers: List<Long>,
    maxYear: Int,
    maxQuarter: Int,
    minYear: Int,
    minQuarter: Int,
  ): List<QuarterlyReportEntity> {
    // The SQL is assembled at call time because the IN list needs one placeholder per unit number.
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT *")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM quarterlyReport")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    // Writes unitNumbers.size comma-separated placeholders. With an empty list the clause becomes
    // IN (), which SQLite accepts and which matches no rows, so the result is an empty list.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND ((year < ")
    _stringBuilder.append("?")
    _stringBuilder.append(") OR (year = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND quarter <= ")
    _stringBuilder.append("?")
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND ((year > ")
    _stringBuilder.append("?")
    _stringBuilder.append(") OR (year = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND quarter >= ")
    _stringBuilder.append("?")
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    // The newlines and leading spaces are part of the SQL text only and do not change the query.
    val _sql: String = _stringBuilder.toString()
    // Six fixed placeholders follow the unit numbers. With three units, the units bind to 1 to 3,
    // maxYear to 4 and 5, maxQuarter to 6, minYear to 7 and 8, and minQuarter to 9, for 9 in
    // total.
    val _totalArgCount: Int = 6 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _totalArgCount)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // The indices after the loop are recomputed from _inputSize rather than taken from the loop
    // counter; both give the same value once the whole list is bound.
    _argIndex = 1 + _inputSize
    _statement.bindLong(_argIndex, maxYear.toLong())
    _argIndex = 2 + _inputSize
    _statement.bindLong(_argIndex, maxYear.toLong())
    _argIndex = 3 + _inputSize
    _statement.bindLong(_argIndex, maxQuarter.toLong())
    _argIndex = 4 + _inputSize
    _statement.bindLong(_argIndex, minYear.toLong())
    _argIndex = 5 + _inputSize
    _statement.bindLong(_argIndex, minYear.toLong())
    _argIndex = 6 + _inputSize
    _statement.bindLong(_argIndex, minQuarter.toLong())
    // Room throws here when the call comes from inside a suspending transaction, where blocking
    // access on this thread is not allowed.
    db.assertNotSuspendingTransaction()
    // Both the cursor and the statement are closed in the finally below, because this query runs
    // exactly once.
    val _cursor: Cursor = query(db, _statement, false, null)
    try {
      val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_cursor, "reportId")
      val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
      val _columnIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "year")
      val _columnIndexOfQuarter: Int = getColumnIndexOrThrow(_cursor, "quarter")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
      val _columnIndexOfSubmitDate: Int = getColumnIndexOrThrow(_cursor, "submitDate")
      val _columnIndexOfAvailable: Int = getColumnIndexOrThrow(_cursor, "available")
      val _columnIndexOfEditable: Int = getColumnIndexOrThrow(_cursor, "editable")
      val _columnIndexOfLastSaved: Int = getColumnIndexOrThrow(_cursor, "lastSaved")
      val _result: MutableList<QuarterlyReportEntity> = ArrayList<QuarterlyReportEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item_1: QuarterlyReportEntity
        val _tmpReportId: String
        _tmpReportId = _cursor.getString(_columnIndexOfReportId)
        val _tmpUnitNumber: Long
        _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
        val _tmpYear: Int
        _tmpYear = _cursor.getInt(_columnIndexOfYear)
        val _tmpQuarter: Int
        _tmpQuarter = _cursor.getInt(_columnIndexOfQuarter)
        val _tmpVersion: String
        _tmpVersion = _cursor.getString(_columnIndexOfVersion)
        val _tmpSubmitDate: PartialDate?
        val _tmp: String?
        if (_cursor.isNull(_columnIndexOfSubmitDate)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_columnIndexOfSubmitDate)
        }
        _tmpSubmitDate = DateTimeConverters.fromStringToPartialDate(_tmp)
        val _tmpAvailable: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_columnIndexOfAvailable)
        _tmpAvailable = _tmp_1 != 0
        val _tmpEditable: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_columnIndexOfEditable)
        _tmpEditable = _tmp_2 != 0
        val _tmpLastSaved: LocalDate
        val _tmp_3: String?
        if (_cursor.isNull(_columnIndexOfLastSaved)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_columnIndexOfLastSaved)
        }
        val _tmp_4: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_3)
        if (_tmp_4 == null) {
          // Same rule as the flow readers: a report without a readable lastSaved makes the whole
          // call throw, not only skip that row.
          throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
        } else {
          _tmpLastSaved = _tmp_4
        }
        _item_1 =
            QuarterlyReportEntity(_tmpReportId,_tmpUnitNumber,_tmpYear,_tmpQuarter,_tmpVersion,_tmpSubmitDate,_tmpAvailable,_tmpEditable,_tmpLastSaved)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _cursor.close()
      // Released after one use, unlike in the flow queries, because nothing reruns this statement.
      _statement.release()
    }
  }

  /**
   * Emits the id of the unit's report for one year and quarter, or null when no such row exists.
   * Only writes to QuarterlyReport trigger a new emission.
   */
  public override fun findReportIdForUnitFlow(
    unitNumber: Long,
    year: Int,
    quarter: Int,
  ): Flow<String?> {
    val _sql: String = "SELECT reportId FROM QuarterlyReport WHERE unitNumber = ? AND year = ? AND quarter = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, quarter.toLong())
    return CoroutinesRoom.createFlow(db, false, arrayOf("QuarterlyReport"), object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp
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

  /**
   * Emits one submission summary per child report of the given parent for a single year and
   * quarter, sorted by unit name. The inner join leaves out child units that have no report row
   * for that quarter.
   */
  public override fun findReportSubmissionsForParentUnitAndQuarterFlow(
    parentUnitNumber: Long,
    year: Int,
    quarter: Int,
  ): Flow<List<QuarterlyReportSubmission>> {
    // The cursor reads these columns by position, so the SELECT order must match the argument
    // order of QuarterlyReportSubmission's constructor used below.
    val _sql: String = """
           SELECT reportId,
                  unit.unitNumber,
                  unit.name,
                  submitDate,
                  editable
           FROM QuarterlyReport JOIN Unit ON QuarterlyReport.unitNumber = Unit.unitNumber 
           WHERE unit.parentUnitNumber = ?
           AND year = ? AND quarter = ?
           ORDER BY Unit.name
        """
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, parentUnitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, quarter.toLong())
    // Reruns on writes to either table, so renaming a unit updates the names in the list and
    // re-sorts it.
    return CoroutinesRoom.createFlow(db, false, arrayOf("QuarterlyReport", "Unit"), object : Callable<List<QuarterlyReportSubmission>> {
      public override fun call(): List<QuarterlyReportSubmission> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<QuarterlyReportSubmission> = ArrayList<QuarterlyReportSubmission>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportSubmission
            val _tmpReportId: String
            // Positions 0 to 4 follow the SELECT list: report id, unit number, unit name, submit
            // date, editable.
            _tmpReportId = _cursor.getString(0)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(1)
            val _tmpName: String
            _tmpName = _cursor.getString(2)
            val _tmpSubmitDate: PartialDate?
            val _tmp: String?
            if (_cursor.isNull(3)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(3)
            }
            // A report without a submit date gives a submission whose date is null.
            _tmpSubmitDate = DateTimeConverters.fromStringToPartialDate(_tmp)
            val _tmpIsEditable: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(4)
            _tmpIsEditable = _tmp_1 != 0
            _item = QuarterlyReportSubmission(_tmpReportId,_tmpUnitNumber,_tmpName,_tmpSubmitDate,_tmpIsEditable)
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
   * Single-unit form of the submissions query. It emits the summary for that unit's report in the
   * given quarter, or null when the unit has none.
   */
  public override fun findReportSubmissionUnitAndQuarterFlow(
    unitNumber: Long,
    year: Int,
    quarter: Int,
  ): Flow<QuarterlyReportSubmission?> {
    val _sql: String = """
           SELECT reportId,
                  unit.unitNumber,
                  unit.name,
                  submitDate,
                  editable
           FROM QuarterlyReport JOIN Unit ON QuarterlyReport.unitNumber = Unit.unitNumber 
           WHERE unit.unitNumber = ?
           AND year = ? AND quarter = ?
           ORDER BY Unit.name
        """
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, quarter.toLong())
    return CoroutinesRoom.createFlow(db, false, arrayOf("QuarterlyReport", "Unit"), object : Callable<QuarterlyReportSubmission?> {
      public override fun call(): QuarterlyReportSubmission? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: QuarterlyReportSubmission?
          if (_cursor.moveToFirst()) {
            val _tmpReportId: String
            _tmpReportId = _cursor.getString(0)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(1)
            val _tmpName: String
            _tmpName = _cursor.getString(2)
            val _tmpSubmitDate: PartialDate?
            val _tmp: String?
            if (_cursor.isNull(3)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(3)
            }
            _tmpSubmitDate = DateTimeConverters.fromStringToPartialDate(_tmp)
            val _tmpIsEditable: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(4)
            _tmpIsEditable = _tmp_1 != 0
            _result =
                QuarterlyReportSubmission(_tmpReportId,_tmpUnitNumber,_tmpName,_tmpSubmitDate,_tmpIsEditable)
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

  /**
   * Emits the people holding the positions of interest in every child unit of a parent. Each row
   * also says whether that unit's report for the given quarter has a submit date.
   */
  public override fun findQuarterlyReportPersonnelForParentUnitFlow(
    parentUnitNumber: Long,
    primaryPositions: List<String>,
    secondaryPositions: List<String>,
    year: Int,
    quarter: Int,
  ): Flow<List<QuarterlyReportPersonnel>> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    // submitted is the 1 or 0 result of the IS NOT NULL test, read back as a boolean at cursor
    // position 5. DISTINCT drops repeated rows that the joins produce when the same uuid, name,
    // position, unit and flag come through more than one matching row.
    _stringBuilder.append("            SELECT DISTINCT I.uuid, I.preferredName AS name, P.name AS position, U.unitNumber, U.name AS unitName, QR.submitDate IS NOT NULL AS submitted")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM Individual I")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN Position P on I.uuid = P.individualUuid and I.unitNumber = P.individualUnitNumber")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN Unit U on I.unitNumber = U.unitNumber")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN organizationPosition OP ON OP.positionUuid = P.uuid")
    _stringBuilder.append("\n")
    // This is an inner join, so a unit with no QuarterlyReport row for that quarter contributes no
    // people at all.
    _stringBuilder.append("                     JOIN QuarterlyReport QR ON QR.unitNumber = U.unitNumber")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE parentUnitNumber = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND QR.quarter = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND QR.year = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    // Keeps a person whose position type is in primaryPositions. It also keeps a person whose type
    // is in secondaryPositions if that position's unit has no position of a primary type. For
    // example, with primary [A] and secondary [B], a B holder appears only in units where no
    // Position row has type A.
    _stringBuilder.append("              AND (P.type IN (")
    val _inputSize: Int = primaryPositions.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append(" OR")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   (P.type IN (")
    val _inputSize_1: Int = secondaryPositions.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("                       AND P.unitNumber NOT IN (SELECT DISTINCT unitNumber")
    _stringBuilder.append("\n")
    _stringBuilder.append("                                                FROM Position")
    _stringBuilder.append("\n")
    _stringBuilder.append("                                                WHERE type IN (")
    // The subquery uses primaryPositions a second time, so it needs its own placeholders and the
    // list is bound twice below.
    val _inputSize_2: Int = primaryPositions.size
    appendPlaceholders(_stringBuilder, _inputSize_2)
    _stringBuilder.append(")))")
    _stringBuilder.append("\n")
    _stringBuilder.append("                )")
    _stringBuilder.append("\n")
    // Sorted by unit type descending, then unit name, then each position's configured order, then
    // display name.
    _stringBuilder.append("            ORDER BY U.unitType DESC, U.name, OP.positionOrder, I.displayName;")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // Three fixed values, plus the primary list, the secondary list and the primary list again.
    // With 2 primary and 3 secondary types, the parent binds at 1, quarter at 2, year at 3,
    // primary at 4 and 5, secondary at 6 to 8, and primary again at 9 and 10, for 10 in total.
    val _totalArgCount: Int = 3 + _inputSize + _inputSize_1 + _inputSize_2
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _totalArgCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, parentUnitNumber)
    _argIndex = 2
    // Quarter is bound before year because the SQL tests QR.quarter before QR.year. Swapping them
    // would compare each column against the other's value.
    _statement.bindLong(_argIndex, quarter.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 4
    // With an empty primary list, the first IN () matches nothing. The subquery then returns no
    // units, so its NOT IN filter lets every secondary holder through.
    for (_item: String in primaryPositions) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    _argIndex = 4 + _inputSize
    for (_item_1: String in secondaryPositions) {
      _statement.bindString(_argIndex, _item_1)
      _argIndex++
    }
    _argIndex = 4 + _inputSize + _inputSize_1
    for (_item_2: String in primaryPositions) {
      _statement.bindString(_argIndex, _item_2)
      _argIndex++
    }
    // Reruns when any of the five joined tables changes; this list must follow the FROM and JOIN
    // clauses.
    return CoroutinesRoom.createFlow(db, false, arrayOf("Individual", "Position", "Unit", "organizationPosition", "QuarterlyReport"), object : Callable<List<QuarterlyReportPersonnel>> {
      public override fun call(): List<QuarterlyReportPersonnel> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<QuarterlyReportPersonnel> = ArrayList<QuarterlyReportPersonnel>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_3: QuarterlyReportPersonnel
            val _tmpUuid: String
            // Positions 0 to 5 follow the SELECT list. The name alias carries preferredName;
            // displayName is used only in the ORDER BY.
            _tmpUuid = _cursor.getString(0)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(1)
            val _tmpPosition: String
            _tmpPosition = _cursor.getString(2)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(3)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(4)
            val _tmpSubmitted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(5)
            _tmpSubmitted = _tmp != 0
            _item_3 =
                QuarterlyReportPersonnel(_tmpUuid,_tmpPreferredName,_tmpPosition,_tmpUnitNumber,_tmpUnitName,_tmpSubmitted)
            _result.add(_item_3)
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
   * Same query and bindings as findQuarterlyReportPersonnelForParentUnitFlow, limited to units
   * whose report for that quarter has a submit date.
   */
  public override fun findQuarterlyReportPersonnelForParentUnitAndSubmittedFlow(
    parentUnitNumber: Long,
    primaryPositions: List<String>,
    secondaryPositions: List<String>,
    year: Int,
    quarter: Int,
  ): Flow<List<QuarterlyReportPersonnel>> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT DISTINCT I.uuid, I.preferredName AS name, P.name AS position, U.unitNumber, U.name AS unitName, QR.submitDate IS NOT NULL AS submitted")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM Individual I")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN Position P on I.uuid = P.individualUuid and I.unitNumber = P.individualUnitNumber")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN Unit U on I.unitNumber = U.unitNumber")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN organizationPosition OP ON OP.positionUuid = P.uuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN QuarterlyReport QR ON QR.unitNumber = U.unitNumber")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE parentUnitNumber = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND QR.quarter = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND QR.year = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND (P.type IN (")
    val _inputSize: Int = primaryPositions.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append(" OR")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   (P.type IN (")
    val _inputSize_1: Int = secondaryPositions.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("                       AND P.unitNumber NOT IN (SELECT DISTINCT unitNumber")
    _stringBuilder.append("\n")
    _stringBuilder.append("                                                FROM Position")
    _stringBuilder.append("\n")
    _stringBuilder.append("                                                WHERE type IN (")
    val _inputSize_2: Int = primaryPositions.size
    appendPlaceholders(_stringBuilder, _inputSize_2)
    _stringBuilder.append(")))")
    _stringBuilder.append("\n")
    _stringBuilder.append("                )")
    _stringBuilder.append("\n")
    // This condition is the only difference from the unfiltered query. It has no placeholder, so
    // the argument layout stays the same.
    _stringBuilder.append("              AND QR.submitDate IS NOT NULL")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ORDER BY U.unitType DESC, U.name, OP.positionOrder, I.displayName;")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // Same count as the unfiltered query: 3, plus the primary list twice, plus the secondary list.
    val _totalArgCount: Int = 3 + _inputSize + _inputSize_1 + _inputSize_2
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _totalArgCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, parentUnitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, quarter.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 4
    for (_item: String in primaryPositions) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    _argIndex = 4 + _inputSize
    for (_item_1: String in secondaryPositions) {
      _statement.bindString(_argIndex, _item_1)
      _argIndex++
    }
    _argIndex = 4 + _inputSize + _inputSize_1
    for (_item_2: String in primaryPositions) {
      _statement.bindString(_argIndex, _item_2)
      _argIndex++
    }
    return CoroutinesRoom.createFlow(db, false, arrayOf("Individual", "Position", "Unit", "organizationPosition", "QuarterlyReport"), object : Callable<List<QuarterlyReportPersonnel>> {
      public override fun call(): List<QuarterlyReportPersonnel> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<QuarterlyReportPersonnel> = ArrayList<QuarterlyReportPersonnel>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_3: QuarterlyReportPersonnel
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(1)
            val _tmpPosition: String
            _tmpPosition = _cursor.getString(2)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(3)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(4)
            val _tmpSubmitted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(5)
            // Always true here, because the WHERE clause already requires a submit date.
            _tmpSubmitted = _tmp != 0
            _item_3 =
                QuarterlyReportPersonnel(_tmpUuid,_tmpPreferredName,_tmpPosition,_tmpUnitNumber,_tmpUnitName,_tmpSubmitted)
            _result.add(_item_3)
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
   * Counterpart of the submitted query: it keeps only units whose report for the quarter has no
   * submit date, so submitted is false in every row.
   */
  public override fun findQuarterlyReportPersonnelForParentUnitAndUnsubmittedFlow(
    parentUnitNumber: Long,
    primaryPositions: List<String>,
    secondaryPositions: List<String>,
    year: Int,
    quarter: Int,
  ): Flow<List<QuarterlyReportPersonnel>> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT DISTINCT I.uuid, I.preferredName AS name, P.name AS position, U.unitNumber, U.name AS unitName, QR.submitDate IS NOT NULL AS submitted")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM Individual I")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN Position P on I.uuid = P.individualUuid and I.unitNumber = P.individualUnitNumber")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN Unit U on I.unitNumber = U.unitNumber")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN organizationPosition OP ON OP.positionUuid = P.uuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN QuarterlyReport QR ON QR.unitNumber = U.unitNumber")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE parentUnitNumber = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND QR.quarter = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND QR.year = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND (P.type IN (")
    val _inputSize: Int = primaryPositions.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append(" OR")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   (P.type IN (")
    val _inputSize_1: Int = secondaryPositions.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("                       AND P.unitNumber NOT IN (SELECT DISTINCT unitNumber")
    _stringBuilder.append("\n")
    _stringBuilder.append("                                                FROM Position")
    _stringBuilder.append("\n")
    _stringBuilder.append("                                                WHERE type IN (")
    val _inputSize_2: Int = primaryPositions.size
    appendPlaceholders(_stringBuilder, _inputSize_2)
    _stringBuilder.append(")))")
    _stringBuilder.append("\n")
    _stringBuilder.append("                )")
    _stringBuilder.append("\n")
    // Rows pass only when submitDate is NULL. A unit with no report row at all is still left out
    // by the inner join; it is not counted as unsubmitted.
    _stringBuilder.append("              AND QR.submitDate IS NULL  ")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ORDER BY U.unitType DESC, U.name, OP.positionOrder, I.displayName;")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    val _totalArgCount: Int = 3 + _inputSize + _inputSize_1 + _inputSize_2
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _totalArgCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, parentUnitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, quarter.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 4
    for (_item: String in primaryPositions) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    _argIndex = 4 + _inputSize
    for (_item_1: String in secondaryPositions) {
      _statement.bindString(_argIndex, _item_1)
      _argIndex++
    }
    _argIndex = 4 + _inputSize + _inputSize_1
    for (_item_2: String in primaryPositions) {
      _statement.bindString(_argIndex, _item_2)
      _argIndex++
    }
    return CoroutinesRoom.createFlow(db, false, arrayOf("Individual", "Position", "Unit", "organizationPosition", "QuarterlyReport"), object : Callable<List<QuarterlyReportPersonnel>> {
      public override fun call(): List<QuarterlyReportPersonnel> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<QuarterlyReportPersonnel> = ArrayList<QuarterlyReportPersonnel>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_3: QuarterlyReportPersonnel
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(1)
            val _tmpPosition: String
            _tmpPosition = _cursor.getString(2)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(3)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(4)
            val _tmpSubmitted: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(5)
            // Always false here, given the IS NULL filter.
            _tmpSubmitted = _tmp != 0
            _item_3 =
                QuarterlyReportPersonnel(_tmpUuid,_tmpPreferredName,_tmpPosition,_tmpUnitNumber,_tmpUnitName,_tmpSubmitted)
            _result.add(_item_3)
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
   * Counts reports, available or not, for the listed units inside the same inclusive year and
   * quarter window that findAllReportsForUnits uses.
   */
  public override suspend fun findNumberOfReportsForUnits(
    unitNumbers: List<Long>,
    maxYear: Int,
    maxQuarter: Int,
    minYear: Int,
    minQuarter: Int,
  ): Int {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    // COUNT(1) over no matching rows still returns one row holding 0, so an empty unit list or an
    // empty window gives 0.
    _stringBuilder.append("            SELECT COUNT(1)")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM quarterlyReport")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND ((year < ")
    _stringBuilder.append("?")
    _stringBuilder.append(") OR (year = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND quarter <= ")
    _stringBuilder.append("?")
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND ((year > ")
    _stringBuilder.append("?")
    _stringBuilder.append(") OR (year = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND quarter >= ")
    _stringBuilder.append("?")
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // The binding layout is the same as in findAllReportsForUnits: units first, then maxYear,
    // maxYear, maxQuarter, minYear, minYear, minQuarter.
    val _totalArgCount: Int = 6 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _totalArgCount)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    _argIndex = 1 + _inputSize
    _statement.bindLong(_argIndex, maxYear.toLong())
    _argIndex = 2 + _inputSize
    _statement.bindLong(_argIndex, maxYear.toLong())
    _argIndex = 3 + _inputSize
    _statement.bindLong(_argIndex, maxQuarter.toLong())
    _argIndex = 4 + _inputSize
    _statement.bindLong(_argIndex, minYear.toLong())
    _argIndex = 5 + _inputSize
    _statement.bindLong(_argIndex, minYear.toLong())
    _argIndex = 6 + _inputSize
    _statement.bindLong(_argIndex, minQuarter.toLong())
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          // Released in finally because the statement serves this one call only.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the lastSaved that sorts first among the listed units' reports for one quarter, or
   * null when none of those units has a report for it.
   */
  public override suspend fun findOldestLastSavedDateForQuarter(
    unitNumbers: List<Long>,
    year: Int,
    quarter: Int,
  ): LocalDate? {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    // COALESCE replaces a NULL lastSaved with fixed fallback text. Such a row then takes part in
    // the ordering and is parsed by the same converter as a stored value.
    _stringBuilder.append("            SELECT COALESCE(lastSaved, '1970-01-01') AS date")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM quarterlyReport")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("                AND year = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND quarter = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    // ORDER BY compares the date column as stored text, and LIMIT 1 keeps only the first row, so
    // at most one row reaches the cursor.
    _stringBuilder.append("            ORDER BY date ASC LIMIT 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // Two fixed placeholders follow the units. With 4 units, year binds to 5 and quarter to 6, for
    // 6 in total.
    val _totalArgCount: Int = 2 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _totalArgCount)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    _argIndex = 1 + _inputSize
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 2 + _inputSize
    _statement.bindLong(_argIndex, quarter.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<LocalDate?> {
      public override fun call(): LocalDate? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: LocalDate?
          if (_cursor.moveToFirst()) {
            val _tmpDate: LocalDate?
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            // Unlike in the entity readers, a null from the converter is returned as null rather
            // than thrown.
            _tmpDate = DateTimeConverters.fromStringToLocalDate(_tmp)
            _result = _tmpDate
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
   * Returns the stored submit date text for one unit and quarter, without converting it to
   * PartialDate. Null means either no report row or a report with no submit date; this value alone
   * does not tell them apart.
   */
  public override suspend fun findQuarterlyReportSubmissionDate(
    unitNumber: Long,
    year: Int,
    quarter: Int,
  ): String? {
    val _sql: String = "SELECT submitDate FROM QuarterlyReport WHERE unitNumber = ? AND year = ? AND quarter = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, quarter.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp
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
   * Loads one full report by id, or null when no row has that id. A row whose lastSaved is missing
   * or unreadable throws IllegalStateException instead of returning null.
   */
  public override suspend fun findReportById(reportId: String): QuarterlyReportEntity? {
    val _sql: String = "SELECT * FROM QuarterlyReport WHERE reportId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, reportId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<QuarterlyReportEntity?> {
      public override fun call(): QuarterlyReportEntity? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _columnIndexOfReportId: Int = getColumnIndexOrThrow(_cursor, "reportId")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "year")
          val _columnIndexOfQuarter: Int = getColumnIndexOrThrow(_cursor, "quarter")
          val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _columnIndexOfSubmitDate: Int = getColumnIndexOrThrow(_cursor, "submitDate")
          val _columnIndexOfAvailable: Int = getColumnIndexOrThrow(_cursor, "available")
          val _columnIndexOfEditable: Int = getColumnIndexOrThrow(_cursor, "editable")
          val _columnIndexOfLastSaved: Int = getColumnIndexOrThrow(_cursor, "lastSaved")
          val _result: QuarterlyReportEntity?
          if (_cursor.moveToFirst()) {
            val _tmpReportId: String
            _tmpReportId = _cursor.getString(_columnIndexOfReportId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpYear: Int
            _tmpYear = _cursor.getInt(_columnIndexOfYear)
            val _tmpQuarter: Int
            _tmpQuarter = _cursor.getInt(_columnIndexOfQuarter)
            val _tmpVersion: String
            _tmpVersion = _cursor.getString(_columnIndexOfVersion)
            val _tmpSubmitDate: PartialDate?
            val _tmp: String?
            if (_cursor.isNull(_columnIndexOfSubmitDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_columnIndexOfSubmitDate)
            }
            _tmpSubmitDate = DateTimeConverters.fromStringToPartialDate(_tmp)
            val _tmpAvailable: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfAvailable)
            _tmpAvailable = _tmp_1 != 0
            val _tmpEditable: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfEditable)
            _tmpEditable = _tmp_2 != 0
            val _tmpLastSaved: LocalDate
            val _tmp_3: String?
            if (_cursor.isNull(_columnIndexOfLastSaved)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfLastSaved)
            }
            val _tmp_4: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_3)
            if (_tmp_4 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpLastSaved = _tmp_4
            }
            _result =
                QuarterlyReportEntity(_tmpReportId,_tmpUnitNumber,_tmpYear,_tmpQuarter,_tmpVersion,_tmpSubmitDate,_tmpAvailable,_tmpEditable,_tmpLastSaved)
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
   * Returns true when any report in the given year and quarter is editable, across all units; no
   * unit filter is applied.
   */
  public override suspend fun hasEditableReportForQuarter(year: Int, quarter: Int): Boolean {
    // COALESCE turns a NULL editable into 0 before MAX, so such a row counts as not editable. MAX
    // then yields 1 as soon as one matching row holds 1.
    val _sql: String = "SELECT MAX(COALESCE(editable, 0)) AS editable FROM QuarterlyReport WHERE year = ? AND quarter = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, year.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, quarter.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            // Any non-zero maximum reads as true, and the absence of any row gives false.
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
   * Removes every report whose unit is not in the collection and returns the number removed. An
   * empty collection makes the clause NOT IN (), which SQLite treats as true for every row, so
   * every report is deleted.
   */
  public override suspend fun deleteQuartersNotInUnits(unitNumbers: Collection<Long>): Int = CoroutinesRoom.execute(db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM quarterlyReport WHERE unitNumber NOT IN (")
      appendPlaceholders(_stringBuilder, unitNumbers.size)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // Compiled on each call because the placeholder count follows the collection size. The
      // values are bound before the transaction begins.
      val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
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
   * Removes every report that belongs to the given units. An empty collection gives IN (), which
   * matches nothing, so the result is 0.
   */
  public override suspend fun deleteQuartersForUnits(unitNumbers: Collection<Long>): Int = CoroutinesRoom.execute(db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM quarterlyReport WHERE unitNumber IN (")
      appendPlaceholders(_stringBuilder, unitNumbers.size)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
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
   * Deletes QuarterlyReportEntryPerson rows attached to any report of the given units, finding
   * those reports through a subquery on quarterlyReport. The subquery needs those report rows, so
   * this must run before deleteQuartersForUnits for the same units; otherwise it finds no reports
   * and deletes nothing.
   */
  public override suspend fun deletePersonsForUnit(unitNumbers: List<Long>): Int = CoroutinesRoom.execute(db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM QuarterlyReportEntryPerson WHERE reportId IN (SELECT reportId FROM quarterlyReport WHERE unitNumber IN (")
      appendPlaceholders(_stringBuilder, unitNumbers.size)
      _stringBuilder.append("))")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      db.beginTransaction()
      try {
        // The count is of QuarterlyReportEntryPerson rows removed, not of reports.
        val _result: Int = _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Tells Room this DAO needs no converter instances; DateTimeConverters is called statically
   * throughout.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
