/*
 * Stores sync failure records in the SyncFileFailure table through Room and reads them back, one
 * row per feature, proxy flag and unit number. Writes go through CoroutinesRoom.execute, each
 * inside an explicit transaction: inserts use the cached insertion adapter, and the delete uses a
 * shared prepared statement that must be acquired and released. Reads return Flows that Room
 * re-runs whenever the SyncFileFailure table changes, mapping each cursor row back into an entity.
 * FeatureType is stored as its constant name through two private when mappings, which must list
 * the same names for rows to round-trip.
 */
package org.valnoria.ldstools.database.sync.failures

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
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.sync.entities.SyncFileFailureEntity

/**
 * Holds only three references, all set once in init and never reassigned, so one instance can
 * serve every call made on the database it wraps.
 */
@Suppress("SpellCheckingInspection")
public class SyncFileFailureDao_Impl(
  __db: RoomDatabase,
) : SyncFileFailureDao {
  /**
   * The database that every statement, transaction and Flow query in this class runs against.
   */
  private val __db: RoomDatabase

  /**
   * Compiles the insert statement once and binds each entity's three columns into it, so the
   * insert methods only hand it entities.
   */
  private val __insertionAdapterOfSyncFileFailureEntity: EntityInsertionAdapter<SyncFileFailureEntity>

  /**
   * One compiled DELETE reused across calls; deleteAllByProxy must release it after each use so
   * the next caller can acquire it.
   */
  private val __preparedStmtOfDeleteAllByProxy: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfSyncFileFailureEntity = object :
        EntityInsertionAdapter<SyncFileFailureEntity>(__db) {
      // With OR REPLACE, a row that hits an existing row's key constraint replaces that row
      // instead of failing the insert. The column order here fixes the bind indexes 1 to 3 used
      // below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SyncFileFailure` (`feature`,`proxy`,`unitNumber`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SyncFileFailureEntity) {
        // The enum is written as its name string, so FeatureType.UNITS is stored as "UNITS" and is
        // read back by the matching branch in __FeatureType_stringToEnum.
        statement.bindString(1, __FeatureType_enumToString(entity.feature))
        // SQLite has no boolean type, so true is written as 1 and false as 0; both queries bind
        // their proxy argument the same way, so the WHERE comparisons match.
        statement.bindLong(2, if (entity.proxy) 1L else 0L)
        statement.bindLong(3, entity.unitNumber)
      }
    }
    // SharedSQLiteStatement hands out its cached compiled statement while it is not in use, which
    // avoids recompiling the DELETE on every call.
    this.__preparedStmtOfDeleteAllByProxy = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM SyncFileFailure WHERE proxy = ?"
        return _query
      }
    }
  }

  /**
   * Runs off the caller's thread through Room's coroutine executor. The explicit transaction means
   * all passed entities are committed together or not at all; with no entities it commits an empty
   * transaction.
   */
  public override suspend fun insert(vararg entity: SyncFileFailureEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfSyncFileFailureEntity.insert(entity)
        // Reached only when the insert loop did not throw; if this line is skipped, endTransaction
        // in the finally rolls back every row inserted so far.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Does the same as insert, but takes a Collection; any iteration order the collection has is the
   * order of the inserts, and with OR REPLACE a later duplicate overwrites an earlier one.
   */
  public override suspend fun insertAll(entities: Collection<SyncFileFailureEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfSyncFileFailureEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Removes every row whose proxy flag equals the argument and leaves rows with the other flag
   * untouched; for example, passing true binds 1 and deletes only the rows stored with proxy 1.
   */
  public override suspend fun deleteAllByProxy(proxy: Boolean): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The acquired statement is bound here and released in the outer finally, so it goes back to
      // the shared slot whether the delete succeeds or throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllByProxy.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, if (proxy) 1L else 0L)
      try {
        __db.beginTransaction()
        try {
          // The count of deleted rows returned here is discarded, so callers cannot tell whether
          // anything matched.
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
   * Room runs the Callable once at collection and again each time the SyncFileFailure table is
   * invalidated, for example after insert or deleteAllByProxy, emitting a fresh full list each
   * time.
   */
  public override fun findAllByProxyFlow(proxy: Boolean): Flow<List<SyncFileFailureEntity>> {
    val _sql: String = "SELECT * FROM SyncFileFailure WHERE proxy = ?"
    // The query is taken from Room's pool with room for one argument and bound once here, so every
    // re-run of this Flow filters on the same proxy value.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, if (proxy) 1L else 0L)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("SyncFileFailure"), object : Callable<List<SyncFileFailureEntity>> {
      public override fun call(): List<SyncFileFailureEntity> {
        // No cancellation signal is passed, so a running query is not interrupted by the Flow's
        // cancellation mid-read.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name on each run; a schema without one of these
          // columns makes the lookup throw instead of reading the wrong column.
          val _columnIndexOfFeature: Int = getColumnIndexOrThrow(_cursor, "feature")
          val _columnIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          // Capacity is preset to the row count; an empty result gives an empty list, never null.
          val _result: MutableList<SyncFileFailureEntity> = ArrayList<SyncFileFailureEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            var _item: SyncFileFailureEntity
            val _tmpFeature: FeatureType
            // An unrecognised name in the feature column makes this throw
            // IllegalArgumentException, which fails this emission instead of skipping the row.
            _tmpFeature = __FeatureType_stringToEnum(_cursor.getString(_columnIndexOfFeature))
            val _tmpProxy: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfProxy)
            // Any non-zero value reads as true, which matches the 1 and 0 written by the insertion
            // adapter.
            _tmpProxy = _tmp != 0
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            _item = SyncFileFailureEntity(_tmpFeature,_tmpProxy,_tmpUnitNumber)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closed in finally so the cursor is freed even when a row fails to map.
          _cursor.close()
        }
      }

      // The pooled query is released only when this Callable is garbage collected, because every
      // re-run of the Flow reuses the bound statement until then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Uses the same SQL, binding and row mapping as findAllByProxyFlow and returns whole entities,
   * not only their feature column; each call acquires and binds its own pooled query.
   */
  public override fun findFileFeaturesByProxyFlow(proxy: Boolean): Flow<List<SyncFileFailureEntity>> {
    val _sql: String = "SELECT * FROM SyncFileFailure WHERE proxy = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, if (proxy) 1L else 0L)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("SyncFileFailure"), object : Callable<List<SyncFileFailureEntity>> {
      public override fun call(): List<SyncFileFailureEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfFeature: Int = getColumnIndexOrThrow(_cursor, "feature")
          val _columnIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _result: MutableList<SyncFileFailureEntity> = ArrayList<SyncFileFailureEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            var _item: SyncFileFailureEntity
            val _tmpFeature: FeatureType
            // As above, an unknown feature name throws here and fails the emission.
            _tmpFeature = __FeatureType_stringToEnum(_cursor.getString(_columnIndexOfFeature))
            val _tmpProxy: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfProxy)
            _tmpProxy = _tmp != 0
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            _item = SyncFileFailureEntity(_tmpFeature,_tmpProxy,_tmpUnitNumber)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Holds the pooled query until this Callable is collected, for the same reason as in
      // findAllByProxyFlow.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Maps each FeatureType constant to the string stored in the feature column. As a when
   * expression over an enum with no else, it stops compiling if a constant is added without a
   * branch, which keeps writes covered; the reverse mapping below has no such check.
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
   * Reverses __FeatureType_enumToString by exact, case-sensitive match, so "UNITS" gives
   * FeatureType.UNITS while "units" falls to the else branch and throws. A stored name that is
   * missing here makes every read that meets that row fail.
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
   * The list is empty because this class needs no Room type converters; the only non-primitive
   * column, feature, is converted by the two private mappings above.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
