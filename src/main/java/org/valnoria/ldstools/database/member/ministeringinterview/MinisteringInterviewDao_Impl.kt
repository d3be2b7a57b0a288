/*
 * Stores and queries ministering interview rows in a Room database, where each row ties a unit
 * number, a ministering type, an individual's UUID and a year-month to deleted, dirty and syncing
 * flags. Writes by entity go through adapters, and two fixed deletes go through shared statements;
 * all of these are created once in the constructor and reused. Reads and list-based writes build
 * their SQL on each call, because their IN lists change length. Every suspend method hands its
 * work to CoroutinesRoom.execute, and every write runs between beginTransaction and
 * endTransaction, so a thrown error rolls it back. The count queries join interviews to companions
 * and, for the unit-based ones, to districts and units, and count distinct companionships; the
 * Flow reader re-runs its query whenever the interview table changes.
 */
package org.valnoria.ldstools.database.member.ministeringinterview

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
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
import java.time.YearMonth
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromMinisteringTypeToString
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters.fromStringToMinisteringType
import org.valnoria.ldstools.database.member.entities.ministeringinterview.MinisteringInterview

/**
 * Implements MinisteringInterviewDao over the given RoomDatabase. The insert, delete and update
 * adapters and the two shared delete statements are built in init and kept for the life of the
 * instance, so later calls only bind values and execute.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments")
public class MinisteringInterviewDao_Impl(
    __db: RoomDatabase,
) : MinisteringInterviewDao {
  /**
   * Every adapter, shared statement, cursor query and transaction in this class runs against this
   * one database.
   */
  private val __db: RoomDatabase

  /**
   * A single converter instance shared by all methods turns YearMonth values into their stored
   * text and back, so written keys and query arguments use the same text form.
   */
  private val __dateTimeConverters: DateTimeConverters = DateTimeConverters()

  /**
   * Uses INSERT OR REPLACE, so inserting an entity whose key conflicts with an existing row
   * replaces that row instead of failing.
   */
  private val __insertionAdapterOfMinisteringInterview: EntityInsertionAdapter<MinisteringInterview>

  /**
   * Matches one row on unitNumber, individualUuid and yearMonth; the type and flag fields of the
   * passed entity play no part in which row is deleted.
   */
  private val __deletionAdapterOfMinisteringInterview: EntityDeletionOrUpdateAdapter<MinisteringInterview>

  /**
   * Rewrites all seven columns of the row whose unitNumber, individualUuid and yearMonth equal the
   * entity's. Both the SET values and the WHERE values come from the same entity, so the key
   * columns are written back unchanged and only type and the flags can really change.
   */
  private val __updateAdapterOfMinisteringInterview: EntityDeletionOrUpdateAdapter<MinisteringInterview>

  /**
   * Takes no parameters, so acquire and release are all a caller needs; it removes interviews
   * whose individual no longer appears in ministeringCompanion.
   */
  private val __preparedStmtOfDeleteAllOrphanedInterviews: SharedSQLiteStatement

  /**
   * Takes type, unit number and individual UUID, in that order, and
   * deleteAllByTypeAndUnitAndIndividualUuid binds them before each run.
   */
  private val __preparedStmtOfDeleteAllByTypeAndUnitAndIndividualUuid: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfMinisteringInterview = object :
        EntityInsertionAdapter<MinisteringInterview>(__db) {
      // The column order in this statement sets the bind indexes used below: 1 unitNumber, 2 type,
      // 3 individualUuid, 4 yearMonth, 5 deleted, 6 dirty, 7 syncing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ministeringInterview` (`unitNumber`,`type`,`individualUuid`,`yearMonth`,`deleted`,`dirty`,`syncing`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MinisteringInterview) {
        statement.bindLong(1, entity.unitNumber)
        // The enum is stored as text, and if the converter returns null the column is bound as SQL
        // NULL instead of a string.
        val _tmp: String? = fromMinisteringTypeToString(entity.type)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        statement.bindString(3, entity.individualUuid)
        // yearMonth is part of the key that the delete and update adapters match on, so it must go
        // through the same converter here for those later matches to find the row.
        val _tmp_1: String? = __dateTimeConverters.fromYearMonthToString(entity.yearMonth)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_1)
        }
        // Booleans are stored as integers, with true as 1 and false as 0; the readers below decode
        // them with != 0.
        val _tmp_2: Int = if (entity.deleted) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.dirty) 1 else 0
        statement.bindLong(6, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.syncing) 1 else 0
        statement.bindLong(7, _tmp_4.toLong())
      }
    }
    this.__deletionAdapterOfMinisteringInterview = object :
        EntityDeletionOrUpdateAdapter<MinisteringInterview>(__db) {
      // The three placeholders are the key columns, bound in the same order just below.
      protected override fun createQuery(): String =
          "DELETE FROM `ministeringInterview` WHERE `unitNumber` = ? AND `individualUuid` = ? AND `yearMonth` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MinisteringInterview) {
        statement.bindLong(1, entity.unitNumber)
        statement.bindString(2, entity.individualUuid)
        // The WHERE clause compares the stored text exactly, so a YearMonth that converts to
        // different text than the stored value deletes nothing.
        val _tmp: String? = __dateTimeConverters.fromYearMonthToString(entity.yearMonth)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
      }
    }
    this.__updateAdapterOfMinisteringInterview = object :
        EntityDeletionOrUpdateAdapter<MinisteringInterview>(__db) {
      // Placeholders 1 to 7 carry the new values and 8 to 10 repeat the key for the WHERE clause.
      // With OR ABORT, a constraint violation fails the statement and undoes that statement's
      // changes.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `ministeringInterview` SET `unitNumber` = ?,`type` = ?,`individualUuid` = ?,`yearMonth` = ?,`deleted` = ?,`dirty` = ?,`syncing` = ? WHERE `unitNumber` = ? AND `individualUuid` = ? AND `yearMonth` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MinisteringInterview) {
        statement.bindLong(1, entity.unitNumber)
        val _tmp: String? = fromMinisteringTypeToString(entity.type)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        statement.bindString(3, entity.individualUuid)
        val _tmp_1: String? = __dateTimeConverters.fromYearMonthToString(entity.yearMonth)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_1)
        }
        val _tmp_2: Int = if (entity.deleted) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.dirty) 1 else 0
        statement.bindLong(6, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.syncing) 1 else 0
        statement.bindLong(7, _tmp_4.toLong())
        // The key for the WHERE clause is bound again at indexes 8 to 10 from the same entity, so
        // the update only reaches a row that already has this entity's key.
        statement.bindLong(8, entity.unitNumber)
        statement.bindString(9, entity.individualUuid)
        val _tmp_5: String? = __dateTimeConverters.fromYearMonthToString(entity.yearMonth)
        if (_tmp_5 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_5)
        }
      }
    }
    // The subquery gathers the individualUuid values found in ministeringCompanion, and any
    // interview whose individual is not in that set is deleted.
    this.__preparedStmtOfDeleteAllOrphanedInterviews = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM ministeringInterview WHERE individualUuid NOT IN (SELECT DISTINCT individualUuid FROM ministeringCompanion)"
    }
    this.__preparedStmtOfDeleteAllByTypeAndUnitAndIndividualUuid = object :
        SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM ministeringInterview WHERE type = ? AND unitNumber = ? AND individualUuid = ?"
    }
  }

  /**
   * Returns the SQLite row ID of the inserted or replacing row. The true flag asks
   * CoroutinesRoom.execute to run the callable as a write inside Room's transaction handling.
   */
  public override suspend fun insert(interview: MinisteringInterview): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfMinisteringInterview.insertAndReturnId(interview)
        // Marking the transaction successful before endTransaction is what commits it; if
        // insertAndReturnId throws, this line is skipped and the finally block rolls the insert
        // back.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Inserts the whole list in one transaction, so either every row is written or none is. The
   * result has one ID per entity, in input order, and an empty input gives an empty list.
   */
  public override suspend fun insertAll(interviews: List<MinisteringInterview>): List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfMinisteringInterview.insertAndReturnIdsList(interviews)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns how many rows the key-matched delete removed; 0 means no row had this entity's
   * unitNumber, individualUuid and yearMonth.
   */
  public override suspend fun delete(ministeringInterview: MinisteringInterview): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      __db.beginTransaction()
      try {
        val _total: Int =
            __deletionAdapterOfMinisteringInterview.handle(ministeringInterview)
        __db.setTransactionSuccessful()
        return _total
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the number of rows changed. A result of 0 means no row had the entity's key, and
   * nothing is inserted in that case.
   */
  public override suspend fun update(ministeringInterview: MinisteringInterview): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      __db.beginTransaction()
      try {
        val _total: Int =
            __updateAdapterOfMinisteringInterview.handle(ministeringInterview)
        __db.setTransactionSuccessful()
        return _total
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the number of interview rows removed because their individual has no
   * ministeringCompanion row.
   */
  public override suspend fun deleteAllOrphanedInterviews(): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // The shared statement is acquired outside the transaction and released in the outer
      // finally, so it goes back for reuse whether the delete commits, throws or rolls back.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllOrphanedInterviews.acquire()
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
        __preparedStmtOfDeleteAllOrphanedInterviews.release(_stmt)
      }
    }
  })

  /**
   * Deletes every interview of one type for one individual in one unit, across all year-months; it
   * returns Unit, so the number of rows removed is not reported.
   */
  public override suspend fun deleteAllByTypeAndUnitAndIndividualUuid(
    type: MinisteringType,
    unitNumber: Long,
    individualUuid: String,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The arguments are bound in the order they appear in the SQL text: type at 1, unitNumber at
      // 2 and individualUuid at 3.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllByTypeAndUnitAndIndividualUuid.acquire()
      var _argIndex: Int = 1
      val _tmp: String? = fromMinisteringTypeToString(type)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      _argIndex = 2
      _stmt.bindLong(_argIndex, unitNumber)
      _argIndex = 3
      _stmt.bindString(_argIndex, individualUuid)
      try {
        __db.beginTransaction()
        try {
          // The affected-row count from executeUpdateDelete is not used.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllByTypeAndUnitAndIndividualUuid.release(_stmt)
      }
    }
  })

  /**
   * Counts the companionships in this unit's districts of the given type in which at least one
   * companion has an interview in any listed month. The SQL is built on each call, before
   * CoroutinesRoom.execute, because the number of month placeholders follows the list size.
   */
  public override suspend fun findInterviewCountForUnitAndTypeAndMonths(
    unitNumber: Long,
    type: MinisteringType,
    yearMonths: List<YearMonth>,
  ): Int {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    // The count is of distinct companionshipUuid values, so if two members of one companionship
    // both have interviews in the listed months, or one member has interviews in several of them,
    // that companionship still adds only 1.
    _stringBuilder.append("        SELECT COUNT(DISTINCT companionshipUuid)")
    _stringBuilder.append("\n")
    _stringBuilder.append("        FROM ministeringInterview mI")
    _stringBuilder.append("\n")
    _stringBuilder.append("                 JOIN ministeringCompanion mC on mI.individualUuid = mC.individualUuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("                 JOIN ministeringDistrict mD on mC.districtUuid = mD.uuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("                 JOIN unit u on mD.unitNumber = u.unitNumber")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE u.unitNumber = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("          AND mD.type = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("          AND mI.yearMonth IN (")
    // An empty yearMonths list appends no placeholders and leaves IN (), which SQLite accepts and
    // which matches no row, so the count comes out as 0.
    val _inputSize: Int = yearMonths.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // One argument for the unit, one for the type and one per month. For example, three months
    // give 1 + 1 + 3 = 5 arguments, the SQL ends in IN (?,?,?), and the months are bound at
    // indexes 3, 4 and 5.
    val _argCount: Int = 1 + 1 + _inputSize
    // acquire hands out a pooled RoomSQLiteQuery sized for _argCount, and the finally block in
    // call returns it to the pool.
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    val _tmp: String? = fromMinisteringTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 3
    // Each month goes through the same converter used when rows were written, so the IN comparison
    // sees identical text.
    for (_item: YearMonth in yearMonths) {
      val _tmp_1: String? = __dateTimeConverters.fromYearMonthToString(_item)
      if (_tmp_1 == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _tmp_1)
      }
      _argIndex++
    }
    // The signal is passed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // also cancel the running query; the false flag runs this as a read outside a transaction.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // COUNT yields a single row, whose first column is read as an Int; if the cursor has no
          // row, the result is 0.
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
          // After release the pooled query may be reused by other callers, so nothing may touch
          // _statement once this block has run.
          _statement.release()
        }
      }
    })
  }

  /**
   * Same count as the unit version, except that units are chosen by parentUnitNumber. Every
   * district in any unit whose parent is the given number is included, and the given unit's own
   * districts count only if its parentUnitNumber equals that number.
   */
  public override suspend fun findInterviewCountForParentUnitAndTypeAndMonths(
    unitNumber: Long,
    type: MinisteringType,
    yearMonths: List<YearMonth>,
  ): Int {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT COUNT(DISTINCT companionshipUuid)")
    _stringBuilder.append("\n")
    _stringBuilder.append("        FROM ministeringInterview mI")
    _stringBuilder.append("\n")
    _stringBuilder.append("                 JOIN ministeringCompanion mC on mI.individualUuid = mC.individualUuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("                 JOIN ministeringDistrict mD on mC.districtUuid = mD.uuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("                 JOIN unit u on mD.unitNumber = u.unitNumber")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE u.parentUnitNumber = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("          AND mD.type = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("          AND mI.yearMonth IN (")
    val _inputSize: Int = yearMonths.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 1 + 1 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    val _tmp: String? = fromMinisteringTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 3
    for (_item: YearMonth in yearMonths) {
      val _tmp_1: String? = __dateTimeConverters.fromYearMonthToString(_item)
      if (_tmp_1 == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _tmp_1)
      }
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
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
          _statement.release()
        }
      }
    })
  }

  /**
   * Counts distinct companionships in one district that have an interview in any listed month.
   * ministeringCompanion carries districtUuid directly, so no district or unit join is needed, and
   * no ministering type is filtered here.
   */
  public override suspend fun findInterviewCountForDistrict(districtUuid: String,
      yearMonths: List<YearMonth>): Int {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT COUNT(DISTINCT companionshipUuid)")
    _stringBuilder.append("\n")
    _stringBuilder.append("        FROM ministeringInterview mI")
    _stringBuilder.append("\n")
    _stringBuilder.append("                 JOIN ministeringCompanion mC on mI.individualUuid = mC.individualUuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE mC.districtUuid = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("          AND mI.yearMonth IN (")
    val _inputSize: Int = yearMonths.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // One argument for the district plus one per month; two months give 1 + 2 = 3 arguments, with
    // the months bound at indexes 2 and 3.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, districtUuid)
    _argIndex = 2
    for (_item: YearMonth in yearMonths) {
      val _tmp: String? = __dateTimeConverters.fromYearMonthToString(_item)
      if (_tmp == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _tmp)
      }
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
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
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns this individual's interview rows for the listed months, of every type, sorted by the
   * stored yearMonth text. An empty month list returns an empty list.
   */
  public override suspend fun findInterviewsForIndividualUuid(individualUuid: String,
      yearMonths: List<YearMonth>): List<MinisteringInterview> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT mI.* FROM ministeringInterview mI WHERE mI.individualUuid = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND mI.yearMonth IN (")
    val _inputSize: Int = yearMonths.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append(" ")
    _stringBuilder.append("ORDER BY mI.yearMonth")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    for (_item: YearMonth in yearMonths) {
      val _tmp: String? = __dateTimeConverters.fromYearMonthToString(_item)
      if (_tmp == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _tmp)
      }
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<MinisteringInterview>> {
      public override fun call(): List<MinisteringInterview> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name once per query, so the row loop reads by index
          // only; if a column is missing, the lookup throws before any row is read.
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfYearMonth: Int = getColumnIndexOrThrow(_cursor, "yearMonth")
          val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          // The list capacity is taken from the cursor's row count, so adding every row does not
          // make the list grow.
          val _result: MutableList<MinisteringInterview> =
              ArrayList<MinisteringInterview>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MinisteringInterview
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: MinisteringType?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType)
            }
            // If the converter yields null for the type column, error throws IllegalStateException
            // and the whole call fails instead of skipping that row.
            _tmpType = fromStringToMinisteringType(_tmp)
            if (_tmpType == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            }
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpYearMonth: YearMonth?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfYearMonth)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfYearMonth)
            }
            // A NULL yearMonth column, or text the converter turns into null, fails the call the
            // same way, because MinisteringInterview takes a non-null YearMonth.
            val _tmp_2: YearMonth? = __dateTimeConverters.fromStringToYearMonth(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'java.time.YearMonth', but it was NULL.")
            } else {
              _tmpYearMonth = _tmp_2
            }
            val _tmpDeleted: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted)
            // Any nonzero stored integer reads as true, not only 1.
            _tmpDeleted = _tmp_3 != 0
            val _tmpDirty: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_4 != 0
            val _tmpSyncing: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_5 != 0
            _item = MinisteringInterview(_tmpUnitNumber,_tmpType,_tmpIndividualUuid,_tmpYearMonth,_tmpDeleted,_tmpDirty,_tmpSyncing)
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
   * Same query and row mapping as findInterviewsForIndividualUuid, but returned as a Flow. The SQL
   * and its arguments are bound once, when this is called, so the individual and the month list
   * stay fixed for the life of the Flow.
   */
  public override fun findInterviewsForIndividualUuidFlow(individualUuid: String,
      yearMonths: List<YearMonth>): Flow<List<MinisteringInterview>> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT mI.* FROM ministeringInterview mI WHERE mI.individualUuid = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND mI.yearMonth IN (")
    val _inputSize: Int = yearMonths.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append(" ")
    _stringBuilder.append("ORDER BY mI.yearMonth")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    for (_item: YearMonth in yearMonths) {
      val _tmp: String? = __dateTimeConverters.fromYearMonthToString(_item)
      if (_tmp == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _tmp)
      }
      _argIndex++
    }
    // Only ministeringInterview is observed, so changes to that table make the Flow re-run call
    // and emit a fresh list; the false flag keeps each run outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ministeringInterview"), object :
        Callable<List<MinisteringInterview>> {
      public override fun call(): List<MinisteringInterview> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfYearMonth: Int = getColumnIndexOrThrow(_cursor, "yearMonth")
          val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<MinisteringInterview> =
              ArrayList<MinisteringInterview>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: MinisteringInterview
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: MinisteringType?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType)
            }
            _tmpType = fromStringToMinisteringType(_tmp_1)
            if (_tmpType == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            }
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpYearMonth: YearMonth?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfYearMonth)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfYearMonth)
            }
            val _tmp_3: YearMonth? = __dateTimeConverters.fromStringToYearMonth(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'java.time.YearMonth', but it was NULL.")
            } else {
              _tmpYearMonth = _tmp_3
            }
            val _tmpDeleted: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted)
            _tmpDeleted = _tmp_4 != 0
            val _tmpDirty: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_5 != 0
            val _tmpSyncing: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_6 != 0
            _item_1 = MinisteringInterview(_tmpUnitNumber,_tmpType,_tmpIndividualUuid,_tmpYearMonth,_tmpDeleted,_tmpDirty,_tmpSyncing)
            _result.add(_item_1)
          }
          return _result
        } finally {
          // Each emission closes only its own cursor; the bound statement stays open so that later
          // re-runs can query it again.
          _cursor.close()
        }
      }

      // The query is re-run on every table change, so it is only released once this callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the rows of one type, unit and individual whose dirty flag equals the given value. The
   * SQL is fixed, so there are always exactly four arguments.
   */
  public override suspend fun findByDirty(
    type: MinisteringType,
    unitNumber: Long,
    individualUuid: String,
    dirty: Boolean,
  ): List<MinisteringInterview> {
    val _sql: String =
        "SELECT * FROM ministeringInterview WHERE type = ? AND unitNumber = ? AND individualUuid = ? AND dirty = ?"
    val _argCount: Int = 4
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    val _tmp: String? = fromMinisteringTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 3
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 4
    // true binds 1 and false binds 0, the same encoding the adapters write, so dirty = 1 finds
    // every row stored with dirty true.
    val _tmp_1: Int = if (dirty) 1 else 0
    _statement.bindLong(_argIndex, _tmp_1.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<MinisteringInterview>> {
      public override fun call(): List<MinisteringInterview> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfYearMonth: Int = getColumnIndexOrThrow(_cursor, "yearMonth")
          val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<MinisteringInterview> =
              ArrayList<MinisteringInterview>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MinisteringInterview
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: MinisteringType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType)
            }
            _tmpType = fromStringToMinisteringType(_tmp_2)
            if (_tmpType == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            }
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpYearMonth: YearMonth?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfYearMonth)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfYearMonth)
            }
            val _tmp_4: YearMonth? = __dateTimeConverters.fromStringToYearMonth(_tmp_3)
            if (_tmp_4 == null) {
              error("Expected NON-NULL 'java.time.YearMonth', but it was NULL.")
            } else {
              _tmpYearMonth = _tmp_4
            }
            val _tmpDeleted: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted)
            _tmpDeleted = _tmp_5 != 0
            val _tmpDirty: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_6 != 0
            val _tmpSyncing: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_7 != 0
            _item = MinisteringInterview(_tmpUnitNumber,_tmpType,_tmpIndividualUuid,_tmpYearMonth,_tmpDeleted,_tmpDirty,_tmpSyncing)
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
   * Like findByDirty, but also compares syncing, which gives five fixed arguments, with syncing
   * bound last.
   */
  public override suspend fun findByDirtyAndSyncing(
    type: MinisteringType,
    unitNumber: Long,
    individualUuid: String,
    dirty: Boolean,
    syncing: Boolean,
  ): List<MinisteringInterview> {
    val _sql: String =
        "SELECT * FROM ministeringInterview WHERE type = ? AND unitNumber = ? AND individualUuid = ? AND dirty = ? AND syncing = ?"
    val _argCount: Int = 5
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    val _tmp: String? = fromMinisteringTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 3
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 4
    val _tmp_1: Int = if (dirty) 1 else 0
    _statement.bindLong(_argIndex, _tmp_1.toLong())
    _argIndex = 5
    val _tmp_2: Int = if (syncing) 1 else 0
    _statement.bindLong(_argIndex, _tmp_2.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<MinisteringInterview>> {
      public override fun call(): List<MinisteringInterview> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfYearMonth: Int = getColumnIndexOrThrow(_cursor, "yearMonth")
          val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<MinisteringInterview> =
              ArrayList<MinisteringInterview>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MinisteringInterview
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: MinisteringType?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfType)
            }
            _tmpType = fromStringToMinisteringType(_tmp_3)
            if (_tmpType == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            }
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpYearMonth: YearMonth?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfYearMonth)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfYearMonth)
            }
            val _tmp_5: YearMonth? = __dateTimeConverters.fromStringToYearMonth(_tmp_4)
            if (_tmp_5 == null) {
              error("Expected NON-NULL 'java.time.YearMonth', but it was NULL.")
            } else {
              _tmpYearMonth = _tmp_5
            }
            val _tmpDeleted: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfDeleted)
            _tmpDeleted = _tmp_6 != 0
            val _tmpDirty: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_7 != 0
            val _tmpSyncing: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_8 != 0
            _item = MinisteringInterview(_tmpUnitNumber,_tmpType,_tmpIndividualUuid,_tmpYearMonth,_tmpDeleted,_tmpDirty,_tmpSyncing)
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
   * Deletes every interview whose unitNumber is in the collection. For units 10 and 20, the SQL
   * ends in IN (?,?) and the two values are bound at 1 and 2; an empty collection leaves IN (),
   * which deletes nothing.
   */
  public override suspend fun deleteAllForUnits(unitNumbers: Collection<Long>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM ministeringInterview WHERE unitNumber IN (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // The SQL text changes with the collection size, so it is compiled on each call rather than
      // kept as a shared statement.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      // All arguments are bound before the transaction begins, so the transaction wraps only the
      // execution of the delete.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes interviews of one type in any of the listed units. Type is bound at 1 and the units
   * follow from 2; for example, three units give type = ? AND unitNumber IN (?,?,?), with the
   * units bound at 2, 3 and 4.
   */
  public override suspend fun deleteAllByTypeAndUnits(
    type: MinisteringType,
    unitNumbers: List<Long>,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM ministeringInterview WHERE type = ")
      _stringBuilder.append("?")
      _stringBuilder.append(" AND unitNumber IN (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      val _tmp: String? = fromMinisteringTypeToString(type)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      _argIndex = 2
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Sets syncing on the rows of one type, unit and individual whose yearMonth is in the list. The
   * flag is bound at 1, type at 2, unit at 3 and UUID at 4, and the months start at 5, so two
   * months fill indexes 5 and 6.
   */
  public override suspend fun updateSyncing(
    type: MinisteringType,
    unitNumber: Long,
    individualUuid: String,
    yearMonths: List<YearMonth>,
    syncing: Boolean,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("UPDATE ministeringInterview SET syncing = ")
      _stringBuilder.append("?")
      _stringBuilder.append(" WHERE type = ")
      _stringBuilder.append("?")
      _stringBuilder.append(" AND unitNumber = ")
      _stringBuilder.append("?")
      _stringBuilder.append(" AND individualUuid = ")
      _stringBuilder.append("?")
      _stringBuilder.append(" AND yearMonth IN (")
      val _inputSize: Int = yearMonths.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      // The flag is the first placeholder because it appears in the SET clause, before the WHERE
      // conditions in the SQL text.
      val _tmp: Int = if (syncing) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      val _tmp_1: String? = fromMinisteringTypeToString(type)
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp_1)
      }
      _argIndex = 3
      _stmt.bindLong(_argIndex, unitNumber)
      _argIndex = 4
      _stmt.bindString(_argIndex, individualUuid)
      _argIndex = 5
      for (_item: YearMonth in yearMonths) {
        val _tmp_2: String? = __dateTimeConverters.fromYearMonthToString(_item)
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, _tmp_2)
        }
        _argIndex++
      }
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Reports that the database need not supply any converter classes. DateTimeConverters is created
   * directly in this class, and the enum conversions are imported functions.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
