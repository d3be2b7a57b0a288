/*
 * Stores and reads returned-missionary email rows in the ReturnedMissionaryEmail table on a Room
 * database. All writes go through one insertion adapter that binds an entity's five columns into
 * an INSERT OR REPLACE statement. Both insert methods run that adapter inside a transaction, so
 * each call is all-or-nothing. The per-person query returns a Flow that re-runs whenever the table
 * is invalidated. The two email lookups run once, return distinct address strings and release
 * their statement when done. Type goes through MissionaryEnumConverters, and privacy goes through
 * a pair of private mappers that store the enum name.
 */
package org.valnoria.ldstools.database.missionary.returned

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.PrivacyLevel
import org.valnoria.ldstools.core.data.email.EmailType
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid
import org.valnoria.ldstools.database.missionary.converter.MissionaryEnumConverters
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEmailEntity
import java.util.concurrent.Callable

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class ReturnedMissionaryEmailDao_Impl(
  __db: RoomDatabase,
) : ReturnedMissionaryEmailDao {
  /**
   * Used for every query, transaction and the insertion adapter; set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Shared by both insert methods. INSERT OR REPLACE means a row that conflicts with an existing
   * one replaces it instead of raising a constraint error.
   */
  private val __insertionAdapterOfReturnedMissionaryEmailEntity:
      EntityInsertionAdapter<ReturnedMissionaryEmailEntity>

  init {
    this.__db = __db
    this.__insertionAdapterOfReturnedMissionaryEmailEntity = object :
        EntityInsertionAdapter<ReturnedMissionaryEmailEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ReturnedMissionaryEmail` (`missionEraUuid`,`individualUuid`,`email`,`type`,`privacy`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: ReturnedMissionaryEmailEntity) {
        // Both UUID columns are bound as non-null strings, so a null value throws
        // IllegalStateException before any write. That aborts the enclosing transaction.
        val _data: String = checkNotNull(entity.missionEraUuid.value) {
            "Cannot bind NULLABLE value 'value' of inline class 'MissionEraUuid' to a NOT NULL column." }
        statement.bindString(1, _data)
        val _data_1: String = checkNotNull(entity.individualUuid.value) {
            "Cannot bind NULLABLE value 'value' of inline class 'ReturnedMissionaryUuid' to a NOT NULL column." }
        statement.bindString(2, _data_1)
        statement.bindString(3, entity.email)
        // Type is the only nullable column. A null result from the converter is bound as SQL NULL
        // in slot 4.
        val _tmp: String? = MissionaryEnumConverters.fromEmailTypeToString(entity.type)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        // Privacy is stored as the constant's name, for example PrivacyLevel.WARD becomes "WARD".
        // privacyLevelFromString reverses this on read.
        statement.bindString(5, privacyLevelToString(entity.privacy))
      }
    }
  }

  /**
   * All vararg entities are inserted in one write transaction. If any bind throws, endTransaction
   * runs without success having been marked, and every row from this call is rolled back.
   */
  public override suspend fun insert(vararg entity: ReturnedMissionaryEmailEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfReturnedMissionaryEmailEntity.insert(entity)
        // Must follow every insert, because only a transaction marked successful is committed by
        // endTransaction.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same transactional upsert as insert, but over a collection. An empty collection commits an
   * empty transaction.
   */
  public override suspend fun insertAll(entities: Collection<ReturnedMissionaryEmailEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfReturnedMissionaryEmailEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Emits every row matching both UUIDs and re-emits each time ReturnedMissionaryEmail changes.
   * The statement is bound once and reused for every re-run.
   */
  public override fun findAllByMissionUuidAndIndividualUuidFlow(missionEraUuid: MissionEraUuid,
      returnedMissionaryUuid: ReturnedMissionaryUuid): Flow<List<ReturnedMissionaryEmailEntity>> {
    val _sql: String = "SELECT * FROM ReturnedMissionaryEmail WHERE missionEraUuid = ? AND individualUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, missionEraUuid.value)
    _argIndex = 2
    _statement.bindString(_argIndex, returnedMissionaryUuid.value)
    // false marks a non-transactional read. The table-name array is what the invalidation tracker
    // watches to trigger re-queries.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ReturnedMissionaryEmail"),
        object : Callable<List<ReturnedMissionaryEmailEntity>> {
      public override fun call(): List<ReturnedMissionaryEmailEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfMissionEraUuid: Int = getColumnIndexOrThrow(_cursor,
              "missionEraUuid")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor,
              "individualUuid")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfPrivacy: Int = getColumnIndexOrThrow(_cursor, "privacy")
          // The cursor count pre-sizes the list. A person with no emails yields an empty list, not
          // null.
          val _result: MutableList<ReturnedMissionaryEmailEntity> =
              ArrayList<ReturnedMissionaryEmailEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ReturnedMissionaryEmailEntity
            val _tmpMissionEraUuid: MissionEraUuid
            _tmpMissionEraUuid = MissionEraUuid(_cursor.getString(_cursorIndexOfMissionEraUuid))
            val _tmpIndividualUuid: ReturnedMissionaryUuid
            _tmpIndividualUuid = ReturnedMissionaryUuid(_cursor.getString(_cursorIndexOfIndividualUuid))
            val _tmpEmail: String
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            val _tmpType: EmailType?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType)
            }
            _tmpType = MissionaryEnumConverters.fromStringToEmailType(_tmp)
            val _tmpPrivacy: PrivacyLevel
            // An unrecognised privacy string throws IllegalArgumentException out of call, which
            // fails the Flow.
            _tmpPrivacy = privacyLevelFromString(_cursor.getString(_cursorIndexOfPrivacy))
            _item = ReturnedMissionaryEmailEntity(_tmpMissionEraUuid, _tmpIndividualUuid, _tmpEmail,
                _tmpType, _tmpPrivacy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is shared across Flow re-runs, so it is released only when this callable is
      // finalized, not after each query.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns each distinct address recorded under one mission era. The same address held by several
   * people appears once.
   */
  public override suspend fun findEmailsForMissionEra(missionEraUuid: MissionEraUuid): List<String> {
    val _sql: String = "SELECT DISTINCT email FROM ReturnedMissionaryEmail WHERE missionEraUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    val _data: String = checkNotNull(missionEraUuid.value) {
        "Cannot bind NULLABLE value 'value' of inline class 'MissionEraUuid' to a NOT NULL column." }
    _statement.bindString(_argIndex, _data)
    // Lets cancelling the calling coroutine abort the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String
            // Column 0 is the only column SELECT DISTINCT email returns.
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Released right after closing because this statement runs once, unlike the reused Flow
          // statement.
          _statement.release()
        }
      }
    })
  }

  /**
   * Same as findEmailsForMissionEra but across all mission eras, with no arguments bound.
   */
  public override suspend fun findEmails(): List<String> {
    val _sql: String = "SELECT DISTINCT email FROM ReturnedMissionaryEmail"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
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
          _statement.release()
        }
      }
    })
  }

  /**
   * The when is exhaustive over the three levels, so a new PrivacyLevel constant fails to compile
   * here until it is mapped.
   */
  private fun privacyLevelToString(_value: PrivacyLevel): String = when (_value) {
    PrivacyLevel.LEADERS -> "LEADERS"
    PrivacyLevel.WARD -> "WARD"
    PrivacyLevel.STAKE -> "STAKE"
  }

  /**
   * Inverse of privacyLevelToString. Matching is case-sensitive, so "ward" throws.
   */
  private fun privacyLevelFromString(_value: String): PrivacyLevel = when (_value) {
    "LEADERS" -> PrivacyLevel.LEADERS
    "WARD" -> PrivacyLevel.WARD
    "STAKE" -> PrivacyLevel.STAKE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Returns an empty list: this DAO declares no type converters to be supplied to it.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
