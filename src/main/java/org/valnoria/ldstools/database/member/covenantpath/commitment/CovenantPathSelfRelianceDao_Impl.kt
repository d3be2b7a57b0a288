/*
 * Keeps a record's self-reliance checklist rows in SQLite, each keyed by recordId and id and
 * carrying dirty and syncing flags that track which rows still need sending. Each write is a
 * suspend method that runs its statement inside a database transaction through
 * CoroutinesRoom.execute. Reads either return a one-time list or a Flow that runs its query again
 * whenever the table changes. Checking an item marks the row dirty and not syncing, which makes it
 * appear in findAllDirtyNotSyncingForRecord, and updateSyncing later rewrites only those two flags
 * for the given keys.
 */
package org.valnoria.ldstools.database.member.covenantpath.commitment

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathSelfReliance
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathSelfRelianceSyncingFlags

/**
 * Implements CovenantPathSelfRelianceDao over the given database. The two adapters and the shared
 * statement are built once in init and reused by every call, so the instance should live as long
 * as its database.
 */
@Suppress("ktlint", "detekt")
public class CovenantPathSelfRelianceDao_Impl(
  __db: RoomDatabase,
) : CovenantPathSelfRelianceDao {
  private val __db: RoomDatabase

  /**
   * INSERT OR REPLACE removes any existing row that conflicts on a unique constraint before
   * inserting, so inserting a row again replaces its stored checked, dirty and syncing values
   * instead of failing.
   */
  private val __insertionAdapterOfCovenantPathSelfReliance: EntityInsertionAdapter<CovenantPathSelfReliance>

  /**
   * Uses the narrower SyncingFlags type so that only recordId, id, dirty and syncing are written.
   * Title, checked and sort are left as stored.
   */
  private val __updateAdapterOfCovenantPathSelfRelianceSyncingFlags:
      EntityDeletionOrUpdateAdapter<CovenantPathSelfRelianceSyncingFlags>

  /**
   * A single compiled statement shared across calls. Every acquire must be matched by a release,
   * which updateSelfRelianceCheckedForRecordAndId does in a finally block.
   */
  private val __preparedStmtOfUpdateSelfRelianceCheckedForRecordAndId: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfCovenantPathSelfReliance = object :
        EntityInsertionAdapter<CovenantPathSelfReliance>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CovenantPathSelfReliance` (`recordId`,`id`,`title`,`checked`,`sort`,`dirty`,`syncing`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CovenantPathSelfReliance) {
        statement.bindString(1, entity.recordId)
        statement.bindString(2, entity.id)
        statement.bindString(3, entity.title)
        // Booleans are stored as 1 or 0. The readers below turn any non-zero value back into true.
        val _tmp: Int = if (entity.checked) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.sort.toLong())
        val _tmp_1: Int = if (entity.dirty) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.syncing) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
      }
    }
    this.__updateAdapterOfCovenantPathSelfRelianceSyncingFlags = object :
        EntityDeletionOrUpdateAdapter<CovenantPathSelfRelianceSyncingFlags>(__db) {
      // The key columns are set to the same values they are matched on (bound at 1 and 2, then
      // again at 5 and 6), so a row's identity never changes. A flags object whose keys match no
      // row changes nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `CovenantPathSelfReliance` SET `recordId` = ?,`id` = ?,`dirty` = ?,`syncing` = ? WHERE `recordId` = ? AND `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: CovenantPathSelfRelianceSyncingFlags) {
        statement.bindString(1, entity.recordId)
        statement.bindString(2, entity.id)
        val _tmp: Int = if (entity.dirty) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.syncing) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        statement.bindString(5, entity.recordId)
        statement.bindString(6, entity.id)
      }
    }
    this.__preparedStmtOfUpdateSelfRelianceCheckedForRecordAndId = object : SharedSQLiteStatement(__db) {
      // Setting checked always sets dirty to 1 and clears syncing. A row edited while a send is in
      // flight therefore becomes eligible again for findAllDirtyNotSyncingForRecord.
      public override fun createQuery(): String =
          "\n            UPDATE CovenantPathSelfReliance\n            SET checked = ?,\n                dirty   = 1,\n                syncing = 0\n            WHERE recordId = ? AND id = ?\n        "
    }
  }

  /**
   * All rows in the vararg array are inserted in one transaction, so an exception on any row rolls
   * back the whole batch. The true argument tells CoroutinesRoom that the work runs in a
   * transaction.
   */
  public override suspend fun insert(vararg entity: CovenantPathSelfReliance): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // endTransaction commits only when setTransactionSuccessful has run. If the insert throws,
      // that step is skipped and the finally block rolls everything back.
      __db.beginTransaction()
      try {
        __insertionAdapterOfCovenantPathSelfReliance.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same transaction rule as insert, applied to a list. An empty list writes nothing and still
   * commits.
   */
  public override suspend fun insertAll(entities: List<CovenantPathSelfReliance>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCovenantPathSelfReliance.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handleMultiple returns the total number of rows updated. For example, three flag objects where
   * one matches no row give 2. A failure aborts the statement and rolls back every update in the
   * batch.
   */
  public override suspend fun updateSyncing(syncingFlags: List<CovenantPathSelfRelianceSyncingFlags>): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      __db.beginTransaction()
      try {
        val _result: Int = __updateAdapterOfCovenantPathSelfRelianceSyncingFlags.handleMultiple(syncingFlags)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateSelfRelianceCheckedForRecordAndId(
    recordId: String,
    id: String,
    checked: Boolean,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // Arguments are bound before the transaction opens. The outer finally returns the shared
      // statement even if binding the transaction or running the update throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateSelfRelianceCheckedForRecordAndId.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (checked) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, recordId)
      _argIndex = 3
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          // Returns 1 when a row with this recordId and id exists, and 0 otherwise; the caller can
          // use this to detect a missing item.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateSelfRelianceCheckedForRecordAndId.release(_stmt)
      }
    }
  })

  /**
   * The argument is bound once, and the Flow runs call again on each invalidation of the
   * CovenantPathSelfReliance table, emitting a fresh list ordered by sort. The false argument
   * means reads are not wrapped in a transaction.
   */
  public override fun findAllByRecordIdFlow(recordId: String): Flow<List<CovenantPathSelfReliance>> {
    val _sql: String = "SELECT * FROM CovenantPathSelfReliance WHERE recordId = ? ORDER BY sort"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("CovenantPathSelfReliance"), object :
        Callable<List<CovenantPathSelfReliance>> {
      public override fun call(): List<CovenantPathSelfReliance> {
        // A new cursor is opened and closed on every run, so no cursor outlives a single emission.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfChecked: Int = getColumnIndexOrThrow(_cursor, "checked")
          val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          // Column positions are looked up by name, so the column order returned by SELECT * does
          // not matter. A missing column throws instead of reading the wrong field.
          val _result: MutableList<CovenantPathSelfReliance> = ArrayList<CovenantPathSelfReliance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathSelfReliance
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpChecked: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfChecked)
            // Any non-zero value counts as checked; for example, a stored 2 yields true.
            _tmpChecked = _tmp != 0
            val _tmpSort: Int
            _tmpSort = _cursor.getInt(_cursorIndexOfSort)
            val _tmpDirty: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_1 != 0
            val _tmpSyncing: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_2 != 0
            _item = CovenantPathSelfReliance(_tmpRecordId,_tmpId,_tmpTitle,_tmpChecked,_tmpSort,_tmpDirty,_tmpSyncing)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query object is released only when the callable is garbage-collected, because the Flow
      // may run the same bound query many times.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-time read of every dirty row for the record, whether or not it is syncing. With no ORDER
   * BY, the row order is not defined.
   */
  public override suspend fun findAllDirtyForRecord(recordId: String): List<CovenantPathSelfReliance> {
    val _sql: String = "SELECT * FROM CovenantPathSelfReliance WHERE dirty != 0 AND recordId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    // The signal lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CovenantPathSelfReliance>> {
      public override fun call(): List<CovenantPathSelfReliance> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfChecked: Int = getColumnIndexOrThrow(_cursor, "checked")
          val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<CovenantPathSelfReliance> = ArrayList<CovenantPathSelfReliance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathSelfReliance
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpChecked: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfChecked)
            _tmpChecked = _tmp != 0
            val _tmpSort: Int
            _tmpSort = _cursor.getInt(_cursorIndexOfSort)
            val _tmpDirty: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_1 != 0
            val _tmpSyncing: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_2 != 0
            _item = CovenantPathSelfReliance(_tmpRecordId,_tmpId,_tmpTitle,_tmpChecked,_tmpSort,_tmpDirty,_tmpSyncing)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Here the query is released right after its single run, unlike the Flow, which keeps
          // its query alive for repeated runs.
          _statement.release()
        }
      }
    })
  }

  /**
   * Selects rows that have unsent changes and are not already syncing, meaning rows waiting for a
   * send that has not started.
   */
  public override suspend fun findAllDirtyNotSyncingForRecord(recordId: String): List<CovenantPathSelfReliance> {
    val _sql: String = "SELECT * FROM CovenantPathSelfReliance WHERE dirty != 0 AND syncing = 0 AND recordId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CovenantPathSelfReliance>> {
      public override fun call(): List<CovenantPathSelfReliance> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfChecked: Int = getColumnIndexOrThrow(_cursor, "checked")
          val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<CovenantPathSelfReliance> = ArrayList<CovenantPathSelfReliance>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathSelfReliance
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpChecked: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfChecked)
            _tmpChecked = _tmp != 0
            val _tmpSort: Int
            _tmpSort = _cursor.getInt(_cursorIndexOfSort)
            val _tmpDirty: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_1 != 0
            val _tmpSyncing: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_2 != 0
            _item = CovenantPathSelfReliance(_tmpRecordId,_tmpId,_tmpTitle,_tmpChecked,_tmpSort,_tmpDirty,_tmpSyncing)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Released in the same finally block as the cursor, so a failed mapping still frees the
          // query.
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * Returns an empty list because every column maps directly to a String, Int or Boolean, so no
     * type converters are needed.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList<Class<*>>()
  }
}
