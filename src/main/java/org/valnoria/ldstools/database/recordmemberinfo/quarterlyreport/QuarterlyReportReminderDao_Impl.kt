/*
 * Implements the reminder DAO over Room. Both insert methods run a shared insertion adapter inside
 * a transaction on Room's coroutine executor. findAllFlow builds a Flow that re-runs its cursor
 * query whenever the QuarterlyReportReminder table is invalidated, mapping each row column by
 * column and converting the date string back to a LocalDate. The adapter is created once in init
 * and reused for every insert.
 */
package org.valnoria.ldstools.database.recordmemberinfo.quarterlyreport

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreportreminder.QuarterlyReportReminderEntity
import java.time.LocalDate
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic

@Suppress("UNCHECKED_CAST")
class QuarterlyReportReminderDao_Impl(__db: RoomDatabase) : org.valnoria.ldstools.database.recordmemberinfo.quarterlyreport.QuarterlyReportReminderDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfQuarterlyReportReminderEntity:
      EntityInsertionAdapter<QuarterlyReportReminderEntity>
  init {
    this.__db = __db
    this.__insertionAdapterOfQuarterlyReportReminderEntity =
        QuarterlyReportReminderInsertAdapter(__db)
  }

  /**
   * The true flag runs the callable in Room's transaction context. setTransactionSuccessful before
   * endTransaction commits the writes; an exception skips it, so endTransaction rolls back and a
   * failing vararg insert stores none of its rows.
   */
  public override suspend fun insert(vararg entity: QuarterlyReportReminderEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfQuarterlyReportReminderEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same transaction pattern as insert; an empty collection commits without writing anything.
   */
  public override suspend fun insertAll(entities: Collection<QuarterlyReportReminderEntity>):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfQuarterlyReportReminderEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun findAllFlow(): Flow<List<QuarterlyReportReminderEntity>> {
    val _sql: String = "SELECT * FROM QuarterlyReportReminder"
    // Zero bind arguments, since the query has no placeholders; the pooled statement is released
    // in finalize.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // false means no transaction is opened. The table-name array tells Room which invalidations
    // re-run the callable.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("QuarterlyReportReminder"), object :
        Callable<List<QuarterlyReportReminderEntity>> {
      public override fun call(): List<QuarterlyReportReminderEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indices are looked up by name once per run, and a missing column throws.
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfLastReminder: Int = getColumnIndexOrThrow(_cursor,
              "lastReminder")
          val _result: MutableList<QuarterlyReportReminderEntity> =
              ArrayList<QuarterlyReportReminderEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: QuarterlyReportReminderEntity
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpLastReminder: LocalDate?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfLastReminder)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastReminder)
            }
            // A NULL column passes null to the converter.
            _tmpLastReminder = DateTimeConverters.fromStringToLocalDate(_tmp)
            // checkNotNull throws IllegalStateException when the converted date is null, so one
            // row without a lastReminder makes the whole query fail.
            _item = QuarterlyReportReminderEntity(_tmpUnitNumber, checkNotNull(_tmpLastReminder) { "Expected NON-NULL 'java.time.LocalDate', but it was NULL." })
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed even when mapping throws.
          _cursor.close()
        }
      }

      // Releasing returns the acquired query to Room's pool once the callable is garbage
      // collected; until then every re-run reuses it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
