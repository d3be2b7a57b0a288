/*
 * Implements BoundaryDao by passing each suspend call to CoroutinesRoom.execute with a Callable
 * that opens a transaction, runs one statement and commits only if nothing threw. Both insert
 * methods share one adapter that binds a BoundaryEntity to an INSERT OR REPLACE statement. The
 * proxy delete reuses one prepared statement, while the unit-number delete builds new SQL on each
 * call because its placeholder count depends on the list size.
 */
package org.valnoria.ldstools.database.map

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

import org.valnoria.ldstools.database.map.converter.MapConverters
import org.valnoria.ldstools.map.entities.BoundaryEntity

@Suppress("CAST_NEVER_SUCCEEDS")
public class BoundaryDao_Impl(
  __db: RoomDatabase,
) : BoundaryDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfBoundaryEntity: EntityInsertionAdapter<BoundaryEntity>

  private val __preparedStmtOfDeleteByProxy: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfBoundaryEntity = object : EntityInsertionAdapter<BoundaryEntity>(__db)
        {
      // OR REPLACE makes an entity whose key matches a stored row overwrite that row rather than
      // fail the insert.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Boundary` (`unitNumber`,`boundaries`,`proxy`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BoundaryEntity) {
        statement.bindLong(1, entity.unitNumber)
        // Boundaries are stored as text through MapConverters, and a null converter result is
        // written as SQL NULL in column 2.
        val _tmp: String? = MapConverters.fromBoundaryLinesToString(entity.boundaries)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        // SQLite has no boolean type, so proxy is stored as 1 or 0; deleteByProxy binds the same
        // encoding so its WHERE clause matches these rows.
        val _tmp_1: Int = if (entity.proxy) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
      }
    }
    this.__preparedStmtOfDeleteByProxy = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM Boundary WHERE proxy = ?"
        return _query
      }
    }
  }

  public override suspend fun insert(vararg entity: BoundaryEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // All entities from one call go into a single transaction, so endTransaction in the finally
      // block rolls everything back unless setTransactionSuccessful was reached.
      __db.beginTransaction()
      try {
        __insertionAdapterOfBoundaryEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(entities: Collection<BoundaryEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfBoundaryEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteByProxy(proxy: Boolean): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The shared statement is acquired for each call and released in the outer finally even if
      // the delete throws, so later calls can acquire it again.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByProxy.acquire()
      var _argIndex: Int = 1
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
        __preparedStmtOfDeleteByProxy.release(_stmt)
      }
    }
  })

  public override suspend fun deleteByUnitNumbers(unitNumbers: List<Long>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The IN list needs one placeholder per unit number; for example, three numbers give IN
      // (?,?,?), bound at indexes 1 to 3.
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM Boundary WHERE unitNumber IN (")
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
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
