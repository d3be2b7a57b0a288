/*
 * Reads and writes rows of the personalMinisteringCompanion table, each row linking a
 * companionship UUID to an individual UUID with a ministering type and a proxy flag, for the
 * PersonalMinisteringCompanionDao interface. Writes go through CoroutinesRoom.execute and each
 * runs inside its own database transaction, using an insertion adapter and a shared delete
 * statement that init builds once. One-shot suspend reads return whether a count is non-zero. The
 * Flow reads re-run their query whenever the personalMinisteringCompanion or individual table
 * changes. Each Flow keeps its bound statement until its Callable is finalized.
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
import org.valnoria.ldstools.database.member.entities.personalministering.PersonalMinisteringCompanion

@Suppress("ktlint", "RedundantHigherOrderMapUsage", "ProtectedInFinal")
public class PersonalMinisteringCompanionDao_Impl(
  __db: RoomDatabase,
) : PersonalMinisteringCompanionDao {
  /**
   * Every query, transaction and Flow in this class runs against this database.
   */
  private val db: RoomDatabase

  /**
   * Its INSERT OR REPLACE means a new row that clashes with an existing row on a unique constraint
   * replaces that row rather than failing.
   */
  private val insertionAdapterOfPersonalMinisteringCompanion:
      EntityInsertionAdapter<PersonalMinisteringCompanion>

  /**
   * One compiled DELETE statement is shared across calls, so every acquire must be matched by a
   * release.
   */
  private val preparedStmtOfDeleteAllByProxy: SharedSQLiteStatement
  init {
    this.db = __db
    this.insertionAdapterOfPersonalMinisteringCompanion = object :
        EntityInsertionAdapter<PersonalMinisteringCompanion>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `personalMinisteringCompanion` (`companionshipUuid`,`individualUuid`,`type`,`proxy`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: PersonalMinisteringCompanion) {
        statement.bindString(1, entity.companionshipUuid)
        statement.bindString(2, entity.individualUuid)
        // The ministering type is stored as text, and a null result from the converter is written
        // as SQL NULL.
        val _tmpType: String? = MemberEnumConverters.fromMinisteringTypeToString(entity.type)
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpType)
        }
        // SQLite has no boolean type, so proxy is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.proxy) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
    this.preparedStmtOfDeleteAllByProxy = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM personalMinisteringCompanion WHERE proxy = ?"
        return _query
      }
    }
  }

  /**
   * All companions are written in one transaction. If any insert throws, endTransaction runs
   * without setTransactionSuccessful and every row from this call is rolled back. An empty array
   * commits nothing.
   */
  public override suspend fun insert(companion: Array<PersonalMinisteringCompanion>): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
        public override fun call() {
          db.beginTransaction()
          try {
            insertionAdapterOfPersonalMinisteringCompanion.insert(companion)
            db.setTransactionSuccessful()
          } finally {
            db.endTransaction()
          }
        }
      })

  /**
   * This behaves like insert, but takes a List, with the same all-or-nothing transaction.
   */
  public override suspend fun insertAll(companions: List<PersonalMinisteringCompanion>): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
        public override fun call() {
          db.beginTransaction()
          try {
            insertionAdapterOfPersonalMinisteringCompanion.insert(companions)
            db.setTransactionSuccessful()
          } finally {
            db.endTransaction()
          }
        }
      })

  public override suspend fun deleteAllByProxy(proxy: Boolean): Int = CoroutinesRoom.execute(db,
      true, object : Callable<Int> {
    public override fun call(): Int {
      // The argument is bound before the transaction begins. The outer finally hands the shared
      // statement back even when the delete throws.
      val _stmt: SupportSQLiteStatement = preparedStmtOfDeleteAllByProxy.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (proxy) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      try {
        db.beginTransaction()
        try {
          // This is the number of rows removed. For example, deleteAllByProxy(true) with no proxy
          // rows returns 0.
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      } finally {
        preparedStmtOfDeleteAllByProxy.release(_stmt)
      }
    }
  })

  /**
   * This counts companion rows whose individual belongs to the given household. The inner joins
   * skip companions whose individual or household row is missing. It runs outside a transaction,
   * and the cancellation signal lets a cancelled coroutine abort the query.
   */
  public override suspend fun individualsInHouseholdHaveAssignments(householdUuid: String): Boolean {
    val _sql: String =
        "\n            SELECT COUNT(1)\n            FROM personalMinisteringCompanion pMC\n                     JOIN individual i ON pMC.individualUuid = i.uuid\n                     JOIN household h on i.householdUuid = h.uuid\n            WHERE h.uuid = ?\n        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Boolean
          // COUNT returns one row, so this reads its value. A count of 3 gives true and 0 gives
          // false. The else branch only covers an empty cursor.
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
          // The statement is used for only this one call, so it is released along with the cursor.
          _statement.release()
        }
      }
    })
  }

  /**
   * Both UUIDs must match. An individual whose householdUuid points to a different household
   * yields false, even if they have companion rows.
   */
  public override suspend fun individualHasAssignments(individualUuid: String,
      householdUuid: String): Boolean {
    val _sql: String =
        "\n            SELECT COUNT(1)\n            FROM personalMinisteringCompanion pMC\n                     JOIN individual i ON pMC.individualUuid = i.uuid\n                     JOIN household h on i.householdUuid = h.uuid\n            WHERE i.uuid = ? AND h.uuid = ?\n        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Boolean> {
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
          _statement.release()
        }
      }
    })
  }

  /**
   * This emits the distinct companionship UUIDs for the individual, limited to the given
   * household. It emits again after any change to either watched table, and emits an empty list
   * when nothing matches.
   */
  public override fun findCompanionshipUuidsForIndividualFlow(individualUuid: String,
      householdUuid: String): Flow<List<String>> {
    val _sql: String =
        "\n            SELECT DISTINCT companionshipUuid\n            FROM personalMinisteringCompanion\n                     JOIN individual ON individual.uuid = personalMinisteringCompanion.individualUuid\n            WHERE individual.uuid = ?\n              AND individual.householdUuid = ?\n        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, householdUuid)
    return CoroutinesRoom.createFlow(db, false, arrayOf("personalMinisteringCompanion",
        "individual"), object : Callable<List<String>> {
      // Every emission re-runs the same Callable with the same bound statement. For that reason
      // the statement is released only when this object is finalized, never after call.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<String> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          // The list is pre-sized from the cursor's row count. DISTINCT already removed duplicate
          // companionship UUIDs.
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * This overload filters by the individual's unitNumber instead of their household, with the Long
   * bound as the second argument.
   */
  public override fun findCompanionshipUuidsForIndividualFlow(unitNumber: Long,
      individualUuid: String): Flow<List<String>> {
    val _sql: String =
        "\n            SELECT DISTINCT companionshipUuid\n            FROM personalMinisteringCompanion\n                     JOIN individual ON individual.uuid = personalMinisteringCompanion.individualUuid\n            WHERE individual.uuid = ?\n              AND individual.unitNumber = ?\n        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(db, false, arrayOf("personalMinisteringCompanion",
        "individual"), object : Callable<List<String>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<String> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * This emits true while the individual, within the given unit, appears in at least one companion
   * row. It re-evaluates on changes to either watched table.
   */
  public override fun hasMinisteringAssignmentFlow(unitNumber: Long, individualUuid: String):
      Flow<Boolean> {
    val _sql: String =
        "\n            SELECT COUNT(1)\n            FROM personalMinisteringCompanion pMC\n             JOIN individual i ON pMC.individualUuid = i.uuid\n             WHERE i.uuid = ? AND i.unitNumber = ?\n        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(db, false, arrayOf("personalMinisteringCompanion",
        "individual"), object : Callable<Boolean> {
      protected fun finalize() {
        _statement.release()
      }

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
    })
  }

  /**
   * The list is empty because MemberEnumConverters is called directly through its static functions
   * rather than supplied as a converter instance.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
