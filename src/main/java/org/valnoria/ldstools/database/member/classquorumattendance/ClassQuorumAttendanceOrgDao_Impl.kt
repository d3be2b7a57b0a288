package org.valnoria.ldstools.database.member.classquorumattendance

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.ArrayList
import java.util.concurrent.Callable
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceOrg
import org.valnoria.ldstools.repo.member.classquorumattendance.OrgFilter

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "REMOVAL"])
public class ClassQuorumAttendanceOrgDao_Impl(
  __db: RoomDatabase,
) : ClassQuorumAttendanceOrgDao {
  private val db: RoomDatabase

  private val __insertionAdapterOfClassQuorumAttendanceOrg:
      EntityInsertionAdapter<ClassQuorumAttendanceOrg>

  private val __preparedStmtOfDeleteForUnit: SharedSQLiteStatement
  init {
    this.db = __db
    this.__insertionAdapterOfClassQuorumAttendanceOrg = object :
        EntityInsertionAdapter<ClassQuorumAttendanceOrg>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ClassQuorumAttendanceOrg` (`unitNumber`,`orgUuid`) VALUES (?,?)"

      public override fun bind(statement: SupportSQLiteStatement,
          entity: ClassQuorumAttendanceOrg) {
        statement.bindLong(1, entity.unitNumber)
        statement.bindString(2, entity.orgUuid)
      }
    }
    this.__preparedStmtOfDeleteForUnit = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM ClassQuorumAttendanceOrg WHERE unitNumber = ?"
    }
  }

  public override suspend fun insert(entity: Array<ClassQuorumAttendanceOrg>): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __insertionAdapterOfClassQuorumAttendanceOrg.insert(entity)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(entities: List<ClassQuorumAttendanceOrg>): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __insertionAdapterOfClassQuorumAttendanceOrg.insert(entities)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  public override suspend fun deleteForUnit(unitNumber: Long): Int = CoroutinesRoom.execute(db,
      true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteForUnit.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, unitNumber)
      try {
        db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteForUnit.release(_stmt)
      }
    }
  })

  public override fun findAllOrgUuidsByUnitNumberFlow(unitNumber: Long): Flow<List<String>> {
    val _sql: String = "SELECT orgUuid FROM ClassQuorumAttendanceOrg WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(db, false, arrayOf("ClassQuorumAttendanceOrg"), object :
        Callable<List<String>> {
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

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findAllOrgUuidAndNamesByUnitNumberFlow(unitNumber: Long): Flow<List<OrgName>> {
    val _sql: String =
        "SELECT o.uuid, o.name FROM ClassQuorumAttendanceOrg cQAO JOIN organization o ON cQAO.orgUuid = o.uuid AND cQAO.unitNumber = o.unitNumber WHERE o.unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(db, false, arrayOf("ClassQuorumAttendanceOrg", "organization"),
        object : Callable<List<OrgName>> {
      public override fun call(): List<OrgName> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<OrgName> = ArrayList<OrgName>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: OrgName
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmpName: String
            _tmpName = _cursor.getString(1)
            _item = OrgName(_tmpUuid,_tmpName)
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

  public override fun findAllOrgFiltersForUnitAndUuidsFlow(unitNumber: Long): Flow<List<OrgFilter>>
      {
    val _sql: String =
        "\n            SELECT o.uuid,\n                   o.name,\n                   (SELECT COUNT(1) FROM classRoll WHERE classId = uuid) AS hasMembers\n            FROM organization o\n              JOIN ClassQuorumAttendanceOrg cQAO ON o.uuid = cQAO.orgUuid AND o.unitNumber = cQAO.unitNumber\n            WHERE o.unitNumber = ?\n            ORDER BY name\n        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(db, false, arrayOf("classRoll", "organization",
        "ClassQuorumAttendanceOrg"), object : Callable<List<OrgFilter>> {
      public override fun call(): List<OrgFilter> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<OrgFilter> = ArrayList<OrgFilter>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: OrgFilter
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmpName: String
            _tmpName = _cursor.getString(1)
            val _tmpHasMembers: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(2)
            _tmpHasMembers = _tmp != 0
            _item = OrgFilter(_tmpUuid,_tmpName,_tmpHasMembers)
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

  public override suspend fun deleteForUnits(unitNumbers: List<Long>): Int =
      CoroutinesRoom.execute(db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM ClassQuorumAttendanceOrg WHERE unitNumber IN (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    }
  })

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
