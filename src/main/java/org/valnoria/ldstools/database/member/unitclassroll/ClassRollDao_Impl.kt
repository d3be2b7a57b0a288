/*
 * Implements ClassRollDao against a RoomDatabase. Writes go through two statement adapters built
 * once in init, and reads bind their arguments into pooled RoomSQLiteQuery objects before running
 * them. Suspend writes and one-shot reads run through CoroutinesRoom.execute, and writes are
 * wrapped in a transaction so that a batch is stored in full or not at all. Flow reads use
 * CoroutinesRoom.createFlow, which re-runs the same bound statement whenever a listed table
 * changes; for that reason those statements are released only in finalize rather than after each
 * run. Each COUNT query becomes a Boolean that is true when the count is non-zero.
 */
package org.valnoria.ldstools.database.member.unitclassroll

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.unitclassroll.ClassRoll
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
public class ClassRollDao_Impl(
  __db: RoomDatabase,
) : ClassRollDao {
  /**
   * Database that every query, adapter and transaction in this class runs against.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfClassRoll: EntityInsertionAdapter<ClassRoll>

  private val __updateAdapterOfClassRoll: EntityDeletionOrUpdateAdapter<ClassRoll>
  /**
   * Both adapters are built once here and reused by every write call, which saves rebuilding their
   * SQL each time.
   */
  init {
    this.__db = __db
    // INSERT OR REPLACE deletes any row that clashes on a unique constraint and stores the new
    // one, so inserting the same roll twice leaves a single row.
    this.__insertionAdapterOfClassRoll = object : EntityInsertionAdapter<ClassRoll>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ClassRoll` (`individualUuid`,`unitNumber`,`classId`) VALUES (?,?,?)"

      // Binding indexes start at 1 and follow the column list of the SQL: individualUuid,
      // unitNumber, classId.
      protected override fun bind(statement: SupportSQLiteStatement, `value`: ClassRoll) {
        statement.bindString(1, value.individualUuid)
        statement.bindLong(2, value.unitNumber)
        statement.bindString(3, value.classId)
      }
    }
    // Both the SET and the WHERE clauses use all three columns, so a row is changed only when
    // individualUuid, unitNumber and classId all match.
    this.__updateAdapterOfClassRoll = object : EntityDeletionOrUpdateAdapter<ClassRoll>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `ClassRoll` SET `individualUuid` = ?,`unitNumber` = ?,`classId` = ? WHERE `individualUuid` = ? AND `unitNumber` = ? AND `classId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, `value`: ClassRoll) {
        statement.bindString(1, value.individualUuid)
        statement.bindLong(2, value.unitNumber)
        statement.bindString(3, value.classId)
        // Indexes 4 to 6 fill the WHERE clause with the same three values bound to 1 to 3.
        statement.bindString(4, value.individualUuid)
        statement.bindLong(5, value.unitNumber)
        statement.bindString(6, value.classId)
      }
    }
  }

  /**
   * The true argument tells CoroutinesRoom.execute that the block runs in a transaction, so it is
   * dispatched on Room's transaction executor.
   */
  public override suspend fun insert(classes: Array<ClassRoll>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfClassRoll.insert(classes)
        // If an insert throws before this line, endTransaction rolls everything back. For example,
        // if the third of five rows fails, none of the five rows are kept.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same all-or-nothing insert as the Array version, taking a List instead.
   */
  public override suspend fun insertAll(classes: List<ClassRoll>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfClassRoll.insert(classes)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateClassRoll(classRoll: ClassRoll): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle returns the number of rows changed, and that number is discarded here. When no
        // row matches, the call completes without writing anything.
        __updateAdapterOfClassRoll.handle(classRoll)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Counts joined rows across all individuals in the household. Two members with one class each
   * give 2, which maps to true.
   */
  public override suspend fun householdHasClassAssignment(householdUuid: String): Boolean {
    val _statement: RoomSQLiteQuery = acquire("SELECT COUNT(1) FROM ClassRoll JOIN Individual ON ClassRoll.individualUuid = Individual.uuid WHERE householdUuid = ?",
        1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    // The signal lets the running query be cancelled when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          // When no row comes back, the result falls back to false. COUNT(1) itself returns 0 on
          // an empty match, which also maps to false.
          if (_cursor.moveToFirst()) {
            val _tmpDast: Int
            _tmpDast = _cursor.getInt(0)
            _result = _tmpDast != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          // Releasing returns the statement to Room's pool, so it must not be touched after this
          // finally block has run.
          _statement.release()
        }
      }
    })
  }

  /**
   * Because the query has no unit filter, someone enrolled in classes in two units gets the class
   * names from both.
   */
  public override fun findClassesForIndividualFlow(individualUuid: String): Flow<List<String>> {
    val _statement: RoomSQLiteQuery = acquire("""
        SELECT org.name
        FROM organization AS org
                 JOIN classRoll ON org.uuid = classRoll.classId AND org.unitNumber = classRoll.unitNumber
        WHERE classRoll.individualUuid = ?
    """.trimIndent(), 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    // The flow re-queries and emits again after any write to organization or classRoll, since both
    // tables appear in the join.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("organization", "classRoll"), object :
        Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = mutableListOf<String>()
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

      // The one bound statement serves every emission of the flow, so it is released only when the
      // callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same query as findClassesForIndividualFlow, narrowed by unit number in the second binding.
   */
  public override fun findClassNamesForIndividualFlow(individualUuid: String, unitNumber: Long):
      Flow<List<String>> {
    val _statement: RoomSQLiteQuery = acquire("""
        SELECT org.name
        FROM organization AS org
                 JOIN classRoll ON org.uuid = classRoll.classId AND org.unitNumber = classRoll.unitNumber
        WHERE classRoll.individualUuid = ?
          AND classRoll.unitNumber = ?
    """.trimIndent(), 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("organization", "classRoll"), object :
        Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = mutableListOf<String>()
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

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot form of findClassNamesForIndividualFlow; it reads once and releases the statement at
   * once.
   */
  public override suspend fun findClassesForIndividual(individualUuid: String, unitNumber: Long):
      List<String> {
    val _statement: RoomSQLiteQuery = acquire("""
        SELECT org.name
        FROM organization AS org
                 JOIN classRoll ON org.uuid = classRoll.classId AND org.unitNumber = classRoll.unitNumber
        WHERE classRoll.individualUuid = ?
          AND classRoll.unitNumber = ?
    """.trimIndent(), 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>>
        {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = mutableListOf<String>()
          while (_cursor.moveToNext()) {
            val _item: String
            _item = _cursor.getString(0)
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
   * True when the individual has at least one class row in any unit.
   */
  public override suspend fun individualHasClassAssignment(individualUuid: String): Boolean {
    val _statement: RoomSQLiteQuery = acquire("SELECT COUNT(1) FROM classRoll WHERE individualUuid = ?",
        1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmpDast: Int
            _tmpDast = _cursor.getInt(0)
            _result = _tmpDast != 0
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

  public override fun individualHasClassAssignmentsFlow(individualUuid: String): Flow<Boolean> {
    val _statement: RoomSQLiteQuery = acquire("SELECT COUNT(1) FROM classRoll WHERE individualUuid = ?",
        1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    // Only classRoll is observed here, because the query reads no other table.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("classRoll"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmpDast: Int
            _tmpDast = _cursor.getInt(0)
            _result = _tmpDast != 0
          } else {
            _result = false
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
   * Emits true while at least one class row points at this organization uuid, in any unit.
   */
  public override fun orgHasClassMembersFlow(orgUuid: String): Flow<Boolean> {
    val _statement: RoomSQLiteQuery = acquire("SELECT COUNT(1) FROM classRoll WHERE classId = ?", 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, orgUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("classRoll"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmpDast: Int
            _tmpDast = _cursor.getInt(0)
            _result = _tmpDast != 0
          } else {
            _result = false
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
   * Runs on the caller's thread with no coroutine wrapper and releases its statement before
   * returning.
   */
  public override fun orgHasClassMembers(orgUuid: String): Boolean {
    val _statement: RoomSQLiteQuery = acquire("SELECT COUNT(1) FROM classRoll WHERE classId = ?", 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, orgUuid)
    // Throws if the caller is inside a suspending transaction, because a blocking query there
    // could run on the wrong connection.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: Boolean
      if (_cursor.moveToFirst()) {
        val _tmpDast: Int
        _tmpDast = _cursor.getInt(0)
        _result = _tmpDast != 0
      } else {
        _result = false
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the full rows for one individual and unit, so callers can work on the individuals'
   * roll entries rather than on names.
   */
  public override suspend fun findForIndividual(individualUuid: String, unitNumber: Long):
      List<ClassRoll> {
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM ClassRoll WHERE individualUuid = ? AND unitNumber = ?",
        2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ClassRoll>>
        {
      public override fun call(): List<ClassRoll> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name, so the order of SELECT * does not matter. If a column
          // is missing, getColumnIndexOrThrow throws instead of reading the wrong one.
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfClassId: Int = getColumnIndexOrThrow(_cursor, "classId")
          val _result: MutableList<ClassRoll> = mutableListOf<ClassRoll>()
          while (_cursor.moveToNext()) {
            val _item: ClassRoll
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpClassId: String
            _tmpClassId = _cursor.getString(_cursorIndexOfClassId)
            // The constructor arguments follow the order individualUuid, unitNumber, classId,
            // which is the same order the insert adapter binds.
            _item = ClassRoll(_tmpIndividualUuid,_tmpUnitNumber,_tmpClassId)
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

  public companion object {
    /**
     * The list is empty because the entity maps only strings and longs, which need no type
     * converters.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
