/*
 * Implements FinancePermissionDao on top of a RoomDatabase. One shared insertion adapter turns
 * each entity into an INSERT OR REPLACE statement, and both insert methods run it inside an
 * explicit transaction through Room's coroutine executor. Each query method builds and binds one
 * pooled statement up front. It then hands Room a callable that reruns the statement and maps its
 * first column whenever the FinancePermission table changes. The statement is released only when
 * that callable is finalized.
 */
package org.valnoria.ldstools.database.finance.permission

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList
import java.util.concurrent.Callable

@Suppress("unused")
public class FinancePermissionDao_Impl(
  db: RoomDatabase,
) : FinancePermissionDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfFinancePermissionEntity: EntityInsertionAdapter<FinancePermissionEntity>
  init {
    this.__db = db
    this.__insertionAdapterOfFinancePermissionEntity = object :
        EntityInsertionAdapter<FinancePermissionEntity>(db) {
      // OR REPLACE matches the DAO's conflict strategy. Because every column is part of the
      // primary key, inserting an identical row deletes the old one and writes the new one.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `FinancePermission` (`accountId`,`unitNumber`,`permission`) VALUES (?,?,?)"

      // Bind indexes are 1-based and follow the column order in createQuery, so reordering one
      // without the other would put values into the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, `entity`: FinancePermissionEntity) {
        statement.bindLong(1, entity.accountId)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, entity.permission)
      }
    }
  }

  public override suspend fun insert(vararg entity: FinancePermissionEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The transaction makes the whole vararg batch all-or-nothing: if any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the batch back.
      __db.beginTransaction()
      try {
        __insertionAdapterOfFinancePermissionEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(entities: List<FinancePermissionEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfFinancePermissionEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun findAllUnitNumbersByPermissionFlow(permission: String): Flow<List<Long>> {
    val _sql: String = "SELECT DISTINCT unitNumber FROM FinancePermission WHERE permission = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, permission)
    // Room reruns call on every invalidation of FinancePermission and reuses the same bound
    // statement each time. The false argument means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("FinancePermission"), object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Long
            _item = _cursor.getLong(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Every emission shares the pooled statement, so it goes back to the pool only when the
      // callable itself is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findAllPermissionsFlow(): Flow<List<String>> {
    val _sql: String = "SELECT DISTINCT permission FROM FinancePermission"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("FinancePermission"), object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
