/*
 * Stores and reads permission rows for individuals in the IndividualPermission table through Room.
 * Writes use one insertion adapter, one update adapter and one shared delete statement, each built
 * once in init and reused. Each write runs inside an explicit database transaction through
 * CoroutinesRoom.execute. Reads bind their arguments into a pooled RoomSQLiteQuery, walk the
 * cursor, and turn the stored permission text back into Permission with the private converter
 * pair. That converter pair must stay in step with the Permission enum.
 */
package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Permission
import org.valnoria.ldstools.database.member.entities.individual.IndividualPermission

@Suppress("all")
public class IndividualPermissionDao_Impl(
  private val `__db`: RoomDatabase,
) : IndividualPermissionDao {
  /**
   * Built once in init and reused for every insert; INSERT OR REPLACE makes a conflicting row
   * replace the existing one instead of failing.
   */
  private val __insertionAdapterOfIndividualPermission: EntityInsertionAdapter<IndividualPermission>

  /**
   * The update statement binds the entity twice: slots 1 to 3 feed SET, and slots 4 to 6 feed a
   * WHERE clause that matches on all three columns.
   */
  private val __updateAdapterOfIndividualPermission: EntityDeletionOrUpdateAdapter<IndividualPermission>

  /**
   * The shared statement lets deleteAllForUser reuse one compiled DELETE across calls; each
   * acquire must be paired with a release.
   */
  private val __preparedStmtOfDeleteAllForUser: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfIndividualPermission = object :
        EntityInsertionAdapter<IndividualPermission>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `IndividualPermission` (`individualUuid`,`unitNumber`,`permission`) VALUES (?,?,?)"

      // Binding indexes follow the column order in the INSERT text: uuid, unit number, then
      // permission.
      protected override fun bind(statement: SupportSQLiteStatement, entity: IndividualPermission) {
        statement.bindString(1, entity.individualUuid)
        statement.bindLong(2, entity.unitNumber)
        // Permission is stored as text, so reads depend on __converterStringToPermission accepting
        // exactly these strings.
        statement.bindString(3, __converterPermissionToString(entity.permission))
      }
    }
    this.__updateAdapterOfIndividualPermission = object :
        EntityDeletionOrUpdateAdapter<IndividualPermission>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `IndividualPermission` SET `individualUuid` = ?,`unitNumber` = ?,`permission` = ? WHERE `individualUuid` = ? AND `unitNumber` = ? AND `permission` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: IndividualPermission) {
        statement.bindString(1, entity.individualUuid)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, __converterPermissionToString(entity.permission))
        statement.bindString(4, entity.individualUuid)
        statement.bindLong(5, entity.unitNumber)
        statement.bindString(6, __converterPermissionToString(entity.permission))
      }
    }
    this.__preparedStmtOfDeleteAllForUser = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM IndividualPermission WHERE individualUuid = ? AND unitNumber = ?"
    }
  }

  public override suspend fun insert(vararg entity: IndividualPermission): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the
      // whole vararg batch, so no partial set is written.
      __db.beginTransaction()
      try {
        __insertionAdapterOfIndividualPermission.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(entities: Collection<IndividualPermission>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The whole collection goes in one transaction; an empty collection commits nothing.
        __insertionAdapterOfIndividualPermission.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateIndividualPermission(individualPermission: IndividualPermission):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The affected-row count from handle is ignored; when no row matches, nothing changes and
        // no error is raised.
        __updateAdapterOfIndividualPermission.handle(individualPermission)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns how many rows were deleted for that uuid and unit pair, or 0 when there were none.
   */
  public override suspend fun deleteAllForUser(uuid: String, unitNumber: Long): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllForUser.acquire()
      var _argIndex: Int = 1
      // Arguments are bound before the transaction opens; index 1 is the uuid and index 2 is the
      // unit number, matching the ? order.
      _stmt.bindString(_argIndex, uuid)
      _argIndex = 2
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
        // The release sits in the outer finally, so the shared statement is returned even when the
        // delete or the commit throws.
        __preparedStmtOfDeleteAllForUser.release(_stmt)
      }
    }
  })

  /**
   * Filters only by individualUuid, so the list covers every unit. It re-emits whenever the
   * IndividualPermission table is invalidated.
   */
  public override fun findAllByIndividualUuidFlow(individualUuid: String): Flow<List<Permission>> {
    val _sql: String = "SELECT permission FROM IndividualPermission WHERE individualUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("IndividualPermission"), object :
        Callable<List<Permission>> {
      public override fun call(): List<Permission> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Permission> = ArrayList<Permission>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Permission
            val _tmp: String = _cursor.getString(0)
            _item = __converterStringToPermission(_tmp)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is freed here and not after each query, because the flow re-runs call on
      // every table change and needs the bound statement each time.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun findAllInListByIndividualUuid(individualUuid: String,
      permissions: Collection<Permission>): List<Permission> {
    // The IN list length depends on the collection, so the SQL text is built at run time.
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT permission FROM IndividualPermission WHERE individualUuid = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND permission IN (")
    val _inputSize: Int = permissions.size
    // For two permissions this appends "?,?", giving argCount 3: the uuid binds at 1 and the
    // permissions at 2 and 3.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    for (_item: Permission in permissions) {
      val _tmp: String = __converterPermissionToString(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    // The signal lets coroutine cancellation abort the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Permission>> {
      public override fun call(): List<Permission> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Permission> = ArrayList<Permission>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: Permission
            val _tmp_1: String = _cursor.getString(0)
            _item_1 = __converterStringToPermission(_tmp_1)
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
          // This statement is used once, so it is released together with the cursor.
          _statement.release()
        }
      }
    })
  }

  public override suspend fun findForIndividual(individualUuid: String, unitNumber: Long):
      List<IndividualPermission> {
    val _sql: String =
        "SELECT * FROM IndividualPermission WHERE individualUuid = ? AND unitNumber = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<IndividualPermission>> {
      public override fun call(): List<IndividualPermission> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name because SELECT * gives no fixed order; a
          // missing column throws.
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfPermission: Int = getColumnIndexOrThrow(_cursor, "permission")
          val _result: MutableList<IndividualPermission> = ArrayList<IndividualPermission>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: IndividualPermission
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpPermission: Permission
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfPermission)
            _tmpPermission = __converterStringToPermission(_tmp)
            _item = IndividualPermission(_tmpIndividualUuid,_tmpUnitNumber,_tmpPermission)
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
   * The exhaustive when over the enum maps each constant to text equal to its own name.
   */
  private fun __converterPermissionToString(value: Permission): String = when (value) {
    Permission.VIEW_PHOTO -> "VIEW_PHOTO"
    Permission.VIEW_MEMBERSHIP_INFO -> "VIEW_MEMBERSHIP_INFO"
    Permission.EDIT_CONTACT -> "EDIT_CONTACT"
    Permission.EDIT_COORDINATES -> "EDIT_COORDINATES"
    Permission.EDIT_PHOTO -> "EDIT_PHOTO"
    Permission.RECORD_BAPTISM_CONFIRMATION -> "RECORD_BAPTISM_CONFIRMATION"
    Permission.RECORD_DEACON_ORDINATION -> "RECORD_DEACON_ORDINATION"
    Permission.RECORD_TEACHER_ORDINATION -> "RECORD_TEACHER_ORDINATION"
    Permission.RECORD_PRIEST_ORDINATION -> "RECORD_PRIEST_ORDINATION"
    Permission.RECORD_ELDER_ORDINATION -> "RECORD_ELDER_ORDINATION"
    Permission.RECORD_HIGH_PRIEST_ORDINATION -> "RECORD_HIGH_PRIEST_ORDINATION"
    Permission.RECOMMEND_ELDER_ORDINATION -> "RECOMMEND_ELDER_ORDINATION"
    Permission.RECOMMEND_HIGH_PRIEST_ORDINATION -> "RECOMMEND_HIGH_PRIEST_ORDINATION"
  }

  /**
   * Any stored text that matches no constant throws here, which aborts the whole read that met it.
   */
  private fun __converterStringToPermission(value: String): Permission = when (value) {
    "VIEW_PHOTO" -> Permission.VIEW_PHOTO
    "VIEW_MEMBERSHIP_INFO" -> Permission.VIEW_MEMBERSHIP_INFO
    "EDIT_CONTACT" -> Permission.EDIT_CONTACT
    "EDIT_COORDINATES" -> Permission.EDIT_COORDINATES
    "EDIT_PHOTO" -> Permission.EDIT_PHOTO
    "RECORD_BAPTISM_CONFIRMATION" -> Permission.RECORD_BAPTISM_CONFIRMATION
    "RECORD_DEACON_ORDINATION" -> Permission.RECORD_DEACON_ORDINATION
    "RECORD_TEACHER_ORDINATION" -> Permission.RECORD_TEACHER_ORDINATION
    "RECORD_PRIEST_ORDINATION" -> Permission.RECORD_PRIEST_ORDINATION
    "RECORD_ELDER_ORDINATION" -> Permission.RECORD_ELDER_ORDINATION
    "RECORD_HIGH_PRIEST_ORDINATION" -> Permission.RECORD_HIGH_PRIEST_ORDINATION
    "RECOMMEND_ELDER_ORDINATION" -> Permission.RECOMMEND_ELDER_ORDINATION
    "RECOMMEND_HIGH_PRIEST_ORDINATION" -> Permission.RECOMMEND_HIGH_PRIEST_ORDINATION
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
  }

  /**
   * Returns an empty list, since Permission conversion is handled inside this class.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
