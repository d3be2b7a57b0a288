/*
 * Implements the event asset DAO on a RoomDatabase. The constructor builds a reusable insert
 * adapter and a shared delete statement. The suspend methods run these through
 * CoroutinesRoom.execute inside begin, mark-successful and end steps, so a throw before marking
 * rolls the work back. The flow query binds its event id once and re-runs whenever EventAsset
 * changes.
 */
package org.valnoria.ldstools.database.calendar.event

import android.database.Cursor

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.database.calendar.entities.event.CalendarEventAsset

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class CalendarEventAssetDao_Impl(
  __db: RoomDatabase,
) : CalendarEventAssetDao {
  private val __db: RoomDatabase

  /**
   * Binds eventId to parameter 1 and name to parameter 2; OR REPLACE makes a duplicate key
   * overwrite the row rather than fail.
   */
  private val __insertionAdapterOfCalendarEventAsset: EntityInsertionAdapter<CalendarEventAsset>

  /**
   * Acquired and released around each delete so the compiled statement is reused across calls.
   */
  private val __preparedStmtOfDeleteOrphanedAssets: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfCalendarEventAsset = object : EntityInsertionAdapter<CalendarEventAsset>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `EventAsset` (`eventId`,`name`) VALUES (?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CalendarEventAsset) {
        statement.bindLong(1, entity.eventId)
        statement.bindString(2, entity.name)
      }
    }
    this.__preparedStmtOfDeleteOrphanedAssets = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM EventAsset WHERE eventId NOT IN (SELECT id FROM Event)"
        return _query
      }
    }
  }

  public override suspend fun insert(vararg eventAsset: CalendarEventAsset): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Every vararg entry goes in the same transaction, so either all are stored or none.
        __insertionAdapterOfCalendarEventAsset.insert(eventAsset)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(eventAssets: List<CalendarEventAsset>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCalendarEventAsset.insert(eventAssets)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteOrphanedAssets(): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // Acquired outside the transaction so the outer finally releases it even when beginning or
      // running the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOrphanedAssets.acquire()
      try {
        __db.beginTransaction()
        try {
          // Row count removed; with three assets pointing at missing events this returns 3.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteOrphanedAssets.release(_stmt)
      }
    }
  })

  public override fun findAllByEventIdFlow(eventId: Long): Flow<List<CalendarEventAsset>> {
    val _sql: String = "SELECT * FROM EventAsset WHERE eventId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, eventId)
    // The table list tells Room which invalidations re-run call; false means the read is not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("EventAsset"), object : Callable<List<CalendarEventAsset>> {
      // Returns the bound query to the pool only when this Callable is collected, since every
      // re-query reuses it.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<CalendarEventAsset> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Looked up by name, so column order does not matter; a missing column throws.
          val _cursorIndexOfEventId: Int = getColumnIndexOrThrow(_cursor, "eventId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _result: MutableList<CalendarEventAsset> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: CalendarEventAsset
            _item = CalendarEventAsset(eventId = _cursor.getLong(_cursorIndexOfEventId),
                name = _cursor.getString(_cursorIndexOfName))
            _result.add(_item)
          }
          return _result
        } finally {
          // Closed even when reading a row throws.
          _cursor.close()
        }
      }
    })
  }

  public companion object {
    /**
     * Empty because both columns are plain Long and String.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
