/*
 * Implements the help-needed DAO on a RoomDatabase, using an insertion adapter for writes and
 * hand-bound queries for reads. Both insert methods run through CoroutinesRoom.execute inside a
 * transaction, so each batch is stored entirely or not at all. The list query returns a Flow that
 * runs again whenever the CovenantPathHelpNeeded table changes. The existence check runs once
 * under a cancellation signal and turns a row count into a Boolean.
 */
package org.valnoria.ldstools.database.member.covenantpath.help

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.covenantpath.help.CovenantPathHelpNeeded

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class CovenantPathHelpNeededDao_Impl(
  __db: RoomDatabase,
) : CovenantPathHelpNeededDao {
  /**
   * The single database that the insertion adapter and every query in this class run against.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by both insert methods; because its statement uses INSERT OR
   * REPLACE, a row that conflicts with an existing one overwrites it.
   */
  private val __insertionAdapterOfCovenantPathHelpNeeded: EntityInsertionAdapter<CovenantPathHelpNeeded>

  init {
    this.__db = __db
    this.__insertionAdapterOfCovenantPathHelpNeeded = object :
        EntityInsertionAdapter<CovenantPathHelpNeeded>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CovenantPathHelpNeeded` (`recordId`,`need`,`sort`) VALUES (?,?,?)"

      // Binds positions 1 to 3 in the column order of the INSERT; sort is widened from Int to Long
      // because statement binding takes a long.
      protected override fun bind(statement: SupportSQLiteStatement,
          entity: CovenantPathHelpNeeded) {
        statement.bindString(1, entity.recordId)
        statement.bindString(2, entity.need)
        statement.bindLong(3, entity.sort.toLong())
      }
    }
  }

  public override suspend fun insert(vararg entity: CovenantPathHelpNeeded):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // whole batch back.
      __db.beginTransaction()
      try {
        __insertionAdapterOfCovenantPathHelpNeeded.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Behaves like insert, but takes a List instead of varargs and uses the same transaction
   * pattern.
   */
  public override suspend fun insertAll(entities: List<CovenantPathHelpNeeded>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCovenantPathHelpNeeded.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun findAllByRecordIdFlow(recordId: String): Flow<List<CovenantPathHelpNeeded>> {
    val _sql: String = "SELECT * FROM CovenantPathHelpNeeded WHERE recordId = ? ORDER BY sort"
    // The statement is bound once and reused on every re-run of the Flow; it is released only from
    // finalize, when the Callable is collected, not after each query.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    // Passing false runs each query outside a transaction, and the table array names what the Flow
    // observes, so any write to CovenantPathHelpNeeded triggers a fresh call.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("CovenantPathHelpNeeded"), object :
        Callable<List<CovenantPathHelpNeeded>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<CovenantPathHelpNeeded> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are found by name, so the loop does not depend on column order; a missing
          // column throws instead of reading the wrong data.
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfNeed: Int = getColumnIndexOrThrow(_cursor, "need")
          val _cursorIndexOfSort: Int = getColumnIndexOrThrow(_cursor, "sort")
          val _result: MutableList<CovenantPathHelpNeeded> = ArrayList<CovenantPathHelpNeeded>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathHelpNeeded
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpNeed: String
            _tmpNeed = _cursor.getString(_cursorIndexOfNeed)
            val _tmpSort: Int
            _tmpSort = _cursor.getInt(_cursorIndexOfSort)
            _item = CovenantPathHelpNeeded(_tmpRecordId,_tmpNeed,_tmpSort)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  public override suspend fun findNeedsHelpForRecordId(recordId: String): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM CovenantPathHelpNeeded WHERE recordId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // This Callable runs only once, so the statement is released in finally after that single
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            // Three matching rows give COUNT 3 and true; no matching rows give 0 and false. The
            // else branch covers a cursor that returns no row at all.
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
     * Returns an empty list because these queries need no type converters.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
