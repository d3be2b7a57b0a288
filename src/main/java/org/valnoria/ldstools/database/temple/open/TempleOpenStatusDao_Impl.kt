/*
 * Implements TempleOpenStatusDao with Room. Both inserts run a write transaction through
 * CoroutinesRoom.execute and the shared insertion adapter, which replaces any row with the same
 * key. findByUnitNumber runs synchronously on the calling thread. When it reads a row, it maps the
 * nullable integer open column back to Boolean? and the nullable date text to LocalDate? through
 * DateTimeConverters, reversing what TempleOpenStatusInsertionAdapter writes.
 */
package org.valnoria.ldstools.database.temple.open

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.time.LocalDate
import java.util.concurrent.Callable
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.temple.entities.open.TempleOpenStatus

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class TempleOpenStatusDao_Impl(
  __db: RoomDatabase,
) : TempleOpenStatusDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfTempleOpenStatus: EntityInsertionAdapter<TempleOpenStatus>

  init {
    this.__db = __db
    this.__insertionAdapterOfTempleOpenStatus = TempleOpenStatusInsertionAdapter(__db)
  }

  public override suspend fun insert(templeOpenStatus: Array<out TempleOpenStatus>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Every element of the array is written in one transaction; if any row throws, none of
        // them are kept.
        __insertionAdapterOfTempleOpenStatus.insert(templeOpenStatus)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(templeOpenStatuses: List<TempleOpenStatus>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTempleOpenStatus.insert(templeOpenStatuses)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun findByUnitNumber(unitNumber: Long): TempleOpenStatus? {
    // Because of SELECT *, column positions are looked up by name below, and getColumnIndexOrThrow
    // fails if a column is missing.
    val _sql: String = "SELECT * FROM TempleOpenStatus WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // Throws if this blocking query is made while a coroutine holds a suspending transaction on
    // this database.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
      val _columnIndexOfOpen: Int = getColumnIndexOrThrow(_cursor, "open")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
      val _result: TempleOpenStatus?
      if (_cursor.moveToFirst()) {
        val _tmpUnitNumber: Long
        _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
        val _tmpOpen: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_columnIndexOfOpen)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_columnIndexOfOpen)
        }
        _tmpOpen = _tmp?.let { it != 0 }
        val _tmpDate: LocalDate?
        val _tmpDate_1: String?
        if (_cursor.isNull(_columnIndexOfDate)) {
          _tmpDate_1 = null
        } else {
          _tmpDate_1 = _cursor.getString(_columnIndexOfDate)
        }
        // A null string is passed to the converter as well, and its result becomes the date.
        _tmpDate = DateTimeConverters.fromStringToLocalDate(_tmpDate_1)
        _result = TempleOpenStatus(_tmpUnitNumber, _tmpOpen, _tmpDate)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  @Suppress("RedundantVisibilityModifier")
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
