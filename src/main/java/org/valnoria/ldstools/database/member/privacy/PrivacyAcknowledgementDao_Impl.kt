/*
 * Implements PrivacyAcknowledgementDao on a RoomDatabase. Writes run through
 * CoroutinesRoom.execute inside explicit transactions, and reads turn a COUNT into a Boolean. The
 * constructor builds one insertion adapter and one shared DELETE statement from the database and
 * keeps both for the object's lifetime. Each read acquires a pooled RoomSQLiteQuery that must be
 * released once nothing will run it again.
 */
package org.valnoria.ldstools.database.member.privacy

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.privacy.PrivacyAcknowledgementEntity

@Suppress("CAST_NEVER_SUCCEEDS", "LocalVariableName", "NAME_SHADOWING", "SENSELESS_COMPARISON",
    "UNCHECKED_CAST")
class PrivacyAcknowledgementDao_Impl(
  __db: RoomDatabase,
) : PrivacyAcknowledgementDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfPrivacyAcknowledgementEntity:
      EntityInsertionAdapter<PrivacyAcknowledgementEntity>

  /**
   * The statement is reused across calls, so each use acquires it and returns it in a finally
   * block.
   */
  private val __preparedStmtOfDeleteAllByProxy: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfPrivacyAcknowledgementEntity =
        PrivacyAcknowledgementInsertionAdapter(__db)
    this.__preparedStmtOfDeleteAllByProxy = DeleteAllByProxyStatement(__db)
  }

  /**
   * All entities go into one transaction: if any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row of the batch.
   */
  public override suspend fun insert(vararg entity: PrivacyAcknowledgementEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfPrivacyAcknowledgementEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same all-or-nothing batch as insert, for a collection.
   */
  public override suspend fun insertAll(entities: Collection<PrivacyAcknowledgementEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfPrivacyAcknowledgementEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAllByProxy(proxy: Boolean): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllByProxy.acquire()
      var _argIndex: Int = 1
      // SQLite has no boolean type, so true binds as 1 and false as 0 to match the stored flag.
      val _tmp: Int = if (proxy) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Releasing in the outer finally returns the statement even when the delete or the
        // transaction fails.
        __preparedStmtOfDeleteAllByProxy.release(_stmt)
      }
    }
  })

  public override fun hasAcknowledgmentFlow(uuid: String): Flow<Boolean> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(1) FROM PrivacyAcknowledgement WHERE uuid = ?", 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    // createFlow reruns call whenever the PrivacyAcknowledgement table is invalidated, so the same
    // bound statement is queried many times.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("PrivacyAcknowledgement"), object :
        Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          // COUNT without GROUP BY gives exactly one row, so a count of 3 yields true and 0 yields
          // false; the missing-row branch falls back to false.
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
        }
      }

      // The statement is released only when this callable is garbage-collected, because the flow
      // may still run it again.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun hasAcknowledgment(uuid: String): Boolean {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(1) FROM PrivacyAcknowledgement WHERE uuid = ?", 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    // The cancellation signal lets cancelling the calling coroutine abort the running query.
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
          // This read runs once, so the statement goes back to the pool right after the cursor
          // closes.
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * Reports that this DAO needs no type converters.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
