/*
 * Carries out the thumbnail DAO on a RoomDatabase. The constructor sets up an insertion adapter
 * and a shared delete statement once, and later calls reuse them. The write methods run through
 * CoroutinesRoom.execute inside an explicit transaction. The read method builds its IN clause on
 * each call, binds every id and turns each cursor row into a MissionEraThumbnail, converting
 * lastUpdate between text and OffsetDateTime through DateTimeConverters.
 */
package org.valnoria.ldstools.database.missionary.mission

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.missionary.entities.mission.MissionEraThumbnail

@Suppress("CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "LocalVariableName", "RedundantVisibilityModifier")
public class MissionEraThumbnailDao_Impl(
  __db: RoomDatabase,
) : MissionEraThumbnailDao {
  private val __db: RoomDatabase

  /**
   * Holds the INSERT OR REPLACE SQL, whose bind method fills the two placeholders for each entity,
   * so inserts of one entity or many use the same statement text.
   */
  private val __insertionAdapterOfMissionEraThumbnail: EntityInsertionAdapter<MissionEraThumbnail>

  /**
   * The delete statement is acquired and released for each call, so the compiled statement is
   * reused and not rebuilt each time.
   */
  private val __preparedStmtOfDelete: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfMissionEraThumbnail = object :
        EntityInsertionAdapter<MissionEraThumbnail>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MissionEraThumbnail` (`eraId`,`lastUpdate`) VALUES (?,?)"

      // Placeholder 1 takes eraId, and placeholder 2 takes lastUpdate as the converter's string,
      // or SQL NULL when the converter returns null.
      protected override fun bind(statement: SupportSQLiteStatement, entity: MissionEraThumbnail) {
        statement.bindString(1, entity.eraId)
        val _tmpLastUpdate: String? = DateTimeConverters.fromOffsetDateTimeToString(entity.lastUpdate)
        if (_tmpLastUpdate == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpLastUpdate)
        }
      }
    }
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM MissionEraThumbnail WHERE eraId = ?"
    }
  }

  /**
   * The whole vararg batch goes in one transaction, so if any row fails, endTransaction in the
   * finally block runs without setTransactionSuccessful and none of the rows is kept.
   */
  public override suspend fun insert(vararg entity: MissionEraThumbnail): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMissionEraThumbnail.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same atomic pattern as insert, applied to a Collection and not a vararg array.
   */
  public override suspend fun insertAll(entities: Collection<MissionEraThumbnail>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMissionEraThumbnail.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * eraId is bound before the transaction starts. The outer finally returns the statement to the
   * shared pool even when executeUpdateDelete throws, and the inner finally ends the transaction,
   * rolling back if success was never marked.
   */
  public override suspend fun delete(eraId: String): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, eraId)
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
        __preparedStmtOfDelete.release(_stmt)
      }
    }
  })

  /**
   * The SQL is built on each call because the number of placeholders follows the list size. For
   * example, three ids give "IN (?,?,?)", an argCount of 3 and binds at indexes 1, 2 and 3.
   */
  public override suspend fun findAllByEraIds(eraIds: List<String>): List<MissionEraThumbnail> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM MissionEraThumbnail WHERE eraId IN (")
    val _inputSize: Int = eraIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in eraIds) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // The signal lets cancelling the calling coroutine also cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The second argument is false, so this read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<MissionEraThumbnail>> {
      public override fun call(): List<MissionEraThumbnail> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up once before the loop, and the lookup throws if the result
          // lacks either column.
          val _cursorIndexOfEraId: Int = getColumnIndexOrThrow(_cursor, "eraId")
          val _cursorIndexOfLastUpdate: Int = getColumnIndexOrThrow(_cursor, "lastUpdate")
          // The list is sized from the cursor row count, so adding rows does not cause it to grow.
          val _result: MutableList<MissionEraThumbnail> = ArrayList<MissionEraThumbnail>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: MissionEraThumbnail
            val _tmpEraId: String
            _tmpEraId = _cursor.getString(_cursorIndexOfEraId)
            val _tmpLastUpdate: OffsetDateTime
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastUpdate)
            }
            val _tmp_1: OffsetDateTime? = DateTimeConverters.fromStringToOffsetDateTime(_tmp)
            // lastUpdate is not nullable in MissionEraThumbnail, so a null from the converter
            // throws and aborts the whole read, with no partial list returned.
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            } else {
              _tmpLastUpdate = _tmp_1
            }
            _item_1 = MissionEraThumbnail(_tmpEraId,_tmpLastUpdate)
            _result.add(_item_1)
          }
          return _result
        } finally {
          // Closing the cursor and releasing the query in finally frees both even when mapping a
          // row throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * The list is empty because DateTimeConverters is called directly and not registered as a
   * converter.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
