/*
 * Stores and reads MissionLeader rows in a Room SQLite table, using eraUuid and leaderUuid to pick
 * out single rows and the dirty and syncing integer flags to track sync state. Every write runs
 * inside its own transaction on Room's coroutine executor; inserts go through one insertion
 * adapter, and two shared statements are built once in init. Reads acquire a pooled
 * RoomSQLiteQuery, map each cursor row into a MissionLeader and release the query afterwards. The
 * flow query is the exception, because it keeps its query until its callable is finalized. Dates
 * pass through DateTimeConverters as nullable strings, and booleans are stored as 1 or 0 and read
 * back as non-zero meaning true.
 */
package org.valnoria.ldstools.database.missionary.leader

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
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.missionary.entities.leader.MissionLeader

/**
 * The sync flags move through a cycle. updateOptedIn sets dirty, and markMissionLeadersAsSyncing
 * sets syncing. The clear methods then reset one or both flags for a list of era uuids. Whether a
 * pending edit survives a sync round depends on which clear method the caller picks.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "RedundantVisibilityModifier")
public class MissionLeaderDao_Impl(
  __db: RoomDatabase,
) : MissionLeaderDao {
  /**
   * Every statement, cursor query and transaction in this class goes through this database,
   * including the adapter and shared statements created in init.
   */
  private val __db: RoomDatabase

  /**
   * This adapter is built once and reused for both insert overloads. Its statement text and bind
   * order are fixed in init.
   */
  private val __insertionAdapterOfMissionLeader: EntityInsertionAdapter<MissionLeader>

  /**
   * This statement is shared across calls, so each acquire must be paired with a release, even
   * when execution throws.
   */
  private val __preparedStmtOfUpdateOptedIn: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllForProxy: SharedSQLiteStatement

  /**
   * The adapter and the two shared statements only capture the database here. Per SQLite
   * semantics, their SQL text is compiled when they are first used.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfMissionLeader = object : EntityInsertionAdapter<MissionLeader>(__db) {
      // With INSERT OR REPLACE, a row that conflicts on a unique or primary key constraint is
      // deleted and replaced, not rejected. The column order here fixes the bind indexes 1 to 10
      // used below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MissionLeader` (`eraUuid`,`leaderUuid`,`leaderName`,`missionName`,`startDate`,`endDate`,`optedIn`,`proxy`,`dirty`,`syncing`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MissionLeader) {
        statement.bindString(1, entity.eraUuid)
        statement.bindString(2, entity.leaderUuid)
        statement.bindString(3, entity.leaderName)
        statement.bindString(4, entity.missionName)
        // A null PartialDate, or a null produced by the converter, is bound as SQL NULL. Any other
        // value is stored as the converter's string, so sorting on date columns follows that
        // string format.
        val _tmp: String? = DateTimeConverters.fromPartialDateToString(entity.startDate)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        val _tmp_1: String? = DateTimeConverters.fromPartialDateToString(entity.endDate)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_1)
        }
        // Each boolean is written as 1 or 0. The readers treat any non-zero value as true, so a
        // row holding 2 would still read back as true.
        val _tmp_2: Int = if (entity.optedIn) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.proxy) 1 else 0
        statement.bindLong(8, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.dirty) 1 else 0
        statement.bindLong(9, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.syncing) 1 else 0
        statement.bindLong(10, _tmp_5.toLong())
      }
    }
    // Changing optedIn marks the row dirty and also forces syncing back to 0. Suppose a row was
    // marked syncing before this edit. clearDirtyIfSyncingFlagForEraUuids then skips it, so the
    // new value stays dirty for the next round.
    this.__preparedStmtOfUpdateOptedIn = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE MissionLeader SET optedIn = ?, dirty = 1, syncing = 0 WHERE eraUuid = ? AND leaderUuid = ?"
        return _query
      }
    }
    // Removes every row whose proxy flag equals the bound 1 or 0. Rows with the other proxy value
    // are left alone.
    this.__preparedStmtOfDeleteAllForProxy = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM MissionLeader WHERE proxy = ?"
        return _query
      }
    }
  }

  /**
   * Passing true makes Room run the callable on its transaction executor. The explicit begin and
   * end below then make the whole array one atomic write.
   */
  public override suspend fun insert(entity: Array<MissionLeader>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // If the adapter throws partway through the array, setTransactionSuccessful is skipped, and
      // endTransaction rolls back every row already written in this call.
      __db.beginTransaction()
      try {
        __insertionAdapterOfMissionLeader.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * This does the same as insert but takes a Collection. Either all the given entities are written
   * or none are.
   */
  public override suspend fun insertAll(entities: Collection<MissionLeader>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMissionLeader.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the number of rows changed by the update. That is 0 when no row matches the eraUuid
   * and leaderUuid pair, and with a unique pair it is at most 1.
   */
  public override suspend fun updateOptedIn(
    eraUuid: String,
    leaderUuid: String,
    optedIn: Boolean,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // The binds follow the order of the placeholders in the SQL: optedIn as 1 or 0 at index 1,
      // eraUuid at 2 and leaderUuid at 3.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateOptedIn.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (optedIn) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, eraUuid)
      _argIndex = 3
      _stmt.bindString(_argIndex, leaderUuid)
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
        // The release sits in the outer finally, so the shared statement goes back to its pool
        // even if beginTransaction or executeUpdateDelete throws.
        __preparedStmtOfUpdateOptedIn.release(_stmt)
      }
    }
  })

  /**
   * Returns how many rows were deleted. For example, deleteAllForProxy(true) binds 1 and removes
   * only the rows stored with proxy 1.
   */
  public override suspend fun deleteAllForProxy(proxy: Boolean): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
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
   * Room re-runs the callable each time the MissionLeader table is invalidated, so collectors get
   * a fresh list after every write above. Under SQLite's ascending order, NULL startDate or
   * endDate values sort before any string.
   */
  public override fun findAllFlow(): Flow<List<MissionLeader>> {
    val _sql: String = "SELECT * FROM MissionLeader ORDER BY startDate, endDate, leaderName"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("MissionLeader"), object : Callable<List<MissionLeader>> {
      public override fun call(): List<MissionLeader> {
        // No cancellation signal is passed here, because the flow owns the query's lifecycle
        // rather than a single suspend call.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name once per run. A missing column throws instead of
          // reading the wrong field.
          val _cursorIndexOfEraUuid: Int = getColumnIndexOrThrow(_cursor, "eraUuid")
          val _cursorIndexOfLeaderUuid: Int = getColumnIndexOrThrow(_cursor, "leaderUuid")
          val _cursorIndexOfLeaderName: Int = getColumnIndexOrThrow(_cursor, "leaderName")
          val _cursorIndexOfMissionName: Int = getColumnIndexOrThrow(_cursor, "missionName")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
          val _cursorIndexOfOptedIn: Int = getColumnIndexOrThrow(_cursor, "optedIn")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          // The list is sized from the cursor's row count, so filling it does not reallocate. An
          // empty table yields an empty list, not null.
          val _result: MutableList<MissionLeader> = ArrayList<MissionLeader>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MissionLeader
            val _tmpEraUuid: String
            _tmpEraUuid = _cursor.getString(_cursorIndexOfEraUuid)
            val _tmpLeaderUuid: String
            _tmpLeaderUuid = _cursor.getString(_cursorIndexOfLeaderUuid)
            val _tmpLeaderName: String
            _tmpLeaderName = _cursor.getString(_cursorIndexOfLeaderName)
            val _tmpMissionName: String
            _tmpMissionName = _cursor.getString(_cursorIndexOfMissionName)
            // A SQL NULL is turned into a null string before conversion, so the converter alone
            // decides what a missing date becomes.
            val _tmpStartDate: PartialDate?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate)
            }
            _tmpStartDate = DateTimeConverters.fromStringToPartialDate(_tmp)
            val _tmpEndDate: PartialDate?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndDate)
            }
            _tmpEndDate = DateTimeConverters.fromStringToPartialDate(_tmp_1)
            val _tmpOptedIn: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfOptedIn)
            // Any non-zero stored integer maps to true, which matches the 1 or 0 written by the
            // insertion adapter.
            _tmpOptedIn = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            val _tmpDirty: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_4 != 0
            val _tmpSyncing: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_5 != 0
            // The constructor arguments are positional, so this order must match MissionLeader's
            // parameter order exactly.
            _item = MissionLeader(_tmpEraUuid,_tmpLeaderUuid,_tmpLeaderName,_tmpMissionName,_tmpStartDate,_tmpEndDate,_tmpOptedIn,_tmpProxy,_tmpDirty,_tmpSyncing)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The same query is reused on every invalidation, so it cannot be released in the callable's
      // finally. It is only returned to the pool when this callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Only the first matching row is read. If nothing matches the pair, the method returns null
   * instead of throwing.
   */
  public override suspend fun findByUuid(eraUuid: String, leaderUuid: String): MissionLeader? {
    val _sql: String = "SELECT * FROM MissionLeader WHERE eraUuid = ? AND leaderUuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, eraUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, leaderUuid)
    // CoroutinesRoom uses this signal to abort the running query when the calling coroutine is
    // cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Passing false runs the read without a transaction, because a single SELECT needs no atomic
    // grouping.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<MissionLeader?> {
      public override fun call(): MissionLeader? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfEraUuid: Int = getColumnIndexOrThrow(_cursor, "eraUuid")
          val _cursorIndexOfLeaderUuid: Int = getColumnIndexOrThrow(_cursor, "leaderUuid")
          val _cursorIndexOfLeaderName: Int = getColumnIndexOrThrow(_cursor, "leaderName")
          val _cursorIndexOfMissionName: Int = getColumnIndexOrThrow(_cursor, "missionName")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
          val _cursorIndexOfOptedIn: Int = getColumnIndexOrThrow(_cursor, "optedIn")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MissionLeader?
          if (_cursor.moveToFirst()) {
            val _tmpEraUuid: String
            _tmpEraUuid = _cursor.getString(_cursorIndexOfEraUuid)
            val _tmpLeaderUuid: String
            _tmpLeaderUuid = _cursor.getString(_cursorIndexOfLeaderUuid)
            val _tmpLeaderName: String
            _tmpLeaderName = _cursor.getString(_cursorIndexOfLeaderName)
            val _tmpMissionName: String
            _tmpMissionName = _cursor.getString(_cursorIndexOfMissionName)
            val _tmpStartDate: PartialDate?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate)
            }
            _tmpStartDate = DateTimeConverters.fromStringToPartialDate(_tmp)
            val _tmpEndDate: PartialDate?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndDate)
            }
            _tmpEndDate = DateTimeConverters.fromStringToPartialDate(_tmp_1)
            val _tmpOptedIn: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfOptedIn)
            _tmpOptedIn = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            val _tmpDirty: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_4 != 0
            val _tmpSyncing: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_5 != 0
            _result = MissionLeader(_tmpEraUuid,_tmpLeaderUuid,_tmpLeaderName,_tmpMissionName,_tmpStartDate,_tmpEndDate,_tmpOptedIn,_tmpProxy,_tmpDirty,_tmpSyncing)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The query is released only after the cursor is closed, and both happen whether or not
          // the mapping threw.
          _statement.release()
        }
      }
    })
  }

  /**
   * The SQL has no ORDER BY, so callers must not rely on the order of the returned rows.
   */
  public override suspend fun findAllMissionLeadersByProxy(proxy: Boolean): List<MissionLeader> {
    val _sql: String = "SELECT * FROM MissionLeader WHERE proxy = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // The flag is bound as 1 or 0 to match how the insertion adapter stored proxy. Passing false
    // selects rows stored with 0.
    val _tmp: Int = if (proxy) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<MissionLeader>> {
      public override fun call(): List<MissionLeader> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfEraUuid: Int = getColumnIndexOrThrow(_cursor, "eraUuid")
          val _cursorIndexOfLeaderUuid: Int = getColumnIndexOrThrow(_cursor, "leaderUuid")
          val _cursorIndexOfLeaderName: Int = getColumnIndexOrThrow(_cursor, "leaderName")
          val _cursorIndexOfMissionName: Int = getColumnIndexOrThrow(_cursor, "missionName")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
          val _cursorIndexOfOptedIn: Int = getColumnIndexOrThrow(_cursor, "optedIn")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<MissionLeader> = ArrayList<MissionLeader>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MissionLeader
            val _tmpEraUuid: String
            _tmpEraUuid = _cursor.getString(_cursorIndexOfEraUuid)
            val _tmpLeaderUuid: String
            _tmpLeaderUuid = _cursor.getString(_cursorIndexOfLeaderUuid)
            val _tmpLeaderName: String
            _tmpLeaderName = _cursor.getString(_cursorIndexOfLeaderName)
            val _tmpMissionName: String
            _tmpMissionName = _cursor.getString(_cursorIndexOfMissionName)
            val _tmpStartDate: PartialDate?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStartDate)
            }
            _tmpStartDate = DateTimeConverters.fromStringToPartialDate(_tmp_1)
            val _tmpEndDate: PartialDate?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEndDate)
            }
            _tmpEndDate = DateTimeConverters.fromStringToPartialDate(_tmp_2)
            val _tmpOptedIn: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfOptedIn)
            _tmpOptedIn = _tmp_3 != 0
            val _tmpProxy: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_4 != 0
            val _tmpDirty: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_5 != 0
            val _tmpSyncing: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_6 != 0
            _item = MissionLeader(_tmpEraUuid,_tmpLeaderUuid,_tmpLeaderName,_tmpMissionName,_tmpStartDate,_tmpEndDate,_tmpOptedIn,_tmpProxy,_tmpDirty,_tmpSyncing)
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
   * COUNT returns a single row, so the result is true whenever at least one row matches. For
   * example, three dirty rows with the requested proxy flag give a count of 3, which reads as
   * true. Zero matches give false.
   */
  public override suspend fun hasDirtyRecords(proxy: Boolean): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM MissionLeader WHERE dirty != 0 AND proxy = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: Int = if (proxy) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            // Column 0 holds the COUNT(1) value, because the query selects nothing else.
            _tmp = _cursor.getInt(0)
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
   * A null eraUuid is bound as SQL NULL. Under SQL rules, eraUuid = NULL is never true, so a null
   * argument returns an empty list.
   */
  public override suspend fun findAllByEraUuidAndDirty(eraUuid: String?): List<MissionLeader> {
    val _sql: String = "SELECT * FROM MissionLeader WHERE eraUuid = ? AND dirty != 0"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (eraUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, eraUuid)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<MissionLeader>> {
      public override fun call(): List<MissionLeader> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfEraUuid: Int = getColumnIndexOrThrow(_cursor, "eraUuid")
          val _cursorIndexOfLeaderUuid: Int = getColumnIndexOrThrow(_cursor, "leaderUuid")
          val _cursorIndexOfLeaderName: Int = getColumnIndexOrThrow(_cursor, "leaderName")
          val _cursorIndexOfMissionName: Int = getColumnIndexOrThrow(_cursor, "missionName")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
          val _cursorIndexOfOptedIn: Int = getColumnIndexOrThrow(_cursor, "optedIn")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<MissionLeader> = ArrayList<MissionLeader>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MissionLeader
            val _tmpEraUuid: String
            _tmpEraUuid = _cursor.getString(_cursorIndexOfEraUuid)
            val _tmpLeaderUuid: String
            _tmpLeaderUuid = _cursor.getString(_cursorIndexOfLeaderUuid)
            val _tmpLeaderName: String
            _tmpLeaderName = _cursor.getString(_cursorIndexOfLeaderName)
            val _tmpMissionName: String
            _tmpMissionName = _cursor.getString(_cursorIndexOfMissionName)
            val _tmpStartDate: PartialDate?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate)
            }
            _tmpStartDate = DateTimeConverters.fromStringToPartialDate(_tmp)
            val _tmpEndDate: PartialDate?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndDate)
            }
            _tmpEndDate = DateTimeConverters.fromStringToPartialDate(_tmp_1)
            val _tmpOptedIn: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfOptedIn)
            _tmpOptedIn = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            val _tmpDirty: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_4 != 0
            val _tmpSyncing: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_5 != 0
            _item = MissionLeader(_tmpEraUuid,_tmpLeaderUuid,_tmpLeaderName,_tmpMissionName,_tmpStartDate,_tmpEndDate,_tmpOptedIn,_tmpProxy,_tmpDirty,_tmpSyncing)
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
   * This is true when the table holds at least one row of any proxy or sync state, and false when
   * the table is empty.
   */
  public override suspend fun hasMissionLeaders(): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM MissionLeader"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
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
   * The IN list is built with one placeholder per uuid. For example, three uuids produce IN
   * (?,?,?), bound in list order from index 1. Every row whose eraUuid is in the list gets syncing
   * set to 1, and dirty is left unchanged.
   */
  public override suspend fun markMissionLeadersAsSyncing(eraUuids: List<String>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("UPDATE MissionLeader SET syncing = 1 WHERE eraUuid IN (")
      val _inputSize: Int = eraUuids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // The statement is compiled per call rather than shared, because its SQL text changes with
      // the size of the list.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: String in eraUuids) {
        _stmt.bindString(_argIndex, _item)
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
   * Only rows that are still syncing get both flags cleared. Take a row that was marked syncing
   * and then edited through updateOptedIn: it now holds dirty 1 and syncing 0. It is skipped here,
   * so the edit is not lost.
   */
  public override suspend fun clearDirtyIfSyncingFlagForEraUuids(eraUuids: List<String>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("UPDATE MissionLeader SET dirty = 0, syncing = 0 WHERE syncing != 0 AND eraUuid IN (")
      val _inputSize: Int = eraUuids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: String in eraUuids) {
        _stmt.bindString(_argIndex, _item)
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
   * This clears dirty and syncing for every listed era, whatever the current syncing value. It
   * also discards pending edits made after markMissionLeadersAsSyncing.
   */
  public override suspend fun clearDirtySyncingFlagForEraUuids(eraUuids: List<String>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("UPDATE MissionLeader SET dirty = 0, syncing = 0 WHERE eraUuid IN (")
      val _inputSize: Int = eraUuids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: String in eraUuids) {
        _stmt.bindString(_argIndex, _item)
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
   * Only syncing is reset, so dirty rows stay dirty and hasDirtyRecords and
   * findAllByEraUuidAndDirty still report them.
   */
  public override suspend fun clearSyncingFlagForEraUuids(eraUuids: List<String>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("UPDATE MissionLeader SET syncing = 0 WHERE eraUuid IN (")
      val _inputSize: Int = eraUuids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: String in eraUuids) {
        _stmt.bindString(_argIndex, _item)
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
   * The list is empty because DateTimeConverters is called directly here, so no converter
   * instances need to be supplied to this DAO.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
