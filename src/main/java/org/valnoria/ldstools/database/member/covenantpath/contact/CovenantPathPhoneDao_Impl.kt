package org.valnoria.ldstools.database.member.covenantpath.contact

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.ArrayList
import java.util.concurrent.Callable
import javax.annotation.processing.Generated
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.phone.PhoneType
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathPhone

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class CovenantPathPhoneDao_Impl(
  __db: RoomDatabase,
) : CovenantPathPhoneDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfCovenantPathPhone: EntityInsertionAdapter<CovenantPathPhone>
  init {
    this.__db = __db
    this.__insertionAdapterOfCovenantPathPhone = object : EntityInsertionAdapter<CovenantPathPhone>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `CovenantPathPhone` (`recordId`,`number`,`type`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CovenantPathPhone) {
        statement.bindString(1, entity.recordId)
        statement.bindString(2, entity.number)
        val _tmp: String? = MemberEnumConverters.fromPhoneTypeToString(entity.type)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
      }
    }
  }

  public override suspend fun insert(vararg entity: CovenantPathPhone): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCovenantPathPhone.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(entities: List<CovenantPathPhone>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCovenantPathPhone.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun findAllForRecordIdFlow(recordId: String): Flow<List<CovenantPathPhone>> {
    val _sql: String = "SELECT * FROM CovenantPathPhone WHERE recordId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("CovenantPathPhone"), object : Callable<List<CovenantPathPhone>> {
      public override fun call(): List<CovenantPathPhone> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _result: MutableList<CovenantPathPhone> = ArrayList<CovenantPathPhone>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathPhone
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpNumber: String
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
            val _tmpType: PhoneType?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType)
            }
            _tmpType = MemberEnumConverters.fromStringToPhoneType(_tmp)
            if (_tmpType == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.phone.PhoneType', but it was NULL.")
            }
            _item = CovenantPathPhone(_tmpRecordId,_tmpNumber,_tmpType)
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

  public override suspend fun findCountForRecordId(recordId: String): Int {
    val _sql: String = "SELECT COUNT(1) FROM CovenantPathPhone WHERE recordId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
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
          _statement.release()
        }
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
