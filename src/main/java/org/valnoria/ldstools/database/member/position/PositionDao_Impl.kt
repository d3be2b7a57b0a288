/*
 * Implements PositionDao on a Room database: two statement adapters write PositionEntity rows into
 * the Position table, and a set of SQL queries read them back. The reads return plain positions,
 * positions joined to organizations and units, members with or without positions, and yes/no
 * existence checks. Writes run through CoroutinesRoom.execute inside an explicit transaction.
 * One-shot reads bind a pooled RoomSQLiteQuery, walk a Cursor, map each row to a result object and
 * release the statement in a finally block. Flow reads hand one bound statement to
 * CoroutinesRoom.createFlow, which reruns it whenever a listed table changes, so that statement is
 * released only from finalize. Every read decodes setApart from a nullable 0/1 integer and
 * rebuilds partial dates from three nullable columns, mirroring how the adapters store them.
 */
package org.valnoria.ldstools.database.member.position

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable
import org.valroro.membertools.shared.sync.`data`.Sex
import org.valnoria.ldstools.core.`data`.AgeGroup
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.position.MemberPosition
import org.valnoria.ldstools.database.member.entities.position.PositionEntity
import org.valnoria.ldstools.database.member.entities.position.UnitPosition
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.position.MemberWithCalling
import org.valnoria.ldstools.repo.member.position.MemberWithoutCalling

/**
 * Holds one RoomDatabase and two write adapters built from it. Every method below runs against
 * that database. Nothing is kept between calls except the bound statements that the Flow methods
 * keep alive for as long as their callable lives.
 */
@Suppress("ADAPTER_FOR_CUSTOM_TYPE", "NAME_SHADOWING", "UNCHECKED_CAST")
class PositionDao_Impl(
  __db: RoomDatabase,
) : PositionDao {
  /**
   * Database used by every adapter, transaction and query in this class; it is assigned once in
   * init and never reassigned.
   */
  private val __db: RoomDatabase

  /**
   * Copies the constructor argument into the field. In the adapter initializers below, the name
   * __db resolves to the constructor parameter, so they get a valid database whatever the
   * initialization order.
   */
  init {
    this.__db = __db
  }

  /**
   * Writes PositionEntity rows. The insert and insertAll methods share this one adapter, so they
   * behave the same on conflicts.
   */
  private val __insertionAdapterOfPositionEntity: EntityInsertionAdapter<PositionEntity> =
    object : EntityInsertionAdapter<PositionEntity>(__db) {
      // INSERT OR REPLACE deletes any existing row that clashes on a primary key or unique
      // constraint and then writes this one, so re-inserting a known position overwrites it
      // instead of throwing. bind fills the eleven placeholders in exactly this column order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Position` (`uuid`,`individualUuid`,`individualUnitNumber`,`type`,`name`,`unitName`,`unitNumber`,`setApart`,`activeYear`,`activeMonth`,`activeDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders 1 to 11. Each index must stay aligned with the column list in
      // createQuery, or values land in the wrong columns without any error.
      protected override fun bind(statement: SupportSQLiteStatement, entity: PositionEntity) {
        // The first seven values are bound with no null check, so these PositionEntity properties
        // are handled as non-null here.
        statement.bindString(1, entity.uuid)
        statement.bindString(2, entity.individualUuid)
        statement.bindLong(3, entity.individualUnitNumber)
        statement.bindString(4, entity.type)
        statement.bindString(5, entity.name)
        statement.bindString(6, entity.unitName)
        statement.bindLong(7, entity.unitNumber)
        // setApart is stored as a nullable integer: true becomes 1, false becomes 0, and null
        // stays NULL, so an unknown state survives the round trip. The readers below turn any
        // non-zero value back into true.
        val _tmpSetApart: Int? = entity.setApart?.let { if (it) 1 else 0 }
        if (_tmpSetApart == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpSetApart.toLong())
        }
        // activeDate is split over three columns. When the whole date is null, all three stay null
        // and each is bound as NULL.
        var _tmpActiveYear: Int? = null
        var _tmpActiveMonth: Int? = null
        var _tmpActiveDay: Int? = null
        val _tmpActiveDate = entity.activeDate
        // Each part of a partial date can be null on its own. For example, a date with only year
        // and month known binds those two and NULL for activeDay.
        if (_tmpActiveDate != null) {
          _tmpActiveYear = _tmpActiveDate.year
          _tmpActiveMonth = _tmpActiveDate.month
          _tmpActiveDay = _tmpActiveDate.day
        }
        // Placeholders 9, 10 and 11 are bound separately, so one missing part never forces the
        // other two to NULL.
        if (_tmpActiveYear == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpActiveYear.toLong())
        }
        if (_tmpActiveMonth == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpActiveMonth.toLong())
        }
        if (_tmpActiveDay == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpActiveDay.toLong())
        }
      }
    }

  /**
   * Rewrites existing PositionEntity rows, matched by their uuid.
   */
  private val __updateAdapterOfPositionEntity: EntityDeletionOrUpdateAdapter<PositionEntity> =
    object : EntityDeletionOrUpdateAdapter<PositionEntity>(__db) {
      // Sets every column of the row whose uuid matches, including uuid itself, which is set to
      // the same value. OR ABORT makes a constraint violation throw, and that rolls back the
      // enclosing transaction. A uuid that matches no row changes nothing and raises no error.
      protected override fun createQuery(): String = "UPDATE OR ABORT `Position` SET `uuid` = ?,`individualUuid` = ?,`individualUnitNumber` = ?,`type` = ?,`name` = ?,`unitName` = ?,`unitNumber` = ?,`setApart` = ?,`activeYear` = ?,`activeMonth` = ?,`activeDay` = ? WHERE `uuid` = ?"

      // Binds the same eleven values in the same order as the insert adapter, then a twelfth
      // placeholder for the WHERE clause.
      protected override fun bind(statement: SupportSQLiteStatement, entity: PositionEntity) {
        statement.bindString(1, entity.uuid)
        statement.bindString(2, entity.individualUuid)
        statement.bindLong(3, entity.individualUnitNumber)
        statement.bindString(4, entity.type)
        statement.bindString(5, entity.name)
        statement.bindString(6, entity.unitName)
        statement.bindLong(7, entity.unitNumber)
        // Uses the same nullable 0/1 encoding as the insert path. The two paths must agree, or
        // updated rows would decode differently from inserted ones.
        val _tmpSetApart: Int? = entity.setApart?.let { if (it) 1 else 0 }
        if (_tmpSetApart == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpSetApart.toLong())
        }
        // Uses the same three-column split of activeDate as the insert path; a null date clears
        // all three columns of the existing row.
        var _tmpActiveYear: Int? = null
        var _tmpActiveMonth: Int? = null
        var _tmpActiveDay: Int? = null
        val _tmpActiveDate = entity.activeDate
        if (_tmpActiveDate != null) {
          _tmpActiveYear = _tmpActiveDate.year
          _tmpActiveMonth = _tmpActiveDate.month
          _tmpActiveDay = _tmpActiveDate.day
        }
        if (_tmpActiveYear == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpActiveYear.toLong())
        }
        if (_tmpActiveMonth == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpActiveMonth.toLong())
        }
        if (_tmpActiveDay == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpActiveDay.toLong())
        }
        // Placeholder 12 is the WHERE key. The row is found by the entity's own uuid, so this
        // adapter cannot move a position to a different uuid.
        statement.bindString(12, entity.uuid)
      }
    }

  /**
   * Writes the given positions in one transaction on Room's transaction dispatcher. Called with
   * zero arguments, it opens and commits an empty transaction.
   */
  public override suspend fun insert(vararg position: PositionEntity) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The explicit transaction makes the batch all-or-nothing. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row written
        // before it.
        __db.beginTransaction()
        try {
          // The adapter binds and executes each element in turn through its compiled statement; a
          // conflicting element replaces the stored row rather than aborting the batch.
          __insertionAdapterOfPositionEntity.insert(position)
          __db.setTransactionSuccessful()
        } finally {
          // Runs on success and on failure alike, so the connection never stays inside an open
          // transaction.
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Does the same as insert but takes a List. Both feed the same insertion adapter, so conflict
   * handling and atomicity are identical.
   */
  public override suspend fun insertAll(positions: List<PositionEntity>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfPositionEntity.insert(positions)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Updates a single row by uuid inside a transaction. The affected-row count that handle returns
   * is discarded, so the caller cannot tell whether any row matched.
   */
  public override suspend fun updatePosition(position: PositionEntity) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // handle binds the entity and runs the UPDATE once; an abort from a constraint violation
          // propagates out of call and skips the commit.
          __updateAdapterOfPositionEntity.handle(position)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Reports whether anyone in the household holds at least one position. householdUuid is not a
   * Position column, so the unqualified name resolves to the joined Individual table. A count of 0
   * gives false; any count above 0 gives true.
   */
  public override suspend fun householdHasCalling(householdUuid: String): Boolean {
    val _sql: String =
        "SELECT COUNT(1) FROM Position JOIN Individual ON Individual.uuid = Position.individualUuid WHERE householdUuid = ?"
    // Takes a statement with one argument slot from Room's shared pool. It must be released
    // exactly once, which the finally block below does after this single read.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, householdUuid)
    // This signal is handed to CoroutinesRoom.execute, which ties the read to the calling
    // coroutine's cancellation.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false flag marks this as a plain read that does not need the transaction dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          // COUNT(1) always returns exactly one row, so the else branch only guards against an
          // unexpected empty cursor. For example, two matching positions give 2, so the result is
          // true.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          // Closing the cursor and returning the statement to the pool here prevents both from
          // leaking, whether the read succeeds or throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits the individual's positions with their organization names and re-queries whenever
   * Position, organizationPosition or Organization changes. The LEFT JOINs keep positions that
   * belong to no organization, with organizationName null. GROUP BY Position.uuid collapses a
   * position linked to several organizations into one entry; SQLite then takes the organization
   * name from one of those joined rows with no defined choice.
   */
  public override fun findMemberPositionsForIndividualUuidFlow(individualUuid: String):
      Flow<List<MemberPosition>> {
    // The date columns are aliased sustainedYear, sustainedMonth and sustainedDay but are read
    // below by position, so the aliases do not affect decoding. No unit filter applies, and there
    // is no ORDER BY.
    val _sql: String =
        "\n            SELECT Position.name,\n                   unitName,\n                   Organization.name AS organizationName,\n                   activeYear AS sustainedYear,\n                   activeMonth AS sustainedMonth,\n                   activeDay AS sustainedDay,\n                   setApart AS setApart\n            FROM Position\n                     LEFT JOIN organizationPosition\n                          ON Position.uuid = organizationPosition.positionUuid\n                     LEFT JOIN Organization ON organizationPosition.organizationUuid = Organization.uuid\n            WHERE individualUuid = ?\n            GROUP BY Position.uuid\n        "
    // The statement is bound once here and reused for every emission, so it cannot be released
    // after each read.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, individualUuid)
    // This table array is what the invalidation tracker watches. A table read by the SQL but left
    // out of this list would not trigger a new emission when it changes.
    return CoroutinesRoom.createFlow(__db, false,
        arrayOf("Position", "organizationPosition", "Organization"),
        object : Callable<List<MemberPosition>> {
      public override fun call(): List<MemberPosition> {
        // Each rerun queries the database directly (maybeCopy false, no cancellation signal) and
        // builds a fresh list.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // These indices follow the SELECT list: name 0, unitName 1, organizationName 2, year 3,
          // month 4, day 5, setApart 6. Reordering the SQL columns requires updating these
          // constants, because nothing checks them by name.
          val _columnIndexOfName: Int = 0
          val _columnIndexOfUnitName: Int = 1
          val _columnIndexOfOrganizationName: Int = 2
          val _columnIndexOfSetApart: Int = 6
          val _columnIndexOfActiveYear: Int = 3
          val _columnIndexOfActiveMonth: Int = 4
          val _columnIndexOfActiveDay: Int = 5
          // getCount presizes the list to the number of rows in this run.
          val _result: MutableList<MemberPosition> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MemberPosition
            val _tmpName: String
            // name and unitName are read as non-null Strings. Only organizationName, which the
            // LEFT JOIN can leave empty, is null-checked.
            _tmpName = _cursor.getString(_columnIndexOfName)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_columnIndexOfUnitName)
            val _tmpOrganizationName: String?
            if (_cursor.isNull(_columnIndexOfOrganizationName)) {
              _tmpOrganizationName = null
            } else {
              _tmpOrganizationName = _cursor.getString(_columnIndexOfOrganizationName)
            }
            val _tmpSetApart: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_columnIndexOfSetApart)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_columnIndexOfSetApart)
            }
            // Any non-zero value decodes to true, 0 to false and NULL to null. For example, a
            // stored 1 gives true.
            _tmpSetApart = _tmp?.let { it != 0 }
            // A date exists only when at least one part is present. All three NULL yield a null
            // date; a stored year with NULL month and day yields a partial date that carries only
            // the year.
            val _tmpSustainedDate: MemberPartialDateImpl?
            if (
                _cursor.isNull(_columnIndexOfActiveYear) &&
                _cursor.isNull(_columnIndexOfActiveMonth) &&
                _cursor.isNull(_columnIndexOfActiveDay)
            ) {
              _tmpSustainedDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfActiveYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfActiveYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfActiveMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfActiveMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfActiveDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfActiveDay)
              }
              _tmpSustainedDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            // The constructor arguments are positional, so name, unit name, organization name,
            // date and setApart must stay in MemberPosition's parameter order.
            _item =
                MemberPosition(_tmpName, _tmpUnitName, _tmpOrganizationName, _tmpSustainedDate,
                _tmpSetApart)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed on each run; the statement has to outlive every emission of
          // the flow.
          _cursor.close()
        }
      }

      // Returns the pooled statement when the callable is garbage-collected, since the flow may
      // rerun it for as long as anyone collects it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot check of whether the individual holds any position at all, in any unit. It is true
   * for any count of one or more.
   */
  public override suspend fun individualHasCalling(individualUuid: String): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM Position WHERE individualUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, individualUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        // The query runs inside execute's callable on Room's query dispatcher rather than the
        // caller's thread.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          // Uses the same single-row COUNT decoding as householdHasCalling: it is false only when
          // the count is 0.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          // This statement serves a single read, so it goes back to the pool right after the
          // cursor closes.
          _statement.release()
        }
      }
    })
  }

  /**
   * Flow version of individualHasCalling. It watches only Position, so any write to that table
   * triggers a rerun and may emit the same value again even when this individual's count did not
   * change.
   */
  public override fun individualHasCallingsFlow(individualUuid: String): Flow<Boolean> {
    val _sql: String = "SELECT COUNT(1) FROM Position WHERE individualUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, individualUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Position"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        // Each invalidation reruns the same bound statement and reads a fresh count.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          // Emission is true for a count of one or more and false for zero.
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the long-lived statement only when the callable itself is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Loads every stored Position row for the individual as full PositionEntity objects. There is no
   * ORDER BY, so the rows come back in whatever order SQLite returns them.
   */
  public override suspend fun findPositionsForIndividualUuid(individualUuid: String):
      List<PositionEntity> {
    // SELECT * makes the column positions depend on the table definition, so the indices are
    // looked up by name below instead of being fixed.
    val _sql: String = "SELECT * FROM Position WHERE individualUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, individualUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<PositionEntity>> {
      public override fun call(): List<PositionEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // getColumnIndexOrThrow throws when a column is missing, so a schema mismatch surfaces
          // before any row is read.
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _columnIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _columnIndexOfIndividualUnitNumber: Int =
              getColumnIndexOrThrow(_cursor, "individualUnitNumber")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _columnIndexOfUnitName: Int = getColumnIndexOrThrow(_cursor, "unitName")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfSetApart: Int = getColumnIndexOrThrow(_cursor, "setApart")
          val _columnIndexOfActiveYear: Int = getColumnIndexOrThrow(_cursor, "activeYear")
          val _columnIndexOfActiveMonth: Int = getColumnIndexOrThrow(_cursor, "activeMonth")
          val _columnIndexOfActiveDay: Int = getColumnIndexOrThrow(_cursor, "activeDay")
          // The list holds one entity per stored row; an individual with no positions gets an
          // empty list, not null.
          val _result: MutableList<PositionEntity> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PositionEntity
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            val _tmpIndividualUnitNumber: Long
            // Unit numbers are read as Long to match the bindLong used when writing.
            _tmpIndividualUnitNumber = _cursor.getLong(_columnIndexOfIndividualUnitNumber)
            val _tmpType: String
            _tmpType = _cursor.getString(_columnIndexOfType)
            val _tmpName: String
            _tmpName = _cursor.getString(_columnIndexOfName)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_columnIndexOfUnitName)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpSetApart: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_columnIndexOfSetApart)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_columnIndexOfSetApart)
            }
            // Decodes setApart exactly as the adapters encode it, which closes the round trip:
            // null stays null, 0 gives false and 1 gives true.
            _tmpSetApart = _tmp?.let { it != 0 }
            // Rebuilds activeDate with the rule that all three parts NULL means a null date, so an
            // entity written with a null date reads back with a null date.
            val _tmpActiveDate: MemberPartialDateImpl?
            if (
                _cursor.isNull(_columnIndexOfActiveYear) &&
                _cursor.isNull(_columnIndexOfActiveMonth) &&
                _cursor.isNull(_columnIndexOfActiveDay)
            ) {
              _tmpActiveDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfActiveYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfActiveYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfActiveMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfActiveMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfActiveDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfActiveDay)
              }
              _tmpActiveDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            // PositionEntity takes activeDate before setApart, the reverse of the column order.
            // The arguments are positional, so keep this order if the constructor changes.
            _item = PositionEntity(_tmpUuid, _tmpIndividualUuid, _tmpIndividualUnitNumber, _tmpType,
                _tmpName, _tmpUnitName, _tmpUnitNumber, _tmpActiveDate, _tmpSetApart)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // This is a single-use statement, released once the rows are copied out.
          _statement.release()
        }
      }
    })
  }

  /**
   * Blocking check of whether any position is linked to the organization through
   * organizationPosition. It is not suspend, so it runs on the caller's thread.
   */
  public override fun orgHasCallings(orgUuid: String): Boolean {
    val _sql: String =
        "SELECT COUNT(1) FROM Position JOIN organizationPosition ON Position.uuid = organizationPosition.positionUuid WHERE organizationPosition.organizationUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, orgUuid)
    // Fails fast when called from within a suspending transaction's coroutine context, where Room
    // does not allow a blocking query.
    __db.assertNotSuspendingTransaction()
    // The query runs immediately with no cancellation signal, so it cannot be interrupted once
    // started.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: Boolean
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp != 0
      } else {
        _result = false
      }
      // A count of zero, including an organization uuid that does not exist, gives false.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Flow version of orgHasCallings. It reruns whenever Position or organizationPosition changes,
   * but not on Organization changes, because that table is not read.
   */
  public override fun orgHasCallingsFlow(orgUuid: String): Flow<Boolean> {
    val _sql: String =
        "SELECT COUNT(1) FROM Position JOIN organizationPosition ON Position.uuid = organizationPosition.positionUuid WHERE organizationPosition.organizationUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, orgUuid)
    // Only the two joined tables are watched, matching the tables the SQL actually reads.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Position", "organizationPosition"),
        object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The shared statement is released here rather than after each run, because every rerun
      // reuses it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Lists the individual's position names with their unit number and unit name, sorted by
   * LOWER(name) so that capitalization does not split the order. SQLite's built-in LOWER folds
   * only ASCII letters.
   */
  public override suspend fun findUnitPositionsForUser(individualUuid: String):
      List<UnitPosition> {
    val _sql: String =
        "SELECT name, unitNumber, unitName AS unitName FROM Position WHERE individualUuid = ? ORDER BY LOWER(name)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, individualUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<UnitPosition>> {
      public override fun call(): List<UnitPosition> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // These indices follow the SELECT list: name 0, unitNumber 1, unitName 2.
          val _columnIndexOfName: Int = 0
          val _columnIndexOfUnitNumber: Int = 1
          val _columnIndexOfUnitName: Int = 2
          val _result: MutableList<UnitPosition> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: UnitPosition
            val _tmpName: String
            _tmpName = _cursor.getString(_columnIndexOfName)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_columnIndexOfUnitName)
            // UnitPosition takes name, unit number and unit name in that order.
            _item = UnitPosition(_tmpName, _tmpUnitNumber, _tmpUnitName)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Single-use statement; it is returned to the pool here.
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits members of one unit who hold no position and are not listed as serving missionaries.
   * Only age groups ADULT and YOUTH are included, and only rows whose member flag is non-NULL and
   * non-zero. The query reruns when Individual, Unit, Position or ServingMissionary changes.
   */
  public override fun findMembersWithoutCallingForUnitFlow(unitNumber: Long):
      Flow<List<MemberWithoutCalling>> {
    // ORDER BY i.ageGroup != 'ADULT' evaluates to 0 for adults and 1 for youth, so all adults come
    // first, then youth, each group sorted by sortName. The ServingMissionary subquery compares
    // its uuid column against the individual's uuid.
    val _sql: String =
        "\n            SELECT u.unitNumber,\n                   u.name AS unitName,\n                   i.uuid AS individualUuid,\n                   i.householdUuid,\n                   i.individualId,\n                   i.displayName,\n                   i.birthYear,\n                   i.birthMonth,\n                   i.birthDay,\n                   i.ageGroup\n            FROM Individual i\n                     JOIN Unit u on i.unitNumber = u.unitNumber\n            WHERE i.uuid NOT IN (SELECT DISTINCT individualUuid FROM Position)\n              AND i.uuid NOT IN (SELECT DISTINCT uuid FROM ServingMissionary)\n              AND i.ageGroup IN ('ADULT', 'YOUTH')\n              AND u.unitNumber = ?\n              AND i.member IS NOT NULL\n              AND i.member != 0\n            ORDER BY i.ageGroup != 'ADULT', i.sortName\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // The unit number is matched against the joined Unit row, which the join ties to the
    // individual's own unitNumber.
    _statement.bindLong(1, unitNumber)
    return CoroutinesRoom.createFlow(__db, false,
        arrayOf("Individual", "Unit", "Position", "ServingMissionary"),
        object : Callable<List<MemberWithoutCalling>> {
      public override fun call(): List<MemberWithoutCalling> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // These indices follow the ten-column SELECT list, from unitNumber at 0 to ageGroup at
          // 9.
          val _columnIndexOfUnitNumber: Int = 0
          val _columnIndexOfUnitName: Int = 1
          val _columnIndexOfIndividualUuid: Int = 2
          val _columnIndexOfHouseholdUuid: Int = 3
          val _columnIndexOfIndividualId: Int = 4
          val _columnIndexOfDisplayName: Int = 5
          val _columnIndexOfBirthYear: Int = 6
          val _columnIndexOfBirthMonth: Int = 7
          val _columnIndexOfBirthDay: Int = 8
          val _columnIndexOfAgeGroup: Int = 9
          val _result: MutableList<MemberWithoutCalling> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MemberWithoutCalling
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_columnIndexOfUnitName)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            // householdUuid and individualId are read as non-null Strings.
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpIndividualId: String
            _tmpIndividualId = _cursor.getString(_columnIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            // Birth dates use the same partial-date rule as position dates: all three parts NULL
            // give null, otherwise the missing parts stay null.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (
                _cursor.isNull(_columnIndexOfBirthYear) &&
                _cursor.isNull(_columnIndexOfBirthMonth) &&
                _cursor.isNull(_columnIndexOfBirthDay)
            ) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            val _tmpDbAgeGroup: AgeGroup
            val _tmp: String?
            if (_cursor.isNull(_columnIndexOfAgeGroup)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_columnIndexOfAgeGroup)
            }
            // Age group text goes through MemberEnumConverters. A null result, whether from a NULL
            // column or text the converter does not map, throws IllegalStateException and fails
            // the whole emission instead of skipping the row.
            val _tmp_1: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp)
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpDbAgeGroup = _tmp_1
            }
            // The arguments are positional: unit number and name, individual uuid, household uuid,
            // individual id, display name, birth date, age group.
            _item = MemberWithoutCalling(_tmpUnitNumber, _tmpUnitName, _tmpIndividualUuid,
                _tmpHouseholdUuid, _tmpIndividualId, _tmpDisplayName, _tmpBirthDate, _tmpDbAgeGroup)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the statement that every rerun of this flow shares.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same as findMembersWithoutCallingForUnitFlow except for the filter on u.parentUnitNumber. A
   * member appears only when their unit's parentUnitNumber equals the argument, and each row's
   * unitNumber and unitName name that child unit.
   */
  public override fun findMembersWithoutCallingForParentUnitFlow(unitNumber: Long):
      Flow<List<MemberWithoutCalling>> {
    val _sql: String =
        "\n            SELECT u.unitNumber,\n                   u.name AS unitName,\n                   i.uuid AS individualUuid,\n                   i.householdUuid,\n                   i.individualId,\n                   i.displayName,\n                   i.birthYear,\n                   i.birthMonth,\n                   i.birthDay,\n                   i.ageGroup\n            FROM Individual i\n                     JOIN Unit u on i.unitNumber = u.unitNumber\n            WHERE i.uuid NOT IN (SELECT DISTINCT individualUuid FROM Position)\n              AND i.uuid NOT IN (SELECT DISTINCT uuid FROM ServingMissionary)\n              AND i.ageGroup IN ('ADULT', 'YOUTH')\n              AND u.parentUnitNumber = ?\n              AND i.member IS NOT NULL\n              AND i.member != 0\n            ORDER BY i.ageGroup != 'ADULT', i.sortName\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // The single argument is compared with the parent column, not with u.unitNumber.
    _statement.bindLong(1, unitNumber)
    return CoroutinesRoom.createFlow(__db, false,
        arrayOf("Individual", "Unit", "Position", "ServingMissionary"),
        object : Callable<List<MemberWithoutCalling>> {
      public override fun call(): List<MemberWithoutCalling> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfUnitNumber: Int = 0
          val _columnIndexOfUnitName: Int = 1
          val _columnIndexOfIndividualUuid: Int = 2
          val _columnIndexOfHouseholdUuid: Int = 3
          val _columnIndexOfIndividualId: Int = 4
          val _columnIndexOfDisplayName: Int = 5
          val _columnIndexOfBirthYear: Int = 6
          val _columnIndexOfBirthMonth: Int = 7
          val _columnIndexOfBirthDay: Int = 8
          val _columnIndexOfAgeGroup: Int = 9
          // Rows from several child units arrive interleaved, ordered only by age group and
          // sortName, not grouped by unit.
          val _result: MutableList<MemberWithoutCalling> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MemberWithoutCalling
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_columnIndexOfUnitName)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpIndividualId: String
            _tmpIndividualId = _cursor.getString(_columnIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpBirthDate: MemberPartialDateImpl?
            if (
                _cursor.isNull(_columnIndexOfBirthYear) &&
                _cursor.isNull(_columnIndexOfBirthMonth) &&
                _cursor.isNull(_columnIndexOfBirthDay)
            ) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            val _tmpDbAgeGroup: AgeGroup
            val _tmp: String?
            if (_cursor.isNull(_columnIndexOfAgeGroup)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_columnIndexOfAgeGroup)
            }
            // Fails the emission on an unmapped age group, as in the single-unit query.
            val _tmp_1: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp)
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpDbAgeGroup = _tmp_1
            }
            _item = MemberWithoutCalling(_tmpUnitNumber, _tmpUnitName, _tmpIndividualUuid,
                _tmpHouseholdUuid, _tmpIndividualId, _tmpDisplayName, _tmpBirthDate, _tmpDbAgeGroup)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Statement release is deferred to collection time, as in the other Flow queries.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Adds AND i.sex = ? to the single-unit query. The Sex value is turned into its stored text by
   * MemberEnumConverters.fromSexToString before binding.
   */
  public override fun findMembersWithoutCallingForUnitAndSexFlow(unitNumber: Long,
      sex: Sex): Flow<List<MemberWithoutCalling>> {
    val _sql: String =
        "\n            SELECT u.unitNumber,\n                   u.name AS unitName,\n                   i.uuid AS individualUuid,\n                   i.householdUuid,\n                   i.individualId,\n                   i.displayName,\n                   i.birthYear,\n                   i.birthMonth,\n                   i.birthDay,\n                   i.ageGroup\n            FROM Individual i\n                     JOIN Unit u on i.unitNumber = u.unitNumber\n            WHERE i.uuid NOT IN (SELECT DISTINCT individualUuid FROM Position)\n              AND i.uuid NOT IN (SELECT DISTINCT uuid FROM ServingMissionary)\n              AND i.ageGroup IN ('ADULT', 'YOUTH')\n              AND u.unitNumber = ?\n              AND i.member IS NOT NULL\n              AND i.member != 0\n              AND i.sex = ?\n            ORDER BY i.ageGroup != 'ADULT', i.sortName\n        "
    // Two argument slots: 1 holds the unit number and 2 the sex text, matching the order of the
    // placeholders in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    _statement.bindLong(1, unitNumber)
    val _tmp: String? = MemberEnumConverters.fromSexToString(sex)
    if (_tmp == null) {
      _statement.bindNull(2)
    } else {
      _statement.bindString(2, _tmp)
    }
    return CoroutinesRoom.createFlow(__db, false,
        arrayOf("Individual", "Unit", "Position", "ServingMissionary"),
        object : Callable<List<MemberWithoutCalling>> {
      public override fun call(): List<MemberWithoutCalling> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfUnitNumber: Int = 0
          val _columnIndexOfUnitName: Int = 1
          val _columnIndexOfIndividualUuid: Int = 2
          val _columnIndexOfHouseholdUuid: Int = 3
          val _columnIndexOfIndividualId: Int = 4
          val _columnIndexOfDisplayName: Int = 5
          val _columnIndexOfBirthYear: Int = 6
          val _columnIndexOfBirthMonth: Int = 7
          val _columnIndexOfBirthDay: Int = 8
          val _columnIndexOfAgeGroup: Int = 9
          val _result: MutableList<MemberWithoutCalling> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MemberWithoutCalling
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_columnIndexOfUnitName)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpIndividualId: String
            _tmpIndividualId = _cursor.getString(_columnIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpBirthDate: MemberPartialDateImpl?
            if (
                _cursor.isNull(_columnIndexOfBirthYear) &&
                _cursor.isNull(_columnIndexOfBirthMonth) &&
                _cursor.isNull(_columnIndexOfBirthDay)
            ) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            // Temporaries here are numbered _tmp_1 and _tmp_2 because _tmp already holds the bound
            // sex text in the enclosing scope; the decoding is the same as in the unit query.
            val _tmpDbAgeGroup: AgeGroup
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfAgeGroup)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfAgeGroup)
            }
            val _tmp_2: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_1)
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpDbAgeGroup = _tmp_2
            }
            // The sex used for filtering is not copied into the result; MemberWithoutCalling
            // carries the same eight fields as in the other queries.
            _item = MemberWithoutCalling(_tmpUnitNumber, _tmpUnitName, _tmpIndividualUuid,
                _tmpHouseholdUuid, _tmpIndividualId, _tmpDisplayName, _tmpBirthDate, _tmpDbAgeGroup)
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
   * Combines the parent-unit filter with the sex filter. The sex argument is nullable here and
   * goes through the same converter before binding to slot 2.
   */
  public override fun findMembersWithoutCallingForParentUnitAndSexFlow(unitNumber: Long,
      sex: Sex?): Flow<List<MemberWithoutCalling>> {
    val _sql: String =
        "\n            SELECT u.unitNumber,\n                   u.name AS unitName,\n                   i.uuid AS individualUuid,\n                   i.householdUuid,\n                   i.individualId,\n                   i.displayName,\n                   i.birthYear,\n                   i.birthMonth,\n                   i.birthDay,\n                   i.ageGroup\n            FROM Individual i\n                     JOIN Unit u on i.unitNumber = u.unitNumber\n            WHERE i.uuid NOT IN (SELECT DISTINCT individualUuid FROM Position)\n              AND i.uuid NOT IN (SELECT DISTINCT uuid FROM ServingMissionary)\n              AND i.ageGroup IN ('ADULT', 'YOUTH')\n              AND u.parentUnitNumber = ?\n              AND i.member IS NOT NULL\n              AND i.member != 0\n              AND i.sex = ?\n            ORDER BY i.ageGroup != 'ADULT', i.sortName\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    _statement.bindLong(1, unitNumber)
    // The converted text, or NULL when the converter yields none, fills the second placeholder.
    val _tmp: String? = MemberEnumConverters.fromSexToString(sex)
    if (_tmp == null) {
      _statement.bindNull(2)
    } else {
      _statement.bindString(2, _tmp)
    }
    return CoroutinesRoom.createFlow(__db, false,
        arrayOf("Individual", "Unit", "Position", "ServingMissionary"),
        object : Callable<List<MemberWithoutCalling>> {
      public override fun call(): List<MemberWithoutCalling> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfUnitNumber: Int = 0
          val _columnIndexOfUnitName: Int = 1
          val _columnIndexOfIndividualUuid: Int = 2
          val _columnIndexOfHouseholdUuid: Int = 3
          val _columnIndexOfIndividualId: Int = 4
          val _columnIndexOfDisplayName: Int = 5
          val _columnIndexOfBirthYear: Int = 6
          val _columnIndexOfBirthMonth: Int = 7
          val _columnIndexOfBirthDay: Int = 8
          val _columnIndexOfAgeGroup: Int = 9
          val _result: MutableList<MemberWithoutCalling> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MemberWithoutCalling
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_columnIndexOfUnitName)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpIndividualId: String
            _tmpIndividualId = _cursor.getString(_columnIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpBirthDate: MemberPartialDateImpl?
            if (
                _cursor.isNull(_columnIndexOfBirthYear) &&
                _cursor.isNull(_columnIndexOfBirthMonth) &&
                _cursor.isNull(_columnIndexOfBirthDay)
            ) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfBirthYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfBirthYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfBirthMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfBirthMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfBirthDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfBirthDay)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            val _tmpDbAgeGroup: AgeGroup
            val _tmp_1: String?
            if (_cursor.isNull(_columnIndexOfAgeGroup)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_columnIndexOfAgeGroup)
            }
            // An unmapped age group throws, as in the other member queries.
            val _tmp_2: AgeGroup? = MemberEnumConverters.fromStringToAgeGroup(_tmp_1)
            if (_tmp_2 == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.AgeGroup', but it was NULL.")
            } else {
              _tmpDbAgeGroup = _tmp_2
            }
            _item = MemberWithoutCalling(_tmpUnitNumber, _tmpUnitName, _tmpIndividualUuid,
                _tmpHouseholdUuid, _tmpIndividualId, _tmpDisplayName, _tmpBirthDate, _tmpDbAgeGroup)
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
   * Emits one row per position held by a member, for positions attached to an organization in the
   * given unit. All joins are inner, so a position with no organizationPosition link is left out,
   * and a position linked to several organizations of the unit appears once per link. The unit is
   * reached through the organization's unitNumber, not the individual's own unit.
   */
  public override fun findMembersWithCallingForUnitOrderByNameFlow(unitNumber: Long):
      Flow<List<MemberWithCalling>> {
    // Ordered by sortName only, so the order among one member's several positions is not defined.
    val _sql: String =
        "\n            SELECT u.unitNumber,\n                   u.name AS unitName,\n                   i.uuid AS individualUuid,\n                   i.householdUuid,\n                   i.individualId,\n                   i.displayName,\n                   p.name AS positionName,\n                   p.activeYear,\n                   p.activeMonth,\n                   p.activeDay,\n                   p.setApart,\n                   o.uuid AS organizationUuid,\n                   o.name AS organizationName\n            FROM Individual i\n                     JOIN Position p ON i.uuid = p.individualUuid\n                     JOIN organizationPosition oP ON oP.positionUuid = p.uuid\n                     JOIN Organization o ON oP.organizationUuid = o.uuid\n                     JOIN Unit u ON o.unitNumber = u.unitNumber\n            WHERE u.unitNumber = ?\n            ORDER BY i.sortName\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, unitNumber)
    return CoroutinesRoom.createFlow(__db, false,
        arrayOf("Individual", "Position", "organizationPosition", "Organization", "Unit"),
        object : Callable<List<MemberWithCalling>> {
      public override fun call(): List<MemberWithCalling> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // These indices match the thirteen-column SELECT list. setApart is at 10 and the three
          // date parts at 7 to 9; they are declared out of order but are correct by value.
          val _columnIndexOfUnitNumber: Int = 0
          val _columnIndexOfUnitName: Int = 1
          val _columnIndexOfIndividualUuid: Int = 2
          val _columnIndexOfHouseholdUuid: Int = 3
          val _columnIndexOfIndividualId: Int = 4
          val _columnIndexOfDisplayName: Int = 5
          val _columnIndexOfPositionName: Int = 6
          val _columnIndexOfSetApart: Int = 10
          val _columnIndexOfOrganizationUuid: Int = 11
          val _columnIndexOfOrganizationName: Int = 12
          val _columnIndexOfActiveYear: Int = 7
          val _columnIndexOfActiveMonth: Int = 8
          val _columnIndexOfActiveDay: Int = 9
          val _result: MutableList<MemberWithCalling> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MemberWithCalling
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_columnIndexOfUnitName)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpIndividualId: String
            _tmpIndividualId = _cursor.getString(_columnIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpPositionName: String
            // positionName comes from the p.name alias and is read as non-null.
            _tmpPositionName = _cursor.getString(_columnIndexOfPositionName)
            val _tmpSetApart: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_columnIndexOfSetApart)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_columnIndexOfSetApart)
            }
            _tmpSetApart = _tmp?.let { it != 0 }
            // The organization uuid always comes from a joined row because of the inner join; the
            // name is also read as non-null.
            val _tmpOrganizationUuid: String
            _tmpOrganizationUuid = _cursor.getString(_columnIndexOfOrganizationUuid)
            val _tmpOrganizationName: String
            _tmpOrganizationName = _cursor.getString(_columnIndexOfOrganizationName)
            val _tmpSustainedDate: MemberPartialDateImpl?
            if (
                _cursor.isNull(_columnIndexOfActiveYear) &&
                _cursor.isNull(_columnIndexOfActiveMonth) &&
                _cursor.isNull(_columnIndexOfActiveDay)
            ) {
              _tmpSustainedDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfActiveYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfActiveYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfActiveMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfActiveMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfActiveDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfActiveDay)
              }
              _tmpSustainedDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            // MemberWithCalling takes organizationName before organizationUuid, the reverse of the
            // SELECT order; keep these positional arguments aligned with its constructor.
            _item = MemberWithCalling(_tmpUnitNumber, _tmpUnitName, _tmpIndividualUuid,
                _tmpHouseholdUuid, _tmpIndividualId, _tmpDisplayName, _tmpPositionName, _tmpSustainedDate,
                _tmpSetApart, _tmpOrganizationName, _tmpOrganizationUuid)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The shared statement is freed only when the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Produces the same rows as the name-ordered query, ordered by the organization's orgOrder, then
   * its name, then the link's positionOrder. Rows tied on all three have no defined order.
   */
  public override fun findMembersWithCallingForUnitOrderByOrgFlow(unitNumber: Long):
      Flow<List<MemberWithCalling>> {
    val _sql: String =
        "\n            SELECT u.unitNumber,\n                   u.name AS unitName,\n                   i.uuid AS individualUuid,\n                   i.householdUuid,\n                   i.individualId,\n                   i.displayName,\n                   p.name AS positionName,\n                   p.activeYear,\n                   p.activeMonth,\n                   p.activeDay,\n                   p.setApart,\n                   o.uuid AS organizationUuid,\n                   o.name AS organizationName\n            FROM Individual i\n                     JOIN Position p ON i.uuid = p.individualUuid\n                     JOIN organizationPosition oP ON oP.positionUuid = p.uuid\n                     JOIN Organization o ON oP.organizationUuid = o.uuid\n                     JOIN Unit u ON o.unitNumber = u.unitNumber\n            WHERE u.unitNumber = ?\n            ORDER BY o.orgOrder, o.name, oP.positionOrder\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, unitNumber)
    return CoroutinesRoom.createFlow(__db, false,
        arrayOf("Individual", "Position", "organizationPosition", "Organization", "Unit"),
        object : Callable<List<MemberWithCalling>> {
      public override fun call(): List<MemberWithCalling> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Decodes the same thirteen-column layout as
          // findMembersWithCallingForUnitOrderByNameFlow, so both mappings must change together if
          // the SELECT list changes.
          val _columnIndexOfUnitNumber: Int = 0
          val _columnIndexOfUnitName: Int = 1
          val _columnIndexOfIndividualUuid: Int = 2
          val _columnIndexOfHouseholdUuid: Int = 3
          val _columnIndexOfIndividualId: Int = 4
          val _columnIndexOfDisplayName: Int = 5
          val _columnIndexOfPositionName: Int = 6
          val _columnIndexOfSetApart: Int = 10
          val _columnIndexOfOrganizationUuid: Int = 11
          val _columnIndexOfOrganizationName: Int = 12
          val _columnIndexOfActiveYear: Int = 7
          val _columnIndexOfActiveMonth: Int = 8
          val _columnIndexOfActiveDay: Int = 9
          val _result: MutableList<MemberWithCalling> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MemberWithCalling
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_columnIndexOfUnitName)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpIndividualId: String
            _tmpIndividualId = _cursor.getString(_columnIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpPositionName: String
            _tmpPositionName = _cursor.getString(_columnIndexOfPositionName)
            val _tmpSetApart: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_columnIndexOfSetApart)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_columnIndexOfSetApart)
            }
            // setApart may be true, false or null here, because this query does not filter on it.
            _tmpSetApart = _tmp?.let { it != 0 }
            val _tmpOrganizationUuid: String
            _tmpOrganizationUuid = _cursor.getString(_columnIndexOfOrganizationUuid)
            val _tmpOrganizationName: String
            _tmpOrganizationName = _cursor.getString(_columnIndexOfOrganizationName)
            val _tmpSustainedDate: MemberPartialDateImpl?
            if (
                _cursor.isNull(_columnIndexOfActiveYear) &&
                _cursor.isNull(_columnIndexOfActiveMonth) &&
                _cursor.isNull(_columnIndexOfActiveDay)
            ) {
              _tmpSustainedDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfActiveYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfActiveYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfActiveMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfActiveMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfActiveDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfActiveDay)
              }
              _tmpSustainedDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            _item = MemberWithCalling(_tmpUnitNumber, _tmpUnitName, _tmpIndividualUuid,
                _tmpHouseholdUuid, _tmpIndividualId, _tmpDisplayName, _tmpPositionName, _tmpSustainedDate,
                _tmpSetApart, _tmpOrganizationName, _tmpOrganizationUuid)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Released when the callable is collected, as in the other flows.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Produces the same rows ordered by sustained date, oldest first, then by sortName. IFNULL
   * pushes missing parts to the end: a NULL year becomes 999999 and a NULL month or day becomes
   * 99. So a position with month 3 sorts before one with the same year and no month, and one with
   * no year sorts after every dated one.
   */
  public override fun findMembersWithCallingForUnitOrderByDurationFlow(unitNumber: Long):
      Flow<List<MemberWithCalling>> {
    val _sql: String =
        "\n            SELECT u.unitNumber,\n                   u.name AS unitName,\n                   i.uuid AS individualUuid,\n                   i.householdUuid,\n                   i.individualId,\n                   i.displayName,\n                   p.name AS positionName,\n                   p.activeYear,\n                   p.activeMonth,\n                   p.activeDay,\n                   p.setApart,\n                   o.uuid AS organizationUuid,\n                   o.name AS organizationName\n            FROM Individual i\n                     JOIN Position p ON i.uuid = p.individualUuid\n                     JOIN organizationPosition oP ON oP.positionUuid = p.uuid\n                     JOIN Organization o ON oP.organizationUuid = o.uuid\n                     JOIN Unit u ON o.unitNumber = u.unitNumber\n            WHERE u.unitNumber = ?\n            ORDER BY IFNULL(p.activeYear, 999999), IFNULL(p.activeMonth, 99), IFNULL(p.activeDay, 99), i.sortName\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, unitNumber)
    return CoroutinesRoom.createFlow(__db, false,
        arrayOf("Individual", "Position", "organizationPosition", "Organization", "Unit"),
        object : Callable<List<MemberWithCalling>> {
      public override fun call(): List<MemberWithCalling> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Uses the same index layout as the other MemberWithCalling queries; only the ORDER BY
          // differs.
          val _columnIndexOfUnitNumber: Int = 0
          val _columnIndexOfUnitName: Int = 1
          val _columnIndexOfIndividualUuid: Int = 2
          val _columnIndexOfHouseholdUuid: Int = 3
          val _columnIndexOfIndividualId: Int = 4
          val _columnIndexOfDisplayName: Int = 5
          val _columnIndexOfPositionName: Int = 6
          val _columnIndexOfSetApart: Int = 10
          val _columnIndexOfOrganizationUuid: Int = 11
          val _columnIndexOfOrganizationName: Int = 12
          val _columnIndexOfActiveYear: Int = 7
          val _columnIndexOfActiveMonth: Int = 8
          val _columnIndexOfActiveDay: Int = 9
          val _result: MutableList<MemberWithCalling> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MemberWithCalling
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_columnIndexOfUnitName)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpIndividualId: String
            _tmpIndividualId = _cursor.getString(_columnIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpPositionName: String
            _tmpPositionName = _cursor.getString(_columnIndexOfPositionName)
            val _tmpSetApart: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_columnIndexOfSetApart)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_columnIndexOfSetApart)
            }
            _tmpSetApart = _tmp?.let { it != 0 }
            val _tmpOrganizationUuid: String
            _tmpOrganizationUuid = _cursor.getString(_columnIndexOfOrganizationUuid)
            val _tmpOrganizationName: String
            _tmpOrganizationName = _cursor.getString(_columnIndexOfOrganizationName)
            // The IFNULL substitutes exist only in ORDER BY. The stored NULLs still decode as
            // missing parts here, never as 999999 or 99.
            val _tmpSustainedDate: MemberPartialDateImpl?
            if (
                _cursor.isNull(_columnIndexOfActiveYear) &&
                _cursor.isNull(_columnIndexOfActiveMonth) &&
                _cursor.isNull(_columnIndexOfActiveDay)
            ) {
              _tmpSustainedDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfActiveYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfActiveYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfActiveMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfActiveMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfActiveDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfActiveDay)
              }
              _tmpSustainedDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            _item = MemberWithCalling(_tmpUnitNumber, _tmpUnitName, _tmpIndividualUuid,
                _tmpHouseholdUuid, _tmpIndividualId, _tmpDisplayName, _tmpPositionName, _tmpSustainedDate,
                _tmpSetApart, _tmpOrganizationName, _tmpOrganizationUuid)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The flow's statement is returned to the pool on collection.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Keeps only positions whose setApart equals 0. Rows with NULL setApart fail that comparison in
   * SQL and are excluded along with those set to 1. Results are ordered by organization order and
   * name, position order, then sustained date with the same IFNULL fallbacks, then sortName.
   */
  public override fun findMembersWithCallingForUnitAndNotSetApartFlow(unitNumber: Long):
      Flow<List<MemberWithCalling>> {
    // Organization order comes first here, so dates only break ties between positions at the same
    // organization and position order.
    val _sql: String =
        "\n            SELECT u.unitNumber,\n                   u.name AS unitName,\n                   i.uuid AS individualUuid,\n                   i.householdUuid,\n                   i.individualId,\n                   i.displayName,\n                   p.name AS positionName,\n                   p.activeYear,\n                   p.activeMonth,\n                   p.activeDay,\n                   p.setApart,\n                   o.uuid AS organizationUuid,\n                   o.name AS organizationName\n            FROM Individual i\n                     JOIN Position p ON i.uuid = p.individualUuid\n                     JOIN organizationPosition oP ON oP.positionUuid = p.uuid\n                     JOIN Organization o ON oP.organizationUuid = o.uuid\n                     JOIN Unit u ON o.unitNumber = u.unitNumber\n            WHERE u.unitNumber = ?\n              AND p.setApart = 0\n            ORDER BY o.orgOrder, o.name, oP.positionOrder, IFNULL(p.activeYear, 999999), IFNULL(p.activeMonth, 99), IFNULL(p.activeDay, 99), i.sortName\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, unitNumber)
    return CoroutinesRoom.createFlow(__db, false,
        arrayOf("Individual", "Position", "organizationPosition", "Organization", "Unit"),
        object : Callable<List<MemberWithCalling>> {
      public override fun call(): List<MemberWithCalling> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfUnitNumber: Int = 0
          val _columnIndexOfUnitName: Int = 1
          val _columnIndexOfIndividualUuid: Int = 2
          val _columnIndexOfHouseholdUuid: Int = 3
          val _columnIndexOfIndividualId: Int = 4
          val _columnIndexOfDisplayName: Int = 5
          val _columnIndexOfPositionName: Int = 6
          val _columnIndexOfSetApart: Int = 10
          val _columnIndexOfOrganizationUuid: Int = 11
          val _columnIndexOfOrganizationName: Int = 12
          val _columnIndexOfActiveYear: Int = 7
          val _columnIndexOfActiveMonth: Int = 8
          val _columnIndexOfActiveDay: Int = 9
          val _result: MutableList<MemberWithCalling> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MemberWithCalling
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_columnIndexOfUnitName)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_columnIndexOfHouseholdUuid)
            val _tmpIndividualId: String
            _tmpIndividualId = _cursor.getString(_columnIndexOfIndividualId)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_columnIndexOfDisplayName)
            val _tmpPositionName: String
            _tmpPositionName = _cursor.getString(_columnIndexOfPositionName)
            val _tmpSetApart: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_columnIndexOfSetApart)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_columnIndexOfSetApart)
            }
            // Because the WHERE clause admits only 0, every emitted row decodes setApart to false.
            _tmpSetApart = _tmp?.let { it != 0 }
            val _tmpOrganizationUuid: String
            _tmpOrganizationUuid = _cursor.getString(_columnIndexOfOrganizationUuid)
            val _tmpOrganizationName: String
            _tmpOrganizationName = _cursor.getString(_columnIndexOfOrganizationName)
            val _tmpSustainedDate: MemberPartialDateImpl?
            if (
                _cursor.isNull(_columnIndexOfActiveYear) &&
                _cursor.isNull(_columnIndexOfActiveMonth) &&
                _cursor.isNull(_columnIndexOfActiveDay)
            ) {
              _tmpSustainedDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfActiveYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfActiveYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfActiveMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfActiveMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfActiveDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfActiveDay)
              }
              _tmpSustainedDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            _item = MemberWithCalling(_tmpUnitNumber, _tmpUnitName, _tmpIndividualUuid,
                _tmpHouseholdUuid, _tmpIndividualId, _tmpDisplayName, _tmpPositionName, _tmpSustainedDate,
                _tmpSetApart, _tmpOrganizationName, _tmpOrganizationUuid)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Released on collection, like every statement that backs a Flow.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot read of the individual's positions with organization names. Unlike
   * findMemberPositionsForIndividualUuidFlow, it uses inner joins and no GROUP BY. Positions
   * without an organization link are dropped, and a position linked to two organizations yields
   * two entries. Nothing filters by unit.
   */
  public override suspend fun findMemberPositionsForIndividualUuidAllUnits(individualUuid: String):
      List<MemberPosition> {
    val _sql: String =
        "\n            SELECT Position.name,\n                   unitName,\n                   Organization.name AS organizationName,\n                   activeYear AS sustainedYear,\n                   activeMonth AS sustainedMonth,\n                   activeDay AS sustainedDay,\n                   setApart AS setApart\n            FROM Position\n                     JOIN organizationPosition\n                          ON Position.uuid = organizationPosition.positionUuid\n                     JOIN Organization ON organizationPosition.organizationUuid = Organization.uuid\n            WHERE individualUuid = ?\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, individualUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<MemberPosition>> {
      public override fun call(): List<MemberPosition> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // These indices use the same seven-column layout as
          // findMemberPositionsForIndividualUuidFlow, because the SELECT list is identical.
          val _columnIndexOfName: Int = 0
          val _columnIndexOfUnitName: Int = 1
          val _columnIndexOfOrganizationName: Int = 2
          val _columnIndexOfSetApart: Int = 6
          val _columnIndexOfActiveYear: Int = 3
          val _columnIndexOfActiveMonth: Int = 4
          val _columnIndexOfActiveDay: Int = 5
          val _result: MutableList<MemberPosition> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MemberPosition
            val _tmpName: String
            _tmpName = _cursor.getString(_columnIndexOfName)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_columnIndexOfUnitName)
            val _tmpOrganizationName: String?
            if (_cursor.isNull(_columnIndexOfOrganizationName)) {
              _tmpOrganizationName = null
            } else {
              _tmpOrganizationName = _cursor.getString(_columnIndexOfOrganizationName)
            }
            val _tmpSetApart: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_columnIndexOfSetApart)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_columnIndexOfSetApart)
            }
            // Decodes setApart the same way as every other reader in this class.
            _tmpSetApart = _tmp?.let { it != 0 }
            val _tmpSustainedDate: MemberPartialDateImpl?
            if (
                _cursor.isNull(_columnIndexOfActiveYear) &&
                _cursor.isNull(_columnIndexOfActiveMonth) &&
                _cursor.isNull(_columnIndexOfActiveDay)
            ) {
              _tmpSustainedDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfActiveYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfActiveYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfActiveMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfActiveMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfActiveDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfActiveDay)
              }
              _tmpSustainedDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            _item =
                MemberPosition(_tmpName, _tmpUnitName, _tmpOrganizationName, _tmpSustainedDate,
                _tmpSetApart)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Single-use statement, released after the rows are copied.
          _statement.release()
        }
      }
    })
  }

  /**
   * Flow version of findMemberPositionsForIndividualUuidAllUnits, with the same inner joins and
   * duplicate behavior. It reruns on changes to any of the three joined tables.
   */
  public override fun findMemberPositionsForIndividualUuidAllUnitsFlow(individualUuid: String):
      Flow<List<MemberPosition>> {
    val _sql: String =
        "\n            SELECT Position.name,\n                   unitName,\n                   Organization.name AS organizationName,\n                   activeYear AS sustainedYear,\n                   activeMonth AS sustainedMonth,\n                   activeDay AS sustainedDay,\n                   setApart AS setApart\n            FROM Position\n                     JOIN organizationPosition\n                          ON Position.uuid = organizationPosition.positionUuid\n                     JOIN Organization ON organizationPosition.organizationUuid = Organization.uuid\n            WHERE individualUuid = ?\n        "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, individualUuid)
    return CoroutinesRoom.createFlow(__db, false,
        arrayOf("Position", "organizationPosition", "Organization"),
        object : Callable<List<MemberPosition>> {
      public override fun call(): List<MemberPosition> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Uses the same column layout as the suspend variant above.
          val _columnIndexOfName: Int = 0
          val _columnIndexOfUnitName: Int = 1
          val _columnIndexOfOrganizationName: Int = 2
          val _columnIndexOfSetApart: Int = 6
          val _columnIndexOfActiveYear: Int = 3
          val _columnIndexOfActiveMonth: Int = 4
          val _columnIndexOfActiveDay: Int = 5
          val _result: MutableList<MemberPosition> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MemberPosition
            val _tmpName: String
            _tmpName = _cursor.getString(_columnIndexOfName)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_columnIndexOfUnitName)
            val _tmpOrganizationName: String?
            if (_cursor.isNull(_columnIndexOfOrganizationName)) {
              _tmpOrganizationName = null
            } else {
              _tmpOrganizationName = _cursor.getString(_columnIndexOfOrganizationName)
            }
            val _tmpSetApart: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_columnIndexOfSetApart)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_columnIndexOfSetApart)
            }
            _tmpSetApart = _tmp?.let { it != 0 }
            val _tmpSustainedDate: MemberPartialDateImpl?
            if (
                _cursor.isNull(_columnIndexOfActiveYear) &&
                _cursor.isNull(_columnIndexOfActiveMonth) &&
                _cursor.isNull(_columnIndexOfActiveDay)
            ) {
              _tmpSustainedDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfActiveYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfActiveYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfActiveMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfActiveMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfActiveDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfActiveDay)
              }
              _tmpSustainedDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            _item =
                MemberPosition(_tmpName, _tmpUnitName, _tmpOrganizationName, _tmpSustainedDate,
                _tmpSetApart)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Because the flow reuses the statement on every rerun, it is released only when the
      // callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Blocking bulk read of full Position rows for any of the given individuals, on the caller's
   * thread. The SQL is built on each call because the IN list needs one placeholder per uuid.
   */
  public override fun findPositionsForIndividualUuids(individualUuids: List<String>):
      List<PositionEntity> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM Position WHERE individualUuid in (")
    val _inputSize: Int = individualUuids.size
    // appendPlaceholders writes one comma-separated question mark per element, so three uuids give
    // IN (?,?,?). An empty list gives IN (), which SQLite accepts and which matches nothing. Lists
    // longer than SQLite's bound-parameter limit make the statement fail.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The argument count must equal the number of placeholders; using the same _inputSize for both
    // keeps them equal.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    // SQLite argument indices start at 1. A duplicate uuid is bound twice but does not duplicate
    // rows, because IN only tests membership.
    var _argIndex: Int = 1
    for (_item: String in individualUuids) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // Fails fast inside a suspending transaction's context, as in orgHasCallings.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Columns are found by name because of SELECT *.
      val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
      val _columnIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
      val _columnIndexOfIndividualUnitNumber: Int =
          getColumnIndexOrThrow(_cursor, "individualUnitNumber")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _columnIndexOfUnitName: Int = getColumnIndexOrThrow(_cursor, "unitName")
      val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
      val _columnIndexOfSetApart: Int = getColumnIndexOrThrow(_cursor, "setApart")
      val _columnIndexOfActiveYear: Int = getColumnIndexOrThrow(_cursor, "activeYear")
      val _columnIndexOfActiveMonth: Int = getColumnIndexOrThrow(_cursor, "activeMonth")
      val _columnIndexOfActiveDay: Int = getColumnIndexOrThrow(_cursor, "activeDay")
      val _result: MutableList<PositionEntity> = ArrayList(_cursor.getCount())
      while (_cursor.moveToNext()) {
        // Named _item_1 to avoid clashing with the loop variable _item used for binding above.
        val _item_1: PositionEntity
        val _tmpUuid: String
        _tmpUuid = _cursor.getString(_columnIndexOfUuid)
        val _tmpIndividualUuid: String
        _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
        val _tmpIndividualUnitNumber: Long
        _tmpIndividualUnitNumber = _cursor.getLong(_columnIndexOfIndividualUnitNumber)
        val _tmpType: String
        _tmpType = _cursor.getString(_columnIndexOfType)
        val _tmpName: String
        _tmpName = _cursor.getString(_columnIndexOfName)
        val _tmpUnitName: String
        _tmpUnitName = _cursor.getString(_columnIndexOfUnitName)
        val _tmpUnitNumber: Long
        _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
        val _tmpSetApart: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_columnIndexOfSetApart)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_columnIndexOfSetApart)
        }
        _tmpSetApart = _tmp?.let { it != 0 }
        val _tmpActiveDate: MemberPartialDateImpl?
        if (
            _cursor.isNull(_columnIndexOfActiveYear) &&
            _cursor.isNull(_columnIndexOfActiveMonth) &&
            _cursor.isNull(_columnIndexOfActiveDay)
        ) {
          _tmpActiveDate = null
        } else {
          val _tmpYear: Int?
          if (_cursor.isNull(_columnIndexOfActiveYear)) {
            _tmpYear = null
          } else {
            _tmpYear = _cursor.getInt(_columnIndexOfActiveYear)
          }
          val _tmpMonth: Int?
          if (_cursor.isNull(_columnIndexOfActiveMonth)) {
            _tmpMonth = null
          } else {
            _tmpMonth = _cursor.getInt(_columnIndexOfActiveMonth)
          }
          val _tmpDay: Int?
          if (_cursor.isNull(_columnIndexOfActiveDay)) {
            _tmpDay = null
          } else {
            _tmpDay = _cursor.getInt(_columnIndexOfActiveDay)
          }
          _tmpActiveDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
        }
        // The same positional order as in findPositionsForIndividualUuid: activeDate comes before
        // setApart.
        _item_1 = PositionEntity(_tmpUuid, _tmpIndividualUuid, _tmpIndividualUnitNumber, _tmpType,
            _tmpName, _tmpUnitName, _tmpUnitNumber, _tmpActiveDate, _tmpSetApart)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _cursor.close()
      // The statement is released after the single read, even if mapping a row throws.
      _statement.release()
    }
  }

  /**
   * Returns full Position rows for the individual, restricted by Position's own unitNumber column.
   * The individual uuid goes in slot 1 and the unit number in slot 2.
   */
  public override suspend fun findForIndividual(individualUuid: String, unitNumber: Long):
      List<PositionEntity> {
    val _sql: String = "SELECT * FROM Position WHERE individualUuid = ? AND unitNumber = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    _statement.bindString(1, individualUuid)
    _statement.bindLong(2, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<PositionEntity>> {
      public override fun call(): List<PositionEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Looked up by name because the query selects every column.
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _columnIndexOfIndividualUuid: Int = getColumnIndexOrThrow(_cursor, "individualUuid")
          val _columnIndexOfIndividualUnitNumber: Int =
              getColumnIndexOrThrow(_cursor, "individualUnitNumber")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _columnIndexOfUnitName: Int = getColumnIndexOrThrow(_cursor, "unitName")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfSetApart: Int = getColumnIndexOrThrow(_cursor, "setApart")
          val _columnIndexOfActiveYear: Int = getColumnIndexOrThrow(_cursor, "activeYear")
          val _columnIndexOfActiveMonth: Int = getColumnIndexOrThrow(_cursor, "activeMonth")
          val _columnIndexOfActiveDay: Int = getColumnIndexOrThrow(_cursor, "activeDay")
          val _result: MutableList<PositionEntity> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PositionEntity
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_columnIndexOfIndividualUuid)
            val _tmpIndividualUnitNumber: Long
            _tmpIndividualUnitNumber = _cursor.getLong(_columnIndexOfIndividualUnitNumber)
            val _tmpType: String
            _tmpType = _cursor.getString(_columnIndexOfType)
            val _tmpName: String
            _tmpName = _cursor.getString(_columnIndexOfName)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_columnIndexOfUnitName)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpSetApart: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_columnIndexOfSetApart)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_columnIndexOfSetApart)
            }
            // Decodes setApart exactly as the other PositionEntity readers do.
            _tmpSetApart = _tmp?.let { it != 0 }
            val _tmpActiveDate: MemberPartialDateImpl?
            if (
                _cursor.isNull(_columnIndexOfActiveYear) &&
                _cursor.isNull(_columnIndexOfActiveMonth) &&
                _cursor.isNull(_columnIndexOfActiveDay)
            ) {
              _tmpActiveDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(_columnIndexOfActiveYear)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(_columnIndexOfActiveYear)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(_columnIndexOfActiveMonth)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(_columnIndexOfActiveMonth)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(_columnIndexOfActiveDay)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(_columnIndexOfActiveDay)
              }
              // Partial dates rebuild the same way here, so entities from this query match those
              // from findPositionsForIndividualUuid.
              _tmpActiveDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            _item = PositionEntity(_tmpUuid, _tmpIndividualUuid, _tmpIndividualUnitNumber, _tmpType,
                _tmpName, _tmpUnitName, _tmpUnitNumber, _tmpActiveDate, _tmpSetApart)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Single-use statement, returned to the pool here.
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits whether any of the given individuals holds a position linked directly to the
   * organization. It rechecks whenever Position or organizationPosition changes.
   */
  public override fun individualsHaveCallingInOrgFlow(individualUuids: List<String>,
      orgUuid: String): Flow<Boolean> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    // The SQL is built piece by piece because the IN list length varies. The newlines and spaces
    // only reproduce the query's layout and do not change its meaning.
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT COUNT(1)")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM Position")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN organizationPosition ON Position.uuid = organizationPosition.positionUuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE organizationPosition.organizationUuid = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND individualUuid IN (")
    val _inputSize: Int = individualUuids.size
    // An empty uuid list gives IN (), so the count is 0 and the flow emits false.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // One slot for the organization plus one per uuid. For three uuids the statement has four
    // arguments: orgUuid in slot 1 and the uuids in slots 2 to 4.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, orgUuid)
    // The uuids start at slot 2 because slot 1 is the organization placeholder, which appears
    // before the IN list in the SQL.
    _argIndex = 2
    for (_item: String in individualUuids) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Position", "organizationPosition"),
        object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            // True as soon as one matching position exists, whichever individual holds it.
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement built for this call is reused by every rerun and freed on collection.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits whether any given individual holds a position whose type is in exceptionCallings,
   * counting only positions linked to organizations whose parentUuid is orgUuid. The common table
   * expression is declared RECURSIVE but never refers to itself, so it reaches only direct child
   * organizations, not the organization itself or any deeper level.
   */
  public override fun individualsHaveExceptionCallingInOrg(individualUuids: List<String>,
      orgUuid: String, exceptionCallings: List<String>): Flow<Boolean> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            WITH RECURSIVE callings(type, individualUuid) AS (")
    _stringBuilder.append("\n")
    _stringBuilder.append("                SELECT p.type, p.individualUuid FROM Position p")
    _stringBuilder.append("\n")
    _stringBuilder.append("                JOIN organizationPosition op ON p.uuid = op.positionUuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("                JOIN organization o ON op.organizationUuid = o.uuid")
    _stringBuilder.append("\n")
    // This is the only organization filter: a position linked to orgUuid itself does not match,
    // because that organization's parentUuid is a different value.
    _stringBuilder.append("                WHERE o.parentUuid = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("            )")
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT COUNT(1)")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM callings ")
    _stringBuilder.append("\n")
    _stringBuilder.append("              WHERE individualUuid IN (")
    val _inputSize: Int = individualUuids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // The second IN list compares Position.type, carried through the CTE, against the given type
    // strings.
    _stringBuilder.append(") AND type IN (")
    val _inputSize_1: Int = exceptionCallings.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // Arguments go in this order: orgUuid, then every individual uuid, then every calling type.
    // With 2 individuals and 3 types the count is 6: orgUuid in slot 1, the uuids in slots 2 to 3,
    // the types in slots 4 to 6.
    val _argCount: Int = 1 + _inputSize + _inputSize_1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, orgUuid)
    _argIndex = 2
    for (_item: String in individualUuids) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // Reset to 2 plus the number of individuals, so the types start right after the last
    // individual uuid, independent of where the previous loop stopped.
    _argIndex = 2 + _inputSize
    for (_item_1: String in exceptionCallings) {
      _statement.bindString(_argIndex, _item_1)
      _argIndex++
    }
    // The invalidation list matches the three tables named in the CTE, so a change to any of them
    // reruns the count.
    return CoroutinesRoom.createFlow(__db, false,
        arrayOf("Position", "organizationPosition", "organization"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            // If either list is empty, that IN () matches nothing, so the count is 0 and the flow
            // emits false.
            _tmp = _cursor.getInt(0)
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Released when the callable is collected, since each emission reuses this bound statement.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Lists no type-converter classes for this DAO; the enum conversions above call
   * MemberEnumConverters directly.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
