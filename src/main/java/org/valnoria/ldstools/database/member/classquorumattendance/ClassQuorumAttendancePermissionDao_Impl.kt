/*
 * Implements the attendance-permission DAO on a Room database. It writes permission rows keyed by
 * unit number, deletes all of a unit's rows, and checks or lists which of a given set of
 * permissions a unit holds. Each enum value is stored as its name string through the two private
 * converters, so reads and writes depend on the same mapping. Writes and the one-shot read run
 * through CoroutinesRoom.execute. The existence check returns a Flow that re-runs its query
 * whenever the ClassQuorumAttendancePermission table changes. The insertion adapter and the delete
 * statement are built once in init and reused on every call.
 */
package org.valnoria.ldstools.database.member.classquorumattendance

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.classquorumattendance.AttendancePermission
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendancePermission

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class ClassQuorumAttendancePermissionDao_Impl(
  __db: RoomDatabase,
) : ClassQuorumAttendancePermissionDao {
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR REPLACE, so a row that collides with an existing row's key replaces that row
   * instead of making the insert fail.
   */
  private val __insertionAdapterOfClassQuorumAttendancePermission:
      EntityInsertionAdapter<ClassQuorumAttendancePermission>

  /**
   * Reusable delete statement. Every acquire() must be matched by release(), which deleteForUnit
   * does in its outer finally.
   */
  private val __preparedStmtOfDeleteForUnit: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfClassQuorumAttendancePermission =
        object : EntityInsertionAdapter<ClassQuorumAttendancePermission>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ClassQuorumAttendancePermission` (`unitNumber`,`permission`) VALUES (?,?)"

      // Bind indexes follow the column list: 1 is unitNumber, 2 is the permission's name string.
      protected override fun bind(statement: SupportSQLiteStatement, entity: ClassQuorumAttendancePermission) {
        statement.bindLong(1, entity.unitNumber)
        statement.bindString(2, attendancePermissionToString(entity.permission))
      }
    }
    this.__preparedStmtOfDeleteForUnit = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM ClassQuorumAttendancePermission WHERE unitNumber = ?"
        return _query
      }
    }
  }

  /**
   * All rows in the array are written in one transaction. If any insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
   */
  public override suspend fun insert(entity: Array<ClassQuorumAttendancePermission>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfClassQuorumAttendancePermission.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same all-or-nothing transaction as insert, applied to a collection.
   */
  public override suspend fun insertAll(entities: Collection<ClassQuorumAttendancePermission>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfClassQuorumAttendancePermission.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the number of rows deleted, or 0 when the unit has none.
   */
  public override suspend fun deleteForUnit(unitNumber: Long): Int = CoroutinesRoom.execute(__db,
      true, object : Callable<Int> {
    public override fun call(): Int {
      // The argument is bound before the try, and the outer finally returns the statement to the
      // pool even when execution throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteForUnit.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, unitNumber)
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
        __preparedStmtOfDeleteForUnit.release(_stmt)
      }
    }
  })

  /**
   * Builds one placeholder per requested permission. For example, two permissions give "unitNumber
   * = ? AND permission IN (?,?)" with three arguments: the unit at index 1 and the permissions at
   * 2 and 3. The flow emits true when at least one listed permission is stored for the unit.
   */
  public override fun hasPermissionsForUnitFlow(unitNumber: Long, permissions: List<AttendancePermission>):
      Flow<Boolean> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT COUNT(1) FROM ClassQuorumAttendancePermission WHERE unitNumber = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND permission IN (")
    val _inputSize: Int = permissions.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _statementCount: Int = 1 + _inputSize
    val _sql: String = _stringBuilder.toString()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _statementCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    for (_item: AttendancePermission in permissions) {
      val _tmp: String = attendancePermissionToString(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    // Passing the table name makes Room re-run call() after every change to that table. The false
    // argument means the query runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ClassQuorumAttendancePermission"), object
        : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          // COUNT yields one row, so the else branch is only a fallback that reports false.
          if (_cursor.moveToFirst()) {
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(0)
            _result = _tmp_1 != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The bound statement is shared by every re-run of the flow, so it is released only when
      // this callable is finalized, not after each query.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns those requested permissions that are stored for the unit, in cursor order, using the
   * same placeholder layout as hasPermissionsForUnitFlow.
   */
  public override suspend fun findPermissionsForUnit(unitNumber: Long,
      permissions: List<AttendancePermission>): List<AttendancePermission> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT permission FROM ClassQuorumAttendancePermission WHERE unitNumber = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND permission IN (")
    val _inputSize: Int = permissions.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _statementCount: Int = 1 + _inputSize
    val _sql: String = _stringBuilder.toString()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _statementCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    for (_item: AttendancePermission in permissions) {
      val _tmp: String = attendancePermissionToString(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    // The signal lets cancelling the calling coroutine abort the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<AttendancePermission>> {
      public override fun call(): List<AttendancePermission> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // The list is presized to the row count, so building it needs no resizing.
          val _result: MutableList<AttendancePermission> = ArrayList<AttendancePermission>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: String
            _item_1 = _cursor.getString(0)
            val _item_2: AttendancePermission = stringToAttendancePermission(_item_1)
            _result.add(_item_2)
          }
          return _result
        } finally {
          _cursor.close()
          // A one-shot query releases its statement right after the cursor closes, unlike the flow
          // variant.
          _statement.release()
        }
      }
    })
  }

  /**
   * Writes each enum value as its name. Any change here must be mirrored in
   * stringToAttendancePermission, or stored rows can no longer be read back.
   */
  private fun attendancePermissionToString(`value`: AttendancePermission): String = when (`value`) {
    AttendancePermission.VISITORS_YOUNG_MEN -> "VISITORS_YOUNG_MEN"
    AttendancePermission.VISITORS_YOUNG_WOMEN -> "VISITORS_YOUNG_WOMEN"
    AttendancePermission.VISITORS_WOMEN -> "VISITORS_WOMEN"
    AttendancePermission.VISITORS_CHILDREN -> "VISITORS_CHILDREN"
    AttendancePermission.VISITORS_MEN -> "VISITORS_MEN"
  }

  /**
   * A stored string outside these five names throws IllegalArgumentException, which fails the
   * whole findPermissionsForUnit call.
   */
  private fun stringToAttendancePermission(`value`: String): AttendancePermission = when (`value`) {
    "VISITORS_YOUNG_MEN" -> AttendancePermission.VISITORS_YOUNG_MEN
    "VISITORS_YOUNG_WOMEN" -> AttendancePermission.VISITORS_YOUNG_WOMEN
    "VISITORS_WOMEN" -> AttendancePermission.VISITORS_WOMEN
    "VISITORS_CHILDREN" -> AttendancePermission.VISITORS_CHILDREN
    "VISITORS_MEN" -> AttendancePermission.VISITORS_MEN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
  }

  /**
   * This DAO declares no type converters; enum mapping is handled by the private functions above.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
