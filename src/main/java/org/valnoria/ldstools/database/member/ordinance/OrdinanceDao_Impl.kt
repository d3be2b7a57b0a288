/*
 * Stores and reads Ordinance rows in the SQLite table Ordinance through Room, implementing
 * OrdinanceDao over one RoomDatabase. Two adapters bind an Ordinance's fields to an INSERT OR
 * REPLACE and an UPDATE statement, and the write methods run them inside a database transaction.
 * Each query method binds its arguments to a RoomSQLiteQuery, walks the cursor and rebuilds
 * Ordinance objects column by column. The suspend finders run once with a cancellation signal,
 * while the Flow finders re-run their query whenever the Ordinance table changes. The performed
 * date is spread over three nullable columns (year, month, day), and the type passes through
 * MemberEnumConverters in both directions.
 */
package org.valnoria.ldstools.database.member.ordinance

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.ordinance.Ordinance
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

/**
 * Implements OrdinanceDao over the RoomDatabase passed in. The database is the only state shared
 * by the two adapters and every query method.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "NAME_SHADOWING", "SpellCheckingInspection", "LocalVariableName", "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName", "MemberVisibilityCanBePrivate", "FunctionName", "FunctionParameterNaming", "LongMethod", "LongLine", "RedundantSuppression")
public class OrdinanceDao_Impl(
  __db: RoomDatabase,
) : OrdinanceDao {
  /**
   * Every statement in this class runs against this database, and both adapters built in the init
   * block are tied to it as well.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by insert and insertAll, so both write through the same INSERT
   * OR REPLACE statement and the same bind logic.
   */
  private val __insertionAdapterOfOrdinance: EntityInsertionAdapter<Ordinance>

  /**
   * Used only by updateOrdinance; its statement matches the target row by id.
   */
  private val __updateAdapterOfOrdinance: EntityDeletionOrUpdateAdapter<Ordinance>
  /**
   * All three fields are assigned here before any DAO method can run. Each adapter captures __db,
   * so __db is set first.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfOrdinance = object : EntityInsertionAdapter<Ordinance>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets its key from
      // SQLite instead of storing 0. Because of OR REPLACE, a row that collides with an existing
      // one on a unique key, such as the same id, is deleted and the new row is written in its
      // place.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Ordinance` (`id`,`individualUuid`,`unitNumber`,`type`,`officiator`,`temple`,`performedYear`,`performedMonth`,`performedDay`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 9 follow the column list in createQuery exactly, so adding or
      // reordering a column means changing both places together.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Ordinance) {
        // id, individualUuid and unitNumber are bound without null checks. Positions 4 to 9 are
        // nullable and get bindNull when their value is missing.
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.individualUuid)
        statement.bindLong(3, entity.unitNumber)
        // The enum is stored as the converter's text. If the converter gives null, the column is
        // stored as NULL, and every read in this class then fails at its checkNotNull on that row.
        val _tmp: String? = MemberEnumConverters.fromOrdinanceTypeToString(entity.type)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        val _tmpOfficiator: String? = entity.officiator
        if (_tmpOfficiator == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpOfficiator)
        }
        val _tmpTemple: String? = entity.temple
        if (_tmpTemple == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpTemple)
        }
        // The partial date is flattened into three columns. For example, a date with year 1990 and
        // no month or day binds 1990, NULL, NULL to positions 7, 8 and 9.
        val _tmpPerformedDate: MemberPartialDateImpl? = entity.performedDate
        if (_tmpPerformedDate != null) {
          val _tmpYear: Int? = _tmpPerformedDate.year
          if (_tmpYear == null) {
            statement.bindNull(7)
          } else {
            statement.bindLong(7, _tmpYear.toLong())
          }
          val _tmpMonth: Int? = _tmpPerformedDate.month
          if (_tmpMonth == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmpMonth.toLong())
          }
          val _tmpDay: Int? = _tmpPerformedDate.day
          if (_tmpDay == null) {
            statement.bindNull(9)
          } else {
            statement.bindLong(9, _tmpDay.toLong())
          }
        } else {
          // A missing date writes three NULLs, which is the same as a date whose three parts are
          // all null. The readers turn both cases back into a null performedDate, so an all-null
          // MemberPartialDateImpl does not survive a round trip.
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
        }
      }
    }
    this.__updateAdapterOfOrdinance = object : EntityDeletionOrUpdateAdapter<Ordinance>(__db) {
      // The SET list includes id, and the WHERE clause uses parameter 10. A row whose id matches
      // nothing changes nothing and raises no error. OR ABORT means a constraint failure stops
      // this statement and undoes its own changes.
      protected override fun createQuery(): String = "UPDATE OR ABORT `Ordinance` SET `id` = ?,`individualUuid` = ?,`unitNumber` = ?,`type` = ?,`officiator` = ?,`temple` = ?,`performedYear` = ?,`performedMonth` = ?,`performedDay` = ? WHERE `id` = ?"

      // Positions 1 to 9 are bound exactly as in the insertion adapter; only parameter 10 is
      // extra.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Ordinance) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.individualUuid)
        statement.bindLong(3, entity.unitNumber)
        val _tmp: String? = MemberEnumConverters.fromOrdinanceTypeToString(entity.type)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        val _tmpOfficiator: String? = entity.officiator
        if (_tmpOfficiator == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpOfficiator)
        }
        val _tmpTemple: String? = entity.temple
        if (_tmpTemple == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpTemple)
        }
        val _tmpPerformedDate: MemberPartialDateImpl? = entity.performedDate
        if (_tmpPerformedDate != null) {
          val _tmpYear: Int? = _tmpPerformedDate.year
          if (_tmpYear == null) {
            statement.bindNull(7)
          } else {
            statement.bindLong(7, _tmpYear.toLong())
          }
          val _tmpMonth: Int? = _tmpPerformedDate.month
          if (_tmpMonth == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmpMonth.toLong())
          }
          val _tmpDay: Int? = _tmpPerformedDate.day
          if (_tmpDay == null) {
            statement.bindNull(9)
          } else {
            statement.bindLong(9, _tmpDay.toLong())
          }
        } else {
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
        }
        // Parameter 10 is the WHERE key. It is the same entity.id bound at position 1, so an
        // update never moves a row to a different id.
        statement.bindLong(10, entity.id)
      }
    }
  }

  /**
   * inTransaction = true makes CoroutinesRoom.execute run this callable in Room's transaction
   * context. Every element of the array is written inside one transaction.
   */
  public override suspend fun insert(ordinance: Array<out Ordinance>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // endTransaction commits only if setTransactionSuccessful was reached. If an insert throws,
      // the finally block ends the transaction without that flag, which rolls back every row
      // already written in this call.
      __db.beginTransaction()
      try {
        __insertionAdapterOfOrdinance.insert(ordinance)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Writes the whole list as one transaction, so one failing row undoes the entire batch. An empty
   * list commits a transaction that writes nothing.
   */
  public override suspend fun insertAll(ordinances: List<Ordinance>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfOrdinance.insert(ordinances)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handle returns the number of rows changed, but that count is discarded here. Updating an
   * ordinance whose id is not stored finishes silently.
   */
  public override suspend fun updateOrdinance(ordinance: Ordinance): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The transaction wraps a single-row update, so a failure inside it leaves the table
        // unchanged.
        __updateAdapterOfOrdinance.handle(ordinance)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The statement is acquired and bound once, outside the callable. It is then reused each time
   * the flow re-runs its query.
   */
  public override fun findAllByIndividualFlow(individualUuid: String): Flow<List<Ordinance>> {
    // Undated rows sort last, because a NULL year becomes 1000000000; a missing month or day sorts
    // as 0, before any real value. For example, (2001, none, none), (2001, 3, 5) and (none, none,
    // none) come out in that order. Rows with equal keys have no fixed order.
    val _sql: String = """
        |
        |            SELECT *
        |            FROM Ordinance
        |            WHERE individualUuid = ?
        |            ORDER BY IFNULL(performedYear, 1000000000), IFNULL(performedMonth, 0), IFNULL(performedDay, 0)
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    // The table list ["Ordinance"] makes Room re-run call() whenever the Ordinance table is
    // invalidated, including writes to other individuals' rows. false means the read does not run
    // inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Ordinance"), object : Callable<List<Ordinance>> {
      public override fun call(): List<Ordinance> {
        // No cancellation signal is passed here; the flow's collection controls how long it keeps
        // querying.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name once per query run rather than once per row.
          // getColumnIndexOrThrow throws if the result set lacks a column.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfOfficiator: Int = getColumnIndexOrThrow(_cursor, "officiator")
          val _columnIndexOfTemple: Int = getColumnIndexOrThrow(_cursor, "temple")
          val _columnIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "performedYear")
          val _columnIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "performedMonth")
          val _columnIndexOfDay: Int = getColumnIndexOrThrow(_cursor, "performedDay")
          // The list is presized to the cursor's row count; an individual with no rows yields an
          // empty list, not null.
          val _result: MutableList<Ordinance> = ArrayList<Ordinance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Ordinance
            val _tmpId: Long
            _tmpId = _cursor.getLong(_columnIndexOfId)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpType: OrdinanceType
            val _tmp: String?
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_columnIndexOfType)
            }
            // If fromStringToOrdinanceType returns null for the stored value, checkNotNull throws
            // IllegalStateException with this message. That aborts the whole read instead of
            // skipping the row.
            _tmpType = checkNotNull(MemberEnumConverters.fromStringToOrdinanceType(_tmp)) {
              "Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.OrdinanceType', but it was NULL."
            }
            val _tmpOfficiator: String?
            if (_cursor.isNull(_columnIndexOfOfficiator)) {
              _tmpOfficiator = null
            } else {
              _tmpOfficiator = _cursor.getString(_columnIndexOfOfficiator)
            }
            val _tmpTemple: String?
            if (_cursor.isNull(_columnIndexOfTemple)) {
              _tmpTemple = null
            } else {
              _tmpTemple = _cursor.getString(_columnIndexOfTemple)
            }
            val _tmpPerformedDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfYear) && _cursor.isNull(_columnIndexOfMonth) && _cursor.isNull(_columnIndexOfDay)) {
              _tmpPerformedDate = null
            } else {
              val _tmp_1: Int?
              if (_cursor.isNull(_columnIndexOfYear)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getInt(_columnIndexOfYear)
              }
              val _tmp_2: Int?
              if (_cursor.isNull(_columnIndexOfMonth)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getInt(_columnIndexOfMonth)
              }
              val _tmp_3: Int?
              if (_cursor.isNull(_columnIndexOfDay)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getInt(_columnIndexOfDay)
              }
              _tmpPerformedDate = MemberPartialDateImpl(_tmp_1, _tmp_2, _tmp_3)
            }
            // The constructor takes the date before officiator and temple, which is not the
            // table's column order; keep the argument order in step with Ordinance.
            _item = Ordinance(_tmpId,_tmpIndividualUuid,_tmpUnitNumber,_tmpType,_tmpPerformedDate,_tmpOfficiator,_tmpTemple)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed after each run. The statement stays alive because the flow
          // may run this query again.
          _cursor.close()
        }
      }

      // The shared statement goes back to Room's pool only when this callable is finalized, since
      // call() may run many times. The one-shot finders release theirs in finally instead.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Matches only rows whose stored type text is exactly 'BAPTISM', written as a literal in the
   * SQL. It returns the whole Ordinance, or null when there is none.
   */
  public override suspend fun findBaptismDateForIndividual(individualUuid: String): Ordinance? {
    val _sql: String = "SELECT * FROM Ordinance WHERE individualUuid = ? AND type = 'BAPTISM'"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    // The signal lets cancelling the calling coroutine also cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Ordinance?> {
      public override fun call(): Ordinance? {
        // The signal created above is not passed to this query call.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfOfficiator: Int = getColumnIndexOrThrow(_cursor, "officiator")
          val _columnIndexOfTemple: Int = getColumnIndexOrThrow(_cursor, "temple")
          val _columnIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "performedYear")
          val _columnIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "performedMonth")
          val _columnIndexOfDay: Int = getColumnIndexOrThrow(_cursor, "performedDay")
          val _result: Ordinance?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_columnIndexOfId)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpType: OrdinanceType
            val _tmp: String?
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_columnIndexOfType)
            }
            _tmpType = checkNotNull(MemberEnumConverters.fromStringToOrdinanceType(_tmp)) {
              "Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.OrdinanceType', but it was NULL."
            }
            val _tmpOfficiator: String?
            if (_cursor.isNull(_columnIndexOfOfficiator)) {
              _tmpOfficiator = null
            } else {
              _tmpOfficiator = _cursor.getString(_columnIndexOfOfficiator)
            }
            val _tmpTemple: String?
            if (_cursor.isNull(_columnIndexOfTemple)) {
              _tmpTemple = null
            } else {
              _tmpTemple = _cursor.getString(_columnIndexOfTemple)
            }
            val _tmpPerformedDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfYear) && _cursor.isNull(_columnIndexOfMonth) && _cursor.isNull(_columnIndexOfDay)) {
              _tmpPerformedDate = null
            } else {
              val _tmp_1: Int?
              if (_cursor.isNull(_columnIndexOfYear)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getInt(_columnIndexOfYear)
              }
              val _tmp_2: Int?
              if (_cursor.isNull(_columnIndexOfMonth)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getInt(_columnIndexOfMonth)
              }
              val _tmp_3: Int?
              if (_cursor.isNull(_columnIndexOfDay)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getInt(_columnIndexOfDay)
              }
              _tmpPerformedDate = MemberPartialDateImpl(_tmp_1, _tmp_2, _tmp_3)
            }
            _result = Ordinance(_tmpId,_tmpIndividualUuid,_tmpUnitNumber,_tmpType,_tmpPerformedDate,_tmpOfficiator,_tmpTemple)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The statement is released after each single run, so every call acquires and binds a
          // fresh one.
          _statement.release()
        }
      }
    })
  }

  /**
   * The type is converted with the same converter used by the writers, so the comparison sees the
   * stored text. If the converter gives null, the bound NULL makes `type = ?` false in SQL, no row
   * matches, and the method returns null.
   */
  public override suspend fun findForIndividualAndType(individualUuid: String,
      type: OrdinanceType): Ordinance? {
    val _sql: String = "SELECT * FROM Ordinance WHERE individualUuid = ? AND type = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    val _tmp: String? = MemberEnumConverters.fromOrdinanceTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Ordinance?> {
      public override fun call(): Ordinance? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfOfficiator: Int = getColumnIndexOrThrow(_cursor, "officiator")
          val _columnIndexOfTemple: Int = getColumnIndexOrThrow(_cursor, "temple")
          val _columnIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "performedYear")
          val _columnIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "performedMonth")
          val _columnIndexOfDay: Int = getColumnIndexOrThrow(_cursor, "performedDay")
          val _result: Ordinance?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_columnIndexOfId)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpType: OrdinanceType
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfType)
            }
            // A stored type the converter cannot map throws here, even though the row matched the
            // requested type text.
            _tmpType = checkNotNull(MemberEnumConverters.fromStringToOrdinanceType(_tmp_1)) {
              "Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.OrdinanceType', but it was NULL."
            }
            val _tmpOfficiator: String?
            if (_cursor.isNull(_columnIndexOfOfficiator)) {
              _tmpOfficiator = null
            } else {
              _tmpOfficiator = _cursor.getString(_columnIndexOfOfficiator)
            }
            val _tmpTemple: String?
            if (_cursor.isNull(_columnIndexOfTemple)) {
              _tmpTemple = null
            } else {
              _tmpTemple = _cursor.getString(_columnIndexOfTemple)
            }
            val _tmpPerformedDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfYear) && _cursor.isNull(_columnIndexOfMonth) && _cursor.isNull(_columnIndexOfDay)) {
              _tmpPerformedDate = null
            } else {
              val _tmp_2: Int?
              if (_cursor.isNull(_columnIndexOfYear)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getInt(_columnIndexOfYear)
              }
              val _tmp_3: Int?
              if (_cursor.isNull(_columnIndexOfMonth)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getInt(_columnIndexOfMonth)
              }
              val _tmp_4: Int?
              if (_cursor.isNull(_columnIndexOfDay)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getInt(_columnIndexOfDay)
              }
              _tmpPerformedDate = MemberPartialDateImpl(_tmp_2, _tmp_3, _tmp_4)
            }
            _result = Ordinance(_tmpId,_tmpIndividualUuid,_tmpUnitNumber,_tmpType,_tmpPerformedDate,_tmpOfficiator,_tmpTemple)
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
   * Emits null while no row matches, then a fresh value after every change to the Ordinance table.
   * Changes to unrelated rows also cause a re-query.
   */
  public override fun findForIndividualAndTypeFlow(individualUuid: String, type: OrdinanceType):
      Flow<Ordinance?> {
    val _sql: String = "SELECT * FROM Ordinance WHERE individualUuid = ? AND type = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    // The binding is done once, before the flow starts, so the individual and type are fixed for
    // the flow's lifetime.
    val _tmp: String? = MemberEnumConverters.fromOrdinanceTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Ordinance"), object : Callable<Ordinance?> {
      public override fun call(): Ordinance? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfOfficiator: Int = getColumnIndexOrThrow(_cursor, "officiator")
          val _columnIndexOfTemple: Int = getColumnIndexOrThrow(_cursor, "temple")
          val _columnIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "performedYear")
          val _columnIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "performedMonth")
          val _columnIndexOfDay: Int = getColumnIndexOrThrow(_cursor, "performedDay")
          val _result: Ordinance?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_columnIndexOfId)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpType: OrdinanceType
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfType)
            }
            _tmpType = checkNotNull(MemberEnumConverters.fromStringToOrdinanceType(_tmp_1)) {
              "Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.OrdinanceType', but it was NULL."
            }
            val _tmpOfficiator: String?
            if (_cursor.isNull(_columnIndexOfOfficiator)) {
              _tmpOfficiator = null
            } else {
              _tmpOfficiator = _cursor.getString(_columnIndexOfOfficiator)
            }
            val _tmpTemple: String?
            if (_cursor.isNull(_columnIndexOfTemple)) {
              _tmpTemple = null
            } else {
              _tmpTemple = _cursor.getString(_columnIndexOfTemple)
            }
            val _tmpPerformedDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfYear) && _cursor.isNull(_columnIndexOfMonth) && _cursor.isNull(_columnIndexOfDay)) {
              _tmpPerformedDate = null
            } else {
              val _tmp_2: Int?
              if (_cursor.isNull(_columnIndexOfYear)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getInt(_columnIndexOfYear)
              }
              val _tmp_3: Int?
              if (_cursor.isNull(_columnIndexOfMonth)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getInt(_columnIndexOfMonth)
              }
              val _tmp_4: Int?
              if (_cursor.isNull(_columnIndexOfDay)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getInt(_columnIndexOfDay)
              }
              _tmpPerformedDate = MemberPartialDateImpl(_tmp_2, _tmp_3, _tmp_4)
            }
            _result = Ordinance(_tmpId,_tmpIndividualUuid,_tmpUnitNumber,_tmpType,_tmpPerformedDate,_tmpOfficiator,_tmpTemple)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed on every run, including when the type check throws.
          _cursor.close()
        }
      }

      // The statement is released only at finalization, as in findAllByIndividualFlow, because
      // each emission reuses it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Filters on both individualUuid and unitNumber. There is no ORDER BY, so the list order is
   * whatever SQLite returns, and no match gives an empty list.
   */
  public override suspend fun findForIndividual(individualUuid: String, unitNumber: Long):
      List<Ordinance> {
    val _sql: String = "SELECT * FROM Ordinance WHERE individualUuid = ? AND unitNumber = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    // unitNumber is bound as a long, matching how the adapters write column 3.
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Ordinance>> {
      public override fun call(): List<Ordinance> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfOfficiator: Int = getColumnIndexOrThrow(_cursor, "officiator")
          val _columnIndexOfTemple: Int = getColumnIndexOrThrow(_cursor, "temple")
          val _columnIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "performedYear")
          val _columnIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "performedMonth")
          val _columnIndexOfDay: Int = getColumnIndexOrThrow(_cursor, "performedDay")
          // Presized to the row count, like the flow version, so the loop below only appends.
          val _result: MutableList<Ordinance> = ArrayList<Ordinance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Ordinance
            val _tmpId: Long
            _tmpId = _cursor.getLong(_columnIndexOfId)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpType: OrdinanceType
            val _tmp: String?
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_columnIndexOfType)
            }
            // A row with an unmappable type fails the whole list rather than being left out.
            _tmpType = checkNotNull(MemberEnumConverters.fromStringToOrdinanceType(_tmp)) {
              "Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.OrdinanceType', but it was NULL."
            }
            val _tmpOfficiator: String?
            if (_cursor.isNull(_columnIndexOfOfficiator)) {
              _tmpOfficiator = null
            } else {
              _tmpOfficiator = _cursor.getString(_columnIndexOfOfficiator)
            }
            val _tmpTemple: String?
            if (_cursor.isNull(_columnIndexOfTemple)) {
              _tmpTemple = null
            } else {
              _tmpTemple = _cursor.getString(_columnIndexOfTemple)
            }
            val _tmpPerformedDate: MemberPartialDateImpl?
            if (_cursor.isNull(_columnIndexOfYear) && _cursor.isNull(_columnIndexOfMonth) && _cursor.isNull(_columnIndexOfDay)) {
              _tmpPerformedDate = null
            } else {
              val _tmp_1: Int?
              if (_cursor.isNull(_columnIndexOfYear)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getInt(_columnIndexOfYear)
              }
              val _tmp_2: Int?
              if (_cursor.isNull(_columnIndexOfMonth)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getInt(_columnIndexOfMonth)
              }
              val _tmp_3: Int?
              if (_cursor.isNull(_columnIndexOfDay)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getInt(_columnIndexOfDay)
              }
              _tmpPerformedDate = MemberPartialDateImpl(_tmp_1, _tmp_2, _tmp_3)
            }
            _item = Ordinance(_tmpId,_tmpIndividualUuid,_tmpUnitNumber,_tmpType,_tmpPerformedDate,_tmpOfficiator,_tmpTemple)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Closing the cursor before releasing the statement keeps the order used by the other
          // one-shot finders.
          _statement.release()
        }
      }
    })
  }

  /**
   * Room reads this list of type converters that must be supplied when the database is built. It
   * is empty here, and MemberEnumConverters is called through its class directly in this file.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
