/*
 * Implements QuarterlyReportDao on a Room database for three tables keyed by reportId: convert
 * records, per-section verification flags, and one submission record per report. The init block
 * builds one INSERT OR REPLACE adapter per table and four reusable delete or update statements.
 * Each suspend write runs through CoroutinesRoom.execute and wraps its work in a transaction on
 * the shared database. Reads come in two kinds: Flows that re-run their query whenever the watched
 * table changes, and one-shot suspend queries that release their statement after a single run.
 * Booleans are stored as 0/1 integers, submission state as its enum name, and lastUpdated through
 * DateTimeConverters, and every read reverses these mappings.
 */
package org.valnoria.ldstools.database.recordmemberinfo.quarterlyreport

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.LocalDate
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordConvertData
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordConvertEntity
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportRecordSubmissionEntity
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportSectionVerifiedEntity
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportSubmissionState

/**
 * Adapters and shared statements are created once in init and reused for the life of the instance,
 * while every read builds a fresh RoomSQLiteQuery for its own call.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
class QuarterlyReportDao_Impl(
  __db: RoomDatabase
) : QuarterlyReportDao {
  /**
   * Every adapter, shared statement and query runs against this database, and every write begins
   * and ends its transaction on it.
   */
  private val __db: RoomDatabase

  /**
   * Because of INSERT OR REPLACE, a row that clashes with an existing unique or primary key
   * replaces the old row instead of raising a conflict. The same rule holds for the other two
   * adapters.
   */
  private val __insertionAdapterOfQuarterlyReportRecordConvertEntity: EntityInsertionAdapter<QuarterlyReportRecordConvertEntity>

  /**
   * Writes one verified flag per section of a report; sectionId is stored as an integer.
   */
  private val __insertionAdapterOfQuarterlyReportSectionVerifiedEntity:
      EntityInsertionAdapter<QuarterlyReportSectionVerifiedEntity>


  /**
   * Used through insertAndReturnId, so the submission insert can hand the new row id back to the
   * caller.
   */
  private val __insertionAdapterOfQuarterlyReportRecordSubmissionEntity:
      EntityInsertionAdapter<QuarterlyReportRecordSubmissionEntity>

  /**
   * A SharedSQLiteStatement is compiled once and handed out by acquire. Each use must call release
   * so the statement can be reused. Its single ? takes the reportId.
   */
  private val __preparedStmtOfDeleteConverts: SharedSQLiteStatement

  /**
   * Removes the submission row for one report, so a later findRecordSubmission for that report
   * returns null.
   */
  private val __preparedStmtOfDeleteSubmission: SharedSQLiteStatement

  /**
   * Clears every section verification row of one report in a single statement.
   */
  private val __preparedStmtOfDeleteVerificationsForReport: SharedSQLiteStatement

  /**
   * Sets the error text and clears workerId together, so a failed submission no longer points at a
   * worker.
   */
  private val __preparedStmtOfUpdateSubmissionError: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfQuarterlyReportRecordConvertEntity = object :
        EntityInsertionAdapter<QuarterlyReportRecordConvertEntity>(__db) {
      // The column order here fixes the bind indexes used below: reportId is 1, uuid 2,
      // attendedSacramentMeeting 3 and hadCalling 4.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `QuarterlyReportRecordConvert` (`reportId`,`uuid`,`attendedSacramentMeeting`,`hadCalling`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: QuarterlyReportRecordConvertEntity) {
        statement.bindString(1, entity.reportId)
        statement.bindString(2, entity.uuid)
        // A nullable Boolean becomes NULL, 1 or 0. For example, false binds 0 and null binds NULL,
        // which the readers turn back into null rather than false.
        val _tmp: Int?
        val _tmpAttendedSacramentMeeting: Boolean? = entity.attendedSacramentMeeting
        if (_tmpAttendedSacramentMeeting == null) {
          statement.bindNull(3)
        } else {
          _tmp = if (_tmpAttendedSacramentMeeting) 1 else 0
          statement.bindLong(3, _tmp.toLong())
        }
        // hadCalling follows the same three-way mapping as attendedSacramentMeeting, at index 4.
        val _tmp_1: Int?
        val _tmpHadCalling: Boolean? = entity.hadCalling
        if (_tmpHadCalling == null) {
          statement.bindNull(4)
        } else {
          _tmp_1 = if (_tmpHadCalling) 1 else 0
          statement.bindLong(4, _tmp_1.toLong())
        }
      }
    }
    this.__insertionAdapterOfQuarterlyReportSectionVerifiedEntity = object :
        EntityInsertionAdapter<QuarterlyReportSectionVerifiedEntity>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `QuarterlyReportSectionVerified` (`reportId`,`sectionId`,`verified`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: QuarterlyReportSectionVerifiedEntity) {
        statement.bindString(1, entity.reportId)
        // sectionId is an Int, so it is widened to Long, which is the only integer type the
        // statement binds.
        statement.bindLong(2, entity.sectionId.toLong())
        // verified is non-nullable here, so it is always bound as 0 or 1 and never as NULL.
        val _tmp: Int = if (entity.verified) 1 else 0
        statement.bindLong(3, _tmp.toLong())
      }
    }
    this.__insertionAdapterOfQuarterlyReportRecordSubmissionEntity = object :
        EntityInsertionAdapter<QuarterlyReportRecordSubmissionEntity>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `QuarterlyReportRecordSubmission` (`reportId`,`state`,`lastUpdated`,`workerId`,`error`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: QuarterlyReportRecordSubmissionEntity) {
        statement.bindString(1, entity.reportId)
        // State is stored as its enum name. The readers parse it back with the matching
        // stringToEnum, so both functions must stay in step.
        val _tmp: String = __QuarterlyReportSubmissionState_enumToString(entity.state)
        statement.bindString(2, _tmp)
        // lastUpdated goes through DateTimeConverters. Whenever the converter returns null, index
        // 3 is bound as NULL.
        val _tmp_1: String? = DateTimeConverters.fromLocalDateToString(entity.lastUpdated)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_1)
        }
        // workerId and error below are optional; null binds NULL, so the columns read back as
        // null.
        val _tmpWorkerId: String? = entity.workerId
        if (_tmpWorkerId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpWorkerId)
        }
        val _tmpError: String? = entity.error
        if (_tmpError == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpError)
        }
      }
    }
    // Deletes every convert row with the given reportId; a report that has no rows deletes nothing
    // and does not fail.
    this.__preparedStmtOfDeleteConverts = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE From QuarterlyReportRecordConvert WHERE reportId = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteSubmission = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE From QuarterlyReportRecordSubmission WHERE reportId = ?"
        return _query
      }
    }
    // This statement and the one above differ only in table name; each binds the reportId as its
    // single argument.
    this.__preparedStmtOfDeleteVerificationsForReport = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM QuarterlyReportSectionVerified WHERE reportId = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateSubmissionError = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Only changes an existing submission row. If no row has this reportId, zero rows change
        // and no row is inserted.
        val _query: String = "UPDATE QuarterlyReportRecordSubmission SET error = ?, workerId = NULL WHERE reportId = ?"
        return _query
      }
    }
  }

  /**
   * All entities are inserted inside one transaction. If any insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An empty
   * collection commits nothing.
   */
  public override suspend fun insertAll(entities: Collection<QuarterlyReportRecordConvertEntity>):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfQuarterlyReportRecordConvertEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Single-row insert of a convert record, using the same replace-on-conflict adapter as
   * insertAll.
   */
  public override suspend fun insert(entity: QuarterlyReportRecordConvertEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfQuarterlyReportRecordConvertEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Stores or replaces one section's verified flag for a report.
   */
  public override suspend fun insert(entity: QuarterlyReportSectionVerifiedEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfQuarterlyReportSectionVerifiedEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the row id from insertAndReturnId. The value is read inside the try, but it is only
   * returned after setTransactionSuccessful, so the commit happens in finally before the caller
   * sees it.
   */
  public override suspend fun insert(entity: QuarterlyReportRecordSubmissionEntity): Long =
      CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfQuarterlyReportRecordSubmissionEntity.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Removes all convert rows of a report in its own transaction; the number of deleted rows is not
   * reported back.
   */
  public override suspend fun deleteConverts(reportId: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The statement is acquired and bound before the transaction starts. The outer finally
      // returns it to the shared pool even if the delete or the transaction throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteConverts.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, reportId)
      try {
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns the count of affected rows, and the count is discarded
          // here.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteConverts.release(_stmt)
      }
    }
  })

  /**
   * Same acquire, bind, transaction and release pattern as deleteConverts, applied to the
   * submission table.
   */
  public override suspend fun deleteSubmission(reportId: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteSubmission.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, reportId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteSubmission.release(_stmt)
      }
    }
  })

  /**
   * Same pattern again, applied to the section verification table.
   */
  public override suspend fun deleteVerificationsForReport(reportId: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteVerificationsForReport.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, reportId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteVerificationsForReport.release(_stmt)
      }
    }
  })

  /**
   * Records a failure on a report's submission without touching its state or lastUpdated.
   */
  public override suspend fun updateSubmissionError(reportId: String, error: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateSubmissionError.acquire()
      var _argIndex: Int = 1
      // The SQL puts error first and reportId second, so the bind indexes follow that order and
      // not the parameter order of the method.
      _stmt.bindString(_argIndex, error)
      _argIndex = 2
      _stmt.bindString(_argIndex, reportId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateSubmissionError.release(_stmt)
      }
    }
  })

  /**
   * Produces a Flow that re-queries whenever QuarterlyReportRecordConvert changes. The statement
   * is bound once here and reused for every re-run.
   */
  public override fun findAllConvertDataForReportFlow(reportId: String):
      Flow<List<QuarterlyReportRecordConvertData>> {
    val _sql: String =
        "SELECT * FROM QuarterlyReportRecordConvert qRC WHERE qRC.reportId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, reportId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("QuarterlyReportRecordConvert"),
        object : Callable<List<QuarterlyReportRecordConvertData>> {
      // The callable runs again on each table change, so it cannot release the query after a
      // single call. The query is released only when the callable itself is finalized.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<QuarterlyReportRecordConvertData> {
        // Runs the query without a cancellation signal, which is the flow path; the one-shot
        // readers below pass their own signal.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name, so the column order from SELECT * does not
          // matter. A missing column throws instead of reading the wrong data.
          val _cursorIndexOfReportId: Int = getColumnIndexOrThrow(_cursor, "reportId")
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfAttendedSacramentMeeting: Int = getColumnIndexOrThrow(_cursor,
              "attendedSacramentMeeting")
          val _cursorIndexOfHadCalling: Int = getColumnIndexOrThrow(_cursor, "hadCalling")
          // The list is pre-sized from the cursor's row count, so it does not need to grow while
          // rows are added.
          val _result: MutableList<QuarterlyReportRecordConvertData> =
              ArrayList<QuarterlyReportRecordConvertData>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportRecordConvertData
            val _tmpReportId: String
            _tmpReportId = _cursor.getString(_cursorIndexOfReportId)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpAttendedSacramentMeeting: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfAttendedSacramentMeeting)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAttendedSacramentMeeting)
            }
            // Any non-zero integer reads as true; for example, a stored 2 becomes true. A NULL
            // column stays null instead of defaulting to false.
            _tmpAttendedSacramentMeeting = _tmp?.let({ it != 0 })
            val _tmpHadCalling: Boolean?
            val _tmp_1: Int?
            if (_cursor.isNull(_cursorIndexOfHadCalling)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHadCalling)
            }
            _tmpHadCalling = _tmp_1?.let({ it != 0 })
            // Rows are mapped into QuarterlyReportRecordConvertData here, whereas
            // findAllConvertsForReportId maps the same columns into the entity type.
            _item = QuarterlyReportRecordConvertData(_tmpReportId, _tmpUuid,
                _tmpAttendedSacramentMeeting, _tmpHadCalling)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Produces a Flow of all section flags for a report, re-emitted on any write to
   * QuarterlyReportSectionVerified.
   */
  public override fun findAllSectionVerifiedForReportFlow(reportId: String):
      Flow<List<QuarterlyReportSectionVerifiedEntity>> {
    val _sql: String =
        "SELECT * FROM QuarterlyReportSectionVerified WHERE reportId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, reportId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("QuarterlyReportSectionVerified"),
        object : Callable<List<QuarterlyReportSectionVerifiedEntity>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<QuarterlyReportSectionVerifiedEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfReportId: Int = getColumnIndexOrThrow(_cursor, "reportId")
          val _cursorIndexOfSectionId: Int = getColumnIndexOrThrow(_cursor, "sectionId")
          val _cursorIndexOfVerified: Int = getColumnIndexOrThrow(_cursor, "verified")
          val _result: MutableList<QuarterlyReportSectionVerifiedEntity> =
              ArrayList<QuarterlyReportSectionVerifiedEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportSectionVerifiedEntity
            val _tmpReportId: String
            _tmpReportId = _cursor.getString(_cursorIndexOfReportId)
            val _tmpSectionId: Int
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId)
            val _tmpVerified: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfVerified)
            // verified has no null branch. Any non-zero value means true and 0 means false.
            _tmpVerified = _tmp != 0
            _item = QuarterlyReportSectionVerifiedEntity(_tmpReportId, _tmpSectionId, _tmpVerified)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Emits null while the report has no submission row. Once a row is inserted or changed, the flow
   * emits the current row.
   */
  public override fun findRecordSubmissionFlow(reportId: String):
      Flow<QuarterlyReportRecordSubmissionEntity?> {
    val _sql: String =
        "SELECT * FROM QuarterlyReportRecordSubmission WHERE reportId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, reportId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("QuarterlyReportRecordSubmission"),
        object : Callable<QuarterlyReportRecordSubmissionEntity?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): QuarterlyReportRecordSubmissionEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfReportId: Int = getColumnIndexOrThrow(_cursor, "reportId")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfLastUpdated: Int = getColumnIndexOrThrow(_cursor, "lastUpdated")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: QuarterlyReportRecordSubmissionEntity?
          if (_cursor.moveToFirst()) {
            val _tmpReportId: String
            _tmpReportId = _cursor.getString(_cursorIndexOfReportId)
            val _tmpState: QuarterlyReportSubmissionState
            // The state text must be exactly SUBMITTED or EDITING. Any other text makes
            // stringToEnum throw IllegalArgumentException, which ends the read.
            _tmpState = __QuarterlyReportSubmissionState_stringToEnum(_cursor.getString(_cursorIndexOfState))
            val _tmpLastUpdated: LocalDate?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLastUpdated)
            }
            // A NULL lastUpdated column is passed to the converter as null, so the converter
            // decides what null maps to.
            _tmpLastUpdated = DateTimeConverters.fromStringToLocalDate(_tmp_1)
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            _result = QuarterlyReportRecordSubmissionEntity(_tmpReportId, _tmpState, _tmpLastUpdated,
                _tmpWorkerId, _tmpError)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * One-shot version of findRecordSubmissionFlow. The cancellation signal lets a cancelled
   * coroutine abort the running query.
   */
  public override suspend fun findRecordSubmission(reportId: String):
      QuarterlyReportRecordSubmissionEntity? {
    val _sql: String =
        "SELECT * FROM QuarterlyReportRecordSubmission WHERE reportId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, reportId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<QuarterlyReportRecordSubmissionEntity?> {
      public override fun call(): QuarterlyReportRecordSubmissionEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfReportId: Int = getColumnIndexOrThrow(_cursor, "reportId")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfLastUpdated: Int = getColumnIndexOrThrow(_cursor, "lastUpdated")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: QuarterlyReportRecordSubmissionEntity?
          if (_cursor.moveToFirst()) {
            val _tmpReportId: String
            _tmpReportId = _cursor.getString(_cursorIndexOfReportId)
            val _tmpState: QuarterlyReportSubmissionState
            _tmpState = __QuarterlyReportSubmissionState_stringToEnum(_cursor.getString(_cursorIndexOfState))
            val _tmpLastUpdated: LocalDate?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLastUpdated)
            }
            _tmpLastUpdated = DateTimeConverters.fromStringToLocalDate(_tmp_1)
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            _result = QuarterlyReportRecordSubmissionEntity(_tmpReportId, _tmpState, _tmpLastUpdated,
                _tmpWorkerId, _tmpError)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // This callable runs only once, so the query is released right after the cursor closes,
          // unlike the flow readers.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the convert rows of a report as entities, in a single read with no change tracking. A
   * report with no rows gives an empty list.
   */
  public override suspend fun findAllConvertsForReportId(reportId: String):
      List<QuarterlyReportRecordConvertEntity> {
    val _sql: String =
        "SELECT * FROM QuarterlyReportRecordConvert WHERE reportId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, reportId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<QuarterlyReportRecordConvertEntity>> {
      public override fun call(): List<QuarterlyReportRecordConvertEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfReportId: Int = getColumnIndexOrThrow(_cursor, "reportId")
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfAttendedSacramentMeeting: Int = getColumnIndexOrThrow(_cursor,
              "attendedSacramentMeeting")
          val _cursorIndexOfHadCalling: Int = getColumnIndexOrThrow(_cursor, "hadCalling")
          val _result: MutableList<QuarterlyReportRecordConvertEntity> =
              ArrayList<QuarterlyReportRecordConvertEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportRecordConvertEntity
            val _tmpReportId: String
            _tmpReportId = _cursor.getString(_cursorIndexOfReportId)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpAttendedSacramentMeeting: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfAttendedSacramentMeeting)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAttendedSacramentMeeting)
            }
            _tmpAttendedSacramentMeeting = _tmp?.let({ it != 0 })
            val _tmpHadCalling: Boolean?
            val _tmp_1: Int?
            if (_cursor.isNull(_cursorIndexOfHadCalling)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHadCalling)
            }
            _tmpHadCalling = _tmp_1?.let({ it != 0 })
            _item = QuarterlyReportRecordConvertEntity(_tmpReportId, _tmpUuid,
                _tmpAttendedSacramentMeeting, _tmpHadCalling)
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
   * Matches rows by exact error text. Under SQL equality, rows whose error is NULL never match.
   */
  public override suspend fun findRecordSubmissionsWithError(error: String):
      List<QuarterlyReportRecordSubmissionEntity> {
    val _sql: String =
        "SELECT * FROM QuarterlyReportRecordSubmission WHERE error = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, error)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<QuarterlyReportRecordSubmissionEntity>> {
      public override fun call(): List<QuarterlyReportRecordSubmissionEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfReportId: Int = getColumnIndexOrThrow(_cursor, "reportId")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfLastUpdated: Int = getColumnIndexOrThrow(_cursor, "lastUpdated")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: MutableList<QuarterlyReportRecordSubmissionEntity> =
              ArrayList<QuarterlyReportRecordSubmissionEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportRecordSubmissionEntity
            val _tmpReportId: String
            _tmpReportId = _cursor.getString(_cursorIndexOfReportId)
            val _tmpState: QuarterlyReportSubmissionState
            _tmpState = __QuarterlyReportSubmissionState_stringToEnum(_cursor.getString(_cursorIndexOfState))
            val _tmpLastUpdated: LocalDate?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLastUpdated)
            }
            _tmpLastUpdated = DateTimeConverters.fromStringToLocalDate(_tmp_1)
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            _item = QuarterlyReportRecordSubmissionEntity(_tmpReportId, _tmpState, _tmpLastUpdated,
                _tmpWorkerId, _tmpError)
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
   * The when must cover every enum constant, so adding a new state fails to compile until a case
   * is added here. stringToEnum also needs the same new case.
   */
  private fun __QuarterlyReportSubmissionState_enumToString(_value: QuarterlyReportSubmissionState):
      String = when (_value) {
    QuarterlyReportSubmissionState.SUBMITTED -> "SUBMITTED"
    QuarterlyReportSubmissionState.EDITING -> "EDITING"
  }

  /**
   * The match is exact and case-sensitive; for example, "submitted" in lower case throws rather
   * than mapping to SUBMITTED.
   */
  private fun __QuarterlyReportSubmissionState_stringToEnum(_value: String):
      QuarterlyReportSubmissionState = when (_value) {
    "SUBMITTED" -> QuarterlyReportSubmissionState.SUBMITTED
    "EDITING" -> QuarterlyReportSubmissionState.EDITING
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * getRequiredConverters returns an empty list. DateTimeConverters is called statically above, so
   * no converter instance has to be supplied.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList<Class<*>>()
  }
}
