/*
 * Implements FileSyncStateDao directly against a RoomDatabase: each write runs inside a database
 * transaction, and each read binds the proxy flag as 1 or 0 and maps cursor rows into
 * FileSyncStateEntity. The insertion adapter and the shared delete statement are built once in
 * init and reused by every call, while each query acquires its own RoomSQLiteQuery. findAllByProxy
 * releases that query after one read, whereas findAllByProxyFlow keeps it so it can re-run when
 * the table changes.
 */
package org.valnoria.ldstools.database.sync.state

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
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.sync.entities.FileSyncStateEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class FileSyncStateDao_Impl(
  __db: RoomDatabase,
) : FileSyncStateDao {
  private val __db: RoomDatabase

  /**
   * Builds the INSERT OR REPLACE statement; bind fills placeholders 1 to 5 in the same column
   * order as the statement lists them.
   */
  private val __insertionAdapterOfFileSyncStateEntity: EntityInsertionAdapter<FileSyncStateEntity>

  /**
   * One compiled DELETE reused across calls; each caller must acquire it and release it
   * afterwards.
   */
  private val __preparedStmtOfDeleteAllByProxy: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfFileSyncStateEntity = object :
        EntityInsertionAdapter<FileSyncStateEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `FileSyncState` (`feature`,`unitNumber`,`version`,`epoch`,`proxy`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, `value`: FileSyncStateEntity) {
        statement.bindString(1, `value`.feature)
        statement.bindLong(2, `value`.unitNumber)
        statement.bindString(3, `value`.version)
        statement.bindLong(4, `value`.epoch)
        // The column stores the boolean as an integer: true binds 1 and false binds 0.
        val _tmp: Int = if (`value`.proxy) 1 else 0
        statement.bindLong(5, _tmp.toLong())
      }
    }
    this.__preparedStmtOfDeleteAllByProxy = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM FileSyncState WHERE proxy = ?"
    }
  }

  /**
   * Passing true to CoroutinesRoom.execute asks for a transaction context, and the explicit
   * begin/end pair makes the whole vararg batch atomic.
   */
  public override suspend fun insert(vararg entity: FileSyncStateEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // If any row fails, setTransactionSuccessful is skipped and endTransaction rolls back
        // every row of this batch.
        __insertionAdapterOfFileSyncStateEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Uses the same transaction pattern as insert; an empty collection commits without writing
   * anything.
   */
  public override suspend fun insertAll(entities: Collection<FileSyncStateEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfFileSyncStateEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAllByProxy(proxy: Boolean): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      // Acquiring before binding and releasing in the outer finally returns the shared statement
      // even when the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllByProxy.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (proxy) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      try {
        __db.beginTransaction()
        try {
          // Removes every row with the given proxy value and leaves rows with the other value
          // untouched.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllByProxy.release(_stmt)
      }
    }
  })

  /**
   * One-shot read outside a transaction; the pooled query holds one bound argument, the proxy flag
   * as 1 or 0.
   */
  public override suspend fun findAllByProxy(proxy: Boolean): List<FileSyncStateEntity> {
    val _sql: String = "SELECT * FROM FileSyncState WHERE proxy = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: Int = if (proxy) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    // The signal lets CoroutinesRoom cancel the work when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<FileSyncStateEntity>> {
      public override fun call(): List<FileSyncStateEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are resolved once before the loop, and a missing column throws
          // instead of reading the wrong field.
          val _cursorIndexOfFeature: Int = getColumnIndexOrThrow(_cursor, "feature")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _cursorIndexOfEpoch: Int = getColumnIndexOrThrow(_cursor, "epoch")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MutableList<FileSyncStateEntity> = ArrayList<FileSyncStateEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FileSyncStateEntity
            val _tmpFeature: String
            _tmpFeature = _cursor.getString(_cursorIndexOfFeature)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpVersion: String
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion)
            val _tmpEpoch: Long
            _tmpEpoch = _cursor.getLong(_cursorIndexOfEpoch)
            val _tmpProxy: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfProxy)
            // Any nonzero stored value maps to true, so 1 gives true and 0 gives false.
            _tmpProxy = _tmp_1 != 0
            _item = FileSyncStateEntity(_tmpFeature, _tmpUnitNumber, _tmpVersion, _tmpEpoch, _tmpProxy)
            _result.add(_item)
          }
          // With no matching rows the loop never runs and an empty list is returned.
          return _result
        } finally {
          _cursor.close()
          // The statement goes back to Room's pool here, so every call acquires a fresh one.
          _statement.release()
        }
      }
    })
  }

  /**
   * The query is bound once here, and the flow re-runs it each time the observed table changes.
   */
  public override fun findAllByProxyFlow(proxy: Boolean): Flow<List<FileSyncStateEntity>> {
    val _sql: String = "SELECT * FROM FileSyncState WHERE proxy = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: Int = if (proxy) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    // Only writes to FileSyncState invalidate this flow, and it starts querying only when it is
    // collected.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("FileSyncState"), object :
        Callable<List<FileSyncStateEntity>> {
      public override fun call(): List<FileSyncStateEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfFeature: Int = getColumnIndexOrThrow(_cursor, "feature")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _cursorIndexOfEpoch: Int = getColumnIndexOrThrow(_cursor, "epoch")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MutableList<FileSyncStateEntity> = ArrayList<FileSyncStateEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FileSyncStateEntity
            val _tmpFeature: String
            _tmpFeature = _cursor.getString(_cursorIndexOfFeature)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpVersion: String
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion)
            val _tmpEpoch: Long
            _tmpEpoch = _cursor.getLong(_cursorIndexOfEpoch)
            val _tmpProxy: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_1 != 0
            _item = FileSyncStateEntity(_tmpFeature, _tmpUnitNumber, _tmpVersion, _tmpEpoch, _tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The flow re-runs the query on each change, so the statement is only released once the callable is collected
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * No type converters are needed, because feature and version are bound as strings and
   * unitNumber, epoch and proxy as longs.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
