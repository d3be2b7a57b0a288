/*
 * Implements PersonalAssignedMinisterDao against a RoomDatabase. Writes go through one insertion
 * adapter that binds each entity into an INSERT OR REPLACE, or through one shared DELETE
 * statement, and they run inside a transaction on Room's write path. Each count query takes a
 * pooled RoomSQLiteQuery, binds its arguments, reads a cursor and maps the first column to a
 * Boolean. The Flow query keeps its bound statement for the life of the flow and is re-run when
 * either of its observed tables changes.
 */
package org.valnoria.ldstools.database.member.personalministering

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.personalministering.PersonalAssignedMinister

@Suppress(names = ["CAST_NEVER_SUCCEEDS"])
class PersonalAssignedMinisterDao_Impl(
  __db: RoomDatabase,
) : PersonalAssignedMinisterDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insert. It owns the SQL and the mapping from entity
   * fields to the five placeholders.
   */
  private val __insertionAdapterOfPersonalAssignedMinister:
      EntityInsertionAdapter<PersonalAssignedMinister>

  /**
   * Hands out one cached compiled DELETE. Each acquire is matched by a release in a finally block
   * so that later calls can reuse it.
   */
  private val __preparedStmtOfDeleteAllByProxy: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfPersonalAssignedMinister = object :
        EntityInsertionAdapter<PersonalAssignedMinister>(__db) {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `PersonalAssignedMinister` (`assignmentUuid`,`ministerUuid`,`assignmentType`,`type`,`proxy`) VALUES (?,?,?,?,?)"

      // Binds in the column order of createQuery: assignmentUuid, ministerUuid, assignmentType,
      // type, proxy.
      override fun bind(statement: SupportSQLiteStatement, entity: PersonalAssignedMinister) {
        statement.bindString(1, entity.assignmentUuid)
        statement.bindString(2, entity.ministerUuid)
        // The enum converter can return null, which is bound as SQL NULL rather than as a string.
        val _tmp: String? =
            MemberEnumConverters.fromMinisteringAssignmentTypeToString(entity.assignmentType)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        val _tmp_1: String? = MemberEnumConverters.fromMinisteringTypeToString(entity.type)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_1)
        }
        // SQLite has no boolean column, so proxy is stored as 1 for true and 0 for false. The
        // delete query binds its argument the same way, so the comparison matches.
        val _tmp_2: Int = if (entity.proxy) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
      }
    }
    this.__preparedStmtOfDeleteAllByProxy = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM PersonalAssignedMinister WHERE proxy = ?"
    }
  }

  /**
   * Runs on Room's write path, since the second argument is true. The explicit transaction means
   * either the whole array is stored or, if one row fails, none of it is.
   */
  override suspend fun insert(vararg companion: PersonalAssignedMinister): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfPersonalAssignedMinister.insert(companion)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  }
  )

  override suspend fun insertAll(companions: List<PersonalAssignedMinister>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfPersonalAssignedMinister.insert(companions)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  }
  )

  override suspend fun deleteAllByProxy(proxy: Boolean) : Int = CoroutinesRoom.execute(__db, true,
      object : Callable<Int> {
    public override fun call(): Int {
      // The argument is bound before the transaction opens. Whatever happens, the outer finally
      // gives the statement back.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllByProxy.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (proxy) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      try {
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns the number of affected rows, which becomes the method's
          // result; for example, 3 when three rows had that proxy value.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllByProxy.release(_stmt)
      }
    }
  }
  )

  override suspend fun householdHasMinisters(householdUuid: String): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM PersonalAssignedMinister WHERE assignmentUuid = ?"
    // Takes a query object sized for one argument from Room's pool. It is released in the finally
    // after the cursor is closed.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    // Lets a cancelled coroutine abort the running SQLite query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false argument marks this as a read, so no transaction is opened around it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          // COUNT(1) always yields one row, so a count of 2 becomes true and 0 becomes false. The
          // empty-cursor branch also falls back to false.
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
          _statement.release()
        }
      }
    }
    )
  }

  override suspend fun individualsInHouseholdHaveMinisters(householdUuid: String): Boolean {
    // trimMargin strips the leading pipes, so the SQL matches the query declared on the interface.
    val _sql: String = """
            |
            |            SELECT COUNT(1)
            |            FROM PersonalAssignedMinister pAM
            |                     JOIN individual i ON pAM.assignmentUuid = i.uuid
            |                     JOIN household h ON i.householdUuid = h.uuid
            |            WHERE h.uuid = ?
            |        
            """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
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
          _statement.release()
        }
      }
    }
    )
  }

  override suspend fun individualHasMinisters(individualUuid: String, householdUuid: String):
      Boolean {
    val _sql: String = """
            |
            |            SELECT COUNT(1)
            |            FROM PersonalAssignedMinister pAM
            |                     JOIN individual i ON pAM.assignmentUuid = i.uuid
            |                     JOIN household h ON i.householdUuid = h.uuid
            |            WHERE i.uuid = ? AND h.uuid = ?
            |        
            """.trimMargin()
    // Two placeholders: individualUuid goes to index 1 and householdUuid to index 2, in the order
    // they appear in the WHERE clause.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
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
          _statement.release()
        }
      }
    }
    )
  }

  override fun hasMinisteringSistersAndOrBrothersFlow(unitNumber: Long, individualUuid: String):
      Flow<Boolean> {
    val _sql: String = """
            |
            |            SELECT COUNT(1) FROM PersonalAssignedMinister 
            |            WHERE assignmentUuid = ?
            |              OR assignmentUuid = (SELECT householdUuid FROM Individual WHERE uuid = ? AND unitNumber = ?)
            |        
            """.trimMargin()
    // Three placeholders. individualUuid is bound twice because it appears in both the direct
    // match and the subquery, and unitNumber goes last as a long.
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 3
    _statement.bindLong(_argIndex, unitNumber)
    // Room observes both listed tables and re-runs the callable after each change to either,
    // emitting a new Boolean each time.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("PersonalAssignedMinister",
        "Individual"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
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
          // The statement is not released here, because the flow runs the same bound query again
          // on each change.
          _cursor.close()
        }
      }

      // Releases the pooled statement only when the callable object is garbage collected, after
      // the flow can no longer run it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Reports an empty list of required converter classes.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
