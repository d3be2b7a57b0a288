/*
 * Stores and reads MissionEmail rows through Room, with every public method running its work
 * inside CoroutinesRoom.execute so that callers suspend until it finishes. Writes go through an
 * insertion adapter and two reusable prepared statements, all built once in the constructor. Each
 * write opens its own transaction and ends it in a finally block. Reads acquire a pooled
 * RoomSQLiteQuery, bind the id, map cursor columns by name into MissionEmail, and always close the
 * cursor and release the query. Each row carries a nullable workerId that updateWorkerId sets or
 * clears without removing the row.
 */
package org.valnoria.ldstools.database.email.mission

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.database.email.entities.mission.MissionEmail

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class MissionEmailDao_Impl(
  __db: RoomDatabase,
) : MissionEmailDao {
  /**
   * The one database that every method runs against; the adapter and both statements are built
   * from this same instance.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfMissionEmail: EntityInsertionAdapter<MissionEmail>

  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  private val __preparedStmtOfUpdateWorkerId: SharedSQLiteStatement
  /**
   * The helpers are created once here and reused on every call, so a statement's SQL is compiled
   * lazily rather than on each write.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfMissionEmail = MissionEmailInsertionAdapter(__db)
    this.__preparedStmtOfDeleteById = MissionEmailDeleteByIdStatement(__db)
    this.__preparedStmtOfUpdateWorkerId = MissionEmailUpdateWorkerIdStatement(__db)
  }

  /**
   * All entities go in one transaction, and the row ids come back in argument order. Because the
   * adapter uses INSERT OR REPLACE, an existing id replaces its row instead of failing. If binding
   * any entity throws, setTransactionSuccessful is skipped and endTransaction rolls back every row
   * of the call. An empty vararg gives an empty list.
   */
  public override suspend fun insert(vararg missionEmails: MissionEmail): List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfMissionEmail.insertAndReturnIdsList(missionEmails)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Works like insert but returns nothing; if the collection holds the same id twice, the later
   * entity is the one left in the table.
   */
  public override suspend fun insertAll(missionEmails: Collection<MissionEmail>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfMissionEmail.insert(missionEmails)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * The count returned is the number of rows deleted, so a missing id gives 0 rather than an
   * error.
   */
  public override suspend fun deleteById(id: String): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // The outer finally releases this shared statement even when the update throws, so the next
      // call can acquire it again.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, id)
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
        __preparedStmtOfDeleteById.release(_stmt)
      }
    }
  })

  /**
   * A null workerId clears the column; the row still appears in findAllPending.
   */
  public override suspend fun updateWorkerId(id: String, workerId: String?): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateWorkerId.acquire()
      var _argIndex: Int = 1
      // The bind order must follow "SET workerId = ? WHERE id = ?": workerId goes in slot 1 and id
      // in slot 2. Swapping them would match no row and return 0.
      if (workerId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, workerId)
      }
      _argIndex = 2
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          // The result is the number of matched rows; for an id that is not in the table it is 0,
          // and nothing is written.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateWorkerId.release(_stmt)
      }
    }
  })

  public override suspend fun findById(id: String): MissionEmail? {
    val _sql: String = "SELECT * FROM MissionEmail WHERE id = ?"
    // The query is acquired and bound outside the callable, and released in its finally block, so
    // the pooled query goes back after the read whether it succeeds or throws.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    // The signal lets cancelling the calling coroutine abort a query that is still running.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<MissionEmail?> {
      public override fun call(): MissionEmail? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name and throw if absent, so a table without one of these six
          // columns fails before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfMissionEraUuid: Int = getColumnIndexOrThrow(_cursor, "missionEraUuid")
          val _cursorIndexOfCc: Int = getColumnIndexOrThrow(_cursor, "cc")
          val _cursorIndexOfSubject: Int = getColumnIndexOrThrow(_cursor, "subject")
          val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor, "body")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _result: MissionEmail?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpMissionEraUuid: MissionEraUuid
            _tmpMissionEraUuid = MissionEraUuid(_cursor.getString(_cursorIndexOfMissionEraUuid))
            val _tmpCc: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfCc)
            // cc is stored as an integer, and any non-zero value reads as true, for example 1
            // gives true and 0 gives false; the adapter writes 1 or 0.
            _tmpCc = _tmp != 0
            val _tmpSubject: String
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject)
            val _tmpBody: String
            _tmpBody = _cursor.getString(_cursorIndexOfBody)
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            _result = MissionEmail(_tmpId,_tmpMissionEraUuid,_tmpCc,_tmpSubject,_tmpBody,_tmpWorkerId)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun findAllPending(): List<MissionEmail> {
    // Every row counts as pending until it is deleted, whether or not it has a workerId.
    val _sql: String = "SELECT * FROM MissionEmail"
    // The count is 0 because this query binds no arguments.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<MissionEmail>> {
      public override fun call(): List<MissionEmail> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfMissionEraUuid: Int = getColumnIndexOrThrow(_cursor, "missionEraUuid")
          val _cursorIndexOfCc: Int = getColumnIndexOrThrow(_cursor, "cc")
          val _cursorIndexOfSubject: Int = getColumnIndexOrThrow(_cursor, "subject")
          val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor, "body")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          // The list is sized to the row count up front; an empty table gives an empty list.
          val _result: MutableList<MissionEmail> = ArrayList<MissionEmail>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext visits every row, including the
          // first.
          while (_cursor.moveToNext()) {
            val _item: MissionEmail
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpMissionEraUuid: MissionEraUuid
            _tmpMissionEraUuid = MissionEraUuid(_cursor.getString(_cursorIndexOfMissionEraUuid))
            val _tmpCc: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfCc)
            _tmpCc = _tmp != 0
            val _tmpSubject: String
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject)
            val _tmpBody: String
            _tmpBody = _cursor.getString(_cursorIndexOfBody)
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            _item = MissionEmail(_tmpId,_tmpMissionEraUuid,_tmpCc,_tmpSubject,_tmpBody,_tmpWorkerId)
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
   * This returns the raw string, not a MissionEraUuid. The result is null both when the id is
   * absent and when the column holds NULL.
   */
  public override suspend fun findMissionEraUuidById(id: String): String? {
    val _sql: String = "SELECT missionEraUuid FROM MissionEmail WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            // Index 0 is the only selected column, so it is not looked up by name.
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * The list of type converters is empty: MissionEraUuid is read and written through its string
     * value directly.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
