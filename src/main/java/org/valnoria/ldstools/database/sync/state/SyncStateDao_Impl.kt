/*
 * Implements SyncStateDao over the SyncState table of a RoomDatabase. Each suspend method hands a
 * Callable to CoroutinesRoom.execute, which suspends the caller while it runs. The Flow method
 * hands one to CoroutinesRoom.createFlow, which reruns it whenever SyncState changes. Writes go
 * through two helpers built once in init and shared by every call: the insertion adapter, which
 * binds each entity into an INSERT OR REPLACE, and the delete statement, which must be acquired
 * and released around each use. Reads bind one argument into a pooled RoomSQLiteQuery and turn the
 * cursor into SyncStateEntity objects or a count before the query goes back to the pool. The proxy
 * flag is always stored and queried as 1 or 0.
 */
package org.valnoria.ldstools.database.sync.state

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.sync.entities.SyncStateEntity
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SyncStateDao_Impl(
  __db: RoomDatabase,
) : SyncStateDao {
  private val __db: RoomDatabase

  /**
   * Used by both insert and insertAll; it writes with INSERT OR REPLACE, so a row that clashes on
   * a unique or primary key is replaced instead of failing the batch.
   */
  private val __insertionAdapterOfSyncStateEntity: EntityInsertionAdapter<SyncStateEntity>

  /**
   * One compiled DELETE shared across calls; each use must acquire it and later release it so the
   * next call can reuse it.
   */
  private val __preparedStmtOfDeleteAllByProxy: SharedSQLiteStatement

  /**
   * The helpers are created once per DAO instance, so every call on this DAO shares their compiled
   * SQL.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfSyncStateEntity = SyncStateInsertionAdapter(__db)
    this.__preparedStmtOfDeleteAllByProxy = DeleteAllByProxyStatement(__db)
  }

  /**
   * Runs with inTransaction set to true and also opens its own transaction, so all entities in the
   * vararg array are written together. If any insert throws, setTransactionSuccessful is skipped
   * and endTransaction rolls back every row already written in this call.
   */
  public override suspend fun insert(vararg entity: SyncStateEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The array is passed whole; the adapter binds and executes its insert once per entity.
        __insertionAdapterOfSyncStateEntity.insert(entity)
        // Marking success only after every insert has run means a failure part way leaves no
        // partial batch behind.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same transaction pattern as insert, but it takes any Collection, so a caller holding a List or
   * Set need not spread it into varargs.
   */
  public override suspend fun insertAll(entities: Collection<SyncStateEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfSyncStateEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAllByProxy(proxy: Boolean): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      // Borrows the shared DELETE. The release in the outer finally returns it even when binding,
      // the delete or the transaction fails.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllByProxy.acquire()
      var _argIndex: Int = 1
      // SQLite has no boolean type, so proxy is bound as an integer: true becomes 1 and false
      // becomes 0, matching what the insertion adapter stores.
      val _tmp: Int = if (proxy) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      try {
        __db.beginTransaction()
        try {
          // Deletes every row whose proxy column equals the bound value; when no rows match, the
          // delete simply affects zero rows and nothing fails.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllByProxy.release(_stmt)
      }
    }
  })

  /**
   * Reads every row with the given proxy flag once and returns an empty list when none match.
   */
  public override suspend fun findAllByProxy(proxy: Boolean): List<SyncStateEntity> {
    val _sql: String = "SELECT * FROM SyncState WHERE proxy = ?"
    // Takes a query object sized for one argument from a shared pool; the finally below must hand
    // it back with release.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: Int = if (proxy) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    // The signal lets CoroutinesRoom cancel the running query if the calling coroutine is
    // cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<SyncStateEntity>> {
      public override fun call(): List<SyncStateEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are found by name rather than position, so the mapping survives reordered
          // columns. A missing column throws before any row is read.
          val _cursorIndexOfFeature: Int = getColumnIndexOrThrow(_cursor, "feature")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _cursorIndexOfEpoch: Int = getColumnIndexOrThrow(_cursor, "epoch")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          // Sized by the row count up front, so the list never grows while it fills.
          val _result: MutableList<SyncStateEntity> = ArrayList<SyncStateEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SyncStateEntity
            val _tmpFeature: String
            _tmpFeature = _cursor.getString(_cursorIndexOfFeature)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDate: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmpDate_1: PartialDate
            val _tmp_2: PartialDate? = DateTimeConverters.Companion.fromStringToPartialDate(_tmpDate)
            // SyncStateEntity takes a non-null date, so a null from the converter aborts the whole
            // read with IllegalStateException; no partial list is returned.
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
            } else {
              _tmpDate_1 = _tmp_2
            }
            val _tmpVersion: String
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion)
            val _tmpEpoch: Long
            _tmpEpoch = _cursor.getLong(_cursorIndexOfEpoch)
            val _tmpProxy: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfProxy)
            // Any non-zero integer counts as true, so a stored 1 reads back as proxy = true and 0
            // as false.
            _tmpProxy = _tmp_1 != 0
            _item = SyncStateEntity(_tmpFeature,_tmpUnitNumber,_tmpDate_1,_tmpVersion,_tmpEpoch,_tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closes the cursor and returns the query to the pool whether mapping succeeded or
          // threw. This read runs only once, so releasing here is the matching end of the acquire
          // above.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns a Flow that reruns the same SELECT each time Room reports SyncState as changed and
   * emits a fresh list for every run. The query is bound once here and reused by every rerun.
   */
  public override fun findAllByProxyFlow(proxy: Boolean): Flow<List<SyncStateEntity>> {
    val _sql: String = "SELECT * FROM SyncState WHERE proxy = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: Int = if (proxy) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    // Only SyncState is observed, so writes to other tables never trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("SyncState"), object : Callable<List<SyncStateEntity>> {
      public override fun call(): List<SyncStateEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfFeature: Int = getColumnIndexOrThrow(_cursor, "feature")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _cursorIndexOfEpoch: Int = getColumnIndexOrThrow(_cursor, "epoch")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MutableList<SyncStateEntity> = ArrayList<SyncStateEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SyncStateEntity
            val _tmpFeature: String
            _tmpFeature = _cursor.getString(_cursorIndexOfFeature)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDate: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmpDate_1: PartialDate
            // Same mapping as findAllByProxy; a null converted date throws here, and that
            // exception reaches the collector.
            val _tmp_2: PartialDate? = DateTimeConverters.Companion.fromStringToPartialDate(_tmpDate)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
            } else {
              _tmpDate_1 = _tmp_2
            }
            val _tmpVersion: String
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion)
            val _tmpEpoch: Long
            _tmpEpoch = _cursor.getLong(_cursorIndexOfEpoch)
            val _tmpProxy: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_1 != 0
            _item = SyncStateEntity(_tmpFeature,_tmpUnitNumber,_tmpDate_1,_tmpVersion,_tmpEpoch,_tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed after each run. The query stays alive because later reruns
          // use it again.
          _cursor.close()
        }
      }

      // Returns the pooled query only when this Callable is garbage-collected, which is once the
      // Flow can no longer rerun it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Reports whether any row has the given proxy flag by counting matches instead of loading them.
   */
  public override suspend fun hasSyncStateByProxy(proxy: Boolean): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM SyncState WHERE proxy = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: Int = if (proxy) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          // COUNT always yields exactly one row, so the else branch is only a fallback. A count of
          // 3 gives true, and a count of 0 gives false.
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
          _statement.release()
        }
      }
    })
  }

  /**
   * Checks whether any row's feature column holds the name of the given FeatureType; for example,
   * FeatureType.UNITS is looked up as the text UNITS.
   */
  public override suspend fun hasFeature(feature: FeatureType): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM SyncState WHERE feature = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // The feature column is compared as text, so this conversion must spell each constant exactly
    // as the rows store it.
    val _tmp: String = featureTypeToString(feature)
    _statement.bindString(_argIndex, _tmp)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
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
          _statement.release()
        }
      }
    })
  }

  /**
   * Turns each FeatureType into text equal to its own constant name; UNKNOWN also becomes the text
   * UNKNOWN. The when has to cover every constant. A constant added without a branch leaves _tmp
   * unassigned, and the code no longer compiles.
   */
  private fun featureTypeToString(_value: FeatureType): String {
    val _tmp: String
    when (_value) {
      FeatureType.USER -> _tmp = "USER"
      FeatureType.SETTINGS -> _tmp = "SETTINGS"
      FeatureType.NOTIFICATIONS -> _tmp = "NOTIFICATIONS"
      FeatureType.UNITS -> _tmp = "UNITS"
      FeatureType.ORGANIZATIONS -> _tmp = "ORGANIZATIONS"
      FeatureType.MISSIONARIES_ASSIGNED -> _tmp = "MISSIONARIES_ASSIGNED"
      FeatureType.MISSIONARIES_ASSIGNED_PHOTOS -> _tmp = "MISSIONARIES_ASSIGNED_PHOTOS"
      FeatureType.MISSIONARIES_SERVING -> _tmp = "MISSIONARIES_SERVING"
      FeatureType.MISSIONARIES_SERVING_PHOTOS -> _tmp = "MISSIONARIES_SERVING_PHOTOS"
      FeatureType.REFERRALS -> _tmp = "REFERRALS"
      FeatureType.REFERRALS_MISSIONARIES_PHOTOS -> _tmp = "REFERRALS_MISSIONARIES_PHOTOS"
      FeatureType.HOUSEHOLDS -> _tmp = "HOUSEHOLDS"
      FeatureType.HOUSEHOLDS_PHOTOS -> _tmp = "HOUSEHOLDS_PHOTOS"
      FeatureType.MEMBERS_PHOTOS -> _tmp = "MEMBERS_PHOTOS"
      FeatureType.MINISTERING_ASSIGNMENTS -> _tmp = "MINISTERING_ASSIGNMENTS"
      FeatureType.LISTS -> _tmp = "LISTS"
      FeatureType.FINANCES_ACCOUNTS -> _tmp = "FINANCES_ACCOUNTS"
      FeatureType.FINANCES_PARTICIPANTS -> _tmp = "FINANCES_PARTICIPANTS"
      FeatureType.FINANCES_EXPENSES -> _tmp = "FINANCES_EXPENSES"
      FeatureType.FINANCES_EXPENSES_RECEIPTS -> _tmp = "FINANCES_EXPENSES_RECEIPTS"
      FeatureType.FINANCES_REIMBURSEMENTS -> _tmp = "FINANCES_REIMBURSEMENTS"
      FeatureType.FINANCES_REIMBURSEMENTS_RECEIPTS -> _tmp = "FINANCES_REIMBURSEMENTS_RECEIPTS"
      FeatureType.CDOL -> _tmp = "CDOL"
      FeatureType.ACTION_INTERVIEW -> _tmp = "ACTION_INTERVIEW"
      FeatureType.BIRTHDAY_LIST -> _tmp = "BIRTHDAY_LIST"
      FeatureType.KEY_INDICATORS -> _tmp = "KEY_INDICATORS"
      FeatureType.MEMBERS_MOVED_IN -> _tmp = "MEMBERS_MOVED_IN"
      FeatureType.MEMBERS_MOVED_OUT -> _tmp = "MEMBERS_MOVED_OUT"
      FeatureType.MEMBERS_WITH_CALLINGS -> _tmp = "MEMBERS_WITH_CALLINGS"
      FeatureType.MEMBERS_WITHOUT_CALLINGS -> _tmp = "MEMBERS_WITHOUT_CALLINGS"
      FeatureType.MINISTERING_BROTHERS -> _tmp = "MINISTERING_BROTHERS"
      FeatureType.MINISTERING_BROTHERS_INTERVIEWS -> _tmp = "MINISTERING_BROTHERS_INTERVIEWS"
      FeatureType.MINISTERING_SISTERS -> _tmp = "MINISTERING_SISTERS"
      FeatureType.MINISTERING_SISTERS_INTERVIEWS -> _tmp = "MINISTERING_SISTERS_INTERVIEWS"
      FeatureType.QUARTERLY_REPORT -> _tmp = "QUARTERLY_REPORT"
      FeatureType.SACRAMENT_ATTENDANCE -> _tmp = "SACRAMENT_ATTENDANCE"
      FeatureType.CLASS_QUORUM_ATTENDANCE -> _tmp = "CLASS_QUORUM_ATTENDANCE"
      FeatureType.PATRIARCHAL_BLESSING_STATUS -> _tmp = "PATRIARCHAL_BLESSING_STATUS"
      FeatureType.UNIT_STATISTICS -> _tmp = "UNIT_STATISTICS"
      FeatureType.ORDINANCE_RECOMMENDS -> _tmp = "ORDINANCE_RECOMMENDS"
      FeatureType.TEMPLE_RECOMMEND_FAMILY -> _tmp = "TEMPLE_RECOMMEND_FAMILY"
      FeatureType.TEMPLE_RECOMMEND_STATUS -> _tmp = "TEMPLE_RECOMMEND_STATUS"
      FeatureType.TEMPLE_RECOMMEND_ACTIVATIONS -> _tmp = "TEMPLE_RECOMMEND_ACTIVATIONS"
      FeatureType.BOUNDARIES -> _tmp = "BOUNDARIES"
      FeatureType.COVENANT_PATH_FAMILY -> _tmp = "COVENANT_PATH_FAMILY"
      FeatureType.COVENANT_PATH_MEMBERS -> _tmp = "COVENANT_PATH_MEMBERS"
      FeatureType.COVENANT_PATH_INVESTIGATORS -> _tmp = "COVENANT_PATH_INVESTIGATORS"
      FeatureType.RECORD_BAPTISM_CONFIRMATION -> _tmp = "RECORD_BAPTISM_CONFIRMATION"
      FeatureType.RECORD_PRIESTHOOD_AARONIC -> _tmp = "RECORD_PRIESTHOOD_AARONIC"
      FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK -> _tmp = "RECORD_PRIESTHOOD_MELCHIZEDEK"
      FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND -> _tmp =
          "RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND"
      FeatureType.RECORD_MINISTERING_BROTHERS_INTERVIEWS -> _tmp =
          "RECORD_MINISTERING_BROTHERS_INTERVIEWS"
      FeatureType.RECORD_MINISTERING_SISTERS_INTERVIEWS -> _tmp =
          "RECORD_MINISTERING_SISTERS_INTERVIEWS"
      FeatureType.RECORD_SACRAMENT_ATTENDANCE -> _tmp = "RECORD_SACRAMENT_ATTENDANCE"
      FeatureType.RECORD_CLASS_QUORUM_ATTENDANCE -> _tmp = "RECORD_CLASS_QUORUM_ATTENDANCE"
      FeatureType.RECORD_QUARTERLY_REPORT -> _tmp = "RECORD_QUARTERLY_REPORT"
      FeatureType.RECORD_MOVE -> _tmp = "RECORD_MOVE"
      FeatureType.RECORD_COVENANT_PATH_RECORDS -> _tmp = "RECORD_COVENANT_PATH_RECORDS"
      FeatureType.RECORD_PAYMENT_REQUEST -> _tmp = "RECORD_PAYMENT_REQUEST"
      FeatureType.RECORD_FINANCES -> _tmp = "RECORD_FINANCES"
      FeatureType.TILES -> _tmp = "TILES"
      FeatureType.TEMPLES -> _tmp = "TEMPLES"
      FeatureType.TEMPLES_NAMES -> _tmp = "TEMPLES_NAMES"
      FeatureType.TEMPLES_SCHEDULES -> _tmp = "TEMPLES_SCHEDULES"
      FeatureType.TEMPLES_PHOTOS -> _tmp = "TEMPLES_PHOTOS"
      FeatureType.MEETINGHOUSES -> _tmp = "MEETINGHOUSES"
      FeatureType.MISSIONS_LEADERS -> _tmp = "MISSIONS_LEADERS"
      FeatureType.MISSIONS_ERAS -> _tmp = "MISSIONS_ERAS"
      FeatureType.RETURNED_MISSIONARIES -> _tmp = "RETURNED_MISSIONARIES"
      FeatureType.RETURNED_MISSIONARIES_PHOTOS -> _tmp = "RETURNED_MISSIONARIES_PHOTOS"
      FeatureType.COUNTRIES -> _tmp = "COUNTRIES"
      FeatureType.CALENDARS -> _tmp = "CALENDARS"
      FeatureType.CALENDARS_EVENTS -> _tmp = "CALENDARS_EVENTS"
      FeatureType.SUBSCRIPTIONS -> _tmp = "SUBSCRIPTIONS"
      FeatureType.COVENANT_PATH -> _tmp = "COVENANT_PATH"
      FeatureType.COVENANT_PATH_RETURNING_MEMBERS -> _tmp = "COVENANT_PATH_RETURNING_MEMBERS"
      FeatureType.MEMBERSHIP_COUNCIL -> _tmp = "MEMBERSHIP_COUNCIL"
      FeatureType.RECORD_COVENANT_PATH_RECORDS_RETURNING_MEMBER -> _tmp = "RECORD_COVENANT_PATH_RECORDS_RETURNING_MEMBER"
      FeatureType.RECORD_TITHING_DECLARATIONS -> _tmp = "RECORD_TITHING_DECLARATIONS"
      FeatureType.TITHING_DECLARATIONS -> _tmp = "TITHING_DECLARATIONS"
      FeatureType.UNKNOWN -> _tmp = "UNKNOWN"
    }
    return _tmp
  }

  /**
   * Callers need not supply any type converter classes; dates go through the DateTimeConverters
   * companion directly.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
