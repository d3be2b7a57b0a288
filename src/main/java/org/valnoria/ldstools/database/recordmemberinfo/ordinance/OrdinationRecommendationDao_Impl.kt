/*
 * Persists OrdinationRecommendation entities in a SQLite table through Room and reads them back,
 * keyed in every targeted statement by unitNumber, individualUuid and type. Writes go through one
 * insertion adapter and four reusable update/delete statements, all built in the init block
 * against the same database, and each write runs inside its own transaction on Room's coroutine
 * dispatcher. Reads bind their arguments to a pooled query, walk the cursor and rebuild entities
 * field by field, turning stored text back into enums and stored numbers back into Instant values.
 * Enums are written as their constant names by private helpers, and the matching reverse helpers
 * throw on any name they do not list. A row's workerId, deleted and error columns carry its sync
 * state, which the update methods change and the finder methods filter on.
 */
package org.valnoria.ldstools.database.recordmemberinfo.ordinance

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.Instant
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordSource
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.OrdinationRecommendation

/**
 * Implements OrdinationRecommendationDao over a single RoomDatabase passed in at construction.
 * Every public suspend method hands a Callable to CoroutinesRoom.execute, so the blocking SQLite
 * work runs off the caller's thread. The Boolean argument is true for writes, which sets up a
 * transaction context, and false for reads. The Flow method instead uses
 * CoroutinesRoom.createFlow.
 */
@Suppress("ktlint", "NAME_SHADOWING", "UNNECESSARY_NOT_NULL_ASSERTION")
public class OrdinationRecommendationDao_Impl(
  __db: RoomDatabase,
) : OrdinationRecommendationDao {
  /**
   * The database that owns every statement, query and transaction in this class. It is assigned
   * first in init because each adapter and shared statement built after it takes it as its
   * constructor argument.
   */
  private val __db: RoomDatabase

  /**
   * One instance used only for the timestamp column, through fromInstantToLong and
   * fromLongToInstant. The interviewDate column is converted through functions called on the
   * DateTimeConverters type itself, not through this instance.
   */
  private val __dateTimeConverters: DateTimeConverters =
      DateTimeConverters()

  /**
   * Writes whole entities with the 13-column INSERT built below. insert and insertAll share it,
   * and both wrap it in a transaction.
   */
  private val __insertionAdapterOfOrdinationRecommendation: EntityInsertionAdapter<OrdinationRecommendation>

  /**
   * Reusable compiled UPDATE that stores an error and clears workerId. updateError acquires it and
   * releases it in a finally block, so one compiled statement serves every call.
   */
  private val __preparedStmtOfUpdateError: SharedSQLiteStatement

  /**
   * Reusable compiled DELETE for one row matched on unitNumber, individualUuid and type.
   * deleteRecommendation acquires it and releases it in a finally block.
   */
  private val __preparedStmtOfDeleteRecommendation: SharedSQLiteStatement

  /**
   * Reusable compiled UPDATE that flags a row deleted and records a workerId. markDeleted acquires
   * it and releases it in a finally block.
   */
  private val __preparedStmtOfMarkDeleted: SharedSQLiteStatement

  /**
   * Reusable compiled UPDATE that changes only workerId. updateWorkerId acquires it and releases
   * it in a finally block.
   */
  private val __preparedStmtOfUpdateWorkerId: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfOrdinationRecommendation = object :
        EntityInsertionAdapter<OrdinationRecommendation>(__db) {
      // With OR REPLACE, a row that collides on any unique constraint is deleted and this one is
      // inserted in its place. Inserting again therefore overwrites every column, including
      // deleted, workerId and error, rather than merging. The column list order fixes the 1-based
      // indexes that bind uses below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `OrdinationRecommendation` (`unitNumber`,`individualUuid`,`type`,`individualId`,`displayName`,`sortName`,`interviewDate`,`source`,`timestamp`,`online`,`deleted`,`workerId`,`error`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders 1 to 13 in the exact order of the column list in createQuery.
      // Reordering either side without the other would put values in the wrong columns, and SQLite
      // would not reject it for same-typed columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: OrdinationRecommendation) {
        statement.bindLong(1, entity.unitNumber)
        statement.bindString(2, entity.individualUuid)
        // The type is stored as the enum constant's name, for example BAPTISM. The finders and all
        // four shared statements match on this same text.
        val _tmp: String = __OrdinanceType_enumToString(entity.type)
        statement.bindString(3, _tmp)
        statement.bindLong(4, entity.individualId)
        statement.bindString(5, entity.displayName)
        statement.bindString(6, entity.sortName)
        // A null interviewDate is written as SQL NULL here. Every reader in this class throws when
        // it meets a NULL in this column, so a row stored this way cannot be read back through
        // these finders.
        val _tmpInterviewDate: String? =
            DateTimeConverters.fromLocalDateKtToString(entity.interviewDate)
        if (_tmpInterviewDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpInterviewDate)
        }
        val _tmp_1: String = __RecordSource_enumToString(entity.source)
        statement.bindString(8, _tmp_1)
        // The timestamp is stored as a Long produced by the converter instance. As with
        // interviewDate, the readers throw if this column holds NULL.
        val _tmpTimestamp: Long? = __dateTimeConverters.fromInstantToLong(entity.timestamp)
        if (_tmpTimestamp == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpTimestamp)
        }
        // Booleans are stored as 1 or 0. The readers treat any non-zero integer as true.
        val _tmp_2: Int = if (entity.online) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.deleted) 1 else 0
        statement.bindLong(11, _tmp_3.toLong())
        val _tmpWorkerId: String? = entity.workerId
        if (_tmpWorkerId == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpWorkerId)
        }
        // A null error is stored as SQL NULL. The error = ? filters in the two error finders never
        // match NULL, so such rows are excluded from both.
        if (entity.error == null) {
          statement.bindNull(13)
        } else {
          val _tmp_4: String = __RecordValidationType_enumToString(entity.error!!)
          statement.bindString(13, _tmp_4)
        }
      }
    }
    // Placeholder order is error, unitNumber, individualUuid, type, and updateError binds in that
    // order. Setting workerId to NULL in the same statement takes the row out of
    // findAllPendingForType's workerId IS NOT NULL filter and out of any findByWorkerId lookup.
    this.__preparedStmtOfUpdateError = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "UPDATE OrdinationRecommendation SET error = ?, workerId = NULL WHERE unitNumber = ? AND individualUuid = ? AND type = ?"
        return _query
      }
    }
    // Physically removes the matched row. markDeleted, by contrast, only flags the row and keeps
    // it readable.
    this.__preparedStmtOfDeleteRecommendation = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "DELETE FROM OrdinationRecommendation WHERE unitNumber = ? AND individualUuid = ? AND type = ?"
        return _query
      }
    }
    // Soft delete: the row stays and gets deleted = 1, so findOrdinationRecommendationsWithError
    // skips it and findDeletedOrdinationRecommendationsWithError returns it. The workerId
    // placeholder comes first and is bound first by markDeleted.
    this.__preparedStmtOfMarkDeleted = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "UPDATE OrdinationRecommendation SET deleted = 1, workerId = ? WHERE unitNumber = ? AND individualUuid = ? AND type = ?"
        return _query
      }
    }
    // Changes only workerId and leaves deleted and error as they were. A non-null workerId makes
    // the row appear in findAllPendingForType.
    this.__preparedStmtOfUpdateWorkerId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
            "UPDATE OrdinationRecommendation SET workerId = ? WHERE unitNumber = ? AND individualUuid = ? AND type = ?"
        return _query
      }
    }
  }

  /**
   * Inserts all given entities in one transaction, so either every row is written or none is.
   * setTransactionSuccessful is reached only if the adapter did not throw. The returned list holds
   * one row id per entity, in argument order.
   */
  public override suspend fun insert(vararg entity: OrdinationRecommendation): List<Long> = CoroutinesRoom.execute(__db, true, object :
      Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        // insertAndReturnIdsList executes the INSERT once per entity and collects each new row id.
        // Under OR REPLACE, a replaced row gets the id of its newly inserted copy.
        val _result: List<Long> = __insertionAdapterOfOrdinationRecommendation.insertAndReturnIdsList(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same as insert but takes a Collection. An empty collection commits an empty transaction and
   * returns an empty list.
   */
  public override suspend fun insertAll(entities: Collection<OrdinationRecommendation>): List<Long> = CoroutinesRoom.execute(__db, true, object :
      Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfOrdinationRecommendation.insertAndReturnIdsList(entities)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Records a validation error on one row and clears its workerId. The result is the number of
   * rows changed: 0 when no row has that unitNumber, individualUuid and type, which the caller can
   * use to detect a missing row.
   */
  public override suspend fun updateError(
    unitNumber: Long,
    individualUuid: String,
    type: OrdinanceType,
    error: RecordValidationType,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // Binding happens before the transaction opens. The outer finally releases the statement
      // back to its SharedSQLiteStatement even if the update or the commit throws. Without that
      // release, the next acquire could not reuse this compiled statement.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateError.acquire()
      var _argIndex: Int = 1
      // error is bound as its constant name, matching how bind stores the error column on insert.
      val _tmp: String = __RecordValidationType_enumToString(error)
      _stmt.bindString(_argIndex, _tmp)
      _argIndex = 2
      _stmt.bindLong(_argIndex, unitNumber)
      _argIndex = 3
      _stmt.bindString(_argIndex, individualUuid)
      _argIndex = 4
      val _tmp_1: String = __OrdinanceType_enumToString(type)
      _stmt.bindString(_argIndex, _tmp_1)
      try {
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns the count of rows the UPDATE touched.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateError.release(_stmt)
      }
    }
  })

  /**
   * Permanently deletes the row with this unitNumber, individualUuid and type. It returns how many
   * rows were removed, 0 if none matched.
   */
  public override suspend fun deleteRecommendation(
    unitNumber: Long,
    individualUuid: String,
    type: OrdinanceType,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    // Three placeholders, bound in SQL order. The statement is released in the outer finally
    // whether the delete commits or throws.
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteRecommendation.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, unitNumber)
      _argIndex = 2
      _stmt.bindString(_argIndex, individualUuid)
      _argIndex = 3
      val _tmp: String = __OrdinanceType_enumToString(type)
      _stmt.bindString(_argIndex, _tmp)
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
        __preparedStmtOfDeleteRecommendation.release(_stmt)
      }
    }
  })

  /**
   * Flags one row deleted and stamps it with workerId in a single UPDATE. It returns the number of
   * rows changed, 0 if nothing matched. Unlike deleteRecommendation, the row remains and can still
   * be found by the finders.
   */
  public override suspend fun markDeleted(
    unitNumber: Long,
    individualUuid: String,
    type: OrdinanceType,
    workerId: String,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkDeleted.acquire()
      var _argIndex: Int = 1
      // workerId fills placeholder 1 because it appears first in the SET clause. The key columns
      // follow as 2 to 4.
      _stmt.bindString(_argIndex, workerId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, unitNumber)
      _argIndex = 3
      _stmt.bindString(_argIndex, individualUuid)
      _argIndex = 4
      val _tmp: String = __OrdinanceType_enumToString(type)
      _stmt.bindString(_argIndex, _tmp)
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
        __preparedStmtOfMarkDeleted.release(_stmt)
      }
    }
  })

  /**
   * Sets workerId on the matched row without touching deleted or error. It returns the number of
   * rows updated, 0 if no row matched.
   */
  public override suspend fun updateWorkerId(
    unitNumber: Long,
    individualUuid: String,
    type: OrdinanceType,
    workerId: String,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // Same acquire, bind, transact, release sequence as markDeleted, and the same placeholder
      // order: workerId, unitNumber, individualUuid, type.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateWorkerId.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, workerId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, unitNumber)
      _argIndex = 3
      _stmt.bindString(_argIndex, individualUuid)
      _argIndex = 4
      val _tmp: String = __OrdinanceType_enumToString(type)
      _stmt.bindString(_argIndex, _tmp)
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
        __preparedStmtOfUpdateWorkerId.release(_stmt)
      }
    }
  })

  /**
   * Looks up one row by unitNumber, individualUuid and type and returns null when there is none.
   * Arguments are bound before execution on a pooled RoomSQLiteQuery sized for 3 arguments. The
   * read runs with a cancellation signal, so a cancelled coroutine can interrupt the query.
   */
  public override suspend fun findRecommendation(
    unitNumber: Long,
    individualUuid: String,
    type: OrdinanceType,
  ): OrdinationRecommendation? {
    val _sql: String =
        "SELECT * FROM OrdinationRecommendation WHERE unitNumber = ? AND individualUuid = ? AND type = ?"
    // acquire takes a query object from Room's pool, sized for the SQL and argument count. It must
    // be released exactly once, which the finally block below does.
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 3
    val _tmp: String = __OrdinanceType_enumToString(type)
    _statement.bindString(_argIndex, _tmp)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<OrdinationRecommendation?> {
      public override fun call(): OrdinationRecommendation? {
        // Runs the bound query on the database without wrapping it in a transaction, returning a
        // cursor over the matching rows.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes are resolved by column name, since SELECT * does not fix their order.
          // getColumnIndexOrThrow throws if the table lacks a column, which surfaces a schema
          // mismatch instead of reading a wrong column.
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfInterviewDate: Int = getColumnIndexOrThrow(_cursor, "interviewDate")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfOnline: Int = getColumnIndexOrThrow(_cursor, "online")
          val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: OrdinationRecommendation?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpType: OrdinanceType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfType)
            // An unknown stored type name makes __OrdinanceType_stringToEnum throw
            // IllegalArgumentException, which propagates to the caller.
            _tmpType = __OrdinanceType_stringToEnum(_tmp_1)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpInterviewDate: LocalDate
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfInterviewDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfInterviewDate)
            }
            // The column is read as nullable, but the entity requires a date. A NULL here, or a
            // string the converter maps to null, makes error() throw IllegalStateException and
            // abort the whole read.
            val _tmp_3: LocalDate? = DateTimeConverters.fromStringToLocalDateKt(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            } else {
              _tmpInterviewDate = _tmp_3
            }
            val _tmpSource: RecordSource
            val _tmp_4: String
            _tmp_4 = _cursor.getString(_cursorIndexOfSource)
            _tmpSource = __RecordSource_stringToEnum(_tmp_4)
            val _tmpTimestamp: Instant
            val _tmp_5: Long?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfTimestamp)
            }
            // Same non-null rule as interviewDate: a NULL timestamp or an unconvertible one throws
            // instead of producing an entity.
            val _tmp_6: Instant? = __dateTimeConverters.fromLongToInstant(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
            } else {
              _tmpTimestamp = _tmp_6
            }
            val _tmpOnline: Boolean
            // Any non-zero stored integer reads as true, so a stored 1 gives online = true and a
            // stored 0 gives false.
            _tmpOnline = _cursor.getInt(_cursorIndexOfOnline) != 0
            val _tmpDeleted: Boolean
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: RecordValidationType?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfError)
            }
            // Only the error column may be absent: NULL becomes a null error, while a non-null
            // name must be one the enum helper knows, or it throws.
            _tmpError = if (_tmp_7 == null) null else __RecordValidationType_stringToEnum(_tmp_7)
            _result =
                OrdinationRecommendation(_tmpUnitNumber,_tmpIndividualUuid,_tmpType,_tmpIndividualId,_tmpDisplayName,_tmpSortName,_tmpInterviewDate,_tmpSource,_tmpTimestamp,_tmpOnline,_tmpDeleted,_tmpWorkerId,_tmpError)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed before the query is released. After release the pooled object may
          // be reused by another query, so _statement must not be touched afterwards.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns a Flow that re-runs the same lookup as findRecommendation whenever the
   * OrdinationRecommendation table changes and emits the current row or null. Arguments are bound
   * once when this method is called, not on each collection.
   */
  public override fun findRecommendationFlow(
    unitNumber: Long,
    individualUuid: String,
    type: OrdinanceType,
  ): Flow<OrdinationRecommendation?> {
    val _sql: String =
        "SELECT * FROM OrdinationRecommendation WHERE unitNumber = ? AND individualUuid = ? AND type = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 3
    val _tmp: String = __OrdinanceType_enumToString(type)
    _statement.bindString(_argIndex, _tmp)
    // Room watches the listed table and re-executes the Callable after any write to it, even one
    // that changes an unrelated row, so collectors may see the same value emitted again.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("OrdinationRecommendation"), object : Callable<OrdinationRecommendation?> {
      public override fun call(): OrdinationRecommendation? {
        // Each emission opens a fresh cursor from the same bound query object.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfInterviewDate: Int = getColumnIndexOrThrow(_cursor, "interviewDate")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfOnline: Int = getColumnIndexOrThrow(_cursor, "online")
          val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: OrdinationRecommendation?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpType: OrdinanceType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfType)
            _tmpType = __OrdinanceType_stringToEnum(_tmp_1)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpInterviewDate: LocalDate
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfInterviewDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfInterviewDate)
            }
            val _tmp_3: LocalDate? = DateTimeConverters.fromStringToLocalDateKt(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            } else {
              _tmpInterviewDate = _tmp_3
            }
            val _tmpSource: RecordSource
            val _tmp_4: String
            _tmp_4 = _cursor.getString(_cursorIndexOfSource)
            _tmpSource = __RecordSource_stringToEnum(_tmp_4)
            val _tmpTimestamp: Instant
            val _tmp_5: Long?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfTimestamp)
            }
            val _tmp_6: Instant? = __dateTimeConverters.fromLongToInstant(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
            } else {
              _tmpTimestamp = _tmp_6
            }
            val _tmpOnline: Boolean
            _tmpOnline = _cursor.getInt(_cursorIndexOfOnline) != 0
            val _tmpDeleted: Boolean
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: RecordValidationType?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfError)
            }
            _tmpError = if (_tmp_7 == null) null else __RecordValidationType_stringToEnum(_tmp_7)
            _result =
                OrdinationRecommendation(_tmpUnitNumber,_tmpIndividualUuid,_tmpType,_tmpIndividualId,_tmpDisplayName,_tmpSortName,_tmpInterviewDate,_tmpSource,_tmpTimestamp,_tmpOnline,_tmpDeleted,_tmpWorkerId,_tmpError)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed per run. The query stays bound because every later
          // invalidation runs the Callable again with it.
          _cursor.close()
        }
      }

      // The pooled query is returned only when this Callable object is finalized, since no single
      // run can know it is the last one.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns every row that still has a workerId and whose type is in types, in whatever order
   * SQLite yields them. The IN list gets one placeholder per element. For example, [BAPTISM,
   * CONFIRMATION] gives "type IN (?,?)", with BAPTISM bound at index 1 and CONFIRMATION at index
   * 2.
   */
  public override suspend fun findAllPendingForType(types: List<OrdinanceType>): List<OrdinationRecommendation> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM OrdinationRecommendation WHERE workerId IS NOT NULL AND type IN (")
    val _inputSize: Int = types.size
    // appendPlaceholders writes one "?" per element, comma separated. An empty list gives "IN ()",
    // which SQLite accepts and which matches no row.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The argument count equals the list size because the IN list is the only parameterised part
    // of this query. The pooled query must be sized to match.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // _argIndex starts at 1 and advances once per element, so duplicate types just bind the same
    // name twice and match the same rows.
    for (_item: OrdinanceType in types) {
      val _tmp: String = __OrdinanceType_enumToString(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<OrdinationRecommendation>> {
      public override fun call(): List<OrdinationRecommendation> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfInterviewDate: Int = getColumnIndexOrThrow(_cursor, "interviewDate")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfOnline: Int = getColumnIndexOrThrow(_cursor, "online")
          val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          // The list is presized to the cursor's row count, so adding every row needs no
          // reallocation.
          val _result: MutableList<OrdinationRecommendation> =
              ArrayList<OrdinationRecommendation>(_cursor.count)
          // The cursor starts before the first row, so moveToNext visits each row once. An empty
          // result leaves the list empty, not null.
          while (_cursor.moveToNext()) {
            val _item_1: OrdinationRecommendation
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpType: OrdinanceType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            _tmpType = __OrdinanceType_stringToEnum(_tmp)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpInterviewDate: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfInterviewDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInterviewDate)
            }
            val _tmp_2: LocalDate? = DateTimeConverters.fromStringToLocalDateKt(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            } else {
              _tmpInterviewDate = _tmp_2
            }
            val _tmpSource: RecordSource
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_cursorIndexOfSource)
            _tmpSource = __RecordSource_stringToEnum(_tmp_3)
            val _tmpTimestamp: Instant
            val _tmp_4: Long?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfTimestamp)
            }
            val _tmp_5: Instant? = __dateTimeConverters.fromLongToInstant(_tmp_4)
            if (_tmp_5 == null) {
              error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
            } else {
              _tmpTimestamp = _tmp_5
            }
            val _tmpOnline: Boolean
            _tmpOnline = _cursor.getInt(_cursorIndexOfOnline) != 0
            val _tmpDeleted: Boolean
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: RecordValidationType?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfError)
            }
            _tmpError = if (_tmp_6 == null) null else __RecordValidationType_stringToEnum(_tmp_6)
            _item_1 =
                OrdinationRecommendation(_tmpUnitNumber,_tmpIndividualUuid,_tmpType,_tmpIndividualId,_tmpDisplayName,_tmpSortName,_tmpInterviewDate,_tmpSource,_tmpTimestamp,_tmpOnline,_tmpDeleted,_tmpWorkerId,_tmpError)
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
   * Finds the row currently carrying this workerId, or null. If several rows share the id, only
   * the first one the cursor yields is returned.
   */
  public override suspend fun findByWorkerId(workerId: String): OrdinationRecommendation? {
    val _sql: String = "SELECT * FROM OrdinationRecommendation WHERE workerId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, workerId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<OrdinationRecommendation?> {
      public override fun call(): OrdinationRecommendation? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfInterviewDate: Int = getColumnIndexOrThrow(_cursor, "interviewDate")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfOnline: Int = getColumnIndexOrThrow(_cursor, "online")
          val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: OrdinationRecommendation?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpType: OrdinanceType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            _tmpType = __OrdinanceType_stringToEnum(_tmp)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpInterviewDate: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfInterviewDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInterviewDate)
            }
            val _tmp_2: LocalDate? = DateTimeConverters.fromStringToLocalDateKt(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            } else {
              _tmpInterviewDate = _tmp_2
            }
            val _tmpSource: RecordSource
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_cursorIndexOfSource)
            _tmpSource = __RecordSource_stringToEnum(_tmp_3)
            val _tmpTimestamp: Instant
            val _tmp_4: Long?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfTimestamp)
            }
            val _tmp_5: Instant? = __dateTimeConverters.fromLongToInstant(_tmp_4)
            if (_tmp_5 == null) {
              error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
            } else {
              _tmpTimestamp = _tmp_5
            }
            val _tmpOnline: Boolean
            _tmpOnline = _cursor.getInt(_cursorIndexOfOnline) != 0
            val _tmpDeleted: Boolean
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: RecordValidationType?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfError)
            }
            _tmpError = if (_tmp_6 == null) null else __RecordValidationType_stringToEnum(_tmp_6)
            _result =
                OrdinationRecommendation(_tmpUnitNumber,_tmpIndividualUuid,_tmpType,_tmpIndividualId,_tmpDisplayName,_tmpSortName,_tmpInterviewDate,_tmpSource,_tmpTimestamp,_tmpOnline,_tmpDeleted,_tmpWorkerId,_tmpError)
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
   * Returns rows whose stored error text equals error and whose deleted flag is 0. The argument is
   * a plain String compared with the stored enum name, so it must be a constant name such as
   * NO_TOKEN. Any other spelling or case matches nothing.
   */
  public override suspend fun findOrdinationRecommendationsWithError(error: String): List<OrdinationRecommendation> {
    val _sql: String = "SELECT * FROM OrdinationRecommendation WHERE error = ? AND deleted = 0"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, error)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<OrdinationRecommendation>> {
      public override fun call(): List<OrdinationRecommendation> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfInterviewDate: Int = getColumnIndexOrThrow(_cursor, "interviewDate")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfOnline: Int = getColumnIndexOrThrow(_cursor, "online")
          val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: MutableList<OrdinationRecommendation> =
              ArrayList<OrdinationRecommendation>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: OrdinationRecommendation
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpType: OrdinanceType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            _tmpType = __OrdinanceType_stringToEnum(_tmp)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpInterviewDate: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfInterviewDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInterviewDate)
            }
            val _tmp_2: LocalDate? = DateTimeConverters.fromStringToLocalDateKt(_tmp_1)
            if (_tmp_2 == null) {
              // Throwing IllegalStateException directly has the same effect as the error() calls
              // in the other finders.
              throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            } else {
              _tmpInterviewDate = _tmp_2
            }
            val _tmpSource: RecordSource
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_cursorIndexOfSource)
            _tmpSource = __RecordSource_stringToEnum(_tmp_3)
            val _tmpTimestamp: Instant
            val _tmp_4: Long?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfTimestamp)
            }
            val _tmp_5: Instant? = __dateTimeConverters.fromLongToInstant(_tmp_4)
            if (_tmp_5 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.")
            } else {
              _tmpTimestamp = _tmp_5
            }
            val _tmpOnline: Boolean
            _tmpOnline = _cursor.getInt(_cursorIndexOfOnline) != 0
            val _tmpDeleted: Boolean
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: RecordValidationType?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfError)
            }
            _tmpError = if (_tmp_6 == null) null else __RecordValidationType_stringToEnum(_tmp_6)
            _item =
                OrdinationRecommendation(_tmpUnitNumber,_tmpIndividualUuid,_tmpType,_tmpIndividualId,_tmpDisplayName,_tmpSortName,_tmpInterviewDate,_tmpSource,_tmpTimestamp,_tmpOnline,_tmpDeleted,_tmpWorkerId,_tmpError)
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
   * Same as findOrdinationRecommendationsWithError but keeps only rows flagged deleted. deleted !=
   * 0 matches any non-zero value, which is the same test the readers use to build the Boolean.
   */
  public override suspend fun findDeletedOrdinationRecommendationsWithError(error: String): List<OrdinationRecommendation> {
    val _sql: String = "SELECT * FROM OrdinationRecommendation WHERE error = ? AND deleted != 0"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, error)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<OrdinationRecommendation>> {
      public override fun call(): List<OrdinationRecommendation> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfInterviewDate: Int = getColumnIndexOrThrow(_cursor, "interviewDate")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfOnline: Int = getColumnIndexOrThrow(_cursor, "online")
          val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: MutableList<OrdinationRecommendation> =
              ArrayList<OrdinationRecommendation>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: OrdinationRecommendation
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpType: OrdinanceType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            _tmpType = __OrdinanceType_stringToEnum(_tmp)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpInterviewDate: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfInterviewDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInterviewDate)
            }
            val _tmp_2: LocalDate? = DateTimeConverters.fromStringToLocalDateKt(_tmp_1)
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            } else {
              _tmpInterviewDate = _tmp_2
            }
            val _tmpSource: RecordSource
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_cursorIndexOfSource)
            _tmpSource = __RecordSource_stringToEnum(_tmp_3)
            val _tmpTimestamp: Instant
            val _tmp_4: Long?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfTimestamp)
            }
            val _tmp_5: Instant? = __dateTimeConverters.fromLongToInstant(_tmp_4)
            if (_tmp_5 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.")
            } else {
              _tmpTimestamp = _tmp_5
            }
            val _tmpOnline: Boolean
            _tmpOnline = _cursor.getInt(_cursorIndexOfOnline) != 0
            val _tmpDeleted: Boolean
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: RecordValidationType?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfError)
            }
            _tmpError = if (_tmp_6 == null) null else __RecordValidationType_stringToEnum(_tmp_6)
            _item =
                OrdinationRecommendation(_tmpUnitNumber,_tmpIndividualUuid,_tmpType,_tmpIndividualId,_tmpDisplayName,_tmpSortName,_tmpInterviewDate,_tmpSource,_tmpTimestamp,_tmpOnline,_tmpDeleted,_tmpWorkerId,_tmpError)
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
   * Deletes every row whose unitNumber is in unitNumbers and returns how many were removed. The
   * SQL is built inside the Callable and compiled fresh on each call, because its placeholder
   * count follows the list size and so cannot be a shared statement. For example, [10, 20] gives
   * "IN (?,?)" with 10 at index 1 and 20 at index 2. An empty list gives "IN ()" and deletes
   * nothing.
   */
  public override suspend fun deleteAllForUnitNumbers(unitNumbers: List<Long>): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM OrdinationRecommendation WHERE unitNumber IN (")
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
      // The transaction opens only after every argument is bound, so a binding failure never
      // leaves a transaction open.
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
   * Maps each OrdinanceType to the text stored in the type column. The when is exhaustive, so
   * adding an enum constant fails to compile until it is handled here. The strings must stay
   * identical to __OrdinanceType_stringToEnum, or stored rows stop reading back.
   */
  private fun __OrdinanceType_enumToString(_value: OrdinanceType): String {
    val _result: String = when (_value) {
      OrdinanceType.UNKNOWN -> "UNKNOWN"
      OrdinanceType.BAPTISM -> "BAPTISM"
      OrdinanceType.CONFIRMATION -> "CONFIRMATION"
      OrdinanceType.ENDOWMENT -> "ENDOWMENT"
      OrdinanceType.SEALED_TO_PARENTS -> "SEALED_TO_PARENTS"
      OrdinanceType.SEALED_TO_SPOUSE -> "SEALED_TO_SPOUSE"
      OrdinanceType.ORDAIN_DEACON -> "ORDAIN_DEACON"
      OrdinanceType.ORDAIN_TEACHER -> "ORDAIN_TEACHER"
      OrdinanceType.ORDAIN_PRIEST -> "ORDAIN_PRIEST"
      OrdinanceType.ORDAIN_BISHOP -> "ORDAIN_BISHOP"
      OrdinanceType.ORDAIN_ELDER -> "ORDAIN_ELDER"
      OrdinanceType.ORDAIN_SEVENTY -> "ORDAIN_SEVENTY"
      OrdinanceType.ORDAIN_HIGH_PRIEST -> "ORDAIN_HIGH_PRIEST"
      OrdinanceType.ORDAIN_PATRIARCH -> "ORDAIN_PATRIARCH"
      OrdinanceType.ORDAIN_APOSTLE -> "ORDAIN_APOSTLE"
    }
    return _result
  }

  /**
   * Writes RecordSource as its constant name. The set of names must match
   * __RecordSource_stringToEnum for rows to round-trip.
   */
  private fun __RecordSource_enumToString(_value: RecordSource): String {
    val _result: String = when (_value) {
      RecordSource.SERVER -> "SERVER"
      RecordSource.DIRECTORY -> "DIRECTORY"
      RecordSource.REPORTS -> "REPORTS"
    }
    return _result
  }

  /**
   * Writes RecordValidationType as its constant name for the error column and for updateError. The
   * error finders compare their String argument against these exact names.
   */
  private fun __RecordValidationType_enumToString(_value: RecordValidationType): String {
    val _result: String = when (_value) {
      RecordValidationType.INVALID_SUBMISSION_UNIT -> "INVALID_SUBMISSION_UNIT"
      RecordValidationType.NO_TOKEN -> "NO_TOKEN"
      RecordValidationType.ALREADY_MOVED -> "ALREADY_MOVED"
      RecordValidationType.RESTRICTED -> "RESTRICTED"
      RecordValidationType.PROMPT_STANDARDIZE -> "PROMPT_STANDARDIZE"
      RecordValidationType.UNIT_UNKNOWN -> "UNIT_UNKNOWN"
      RecordValidationType.MULTIPLE_FOUND -> "MULTIPLE_FOUND"
      RecordValidationType.ALREADY_RECORDED -> "ALREADY_RECORDED"
      RecordValidationType.INELIGIBLE -> "INELIGIBLE"
      RecordValidationType.INVALID_ORDINANCE -> "INVALID_ORDINANCE"
      RecordValidationType.INVALID_OFFICIATOR_PRIESTHOOD -> "INVALID_OFFICIATOR_PRIESTHOOD"
      RecordValidationType.UNKNOWN -> "UNKNOWN"
      RecordValidationType.RESTRICTED_LOCAL -> "RESTRICTED_LOCAL"
      RecordValidationType.RETRIES_EXCEEDED -> "RETRIES_EXCEEDED"
      RecordValidationType.NOT_FOUND -> "NOT_FOUND"
      RecordValidationType.INVALID_MRN -> "INVALID_MRN"
      RecordValidationType.NO_PERMISSION -> "NO_PERMISSION"
    }
    return _result
  }

  /**
   * Inverse of __OrdinanceType_enumToString. Any text outside the listed names, including a
   * different letter case, throws IllegalArgumentException naming the bad value. That failure ends
   * the whole read it occurs in.
   */
  private fun __OrdinanceType_stringToEnum(_value: String): OrdinanceType {
    val _he: IllegalArgumentException
    when (_value) {
      "UNKNOWN" -> return OrdinanceType.UNKNOWN
      "BAPTISM" -> return OrdinanceType.BAPTISM
      "CONFIRMATION" -> return OrdinanceType.CONFIRMATION
      "ENDOWMENT" -> return OrdinanceType.ENDOWMENT
      "SEALED_TO_PARENTS" -> return OrdinanceType.SEALED_TO_PARENTS
      "SEALED_TO_SPOUSE" -> return OrdinanceType.SEALED_TO_SPOUSE
      "ORDAIN_DEACON" -> return OrdinanceType.ORDAIN_DEACON
      "ORDAIN_TEACHER" -> return OrdinanceType.ORDAIN_TEACHER
      "ORDAIN_PRIEST" -> return OrdinanceType.ORDAIN_PRIEST
      "ORDAIN_BISHOP" -> return OrdinanceType.ORDAIN_BISHOP
      "ORDAIN_ELDER" -> return OrdinanceType.ORDAIN_ELDER
      "ORDAIN_SEVENTY" -> return OrdinanceType.ORDAIN_SEVENTY
      "ORDAIN_HIGH_PRIEST" -> return OrdinanceType.ORDAIN_HIGH_PRIEST
      "ORDAIN_PATRIARCH" -> return OrdinanceType.ORDAIN_PATRIARCH
      "ORDAIN_APOSTLE" -> return OrdinanceType.ORDAIN_APOSTLE
      else -> {
        _he = IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        throw _he
      }
    }
  }

  /**
   * Inverse of __RecordSource_enumToString. An unlisted value in the source column throws
   * IllegalArgumentException and aborts the read.
   */
  private fun __RecordSource_stringToEnum(_value: String): RecordSource {
    val _he: IllegalArgumentException
    when (_value) {
      "SERVER" -> return RecordSource.SERVER
      "DIRECTORY" -> return RecordSource.DIRECTORY
      "REPORTS" -> return RecordSource.REPORTS
      else -> {
        _he = IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        throw _he
      }
    }
  }

  /**
   * Inverse of __RecordValidationType_enumToString, used only for non-null error values. The text
   * UNKNOWN maps to RecordValidationType.UNKNOWN here, and that is unaffected by the OrdinanceType
   * constant of the same name because the two are stored in different columns.
   */
  private fun __RecordValidationType_stringToEnum(_value: String): RecordValidationType {
    val _he: IllegalArgumentException
    when (_value) {
      "INVALID_SUBMISSION_UNIT" -> return RecordValidationType.INVALID_SUBMISSION_UNIT
      "NO_TOKEN" -> return RecordValidationType.NO_TOKEN
      "ALREADY_MOVED" -> return RecordValidationType.ALREADY_MOVED
      "RESTRICTED" -> return RecordValidationType.RESTRICTED
      "PROMPT_STANDARDIZE" -> return RecordValidationType.PROMPT_STANDARDIZE
      "UNIT_UNKNOWN" -> return RecordValidationType.UNIT_UNKNOWN
      "MULTIPLE_FOUND" -> return RecordValidationType.MULTIPLE_FOUND
      "ALREADY_RECORDED" -> return RecordValidationType.ALREADY_RECORDED
      "INELIGIBLE" -> return RecordValidationType.INELIGIBLE
      "INVALID_ORDINANCE" -> return RecordValidationType.INVALID_ORDINANCE
      "INVALID_OFFICIATOR_PRIESTHOOD" -> return RecordValidationType.INVALID_OFFICIATOR_PRIESTHOOD
      "UNKNOWN" -> return RecordValidationType.UNKNOWN
      "RESTRICTED_LOCAL" -> return RecordValidationType.RESTRICTED_LOCAL
      "RETRIES_EXCEEDED" -> return RecordValidationType.RETRIES_EXCEEDED
      "NOT_FOUND" -> return RecordValidationType.NOT_FOUND
      "INVALID_MRN" -> return RecordValidationType.INVALID_MRN
      "NO_PERMISSION" -> return RecordValidationType.NO_PERMISSION
      else -> {
        _he = IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        throw _he
      }
    }
  }

  /**
   * getRequiredConverters returns an empty list. This class creates its own DateTimeConverters
   * instance and calls the converter's functions directly, instead of asking Room to provide one.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
