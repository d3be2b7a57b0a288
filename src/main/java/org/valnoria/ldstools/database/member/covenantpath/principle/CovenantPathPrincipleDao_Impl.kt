package org.valnoria.ldstools.database.member.covenantpath.principle

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.covenantpath.principle.CovenantPathPrinciple
import org.valnoria.ldstools.database.member.entities.covenantpath.principle.CovenantPathPrincipleSyncingFlags

@Suppress("ktlint")
@Generated(value = ["androidx.room.RoomProcessor"])
@SuppressWarnings(value = ["unchecked", "deprecation"])
public class CovenantPathPrincipleDao_Impl(
  __db: RoomDatabase,
) : CovenantPathPrincipleDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfCovenantPathPrinciple: EntityInsertionAdapter<CovenantPathPrinciple>

  private val __updateAdapterOfCovenantPathPrincipleSyncingFlagsAsCovenantPathPrinciple: EntityDeletionOrUpdateAdapter<CovenantPathPrincipleSyncingFlags>

  private val __preparedStmtOfUpdatePrincipleTaughtForRecord: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfCovenantPathPrinciple = object : EntityInsertionAdapter<CovenantPathPrinciple>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CovenantPathPrinciple` (`recordId`,`lessonId`,`id`,`lessonTitle`,`title`,`taught`,`memberPresent`,`lessonOrder`,`principleOrder`,`dirty`,`syncing`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CovenantPathPrinciple) {
        statement.bindString(1, entity.recordId)
        statement.bindString(2, entity.lessonId)
        statement.bindString(3, entity.id)
        statement.bindString(4, entity.lessonTitle)
        statement.bindString(5, entity.title)
        val _tmp: Int = if (entity.taught) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.memberPresent) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        statement.bindLong(8, entity.lessonOrder.toLong())
        statement.bindLong(9, entity.principleOrder.toLong())
        val _tmp_2: Int = if (entity.dirty) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.syncing) 1 else 0
        statement.bindLong(11, _tmp_3.toLong())
      }
    }
    this.__updateAdapterOfCovenantPathPrincipleSyncingFlagsAsCovenantPathPrinciple = object : EntityDeletionOrUpdateAdapter<CovenantPathPrincipleSyncingFlags>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `CovenantPathPrinciple` SET `recordId` = ?,`lessonId` = ?,`id` = ?,`dirty` = ?,`syncing` = ? WHERE `recordId` = ? AND `lessonId` = ? AND `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CovenantPathPrincipleSyncingFlags) {
        statement.bindString(1, entity.recordId)
        statement.bindString(2, entity.lessonId)
        statement.bindString(3, entity.id)
        val _tmp: Int = if (entity.dirty) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.syncing) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindString(6, entity.recordId)
        statement.bindString(7, entity.lessonId)
        statement.bindString(8, entity.id)
      }
    }
    this.__preparedStmtOfUpdatePrincipleTaughtForRecord = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "\n            UPDATE CovenantPathPrinciple\n            SET taught  = ?,\n                dirty   = 1,\n                syncing = 0\n            WHERE recordId = ? AND lessonId = ? AND id = ?\n        "
        return _query
      }
    }
  }

  public override suspend fun insert(vararg entity: CovenantPathPrinciple): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCovenantPathPrinciple.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(entities: List<CovenantPathPrinciple>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCovenantPathPrinciple.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateSyncing(syncingFlags: List<CovenantPathPrincipleSyncingFlags>): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      __db.beginTransaction()
      try {
        val _result: Int = __updateAdapterOfCovenantPathPrincipleSyncingFlagsAsCovenantPathPrinciple.handleMultiple(syncingFlags)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updatePrincipleTaughtForRecord(
    recordId: String,
    lessonId: String,
    id: String,
    taught: Boolean,
  ): Int {
    val _result: Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
      public override fun call(): Int {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePrincipleTaughtForRecord.acquire()
        var _argIndex: Int = 1
        val _tmp: Int = if (taught) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindString(_argIndex, recordId)
        _argIndex = 3
        _stmt.bindString(_argIndex, lessonId)
        _argIndex = 4
        _stmt.bindString(_argIndex, id)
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
          __preparedStmtOfUpdatePrincipleTaughtForRecord.release(_stmt)
        }
      }
    })
    return _result
  }

  public override fun findAllByRecordIdFlow(recordId: String): Flow<List<CovenantPathPrinciple>> {
    val _sql: String = "SELECT * FROM CovenantPathPrinciple WHERE recordId = ? ORDER BY lessonOrder, principleOrder"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("CovenantPathPrinciple"), object : Callable<List<CovenantPathPrinciple>> {
      public override fun call(): List<CovenantPathPrinciple> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfLessonId: Int = getColumnIndexOrThrow(_cursor, "lessonId")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfLessonTitle: Int = getColumnIndexOrThrow(_cursor, "lessonTitle")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfTaught: Int = getColumnIndexOrThrow(_cursor, "taught")
          val _cursorIndexOfMemberPresent: Int = getColumnIndexOrThrow(_cursor, "memberPresent")
          val _cursorIndexOfLessonOrder: Int = getColumnIndexOrThrow(_cursor, "lessonOrder")
          val _cursorIndexOfPrincipleOrder: Int = getColumnIndexOrThrow(_cursor, "principleOrder")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<CovenantPathPrinciple> = ArrayList<CovenantPathPrinciple>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathPrinciple
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpLessonId: String
            _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId)
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpLessonTitle: String
            _tmpLessonTitle = _cursor.getString(_cursorIndexOfLessonTitle)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpTaught: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfTaught)
            _tmpTaught = _tmp != 0
            val _tmpMemberPresent: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfMemberPresent)
            _tmpMemberPresent = _tmp_1 != 0
            val _tmpLessonOrder: Int
            _tmpLessonOrder = _cursor.getInt(_cursorIndexOfLessonOrder)
            val _tmpPrincipleOrder: Int
            _tmpPrincipleOrder = _cursor.getInt(_cursorIndexOfPrincipleOrder)
            val _tmpDirty: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_2 != 0
            val _tmpSyncing: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_3 != 0
            _item = CovenantPathPrinciple(_tmpRecordId,_tmpLessonId,_tmpId,_tmpLessonTitle,_tmpTitle,_tmpTaught,_tmpMemberPresent,_tmpLessonOrder,_tmpPrincipleOrder,_tmpDirty,_tmpSyncing)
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

  public override suspend fun findAllDirtyForRecord(recordId: String): List<CovenantPathPrinciple> {
    val _sql: String = "SELECT * FROM CovenantPathPrinciple WHERE dirty != 0 AND recordId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CovenantPathPrinciple>> {
      public override fun call(): List<CovenantPathPrinciple> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfLessonId: Int = getColumnIndexOrThrow(_cursor, "lessonId")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfLessonTitle: Int = getColumnIndexOrThrow(_cursor, "lessonTitle")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfTaught: Int = getColumnIndexOrThrow(_cursor, "taught")
          val _cursorIndexOfMemberPresent: Int = getColumnIndexOrThrow(_cursor, "memberPresent")
          val _cursorIndexOfLessonOrder: Int = getColumnIndexOrThrow(_cursor, "lessonOrder")
          val _cursorIndexOfPrincipleOrder: Int = getColumnIndexOrThrow(_cursor, "principleOrder")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<CovenantPathPrinciple> = ArrayList<CovenantPathPrinciple>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathPrinciple
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpLessonId: String
            _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId)
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpLessonTitle: String
            _tmpLessonTitle = _cursor.getString(_cursorIndexOfLessonTitle)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpTaught: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfTaught)
            _tmpTaught = _tmp != 0
            val _tmpMemberPresent: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfMemberPresent)
            _tmpMemberPresent = _tmp_1 != 0
            val _tmpLessonOrder: Int
            _tmpLessonOrder = _cursor.getInt(_cursorIndexOfLessonOrder)
            val _tmpPrincipleOrder: Int
            _tmpPrincipleOrder = _cursor.getInt(_cursorIndexOfPrincipleOrder)
            val _tmpDirty: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_2 != 0
            val _tmpSyncing: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_3 != 0
            _item = CovenantPathPrinciple(_tmpRecordId,_tmpLessonId,_tmpId,_tmpLessonTitle,_tmpTitle,_tmpTaught,_tmpMemberPresent,_tmpLessonOrder,_tmpPrincipleOrder,_tmpDirty,_tmpSyncing)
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

  public override suspend fun findAllDirtyNotSyncingForRecord(recordId: String): List<CovenantPathPrinciple> {
    val _sql: String = "SELECT * FROM CovenantPathPrinciple WHERE dirty != 0 AND syncing = 0 AND recordId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CovenantPathPrinciple>> {
      public override fun call(): List<CovenantPathPrinciple> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfLessonId: Int = getColumnIndexOrThrow(_cursor, "lessonId")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfLessonTitle: Int = getColumnIndexOrThrow(_cursor, "lessonTitle")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfTaught: Int = getColumnIndexOrThrow(_cursor, "taught")
          val _cursorIndexOfMemberPresent: Int = getColumnIndexOrThrow(_cursor, "memberPresent")
          val _cursorIndexOfLessonOrder: Int = getColumnIndexOrThrow(_cursor, "lessonOrder")
          val _cursorIndexOfPrincipleOrder: Int = getColumnIndexOrThrow(_cursor, "principleOrder")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
          val _cursorIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
          val _result: MutableList<CovenantPathPrinciple> = ArrayList<CovenantPathPrinciple>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathPrinciple
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpLessonId: String
            _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId)
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpLessonTitle: String
            _tmpLessonTitle = _cursor.getString(_cursorIndexOfLessonTitle)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpTaught: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfTaught)
            _tmpTaught = _tmp != 0
            val _tmpMemberPresent: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfMemberPresent)
            _tmpMemberPresent = _tmp_1 != 0
            val _tmpLessonOrder: Int
            _tmpLessonOrder = _cursor.getInt(_cursorIndexOfLessonOrder)
            val _tmpPrincipleOrder: Int
            _tmpPrincipleOrder = _cursor.getInt(_cursorIndexOfPrincipleOrder)
            val _tmpDirty: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfDirty)
            _tmpDirty = _tmp_2 != 0
            val _tmpSyncing: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfSyncing)
            _tmpSyncing = _tmp_3 != 0
            _item = CovenantPathPrinciple(_tmpRecordId,_tmpLessonId,_tmpId,_tmpLessonTitle,_tmpTitle,_tmpTaught,_tmpMemberPresent,_tmpLessonOrder,_tmpPrincipleOrder,_tmpDirty,_tmpSyncing)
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

  public override suspend fun findCountForRecordId(recordId: String): Int {
    val _sql: String = "SELECT COUNT(1) FROM CovenantPathPrinciple WHERE recordId = ?"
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
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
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
