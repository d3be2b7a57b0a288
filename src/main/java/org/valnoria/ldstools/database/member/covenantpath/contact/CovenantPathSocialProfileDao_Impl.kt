/*
 * Room-backed storage for the social profiles attached to a covenant path record. Both insert
 * methods share one insertion adapter that binds each entity into an INSERT OR REPLACE statement,
 * and each read binds the record id into a pooled query. The platform enum is stored as text and
 * converted through MemberEnumConverters in both directions. The list query is a Flow that reruns
 * whenever the CovenantPathSocialProfile table changes, while the count is a one-shot suspend
 * call.
 */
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
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.`data`.covenantpath.SocialPlatform
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathSocialProfile

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class CovenantPathSocialProfileDao_Impl(
  __db: RoomDatabase,
) : CovenantPathSocialProfileDao {
  private val db: RoomDatabase

  /**
   * Built once in init and reused by both insert methods, so the SQL and the column binding live
   * in one place.
   */
  private val __insertionAdapterOfCovenantPathSocialProfile: EntityInsertionAdapter<CovenantPathSocialProfile>

  init {
    this.db = __db
    this.__insertionAdapterOfCovenantPathSocialProfile = object :
        EntityInsertionAdapter<CovenantPathSocialProfile>(__db) {
      // REPLACE means a row that conflicts on a key overwrites the stored one instead of aborting
      // the insert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CovenantPathSocialProfile` (`recordId`,`handle`,`platform`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: CovenantPathSocialProfile) {
        statement.bindString(1, entity.recordId)
        statement.bindString(2, entity.handle)
        // Placeholders are 1-based and follow the column order in createQuery; a null from the
        // converter is bound as SQL NULL instead of being passed to bindString.
        val _tmp: String? = MemberEnumConverters.fromSocialPlatformToString(entity.platform)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
      }
    }
  }

  /**
   * Passing true runs the write in Room's transaction context, and all the entities share one
   * transaction, so an exception on any of them rolls back the whole call.
   */
  public override suspend fun insert(vararg entity: CovenantPathSocialProfile): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __insertionAdapterOfCovenantPathSocialProfile.insert(entity)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(entities: List<CovenantPathSocialProfile>): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        // Same as insert in list form; an empty list commits a transaction that writes nothing.
        __insertionAdapterOfCovenantPathSocialProfile.insert(entities)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  public override fun findAllForRecordIdFlow(recordId: String): Flow<List<CovenantPathSocialProfile>>
      {
    // The statement is bound once here and reused each time the flow reruns, so it is released in
    // finalize below rather than after each query.
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM CovenantPathSocialProfile WHERE recordId = ?", 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    // Listing the table makes Room rerun the query and emit a fresh list whenever that table is
    // written.
    return CoroutinesRoom.createFlow(db, false, arrayOf("CovenantPathSocialProfile"), object :
        Callable<List<CovenantPathSocialProfile>> {
      public override fun call(): List<CovenantPathSocialProfile> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
          val _cursorIndexOfHandle: Int = getColumnIndexOrThrow(_cursor, "handle")
          val _cursorIndexOfPlatform: Int = getColumnIndexOrThrow(_cursor, "platform")
          val _result: MutableList<CovenantPathSocialProfile> =
              ArrayList<CovenantPathSocialProfile>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CovenantPathSocialProfile
            val _tmpRecordId: String
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId)
            val _tmpHandle: String
            _tmpHandle = _cursor.getString(_cursorIndexOfHandle)
            val _tmpPlatform: SocialPlatform
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPlatform)
            }
            val _tmp_1: SocialPlatform? = MemberEnumConverters.fromStringToSocialPlatform(_tmp)
            // A NULL platform column, or text the converter maps to null, throws
            // IllegalStateException, and the whole emission fails because the entity's platform
            // cannot be null.
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.covenantpath.SocialPlatform', but it was NULL.")
            } else {
              _tmpPlatform = _tmp_1
            }
            _item = CovenantPathSocialProfile(_tmpRecordId,_tmpHandle,_tmpPlatform)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Returns the shared statement to Room's pool once the callable is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun findCountForRecordId(recordId: String): Int {
    // Unlike the flow, this statement serves a single query and is released in the finally block
    // below.
    val _statement: RoomSQLiteQuery = acquire("SELECT COUNT(1) FROM CovenantPathSocialProfile WHERE recordId = ?", 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    // Lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Int
          // COUNT without GROUP BY yields one row, so the 0 branch covers only an empty cursor.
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
    /**
     * No type converters have to be registered for this DAO, because it calls MemberEnumConverters
     * directly.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
