/*
 * Implements SyncEtagDao on a RoomDatabase by mapping SyncEtag objects to and from the four
 * columns of the SyncEtag table. Writes go through a reusable insertion adapter or a shared delete
 * statement. Each write is wrapped in an explicit transaction and run through
 * CoroutinesRoom.execute from a suspend function. The read path binds the type and unit number,
 * opens a cursor and builds at most one SyncEtag from the first row. Enum and date values pass
 * through MemberEnumConverters and DateTimeConverters in both directions, so those converters fix
 * the stored text form.
 */
package org.valnoria.ldstools.database.member.sync

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldstools.core.`data`.sync.EtagType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.sync.SyncEtag

@Suppress("CAST_NEVER_SUCCEEDS", "LocalVariableName")
public class SyncEtagDao_Impl(
  __db: RoomDatabase,
) : SyncEtagDao {
  /**
   * This is the database every operation runs against, and the adapter and shared statement below
   * are built on it.
   */
  private val __db: RoomDatabase

  /**
   * Created once in init and reused by every insert call.
   */
  private val __insertAdapterOfSyncEtag: EntityInsertionAdapter<SyncEtag>

  /**
   * Room hands this out through acquire and takes it back through release, so repeated deleteAll
   * calls can reuse one compiled statement.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertAdapterOfSyncEtag = object : EntityInsertionAdapter<SyncEtag>(__db) {
      protected override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `SyncEtag` (`type`,`unitNumber`,`etag`,`date`) VALUES (?,?,?,?)"
      }

      // Bind indices must match the column list in createQuery: 1 type, 2 unitNumber, 3 etag, 4
      // date. A null converter result is bound as SQL NULL rather than rejected.
      protected override fun bind(statement: SupportSQLiteStatement, entity: SyncEtag) {
        val _tmp: String? = MemberEnumConverters.fromEtagTypeToString(entity.type)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmp)
        }
        // unitNumber is a non-null Long, so it is bound with no null branch.
        statement.bindLong(2, entity.unitNumber)
        val _tmpEtag: String? = entity.etag
        if (_tmpEtag == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpEtag)
        }
        val _tmp_1: String? = DateTimeConverters.fromOffsetDateTimeToString(entity.date)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_1)
        }
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM SyncEtag"
        return _query
      }
    }
  }

  /**
   * The true flag runs the block in a transaction context. The explicit begin,
   * setTransactionSuccessful and end still decide the commit: if the adapter throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back.
   */
  public override suspend fun insert(syncEtag: SyncEtag): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfSyncEtag.insert(syncEtag)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the row count from executeUpdateDelete. For example, three stored etags give 3 and an
   * empty table gives 0.
   */
  public override suspend fun deleteAll(): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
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
        // Release sits in the outer finally, so the shared statement is handed back even when the
        // delete or the transaction throws.
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * Arguments are bound before execute on the calling coroutine. The query then runs with a
   * cancellation signal so that a cancelled caller can abort the read, and the false flag opens no
   * transaction.
   */
  public override suspend fun findEtag(type: EtagType, unitNumber: Long): SyncEtag? {
    val _sql: String = "SELECT * FROM SyncEtag WHERE type = ? AND unitNumber = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    val _tmp: String? = MemberEnumConverters.fromEtagTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // Index 2 is the second ? in the SQL, the unit number.
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<SyncEtag?> {
      public override fun call(): SyncEtag? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_cursor, "etag")
          val _columnIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _result: SyncEtag?
          if (_cursor.moveToFirst()) {
            val _tmpType: EtagType
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfType)
            }
            // A NULL type column, or text the converter cannot map back, makes error throw an
            // IllegalStateException instead of returning a partial object.
            val _tmp_2: EtagType? = MemberEnumConverters.fromStringToEtagType(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.sync.EtagType', but it was NULL.")
            } else {
              _tmpType = _tmp_2
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpEtag: String?
            if (_cursor.isNull(_columnIndexOfEtag)) {
              _tmpEtag = null
            } else {
              _tmpEtag = _cursor.getString(_columnIndexOfEtag)
            }
            val _tmp_3: String?
            if (_cursor.isNull(_columnIndexOfDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfDate)
            }
            // The date may be null, and a NULL column is passed to the converter as null.
            val _tmpDate = DateTimeConverters.fromStringToOffsetDateTime(_tmp_3)
            _result = SyncEtag(_tmpType, _tmpUnitNumber, _tmpEtag, _tmpDate)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Closing the cursor and releasing the pooled statement in finally frees both even when
          // mapping throws. The statement must not be used after this.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * This always returns an empty list.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
