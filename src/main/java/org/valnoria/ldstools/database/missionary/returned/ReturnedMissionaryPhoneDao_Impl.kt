/*
 * Stores and observes phone records for returned missionaries in a Room-backed SQLite table. Both
 * insert methods push entities through one shared insertion adapter inside a database transaction
 * on Room's coroutine executor. Rows that conflict on a key constraint are replaced. The read
 * method binds a mission era UUID and an individual UUID into a query and returns a Flow that
 * re-runs the query whenever the table is invalidated, mapping each row back into an entity.
 * Privacy levels are stored as enum names through a pair of private converters, while the supports
 * list goes through MissionaryTypeConverters.
 */
package org.valnoria.ldstools.database.missionary.returned

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.PrivacyLevel
import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid
import org.valnoria.ldstools.database.missionary.converter.MissionaryTypeConverters
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryPhoneEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class ReturnedMissionaryPhoneDao_Impl(
  __db: RoomDatabase,
) : ReturnedMissionaryPhoneDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfReturnedMissionaryPhoneEntity:
      EntityInsertionAdapter<ReturnedMissionaryPhoneEntity>

  /**
   * One converter instance serves both binding and reading, turning the Support list into a single
   * string column and back.
   */
  private val __missionaryTypeConverters: MissionaryTypeConverters = MissionaryTypeConverters()
  init {
    this.__db = __db
    this.__insertionAdapterOfReturnedMissionaryPhoneEntity = object :
        EntityInsertionAdapter<ReturnedMissionaryPhoneEntity>(__db) {
      // OR REPLACE makes inserting an existing key overwrite that row instead of failing, and the
      // seven placeholders follow the same order as the bind indices 1 to 7 below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ReturnedMissionaryPhone` (`missionEraUuid`,`individualUuid`,`number`,`type`,`privacy`,`e164`,`supports`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: ReturnedMissionaryPhoneEntity) {
        // A null inside either UUID value class throws IllegalStateException here, before the row
        // is written.
        statement.bindString(1, checkNotNull(entity.missionEraUuid.value) {
            "Cannot bind NULLABLE value 'value' of inline class 'MissionEraUuid' to a NOT NULL column."
            })
        statement.bindString(2, checkNotNull(entity.individualUuid.value) {
            "Cannot bind NULLABLE value 'value' of inline class 'ReturnedMissionaryUuid' to a NOT NULL column."
            })
        statement.bindString(3, entity.number)
        // Nullable fields are bound with bindNull, so a missing type, e164 or supports value is
        // stored as SQL NULL.
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpType)
        }
        statement.bindString(5, __privacyLevelToString(entity.privacy))
        val _tmpE164: String? = entity.e164
        if (_tmpE164 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpE164)
        }
        val _tmp: String? = __missionaryTypeConverters.fromSupportListToString(entity.supports)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp)
        }
      }
    }
  }

  /**
   * The true flag tells Room the callable runs in a transaction, so the write is dispatched to its
   * transaction executor.
   */
  public override suspend fun insert(vararg entity: ReturnedMissionaryPhoneEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // All vararg entities commit together: if any row throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every row already inserted.
      __db.beginTransaction()
      try {
        __insertionAdapterOfReturnedMissionaryPhoneEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Behaves like insert but takes a Collection; an empty collection writes nothing.
   */
  public override suspend fun insertAll(entities: Collection<ReturnedMissionaryPhoneEntity>):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfReturnedMissionaryPhoneEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun findAllByMissionUuidAndIndividualUuidFlow(missionEraUuid: MissionEraUuid,
      returnedMissionaryUuid: ReturnedMissionaryUuid): Flow<List<ReturnedMissionaryPhoneEntity>> {
    val _sql: String =
        "SELECT * FROM RETURNEDMISSIONARYPHONE WHERE missionEraUuid = ? AND individualUuid = ?"
    // The pooled query object is acquired with room for two arguments and is released only in
    // finalize, because the Flow may re-run this same bound statement many times.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, missionEraUuid.value)
    _argIndex = 2
    _statement.bindString(_argIndex, returnedMissionaryUuid.value)
    // The table name array is what Room watches; any change to that table emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("RETURNEDMISSIONARYPHONE"), object :
        Callable<List<ReturnedMissionaryPhoneEntity>> {
      public override fun call(): List<ReturnedMissionaryPhoneEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indices are resolved once per query run rather than per row, and a missing
          // column throws IllegalArgumentException.
          val _cursorIndexOfMissionEraUuid: Int = getColumnIndexOrThrow(_cursor, "missionEraUuid")
          val _cursorIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfPrivacy: Int = getColumnIndexOrThrow(_cursor, "privacy")
          val _cursorIndexOfE164: Int = getColumnIndexOrThrow(_cursor, "e164")
          val _cursorIndexOfSupports: Int = getColumnIndexOrThrow(_cursor, "supports")
          // Presized to the cursor's row count, so the list never grows while rows are added.
          val _result: MutableList<ReturnedMissionaryPhoneEntity> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: ReturnedMissionaryPhoneEntity
            val _tmpMissionEraUuid: MissionEraUuid
            // The two UUIDs and number are read without null checks because the insert path never
            // writes NULL into those columns.
            _tmpMissionEraUuid = MissionEraUuid(_cursor.getString(_cursorIndexOfMissionEraUuid))
            val _tmpIndividualUuid: ReturnedMissionaryUuid
            _tmpIndividualUuid =
                ReturnedMissionaryUuid(_cursor.getString(_cursorIndexOfIndividualUuid))
            val _tmpNumber: String
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpPrivacy: PrivacyLevel
            // A stored privacy string outside the three known names throws, which ends the Flow
            // with that exception.
            _tmpPrivacy = __stringToPrivacyLevel(_cursor.getString(_cursorIndexOfPrivacy))
            val _tmpE164: String?
            if (_cursor.isNull(_cursorIndexOfE164)) {
              _tmpE164 = null
            } else {
              _tmpE164 = _cursor.getString(_cursorIndexOfE164)
            }
            val _tmpSupports: List<Support>
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfSupports)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSupports)
            }
            // The raw supports string, possibly null, goes straight to the converter, which
            // decides what a NULL column becomes.
            _tmpSupports = __missionaryTypeConverters.fromStringToSupportList(_tmp)
            _item =
                ReturnedMissionaryPhoneEntity(_tmpMissionEraUuid, _tmpIndividualUuid, _tmpNumber,
                    _tmpType, _tmpPrivacy, _tmpE164, _tmpSupports)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing in finally frees the cursor even when converting a row throws.
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Stores each level as its constant name, so WARD becomes "WARD". The when lists every constant,
   * so adding a new one breaks compilation until it is mapped here.
   */
  private fun __privacyLevelToString(_value: PrivacyLevel): String = when (_value) {
    PrivacyLevel.LEADERS -> "LEADERS"
    PrivacyLevel.WARD -> "WARD"
    PrivacyLevel.STAKE -> "STAKE"
  }

  /**
   * The match is exact and case-sensitive, so "ward" falls through to the exception.
   */
  private fun __stringToPrivacyLevel(_value: String): PrivacyLevel = when (_value) {
    "LEADERS" -> PrivacyLevel.LEADERS
    "WARD" -> PrivacyLevel.WARD
    "STAKE" -> PrivacyLevel.STAKE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * The database is told that no converter classes must be supplied from outside, since this class
   * creates its own MissionaryTypeConverters.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
