/*
 * Keeps records of sync failures per feature in the SyncFeatureFailure table of a Room database,
 * where each row holds a FeatureType, a proxy flag and a unit number. Writes run through
 * CoroutinesRoom.execute inside a transaction, so suspend callers wait for the commit or the
 * rollback. Reads come back in two ways: as Flows that run their query again whenever the
 * SyncFeatureFailure table changes, or as a single count. FeatureType is stored as text by two
 * private mappers that must mirror each other, and the proxy Boolean is stored as the integer 1 or
 * 0. The adapter and the shared delete statement are both built in init from the one database
 * passed to the constructor.
 */
package org.valnoria.ldstools.database.sync.failures

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.sync.entities.SyncFeatureFailureEntity

@Suppress("CAST_NEVER_SUCCEEDS","RemoveRedundantQualifierName","RemoveExplicitSuperQualifier","AAInferredAnnotation","RedundantSuppression","LocalVariableName","PrivatePropertyName","unused")
public class SyncFeatureFailureDao_Impl(
  __db: RoomDatabase,
) : SyncFeatureFailureDao {
  /**
   * The database that every statement, adapter, transaction and Flow in this class runs against.
   */
  private val __db: RoomDatabase

  /**
   * Binds entities into the INSERT OR REPLACE statement. Both insert and insertAll use it, so they
   * store rows the same way.
   */
  private val __insertionAdapterOfSyncFeatureFailureEntity: EntityInsertionAdapter<SyncFeatureFailureEntity>

  /**
   * A compiled DELETE that is reused across calls to deleteAllByProxy. Each use must pair acquire
   * with release so the next call can reuse it.
   */
  private val __preparedStmtOfDeleteAllByProxy: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfSyncFeatureFailureEntity = object : EntityInsertionAdapter<SyncFeatureFailureEntity>(__db) {
      // INSERT OR REPLACE means a row that breaks a primary or unique key on the table replaces
      // the old row and raises no error. The column order here fixes the bind indices 1 to 3 used
      // below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SyncFeatureFailure` (`feature`,`proxy`,`unitNumber`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SyncFeatureFailureEntity) {
        // The enum goes into the database as its name text, for example FeatureType.UNITS is bound
        // as "UNITS".
        val _tmp: String = __FeatureType_enumToString(entity.feature)
        statement.bindString(1, _tmp)
        // SQLite has no Boolean type, so proxy = true is bound as 1 and false as 0. The reads
        // below turn it back with != 0.
        val _tmp_1: Int = if (entity.proxy) 1 else 0
        statement.bindLong(2, _tmp_1.toLong())
        statement.bindLong(3, entity.unitNumber)
      }
    }
    this.__preparedStmtOfDeleteAllByProxy = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM SyncFeatureFailure WHERE proxy = ?"
        return _query
      }
    }
  }

  /**
   * Inserts every given entity in one transaction. If any row fails, the exception skips
   * setTransactionSuccessful, endTransaction rolls back the whole batch, and the exception reaches
   * the caller. With no arguments it commits an empty transaction.
   */
  public override suspend fun insert(vararg entity: SyncFeatureFailureEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The adapter reuses one compiled statement for each entity in the array. It binds and
        // runs them in turn inside the surrounding transaction.
        __insertionAdapterOfSyncFeatureFailureEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Does the same as insert, but takes a Collection: all the entities commit together or none of
   * them do, and an empty collection changes nothing.
   */
  public override suspend fun insertAll(entities: Collection<SyncFeatureFailureEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfSyncFeatureFailureEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Removes every row whose proxy column matches the argument. For example, false deletes all rows
   * stored with proxy 0 and leaves the rows with proxy 1. Flows that watch this table emit again
   * after the delete commits.
   */
  public override suspend fun deleteAllByProxy(proxy: Boolean) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The shared statement is acquired and bound before the transaction starts. The outer
        // finally releases it even when the delete or the transaction fails, so a later call is
        // not left without it.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllByProxy.acquire()
        var _argIndex: Int = 1
        val _tmp: Int = if (proxy) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        try {
          // The transaction wraps the delete so it commits as one unit. If executeUpdateDelete
          // throws, endTransaction rolls it back.
          __db.beginTransaction()
          try {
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
  }

  /**
   * Returns a Flow of all rows with the given proxy value. The query is bound once here, so every
   * emission uses the same proxy argument. The Flow runs the query again each time the
   * SyncFeatureFailure table is invalidated, and an empty match emits an empty list.
   */
  public override fun findAllByProxyFlow(proxy: Boolean): Flow<List<SyncFeatureFailureEntity>> {
    val _sql: String = "SELECT * FROM SyncFeatureFailure WHERE proxy = ?"
    // Acquires a query with a single bind slot for the one ? in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: Int = if (proxy) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    // The false flag means the query does not run in a transaction. The table-name array is the
    // set of tables whose changes make the Flow run the query again.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("SyncFeatureFailure"), object : Callable<List<SyncFeatureFailureEntity>> {
      public override fun call(): List<SyncFeatureFailureEntity> {
        // A new cursor is opened each time call runs, so each emission reflects the table as it
        // stands at that moment.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are found by name, so the column order returned by SELECT * does not matter. A
          // missing column throws instead of reading the wrong field.
          val _cursorIndexOfFeature: Int = getColumnIndexOrThrow(_cursor, "feature")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          // The list is sized ahead of time to the cursor's row count, so adding rows never grows
          // it.
          val _result: MutableList<SyncFeatureFailureEntity> = ArrayList<SyncFeatureFailureEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SyncFeatureFailureEntity
            val _tmpFeature: FeatureType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfFeature)
            // A stored name that no branch of the mapper matches throws IllegalArgumentException.
            // That ends this call with an error and no list.
            _tmpFeature = __FeatureType_stringToEnum(_tmp_1)
            val _tmpProxy: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfProxy)
            // Any nonzero value reads as true. For example, a stored 2 gives proxy = true, and
            // only 0 gives false.
            _tmpProxy = _tmp_2 != 0
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            _item = SyncFeatureFailureEntity(_tmpFeature, _tmpProxy, _tmpUnitNumber)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed even if reading a row throws, so a failed mapping does not leave
          // it open.
          _cursor.close()
        }
      }

      // Release waits until the callable is finalized, because the Flow may call call many times
      // and each run reuses the bound statement.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Runs the same SQL with the same row mapping as findAllByProxyFlow, so both Flows emit the same
   * rows for the same proxy value. Editing one does not change the other.
   */
  public override fun findFeaturesByProxyFlow(proxy: Boolean): Flow<List<SyncFeatureFailureEntity>> {
    val _sql: String = "SELECT * FROM SyncFeatureFailure WHERE proxy = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: Int = if (proxy) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    return CoroutinesRoom.createFlow(__db, false, arrayOf("SyncFeatureFailure"), object : Callable<List<SyncFeatureFailureEntity>> {
      public override fun call(): List<SyncFeatureFailureEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfFeature: Int = getColumnIndexOrThrow(_cursor, "feature")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _result: MutableList<SyncFeatureFailureEntity> = ArrayList<SyncFeatureFailureEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SyncFeatureFailureEntity
            val _tmpFeature: FeatureType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfFeature)
            _tmpFeature = __FeatureType_stringToEnum(_tmp_1)
            val _tmpProxy: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_2 != 0
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            _item = SyncFeatureFailureEntity(_tmpFeature, _tmpProxy, _tmpUnitNumber)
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

  /**
   * Reports whether any row exists for the feature, whichever proxy value it has. For example,
   * with rows (USER, true) and (USER, false), COUNT(1) is 2 and the result is true. With no USER
   * rows, the count is 0 and the result is false.
   */
  public override suspend fun hasFeatureFailure(feature: FeatureType): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM SyncFeatureFailure WHERE feature = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The enum is converted with the same mapper the insert path uses, so the text compared here
    // matches the stored text.
    val _tmp: String = __FeatureType_enumToString(feature)
    _statement.bindString(_argIndex, _tmp)
    // The signal is passed to execute so that cancelling the calling coroutine can cancel the
    // running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          // COUNT returns one row even when nothing matches. The else branch gives false if no row
          // comes back at all.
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
          // This is a single read, so the statement is released once the query finishes, unlike
          // the Flows, which hold theirs until finalization.
          _statement.release()
        }
      }
    })
  }

  /**
   * Maps each FeatureType to the text stored in the feature column. Because this when has no else
   * branch, it must cover every enum constant, and a new constant will not compile until a branch
   * is added here.
   */
  private fun __FeatureType_enumToString(_value: FeatureType): String = when (_value) {
    FeatureType.USER -> "USER"
    FeatureType.SETTINGS -> "SETTINGS"
    FeatureType.NOTIFICATIONS -> "NOTIFICATIONS"
    FeatureType.UNITS -> "UNITS"
    FeatureType.ORGANIZATIONS -> "ORGANIZATIONS"
    FeatureType.MISSIONARIES_ASSIGNED -> "MISSIONARIES_ASSIGNED"
    FeatureType.MISSIONARIES_ASSIGNED_PHOTOS -> "MISSIONARIES_ASSIGNED_PHOTOS"
    FeatureType.MISSIONARIES_SERVING -> "MISSIONARIES_SERVING"
    FeatureType.MISSIONARIES_SERVING_PHOTOS -> "MISSIONARIES_SERVING_PHOTOS"
    FeatureType.REFERRALS -> "REFERRALS"
    FeatureType.REFERRALS_MISSIONARIES_PHOTOS -> "REFERRALS_MISSIONARIES_PHOTOS"
    FeatureType.HOUSEHOLDS -> "HOUSEHOLDS"
    FeatureType.HOUSEHOLDS_PHOTOS -> "HOUSEHOLDS_PHOTOS"
    FeatureType.MEMBERS_PHOTOS -> "MEMBERS_PHOTOS"
    FeatureType.MINISTERING_ASSIGNMENTS -> "MINISTERING_ASSIGNMENTS"
    FeatureType.LISTS -> "LISTS"
    FeatureType.FINANCES_ACCOUNTS -> "FINANCES_ACCOUNTS"
    FeatureType.FINANCES_PARTICIPANTS -> "FINANCES_PARTICIPANTS"
    FeatureType.FINANCES_EXPENSES -> "FINANCES_EXPENSES"
    FeatureType.FINANCES_EXPENSES_RECEIPTS -> "FINANCES_EXPENSES_RECEIPTS"
    FeatureType.FINANCES_REIMBURSEMENTS -> "FINANCES_REIMBURSEMENTS"
    FeatureType.FINANCES_REIMBURSEMENTS_RECEIPTS -> "FINANCES_REIMBURSEMENTS_RECEIPTS"
    FeatureType.CDOL -> "CDOL"
    FeatureType.ACTION_INTERVIEW -> "ACTION_INTERVIEW"
    FeatureType.BIRTHDAY_LIST -> "BIRTHDAY_LIST"
    FeatureType.KEY_INDICATORS -> "KEY_INDICATORS"
    FeatureType.MEMBERS_MOVED_IN -> "MEMBERS_MOVED_IN"
    FeatureType.MEMBERS_MOVED_OUT -> "MEMBERS_MOVED_OUT"
    FeatureType.MEMBERS_WITH_CALLINGS -> "MEMBERS_WITH_CALLINGS"
    FeatureType.MEMBERS_WITHOUT_CALLINGS -> "MEMBERS_WITHOUT_CALLINGS"
    FeatureType.MINISTERING_BROTHERS -> "MINISTERING_BROTHERS"
    FeatureType.MINISTERING_BROTHERS_INTERVIEWS -> "MINISTERING_BROTHERS_INTERVIEWS"
    FeatureType.MINISTERING_SISTERS -> "MINISTERING_SISTERS"
    FeatureType.MINISTERING_SISTERS_INTERVIEWS -> "MINISTERING_SISTERS_INTERVIEWS"
    FeatureType.QUARTERLY_REPORT -> "QUARTERLY_REPORT"
    FeatureType.SACRAMENT_ATTENDANCE -> "SACRAMENT_ATTENDANCE"
    FeatureType.CLASS_QUORUM_ATTENDANCE -> "CLASS_QUORUM_ATTENDANCE"
    FeatureType.PATRIARCHAL_BLESSING_STATUS -> "PATRIARCHAL_BLESSING_STATUS"
    FeatureType.UNIT_STATISTICS -> "UNIT_STATISTICS"
    FeatureType.ORDINANCE_RECOMMENDS -> "ORDINANCE_RECOMMENDS"
    FeatureType.TEMPLE_RECOMMEND_FAMILY -> "TEMPLE_RECOMMEND_FAMILY"
    FeatureType.TEMPLE_RECOMMEND_STATUS -> "TEMPLE_RECOMMEND_STATUS"
    FeatureType.TEMPLE_RECOMMEND_ACTIVATIONS -> "TEMPLE_RECOMMEND_ACTIVATIONS"
    FeatureType.BOUNDARIES -> "BOUNDARIES"
    FeatureType.COVENANT_PATH_FAMILY -> "COVENANT_PATH_FAMILY"
    FeatureType.COVENANT_PATH_MEMBERS -> "COVENANT_PATH_MEMBERS"
    FeatureType.COVENANT_PATH_INVESTIGATORS -> "COVENANT_PATH_INVESTIGATORS"
    FeatureType.RECORD_BAPTISM_CONFIRMATION -> "RECORD_BAPTISM_CONFIRMATION"
    FeatureType.RECORD_PRIESTHOOD_AARONIC -> "RECORD_PRIESTHOOD_AARONIC"
    FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK -> "RECORD_PRIESTHOOD_MELCHIZEDEK"
    FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND -> "RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND"
    FeatureType.RECORD_MINISTERING_BROTHERS_INTERVIEWS -> "RECORD_MINISTERING_BROTHERS_INTERVIEWS"
    FeatureType.RECORD_MINISTERING_SISTERS_INTERVIEWS -> "RECORD_MINISTERING_SISTERS_INTERVIEWS"
    FeatureType.RECORD_SACRAMENT_ATTENDANCE -> "RECORD_SACRAMENT_ATTENDANCE"
    FeatureType.RECORD_CLASS_QUORUM_ATTENDANCE -> "RECORD_CLASS_QUORUM_ATTENDANCE"
    FeatureType.RECORD_QUARTERLY_REPORT -> "RECORD_QUARTERLY_REPORT"
    FeatureType.RECORD_MOVE -> "RECORD_MOVE"
    FeatureType.RECORD_COVENANT_PATH_RECORDS -> "RECORD_COVENANT_PATH_RECORDS"
    FeatureType.RECORD_PAYMENT_REQUEST -> "RECORD_PAYMENT_REQUEST"
    FeatureType.RECORD_FINANCES -> "RECORD_FINANCES"
    FeatureType.TILES -> "TILES"
    FeatureType.TEMPLES -> "TEMPLES"
    FeatureType.TEMPLES_NAMES -> "TEMPLES_NAMES"
    FeatureType.TEMPLES_SCHEDULES -> "TEMPLES_SCHEDULES"
    FeatureType.TEMPLES_PHOTOS -> "TEMPLES_PHOTOS"
    FeatureType.MEETINGHOUSES -> "MEETINGHOUSES"
    FeatureType.MISSIONS_LEADERS -> "MISSIONS_LEADERS"
    FeatureType.MISSIONS_ERAS -> "MISSIONS_ERAS"
    FeatureType.RETURNED_MISSIONARIES -> "RETURNED_MISSIONARIES"
    FeatureType.RETURNED_MISSIONARIES_PHOTOS -> "RETURNED_MISSIONARIES_PHOTOS"
    FeatureType.COUNTRIES -> "COUNTRIES"
    FeatureType.CALENDARS -> "CALENDARS"
    FeatureType.CALENDARS_EVENTS -> "CALENDARS_EVENTS"
    FeatureType.SUBSCRIPTIONS -> "SUBSCRIPTIONS"
    FeatureType.COVENANT_PATH -> "COVENANT_PATH"
    FeatureType.COVENANT_PATH_RETURNING_MEMBERS -> "COVENANT_PATH_RETURNING_MEMBERS"
    FeatureType.MEMBERSHIP_COUNCIL -> "MEMBERSHIP_COUNCIL"
    FeatureType.RECORD_COVENANT_PATH_RECORDS_RETURNING_MEMBER -> "RECORD_COVENANT_PATH_RECORDS_RETURNING_MEMBER"
    FeatureType.RECORD_TITHING_DECLARATIONS -> "RECORD_TITHING_DECLARATIONS"
    FeatureType.TITHING_DECLARATIONS -> "TITHING_DECLARATIONS"
    FeatureType.UNKNOWN -> "UNKNOWN"
  }

  /**
   * Turns stored text back into a FeatureType. It must mirror the mapper above, or values that
   * were written would fail to read back. Text that matches no branch, including a name spelled in
   * different case, reaches else and throws IllegalArgumentException.
   */
  private fun __FeatureType_stringToEnum(_value: String): FeatureType = when (_value) {
    "USER" -> FeatureType.USER
    "SETTINGS" -> FeatureType.SETTINGS
    "NOTIFICATIONS" -> FeatureType.NOTIFICATIONS
    "UNITS" -> FeatureType.UNITS
    "ORGANIZATIONS" -> FeatureType.ORGANIZATIONS
    "MISSIONARIES_ASSIGNED" -> FeatureType.MISSIONARIES_ASSIGNED
    "MISSIONARIES_ASSIGNED_PHOTOS" -> FeatureType.MISSIONARIES_ASSIGNED_PHOTOS
    "MISSIONARIES_SERVING" -> FeatureType.MISSIONARIES_SERVING
    "MISSIONARIES_SERVING_PHOTOS" -> FeatureType.MISSIONARIES_SERVING_PHOTOS
    "REFERRALS" -> FeatureType.REFERRALS
    "REFERRALS_MISSIONARIES_PHOTOS" -> FeatureType.REFERRALS_MISSIONARIES_PHOTOS
    "HOUSEHOLDS" -> FeatureType.HOUSEHOLDS
    "HOUSEHOLDS_PHOTOS" -> FeatureType.HOUSEHOLDS_PHOTOS
    "MEMBERS_PHOTOS" -> FeatureType.MEMBERS_PHOTOS
    "MINISTERING_ASSIGNMENTS" -> FeatureType.MINISTERING_ASSIGNMENTS
    "LISTS" -> FeatureType.LISTS
    "FINANCES_ACCOUNTS" -> FeatureType.FINANCES_ACCOUNTS
    "FINANCES_PARTICIPANTS" -> FeatureType.FINANCES_PARTICIPANTS
    "FINANCES_EXPENSES" -> FeatureType.FINANCES_EXPENSES
    "FINANCES_EXPENSES_RECEIPTS" -> FeatureType.FINANCES_EXPENSES_RECEIPTS
    "FINANCES_REIMBURSEMENTS" -> FeatureType.FINANCES_REIMBURSEMENTS
    "FINANCES_REIMBURSEMENTS_RECEIPTS" -> FeatureType.FINANCES_REIMBURSEMENTS_RECEIPTS
    "CDOL" -> FeatureType.CDOL
    "ACTION_INTERVIEW" -> FeatureType.ACTION_INTERVIEW
    "BIRTHDAY_LIST" -> FeatureType.BIRTHDAY_LIST
    "KEY_INDICATORS" -> FeatureType.KEY_INDICATORS
    "MEMBERS_MOVED_IN" -> FeatureType.MEMBERS_MOVED_IN
    "MEMBERS_MOVED_OUT" -> FeatureType.MEMBERS_MOVED_OUT
    "MEMBERS_WITH_CALLINGS" -> FeatureType.MEMBERS_WITH_CALLINGS
    "MEMBERS_WITHOUT_CALLINGS" -> FeatureType.MEMBERS_WITHOUT_CALLINGS
    "MINISTERING_BROTHERS" -> FeatureType.MINISTERING_BROTHERS
    "MINISTERING_BROTHERS_INTERVIEWS" -> FeatureType.MINISTERING_BROTHERS_INTERVIEWS
    "MINISTERING_SISTERS" -> FeatureType.MINISTERING_SISTERS
    "MINISTERING_SISTERS_INTERVIEWS" -> FeatureType.MINISTERING_SISTERS_INTERVIEWS
    "QUARTERLY_REPORT" -> FeatureType.QUARTERLY_REPORT
    "SACRAMENT_ATTENDANCE" -> FeatureType.SACRAMENT_ATTENDANCE
    "CLASS_QUORUM_ATTENDANCE" -> FeatureType.CLASS_QUORUM_ATTENDANCE
    "PATRIARCHAL_BLESSING_STATUS" -> FeatureType.PATRIARCHAL_BLESSING_STATUS
    "UNIT_STATISTICS" -> FeatureType.UNIT_STATISTICS
    "ORDINANCE_RECOMMENDS" -> FeatureType.ORDINANCE_RECOMMENDS
    "TEMPLE_RECOMMEND_FAMILY" -> FeatureType.TEMPLE_RECOMMEND_FAMILY
    "TEMPLE_RECOMMEND_STATUS" -> FeatureType.TEMPLE_RECOMMEND_STATUS
    "TEMPLE_RECOMMEND_ACTIVATIONS" -> FeatureType.TEMPLE_RECOMMEND_ACTIVATIONS
    "BOUNDARIES" -> FeatureType.BOUNDARIES
    "COVENANT_PATH_FAMILY" -> FeatureType.COVENANT_PATH_FAMILY
    "COVENANT_PATH_MEMBERS" -> FeatureType.COVENANT_PATH_MEMBERS
    "COVENANT_PATH_INVESTIGATORS" -> FeatureType.COVENANT_PATH_INVESTIGATORS
    "RECORD_BAPTISM_CONFIRMATION" -> FeatureType.RECORD_BAPTISM_CONFIRMATION
    "RECORD_PRIESTHOOD_AARONIC" -> FeatureType.RECORD_PRIESTHOOD_AARONIC
    "RECORD_PRIESTHOOD_MELCHIZEDEK" -> FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK
    "RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND" -> FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND
    "RECORD_MINISTERING_BROTHERS_INTERVIEWS" -> FeatureType.RECORD_MINISTERING_BROTHERS_INTERVIEWS
    "RECORD_MINISTERING_SISTERS_INTERVIEWS" -> FeatureType.RECORD_MINISTERING_SISTERS_INTERVIEWS
    "RECORD_SACRAMENT_ATTENDANCE" -> FeatureType.RECORD_SACRAMENT_ATTENDANCE
    "RECORD_CLASS_QUORUM_ATTENDANCE" -> FeatureType.RECORD_CLASS_QUORUM_ATTENDANCE
    "RECORD_QUARTERLY_REPORT" -> FeatureType.RECORD_QUARTERLY_REPORT
    "RECORD_MOVE" -> FeatureType.RECORD_MOVE
    "RECORD_COVENANT_PATH_RECORDS" -> FeatureType.RECORD_COVENANT_PATH_RECORDS
    "RECORD_PAYMENT_REQUEST" -> FeatureType.RECORD_PAYMENT_REQUEST
    "RECORD_FINANCES" -> FeatureType.RECORD_FINANCES
    "TILES" -> FeatureType.TILES
    "TEMPLES" -> FeatureType.TEMPLES
    "TEMPLES_NAMES" -> FeatureType.TEMPLES_NAMES
    "TEMPLES_SCHEDULES" -> FeatureType.TEMPLES_SCHEDULES
    "TEMPLES_PHOTOS" -> FeatureType.TEMPLES_PHOTOS
    "MEETINGHOUSES" -> FeatureType.MEETINGHOUSES
    "MISSIONS_LEADERS" -> FeatureType.MISSIONS_LEADERS
    "MISSIONS_ERAS" -> FeatureType.MISSIONS_ERAS
    "RETURNED_MISSIONARIES" -> FeatureType.RETURNED_MISSIONARIES
    "RETURNED_MISSIONARIES_PHOTOS" -> FeatureType.RETURNED_MISSIONARIES_PHOTOS
    "COUNTRIES" -> FeatureType.COUNTRIES
    "CALENDARS" -> FeatureType.CALENDARS
    "CALENDARS_EVENTS" -> FeatureType.CALENDARS_EVENTS
    "SUBSCRIPTIONS" -> FeatureType.SUBSCRIPTIONS
    "COVENANT_PATH" -> FeatureType.COVENANT_PATH
    "COVENANT_PATH_RETURNING_MEMBERS" -> FeatureType.COVENANT_PATH_RETURNING_MEMBERS
    "MEMBERSHIP_COUNCIL" -> FeatureType.MEMBERSHIP_COUNCIL
    "RECORD_COVENANT_PATH_RECORDS_RETURNING_MEMBER" -> FeatureType.RECORD_COVENANT_PATH_RECORDS_RETURNING_MEMBER
    "RECORD_TITHING_DECLARATIONS" -> FeatureType.RECORD_TITHING_DECLARATIONS
    "TITHING_DECLARATIONS" -> FeatureType.TITHING_DECLARATIONS
    "UNKNOWN" -> FeatureType.UNKNOWN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reports no required type converters, because this class converts the enum and the Boolean
   * columns itself.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
