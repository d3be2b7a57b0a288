/*
 * Carries out AdditionalUnitDao on a RoomDatabase by binding SQL parameters by hand and mapping
 * cursor rows into AdditionalUnit objects. Each write runs in a transaction on the calling thread:
 * insert reuses one insertion adapter, while delete and update borrow shared prepared statements
 * and hand them back in finally. Each read binds one RoomSQLiteQuery up front and wraps the cursor
 * mapping in a Callable, which Room reruns whenever the AdditionalUnit table is invalidated,
 * emitting a new list through Flow or one row through LiveData. Every read maps columns by name
 * and turns lastTouched text back into OffsetDateTime through DateTimeConverters, throwing if that
 * gives null.
 */
package org.valnoria.ldstools.database.additionalunit.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.additionalunit.entities.AdditionalUnit
import org.valnoria.ldstools.database.core.converter.DateTimeConverters

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AdditionalUnitDao_Impl(
  __db: RoomDatabase,
) : AdditionalUnitDao {
  /**
   * The database every statement and query runs on; it also provides the transactions and the
   * invalidation tracker that the observable reads depend on.
   */
  private val __db: RoomDatabase

  /**
   * Binds one AdditionalUnit to the seven-placeholder INSERT OR REPLACE; built once in init and
   * reused by every insert call.
   */
  private val __insertionAdapterOfAdditionalUnit: EntityInsertionAdapter<AdditionalUnit>

  /**
   * A shared statement is compiled once and lent out per call by acquire; each acquire must be
   * matched by release, which the methods do in an outer finally.
   */
  private val __preparedStmtOfDeleteAllUnstarredUnits: SharedSQLiteStatement

  /**
   * Placeholder 1 takes the new displayOrder and placeholder 2 the unitNumber, the reverse of
   * updatePosition's argument order.
   */
  private val __preparedStmtOfUpdatePosition: SharedSQLiteStatement
  /**
   * All four fields are vals assigned here, so the adapter and both statements exist before any
   * DAO method can run.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfAdditionalUnit = object : EntityInsertionAdapter<AdditionalUnit>(__db)
    {
      // The column order in this list fixes the 1-based indexes used in bind; adding or moving a
      // column means changing both together.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AdditionalUnit` (`unitNumber`,`name`,`stakeUnitNumber`,`stakeName`,`lastTouched`,`starred`,`displayOrder`) VALUES (?,?,?,?,?,?,?)"

      // Nullable fields are bound with bindNull when absent, so the row stores SQL NULL rather
      // than a placeholder value.
      protected override fun bind(statement: SupportSQLiteStatement,
          entity: AdditionalUnit) {
        statement.bindLong(1, entity.unitNumber)
        statement.bindString(2, entity.name)
        val _tmpStakeUnitNumber: Long? = entity.stakeUnitNumber
        if (_tmpStakeUnitNumber == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpStakeUnitNumber)
        }
        val _tmpStakeName: String? = entity.stakeName
        if (_tmpStakeName == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpStakeName)
        }
        // lastTouched is stored as the converter's text; a null result is bound as NULL here, but
        // every read path rejects such a row with an error.
        val _tmpLastTouched: String? =
            DateTimeConverters.fromOffsetDateTimeToString(entity.lastTouched)
        if (_tmpLastTouched == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpLastTouched)
        }
        // SQLite has no boolean type, so starred is stored as 1 or 0; the readers treat any
        // nonzero value as true.
        val _tmp: Int = if (entity.starred) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.displayOrder.toLong())
      }
    }
    this.__preparedStmtOfDeleteAllUnstarredUnits = object : SharedSQLiteStatement(__db) {
      // The one placeholder gets 1 or 0 from the starred argument of deleteAllUnstarredUnits.
      public override fun createQuery(): String = "DELETE FROM AdditionalUnit WHERE starred = ?"
    }
    this.__preparedStmtOfUpdatePosition = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE AdditionalUnit SET displayOrder = ? WHERE unitNumber = ?"
    }
  }

  public override fun insert(additionalUnit: AdditionalUnit) {
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    // The single insert still runs in a transaction: setTransactionSuccessful must be reached
    // before endTransaction for it to commit, so an exception from insert rolls it back.
    __db.beginTransaction()
    try {
      __insertionAdapterOfAdditionalUnit.insert(additionalUnit)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The flag is bound as 1 or 0, so the interface default false removes rows with starred = 0. The
   * result is the count executeUpdateDelete reports; for example, with 5 rows of which 2 are
   * starred, the default call returns 3.
   */
  public override fun deleteAllUnstarredUnits(starred: Boolean): Int {
    __db.assertNotSuspendingTransaction()
    // The statement is borrowed and bound before the outer try, and the outer finally returns it
    // to the shared pool even if the transaction throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllUnstarredUnits.acquire()
    var _argIndex: Int = 1
    val _tmp: Int = if (starred) 1 else 0
    _stmt.bindLong(_argIndex, _tmp.toLong())
    // The nested try blocks end the transaction before the statement is released, so the statement
    // is never handed back while its transaction is still open.
    try {
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        // Returning from inside the inner try still runs both finally blocks, so the commit ends
        // and the statement is released before the caller sees the count.
        return _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAllUnstarredUnits.release(_stmt)
    }
  }

  /**
   * If no row has this unitNumber the update affects zero rows and nothing changes; the affected
   * count is not returned.
   */
  public override fun updatePosition(unitNumber: Long, position: Int) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePosition.acquire()
    var _argIndex: Int = 1
    // Binding order follows the placeholders, not the parameters: position goes to index 1 and
    // unitNumber to index 2.
    _stmt.bindLong(_argIndex, position.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, unitNumber)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdatePosition.release(_stmt)
    }
  }

  /**
   * Sorting works on the stored lastTouched text, so "newest first" matches chronological order
   * only as far as the converter's string format sorts that way.
   */
  public override fun findAllAdditionalUnitsOrderByNewestFlow(): Flow<List<AdditionalUnit>> {
    val _sql: String = "SELECT * FROM AdditionalUnit ORDER BY lastTouched DESC"
    // Zero bind arguments, because this SQL has no placeholders; the statement is acquired once
    // here and reused by every rerun of call.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // false runs the query outside a transaction, and the table array names the table whose
    // changes make the Flow query again and emit.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("AdditionalUnit"), object :
        Callable<List<AdditionalUnit>> {
      public override fun call(): List<AdditionalUnit> {
        // false leaves the cursor uncopied and null passes no cancellation signal, so a started
        // query runs to the end.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name rather than position, so the column order of SELECT *
          // does not matter; a missing column throws.
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfStakeUnitNumber: Int = getColumnIndexOrThrow(_cursor, "stakeUnitNumber")
          val _cursorIndexOfStakeName: Int = getColumnIndexOrThrow(_cursor, "stakeName")
          val _cursorIndexOfLastTouched: Int = getColumnIndexOrThrow(_cursor, "lastTouched")
          val _cursorIndexOfStarred: Int = getColumnIndexOrThrow(_cursor, "starred")
          val _cursorIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_cursor, "displayOrder")
          // Capacity is presized to the row count; an empty table yields an empty list, never
          // null.
          val _result: MutableList<AdditionalUnit> = ArrayList<AdditionalUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AdditionalUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpStakeUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfStakeUnitNumber)) {
              _tmpStakeUnitNumber = null
            } else {
              _tmpStakeUnitNumber = _cursor.getLong(_cursorIndexOfStakeUnitNumber)
            }
            val _tmpStakeName: String?
            if (_cursor.isNull(_cursorIndexOfStakeName)) {
              _tmpStakeName = null
            } else {
              _tmpStakeName = _cursor.getString(_cursorIndexOfStakeName)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfLastTouched)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastTouched)
            }
            // A null from the converter cannot fill the non-null lastTouched field, so error
            // throws IllegalStateException and one such row fails the whole emission.
            val _tmpLastTouched: OffsetDateTime? = DateTimeConverters.fromStringToOffsetDateTime(_tmp)
            if (_tmpLastTouched == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            }
            val _tmpStarred: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfStarred)
            // Any nonzero integer counts as starred, matching the 1 that insert writes for true.
            _tmpStarred = _tmp_1 != 0
            val _tmpDisplayOrder: Int
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder)
            _item =
                AdditionalUnit(_tmpUnitNumber,_tmpName,_tmpStakeUnitNumber,_tmpStakeName,_tmpLastTouched,_tmpStarred,_tmpDisplayOrder)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing in finally releases the cursor even when a row fails to map partway through.
          _cursor.close()
        }
      }

      // The bound statement must stay live for every rerun of call, so it is released only when
      // this Callable is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same mapping as the newest-first read, but lastTouched ascending, so the oldest text value
   * comes first.
   */
  public override fun findAllAdditionalUnitsOrderByOldestFlow(): Flow<List<AdditionalUnit>> {
    val _sql: String = "SELECT * FROM AdditionalUnit ORDER BY lastTouched"
    // No placeholders, so zero arguments; this statement lives as long as the Callable below.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("AdditionalUnit"), object :
        Callable<List<AdditionalUnit>> {
      public override fun call(): List<AdditionalUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfStakeUnitNumber: Int = getColumnIndexOrThrow(_cursor, "stakeUnitNumber")
          val _cursorIndexOfStakeName: Int = getColumnIndexOrThrow(_cursor, "stakeName")
          val _cursorIndexOfLastTouched: Int = getColumnIndexOrThrow(_cursor, "lastTouched")
          val _cursorIndexOfStarred: Int = getColumnIndexOrThrow(_cursor, "starred")
          val _cursorIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_cursor, "displayOrder")
          val _result: MutableList<AdditionalUnit> = ArrayList<AdditionalUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AdditionalUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpStakeUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfStakeUnitNumber)) {
              _tmpStakeUnitNumber = null
            } else {
              _tmpStakeUnitNumber = _cursor.getLong(_cursorIndexOfStakeUnitNumber)
            }
            val _tmpStakeName: String?
            if (_cursor.isNull(_cursorIndexOfStakeName)) {
              _tmpStakeName = null
            } else {
              _tmpStakeName = _cursor.getString(_cursorIndexOfStakeName)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfLastTouched)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastTouched)
            }
            val _tmpLastTouched: OffsetDateTime? = DateTimeConverters.fromStringToOffsetDateTime(_tmp)
            if (_tmpLastTouched == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            }
            val _tmpStarred: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfStarred)
            _tmpStarred = _tmp_1 != 0
            val _tmpDisplayOrder: Int
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder)
            _item =
                AdditionalUnit(_tmpUnitNumber,_tmpName,_tmpStakeUnitNumber,_tmpStakeName,_tmpLastTouched,_tmpStarred,_tmpDisplayOrder)
            _result.add(_item)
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

  /**
   * Sorted by name with no COLLATE clause, so the order follows the collation of the name column.
   */
  public override fun findAllAdditionalUnitsOrderByAlphaFlow(): Flow<List<AdditionalUnit>> {
    val _sql: String = "SELECT * FROM AdditionalUnit ORDER BY name"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("AdditionalUnit"), object :
        Callable<List<AdditionalUnit>> {
      public override fun call(): List<AdditionalUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfStakeUnitNumber: Int = getColumnIndexOrThrow(_cursor, "stakeUnitNumber")
          val _cursorIndexOfStakeName: Int = getColumnIndexOrThrow(_cursor, "stakeName")
          val _cursorIndexOfLastTouched: Int = getColumnIndexOrThrow(_cursor, "lastTouched")
          val _cursorIndexOfStarred: Int = getColumnIndexOrThrow(_cursor, "starred")
          val _cursorIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_cursor, "displayOrder")
          val _result: MutableList<AdditionalUnit> = ArrayList<AdditionalUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AdditionalUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpStakeUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfStakeUnitNumber)) {
              _tmpStakeUnitNumber = null
            } else {
              _tmpStakeUnitNumber = _cursor.getLong(_cursorIndexOfStakeUnitNumber)
            }
            val _tmpStakeName: String?
            if (_cursor.isNull(_cursorIndexOfStakeName)) {
              _tmpStakeName = null
            } else {
              _tmpStakeName = _cursor.getString(_cursorIndexOfStakeName)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfLastTouched)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastTouched)
            }
            val _tmpLastTouched: OffsetDateTime? = DateTimeConverters.fromStringToOffsetDateTime(_tmp)
            if (_tmpLastTouched == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            }
            val _tmpStarred: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfStarred)
            _tmpStarred = _tmp_1 != 0
            val _tmpDisplayOrder: Int
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder)
            _item =
                AdditionalUnit(_tmpUnitNumber,_tmpName,_tmpStakeUnitNumber,_tmpStakeName,_tmpLastTouched,_tmpStarred,_tmpDisplayOrder)
            _result.add(_item)
          }
          // An empty table gives an empty list, which the Flow emits like any other result.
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

  /**
   * Returns LiveData instead of Flow; it holds null when no row has this unitNumber, and the
   * argument is bound once for every rerun.
   */
  public override fun findByUnitNumber(unitNumber: Long): LiveData<AdditionalUnit?> {
    val _sql: String = "SELECT * FROM AdditionalUnit WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // createLiveData reruns call when the AdditionalUnit table is invalidated while the LiveData
    // is being observed; false again means no transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("AdditionalUnit"), false, object
        : Callable<AdditionalUnit?> {
      public override fun call(): AdditionalUnit? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfStakeUnitNumber: Int = getColumnIndexOrThrow(_cursor, "stakeUnitNumber")
          val _cursorIndexOfStakeName: Int = getColumnIndexOrThrow(_cursor, "stakeName")
          val _cursorIndexOfLastTouched: Int = getColumnIndexOrThrow(_cursor, "lastTouched")
          val _cursorIndexOfStarred: Int = getColumnIndexOrThrow(_cursor, "starred")
          val _cursorIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_cursor, "displayOrder")
          val _result: AdditionalUnit?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpStakeUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfStakeUnitNumber)) {
              _tmpStakeUnitNumber = null
            } else {
              _tmpStakeUnitNumber = _cursor.getLong(_cursorIndexOfStakeUnitNumber)
            }
            val _tmpStakeName: String?
            if (_cursor.isNull(_cursorIndexOfStakeName)) {
              _tmpStakeName = null
            } else {
              _tmpStakeName = _cursor.getString(_cursorIndexOfStakeName)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfLastTouched)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastTouched)
            }
            val _tmpLastTouched: OffsetDateTime? = DateTimeConverters.fromStringToOffsetDateTime(_tmp)
            if (_tmpLastTouched == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            }
            val _tmpStarred: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfStarred)
            _tmpStarred = _tmp_1 != 0
            val _tmpDisplayOrder: Int
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder)
            _result =
                AdditionalUnit(_tmpUnitNumber,_tmpName,_tmpStakeUnitNumber,_tmpStakeName,_tmpLastTouched,_tmpStarred,_tmpDisplayOrder)
          } else {
            // No matching row sets the LiveData value to null rather than throwing.
            _result = null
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

  /**
   * The default true limits the result to starred rows in the displayOrder that updatePosition
   * writes; passing false returns the unstarred rows in the same order.
   */
  public override fun findAllStarredUnitsFlow(starred: Boolean): Flow<List<AdditionalUnit>> {
    val _sql: String =
        "SELECT * FROM AdditionalUnit WHERE starred = ? ORDER BY displayOrder"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // The flag is bound as 1 or 0 to match how insert stores starred, so equality in the WHERE
    // clause lines up.
    val _tmp: Int = if (starred) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    return CoroutinesRoom.createFlow(__db, false, arrayOf("AdditionalUnit"), object :
        Callable<List<AdditionalUnit>> {
      public override fun call(): List<AdditionalUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfStakeUnitNumber: Int = getColumnIndexOrThrow(_cursor, "stakeUnitNumber")
          val _cursorIndexOfStakeName: Int = getColumnIndexOrThrow(_cursor, "stakeName")
          val _cursorIndexOfLastTouched: Int = getColumnIndexOrThrow(_cursor, "lastTouched")
          val _cursorIndexOfStarred: Int = getColumnIndexOrThrow(_cursor, "starred")
          val _cursorIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_cursor, "displayOrder")
          val _result: MutableList<AdditionalUnit> = ArrayList<AdditionalUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AdditionalUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpStakeUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfStakeUnitNumber)) {
              _tmpStakeUnitNumber = null
            } else {
              _tmpStakeUnitNumber = _cursor.getLong(_cursorIndexOfStakeUnitNumber)
            }
            val _tmpStakeName: String?
            if (_cursor.isNull(_cursorIndexOfStakeName)) {
              _tmpStakeName = null
            } else {
              _tmpStakeName = _cursor.getString(_cursorIndexOfStakeName)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfLastTouched)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLastTouched)
            }
            // The same null-check rule as the other reads applies: a row whose lastTouched
            // converts to null fails the whole starred list.
            val _tmpLastTouched: OffsetDateTime? = DateTimeConverters.fromStringToOffsetDateTime(_tmp_1)
            if (_tmpLastTouched == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            }
            val _tmpStarred: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfStarred)
            // Nonzero means starred; with the default argument every row read here should have 1.
            _tmpStarred = _tmp_2 != 0
            val _tmpDisplayOrder: Int
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder)
            _item =
                AdditionalUnit(_tmpUnitNumber,_tmpName,_tmpStakeUnitNumber,_tmpStakeName,_tmpLastTouched,_tmpStarred,_tmpDisplayOrder)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releasing here, not after call, keeps the bound starred argument available to every later
      // emission of the Flow.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    /**
     * Returns an empty list: this DAO needs no converter instances supplied, because
     * DateTimeConverters is called directly rather than injected.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
