/*
 * Implements FamilyTempleRecommendDao on a RoomDatabase. It turns FamilyTempleRecommendEntity
 * objects into rows of the FamilyTempleRecommend table and turns rows back into TempleRecommend
 * values. Both insert methods share one insertion adapter and differ only in taking an array or a
 * list, and each wraps its whole batch in a single transaction. Deletes reuse one shared statement
 * bound with the proxy flag as 0 or 1. The uuid lookup is a Flow that reruns its query when Room
 * reports a change to the FamilyTempleRecommend table, so its bound statement must outlive any
 * single emission.
 */
package org.valnoria.ldstools.database.member.templerecommend

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.templerecommend.FamilyTempleRecommendEntity
import org.valnoria.ldstools.database.member.entities.templerecommend.TempleRecommend

@Suppress("CAST_NEVER_SUCCEEDS", "LocalVariableName")
public class FamilyTempleRecommendDao_Impl(
  __db: RoomDatabase,
) : FamilyTempleRecommendDao {
  /**
   * This is the database all calls run on, and the adapter and shared statement below are built on
   * it.
   */
  private val __db: RoomDatabase

  /**
   * One adapter serves both insert and insertAll, and the column order in its SQL fixes the
   * indices used in bind.
   */
  private val __insertAdapterOfFamilyTempleRecommendEntity: EntityInsertionAdapter<FamilyTempleRecommendEntity>

  /**
   * Each call binds its own proxy value after acquire and must release the statement afterwards.
   */
  private val __preparedStmtOfDeleteFamilyTempleRecommendsByProxy: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertAdapterOfFamilyTempleRecommendEntity = object : EntityInsertionAdapter<FamilyTempleRecommendEntity>(__db) {
      protected override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `FamilyTempleRecommend` (`uuid`,`status`,`expiration`,`type`,`mobile`,`paper`,`proxy`) VALUES (?,?,?,?,?,?,?)"
      }

      // Indices 1 to 7 follow the column list: uuid, status, expiration, type, mobile, paper,
      // proxy. uuid is bound with no null check, so it is treated as always present.
      protected override fun bind(statement: SupportSQLiteStatement, entity: FamilyTempleRecommendEntity) {
        statement.bindString(1, entity.uuid)
        val _tmp: String? = MemberEnumConverters.fromTempleRecommendStatusToString(entity.status)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        val _tmp_1: String? = DateTimeConverters.fromPartialDateToString(entity.expiration)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp_1)
        }
        val _tmp_2: String? = MemberEnumConverters.fromTempleRecommendTypeToString(entity.type)
        if (_tmp_2 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_2)
        }
        // Booleans are stored as integers, true as 1 and false as 0. The read side treats any
        // non-zero value as true.
        val _tmp_3: Int = if (entity.mobile) 1 else 0
        statement.bindLong(5, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.paper) 1 else 0
        statement.bindLong(6, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.proxy) 1 else 0
        statement.bindLong(7, _tmp_5.toLong())
      }
    }
    this.__preparedStmtOfDeleteFamilyTempleRecommendsByProxy = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM FamilyTempleRecommend WHERE proxy = ?"
        return _query
      }
    }
  }

  /**
   * Every entity passed in one call shares one transaction. If any row fails, endTransaction runs
   * without setTransactionSuccessful and the whole batch is rolled back.
   */
  public override suspend fun insert(vararg entity: FamilyTempleRecommendEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfFamilyTempleRecommendEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same as insert but takes a List, with the same adapter and the same all-or-nothing
   * transaction.
   */
  public override suspend fun insertAll(entities: List<FamilyTempleRecommendEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfFamilyTempleRecommendEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the number of rows removed. For example, three proxy rows with proxy true give 3, and
   * a flag with no matching rows gives 0.
   */
  public override suspend fun deleteFamilyTempleRecommendsByProxy(proxy: Boolean): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteFamilyTempleRecommendsByProxy.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (proxy) 1 else 0
      // The flag is bound as 1 or 0 to the single ? of the shared DELETE.
      _stmt.bindLong(_argIndex, _tmp.toLong())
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
        // Release in the outer finally hands the statement back even if the delete throws.
        __preparedStmtOfDeleteFamilyTempleRecommendsByProxy.release(_stmt)
      }
    }
  })

  /**
   * The statement is acquired and bound once, outside the Callable, and every re-query the Flow
   * performs reuses it.
   */
  public override fun findFamilyTempleRecommendByUuidFlow(uuid: String): Flow<TempleRecommend?> {
    val _sql: String = "SELECT * FROM FamilyTempleRecommend WHERE uuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    // Only changes to the listed table trigger a new query and emission. The false flag runs each
    // query without a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("FamilyTempleRecommend"), object : Callable<TempleRecommend?> {
      public override fun call(): TempleRecommend? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfExpiration: Int = getColumnIndexOrThrow(_cursor, "expiration")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfMobile: Int = getColumnIndexOrThrow(_cursor, "mobile")
          val _columnIndexOfPaper: Int = getColumnIndexOrThrow(_cursor, "paper")
          // Only six columns are read. proxy exists in the table but is not passed to
          // TempleRecommend, so observers never see it.
          val _result: TempleRecommend?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmp: String?
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_columnIndexOfStatus)
            }
            // No null check follows, so whatever the converter returns goes to TempleRecommend
            // unchanged, as with expiration and type below.
            val _tmpStatus = MemberEnumConverters.fromStringToTempleRecommendStatus(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfExpiration)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfExpiration)
            }
            val _tmpExpiration = DateTimeConverters.fromStringToPartialDate(_tmp_1)
            val _tmp_3: String?
            if (_cursor.isNull(_columnIndexOfType)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfType)
            }
            val _tmpType = MemberEnumConverters.fromStringToTempleRecommendType(_tmp_3)
            val _tmpMobile: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_columnIndexOfMobile)
            // Any non-zero integer reads as true: 1 or 2 give true, and 0 gives false.
            _tmpMobile = _tmp_4 != 0
            val _tmpPaper: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_columnIndexOfPaper)
            _tmpPaper = _tmp_5 != 0
            // Constructor order is uuid, type, status, expiration, mobile, paper, which differs
            // from the column order used when writing.
            _result = TempleRecommend(_tmpUuid, _tmpType, _tmpStatus, _tmpExpiration, _tmpMobile, _tmpPaper)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed per run. The statement stays bound for the next re-query.
          _cursor.close()
        }
      }

      // The statement is released only when this Callable is finalized, because the Flow may query
      // again at any time until then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    /**
     * This always returns an empty list.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
