/*
 * Stores and reads ordinance records in the Ordination table of a Room database. Reads map each
 * row either to a full Ordination or, in the list flows, to a lighter PendingOrdinance summary.
 * Writes go through one insertion adapter and four shared prepared statements, each bound and then
 * run inside its own transaction. Reads bind their key values into a pooled RoomSQLiteQuery, walk
 * the cursor and turn enum text back into constants with the private string-to-enum functions at
 * the end of the class. The nullable workerId column marks a claimed row: updateWorkerId sets it,
 * removeWorkerId and findByWorkerId work by it, and the pending queries filter or sort on it. The
 * Flow methods keep their bound query alive and rerun it whenever Room reports a change to the
 * tables they watch.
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
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.Instant
import java.time.LocalDate
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.OfficiatorOption
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordOriginator
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordSource
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.Ordination
import org.valnoria.ldstools.domain.recordmemberinfo.ordinance.PendingOrdinance

/**
 * Implements OrdinationDao on top of the given RoomDatabase, and every operation reaches SQLite
 * through __db. Enum columns are stored as the exact constant names, so each toString function and
 * its stringTo partner below must keep the same spellings, or rows already on disk stop reading
 * back.
 */
@Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName", "ConvertSecondaryConstructorToPrimary")
class OrdinationDao_Impl(
  private val __db: RoomDatabase
) : OrdinationDao {
  /**
   * Instance converter used on reads only for the timestamp column, turning an epoch Long into an
   * Instant. The LocalDate and PartialDate conversions are called on the DateTimeConverters class
   * itself instead. Because it is internal, the insertion adapter, which is handed this DAO, can
   * reach it.
   */
  internal val _dateTimeConverters: DateTimeConverters = DateTimeConverters()

  /**
   * Executes one insert per Ordination and gathers the new row ids. Both insert and insertAll use
   * it inside their own transaction.
   */
  private val __insertionAdapterOfOrdination: EntityInsertionAdapter<Ordination>

  /**
   * Compiled once and shared by every updateError call. acquire hands out the statement and
   * release must give it back, which updateError does in its outer finally.
   */
  private val __preparedStmtOfUpdateError: SharedSQLiteStatement

  /**
   * Shared statement for deleteOrdinance, bound with unit number, individual UUID and ordinance
   * type text, in that order.
   */
  private val __preparedStmtOfDeleteOrdinance: SharedSQLiteStatement

  /**
   * Shared statement for updateWorkerId. The worker id binds to slot 1, ahead of the three key
   * values.
   */
  private val __preparedStmtOfUpdateWorkerId: SharedSQLiteStatement

  /**
   * Shared statement for removeWorkerId, bound with a worker id alone.
   */
  private val __preparedStmtOfRemoveWorkerId: SharedSQLiteStatement
  /**
   * Builds the adapter and the four shared statements once per DAO instance. Each method rebinds
   * every argument before it runs, so values left over from an earlier call are always overwritten
   * and never reused.
   */
  init {
    // The adapter binds through this DAO's converters; the statements bind in the order their
    // queries list the values.
    this.__insertionAdapterOfOrdination = OrdinationInsertAdapter(__db, this)
    // Recording an error also clears workerId, releasing the row's claim.
    this.__preparedStmtOfUpdateError = UpdateOrdinationErrorStatement(__db)
    // The delete, set-worker and clear-worker statements take no converter: any enum they need is
    // turned into text by the calling method before binding.
    this.__preparedStmtOfDeleteOrdinance = DeleteOrdinationStatement(__db)
    this.__preparedStmtOfUpdateWorkerId = UpdateOrdinationWorkerIdStatement(__db)
    this.__preparedStmtOfRemoveWorkerId = ClearOrdinationWorkerIdStatement(__db)
  }

  /**
   * Inserts all given entities in one transaction and returns their row ids in argument order. If
   * any single insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
   * whole batch back, so either every row lands or none does. The true flag tells CoroutinesRoom
   * that the block runs as a transaction.
   */
  public override suspend fun insert(vararg entity: Ordination): List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      // The transaction is opened inside call, so it belongs to the thread that CoroutinesRoom
      // runs the block on.
      __db.beginTransaction()
      try {
        // The adapter reuses one compiled insert for each entity and collects the returned ids in
        // the same order as the arguments.
        val _result: List<Long> = __insertionAdapterOfOrdination.insertAndReturnIdsList(entity)
        // Only a transaction marked successful is committed by endTransaction; reaching
        // endTransaction without this mark rolls the inserts back.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // Runs on both success and failure, so the database never keeps a transaction open after
        // this call.
        __db.endTransaction()
      }
    }
  })

  /**
   * Same all-or-nothing batch as insert, but it takes a Collection. An empty collection commits an
   * empty transaction and returns an empty list.
   */
  public override suspend fun insertAll(entities: Collection<Ordination>): List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        // Ids come back in the collection's iteration order, one per entity.
        val _result: List<Long> = __insertionAdapterOfOrdination.insertAndReturnIdsList(entities)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Runs the shared error statement for the row keyed by unit number, individual UUID and type,
   * and returns how many rows changed; 0 means no row matched. Example: updateError(42, "u1",
   * BAPTISM, NOT_FOUND) binds "NOT_FOUND", 42, "u1", "BAPTISM" to slots 1 to 4.
   */
  public override suspend fun updateError(
    unitNumber: Long,
    individualUuid: String,
    type: OrdinanceType,
    error: RecordValidationType?
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // Acquired before binding. The matching release sits in the outer finally, so the statement
      // goes back to the shared slot after execution whether that succeeds or throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateError.acquire()
      var _argIndex: Int = 1
      // A null error is written as SQL NULL. bindString cannot carry a null value, so the two
      // cases need separate calls.
      if (error == null) {
        _stmt.bindNull(_argIndex)
      } else {
        // Stored as the enum's constant name, the same spelling that stringToRecordValidationType
        // reads back.
        _stmt.bindString(_argIndex, recordValidationTypeToString(error))
      }
      // The three key values follow the error value, in the order the statement's placeholders
      // expect them.
      _argIndex = 2
      _stmt.bindLong(_argIndex, unitNumber)
      _argIndex = 3
      _stmt.bindString(_argIndex, individualUuid)
      _argIndex = 4
      // The type is bound as its constant name, for example ORDAIN_ELDER as "ORDAIN_ELDER",
      // matching how rows are written.
      _stmt.bindString(_argIndex, ordinanceTypeToString(type))
      try {
        // Binding happens before the transaction opens, so only the execution itself runs inside
        // it.
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns the number of rows the statement changed, and that count
          // is passed straight back to the caller.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Hands the shared statement back so the next updateError call can acquire it.
        __preparedStmtOfUpdateError.release(_stmt)
      }
    }
  })

  /**
   * Runs the shared delete statement for the row keyed by unit number, individual UUID and type,
   * and returns the number of rows removed. A result of 0 only means nothing matched; the method
   * does not treat it as an error.
   */
  public override suspend fun deleteOrdinance(
    unitNumber: Long,
    individualUuid: String,
    type: OrdinanceType
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // The same acquire, bind, run-in-transaction and release sequence as updateError, with three
      // arguments instead of four.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOrdinance.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, unitNumber)
      _argIndex = 2
      _stmt.bindString(_argIndex, individualUuid)
      _argIndex = 3
      // The type text must equal the stored constant name, or the key does not match and 0 is
      // returned.
      _stmt.bindString(_argIndex, ordinanceTypeToString(type))
      try {
        __db.beginTransaction()
        try {
          // The count of deleted rows; with the three key values this is normally 0 or 1, but the
          // code only passes the number through.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Released in the outer finally, so a failed delete still frees the shared statement.
        __preparedStmtOfDeleteOrdinance.release(_stmt)
      }
    }
  })

  /**
   * Writes workerId into the row keyed by unit number, individual UUID and type, and returns the
   * changed-row count; 0 means no row matched, so nothing was claimed. Example: updateWorkerId(7,
   * "u2", ENDOWMENT, "job-9") binds "job-9", 7, "u2", "ENDOWMENT".
   */
  public override suspend fun updateWorkerId(
    unitNumber: Long,
    individualUuid: String,
    type: OrdinanceType,
    workerId: String
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // The statement comes from the shared slot built in init and must be released below.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateWorkerId.acquire()
      var _argIndex: Int = 1
      // The new worker id takes slot 1, ahead of the three key values.
      _stmt.bindString(_argIndex, workerId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, unitNumber)
      _argIndex = 3
      _stmt.bindString(_argIndex, individualUuid)
      _argIndex = 4
      // Enum bound as its constant name, as in every other query here.
      _stmt.bindString(_argIndex, ordinanceTypeToString(type))
      try {
        __db.beginTransaction()
        try {
          // The count tells the caller whether the row existed at the time of the update.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Returns the statement for the next caller, even when the update threw.
        __preparedStmtOfUpdateWorkerId.release(_stmt)
      }
    }
  })

  /**
   * Binds the worker id as the statement's only argument and returns the number of rows changed, 0
   * when none matched. Its transaction and release handling is the same as in the other write
   * methods.
   */
  public override suspend fun removeWorkerId(workerId: String): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveWorkerId.acquire()
      var _argIndex: Int = 1
      // The worker id is the single argument, in slot 1.
      _stmt.bindString(_argIndex, workerId)
      try {
        __db.beginTransaction()
        try {
          // Reports how many rows the statement changed for this worker id.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Frees the shared statement whatever the outcome.
        __preparedStmtOfRemoveWorkerId.release(_stmt)
      }
    }
  })

  /**
   * Looks up one Ordination by unit number, individual UUID and type, and returns null when there
   * is none. It runs the same SELECT as findOrdination, with no condition on workerId or error,
   * and maps only the first cursor row.
   */
  public override suspend fun findPendingOrdinance(
    unitNumber: Long,
    individualUuid: String,
    type: OrdinanceType
  ): Ordination? {
    // SELECT * brings every column. Indexes are resolved by name below, so the order of columns in
    // the table does not matter here.
    val _sql: String = "SELECT * FROM Ordination WHERE unitNumber = ? AND individualUuid = ? AND type = ?"
    // Takes a pooled query object sized for three arguments. The finally block after the cursor
    // has been read gives it back.
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 3
    // The type is stored as its constant name, so the binding uses the same text.
    _statement.bindString(_argIndex, ordinanceTypeToString(type))
    // Created here and handed to execute, which can cancel it together with the calling coroutine.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false: the read runs without wrapping a transaction, unlike the write methods.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Ordination?> {
      public override fun call(): Ordination? {
        // Opens a cursor over the bound query; passing false reads straight from the database
        // without copying the cursor first.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Each index is looked up once per query. A missing column throws
          // IllegalArgumentException before any row is read.
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfOfficiatorMrn: Int = getColumnIndexOrThrow(_cursor, "officiatorMrn")
          val _cursorIndexOfOfficiatorOption: Int = getColumnIndexOrThrow(_cursor, "officiatorOption")
          val _cursorIndexOfOfficiatorPriesthood: Int = getColumnIndexOrThrow(_cursor, "officiatorPriesthood")
          val _cursorIndexOfOfficiatorName: Int = getColumnIndexOrThrow(_cursor, "officiatorName")
          val _cursorIndexOfOfficiatorBirthDate: Int = getColumnIndexOrThrow(_cursor, "officiatorBirthData")
          val _cursorIndexOfOriginator: Int = getColumnIndexOrThrow(_cursor, "originator")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfOnline: Int = getColumnIndexOrThrow(_cursor, "online")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: Ordination?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualUuid: String
            // Non-null text columns are read without an isNull check; a NULL here would fail
            // Kotlin's non-null check on the assignment and abort the read.
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpType: OrdinanceType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            // Any text that stringToOrdinanceType does not list throws IllegalArgumentException,
            // which fails the whole call rather than skipping the row.
            _tmpType = stringToOrdinanceType(_tmp)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpDate: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmp_2: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_1)
            // A null date from the converter stops mapping with IllegalStateException, because
            // Ordination requires a date.
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_2
            }
            val _tmpOfficiatorMrn: String
            _tmpOfficiatorMrn = _cursor.getString(_cursorIndexOfOfficiatorMrn)
            // The officiator option is required; its text goes through stringToOfficiatorOption,
            // which throws on any name it does not list.
            val _tmpOfficiatorOption: OfficiatorOption
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_cursorIndexOfOfficiatorOption)
            _tmpOfficiatorOption = stringToOfficiatorOption(_tmp_3)
            // Nullable enum: a NULL column stays null, and only text that is present reaches the
            // converter, so an absent priesthood never throws.
            val _tmpOfficiatorPriesthood: PriesthoodOffice?
            if (_cursor.isNull(_cursorIndexOfOfficiatorPriesthood)) {
              _tmpOfficiatorPriesthood = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfOfficiatorPriesthood)
              _tmpOfficiatorPriesthood = stringToPriesthoodOffice(_tmp_4)
            }
            val _tmpOfficiatorName: String?
            if (_cursor.isNull(_cursorIndexOfOfficiatorName)) {
              _tmpOfficiatorName = null
            } else {
              _tmpOfficiatorName = _cursor.getString(_cursorIndexOfOfficiatorName)
            }
            // Unlike the required date, a null PartialDate is accepted and stored in the entity as
            // is.
            val _tmpOfficiatorBirthDate: PartialDate?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfOfficiatorBirthDate)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfOfficiatorBirthDate)
            }
            _tmpOfficiatorBirthDate = DateTimeConverters.fromStringToPartialDate(_tmp_5)
            // Originator and source are required enums, decoded by their own string functions with
            // the same rule of throwing on unknown text.
            val _tmpOriginator: RecordOriginator
            val _tmp_6: String
            _tmp_6 = _cursor.getString(_cursorIndexOfOriginator)
            _tmpOriginator = stringToRecordOriginator(_tmp_6)
            val _tmpSource: RecordSource
            val _tmp_7: String
            _tmp_7 = _cursor.getString(_cursorIndexOfSource)
            _tmpSource = stringToRecordSource(_tmp_7)
            // The timestamp is stored as a Long and turned into an Instant by the instance
            // converter.
            val _tmpTimestamp: Instant?
            val _tmpTimestamp_1: Long?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp_1 = null
            } else {
              _tmpTimestamp_1 = _cursor.getLong(_cursorIndexOfTimestamp)
            }
            _tmpTimestamp = _dateTimeConverters.fromLongToInstant(_tmpTimestamp_1)
            // A null Instant, whether from a NULL column or from the converter, throws
            // IllegalStateException here.
            if (_tmpTimestamp == null) {
              error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
            }
            val _tmpOnline: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfOnline)
            // Any non-zero integer counts as true, so 1 and 2 both give online = true and only 0
            // gives false.
            _tmpOnline = _tmp_8 != 0
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            // A NULL error stays null; present text must be one of the 17 names that
            // stringToRecordValidationType knows.
            val _tmpError: RecordValidationType?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              val _tmp_9: String
              _tmp_9 = _cursor.getString(_cursorIndexOfError)
              _tmpError = stringToRecordValidationType(_tmp_9)
            }
            // Arguments are positional, so this order must match Ordination's constructor
            // parameters exactly.
            _result = Ordination(_tmpUnitNumber, _tmpIndividualUuid, _tmpType, _tmpIndividualId,
                _tmpDisplayName, _tmpSortName, _tmpDate, _tmpOfficiatorMrn, _tmpOfficiatorOption,
                _tmpOfficiatorPriesthood, _tmpOfficiatorName, _tmpOfficiatorBirthDate, _tmpOriginator,
                _tmpSource, _tmpTimestamp, _tmpOnline, _tmpWorkerId, _tmpError)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Closing the cursor in finally keeps a mapping failure from leaking it.
          _cursor.close()
          // This one-shot read releases its pooled query right after use, unlike the Flow methods,
          // which keep theirs.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the first row whose workerId equals the given id, or null if there is none. Its row
   * mapping is the same as findPendingOrdinance, so the same non-null and enum rules apply.
   */
  public override suspend fun findByWorkerId(workerId: String): Ordination? {
    val _sql: String = "SELECT * FROM Ordination WHERE workerId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // Only one placeholder, for the worker id. Rows whose workerId is NULL never match, because
    // NULL = ? is never true.
    _statement.bindString(_argIndex, workerId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Ordination?> {
      public override fun call(): Ordination? {
        // Opens the cursor without a transaction and without copying it.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column names are resolved once; a missing one throws before any row is read.
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfOfficiatorMrn: Int = getColumnIndexOrThrow(_cursor, "officiatorMrn")
          val _cursorIndexOfOfficiatorOption: Int = getColumnIndexOrThrow(_cursor, "officiatorOption")
          val _cursorIndexOfOfficiatorPriesthood: Int = getColumnIndexOrThrow(_cursor, "officiatorPriesthood")
          val _cursorIndexOfOfficiatorName: Int = getColumnIndexOrThrow(_cursor, "officiatorName")
          val _cursorIndexOfOfficiatorBirthDate: Int = getColumnIndexOrThrow(_cursor, "officiatorBirthData")
          val _cursorIndexOfOriginator: Int = getColumnIndexOrThrow(_cursor, "originator")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfOnline: Int = getColumnIndexOrThrow(_cursor, "online")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: Ordination?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpType: OrdinanceType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            // Unknown type text throws, failing the lookup instead of returning null.
            _tmpType = stringToOrdinanceType(_tmp)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpDate: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmp_2: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_1)
            if (_tmp_2 == null) {
              // A missing date throws IllegalStateException here, not a null result.
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_2
            }
            val _tmpOfficiatorMrn: String
            _tmpOfficiatorMrn = _cursor.getString(_cursorIndexOfOfficiatorMrn)
            val _tmpOfficiatorOption: OfficiatorOption
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_cursorIndexOfOfficiatorOption)
            _tmpOfficiatorOption = stringToOfficiatorOption(_tmp_3)
            val _tmpOfficiatorPriesthood: PriesthoodOffice?
            if (_cursor.isNull(_cursorIndexOfOfficiatorPriesthood)) {
              _tmpOfficiatorPriesthood = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfOfficiatorPriesthood)
              _tmpOfficiatorPriesthood = stringToPriesthoodOffice(_tmp_4)
            }
            val _tmpOfficiatorName: String?
            if (_cursor.isNull(_cursorIndexOfOfficiatorName)) {
              _tmpOfficiatorName = null
            } else {
              _tmpOfficiatorName = _cursor.getString(_cursorIndexOfOfficiatorName)
            }
            val _tmpOfficiatorBirthDate: PartialDate?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfOfficiatorBirthDate)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfOfficiatorBirthDate)
            }
            // A null officiator birth date is allowed and kept.
            _tmpOfficiatorBirthDate = DateTimeConverters.fromStringToPartialDate(_tmp_5)
            val _tmpOriginator: RecordOriginator
            val _tmp_6: String
            _tmp_6 = _cursor.getString(_cursorIndexOfOriginator)
            _tmpOriginator = stringToRecordOriginator(_tmp_6)
            val _tmpSource: RecordSource
            val _tmp_7: String
            _tmp_7 = _cursor.getString(_cursorIndexOfSource)
            _tmpSource = stringToRecordSource(_tmp_7)
            val _tmpTimestamp: Instant?
            val _tmpTimestamp_1: Long?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp_1 = null
            } else {
              _tmpTimestamp_1 = _cursor.getLong(_cursorIndexOfTimestamp)
            }
            _tmpTimestamp = _dateTimeConverters.fromLongToInstant(_tmpTimestamp_1)
            if (_tmpTimestamp == null) {
              // A row without a timestamp cannot be built and aborts the call.
              error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
            }
            val _tmpOnline: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfOnline)
            // The integer flag becomes a Boolean: non-zero gives true.
            _tmpOnline = _tmp_8 != 0
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: RecordValidationType?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              val _tmp_9: String
              _tmp_9 = _cursor.getString(_cursorIndexOfError)
              _tmpError = stringToRecordValidationType(_tmp_9)
            }
            // The constructor order is the same as in findPendingOrdinance; keep the two in step
            // with Ordination.
            _result = Ordination(_tmpUnitNumber, _tmpIndividualUuid, _tmpType, _tmpIndividualId,
                _tmpDisplayName, _tmpSortName, _tmpDate, _tmpOfficiatorMrn, _tmpOfficiatorOption,
                _tmpOfficiatorPriesthood, _tmpOfficiatorName, _tmpOfficiatorBirthDate, _tmpOriginator,
                _tmpSource, _tmpTimestamp, _tmpOnline, _tmpWorkerId, _tmpError)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor and the pooled query are always freed, even when mapping throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Lists every Ordination whose workerId is set and whose type is in the list, that is, rows that
   * are currently claimed. Example: for [BAPTISM, CONFIRMATION] the SQL ends "type IN (?,?)", and
   * "BAPTISM" and "CONFIRMATION" bind to slots 1 and 2.
   */
  public override suspend fun findAllPendingForType(types: List<OrdinanceType>): List<Ordination> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM Ordination WHERE workerId IS NOT NULL AND type IN (")
    val _inputSize: Int = types.size
    // Writes one placeholder per type, separated by commas. With an empty list it writes none,
    // leaving "IN ()", which SQLite treats as matching nothing.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // One argument per type; the leading 0 is the count of fixed arguments in this query, which
    // has none.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    val _item: List<OrdinanceType> = types
    // Binds the types in list order. The list is read here, so changing it after the call has no
    // effect on the query.
    for (_item_1: OrdinanceType in _item) {
      _statement.bindString(_argIndex, ordinanceTypeToString(_item_1))
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Ordination>> {
      public override fun call(): List<Ordination> {
        // A plain read with no transaction; the signal passed to execute can cancel it with the
        // coroutine.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfOfficiatorMrn: Int = getColumnIndexOrThrow(_cursor, "officiatorMrn")
          val _cursorIndexOfOfficiatorOption: Int = getColumnIndexOrThrow(_cursor, "officiatorOption")
          val _cursorIndexOfOfficiatorPriesthood: Int = getColumnIndexOrThrow(_cursor, "officiatorPriesthood")
          val _cursorIndexOfOfficiatorName: Int = getColumnIndexOrThrow(_cursor, "officiatorName")
          val _cursorIndexOfOfficiatorBirthDate: Int = getColumnIndexOrThrow(_cursor, "officiatorBirthData")
          val _cursorIndexOfOriginator: Int = getColumnIndexOrThrow(_cursor, "originator")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfOnline: Int = getColumnIndexOrThrow(_cursor, "online")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          // Sized from the cursor's row count so the list does not grow while rows are added.
          val _result: MutableList<Ordination> = ArrayList<Ordination>(_cursor.getCount())
          // moveToNext starts before the first row and visits every row. With no ORDER BY, the
          // order of the list is whatever SQLite returns.
          while (_cursor.moveToNext()) {
            val _item_2: Ordination
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpType: OrdinanceType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            // One row with unknown type text throws and discards the whole list, not just that
            // row.
            _tmpType = stringToOrdinanceType(_tmp)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpDate: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmp_2: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_1)
            if (_tmp_2 == null) {
              // The same rule applies to dates: a single dateless row fails the whole query.
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_2
            }
            val _tmpOfficiatorMrn: String
            _tmpOfficiatorMrn = _cursor.getString(_cursorIndexOfOfficiatorMrn)
            val _tmpOfficiatorOption: OfficiatorOption
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_cursorIndexOfOfficiatorOption)
            _tmpOfficiatorOption = stringToOfficiatorOption(_tmp_3)
            val _tmpOfficiatorPriesthood: PriesthoodOffice?
            if (_cursor.isNull(_cursorIndexOfOfficiatorPriesthood)) {
              _tmpOfficiatorPriesthood = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfOfficiatorPriesthood)
              _tmpOfficiatorPriesthood = stringToPriesthoodOffice(_tmp_4)
            }
            val _tmpOfficiatorName: String?
            if (_cursor.isNull(_cursorIndexOfOfficiatorName)) {
              _tmpOfficiatorName = null
            } else {
              _tmpOfficiatorName = _cursor.getString(_cursorIndexOfOfficiatorName)
            }
            val _tmpOfficiatorBirthDate: PartialDate?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfOfficiatorBirthDate)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfOfficiatorBirthDate)
            }
            _tmpOfficiatorBirthDate = DateTimeConverters.fromStringToPartialDate(_tmp_5)
            val _tmpOriginator: RecordOriginator
            val _tmp_6: String
            _tmp_6 = _cursor.getString(_cursorIndexOfOriginator)
            _tmpOriginator = stringToRecordOriginator(_tmp_6)
            val _tmpSource: RecordSource
            val _tmp_7: String
            _tmp_7 = _cursor.getString(_cursorIndexOfSource)
            _tmpSource = stringToRecordSource(_tmp_7)
            val _tmpTimestamp: Instant?
            val _tmpTimestamp_1: Long?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp_1 = null
            } else {
              _tmpTimestamp_1 = _cursor.getLong(_cursorIndexOfTimestamp)
            }
            // Timestamps are converted through the instance converter, and a null Instant fails
            // the read.
            _tmpTimestamp = _dateTimeConverters.fromLongToInstant(_tmpTimestamp_1)
            if (_tmpTimestamp == null) {
              error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
            }
            val _tmpOnline: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfOnline)
            // Non-zero means online.
            _tmpOnline = _tmp_8 != 0
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: RecordValidationType?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              val _tmp_9: String
              _tmp_9 = _cursor.getString(_cursorIndexOfError)
              _tmpError = stringToRecordValidationType(_tmp_9)
            }
            // Built with the full set of columns, the same as the single-row readers.
            _item_2 = Ordination(_tmpUnitNumber, _tmpIndividualUuid, _tmpType, _tmpIndividualId,
                _tmpDisplayName, _tmpSortName, _tmpDate, _tmpOfficiatorMrn, _tmpOfficiatorOption,
                _tmpOfficiatorPriesthood, _tmpOfficiatorName, _tmpOfficiatorBirthDate, _tmpOriginator,
                _tmpSource, _tmpTimestamp, _tmpOnline, _tmpWorkerId, _tmpError)
            // Appended in cursor order.
            _result.add(_item_2)
          }
          return _result
        } finally {
          // The cursor and query are released after the list is built, or after a failure.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits, and emits again after each change to Ordination or OrdinationRecommendation, one
   * combined list of ordinances and undeleted recommendations of the given types, each as a
   * PendingOrdinance. Ordination rows carry recommendation = false and their own date;
   * recommendation rows carry true and use their interviewDate as the date.
   */
  public override fun findAllErrorProposedAndPendingOrdinationsByTypeFlow(types: List<OrdinanceType>): Flow<List<PendingOrdinance>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT * FROM (")
    _stringBuilder.append("\n")
    // The literal 0 or 1 column records which table a row came from, so the mapper can set the
    // recommendation flag without a second query.
    _stringBuilder.append("                SELECT unitNumber, individualUuid, individualId, displayName, sortName, type, 0 AS recommendation, date, workerId, error ")
    _stringBuilder.append("\n")
    _stringBuilder.append("                FROM Ordination WHERE type IN (")
    val _inputSize: Int = types.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    // UNION drops identical result rows. An ordinance and a recommendation can never merge,
    // because their recommendation values differ.
    _stringBuilder.append("                UNION")
    _stringBuilder.append("\n")
    // interviewDate is renamed to date so both halves have the same column list; UNION pairs the
    // columns by position.
    _stringBuilder.append("                SELECT unitNumber, individualUuid, individualId, displayName, sortName, type, 1 AS recommendation, interviewDate AS date, workerId, error")
    _stringBuilder.append("\n")
    // deleted == 0 keeps only recommendations that are not flagged deleted; SQLite accepts == as
    // equality.
    _stringBuilder.append("                FROM OrdinationRecommendation WHERE deleted == 0 AND type IN (")
    val _inputSize_1: Int = types.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    // All sort keys are ascending, and boolean tests give 0 or 1. Rows without an error come
    // first; within each group, rows with a workerId come before rows without one; then rows are
    // ordered by date and sortName. Example: (no error, worker "w") sorts before (no error, no
    // worker), which sorts before any row with an error.
    _stringBuilder.append("            ) ORDER BY error IS NOT NULL, workerId IS NULL, date, sortName                      ")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // Each IN list has its own placeholders, so the types are bound twice. With 3 types, slots 1
    // to 3 take the first list and slots 4 to 6 the second, 6 arguments in all.
    val _argCount: Int = 0 + _inputSize + _inputSize_1
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    val _item: List<OrdinanceType> = types
    for (_item_1: OrdinanceType in _item) {
      _statement.bindString(_argIndex, ordinanceTypeToString(_item_1))
      _argIndex++
    }
    // Resetting the index to 1 + _inputSize starts the second binding right after the first list's
    // slots.
    _argIndex = 1 + _inputSize
    val _item_2: List<OrdinanceType> = types
    for (_item_3: OrdinanceType in _item_2) {
      _statement.bindString(_argIndex, ordinanceTypeToString(_item_3))
      _argIndex++
    }
    // createFlow reruns the callable each time Room invalidates either named table, even when the
    // result is unchanged, so the same list may be emitted again.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Ordination",
        "OrdinationRecommendation"), object : Callable<List<PendingOrdinance>> {
      public override fun call(): List<PendingOrdinance> {
        // Each rerun opens a new cursor over the same bound query.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          // Reads the literal source tag from the union, not a stored column.
          val _cursorIndexOfRecommendation: Int = getColumnIndexOrThrow(_cursor, "recommendation")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: MutableList<PendingOrdinance> = ArrayList<PendingOrdinance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_4: PendingOrdinance
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpType: OrdinanceType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            _tmpType = stringToOrdinanceType(_tmp)
            val _tmpRecommendation: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfRecommendation)
            // 0 gives false for ordinance rows and 1 gives true for recommendation rows.
            _tmpRecommendation = _tmp_1 != 0
            val _tmpDate: LocalDate
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDate)
            }
            // For recommendation rows this value comes from interviewDate.
            val _tmp_3: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_2)
            // A recommendation or ordinance without a date makes this run throw, so the flow fails
            // instead of emitting a list.
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_3
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: RecordValidationType?
            if (_cursor.isNull(_cursorIndexOfError)) {
              // A NULL error stays null; present text is decoded into a RecordValidationType.
              _tmpError = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfError)
              _tmpError = stringToRecordValidationType(_tmp_4)
            }
            // Only ten columns are mapped, fewer than Ordination carries, and the order must match
            // PendingOrdinance's constructor.
            _item_4 = PendingOrdinance(_tmpUnitNumber, _tmpIndividualUuid, _tmpIndividualId, _tmpDisplayName,
                _tmpSortName, _tmpType, _tmpRecommendation, _tmpDate, _tmpWorkerId, _tmpError)
            _result.add(_item_4)
          }
          return _result
        } finally {
          // Only the cursor is closed here. The query has to outlive this call, because every
          // later rerun of the flow uses it again.
          _cursor.close()
        }
      }

      // The bound query is given back only when the callable object is garbage-collected, since it
      // serves every rerun of the flow.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same two-table union and ordering as findAllErrorProposedAndPendingOrdinationsByTypeFlow, but
   * both halves also require workerId IS NULL, so only unclaimed ordinances and recommendations
   * appear. It watches both tables.
   */
  public override fun findAllErrorAndProposedOrdinationsByTypeFlow(types: List<OrdinanceType>): Flow<List<PendingOrdinance>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT * FROM (")
    _stringBuilder.append("\n")
    _stringBuilder.append("                SELECT unitNumber, individualUuid, individualId, displayName, sortName, type, 0 AS recommendation, date, workerId, error ")
    _stringBuilder.append("\n")
    _stringBuilder.append("                FROM Ordination WHERE type IN (")
    val _inputSize: Int = types.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // The extra condition follows the closing parenthesis of the IN list and applies to the
    // Ordination half.
    _stringBuilder.append(")").append(" AND workerId IS NULL")
    _stringBuilder.append("\n")
    _stringBuilder.append("                UNION")
    _stringBuilder.append("\n")
    _stringBuilder.append("                SELECT unitNumber, individualUuid, individualId, displayName, sortName, type, 1 AS recommendation, interviewDate AS date, workerId, error")
    _stringBuilder.append("\n")
    _stringBuilder.append("                FROM OrdinationRecommendation WHERE deleted == 0 AND type IN (")
    val _inputSize_1: Int = types.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    // The same condition on the recommendation half; without it, claimed recommendations would
    // appear in the list.
    _stringBuilder.append(") AND workerId IS NULL")
    _stringBuilder.append("\n")
    // Both halves keep only NULL workerId, so the workerId IS NULL key is 1 for every row and has
    // no effect on the order. Rows without an error come first, then rows are ordered by date and
    // sortName.
    _stringBuilder.append("            ) ORDER BY error IS NOT NULL, workerId IS NULL, date, sortName                      ")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // Two lists of placeholders again; with 2 types this gives 4 arguments.
    val _argCount: Int = 0 + _inputSize + _inputSize_1
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    val _item: List<OrdinanceType> = types
    for (_item_1: OrdinanceType in _item) {
      _statement.bindString(_argIndex, ordinanceTypeToString(_item_1))
      _argIndex++
    }
    // The second list starts right after the first: with 2 types it binds slots 3 and 4.
    _argIndex = 1 + _inputSize
    val _item_2: List<OrdinanceType> = types
    for (_item_3: OrdinanceType in _item_2) {
      _statement.bindString(_argIndex, ordinanceTypeToString(_item_3))
      _argIndex++
    }
    // Rerun on any change to either table, including writes that claim or release a row.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Ordination",
        "OrdinationRecommendation"), object : Callable<List<PendingOrdinance>> {
      public override fun call(): List<PendingOrdinance> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfRecommendation: Int = getColumnIndexOrThrow(_cursor, "recommendation")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: MutableList<PendingOrdinance> = ArrayList<PendingOrdinance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_4: PendingOrdinance
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpType: OrdinanceType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            _tmpType = stringToOrdinanceType(_tmp)
            val _tmpRecommendation: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfRecommendation)
            // The source tag becomes the recommendation flag.
            _tmpRecommendation = _tmp_1 != 0
            val _tmpDate: LocalDate
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDate)
            }
            // Same rule as before: a missing date throws and the flow fails.
            val _tmp_3: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_3
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: RecordValidationType?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfError)
              _tmpError = stringToRecordValidationType(_tmp_4)
            }
            _item_4 = PendingOrdinance(_tmpUnitNumber, _tmpIndividualUuid, _tmpIndividualId, _tmpDisplayName,
                _tmpSortName, _tmpType, _tmpRecommendation, _tmpDate, _tmpWorkerId, _tmpError)
            _result.add(_item_4)
          }
          return _result
        } finally {
          // The cursor is closed after each run; the query is kept for the next one.
          _cursor.close()
        }
      }

      // Frees the query once the callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Reads only from Ordination: every ordinance of the given types, claimed or not, with
   * recommendation always false. It watches only the Ordination table, so changes to
   * recommendations do not trigger a new emission.
   */
  public override fun findAllErrorAndPendingOrdinationsByTypeFlow(types: List<OrdinanceType>): Flow<List<PendingOrdinance>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT * FROM (")
    _stringBuilder.append("\n")
    // The subquery wrapper has a single source here; the recommendation column is the constant 0.
    _stringBuilder.append("                SELECT unitNumber, individualUuid, individualId, displayName, sortName, type, 0 AS recommendation, date, workerId, error ")
    _stringBuilder.append("\n")
    _stringBuilder.append("                FROM Ordination WHERE type IN (")
    val _inputSize: Int = types.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    // Rows without an error come first; among them, claimed rows with a workerId set come before
    // unclaimed ones; then rows are ordered by date and sortName.
    _stringBuilder.append("            ) ORDER BY error IS NOT NULL, workerId IS NULL, date, sortName                      ")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // One placeholder per type; with an empty list the IN clause matches nothing, and the flow
    // emits an empty list.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    val _item: List<OrdinanceType> = types
    for (_item_1: OrdinanceType in _item) {
      _statement.bindString(_argIndex, ordinanceTypeToString(_item_1))
      _argIndex++
    }
    // Only Ordination is observed, matching the single table in the query.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Ordination"), object : Callable<List<PendingOrdinance>> {
      public override fun call(): List<PendingOrdinance> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfRecommendation: Int = getColumnIndexOrThrow(_cursor, "recommendation")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: MutableList<PendingOrdinance> = ArrayList<PendingOrdinance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_2: PendingOrdinance
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpType: OrdinanceType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            _tmpType = stringToOrdinanceType(_tmp)
            val _tmpRecommendation: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfRecommendation)
            // Always false here, because the query selects 0 for every row.
            _tmpRecommendation = _tmp_1 != 0
            val _tmpDate: LocalDate
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDate)
            }
            // A row without a date throws during mapping and ends the flow with that error.
            val _tmp_3: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_3
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: RecordValidationType?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfError)
              _tmpError = stringToRecordValidationType(_tmp_4)
            }
            _item_2 = PendingOrdinance(_tmpUnitNumber, _tmpIndividualUuid, _tmpIndividualId, _tmpDisplayName,
                _tmpSortName, _tmpType, _tmpRecommendation, _tmpDate, _tmpWorkerId, _tmpError)
            _result.add(_item_2)
          }
          return _result
        } finally {
          // The query object stays bound between runs of the flow.
          _cursor.close()
        }
      }

      // The bound query is freed once the callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Ordinance rows of the given types whose workerId is NULL, with no condition on the error
   * column, so rows with and without an error both appear. Error-free rows come first, then rows
   * are ordered by date and sortName. Only Ordination is watched.
   */
  public override fun findAllErrorOrdinationsByTypeFlow(types: List<OrdinanceType>): Flow<List<PendingOrdinance>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT * FROM (")
    _stringBuilder.append("\n")
    _stringBuilder.append("                SELECT unitNumber, individualUuid, individualId, displayName, sortName, type, 0 AS recommendation, date, workerId, error ")
    _stringBuilder.append("\n")
    _stringBuilder.append("                FROM Ordination WHERE type IN (")
    val _inputSize: Int = types.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // Keeps only unclaimed rows, so claiming a row with updateWorkerId removes it from the next
    // emission.
    _stringBuilder.append(")").append(" AND workerId IS NULL")
    _stringBuilder.append("\n")
    // With every workerId NULL, the second sort key is constant, and only error, date and sortName
    // decide the order.
    _stringBuilder.append("            ) ORDER BY error IS NOT NULL, workerId IS NULL, date, sortName                      ")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // The argument count equals the number of types.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    val _item: List<OrdinanceType> = types
    for (_item_1: OrdinanceType in _item) {
      _statement.bindString(_argIndex, ordinanceTypeToString(_item_1))
      _argIndex++
    }
    // Emits again after each invalidation of Ordination.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Ordination"), object : Callable<List<PendingOrdinance>> {
      public override fun call(): List<PendingOrdinance> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfRecommendation: Int = getColumnIndexOrThrow(_cursor, "recommendation")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: MutableList<PendingOrdinance> = ArrayList<PendingOrdinance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_2: PendingOrdinance
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpType: OrdinanceType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            _tmpType = stringToOrdinanceType(_tmp)
            val _tmpRecommendation: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfRecommendation)
            // The constant 0 gives recommendation = false for every row.
            _tmpRecommendation = _tmp_1 != 0
            val _tmpDate: LocalDate
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDate)
            }
            // Rows without a date cannot be mapped and make the flow throw.
            val _tmp_3: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_3
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: RecordValidationType?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfError)
              _tmpError = stringToRecordValidationType(_tmp_4)
            }
            _item_2 = PendingOrdinance(_tmpUnitNumber, _tmpIndividualUuid, _tmpIndividualId, _tmpDisplayName,
                _tmpSortName, _tmpType, _tmpRecommendation, _tmpDate, _tmpWorkerId, _tmpError)
            _result.add(_item_2)
          }
          return _result
        } finally {
          // The cursor is closed after each run, and the query is kept.
          _cursor.close()
        }
      }

      // Frees the query when the callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Reads the Ordination keyed by unit number, individual UUID and type, or null if there is none.
   * Its SQL, bindings and row mapping are the same as findPendingOrdinance, so the two return the
   * same row for the same arguments.
   */
  public override suspend fun findOrdination(
    unitNumber: Long,
    individualUuid: String,
    type: OrdinanceType
  ): Ordination? {
    val _sql: String = "SELECT * FROM Ordination WHERE unitNumber = ? AND individualUuid = ? AND type = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 3
    // The type is bound as its stored constant name.
    _statement.bindString(_argIndex, ordinanceTypeToString(type))
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // A plain read, cancellable through the signal created just above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Ordination?> {
      public override fun call(): Ordination? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfOfficiatorMrn: Int = getColumnIndexOrThrow(_cursor, "officiatorMrn")
          val _cursorIndexOfOfficiatorOption: Int = getColumnIndexOrThrow(_cursor, "officiatorOption")
          val _cursorIndexOfOfficiatorPriesthood: Int = getColumnIndexOrThrow(_cursor, "officiatorPriesthood")
          val _cursorIndexOfOfficiatorName: Int = getColumnIndexOrThrow(_cursor, "officiatorName")
          val _cursorIndexOfOfficiatorBirthDate: Int = getColumnIndexOrThrow(_cursor, "officiatorBirthData")
          val _cursorIndexOfOriginator: Int = getColumnIndexOrThrow(_cursor, "originator")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfOnline: Int = getColumnIndexOrThrow(_cursor, "online")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: Ordination?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpType: OrdinanceType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            // Unknown type text throws IllegalArgumentException and fails the lookup.
            _tmpType = stringToOrdinanceType(_tmp)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpDate: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmp_2: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_1)
            // A null date throws IllegalStateException rather than returning a partial entity.
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_2
            }
            val _tmpOfficiatorMrn: String
            _tmpOfficiatorMrn = _cursor.getString(_cursorIndexOfOfficiatorMrn)
            val _tmpOfficiatorOption: OfficiatorOption
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_cursorIndexOfOfficiatorOption)
            _tmpOfficiatorOption = stringToOfficiatorOption(_tmp_3)
            val _tmpOfficiatorPriesthood: PriesthoodOffice?
            if (_cursor.isNull(_cursorIndexOfOfficiatorPriesthood)) {
              _tmpOfficiatorPriesthood = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfOfficiatorPriesthood)
              _tmpOfficiatorPriesthood = stringToPriesthoodOffice(_tmp_4)
            }
            val _tmpOfficiatorName: String?
            if (_cursor.isNull(_cursorIndexOfOfficiatorName)) {
              _tmpOfficiatorName = null
            } else {
              _tmpOfficiatorName = _cursor.getString(_cursorIndexOfOfficiatorName)
            }
            val _tmpOfficiatorBirthDate: PartialDate?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfOfficiatorBirthDate)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfOfficiatorBirthDate)
            }
            _tmpOfficiatorBirthDate = DateTimeConverters.fromStringToPartialDate(_tmp_5)
            val _tmpOriginator: RecordOriginator
            val _tmp_6: String
            _tmp_6 = _cursor.getString(_cursorIndexOfOriginator)
            _tmpOriginator = stringToRecordOriginator(_tmp_6)
            val _tmpSource: RecordSource
            val _tmp_7: String
            _tmp_7 = _cursor.getString(_cursorIndexOfSource)
            _tmpSource = stringToRecordSource(_tmp_7)
            val _tmpTimestamp: Instant?
            val _tmpTimestamp_1: Long?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp_1 = null
            } else {
              _tmpTimestamp_1 = _cursor.getLong(_cursorIndexOfTimestamp)
            }
            // The epoch value becomes an Instant through the instance converter.
            _tmpTimestamp = _dateTimeConverters.fromLongToInstant(_tmpTimestamp_1)
            if (_tmpTimestamp == null) {
              error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
            }
            val _tmpOnline: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfOnline)
            // Non-zero means online.
            _tmpOnline = _tmp_8 != 0
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: RecordValidationType?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              val _tmp_9: String
              _tmp_9 = _cursor.getString(_cursorIndexOfError)
              _tmpError = stringToRecordValidationType(_tmp_9)
            }
            // The arguments follow Ordination's constructor order.
            _result = Ordination(_tmpUnitNumber, _tmpIndividualUuid, _tmpType, _tmpIndividualId,
                _tmpDisplayName, _tmpSortName, _tmpDate, _tmpOfficiatorMrn, _tmpOfficiatorOption,
                _tmpOfficiatorPriesthood, _tmpOfficiatorName, _tmpOfficiatorBirthDate, _tmpOriginator,
                _tmpSource, _tmpTimestamp, _tmpOnline, _tmpWorkerId, _tmpError)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor and the pooled query are freed whatever the outcome.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits the workerId of the keyed row and runs again after every change to Ordination, which can
   * repeat an unchanged value. It emits null both when the row has no workerId and when no such
   * row exists, so the value alone cannot tell those two cases apart.
   */
  public override fun findWorkerIdFlow(
    unitNumber: Long,
    individualUuid: String,
    type: OrdinanceType
  ): Flow<String?> {
    // Only workerId is selected, so its value sits at column 0 and no lookup by name is needed.
    val _sql: String = "SELECT workerId FROM Ordination WHERE unitNumber = ? AND individualUuid = ? AND type = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 3
    // Enum bound as its constant name, the same as in the write methods.
    _statement.bindString(_argIndex, ordinanceTypeToString(type))
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Ordination"), object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            // A NULL workerId is read as null instead of through getString.
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
          } else {
            // No matching row also gives null.
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed; the bound query is reused on the next invalidation.
          _cursor.close()
        }
      }

      // The query is given back when the callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Lists every row whose error text equals the given string. The argument is raw text, so it must
   * match the stored spelling that recordValidationTypeToString writes, for example "NOT_FOUND".
   * Rows with a NULL error never match, since NULL = ? is never true.
   */
  public override suspend fun findOrdinationsWithError(error: String): List<Ordination> {
    val _sql: String = "SELECT * FROM Ordination WHERE error = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // Bound as given; no enum conversion takes place on this path.
    _statement.bindString(_argIndex, error)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Ordination>> {
      public override fun call(): List<Ordination> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfIndividualId: Int = getColumnIndexOrThrow(_cursor, "individualId")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
          val _cursorIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfOfficiatorMrn: Int = getColumnIndexOrThrow(_cursor, "officiatorMrn")
          val _cursorIndexOfOfficiatorOption: Int = getColumnIndexOrThrow(_cursor, "officiatorOption")
          val _cursorIndexOfOfficiatorPriesthood: Int = getColumnIndexOrThrow(_cursor, "officiatorPriesthood")
          val _cursorIndexOfOfficiatorName: Int = getColumnIndexOrThrow(_cursor, "officiatorName")
          val _cursorIndexOfOfficiatorBirthDate: Int = getColumnIndexOrThrow(_cursor, "officiatorBirthData")
          val _cursorIndexOfOriginator: Int = getColumnIndexOrThrow(_cursor, "originator")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfOnline: Int = getColumnIndexOrThrow(_cursor, "online")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: MutableList<Ordination> = ArrayList<Ordination>(_cursor.getCount())
          // Visits every match. There is no ORDER BY, so the order of the list is SQLite's choice.
          while (_cursor.moveToNext()) {
            val _item: Ordination
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpType: OrdinanceType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            // The same enum rule holds here: unknown type text fails the whole list.
            _tmpType = stringToOrdinanceType(_tmp)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpDate: LocalDate
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmp_2: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp_1)
            if (_tmp_2 == null) {
              // One row without a date aborts the whole list.
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_2
            }
            val _tmpOfficiatorMrn: String
            _tmpOfficiatorMrn = _cursor.getString(_cursorIndexOfOfficiatorMrn)
            val _tmpOfficiatorOption: OfficiatorOption
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_cursorIndexOfOfficiatorOption)
            _tmpOfficiatorOption = stringToOfficiatorOption(_tmp_3)
            val _tmpOfficiatorPriesthood: PriesthoodOffice?
            if (_cursor.isNull(_cursorIndexOfOfficiatorPriesthood)) {
              _tmpOfficiatorPriesthood = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfOfficiatorPriesthood)
              _tmpOfficiatorPriesthood = stringToPriesthoodOffice(_tmp_4)
            }
            val _tmpOfficiatorName: String?
            if (_cursor.isNull(_cursorIndexOfOfficiatorName)) {
              _tmpOfficiatorName = null
            } else {
              _tmpOfficiatorName = _cursor.getString(_cursorIndexOfOfficiatorName)
            }
            val _tmpOfficiatorBirthDate: PartialDate?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfOfficiatorBirthDate)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfOfficiatorBirthDate)
            }
            _tmpOfficiatorBirthDate = DateTimeConverters.fromStringToPartialDate(_tmp_5)
            val _tmpOriginator: RecordOriginator
            val _tmp_6: String
            _tmp_6 = _cursor.getString(_cursorIndexOfOriginator)
            _tmpOriginator = stringToRecordOriginator(_tmp_6)
            val _tmpSource: RecordSource
            val _tmp_7: String
            _tmp_7 = _cursor.getString(_cursorIndexOfSource)
            _tmpSource = stringToRecordSource(_tmp_7)
            val _tmpTimestamp: Instant?
            val _tmpTimestamp_1: Long?
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp_1 = null
            } else {
              _tmpTimestamp_1 = _cursor.getLong(_cursorIndexOfTimestamp)
            }
            // Timestamp conversion and its non-null check are the same as in the single-row
            // readers.
            _tmpTimestamp = _dateTimeConverters.fromLongToInstant(_tmpTimestamp_1)
            if (_tmpTimestamp == null) {
              error("Expected NON-NULL 'java.time.Instant', but it was NULL.")
            }
            val _tmpOnline: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfOnline)
            _tmpOnline = _tmp_8 != 0
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: RecordValidationType?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              val _tmp_9: String
              _tmp_9 = _cursor.getString(_cursorIndexOfError)
              _tmpError = stringToRecordValidationType(_tmp_9)
            }
            _item = Ordination(_tmpUnitNumber, _tmpIndividualUuid, _tmpType, _tmpIndividualId,
                _tmpDisplayName, _tmpSortName, _tmpDate, _tmpOfficiatorMrn, _tmpOfficiatorOption,
                _tmpOfficiatorPriesthood, _tmpOfficiatorName, _tmpOfficiatorBirthDate, _tmpOriginator,
                _tmpSource, _tmpTimestamp, _tmpOnline, _tmpWorkerId, _tmpError)
            // Matching rows are appended in cursor order.
            _result.add(_item)
          }
          return _result
        } finally {
          // Always closes the cursor, then releases the pooled query.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Writes each OrdinanceType as its constant name. The when has no else branch, so adding a
   * constant to the enum fails to compile here until it is given a string. That string must also
   * be added to stringToOrdinanceType, or stored rows will not read back.
   */
  internal fun ordinanceTypeToString(_value: OrdinanceType): String = when (_value) {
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

  /**
   * Write-side partner of stringToOfficiatorOption. The two lists must use identical spellings, or
   * stored officiator options become unreadable.
   */
  internal fun officiatorOptionToString(_value: OfficiatorOption): String = when (_value) {
    OfficiatorOption.MEMBER_OF_HOUSEHOLD -> "MEMBER_OF_HOUSEHOLD"
    OfficiatorOption.MEMBER_OF_WARD -> "MEMBER_OF_WARD"
    OfficiatorOption.MEMBER_OUTSIDE_OF_WARD -> "MEMBER_OUTSIDE_OF_WARD"
    OfficiatorOption.MEMBER_OF_STAKE -> "MEMBER_OF_STAKE"
    OfficiatorOption.MEMBER_OUTSIDE_OF_STAKE -> "MEMBER_OUTSIDE_OF_STAKE"
  }

  /**
   * Write-side partner of stringToPriesthoodOffice. PriesthoodOffice.UNKNOWN and
   * OrdinanceType.UNKNOWN share the text "UNKNOWN", but each column is decoded by its own
   * function, so they never clash.
   */
  internal fun priesthoodOfficeToString(_value: PriesthoodOffice): String = when (_value) {
    PriesthoodOffice.UNKNOWN -> "UNKNOWN"
    PriesthoodOffice.DEACON -> "DEACON"
    PriesthoodOffice.TEACHER -> "TEACHER"
    PriesthoodOffice.PRIEST -> "PRIEST"
    PriesthoodOffice.BISHOP -> "BISHOP"
    PriesthoodOffice.ELDER -> "ELDER"
    PriesthoodOffice.SEVENTY -> "SEVENTY"
    PriesthoodOffice.HIGH_PRIEST -> "HIGH_PRIEST"
    PriesthoodOffice.PATRIARCH -> "PATRIARCH"
    PriesthoodOffice.APOSTLE -> "APOSTLE"
  }

  /**
   * Write-side partner of stringToRecordOriginator; the when is exhaustive, with no else branch.
   */
  internal fun recordOriginatorToString(_value: RecordOriginator): String = when (_value) {
    RecordOriginator.UNKNOWN -> "UNKNOWN"
    RecordOriginator.WARD -> "WARD"
    RecordOriginator.STAKE -> "STAKE"
  }

  /**
   * Write-side partner of stringToRecordSource, using the same exact-name rule.
   */
  internal fun recordSourceToString(_value: RecordSource): String = when (_value) {
    RecordSource.SERVER -> "SERVER"
    RecordSource.DIRECTORY -> "DIRECTORY"
    RecordSource.REPORTS -> "REPORTS"
  }

  /**
   * Produces the error text bound by updateError and the text that findOrdinationsWithError
   * expects its caller to pass. Each of the 17 constants maps to its own name.
   */
  internal fun recordValidationTypeToString(_value: RecordValidationType): String = when (_value) {
    RecordValidationType.ALREADY_MOVED -> "ALREADY_MOVED"
    RecordValidationType.ALREADY_RECORDED -> "ALREADY_RECORDED"
    RecordValidationType.INVALID_MRN -> "INVALID_MRN"
    RecordValidationType.INELIGIBLE -> "INELIGIBLE"
    RecordValidationType.INVALID_OFFICIATOR_PRIESTHOOD -> "INVALID_OFFICIATOR_PRIESTHOOD"
    RecordValidationType.INVALID_ORDINANCE -> "INVALID_ORDINANCE"
    RecordValidationType.INVALID_SUBMISSION_UNIT -> "INVALID_SUBMISSION_UNIT"
    RecordValidationType.MULTIPLE_FOUND -> "MULTIPLE_FOUND"
    RecordValidationType.NOT_FOUND -> "NOT_FOUND"
    RecordValidationType.NO_PERMISSION -> "NO_PERMISSION"
    RecordValidationType.NO_TOKEN -> "NO_TOKEN"
    RecordValidationType.PROMPT_STANDARDIZE -> "PROMPT_STANDARDIZE"
    RecordValidationType.RESTRICTED -> "RESTRICTED"
    RecordValidationType.RESTRICTED_LOCAL -> "RESTRICTED_LOCAL"
    RecordValidationType.RETRIES_EXCEEDED -> "RETRIES_EXCEEDED"
    RecordValidationType.UNIT_UNKNOWN -> "UNIT_UNKNOWN"
    RecordValidationType.UNKNOWN -> "UNKNOWN"
  }

  /**
   * Reads a stored type name back into the enum. Matching is exact and case-sensitive, so
   * "baptism" throws IllegalArgumentException, as does any name this list does not contain.
   */
  private fun stringToOrdinanceType(_value: String): OrdinanceType = when (_value) {
    "UNKNOWN" -> OrdinanceType.UNKNOWN
    "BAPTISM" -> OrdinanceType.BAPTISM
    "CONFIRMATION" -> OrdinanceType.CONFIRMATION
    "ENDOWMENT" -> OrdinanceType.ENDOWMENT
    "SEALED_TO_PARENTS" -> OrdinanceType.SEALED_TO_PARENTS
    "SEALED_TO_SPOUSE" -> OrdinanceType.SEALED_TO_SPOUSE
    "ORDAIN_DEACON" -> OrdinanceType.ORDAIN_DEACON
    "ORDAIN_TEACHER" -> OrdinanceType.ORDAIN_TEACHER
    "ORDAIN_PRIEST" -> OrdinanceType.ORDAIN_PRIEST
    "ORDAIN_BISHOP" -> OrdinanceType.ORDAIN_BISHOP
    "ORDAIN_ELDER" -> OrdinanceType.ORDAIN_ELDER
    "ORDAIN_SEVENTY" -> OrdinanceType.ORDAIN_SEVENTY
    "ORDAIN_HIGH_PRIEST" -> OrdinanceType.ORDAIN_HIGH_PRIEST
    "ORDAIN_PATRIARCH" -> OrdinanceType.ORDAIN_PATRIARCH
    "ORDAIN_APOSTLE" -> OrdinanceType.ORDAIN_APOSTLE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Inverse of officiatorOptionToString. Text it does not list throws, so a row with such text
   * cannot be read by any of the full-row queries.
   */
  private fun stringToOfficiatorOption(_value: String): OfficiatorOption = when (_value) {
    "MEMBER_OF_HOUSEHOLD" -> OfficiatorOption.MEMBER_OF_HOUSEHOLD
    "MEMBER_OF_WARD" -> OfficiatorOption.MEMBER_OF_WARD
    "MEMBER_OUTSIDE_OF_WARD" -> OfficiatorOption.MEMBER_OUTSIDE_OF_WARD
    "MEMBER_OF_STAKE" -> OfficiatorOption.MEMBER_OF_STAKE
    "MEMBER_OUTSIDE_OF_STAKE" -> OfficiatorOption.MEMBER_OUTSIDE_OF_STAKE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Only reached for non-NULL priesthood text; a NULL column never gets here.
   */
  private fun stringToPriesthoodOffice(_value: String): PriesthoodOffice = when (_value) {
    "UNKNOWN" -> PriesthoodOffice.UNKNOWN
    "DEACON" -> PriesthoodOffice.DEACON
    "TEACHER" -> PriesthoodOffice.TEACHER
    "PRIEST" -> PriesthoodOffice.PRIEST
    "BISHOP" -> PriesthoodOffice.BISHOP
    "ELDER" -> PriesthoodOffice.ELDER
    "SEVENTY" -> PriesthoodOffice.SEVENTY
    "HIGH_PRIEST" -> PriesthoodOffice.HIGH_PRIEST
    "PATRIARCH" -> PriesthoodOffice.PATRIARCH
    "APOSTLE" -> PriesthoodOffice.APOSTLE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Exact-name decoding of the originator column; any other text throws IllegalArgumentException.
   */
  private fun stringToRecordOriginator(_value: String): RecordOriginator = when (_value) {
    "UNKNOWN" -> RecordOriginator.UNKNOWN
    "WARD" -> RecordOriginator.WARD
    "STAKE" -> RecordOriginator.STAKE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Exact-name decoding of the source column; any other text throws IllegalArgumentException.
   */
  private fun stringToRecordSource(_value: String): RecordSource = when (_value) {
    "SERVER" -> RecordSource.SERVER
    "DIRECTORY" -> RecordSource.DIRECTORY
    "REPORTS" -> RecordSource.REPORTS
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * The branches are in a different order from recordValidationTypeToString, but the same 17 names
   * appear in both, so every written value reads back to its own constant.
   */
  private fun stringToRecordValidationType(_value: String): RecordValidationType = when (_value) {
    "NO_PERMISSION" -> RecordValidationType.NO_PERMISSION
    "NO_TOKEN" -> RecordValidationType.NO_TOKEN
    "NOT_FOUND" -> RecordValidationType.NOT_FOUND
    "UNIT_UNKNOWN" -> RecordValidationType.UNIT_UNKNOWN
    "INVALID_MRN" -> RecordValidationType.INVALID_MRN
    "INVALID_SUBMISSION_UNIT" -> RecordValidationType.INVALID_SUBMISSION_UNIT
    "ALREADY_RECORDED" -> RecordValidationType.ALREADY_RECORDED
    "ALREADY_MOVED" -> RecordValidationType.ALREADY_MOVED
    "RETRIES_EXCEEDED" -> RecordValidationType.RETRIES_EXCEEDED
    "MULTIPLE_FOUND" -> RecordValidationType.MULTIPLE_FOUND
    "INELIGIBLE" -> RecordValidationType.INELIGIBLE
    "RESTRICTED" -> RecordValidationType.RESTRICTED
    "RESTRICTED_LOCAL" -> RecordValidationType.RESTRICTED_LOCAL
    "INVALID_ORDINANCE" -> RecordValidationType.INVALID_ORDINANCE
    "INVALID_OFFICIATOR_PRIESTHOOD" -> RecordValidationType.INVALID_OFFICIATOR_PRIESTHOOD
    "PROMPT_STANDARDIZE" -> RecordValidationType.PROMPT_STANDARDIZE
    "UNKNOWN" -> RecordValidationType.UNKNOWN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * getRequiredConverters returns an empty list, so no converter instance has to be supplied from
   * outside; the DateTimeConverters this DAO needs is built in its own field.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
