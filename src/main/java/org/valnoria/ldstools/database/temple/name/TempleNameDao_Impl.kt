/*
 * Implements TempleNameDao with Room for the TempleName table. Each write runs inside
 * CoroutinesRoom.execute and wraps its work in beginTransaction, setTransactionSuccessful and
 * endTransaction, so an exception rolls the change back. The two list queries return Flows that
 * Room re-runs whenever TempleName changes, and hasTempleNames runs a one-off count. Both inserts
 * share one insertion adapter, and deleteAll() uses one prepared statement that must be acquired
 * and released around each use. Deleting by unit numbers is handed to a separate callable that
 * reads db from this object.
 */
package org.valnoria.ldstools.database.temple.name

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
import org.valnoria.ldstools.database.temple.entities.name.TempleNameEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class TempleNameDao_Impl(
  __db: RoomDatabase,
) : TempleNameDao {
  /**
   * Internal rather than private so TempleNameDeleteUnitNumbersCallable can compile and run its
   * statement on this same database.
   */
  internal val db: RoomDatabase

  /**
   * Shared by insert and insertAll; its INSERT OR REPLACE makes an entity whose key already exists
   * overwrite the stored row instead of failing.
   */
  private val __insertionAdapterOfTempleNameEntity: EntityInsertionAdapter<TempleNameEntity>

  /**
   * Hands out one compiled DELETE statement, and each acquired statement has to be given back
   * through release.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.db = __db
    this.__insertionAdapterOfTempleNameEntity = TempleNameInsertionAdapter(__db)
    this.__preparedStmtOfDeleteAll = TempleNameDeleteAllStatement(__db)
  }

  /**
   * The explicit transaction makes all vararg entities land together or not at all, because
   * endTransaction without setTransactionSuccessful rolls back.
   */
  public override suspend fun insert(vararg entity: TempleNameEntity): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __insertionAdapterOfTempleNameEntity.insert(entity)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Same as insert but takes a Collection; an empty collection just commits an empty transaction.
   */
  public override suspend fun insertAll(entities: Collection<TempleNameEntity>): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __insertionAdapterOfTempleNameEntity.insert(entities)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      // Acquired before the transaction and released in the outer finally, so the shared statement
      // goes back even if the delete or the commit throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * Room calls the callable again each time TempleName is invalidated and emits the fresh list.
   */
  public override fun findAllOrderByNameFlow(): Flow<List<TempleName>> {
    val _sql: String = "SELECT unitNumber, name FROM TempleName ORDER BY sortName"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(db, false, arrayOf("TempleName"), object : Callable<List<TempleName>> {
      public override fun call(): List<TempleName> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          // These indexes are fixed because the SELECT lists unitNumber and then name, so
          // reordering the SELECT means changing them too.
          val _columnIndexOfUnitNumber: Int = 0
          val _columnIndexOfName: Int = 1
          val _result: MutableList<TempleName> = ArrayList<TempleName>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: TempleName
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpName: String
            _tmpName = _cursor.getString(_columnIndexOfName)
            _item = TempleName(_tmpUnitNumber, _tmpName)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is reused by every emission, so it is released only once the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findByFilterOrderByNameFlow(filter: String): Flow<List<TempleName>> {
    // The filter is joined between two % signs inside SQL, so a filter of "lake" becomes the
    // pattern %lake% and matches it anywhere in the name. An empty filter matches every row, and %
    // or _ typed in the filter still act as wildcards.
    val _sql: String =
        "SELECT unitNumber, name FROM TempleName WHERE name LIKE '%' || ? || '%'  COLLATE NOCASE ORDER BY sortName"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The argument is bound once, when the Flow is built, so every later emission uses the same
    // filter; a new filter needs a new call.
    _statement.bindString(_argIndex, filter)
    return CoroutinesRoom.createFlow(db, false, arrayOf("TempleName"), object : Callable<List<TempleName>> {
      public override fun call(): List<TempleName> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _columnIndexOfUnitNumber: Int = 0
          val _columnIndexOfName: Int = 1
          val _result: MutableList<TempleName> = ArrayList<TempleName>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: TempleName
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpName: String
            _tmpName = _cursor.getString(_columnIndexOfName)
            _item = TempleName(_tmpUnitNumber, _tmpName)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is reused by every emission, so it is released only once the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * A createCancellationSignal lets a cancelled coroutine abort the query. The statement is
   * released in finally because it runs only once, unlike the statements held by the Flows.
   */
  public override suspend fun hasTempleNames(): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM TempleName"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          var _result: Boolean
          // COUNT without GROUP BY returns exactly one row, so the else branch is only a fallback.
          if (_cursor.moveToFirst()) {
            val _tmpCount: Int
            _tmpCount = _cursor.getInt(0)
            _result = _tmpCount != 0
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
   * The IN list depends on how many unit numbers are passed, so the SQL is built on each call
   * instead of using a shared prepared statement.
   */
  public override suspend fun deleteAll(unitNumbers: List<Long>): Unit =
      CoroutinesRoom.execute(db, true, TempleNameDeleteUnitNumbersCallable(unitNumbers, this))

  @Suppress("RedundantVisibilityModifier")
  public companion object {
    // Returns an empty list because every TempleName column is read and bound as a plain Long or
    // String.
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
