/*
 * Implements the DAO against a RoomDatabase. Compiled statements and the insert and delete
 * adapters are built once in init and reused, and every write runs inside a database transaction.
 * Reads run a pooled query and turn its first column into an Int or a Boolean. Suspend methods
 * pass their work to CoroutinesRoom.execute, while the Flow methods rerun their query whenever
 * Room reports a change to one of the tables they list.
 */
package org.valnoria.ldstools.database.member.covenantpath.notification

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.covenantpath.notification.CovenantPathNotificationDisabled

public class CovenantPathNotificationDisabledDao_Impl(
  db: RoomDatabase,
) : CovenantPathNotificationDisabledDao {
  private val db: RoomDatabase

  /**
   * Binds only recordId, so that is the single column written. OR REPLACE makes a conflicting
   * insert overwrite the existing row instead of failing.
   */
  private val insertionAdapter: EntityInsertionAdapter<CovenantPathNotificationDisabled>

  /**
   * Matches rows on recordId alone.
   */
  private val deletionAdapter: EntityDeletionOrUpdateAdapter<CovenantPathNotificationDisabled>

  /**
   * Each SharedSQLiteStatement holds one compiled statement that callers acquire and must release.
   * This is why every use below releases it in a finally block.
   */
  private val deleteAllStatement: SharedSQLiteStatement

  private val insertAllRecordIdsStatement: SharedSQLiteStatement

  private val deleteAllOrphanedIdsStatement: SharedSQLiteStatement
  init {
    this.db = db
    this.insertionAdapter = object :
        EntityInsertionAdapter<CovenantPathNotificationDisabled>(db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CovenantPathNotificationDisabled` (`recordId`) VALUES (?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CovenantPathNotificationDisabled) {
        statement.bindString(1, entity.recordId)
      }
    }
    this.deletionAdapter = object : EntityDeletionOrUpdateAdapter<CovenantPathNotificationDisabled>(db) {
      protected override fun createQuery(): String =
          "DELETE FROM `CovenantPathNotificationDisabled` WHERE `recordId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CovenantPathNotificationDisabled) {
        statement.bindString(1, entity.recordId)
      }
    }
    this.deleteAllStatement = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM CovenantPathNotificationDisabled"
        return _query
      }
    }
    this.insertAllRecordIdsStatement = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        val _query: String = "INSERT OR IGNORE INTO CovenantPathNotificationDisabled SELECT id FROM CovenantPathRecord"
        return _query
      }
    }
    this.deleteAllOrphanedIdsStatement = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM CovenantPathNotificationDisabled WHERE recordId NOT IN (SELECT id FROM CovenantPathRecord)"
        return _query
      }
    }
  }

  /**
   * The true flag asks CoroutinesRoom to run the callable in a transaction. All vararg entities go
   * into one transaction, so if any one of them fails, setTransactionSuccessful is never reached
   * and the whole batch rolls back.
   */
  public override suspend fun insert(vararg entity: CovenantPathNotificationDisabled): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        insertionAdapter.insert(entity)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Works like insert but takes a List. An empty list inserts nothing and commits an empty
   * transaction.
   */
  public override suspend fun insertAll(entities: List<CovenantPathNotificationDisabled>): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        insertionAdapter.insert(entities)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  public override fun delete(disabled: CovenantPathNotificationDisabled) {
    // This is a blocking method, and this check fails if it is called from within a suspending
    // Room transaction.
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      // No count is returned. If the row is not present, the table is left unchanged.
      deletionAdapter.handle(disabled)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  public override fun deleteAll(): Int {
    db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = deleteAllStatement.acquire()
    try {
      db.beginTransaction()
      try {
        // executeUpdateDelete reports how many rows were removed, for example 3 if three records
        // had notifications off. The finally blocks then end the transaction and hand the
        // statement back to its holder, even on failure.
        val _result: Int = _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    } finally {
      deleteAllStatement.release(_stmt)
    }
  }

  public override suspend fun insertAllRecordIds(): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = insertAllRecordIdsStatement.acquire()
      try {
        db.beginTransaction()
        try {
          // The row id returned by executeInsert is discarded. Ids that are already present leave
          // their existing rows untouched.
          _stmt.executeInsert()
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      } finally {
        insertAllRecordIdsStatement.release(_stmt)
      }
    }
  })

  public override suspend fun deleteAllOrphanedIds(): Int = CoroutinesRoom.execute(db, true,
      object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = deleteAllOrphanedIdsStatement.acquire()
      try {
        db.beginTransaction()
        try {
          // Counts only rows whose recordId has no matching CovenantPathRecord id. The result is 0
          // when every row still has a record.
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      } finally {
        deleteAllOrphanedIdsStatement.release(_stmt)
      }
    }
  })

  public override suspend fun isNotificationDisabled(recordId: String): Boolean {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(1) FROM CovenantPathNotificationDisabled WHERE recordId = ?",
        1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    // Lets cancelling the calling coroutine also cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false flag means this read runs without a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Boolean
          // COUNT without GROUP BY always yields one row, and any value above zero means disabled:
          // 1 gives true and 0 gives false. The else branch covers an empty cursor.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          // This query runs only once, so the pooled statement is released together with the
          // cursor.
          _statement.release()
        }
      }
    })
  }

  public override fun isNotificationDisabledFlow(recordId: String): Flow<Boolean> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(1) FROM CovenantPathNotificationDisabled WHERE recordId = ?",
        1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    // Only this table is observed. The flow re-emits when disabled rows change, but not when
    // CovenantPathRecord changes.
    return CoroutinesRoom.createFlow(db, false, arrayOf("CovenantPathNotificationDisabled"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Every rerun of the flow reuses this statement, so it goes back to the pool only when the
      // callable is garbage collected, not after each run.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun findCountForRecords(): Int {
    // The argument count is zero because this query takes no parameters.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(1) FROM CovenantPathNotificationDisabled cPND JOIN CovenantPathRecord cPR WHERE cPR.id = cPND.recordId",
        0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            // The raw count is returned, and a join that matches nothing gives 0.
            _result = _cursor.getInt(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override fun findCountForRecordsFlow(): Flow<Int> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(1) FROM CovenantPathNotificationDisabled cPND JOIN CovenantPathRecord cPR WHERE cPR.id = cPND.recordId",
        0)
    // Both tables are observed because the joined count changes when either disabled rows or
    // records are added or removed.
    return CoroutinesRoom.createFlow(db, false, arrayOf("CovenantPathNotificationDisabled",
        "CovenantPathRecord"), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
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

  public override suspend fun isNotificationDisabledForUuid(individualUuid: String): Boolean {
    // Unlike the count queries above, this join uses ON and filters on the record's
    // individualUuid. A match on any of that individual's records counts.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(1) FROM CovenantPathNotificationDisabled cPND JOIN CovenantPathRecord cPR ON cPR.id = cPND.recordId WHERE cPR.individualUuid = ?",
        1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            // For example, an individual with two records, one of them disabled, gives a count of
            // 1 and so returns true.
            _result = _tmp != 0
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

  public companion object {
    /**
     * No type converters are needed, since every value bound or read here is a String or an Int.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
