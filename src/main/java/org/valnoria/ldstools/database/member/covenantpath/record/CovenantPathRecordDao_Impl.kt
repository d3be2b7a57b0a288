/*
 * Reads and writes covenant-path records in a Room database, along with the dirty and syncing
 * flags that sync logic checks across this table and five related tables. Writes go through one
 * REPLACE-on-conflict insertion adapter, two shared statements with fixed SQL, and statements
 * compiled per call for variable-length IN lists, and each write runs in its own transaction.
 * Reads take three forms: one-shot suspend queries through CoroutinesRoom.execute with a
 * cancellation signal, Flows from CoroutinesRoom.createFlow that re-run when a named table
 * changes, and a LimitOffsetPagingSource for the potential-friend search. Cursor mapping is shared
 * through private reader methods, so every query that uses a reader must return columns in the
 * order or under the names that reader expects.
 */
package org.valnoria.ldstools.database.member.covenantpath.record

import android.database.Cursor
import android.os.CancellationSignal
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.LocalDate
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.covenantpath.PriesthoodEligibility
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathRecord
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.missionary.CovenantPathPotentialFriend

/**
 * Wraps a single RoomDatabase, and every statement and transaction in the class runs against it.
 * Two shared statements are built once in init, while query objects are acquired on each call.
 * One-shot reads release their query object in a finally block. Flow reads release it in finalize,
 * because a Flow re-runs the same bound query each time its tables change and needs it for as long
 * as the Flow's callable exists.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CovenantPathRecordDao_Impl(
  __db: RoomDatabase,
) : CovenantPathRecordDao {
  /**
   * Assigned in init from the constructor parameter of the same name; the insertion adapter above
   * init already receives the parameter directly.
   */
  internal val __db: RoomDatabase

  /**
   * Binds a CovenantPathRecord to the 25 placeholders of an INSERT OR REPLACE. A record that
   * collides with an existing row on a uniqueness constraint therefore replaces that row instead
   * of failing; SQLite does this by deleting the old row and inserting the new one. insert and
   * insertAll both use this adapter, so its bind order is the single place where entity fields are
   * mapped to columns.
   */
  private val __insertionAdapterOfCovenantPathRecord: EntityInsertionAdapter<CovenantPathRecord>
        = object : EntityInsertionAdapter<CovenantPathRecord>(__db) {
    // The column list fixes the bind positions used in bind below: id is 1, type is 2, and so on
    // up to syncing at 25. Adding, removing or moving a column means renumbering every bind call
    // that follows it and changing the placeholder count to match.
    protected override fun createQuery() : String = "INSERT OR REPLACE INTO `CovenantPathRecord` (`id`,`type`,`unitNumber`,`individualUuid`,`displayName`,`sortName`,`sortOrder`,`confirmationYear`,`confirmationMonth`,`confirmationDay`,`baptismGoalDate`,`endowmentEligibilityDate`,`sealedToParents`,`sealedToSpouse`,`address`,`lat`,`lng`,`firstTaught`,`nextAppointment`,`priesthoodEligibility`,`editRecord`,`editPrinciples`,`optedOut`,`dirty`,`syncing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: CovenantPathRecord) {
        // id, displayName and sortName are bound without a null check, unlike the nullable fields
        // below, which each bind NULL when empty.
        statement.bindString(1, entity.id)
        // The type is stored as the converter's string. When the converter returns null the column
        // gets NULL, and readCovenantPathRecord and readDisplayCovenantPathRecord reject that
        // value with an error when they read the row back.
        val _tmp: String? = MemberEnumConverters.fromProgressRecordTypeToString(entity.type)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        statement.bindLong(3, entity.unitNumber)
        val _tmpIndividualUuid: String? = entity.individualUuid
        if (_tmpIndividualUuid == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpIndividualUuid)
        }
        statement.bindString(5, entity.displayName)
        statement.bindString(6, entity.sortName)
        // sortOrder is an Int widened to Long, because the statement's only integer bind method
        // takes a 64-bit value.
        statement.bindLong(7, entity.sortOrder.toLong())
        // The partial confirmation date is spread over three integer columns. A null date gives
        // NULL in all three. A year-only date, such as 2019 with no month or day, gives 2019,
        // NULL, NULL. The readers rebuild a date whenever at least one of the three columns is
        // set.
        val _tmpConfirmationYear: Int? = entity.confirmationDate?.year
        if (_tmpConfirmationYear == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpConfirmationYear.toLong())
        }
        val _tmpConfirmationMonth: Int? = entity.confirmationDate?.month
        if (_tmpConfirmationMonth == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpConfirmationMonth.toLong())
        }
        val _tmpConfirmationDay: Int? = entity.confirmationDate?.day
        if (_tmpConfirmationDay == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpConfirmationDay.toLong())
        }
        // LocalDate values are stored as the string returned by DateTimeConverters, or NULL when
        // it returns null. endowmentEligibilityDate, firstTaught and nextAppointment below follow
        // the same pattern.
        val _tmpBaptismGoalDate: String? = DateTimeConverters.fromLocalDateToString(entity.baptismGoalDate)
        if (_tmpBaptismGoalDate == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpBaptismGoalDate)
        }
        val _tmpEndowmentEligibilityDate: String? =
            DateTimeConverters.fromLocalDateToString(entity.endowmentEligibilityDate)
        if (_tmpEndowmentEligibilityDate == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpEndowmentEligibilityDate)
        }
        // Nullable booleans keep three states: true is stored as 1, false as 0 and null as NULL.
        // An unknown sealing status therefore stays distinct from a recorded false when the
        // readers convert the value back with "it != 0".
        val _tmp_1: Int?
        val _tmpSealedToParents: Boolean? = entity.sealedToParents
        if (_tmpSealedToParents == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = if (_tmpSealedToParents) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp_1.toLong())
        }
        val _tmp_2: Int?
        val _tmpSealedToSpouse: Boolean? = entity.sealedToSpouse
        if (_tmpSealedToSpouse == null) {
          _tmp_2 = null
        } else {
          _tmp_2 = if (_tmpSealedToSpouse) 1 else 0
        }
        if (_tmp_2 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_2.toLong())
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmpAddress)
        }
        // Missing coordinates stay NULL instead of 0.0, so findLocationByRecordIdFlow can return
        // them as null instead of as a point at latitude or longitude zero.
        val _tmpLat: Double? = entity.lat
        if (_tmpLat == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmpLat)
        }
        val _tmpLng: Double? = entity.lng
        if (_tmpLng == null) {
          statement.bindNull(17)
        } else {
          statement.bindDouble(17, _tmpLng)
        }
        val _tmpFirstTaught: String? = DateTimeConverters.fromLocalDateToString(entity.firstTaught)
        if (_tmpFirstTaught == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmpFirstTaught)
        }
        val _tmpNextAppointment: String? =
            DateTimeConverters.fromLocalDateToString(entity.nextAppointment)
        if (_tmpNextAppointment == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmpNextAppointment)
        }
        // Priesthood eligibility goes through its own converter and, like the type, becomes NULL
        // when the converter returns null; the readers pass that NULL back to the reverse
        // converter.
        val _tmp_3: String? = MemberEnumConverters.fromPriesthoodToString(entity.priesthoodEligibility)
        if (_tmp_3 == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, _tmp_3)
        }
        // Non-null flags are always written as 1 or 0. The queries in this class test them with
        // "!= 0" or "= 0", so a true value always satisfies the "dirty != 0" checks.
        val _tmp_4: Int = if (entity.editRecord) 1 else 0
        statement.bindLong(21, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.editPrinciples) 1 else 0
        statement.bindLong(22, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.optedOut) 1 else 0
        statement.bindLong(23, _tmp_6.toLong())
        // dirty and syncing are part of the entity. Any insert or replace therefore overwrites the
        // row's sync state with whatever the entity carries, regardless of what updateSyncing set
        // before.
        val _tmp_7: Int = if (entity.dirty) 1 else 0
        statement.bindLong(24, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.syncing) 1 else 0
        statement.bindLong(25, _tmp_8.toLong())
    }
  }

  /**
   * Reused statement for deleting one record by id. Each use must pair acquire() with release() in
   * a finally block so that the cached statement can be handed out again.
   */
  private val __preparedStmtOfDeleteRecordsForId: SharedSQLiteStatement

  /**
   * Reused statement for changing the opt-out flag of one record; it has the same acquire/release
   * rule as the delete statement.
   */
  private val __preparedStmtOfUpdateOptOutForRecord: SharedSQLiteStatement

  /**
   * Builds the two shared statements once per DAO instance. This works because their SQL has a
   * fixed placeholder count, unlike the IN-list statements further down, which are compiled on
   * every call.
   */
  init {
    this.__db = __db
    this.__preparedStmtOfDeleteRecordsForId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM CovenantPathRecord WHERE id = ?"
    }
    this.__preparedStmtOfUpdateOptOutForRecord = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE CovenantPathRecord SET optedOut = ? WHERE id = ?"
    }
  }

  /**
   * Inserts all given records in one transaction. If binding or writing any record throws,
   * endTransaction runs without setTransactionSuccessful, and the whole batch rolls back,
   * including records already written. Records that conflict with existing rows replace them, as
   * set by the adapter's SQL.
   */
  public override suspend fun insert(vararg entity: CovenantPathRecord): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCovenantPathRecord.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same transaction and replace rules as insert, for a List instead of a vararg. If the list
   * holds the same id twice, the later entry replaces the earlier one inside the same transaction.
   */
  public override suspend fun insertAll(entities: List<CovenantPathRecord>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCovenantPathRecord.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes the record with this id and returns the number of rows removed; the result is 0 when
   * the id does not exist.
   */
  public override suspend fun deleteRecordsForId(id: String): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // The id is bound before the transaction opens. The inner finally ends the transaction, and
      // the outer finally returns the statement even when the delete throws, so a failed call does
      // not keep the shared statement locked.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteRecordsForId.acquire()
      var _argIndex: Int = 1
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
        __preparedStmtOfDeleteRecordsForId.release(_stmt)
      }
    }
  })

  /**
   * Sets only optedOut, to 1 or 0, on one record. dirty and syncing keep their current values, so
   * this call on its own does not change what the dirty-record queries report. An unknown recordId
   * updates no rows and raises no error.
   */
  public override suspend fun updateOptOutForRecord(recordId: String, optOut: Boolean): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateOptOutForRecord.acquire()
      var _argIndex: Int = 1
      // Argument 1 is the flag and argument 2 the id, matching the placeholder order in "SET
      // optedOut = ? WHERE id = ?".
      val _tmp: Int = if (optOut) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, recordId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateOptOutForRecord.release(_stmt)
      }
    }
  })

  /**
   * Pages through individuals in the given unit and its direct child units whose display name or
   * sort name contains queryString. Results are ordered by unit name, then by sort name. Each row
   * carries isFriend, which is true when the individual has at least one CovenantPathFriend row
   * with removed = 0.
   */
  public override fun findPotentialFriendsForPersonAndUnitPagingFlow(queryString: String, unitNumber: Long): PagingSource<Int, CovenantPathPotentialFriend> {
    val _sql: String = """
        |
        |            SELECT i.uuid AS individualUuid,
        |                   i.householdUuid AS householdUuid,
        |                   i.unitNumber AS unitNumber,
        |                   i.individualId AS individualId,
        |                   i.displayName AS displayName,
        |                   i.sortName AS sortName,
        |                   u.name AS unitName,
        |                   (SELECT COUNT(1) FROM CovenantPathFriend cPF WHERE cPF.individualUuid = i.uuid AND cPF.removed = 0) as isFriend
        |            FROM individual i
        |                     JOIN unit u on i.unitNumber = u.unitNumber
        |            WHERE (u.parentUnitNumber = ? OR u.unitNumber = ?)
        |              AND (i.displayName LIKE '%' || ? || '%' OR i.sortName LIKE '%' || ? || '%')
        |            ORDER BY u.name, i.sortName
        |        
        """.trimMargin()
    // Four arguments in SQL order. unitNumber is bound twice, once to match child units by
    // parentUnitNumber and once to match the unit itself. queryString is bound twice, once for
    // displayName and once for sortName. The text sits between '%' wildcards, so "an" matches both
    // "Daniel" and "Anna", because LIKE ignores ASCII case by default. Any '%' or '_' the user
    // types also acts as a wildcard.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 3
    _statement.bindString(_argIndex, queryString)
    _argIndex = 4
    _statement.bindString(_argIndex, queryString)
    // LimitOffsetPagingSource runs the query in pages with LIMIT and OFFSET, and invalidates
    // itself when any of the three named tables changes. Edits to friends, individuals or units
    // therefore make the pager reload the list.
    return object : LimitOffsetPagingSource<CovenantPathPotentialFriend>(_statement, __db, "CovenantPathFriend", "individual", "unit") {
      protected override fun convertRows(cursor: Cursor): List<CovenantPathPotentialFriend> {
        // Positions follow the SELECT list, from individualUuid at 0 to isFriend at 7. convertRows
        // reads by index, so reordering the SELECT would put values into the wrong constructor
        // arguments.
        val _columnIndexOfIndividualUuid: Int = 0
        val _columnIndexOfHouseholdUuid: Int = 1
        val _columnIndexOfUnitNumber: Int = 2
        val _columnIndexOfIndividualId: Int = 3
        val _columnIndexOfDisplayName: Int = 4
        val _columnIndexOfSortName: Int = 5
        val _columnIndexOfUnitName: Int = 6
        val _columnIndexOfIsFriend: Int = 7
        val _result: MutableList<CovenantPathPotentialFriend> = mutableListOf()
        while (cursor.moveToNext()) {
          val _tmpIndividualUuid: String = cursor.getString(_columnIndexOfIndividualUuid)
          val _tmpHouseholdUuid: String = cursor.getString(_columnIndexOfHouseholdUuid)
          val _tmpUnitNumber: Long = cursor.getLong(_columnIndexOfUnitNumber)
          val _tmpIndividualId: Long = cursor.getLong(_columnIndexOfIndividualId)
          val _tmpDisplayName: String = cursor.getString(_columnIndexOfDisplayName)
          val _tmpSortName: String = cursor.getString(_columnIndexOfSortName)
          val _tmpUnitName: String = cursor.getString(_columnIndexOfUnitName)
          // isFriend is a COUNT, so any count above 0 becomes true; for example, two non-removed
          // friend rows for one individual give 2, which reads as true.
          val _tmpIsFriend: Boolean = cursor.getInt(_columnIndexOfIsFriend) != 0
          _result.add(CovenantPathPotentialFriend(_tmpIndividualUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpIndividualId,_tmpDisplayName,_tmpSortName,_tmpUnitName,_tmpIsFriend))
        }
        return _result
      }
    }
  }

  /**
   * Returns the id of the record for this individual in this unit, or null when none matches. When
   * several rows match, only the first row SQLite returns is used, and no ORDER BY decides which
   * row that is.
   */
  public override suspend fun findIdByIndividual(individualUuid: String, unitNumber: Long): String? {
    val _sql: String = """
            |
            |            SELECT id
            |            FROM CovenantPathRecord
            |            WHERE individualUuid = ?
            |              AND unitNumber = ?
            |        
            """.trimMargin()
    // The query object comes from a shared pool sized for two arguments. It is released in the
    // finally block below after a single use.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    // The signal lets cancelling the calling coroutine abort the running query. The false argument
    // to execute runs this read outside a transaction.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          // Closing the cursor and releasing the query in finally means that a read that throws
          // leaks neither of them. The query object must not be touched after release, because the
          // pool may hand it to another caller.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Same lookup as findIdByIndividual, but across all units. If the individual has records in
   * several units, only the first id returned is given.
   */
  public override suspend fun findIdByIndividualUuid(individualUuid: String): String? {
    val _sql: String = "SELECT id FROM CovenantPathRecord WHERE individualUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp
          } else {
            _result = null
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
   * Loads the full record for this individual by passing the cursor to readCovenantPathRecord.
   * That method uses only the first row and returns null when the individual has no record.
   */
  public override suspend fun findByIndividualUuid(individualUuid: String): CovenantPathRecord? {
    val _sql: String = "SELECT * FROM CovenantPathRecord WHERE individualUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<CovenantPathRecord?> {
      public override fun call(): CovenantPathRecord? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return readCovenantPathRecord(_cursor)
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Flow form of the id lookup. It emits the current id, or null, and runs the query again
   * whenever anything in CovenantPathRecord changes, including rows of other individuals.
   */
  public override fun findRecordIdByIndividualUuidFlow(individualUuid: String): Flow<String?> {
    val _sql: String = "SELECT id FROM CovenantPathRecord WHERE individualUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("CovenantPathRecord"), object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The bound query is reused on every re-run of this Flow. It is therefore released only when
      // the callable object is finalized, not after each run as in the one-shot reads. The other
      // Flows in this class follow the same pattern.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Picks one individualUuid at random among records that have one. ORDER BY RANDOM() LIMIT 1
   * sorts every qualifying row before keeping one, so the cost grows with the table. Returns null
   * when no record has an individualUuid.
   */
  public override suspend fun findRandomIndividualUuid(): String? {
    val _sql: String = "SELECT individualUuid FROM CovenantPathRecord WHERE individualUuid IS NOT NULL ORDER BY RANDOM() LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp
          } else {
            _result = null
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
   * Emits the display form of one record, joined to the individual with the same uuid in the same
   * unit. The LEFT JOIN keeps records that have no such individual. For those records,
   * householdUuid, individualId, sex and the birth columns are NULL, and COALESCE falls back to
   * the record's own displayName and sortName.
   */
  public override fun findDisplayCovenantPathRecordFlow(recordId: String): Flow<DisplayCovenantPathRecord?> {
    val _sql: String = """
        |
        |            SELECT id,
        |                   type,
        |                   individualUuid,
        |                   householdUuid,
        |                   individualId,
        |                   cPR.unitNumber,
        |                   COALESCE(i.displayName, cPR.displayName) AS displayName,
        |                   COALESCE(i.sortName, cPR.sortName) AS sortName,
        |                   i.sex,
        |                   i.birthYear,
        |                   i.birthMonth,
        |                   i.birthDay,
        |                   confirmationYear,
        |                   confirmationMonth,
        |                   confirmationDay,
        |                   firstTaught,
        |                   baptismGoalDate,
        |                   nextAppointment,
        |                   priesthoodEligibility,
        |                   endowmentEligibilityDate,
        |                   sealedToSpouse,
        |                   sealedToParents,
        |                   optedOut,
        |                   editRecord,
        |                   editPrinciples
        |            FROM CovenantPathRecord cPR
        |                     LEFT JOIN individual i on cPR.individualUuid = i.uuid AND cPR.unitNumber = i.unitNumber
        |            WHERE cPR.id = ?
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    // The Flow observes both tables because names, sex and birth data come from individual. It
    // emits null once the record no longer exists.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("CovenantPathRecord", "individual"), object : Callable<DisplayCovenantPathRecord?> {
      public override fun call(): DisplayCovenantPathRecord? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: DisplayCovenantPathRecord?
          if (_cursor.moveToFirst()) {
            // readDisplayCovenantPathRecord reads by position. This SELECT's 25 columns must
            // therefore stay in the same order as the SELECT in
            // findDisplayCovenantPathRecordsByTypeUnitNumberAndSearchText.
            _result = readDisplayCovenantPathRecord(_cursor)
          } else {
            _result = null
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
   * Emits the identifiers of the individual linked to a record. The inner JOIN requires an
   * individual with the same uuid and unit. A record with no such individual, or with a NULL
   * individualUuid, emits null instead of a partly filled object.
   */
  public override fun findMemberInfoFlow(recordId: String): Flow<MemberInfo?> {
    val _sql: String = """
        | 
        |            SELECT individualUuid, householdUuid, i.unitNumber, individualId
        |            FROM CovenantPathRecord cPR
        |                     JOIN individual i on cPR.individualUuid = i.uuid AND cPR.unitNumber = i.unitNumber
        |            WHERE id = ?
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("CovenantPathRecord", "individual"), object : Callable<MemberInfo?> {
      public override fun call(): MemberInfo? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Fixed positions taken from the SELECT order: individualUuid, householdUuid, the
          // individual's unitNumber, then individualId.
          val _columnIndexOfIndividualUuid: Int = 0
          val _columnIndexOfHouseholdUuid: Int = 1
          val _columnIndexOfUnitNumber: Int = 2
          val _columnIndexOfIndividualId: Int = 3
          val _result: MemberInfo?
          if (_cursor.moveToFirst()) {
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
            _result = MemberInfo(_tmpIndividualUuid,_tmpHouseholdUuid,_tmpUnitNumber,_tmpIndividualId)
          } else {
            _result = null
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
   * One-shot read of the priesthoodOffice of the individual linked to the record. The result is
   * null when the record is missing or has no individual in its unit. A NULL office still yields
   * an object, because readPriesthoodOfficeInfo passes the null straight to the converter.
   */
  public override suspend fun findPriesthoodOffice(recordId: String): PriesthoodOfficeInfo? {
    val _sql: String = """
        | 
        |            SELECT individualUuid, priesthoodOffice
        |            FROM CovenantPathRecord cPR
        |                     JOIN individual i on cPR.individualUuid = i.uuid AND cPR.unitNumber = i.unitNumber
        |            WHERE id = ?
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<PriesthoodOfficeInfo?> {
      public override fun call(): PriesthoodOfficeInfo? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: PriesthoodOfficeInfo? = readPriesthoodOfficeInfo(_cursor)
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Flow form of findPriesthoodOffice, with the same SQL and reader. It runs again when either
   * CovenantPathRecord or individual changes.
   */
  public override fun findPriesthoodOfficeFlow(recordId: String): Flow<PriesthoodOfficeInfo?> {
    val _sql: String = """
        | 
        |            SELECT individualUuid, priesthoodOffice
        |            FROM CovenantPathRecord cPR
        |                     JOIN individual i on cPR.individualUuid = i.uuid AND cPR.unitNumber = i.unitNumber
        |            WHERE id = ?
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("CovenantPathRecord", "individual"), object : Callable<PriesthoodOfficeInfo?> {
      public override fun call(): PriesthoodOfficeInfo? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: PriesthoodOfficeInfo? = readPriesthoodOfficeInfo(_cursor)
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
   * Emits the two edit permissions of a record. Unlike the other Flows, its element type is
   * non-null. If the record does not exist, or is deleted while the Flow is being collected, the
   * callable throws through error() and the Flow ends with that IllegalStateException.
   */
  public override fun findEditInfoFlow(recordId: String): Flow<CovenantPathEditInfo> {
    val _sql: String = "SELECT editRecord, editPrinciples FROM CovenantPathRecord WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("CovenantPathRecord"), object : Callable<CovenantPathEditInfo> {
      public override fun call(): CovenantPathEditInfo {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfEditRecord: Int = 0
          val _columnIndexOfEditPrinciples: Int = 1
          val _result: CovenantPathEditInfo
          if (_cursor.moveToFirst()) {
            val _tmpEditRecord: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfEditRecord)
            _tmpEditRecord = _tmp != 0
            val _tmpEditPrinciples: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfEditPrinciples)
            _tmpEditPrinciples = _tmp_1 != 0
            _result = CovenantPathEditInfo(_tmpEditRecord,_tmpEditPrinciples)
          } else {
            error("The query result was empty, but expected a single row to return a NON-NULL object of type <org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathEditInfo>.")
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
   * Emits the address and coordinates of a record. A record with all three columns NULL still
   * emits a CovenantPathLocation of nulls, while a missing record emits null, so callers can tell
   * "no location yet" apart from "no record".
   */
  public override fun findLocationByRecordIdFlow(recordId: String): Flow<CovenantPathLocation?> {
    val _sql: String = "SELECT address, lat, lng FROM CovenantPathRecord WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("CovenantPathRecord"), object : Callable<CovenantPathLocation?> {
      public override fun call(): CovenantPathLocation? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfAddress: Int = 0
          val _columnIndexOfLat: Int = 1
          val _columnIndexOfLng: Int = 2
          val _result: CovenantPathLocation?
          if (_cursor.moveToFirst()) {
            val _tmpAddress: String?
            if (_cursor.isNull(_columnIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_columnIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_columnIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_columnIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_columnIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_columnIndexOfLng)
            }
            _result = CovenantPathLocation(_tmpAddress,_tmpLat,_tmpLng)
          } else {
            _result = null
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
   * Lists display records of one type, in a unit or its direct child units, whose effective name
   * contains searchText. The effective name is the individual's name, or the record's own name
   * when there is no linked individual. An empty searchText becomes '%%', which matches every row
   * whose effective name is not NULL.
   */
  public override suspend fun findDisplayCovenantPathRecordsByTypeUnitNumberAndSearchText(
    type: CovenantPathType,
    unitNumber: Long,
    searchText: String,
  ): List<DisplayCovenantPathRecord> {
    val _sql: String = """
        |
        |            SELECT id,
        |                   type,
        |                   individualUuid,
        |                   householdUuid,
        |                   individualId,
        |                   cPR.unitNumber,
        |                   COALESCE(i.displayName, cPR.displayName) AS displayName,
        |                   COALESCE(i.sortName, cPR.sortName) AS sortName,
        |                   i.sex,
        |                   i.birthYear,
        |                   i.birthMonth,
        |                   i.birthDay,
        |                   confirmationYear,
        |                   confirmationMonth,
        |                   confirmationDay,
        |                   firstTaught,
        |                   baptismGoalDate,
        |                   nextAppointment,
        |                   priesthoodEligibility,
        |                   endowmentEligibilityDate,
        |                   sealedToSpouse,
        |                   sealedToParents,
        |                   optedOut,
        |                   editRecord,
        |                   editPrinciples
        |            FROM CovenantPathRecord cPR
        |                     JOIN unit u ON cPR.unitNumber = u.unitNumber
        |                     LEFT JOIN individual i on cPR.individualUuid = i.uuid AND cPR.unitNumber = i.unitNumber
        |            WHERE cPR.type = ?
        |              AND (u.unitNumber = ? OR u.parentUnitNumber = ?)
        |              AND (COALESCE(i.displayName, cPR.displayName) LIKE '%' || ? || '%' OR
        |                   COALESCE(i.sortName, cPR.sortName) LIKE '%' || ? || '%')
        |            ORDER BY sortOrder, confirmationYear DESC, confirmationMonth DESC, confirmationDay DESC, sortName
        |        
        """.trimMargin()
    // Five arguments in SQL order: the type, unitNumber twice (for the unit and for its children),
    // and searchText twice (for the display name and the sort name).
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 5)
    var _argIndex: Int = 1
    // If the converter returns null, the type argument becomes NULL. "cPR.type = NULL" is never
    // true in SQL, so the list comes back empty.
    val _tmp: String? = MemberEnumConverters.fromProgressRecordTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 3
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 4
    _statement.bindString(_argIndex, searchText)
    _argIndex = 5
    _statement.bindString(_argIndex, searchText)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Rows come back ordered by sortOrder first. Within the same sortOrder, the most recent
    // confirmation comes first; SQLite sorts NULL lowest, so with DESC records without
    // confirmation parts come after dated ones. The effective sortName breaks remaining ties. No
    // match gives an empty list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<DisplayCovenantPathRecord>> {
      public override fun call(): List<DisplayCovenantPathRecord> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<DisplayCovenantPathRecord> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: DisplayCovenantPathRecord
            _item = readDisplayCovenantPathRecord(_cursor)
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
   * COUNT(1) always produces exactly one row, so the 0 fallback is used only if the cursor has no
   * rows at all.
   */
  public override suspend fun findCount(): Int {
    val _sql: String = "SELECT COUNT(1) FROM CovenantPathRecord"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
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

  /**
   * Flow form of findCount. It runs again on any change to CovenantPathRecord, which includes
   * updates that leave the count unchanged.
   */
  public override fun findCountFlow(): Flow<Int> {
    val _sql: String = "SELECT COUNT(1) FROM CovenantPathRecord"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("CovenantPathRecord"), object : Callable<Int> {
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
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Reads the proxy column of the unit that owns the record. The result is null when the record or
   * its unit is missing, or when proxy itself is NULL. Otherwise any nonzero value reads as true,
   * through readNullableBoolean.
   */
  public override suspend fun isProxyUnit(recordId: String): Boolean? {
    val _sql: String =
        "SELECT proxy FROM unit JOIN CovenantPathRecord ON unit.unitNumber = CovenantPathRecord.unitNumber WHERE CovenantPathRecord.id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean?> {
      public override fun call(): Boolean? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return readNullableBoolean(_cursor)
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the record's type. It throws IllegalStateException through error() when the id is
   * unknown, or when the stored value is NULL or the converter gives null for it, because the
   * return type is non-null.
   */
  public override suspend fun getTypeById(id: String): CovenantPathType {
    val _sql: String = "SELECT type FROM CovenantPathRecord WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<CovenantPathType> {
      public override fun call(): CovenantPathType {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: CovenantPathType
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            val _tmp_1: CovenantPathType? = MemberEnumConverters.fromStringToProgressRecordType(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.covenantpath.CovenantPathType', but it was NULL.")
            } else {
              _result = _tmp_1
            }
          } else {
            error("The query result was empty, but expected a single row to return a NON-NULL object of type <org.valnoria.ldstools.core.`data`.covenantpath.CovenantPathType>.")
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
   * Collects ids of records in the given units that are dirty themselves and have the given type,
   * or that own a dirty row in CovenantPathFriend, CovenantPathPrinciple,
   * CovenantPathSacramentAttendance, CovenantPathSelfReliance or CovenantPathOtherCommitment.
   * UNION removes duplicates, so a record that is dirty in several tables appears only once.
   */
  public override suspend fun findAllDirtyRecordsAcrossTablesForUnitsAndType(
    unitNumbers: List<Long>,
    type: CovenantPathType,
  ): List<String> {
    // The SQL is built on every call because each of the six IN lists needs one placeholder per
    // unit number.
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT CPR.id FROM CovenantPathRecord CPR WHERE dirty != 0 AND unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    // appendPlaceholders writes one comma-separated "?" per element; a two-element list gives
    // "?,?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND CPR.type = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("            UNION")
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT CPF.recordId FROM CovenantPathFriend CPF JOIN CovenantPathRecord CPR on CPF.recordId = CPR.id WHERE CPF.dirty != 0 AND unitNumber IN (")
    val _inputSize_1: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("            UNION")
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT CPP.recordId FROM CovenantPathPrinciple CPP JOIN CovenantPathRecord CPR on CPP.recordId = CPR.id WHERE CPP.dirty != 0 AND unitNumber IN (")
    val _inputSize_2: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize_2)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("            UNION")
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT CPSA.recordId FROM CovenantPathSacramentAttendance CPSA JOIN CovenantPathRecord CPR on CPSA.recordId = CPR.id WHERE CPSA.dirty != 0 AND unitNumber IN (")
    val _inputSize_3: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize_3)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("            UNION")
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT CPSR.recordId FROM CovenantPathSelfReliance CPSR JOIN CovenantPathRecord CPR on CPR.id = CPSR.recordId WHERE CPSR.dirty != 0 AND unitNumber IN (")
    val _inputSize_4: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize_4)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("            UNION")
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT CPOC.recordId FROM CovenantPathOtherCommitment CPOC JOIN CovenantPathRecord CPR on CPR.id = CPOC.recordId WHERE CPOC.dirty != 0 AND unitNumber IN (")
    val _inputSize_5: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize_5)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // Worked count for unitNumbers = [10, 20]: six lists of 2 placeholders plus the type gives 2 +
    // 1 + 2 + 2 + 2 + 2 + 2 = 13 arguments.
    val _argCount: Int = _inputSize + 1 + _inputSize_1 + _inputSize_2 + _inputSize_3 +
        _inputSize_4 + _inputSize_5
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // The binding order must follow the SQL text. For [10, 20], the first list uses positions 1–2
    // and the type uses 3. The remaining lists use 4–5, 6–7, 8–9, 10–11 and 12–13, which is what
    // the offsets computed below produce.
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // The type sits right after the first IN list, at position n + 1. With two unit numbers that
    // is position 3.
    _argIndex = 1 + _inputSize
    val _tmp: String? = MemberEnumConverters.fromProgressRecordTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 1 + _inputSize + 1
    for (_item_1: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item_1)
      _argIndex++
    }
    _argIndex = 1 + _inputSize + 1 + _inputSize_1
    for (_item_2: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item_2)
      _argIndex++
    }
    _argIndex = 1 + _inputSize + 1 + _inputSize_1 + _inputSize_2
    for (_item_3: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item_3)
      _argIndex++
    }
    _argIndex = 1 + _inputSize + 1 + _inputSize_1 + _inputSize_2 + _inputSize_3
    for (_item_4: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item_4)
      _argIndex++
    }
    _argIndex = 1 + _inputSize + 1 + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4
    for (_item_5: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item_5)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = mutableListOf()
          // Each row has a single column holding a record id. The order of ids is not defined,
          // because the query has no ORDER BY.
          while (_cursor.moveToNext()) {
            val _item_6: String
            _item_6 = _cursor.getString(0)
            _result.add(_item_6)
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
   * Returns true when the record, or any of its rows in the five related tables, is dirty. Each
   * sub-select yields one COUNT, and UNION drops equal counts. For example, counts 1, 1, 0, 0, 0,
   * 0 reduce to the rows 1 and 0, which sum to 1. The sum is therefore not a total, but it is
   * above 0 exactly when at least one count is.
   */
  public override suspend fun hasDirtyRecords(recordId: String): Boolean {
    val _sql: String = """
        |
        |            SELECT SUM(dirty)
        |            FROM (
        |                     SELECT COUNT(1) AS dirty FROM CovenantPathRecord WHERE dirty != 0 AND id = ? 
        |                     UNION
        |                     SELECT COUNT(1) AS dirty FROM CovenantPathFriend WHERE dirty != 0 AND recordId = ?
        |                     UNION
        |                     SELECT COUNT(1) AS dirty FROM CovenantPathPrinciple WHERE dirty != 0 AND recordId = ?
        |                     UNION
        |                     SELECT COUNT(1) AS dirty FROM CovenantPathSacramentAttendance WHERE dirty != 0 AND recordId = ?
        |                     UNION
        |                     SELECT COUNT(1) AS dirty FROM CovenantPathSelfReliance WHERE dirty != 0 AND recordId = ?
        |                     UNION
        |                     SELECT COUNT(1) AS dirty FROM CovenantPathOtherCommitment WHERE dirty != 0 AND recordId = ?
        |                 )
        |        
        """.trimMargin()
    // All six placeholders take the same recordId, one for each sub-select.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 6)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    _argIndex = 2
    _statement.bindString(_argIndex, recordId)
    _argIndex = 3
    _statement.bindString(_argIndex, recordId)
    _argIndex = 4
    _statement.bindString(_argIndex, recordId)
    _argIndex = 5
    _statement.bindString(_argIndex, recordId)
    _argIndex = 6
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return readBoolean(_cursor)
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * The same dirty check as hasDirtyRecords, but over every record other than recordId whose
   * unit's proxy flag equals proxy. The UNION and SUM logic is also the same: only whether the sum
   * is above zero matters.
   */
  public override suspend fun hasOtherDirtyRecords(recordId: String?, proxy: Boolean): Boolean {
    val _sql: String = """
        |
        |            SELECT SUM(dirty)
        |            FROM (
        |                     SELECT COUNT(1) AS dirty FROM CovenantPathRecord CPR 
        |                        JOIN Unit U ON CPR.unitNumber = U.unitNumber  
        |                     WHERE CPR.dirty != 0 AND proxy = ? AND CPR.id != ?
        |                     UNION
        |                     SELECT COUNT(1) AS dirty FROM CovenantPathFriend CPF 
        |                        JOIN CovenantPathRecord CPR ON CPF.recordId = CPR.id 
        |                        JOIN Unit U ON CPR.unitNumber = U.unitNumber  
        |                     WHERE CPF.dirty != 0 AND proxy = ? AND CPR.id != ?
        |                     UNION
        |                     SELECT COUNT(1) AS dirty FROM CovenantPathPrinciple CPP 
        |                        JOIN CovenantPathRecord CPR ON CPP.recordId = CPR.id 
        |                        JOIN Unit U ON CPR.unitNumber = U.unitNumber  
        |                     WHERE CPP.dirty != 0 AND proxy = ? AND CPR.id != ?
        |                     UNION
        |                     SELECT COUNT(1) AS dirty FROM CovenantPathSacramentAttendance CPSA 
        |                        JOIN CovenantPathRecord CPR ON CPSA.recordId = CPR.id 
        |                        JOIN Unit U ON CPR.unitNumber = U.unitNumber 
        |                     WHERE CPSA.dirty != 0 AND proxy = ? AND CPR.id != ?
        |                     UNION
        |                     SELECT COUNT(1) AS dirty FROM CovenantPathSelfReliance CPSR 
        |                            JOIN CovenantPathRecord CPR ON CPSR.recordId = CPR.id 
        |                            JOIN Unit U ON CPR.unitNumber = U.unitNumber 
        |                     WHERE CPSR.dirty != 0 AND proxy = ? AND CPR.id != ?
        |                     UNION
        |                     SELECT COUNT(1) AS dirty FROM CovenantPathOtherCommitment CPOC 
        |                            JOIN CovenantPathRecord CPR ON CPOC.recordId = CPR.id
        |                            JOIN Unit U ON CPR.unitNumber = U.unitNumber 
        |                     WHERE CPOC.dirty != 0 AND proxy = ? AND CPR.id != ?
        |                 )
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 12)
    // Each of the six sub-selects takes a (proxy, recordId) pair
    var _argIndex: Int = 1
    while (_argIndex <= 12) {
      // Odd positions 1, 3, …, 11 get the proxy flag as 1 or 0, and even positions 2, 4, …, 12 get
      // the id. A null recordId binds NULL, and "CPR.id != NULL" is never true in SQL, so every
      // count is 0 and the result is false.
      val _tmp: Int = if (proxy) 1 else 0
      _statement.bindLong(_argIndex, _tmp.toLong())
      _argIndex++
      if (recordId == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, recordId)
      }
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return readBoolean(_cursor)
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns true when the record exists, is dirty and is not marked as syncing. Returns false in
   * every other case, including an unknown id.
   */
  public override suspend fun isDirtyAndNotSyncing(id: String): Boolean {
    val _sql: String =
        "SELECT COUNT(1) FROM CovenantPathRecord WHERE id = ? AND dirty != 0 AND syncing = 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return readBoolean(_cursor)
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns optedOut only for a dirty record. The result is null when the record is missing, not
   * dirty, or has a NULL optedOut, so false always means a dirty record that has not opted out.
   */
  public override suspend fun findOptedOutByIdAndDirty(recordId: String): Boolean? {
    val _sql: String = "SELECT optedOut FROM CovenantPathRecord WHERE id = ? AND dirty != 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean?> {
      public override fun call(): Boolean? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return readNullableBoolean(_cursor)
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Same as findOptedOutByIdAndDirty, with the extra condition that syncing must be 0. A record
   * that is already being synced therefore reads as null.
   */
  public override suspend fun findOptedOutByIdAndDirtyNotSyncing(recordId: String): Boolean? {
    val _sql: String =
        "SELECT optedOut FROM CovenantPathRecord WHERE id = ? AND dirty != 0 and syncing = 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean?> {
      public override fun call(): Boolean? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return readNullableBoolean(_cursor)
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the full record only while it is dirty; a clean or missing record gives null.
   */
  public override suspend fun findByIdAndDirty(recordId: String): CovenantPathRecord? {
    val _sql: String = "SELECT * FROM CovenantPathRecord WHERE id = ? AND dirty !=0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<CovenantPathRecord?> {
      public override fun call(): CovenantPathRecord? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return readCovenantPathRecord(_cursor)
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the full record only while it is dirty and not syncing. This is the same condition as
   * isDirtyAndNotSyncing, but it returns the row itself.
   */
  public override suspend fun findByIdAndDirtyNotSyncing(recordId: String): CovenantPathRecord? {
    val _sql: String = "SELECT * FROM CovenantPathRecord WHERE id = ? AND dirty !=0 AND syncing = 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, recordId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<CovenantPathRecord?> {
      public override fun call(): CovenantPathRecord? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return readCovenantPathRecord(_cursor)
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits true while at least one record exists for the individual, in any unit, and runs again on
   * any change to CovenantPathRecord.
   */
  public override fun hasProgressRecord(individualUuid: String): Flow<Boolean> {
    val _sql: String = "SELECT COUNT(1) FROM CovenantPathRecord WHERE individualUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("CovenantPathRecord"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return readBoolean(_cursor)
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
   * Deletes every record whose unitNumber is in the list and returns the number of rows deleted.
   */
  public override suspend fun deleteRecordsForUnits(unitNumbers: List<Long>): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM CovenantPathRecord WHERE unitNumber IN (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // The statement is compiled on every call because the number of placeholders follows the
      // list size. It cannot be one of the shared statements built in init.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      return executeInTransaction(_stmt)
    }
  })

  /**
   * Deletes records of one type within the listed units. The unit numbers take positions 1 to n
   * and the type takes n + 1; for example, [5, 6] binds 5 at 1, 6 at 2 and the type at 3. A type
   * the converter maps to null matches no rows.
   */
  public override suspend fun deleteRecordsForUnitsAndType(type: CovenantPathType, unitNumbers: List<Long>): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM CovenantPathRecord WHERE unitNumber IN (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(") AND type = ")
      _stringBuilder.append("?")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      _argIndex = 1 + _inputSize
      val _tmp: String? = MemberEnumConverters.fromProgressRecordTypeToString(type)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      return executeInTransaction(_stmt)
    }
  })

  /**
   * Deletes records by id and returns the count removed. Ids that do not exist are skipped without
   * error.
   */
  public override suspend fun deleteRecordsForIds(ids: List<String>): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM CovenantPathRecord WHERE id IN (")
      val _inputSize: Int = ids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: String in ids) {
        _stmt.bindString(_argIndex, _item)
        _argIndex++
      }
      return executeInTransaction(_stmt)
    }
  })

  /**
   * Sets dirty and syncing to the same pair of values on every listed record and returns the
   * number of rows changed. For ids ["a", "b"] the SQL ends in "id in (?,?)", with dirty at
   * position 1, syncing at 2, "a" at 3 and "b" at 4.
   */
  public override suspend fun updateSyncing(
    recordIds: List<String>,
    dirty: Boolean,
    syncing: Boolean,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("UPDATE CovenantPathRecord SET dirty = ")
      _stringBuilder.append("?")
      _stringBuilder.append(", syncing = ")
      _stringBuilder.append("?")
      _stringBuilder.append(" WHERE id in (")
      val _inputSize: Int = recordIds.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      val _tmp: Int = if (dirty) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      val _tmp_1: Int = if (syncing) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_1.toLong())
      // The id list starts at position 3 because the two flags take the first two placeholders,
      // ahead of the IN list in the SQL.
      _argIndex = 3
      for (_item: String in recordIds) {
        _stmt.bindString(_argIndex, _item)
        _argIndex++
      }
      return executeInTransaction(_stmt)
    }
  })

  /**
   * Deletes records whose individualUuid is in the list. Records with a NULL individualUuid never
   * match an IN list, so they stay.
   */
  public override suspend fun deleteRecordsForIndividualUuids(uuids: List<String>): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM CovenantPathRecord WHERE individualUuid IN (")
      val _inputSize: Int = uuids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: String in uuids) {
        _stmt.bindString(_argIndex, _item)
        _argIndex++
      }
      return executeInTransaction(_stmt)
    }
  })

  /**
   * Runs a compiled UPDATE or DELETE inside a transaction and returns the number of affected rows.
   * If the statement throws, setTransactionSuccessful is skipped and endTransaction rolls back.
   * All per-call write methods above use this helper.
   */
  private fun executeInTransaction(_stmt: SupportSQLiteStatement): Int {
    __db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  // First column of a single-row result as a boolean, false when there is no row
  private fun readBoolean(_cursor: Cursor): Boolean {
    val _result: Boolean
    // Callers pass COUNT or SUM results, so any nonzero value counts as true; for example, a count
    // of 3 reads as true.
    if (_cursor.moveToFirst()) {
      val _tmp: Int
      _tmp = _cursor.getInt(0)
      _result = _tmp != 0
    } else {
      _result = false
    }
    return _result
  }

  // First column of a single-row result as a nullable boolean, null when there is no row
  private fun readNullableBoolean(_cursor: Cursor): Boolean? {
    val _result: Boolean?
    if (_cursor.moveToFirst()) {
      val _tmp: Int?
      if (_cursor.isNull(0)) {
        _tmp = null
      } else {
        _tmp = _cursor.getInt(0)
      }
      // 0 becomes false, any other value becomes true, and NULL stays null. Callers can therefore
      // tell a stored false apart from "no value".
      _result = _tmp?.let { it != 0 }
    } else {
      _result = null
    }
    return _result
  }

  /**
   * Reads the first row of an (individualUuid, priesthoodOffice) result by position.
   * findPriesthoodOffice and its Flow both use this method, so both SELECTs must keep that column
   * order. Returns null when there is no row.
   */
  private fun readPriesthoodOfficeInfo(_cursor: Cursor): PriesthoodOfficeInfo? {
    val _columnIndexOfIndividualUuid: Int = 0
    val _columnIndexOfPriesthoodOffice: Int = 1
    val _result: PriesthoodOfficeInfo?
    if (_cursor.moveToFirst()) {
      val _tmpIndividualUuid: String
      _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
      val _tmpPriesthoodOffice: PriesthoodOffice?
      val _tmp: String?
      if (_cursor.isNull(_columnIndexOfPriesthoodOffice)) {
        _tmp = null
      } else {
        _tmp = _cursor.getString(_columnIndexOfPriesthoodOffice)
      }
      // A NULL office column is passed to the converter as null, so the object is still built and
      // its office is whatever the converter returns for null.
      _tmpPriesthoodOffice = MemberEnumConverters.fromStringToPriesthoodOffice(_tmp)
      _result = PriesthoodOfficeInfo(_tmpIndividualUuid,_tmpPriesthoodOffice)
    } else {
      _result = null
    }
    return _result
  }

  // Reads the first row of a "SELECT * FROM CovenantPathRecord" result, null when there is none
  private fun readCovenantPathRecord(_cursor: Cursor): CovenantPathRecord? {
    // Columns are looked up by name because "SELECT *" returns them in table order, which this
    // method does not assume. If a named column is missing from the result, the lookup throws
    // before any row is read.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
    val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
    val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
    val _columnIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
    val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "displayName")
    val _columnIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sortName")
    val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
    val _columnIndexOfBaptismGoalDate: Int = getColumnIndexOrThrow(_cursor, "baptismGoalDate")
    val _columnIndexOfEndowmentEligibilityDate: Int =
        getColumnIndexOrThrow(_cursor, "endowmentEligibilityDate")
    val _columnIndexOfSealedToParents: Int = getColumnIndexOrThrow(_cursor, "sealedToParents")
    val _columnIndexOfSealedToSpouse: Int = getColumnIndexOrThrow(_cursor, "sealedToSpouse")
    val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
    val _columnIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
    val _columnIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
    val _columnIndexOfFirstTaught: Int = getColumnIndexOrThrow(_cursor, "firstTaught")
    val _columnIndexOfNextAppointment: Int = getColumnIndexOrThrow(_cursor, "nextAppointment")
    val _columnIndexOfPriesthoodEligibility: Int =
        getColumnIndexOrThrow(_cursor, "priesthoodEligibility")
    val _columnIndexOfEditRecord: Int = getColumnIndexOrThrow(_cursor, "editRecord")
    val _columnIndexOfEditPrinciples: Int = getColumnIndexOrThrow(_cursor, "editPrinciples")
    val _columnIndexOfOptedOut: Int = getColumnIndexOrThrow(_cursor, "optedOut")
    val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_cursor, "dirty")
    val _columnIndexOfSyncing: Int = getColumnIndexOrThrow(_cursor, "syncing")
    val _columnIndexOfConfirmationYear: Int = getColumnIndexOrThrow(_cursor, "confirmationYear")
    val _columnIndexOfConfirmationMonth: Int = getColumnIndexOrThrow(_cursor, "confirmationMonth")
    val _columnIndexOfConfirmationDay: Int = getColumnIndexOrThrow(_cursor, "confirmationDay")
    val _result: CovenantPathRecord?
    if (_cursor.moveToFirst()) {
      val _tmpId: String
      _tmpId = _cursor.getString(_columnIndexOfId)
      val _tmpType: CovenantPathType
      val _tmp: String?
      if (_cursor.isNull(_columnIndexOfType)) {
        _tmp = null
      } else {
        _tmp = _cursor.getString(_columnIndexOfType)
      }
      // A NULL or unconvertible type stops the read with an IllegalStateException, because
      // CovenantPathRecord's type is non-null.
      val _tmp_1: CovenantPathType? = MemberEnumConverters.fromStringToProgressRecordType(_tmp)
      if (_tmp_1 == null) {
        error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.covenantpath.CovenantPathType', but it was NULL.")
      } else {
        _tmpType = _tmp_1
      }
      val _tmpUnitNumber: Long
      _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
      val _tmpIndividualUuid: String?
      if (_cursor.isNull(_columnIndexOfIndividualUuid)) {
        _tmpIndividualUuid = null
      } else {
        _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
      }
      val _tmpDisplayName: String
      _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
      val _tmpSortName: String
      _tmpSortName = _cursor.getString(_columnIndexOfSortName)
      val _tmpSortOrder: Int
      _tmpSortOrder = _cursor.getInt(_columnIndexOfSortOrder)
      val _tmpBaptismGoalDate: LocalDate?
      val _tmp_2: String?
      if (_cursor.isNull(_columnIndexOfBaptismGoalDate)) {
        _tmp_2 = null
      } else {
        _tmp_2 = _cursor.getString(_columnIndexOfBaptismGoalDate)
      }
      _tmpBaptismGoalDate = DateTimeConverters.fromStringToLocalDate(_tmp_2)
      val _tmpEndowmentEligibilityDate: LocalDate?
      val _tmp_3: String?
      if (_cursor.isNull(_columnIndexOfEndowmentEligibilityDate)) {
        _tmp_3 = null
      } else {
        _tmp_3 = _cursor.getString(_columnIndexOfEndowmentEligibilityDate)
      }
      _tmpEndowmentEligibilityDate = DateTimeConverters.fromStringToLocalDate(_tmp_3)
      val _tmpSealedToParents: Boolean?
      val _tmp_4: Int?
      if (_cursor.isNull(_columnIndexOfSealedToParents)) {
        _tmp_4 = null
      } else {
        _tmp_4 = _cursor.getInt(_columnIndexOfSealedToParents)
      }
      _tmpSealedToParents = _tmp_4?.let { it != 0 }
      val _tmpSealedToSpouse: Boolean?
      val _tmp_5: Int?
      if (_cursor.isNull(_columnIndexOfSealedToSpouse)) {
        _tmp_5 = null
      } else {
        _tmp_5 = _cursor.getInt(_columnIndexOfSealedToSpouse)
      }
      _tmpSealedToSpouse = _tmp_5?.let { it != 0 }
      val _tmpAddress: String?
      if (_cursor.isNull(_columnIndexOfAddress)) {
        _tmpAddress = null
      } else {
        _tmpAddress = _cursor.getString(_columnIndexOfAddress)
      }
      val _tmpLat: Double?
      if (_cursor.isNull(_columnIndexOfLat)) {
        _tmpLat = null
      } else {
        _tmpLat = _cursor.getDouble(_columnIndexOfLat)
      }
      val _tmpLng: Double?
      if (_cursor.isNull(_columnIndexOfLng)) {
        _tmpLng = null
      } else {
        _tmpLng = _cursor.getDouble(_columnIndexOfLng)
      }
      val _tmpFirstTaught: LocalDate?
      val _tmp_6: String?
      if (_cursor.isNull(_columnIndexOfFirstTaught)) {
        _tmp_6 = null
      } else {
        _tmp_6 = _cursor.getString(_columnIndexOfFirstTaught)
      }
      _tmpFirstTaught = DateTimeConverters.fromStringToLocalDate(_tmp_6)
      val _tmpNextAppointment: LocalDate?
      val _tmp_7: String?
      if (_cursor.isNull(_columnIndexOfNextAppointment)) {
        _tmp_7 = null
      } else {
        _tmp_7 = _cursor.getString(_columnIndexOfNextAppointment)
      }
      _tmpNextAppointment = DateTimeConverters.fromStringToLocalDate(_tmp_7)
      val _tmpPriesthoodEligibility: PriesthoodEligibility?
      val _tmp_8: String?
      if (_cursor.isNull(_columnIndexOfPriesthoodEligibility)) {
        _tmp_8 = null
      } else {
        _tmp_8 = _cursor.getString(_columnIndexOfPriesthoodEligibility)
      }
      _tmpPriesthoodEligibility = MemberEnumConverters.fromStringToPriesthood(_tmp_8)
      val _tmpEditRecord: Boolean
      val _tmp_9: Int
      _tmp_9 = _cursor.getInt(_columnIndexOfEditRecord)
      _tmpEditRecord = _tmp_9 != 0
      val _tmpEditPrinciples: Boolean
      val _tmp_10: Int
      _tmp_10 = _cursor.getInt(_columnIndexOfEditPrinciples)
      _tmpEditPrinciples = _tmp_10 != 0
      val _tmpOptedOut: Boolean
      val _tmp_11: Int
      _tmp_11 = _cursor.getInt(_columnIndexOfOptedOut)
      _tmpOptedOut = _tmp_11 != 0
      val _tmpDirty: Boolean
      val _tmp_12: Int
      _tmp_12 = _cursor.getInt(_columnIndexOfDirty)
      _tmpDirty = _tmp_12 != 0
      val _tmpSyncing: Boolean
      val _tmp_13: Int
      _tmp_13 = _cursor.getInt(_columnIndexOfSyncing)
      _tmpSyncing = _tmp_13 != 0
      // The confirmation date is built when at least one of its three columns is set, and the
      // unset parts stay null. For example, year 2020 with a NULL month and day gives a year-only
      // partial date. All three NULL gives no date, which mirrors how bind stores a null date.
      val _tmpConfirmationDate: MemberPartialDateImpl?
      if (!(_cursor.isNull(_columnIndexOfConfirmationYear) && _cursor.isNull(_columnIndexOfConfirmationMonth) && _cursor.isNull(_columnIndexOfConfirmationDay))) {
        val _tmpConfirmationYear: Int?
        if (_cursor.isNull(_columnIndexOfConfirmationYear)) {
          _tmpConfirmationYear = null
        } else {
          _tmpConfirmationYear = _cursor.getInt(_columnIndexOfConfirmationYear)
        }
        val _tmpConfirmationMonth: Int?
        if (_cursor.isNull(_columnIndexOfConfirmationMonth)) {
          _tmpConfirmationMonth = null
        } else {
          _tmpConfirmationMonth = _cursor.getInt(_columnIndexOfConfirmationMonth)
        }
        val _tmpConfirmationDay: Int?
        if (_cursor.isNull(_columnIndexOfConfirmationDay)) {
          _tmpConfirmationDay = null
        } else {
          _tmpConfirmationDay = _cursor.getInt(_columnIndexOfConfirmationDay)
        }
        _tmpConfirmationDate = MemberPartialDateImpl(_tmpConfirmationYear,
            _tmpConfirmationMonth, _tmpConfirmationDay)
      } else {
        _tmpConfirmationDate = null
      }
      _result = CovenantPathRecord(_tmpId,_tmpType,_tmpUnitNumber,_tmpIndividualUuid,_tmpDisplayName,_tmpSortName,_tmpSortOrder,_tmpConfirmationDate,_tmpBaptismGoalDate,_tmpEndowmentEligibilityDate,_tmpSealedToParents,_tmpSealedToSpouse,_tmpAddress,_tmpLat,_tmpLng,_tmpFirstTaught,_tmpNextAppointment,_tmpPriesthoodEligibility,_tmpEditRecord,_tmpEditPrinciples,_tmpOptedOut,_tmpDirty,_tmpSyncing)
    } else {
      _result = null
    }
    return _result
  }

  // Reads the current row of a display record query with the fixed column order used above
  private fun readDisplayCovenantPathRecord(_cursor: Cursor): DisplayCovenantPathRecord {
    // Positions 0 to 24 mirror the SELECT lists of findDisplayCovenantPathRecordFlow and
    // findDisplayCovenantPathRecordsByTypeUnitNumberAndSearchText. Reading by index skips name
    // lookups, but if either SELECT is reordered, values go into the wrong fields.
    val _columnIndexOfId: Int = 0
    val _columnIndexOfType: Int = 1
    val _columnIndexOfIndividualUuid: Int = 2
    val _columnIndexOfHouseholdUuid: Int = 3
    val _columnIndexOfIndividualId: Int = 4
    val _columnIndexOfUnitNumber: Int = 5
    val _columnIndexOfDisplayName: Int = 6
    val _columnIndexOfSortName: Int = 7
    val _columnIndexOfSex: Int = 8
    val _columnIndexOfBirthYear: Int = 9
    val _columnIndexOfBirthMonth: Int = 10
    val _columnIndexOfBirthDay: Int = 11
    val _columnIndexOfConfirmationYear: Int = 12
    val _columnIndexOfConfirmationMonth: Int = 13
    val _columnIndexOfConfirmationDay: Int = 14
    val _columnIndexOfFirstTaught: Int = 15
    val _columnIndexOfBaptismGoalDate: Int = 16
    val _columnIndexOfNextAppointment: Int = 17
    val _columnIndexOfPriesthoodEligibility: Int = 18
    val _columnIndexOfEndowmentEligibilityDate: Int = 19
    val _columnIndexOfSealedToSpouse: Int = 20
    val _columnIndexOfSealedToParents: Int = 21
    val _columnIndexOfOptedOut: Int = 22
    val _columnIndexOfEditRecord: Int = 23
    val _columnIndexOfEditPrinciples: Int = 24
    // Unlike readCovenantPathRecord, this method does not move the cursor. Callers must position
    // it first, with moveToFirst in the Flow or moveToNext in the list loop.
    val _tmpId: String
    _tmpId = _cursor.getString(_columnIndexOfId)
    val _tmpType: CovenantPathType
    val _tmp: String?
    if (_cursor.isNull(_columnIndexOfType)) {
      _tmp = null
    } else {
      _tmp = _cursor.getString(_columnIndexOfType)
    }
    val _tmp_1: CovenantPathType? = MemberEnumConverters.fromStringToProgressRecordType(_tmp)
    if (_tmp_1 == null) {
      error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.covenantpath.CovenantPathType', but it was NULL.")
    } else {
      _tmpType = _tmp_1
    }
    val _tmpIndividualUuid: String?
    if (_cursor.isNull(_columnIndexOfIndividualUuid)) {
      _tmpIndividualUuid = null
    } else {
      _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
    }
    val _tmpHouseholdUuid: String?
    if (_cursor.isNull(_columnIndexOfHouseholdUuid)) {
      _tmpHouseholdUuid = null
    } else {
      _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
    }
    // householdUuid and individualId come from the LEFT JOIN with individual, so they are NULL
    // when no individual matches the record's uuid and unit.
    val _tmpIndividualId: Long?
    if (_cursor.isNull(_columnIndexOfIndividualId)) {
      _tmpIndividualId = null
    } else {
      _tmpIndividualId = _cursor.getLong(_columnIndexOfIndividualId)
    }
    val _tmpUnitNumber: Long
    _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
    val _tmpDisplayName: String
    _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
    val _tmpSortName: String
    _tmpSortName = _cursor.getString(_columnIndexOfSortName)
    // sex and the birth columns also come from the joined individual and are NULL for records
    // without one. The converter receives null in that case.
    val _tmpSex: Sex?
    val _tmp_2: String?
    if (_cursor.isNull(_columnIndexOfSex)) {
      _tmp_2 = null
    } else {
      _tmp_2 = _cursor.getString(_columnIndexOfSex)
    }
    _tmpSex = MemberEnumConverters.fromStringToSex(_tmp_2)
    val _tmpFirstTaught: LocalDate?
    val _tmp_3: String?
    if (_cursor.isNull(_columnIndexOfFirstTaught)) {
      _tmp_3 = null
    } else {
      _tmp_3 = _cursor.getString(_columnIndexOfFirstTaught)
    }
    _tmpFirstTaught = DateTimeConverters.fromStringToLocalDate(_tmp_3)
    val _tmpBaptismGoalDate: LocalDate?
    val _tmp_4: String?
    if (_cursor.isNull(_columnIndexOfBaptismGoalDate)) {
      _tmp_4 = null
    } else {
      _tmp_4 = _cursor.getString(_columnIndexOfBaptismGoalDate)
    }
    _tmpBaptismGoalDate = DateTimeConverters.fromStringToLocalDate(_tmp_4)
    val _tmpNextAppointment: LocalDate?
    val _tmp_5: String?
    if (_cursor.isNull(_columnIndexOfNextAppointment)) {
      _tmp_5 = null
    } else {
      _tmp_5 = _cursor.getString(_columnIndexOfNextAppointment)
    }
    _tmpNextAppointment = DateTimeConverters.fromStringToLocalDate(_tmp_5)
    val _tmpPriesthoodEligibility: PriesthoodEligibility?
    val _tmp_6: String?
    if (_cursor.isNull(_columnIndexOfPriesthoodEligibility)) {
      _tmp_6 = null
    } else {
      _tmp_6 = _cursor.getString(_columnIndexOfPriesthoodEligibility)
    }
    _tmpPriesthoodEligibility = MemberEnumConverters.fromStringToPriesthood(_tmp_6)
    val _tmpEndowmentEligibilityDate: LocalDate?
    val _tmp_7: String?
    if (_cursor.isNull(_columnIndexOfEndowmentEligibilityDate)) {
      _tmp_7 = null
    } else {
      _tmp_7 = _cursor.getString(_columnIndexOfEndowmentEligibilityDate)
    }
    _tmpEndowmentEligibilityDate = DateTimeConverters.fromStringToLocalDate(_tmp_7)
    val _tmpSealedToSpouse: Boolean?
    val _tmp_8: Int?
    if (_cursor.isNull(_columnIndexOfSealedToSpouse)) {
      _tmp_8 = null
    } else {
      _tmp_8 = _cursor.getInt(_columnIndexOfSealedToSpouse)
    }
    _tmpSealedToSpouse = _tmp_8?.let { it != 0 }
    val _tmpSealedToParents: Boolean?
    val _tmp_9: Int?
    if (_cursor.isNull(_columnIndexOfSealedToParents)) {
      _tmp_9 = null
    } else {
      _tmp_9 = _cursor.getInt(_columnIndexOfSealedToParents)
    }
    _tmpSealedToParents = _tmp_9?.let { it != 0 }
    val _tmpOptedOut: Boolean
    val _tmp_10: Int
    _tmp_10 = _cursor.getInt(_columnIndexOfOptedOut)
    _tmpOptedOut = _tmp_10 != 0
    val _tmpEditRecord: Boolean
    val _tmp_11: Int
    _tmp_11 = _cursor.getInt(_columnIndexOfEditRecord)
    _tmpEditRecord = _tmp_11 != 0
    val _tmpEditPrinciples: Boolean
    val _tmp_12: Int
    _tmp_12 = _cursor.getInt(_columnIndexOfEditPrinciples)
    _tmpEditPrinciples = _tmp_12 != 0
    // The birth date follows the same rule as the confirmation date: it is built when any of year,
    // month or day is present and is null only when all three are missing.
    val _tmpBirthDate: MemberPartialDateImpl?
    val _tmpBirthYear: Int?
    if (_cursor.isNull(_columnIndexOfBirthYear)) {
      _tmpBirthYear = null
    } else {
      _tmpBirthYear = _cursor.getInt(_columnIndexOfBirthYear)
    }
    val _tmpBirthMonth: Int?
    if (_cursor.isNull(_columnIndexOfBirthMonth)) {
      _tmpBirthMonth = null
    } else {
      _tmpBirthMonth = _cursor.getInt(_columnIndexOfBirthMonth)
    }
    val _tmpBirthDay: Int?
    if (_cursor.isNull(_columnIndexOfBirthDay)) {
      _tmpBirthDay = null
    } else {
      _tmpBirthDay = _cursor.getInt(_columnIndexOfBirthDay)
    }
    if (!(_tmpBirthYear == null && _tmpBirthMonth == null && _tmpBirthDay == null)) {
      _tmpBirthDate = MemberPartialDateImpl(_tmpBirthYear, _tmpBirthMonth, _tmpBirthDay)
    } else {
      _tmpBirthDate = null
    }
    val _tmpConfirmationDate: MemberPartialDateImpl?
    val _tmpConfirmationYear: Int?
    if (_cursor.isNull(_columnIndexOfConfirmationYear)) {
      _tmpConfirmationYear = null
    } else {
      _tmpConfirmationYear = _cursor.getInt(_columnIndexOfConfirmationYear)
    }
    val _tmpConfirmationMonth: Int?
    if (_cursor.isNull(_columnIndexOfConfirmationMonth)) {
      _tmpConfirmationMonth = null
    } else {
      _tmpConfirmationMonth = _cursor.getInt(_columnIndexOfConfirmationMonth)
    }
    val _tmpConfirmationDay: Int?
    if (_cursor.isNull(_columnIndexOfConfirmationDay)) {
      _tmpConfirmationDay = null
    } else {
      _tmpConfirmationDay = _cursor.getInt(_columnIndexOfConfirmationDay)
    }
    if (!(_tmpConfirmationYear == null && _tmpConfirmationMonth == null && _tmpConfirmationDay == null)) {
      _tmpConfirmationDate = MemberPartialDateImpl(_tmpConfirmationYear,
          _tmpConfirmationMonth, _tmpConfirmationDay)
    } else {
      _tmpConfirmationDate = null
    }
    return DisplayCovenantPathRecord(_tmpId,_tmpType,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpDisplayName,_tmpSortName,_tmpSex,_tmpBirthDate,_tmpConfirmationDate,_tmpFirstTaught,_tmpBaptismGoalDate,_tmpNextAppointment,_tmpPriesthoodEligibility,_tmpEndowmentEligibilityDate,_tmpSealedToSpouse,_tmpSealedToParents,_tmpOptedOut,_tmpEditRecord,_tmpEditPrinciples)
  }

  /**
   * getRequiredConverters returns an empty list. Every converter used in this class is called
   * directly through MemberEnumConverters and DateTimeConverters, so none has to be supplied as an
   * instance.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
