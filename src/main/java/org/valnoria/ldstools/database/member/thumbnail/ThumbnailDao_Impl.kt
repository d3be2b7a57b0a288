/*
 * Implements ThumbnailDao on a RoomDatabase. Each suspend method hands a Callable to
 * CoroutinesRoom.execute, which runs it on Room's executor. Writes pass true for the transaction
 * flag and wrap their SQL in beginTransaction, setTransactionSuccessful and endTransaction; reads
 * pass false together with a cancellation signal. The single-unit delete reuses one shared
 * prepared statement. Queries over a list of units build their SQL at call time with one
 * placeholder per unit, so they compile a fresh statement on each call. Rows become Thumbnail or
 * IndividualThumbnail objects, and DateTimeConverters handles the lastUpdate text.
 */
package org.valnoria.ldstools.database.member.thumbnail

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.thumbnail.Thumbnail

@Suppress("ArrayInDataClass", "CAST_NEVER_SUCCEEDS", "FunctionName", "KotlinRedundantDiagnosticSuppress", "LocalVariableName", "REDUNDANT_PROJECTION")
public class ThumbnailDao_Impl(
  __db: RoomDatabase,
) : ThumbnailDao {
  /**
   * Every statement and transaction in this class goes through this database. It is set once in
   * init from the constructor argument of the same name.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfThumbnail: EntityInsertionAdapter<Thumbnail>

  /**
   * Holds the single compiled DELETE by unit number. Each delete call borrows it with acquire and
   * hands it back with release.
   */
  private val __preparedStmtOfDelete: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfThumbnail = object : EntityInsertionAdapter<Thumbnail>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `thumbnail` (`unitNumber`,`lastUpdate`) VALUES (?,?)"

      // Column 1 takes unitNumber and column 2 takes the lastUpdate text. A null from the
      // converter is bound as SQL NULL.
      protected override fun bind(statement: SupportSQLiteStatement, `value`: Thumbnail) {
        statement.bindLong(1, `value`.unitNumber)
        val _tmp: String? = DateTimeConverters.fromOffsetDateTimeToString(`value`.lastUpdate)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
      }
    }
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM thumbnail WHERE unitNumber = ?"
    }
  }

  /**
   * All thumbnails passed in one call are written inside a single transaction. If any of them
   * fails, endTransaction runs without a success mark and the whole batch rolls back.
   */
  public override suspend fun insert(vararg thumbnail: Thumbnail): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfThumbnail.insert(thumbnail)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(unitNumber: Long): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // The statement is bound before the transaction opens. The outer finally hands it back to
      // the SharedSQLiteStatement even if the delete throws, so the next delete call can reuse it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, unitNumber)
      try {
        __db.beginTransaction()
        try {
          // This is the number of deleted rows, 0 when no thumbnail has that unit number.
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
   * The SQL and its bindings are built on the calling coroutine before execute. With three unit
   * numbers the text ends in IN (?,?,?) and the arguments bind at indices 1 to 3.
   */
  public override suspend fun findAllByUnitNumbers(unitNumbers: List<Long>): List<Thumbnail> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM thumbnail WHERE unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // The signal lets execute cancel the running query when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<List<Thumbnail>> {
      public override fun call(): List<Thumbnail> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name because the query selects *, so the table's column order
          // does not matter here. A missing column throws.
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfLastUpdate: Int = getColumnIndexOrThrow(_cursor, "lastUpdate")
          val _result: MutableList<Thumbnail> = ArrayList<Thumbnail>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Thumbnail
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpLastUpdate: java.time.OffsetDateTime
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastUpdate)
            }
            val _tmp_1: java.time.OffsetDateTime? = DateTimeConverters.fromStringToOffsetDateTime(_tmp)
            // lastUpdate is non-null in Thumbnail. A NULL column, or any text for which the
            // converter returns null, ends the read with an IllegalStateException instead of
            // producing a row.
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            } else {
              _tmpLastUpdate = _tmp_1
            }
            _item = Thumbnail(_tmpUnitNumber,_tmpLastUpdate)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed and the RoomSQLiteQuery released whether the read succeeds or
          // fails. Release returns the query object so later acquire calls can reuse it.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * The SQL is fixed and takes one bound argument, so no builder is needed. It returns a row for
   * each thumbnail whose unit has a household containing the individual with this uuid.
   */
  public override suspend fun findIndividualThumbnailsByIndividualUuid(uuid: String): List<IndividualThumbnail> {
    val _sql: String = "\n" +
    "            SELECT thumbnail.unitNumber, individual.uuid, unit.proxy\n" +
    "            FROM thumbnail\n" +
    "                     JOIN household ON thumbnail.unitNumber = household.unitNumber\n" +
    "                     JOIN individual ON household.uuid = individual.householdUuid\n" +
    "                     JOIN unit ON thumbnail.unitNumber = unit.unitNumber\n" +
    "            WHERE individual.uuid = ?\n" +
    "        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<List<IndividualThumbnail>> {
      public override fun call(): List<IndividualThumbnail> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<IndividualThumbnail> = ArrayList<IndividualThumbnail>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: IndividualThumbnail
            val _tmpUnitNumber: Long
            // Columns are read by position 0, 1 and 2, matching the SELECT list order of
            // unitNumber, uuid and proxy. Reordering the SELECT would require changing these
            // indices.
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(1)
            val _tmpProxy: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(2)
            // Proxy is stored as an integer, and any nonzero value maps to true.
            _tmpProxy = _tmp != 0
            _item = IndividualThumbnail(_tmpUnitNumber,_tmpUuid,_tmpProxy)
            _result.add(_item)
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
   * This is rebuilt and recompiled on each call because the placeholder count follows the list
   * size. It deletes every thumbnail whose unit is not listed: passing units 1 and 2 keeps only
   * the thumbnails of those two units.
   */
  public override suspend fun deleteThumbnailsNotInUnits(unitNumbers: List<Long>): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM thumbnail WHERE unitNumber NOT IN (")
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
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The inverse of deleteThumbnailsNotInUnits: it removes only the listed units' thumbnails and
   * returns how many were removed.
   */
  public override suspend fun deleteThumbnailsForUnits(unitNumbers: List<Long>): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM thumbnail WHERE unitNumber IN (")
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
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Reports no type converter classes for Room to supply to this DAO. DateTimeConverters is called
   * directly instead.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
