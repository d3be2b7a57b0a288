/*
 * Stores and reads ministering assignments through a Room database. Writes go to the
 * ministeringAssignment table through an insert-or-replace adapter, and a shared delete statement
 * removes assignments whose companionship has no row in ministeringCompanion. Reads join
 * assignments with household, individual and companion rows into display objects or yes/no
 * answers. Suspend methods run once through CoroutinesRoom.execute, while Flow methods use
 * CoroutinesRoom.createFlow with a list of table names and rerun their query whenever one of those
 * tables changes. Every read binds its arguments into a pooled RoomSQLiteQuery and reads the
 * cursor by fixed column index, so the column order of each SELECT must match the index reads
 * below it.
 */
package org.valnoria.ldstools.database.member.ministeringassignment

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.ministering.MinisteringAssignmentType
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.ministeringassignment.MinisteringAssignment
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.ministering.AssignedMinister
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.repo.member.ministering.Ministers

/**
 * Implements MinisteringAssignmentDao on the RoomDatabase passed to the constructor. The only
 * state is that database, one insertion adapter and one shared delete statement, all assigned once
 * in init and never replaced. Each query method builds its own RoomSQLiteQuery for each call, so
 * calls do not share bound arguments.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier", "RemoveRedundantQualifierName")
class MinisteringAssignmentDao_Impl(
  __db: RoomDatabase,
) : MinisteringAssignmentDao {
  /**
   * Every transaction, cursor query and flow in this class runs against this database.
   * CoroutinesRoom also uses it to choose the executor that the work runs on.
   */
  private val db: RoomDatabase

  /**
   * Compiles the INSERT statement once and reuses it for every call to insert and insertAll.
   * Because the statement uses INSERT OR REPLACE, a row that breaks a uniqueness constraint of
   * ministeringAssignment replaces the existing row instead of aborting the batch.
   */
  private val insertionAdapterOfMinisteringAssignment: EntityInsertionAdapter<MinisteringAssignment>

  /**
   * Holds the compiled orphan-delete statement. Each acquire must be matched by a release, as
   * deleteAllOrphanedAssignments does in its outer finally.
   */
  private val preparedStmtOfDeleteAllOrphanedAssignments: SharedSQLiteStatement
  /**
   * Both fields are declared without initializers and are set here from the constructor argument.
   * Both must exist before any DAO method runs, because the methods use them without null checks.
   */
  init {
    this.db = __db
    this.insertionAdapterOfMinisteringAssignment = object :
        EntityInsertionAdapter<MinisteringAssignment>(__db) {
      // The column order companionshipUuid, assignmentUuid, assignmentType, type fixes the
      // placeholders 1 to 4 that bind fills. Reordering the columns here without also changing
      // bind would put values in the wrong columns.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ministeringAssignment` (`companionshipUuid`,`assignmentUuid`,`assignmentType`,`type`) VALUES (?,?,?,?)"

      // Fills the four placeholders for one entity using 1-based indexes. The two UUIDs are bound
      // as plain strings. The two enums go through MemberEnumConverters, and a null result is
      // bound as SQL NULL rather than a string.
      protected override fun bind(statement: SupportSQLiteStatement, entity: MinisteringAssignment) {
        statement.bindString(1, entity.companionshipUuid)
        statement.bindString(2, entity.assignmentUuid)
        // If the converter returns null for entity.assignmentType, placeholder 3 receives NULL.
        // Whether the row is then accepted depends on the table's own column constraints.
        val _tmp: String? =
            MemberEnumConverters.fromMinisteringAssignmentTypeToString(entity.assignmentType)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        // The same null handling applies to entity.type at placeholder 4. The two converters are
        // called independently, so one column can be NULL while the other holds a value.
        val _tmp_1: String? = MemberEnumConverters.fromMinisteringTypeToString(entity.type)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_1)
        }
      }
    }
    // Deletes every assignment whose companionshipUuid matches no companionshipUuid in
    // ministeringCompanion. Under SQL's NOT IN rules, if the subquery returns any NULL
    // companionshipUuid, the test is NULL for every row and nothing is deleted. DISTINCT in the
    // subquery does not change which rows match.
    this.preparedStmtOfDeleteAllOrphanedAssignments = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM ministeringAssignment WHERE companionshipUuid NOT IN (SELECT DISTINCT companionshipUuid FROM ministeringCompanion)"
    }
  }

  /**
   * Inserts every entity in the vararg as a single transaction. CoroutinesRoom.execute runs the
   * callable off the caller's thread with the in-transaction flag set. The explicit begin and end
   * wrap the adapter call, so if any row fails, setTransactionSuccessful is skipped and
   * endTransaction rolls back the whole batch. An empty vararg commits an empty transaction.
   */
  public override suspend fun insert(vararg assignment: MinisteringAssignment): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      // The transaction must start before the adapter runs, so that all rows are committed
      // together or none are.
      db.beginTransaction()
      try {
        insertionAdapterOfMinisteringAssignment.insert(assignment)
        // Reached only if every row was bound and executed without throwing. Only with this mark
        // does endTransaction commit.
        db.setTransactionSuccessful()
      } finally {
        // Runs on both success and failure. Without it, a thrown exception would leave the
        // transaction open on this connection.
        db.endTransaction()
      }
    }
  })

  /**
   * Behaves like insert, but takes a List. All entries are written in one transaction, and a
   * failure on any entry rolls back the entries already written in this call.
   */
  public override suspend fun insertAll(assignments: List<MinisteringAssignment>): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        insertionAdapterOfMinisteringAssignment.insert(assignments)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Runs the orphan-delete statement in a transaction and returns the number of rows it removed,
   * as reported by executeUpdateDelete. Example: if three assignments point to companionships that
   * have no companion rows, the call returns 3 and those rows are gone. If no rows match, it
   * returns 0.
   */
  public override suspend fun deleteAllOrphanedAssignments(): Int = CoroutinesRoom.execute(db,
      true, object : Callable<Int> {
    public override fun call(): Int {
      // The statement is acquired before the transaction starts, so the outer finally can always
      // return it to the shared slot, even when beginTransaction itself throws.
      val _stmt: SupportSQLiteStatement = preparedStmtOfDeleteAllOrphanedAssignments.acquire()
      try {
        db.beginTransaction()
        try {
          // The count is taken inside the transaction but returned only after
          // setTransactionSuccessful, so a caller never sees a count for a delete that was rolled
          // back.
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      } finally {
        // Releasing in the outer finally lets later calls reuse the same compiled statement. If a
        // statement is never released, later acquire calls cannot reuse it.
        preparedStmtOfDeleteAllOrphanedAssignments.release(_stmt)
      }
    }
  })

  /**
   * Lists households in a unit that appear as the target of an assignment, ordered by household
   * sortName. The inner join on assignmentUuid = h.uuid keeps only assignments that point at a
   * household, so assignments that target individuals are left out. A household assigned to two
   * companionships yields two rows, one for each companionshipUuid.
   */
  public override suspend fun findAssignedHouseholdsByUnitNumber(unitNumber: Long):
      List<DisplayMinisteringAssigned.DisplayMinisteringHousehold> {
    val _sql: String = """
        |
        |        SELECT h.unitNumber,
        |               h.uuid,
        |               h.displayName,
        |               h.sortName,
        |               h.address,
        |               h.lat,
        |               h.lng,
        |               mA.companionshipUuid AS ministersCompanionshipUuid
        |        FROM ministeringAssignment mA
        |                 JOIN household h ON mA.assignmentUuid = h.uuid
        |        WHERE h.unitNumber = ?
        |        ORDER BY h.sortName
        |        
        """.trimMargin()
    // Takes a pooled query with one argument slot. The finally block in call releases it after the
    // cursor is read, which returns it to the pool.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel the
    // running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object :
        Callable<List<DisplayMinisteringAssigned.DisplayMinisteringHousehold>> {
      public override fun call(): List<DisplayMinisteringAssigned.DisplayMinisteringHousehold> {
        // The query runs on the executor chosen by CoroutinesRoom. The cursor is closed in the
        // finally block below whether mapping succeeds or throws.
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          // Presizing with getCount avoids regrowing the list. An empty result gives an empty
          // list, not null.
          val _result: MutableList<DisplayMinisteringAssigned.DisplayMinisteringHousehold> =
              ArrayList<DisplayMinisteringAssigned.DisplayMinisteringHousehold>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayMinisteringAssigned.DisplayMinisteringHousehold
            val _tmpUnitNumber: Long
            // Column indexes 0 to 7 follow the SELECT list: unitNumber, uuid, displayName,
            // sortName, address, lat, lng, ministersCompanionshipUuid. Columns 0 to 3 and 7 are
            // read without null checks, so they are expected to hold values.
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(1)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(2)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(3)
            // Address and coordinates are checked with isNull first, so a household with no stored
            // location keeps null here instead of a value invented by the cursor.
            val _tmpAddress: String?
            if (_cursor.isNull(4)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(4)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(5)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(5)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(6)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(6)
            }
            val _tmpMinistersCompanionshipUuid: String
            _tmpMinistersCompanionshipUuid = _cursor.getString(7)
            // Builds the household item by constructor position, in the same order as the columns
            // were read. Changing the SELECT list means changing both the index reads and this
            // call.
            _item =
                DisplayMinisteringAssigned.DisplayMinisteringHousehold(_tmpUnitNumber, _tmpUuid,
                _tmpDisplayName, _tmpSortName, _tmpAddress, _tmpLat, _tmpLng,
                _tmpMinistersCompanionshipUuid)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing the cursor and releasing the query here runs even if a column read throws, so
          // neither is left open.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Works like findAssignedHouseholdsByUnitNumber, but also filters h.displayName with SQL LIKE on
   * the given filter string. The filter is used as the pattern exactly as given, so the caller
   * supplies any % or _ wildcards. Example: "%smi%" matches "Smith Family", while "smi" matches
   * only a displayName equal to "smi", compared case-insensitively for ASCII letters.
   */
  public override suspend fun findAssignedHouseholdsByUnitNumberAndFilter(unitNumber: Long,
      filter: String): List<DisplayMinisteringAssigned.DisplayMinisteringHousehold> {
    val _sql: String = """
        |
        |        SELECT h.unitNumber,
        |               h.uuid,
        |               h.displayName,
        |               h.sortName,
        |               h.address,
        |               h.lat,
        |               h.lng,
        |               mA.companionshipUuid AS ministersCompanionshipUuid
        |        FROM ministeringAssignment mA
        |                 JOIN household h ON mA.assignmentUuid = h.uuid
        |        WHERE h.unitNumber = ?
        |          AND h.displayName LIKE ?
        |        ORDER BY h.sortName
        |        
        """.trimMargin()
    // Two argument slots: slot 1 for unitNumber and slot 2 for the LIKE pattern, in the order
    // their placeholders appear in the SQL.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // The bind order must follow the placeholder order. Swapping the two binds would compare
    // unitNumber against the name pattern.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, filter)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object :
        Callable<List<DisplayMinisteringAssigned.DisplayMinisteringHousehold>> {
      public override fun call(): List<DisplayMinisteringAssigned.DisplayMinisteringHousehold> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<DisplayMinisteringAssigned.DisplayMinisteringHousehold> =
              ArrayList<DisplayMinisteringAssigned.DisplayMinisteringHousehold>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayMinisteringAssigned.DisplayMinisteringHousehold
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(1)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(2)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(3)
            val _tmpAddress: String?
            if (_cursor.isNull(4)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(4)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(5)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(5)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(6)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(6)
            }
            val _tmpMinistersCompanionshipUuid: String
            _tmpMinistersCompanionshipUuid = _cursor.getString(7)
            _item =
                DisplayMinisteringAssigned.DisplayMinisteringHousehold(_tmpUnitNumber, _tmpUuid,
                _tmpDisplayName, _tmpSortName, _tmpAddress, _tmpLat, _tmpLng,
                _tmpMinistersCompanionshipUuid)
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
   * Lists individuals in a unit who are the target of an assignment, ordered by individual
   * sortName. An individual is included only if its householdUuid matches a household row whose
   * unitNumber equals the argument. The household supplies address and coordinates. As with the
   * household query, each assigning companionship produces its own row.
   */
  public override suspend fun findAssignedIndividualsByUnitNumber(unitNumber: Long):
      List<DisplayMinisteringAssigned.DisplayMinisteringIndividual> {
    val _sql: String = """
        |
        |        SELECT h.unitNumber,
        |               i.uuid,
        |               i.householdUuid,
        |               i.individualId,
        |               i.preferredName,
        |               i.displayName,
        |               i.sortName AS sortName,
        |               i.head,
        |               i.birthYear,
        |               i.birthMonth,
        |               i.birthDay,
        |               h.address,
        |               h.lat,
        |               h.lng,
        |               mA.companionshipUuid AS ministersCompanionshipUuid
        |        FROM ministeringAssignment mA
        |                 JOIN individual i ON mA.assignmentUuid = i.uuid
        |                 JOIN household h ON i.householdUuid = h.uuid
        |        WHERE h.unitNumber = ?
        |        ORDER BY i.sortName
        |        
        """.trimMargin()
    // One argument slot holds the unit number. The query is released in the finally block after
    // mapping.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object :
        Callable<List<DisplayMinisteringAssigned.DisplayMinisteringIndividual>> {
      public override fun call(): List<DisplayMinisteringAssigned.DisplayMinisteringIndividual> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<DisplayMinisteringAssigned.DisplayMinisteringIndividual> =
              ArrayList<DisplayMinisteringAssigned.DisplayMinisteringIndividual>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayMinisteringAssigned.DisplayMinisteringIndividual
            val _tmpUnitNumber: Long
            // Column indexes 0 to 14 follow the SELECT list. The birth parts at 8 to 10 are read
            // after the location columns at 11 to 14, so the partial date can be built from all
            // three at once.
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(1)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(2)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(3)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(4)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(5)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(6)
            val _tmpHead: Boolean
            val _tmp: Int
            // head is stored as an integer and read as a Boolean. Any nonzero value gives true,
            // and 0 gives false.
            _tmp = _cursor.getInt(7)
            _tmpHead = _tmp != 0
            val _tmpAddress: String?
            if (_cursor.isNull(11)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(11)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(12)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(12)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(13)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(13)
            }
            val _tmpMinistersCompanionshipUuid: String
            // The companionship UUID at index 14 is read without a null check.
            _tmpMinistersCompanionshipUuid = _cursor.getString(14)
            // The birth date is null only when year, month and day are all NULL. Otherwise a
            // MemberPartialDateImpl is built from whichever parts exist. Example: birthYear NULL,
            // birthMonth 3 and birthDay 14 give MemberPartialDateImpl(null, 3, 14), while all
            // three NULL give null.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(8)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(8)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(9)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(9)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(10)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(10)
              }
              // Any part that was NULL is passed as null, not 0. Code that reads this date must
              // therefore handle a missing year, month or day on its own.
              _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            _item =
                DisplayMinisteringAssigned.DisplayMinisteringIndividual(_tmpUnitNumber, _tmpUuid,
                _tmpHouseholdUuid, _tmpIndividualId, _tmpPreferredName, _tmpDisplayName, _tmpSortName,
                _tmpHead, _tmpBirthDate, _tmpAddress, _tmpLat, _tmpLng,
                _tmpMinistersCompanionshipUuid)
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
   * Works like findAssignedIndividualsByUnitNumber, but filters i.displayName with SQL LIKE on the
   * given pattern. The household name plays no part in the filter. As in the household variant,
   * the caller supplies any wildcards in filter.
   */
  public override suspend fun findAssignedIndividualsByUnitNumberAndFilter(unitNumber: Long,
      filter: String): List<DisplayMinisteringAssigned.DisplayMinisteringIndividual> {
    val _sql: String = """
        |
        |        SELECT h.unitNumber,
        |               i.uuid,
        |               i.householdUuid,
        |               i.individualId,
        |               i.preferredName,
        |               i.displayName,
        |               i.sortName AS sortName,
        |               i.head,
        |               i.birthYear,
        |               i.birthMonth,
        |               i.birthDay,
        |               h.address,
        |               h.lat,
        |               h.lng,
        |               mA.companionshipUuid AS ministersCompanionshipUuid
        |        FROM ministeringAssignment mA
        |                 JOIN individual i ON mA.assignmentUuid = i.uuid
        |                 JOIN household h ON i.householdUuid = h.uuid
        |        WHERE h.unitNumber = ?
        |          AND i.displayName LIKE ?
        |        ORDER BY i.sortName
        |        
        """.trimMargin()
    // Slot 1 takes unitNumber and slot 2 takes the name pattern, matching the order of the
    // placeholders in the WHERE clause.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, filter)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object :
        Callable<List<DisplayMinisteringAssigned.DisplayMinisteringIndividual>> {
      public override fun call(): List<DisplayMinisteringAssigned.DisplayMinisteringIndividual> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<DisplayMinisteringAssigned.DisplayMinisteringIndividual> =
              ArrayList<DisplayMinisteringAssigned.DisplayMinisteringIndividual>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayMinisteringAssigned.DisplayMinisteringIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(1)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(2)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(3)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(4)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(5)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(6)
            val _tmpHead: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(7)
            _tmpHead = _tmp != 0
            val _tmpAddress: String?
            if (_cursor.isNull(11)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(11)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(12)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(12)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(13)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(13)
            }
            val _tmpMinistersCompanionshipUuid: String
            _tmpMinistersCompanionshipUuid = _cursor.getString(14)
            // The same rule as the unfiltered version applies: the date is null only when all
            // three birth columns are NULL.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(8)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(8)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(9)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(9)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(10)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(10)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            _item =
                DisplayMinisteringAssigned.DisplayMinisteringIndividual(_tmpUnitNumber, _tmpUuid,
                _tmpHouseholdUuid, _tmpIndividualId, _tmpPreferredName, _tmpDisplayName, _tmpSortName,
                _tmpHead, _tmpBirthDate, _tmpAddress, _tmpLat, _tmpLng,
                _tmpMinistersCompanionshipUuid)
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
   * Lists the ministers of one companionship from ministeringCompanion. The LEFT JOINs keep every
   * companion row even when its individual or household row is missing, which is why all five
   * columns are read as nullable. Example: a companion whose individualUuid matches no individual
   * row gives Ministers(null, null, null, null, null). The SQL has no ORDER BY, so the row order
   * is not defined.
   */
  public override suspend fun findMinisters(companionshipUuid: String): List<Ministers> {
    val _sql: String = """
        |
        |        SELECT i.uuid AS individualUuid,
        |               h.uuid AS householdUuid,
        |               i.individualId,
        |               h.unitNumber,
        |               i.preferredName
        |        FROM ministeringCompanion mC
        |                 LEFT JOIN individual i ON mC.individualUuid = i.uuid
        |                 LEFT JOIN household h ON i.householdUuid = h.uuid
        |        WHERE mC.companionshipUuid = ?
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // The companionship UUID is the only argument. An unknown UUID matches no companion rows and
    // gives an empty list.
    _statement.bindString(_argIndex, companionshipUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<Ministers>>
        {
      public override fun call(): List<Ministers> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<Ministers> = ArrayList<Ministers>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Ministers
            val _tmpIndividualUuid: String?
            if (_cursor.isNull(0)) {
              _tmpIndividualUuid = null
            } else {
              _tmpIndividualUuid = _cursor.getString(0)
            }
            val _tmpHouseholdUuid: String?
            if (_cursor.isNull(1)) {
              _tmpHouseholdUuid = null
            } else {
              _tmpHouseholdUuid = _cursor.getString(1)
            }
            val _tmpIndividualId: Long?
            if (_cursor.isNull(2)) {
              _tmpIndividualId = null
            } else {
              _tmpIndividualId = _cursor.getLong(2)
            }
            val _tmpUnitNumber: Long?
            if (_cursor.isNull(3)) {
              _tmpUnitNumber = null
            } else {
              _tmpUnitNumber = _cursor.getLong(3)
            }
            val _tmpPreferredName: String?
            if (_cursor.isNull(4)) {
              _tmpPreferredName = null
            } else {
              _tmpPreferredName = _cursor.getString(4)
            }
            // Builds each minister from the five nullable values in select order: individual UUID,
            // household UUID, individual id, unit number and preferred name.
            _item =
                Ministers(_tmpIndividualUuid, _tmpHouseholdUuid, _tmpIndividualId, _tmpUnitNumber,
                _tmpPreferredName)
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
   * Combines households assigned to the companionship in ministeringAssignment with those in
   * personalMinisteringAssignment. UNION removes duplicate rows, so a household that appears in
   * both tables with the same values is returned once. ORDER BY sortName applies to the combined
   * result and uses the name of the first SELECT's column.
   */
  public override suspend fun findAssignedHouseholdsByCompanionshipUuid(companionshipUuid: String):
      List<DisplayMinisteringAssigned.DisplayMinisteringHousehold> {
    val _sql: String = """
        |
        |        SELECT h.unitNumber,
        |               h.uuid,
        |               h.displayName,
        |               h.sortName,
        |               h.address,
        |               h.lat,
        |               h.lng,
        |               mA.companionshipUuid AS ministersCompanionshipUuid
        |        FROM ministeringAssignment mA
        |                 JOIN household h ON mA.assignmentUuid = h.uuid
        |        WHERE mA.companionshipUuid = ?
        |        UNION
        |        SELECT h.unitNumber,
        |               h.uuid,
        |               h.displayName,
        |               h.sortName,
        |               h.address,
        |               h.lat,
        |               h.lng,
        |               pMA.companionshipUuid AS ministersCompanionshipUuid
        |        FROM personalMinisteringAssignment pMA
        |                 JOIN household h ON pMA.assignmentUuid = h.uuid
        |        WHERE pMA.companionshipUuid = ?
        |        ORDER BY sortName
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // The same UUID is bound twice, once for each branch of the UNION. Each ? is a separate slot,
    // so leaving the second bind out would leave that branch without its value.
    _statement.bindString(_argIndex, companionshipUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, companionshipUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object :
        Callable<List<DisplayMinisteringAssigned.DisplayMinisteringHousehold>> {
      public override fun call(): List<DisplayMinisteringAssigned.DisplayMinisteringHousehold> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<DisplayMinisteringAssigned.DisplayMinisteringHousehold> =
              ArrayList<DisplayMinisteringAssigned.DisplayMinisteringHousehold>(_cursor.getCount())
          // Both branches select the same eight columns in the same order, so one index-based
          // mapping works for rows from either table.
          while (_cursor.moveToNext()) {
            val _item: DisplayMinisteringAssigned.DisplayMinisteringHousehold
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(1)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(2)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(3)
            val _tmpAddress: String?
            if (_cursor.isNull(4)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(4)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(5)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(5)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(6)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(6)
            }
            val _tmpMinistersCompanionshipUuid: String
            _tmpMinistersCompanionshipUuid = _cursor.getString(7)
            _item =
                DisplayMinisteringAssigned.DisplayMinisteringHousehold(_tmpUnitNumber, _tmpUuid,
                _tmpDisplayName, _tmpSortName, _tmpAddress, _tmpLat, _tmpLng,
                _tmpMinistersCompanionshipUuid)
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
   * Combines individuals assigned to the companionship in ministeringAssignment with those in
   * personalMinisteringAssignment, removes duplicate rows through UNION, and orders by the aliased
   * sortName. Each branch needs a matching individual row and that individual's household row, or
   * the assignment is left out.
   */
  public override suspend fun findAssignedIndividualsByCompanionshipUuid(companionshipUuid: String):
      List<DisplayMinisteringAssigned.DisplayMinisteringIndividual> {
    val _sql: String = """
        |
        |        SELECT h.unitNumber,
        |               i.uuid,
        |               i.householdUuid,
        |               i.individualId,
        |               i.preferredName,
        |               i.displayName,
        |               i.sortName AS sortName,
        |               i.head,
        |               i.birthYear,
        |               i.birthMonth,
        |               i.birthDay,
        |               h.address,
        |               h.lat,
        |               h.lng,
        |               mA.companionshipUuid AS ministersCompanionshipUuid
        |        FROM ministeringAssignment mA
        |                 JOIN individual i ON mA.assignmentUuid = i.uuid
        |                 JOIN household h ON i.householdUuid = h.uuid
        |        WHERE mA.companionshipUuid = ?
        |        UNION
        |        SELECT h.unitNumber,
        |               i.uuid,
        |               i.householdUuid,
        |               i.individualId,
        |               i.preferredName,
        |               i.displayName,
        |               i.sortName AS sortName,
        |               i.head,
        |               i.birthYear,
        |               i.birthMonth,
        |               i.birthDay,
        |               h.address,
        |               h.lat,
        |               h.lng,
        |               pMA.companionshipUuid AS ministersCompanionshipUuid
        |        FROM personalMinisteringAssignment pMA
        |                 JOIN individual i ON pMA.assignmentUuid = i.uuid
        |                 JOIN household h ON i.householdUuid = h.uuid
        |        WHERE pMA.companionshipUuid = ?
        |        ORDER BY sortName
        |        
        """.trimMargin()
    // Two slots take the same companionship UUID, one for each UNION branch.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, companionshipUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, companionshipUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object :
        Callable<List<DisplayMinisteringAssigned.DisplayMinisteringIndividual>> {
      public override fun call(): List<DisplayMinisteringAssigned.DisplayMinisteringIndividual> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<DisplayMinisteringAssigned.DisplayMinisteringIndividual> =
              ArrayList<DisplayMinisteringAssigned.DisplayMinisteringIndividual>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayMinisteringAssigned.DisplayMinisteringIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(1)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(2)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(3)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(4)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(5)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(6)
            val _tmpHead: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(7)
            _tmpHead = _tmp != 0
            val _tmpAddress: String?
            if (_cursor.isNull(11)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(11)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(12)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(12)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(13)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(13)
            }
            val _tmpMinistersCompanionshipUuid: String
            _tmpMinistersCompanionshipUuid = _cursor.getString(14)
            // The partial-date rule is the same as in the unit queries: the date is null only when
            // year, month and day are all NULL.
            val _tmpBirthDate: MemberPartialDateImpl?
            if (_cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10)) {
              _tmpBirthDate = null
            } else {
              val _tmpYear: Int?
              if (_cursor.isNull(8)) {
                _tmpYear = null
              } else {
                _tmpYear = _cursor.getInt(8)
              }
              val _tmpMonth: Int?
              if (_cursor.isNull(9)) {
                _tmpMonth = null
              } else {
                _tmpMonth = _cursor.getInt(9)
              }
              val _tmpDay: Int?
              if (_cursor.isNull(10)) {
                _tmpDay = null
              } else {
                _tmpDay = _cursor.getInt(10)
              }
              _tmpBirthDate = MemberPartialDateImpl(_tmpYear, _tmpMonth, _tmpDay)
            }
            _item =
                DisplayMinisteringAssigned.DisplayMinisteringIndividual(_tmpUnitNumber, _tmpUuid,
                _tmpHouseholdUuid, _tmpIndividualId, _tmpPreferredName, _tmpDisplayName, _tmpSortName,
                _tmpHead, _tmpBirthDate, _tmpAddress, _tmpLat, _tmpLng,
                _tmpMinistersCompanionshipUuid)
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
   * Returns true when at least one ministeringAssignment row has the given UUID as its
   * assignmentUuid. The query does not check that the UUID belongs to a household. Example: two
   * assignments for the UUID give a count of 2, which maps to true.
   */
  public override suspend fun householdHasMinisters(householdUuid: String): Boolean {
    // COUNT(1) always returns exactly one row, which is 0 when nothing matches, so the cursor
    // normally has a row to read.
    val _sql: String = "SELECT COUNT(1) FROM ministeringAssignment WHERE assignmentUuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Boolean
          // The false branch applies only if the cursor has no row at all. A zero count also gives
          // false, through the comparison with 0.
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
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns true when some individual in the given household is the target of an assignment whose
   * companionship has at least one row in ministeringCompanion. Assignments that target the
   * household itself are not counted, because the join goes through individual. Each companion
   * multiplies the count, but only zero or nonzero matters. Example: one assignment with two
   * companions counts 2 and gives true.
   */
  public override suspend fun individualsInHouseholdHaveMinisters(householdUuid: String): Boolean {
    val _sql: String = """
        |
        |            SELECT COUNT(1)
        |            FROM ministeringAssignment mA
        |                     JOIN ministeringCompanion mC ON mA.companionshipUuid = mC.companionshipUuid
        |                     JOIN individual i ON mA.assignmentUuid = i.uuid
        |                     JOIN household h ON i.householdUuid = h.uuid
        |            WHERE h.uuid = ?
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(db, _statement, false, null)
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
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns true when the given individual is the target of an assignment that has at least one
   * companion, and that individual's household UUID equals householdUuid. If the individual
   * belongs to a different household, the count is 0 and the result is false.
   */
  public override suspend fun individualHasMinisters(individualUuid: String, householdUuid: String):
      Boolean {
    val _sql: String = """
        |
        |            SELECT COUNT(1)
        |            FROM ministeringAssignment mA
        |                     JOIN ministeringCompanion mC ON mA.companionshipUuid = mC.companionshipUuid
        |                     JOIN individual i ON mA.assignmentUuid = i.uuid
        |                     JOIN household h ON i.householdUuid = h.uuid
        |            WHERE i.uuid = ? AND h.uuid = ?
        |        
        """.trimMargin()
    // Slot 1 takes the individual UUID and slot 2 the household UUID, in the order of i.uuid = ?
    // AND h.uuid = ?.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(db, _statement, false, null)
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
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits, and emits again whenever one of the four listed tables changes, the companion ministers
   * whose companionship holds an assignment either for the household itself or for any individual
   * in it. The LEFT JOIN to i2 leaves assignedIndividual and assignedSort NULL for household-level
   * assignments. Rows are ordered by assignmentType text, then by assignedSort, where SQLite puts
   * NULLs first in ascending order, and then by minister sortName. DISTINCT removes identical
   * rows.
   */
  public override
      fun findAssignedMinistersForHouseholdFromReportsFlow(householdUuid: String):
      Flow<List<AssignedMinister>> {
    val _sql: String = """
        |
        |            SELECT DISTINCT mC.companionshipUuid,
        |                            i.uuid AS individualUuid,
        |                            i.householdUuid,
        |                            i.individualId,
        |                            h.unitNumber,
        |                            i.displayName,
        |                            i.sortName AS sortName,
        |                            mA.type,
        |                            mA.assignmentType,
        |                            i2.preferredName AS assignedIndividual,
        |                            i2.sortName AS assignedSort
        |            FROM ministeringCompanion mC
        |                     JOIN individual i ON mC.individualUuid = i.uuid
        |                     JOIN household h ON i.householdUuid = h.uuid
        |                     JOIN ministeringAssignment mA ON mC.companionshipUuid = mA.companionshipUuid
        |                     LEFT JOIN individual i2 ON mA.assignmentUuid = i2.uuid
        |            WHERE mA.assignmentUuid = ?
        |               OR i2.householdUuid = ?
        |            ORDER BY assignmentType, assignedSort, sortName
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // The household UUID fills both placeholders: first as a direct assignment target, then as the
    // household of an assigned individual.
    _statement.bindString(_argIndex, householdUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, householdUuid)
    // The listed tables decide when the flow reruns its query. A change to any other table does
    // not trigger a new emission.
    return CoroutinesRoom.createFlow(db, false, arrayOf("ministeringCompanion", "individual",
        "household", "ministeringAssignment"), object : Callable<List<AssignedMinister>> {
      public override fun call(): List<AssignedMinister> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<AssignedMinister> =
              ArrayList<AssignedMinister>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AssignedMinister
            val _tmpCompanionshipUuid: String
            // Indexes 0 to 6 are the companionship and minister fields, all read without null
            // checks. Index 7 is type and index 8 is assignmentType, both stored as strings and
            // converted to enums.
            _tmpCompanionshipUuid = _cursor.getString(0)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(1)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(2)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(3)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(4)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(5)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(6)
            val _tmpType: MinisteringType?
            val _tmp: String?
            if (_cursor.isNull(7)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(7)
            }
            // If the converter returns null for the stored type, the read throws
            // IllegalStateException. That exception fails the flow for its collector.
            _tmpType = MemberEnumConverters.fromStringToMinisteringType(_tmp)
            if (_tmpType == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            }
            val _tmpAssignmentType: MinisteringAssignmentType?
            val _tmp_1: String?
            if (_cursor.isNull(8)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(8)
            }
            _tmpAssignmentType =
                MemberEnumConverters.fromStringToMinisteringAssignmentType(_tmp_1)
            if (_tmpAssignmentType == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringAssignmentType', but it was NULL.")
            }
            val _tmpAssignedIndividual: String?
            if (_cursor.isNull(9)) {
              _tmpAssignedIndividual = null
            } else {
              _tmpAssignedIndividual = _cursor.getString(9)
            }
            val _tmpAssignedSort: String?
            if (_cursor.isNull(10)) {
              _tmpAssignedSort = null
            } else {
              _tmpAssignedSort = _cursor.getString(10)
            }
            _item =
                AssignedMinister(_tmpCompanionshipUuid, _tmpIndividualUuid, _tmpHouseholdUuid,
                _tmpIndividualId, _tmpUnitNumber, _tmpDisplayName, _tmpSortName, _tmpType,
                _tmpAssignmentType, _tmpAssignedIndividual, _tmpAssignedSort)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is reused each time the flow reruns, so it cannot be released after a single
      // read. It is released only when this callable object is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Works like the reports household flow, but reads PersonalAssignedMinister, where a row names
   * its minister directly. The value returned as companionshipUuid here is pAM.assignmentUuid
   * under that alias. The flow reruns on changes to PersonalAssignedMinister, individual or
   * household, and the ordering is the same as in the reports version: assignmentType, then
   * assignedSort with NULLs first, then sortName.
   */
  public override
      fun findAssignedMinistersForHouseholdFromPersonalMinisteringFlow(householdUuid: String):
      Flow<List<AssignedMinister>> {
    val _sql: String = """
        |
        |            SELECT DISTINCT pAM.assignmentUuid AS companionshipUuid,
        |                            i.uuid AS individualUuid,
        |                            i.householdUuid,
        |                            i.individualId,
        |                            h.unitNumber,
        |                            i.displayName,
        |                            i.sortName AS sortName,
        |                            pAM.type,
        |                            pAM.assignmentType,
        |                            i2.preferredName AS assignedIndividual,
        |                            i2.sortName AS assignedSort
        |            FROM PersonalAssignedMinister pAM
        |                     JOIN individual i ON pAM.ministerUuid = i.uuid
        |                     JOIN household h ON i.householdUuid = h.uuid
        |                     LEFT JOIN individual i2 ON pAM.assignmentUuid = i2.uuid
        |            WHERE pAM.assignmentUuid = ?
        |               OR i2.householdUuid = ?
        |            ORDER BY assignmentType, assignedSort, sortName
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // The household UUID is bound twice: once as a direct assignment target and once as the
    // household of an assigned individual.
    _statement.bindString(_argIndex, householdUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, householdUuid)
    return CoroutinesRoom.createFlow(db, false, arrayOf("PersonalAssignedMinister", "individual",
        "household"), object : Callable<List<AssignedMinister>> {
      public override fun call(): List<AssignedMinister> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<AssignedMinister> =
              ArrayList<AssignedMinister>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AssignedMinister
            val _tmpCompanionshipUuid: String
            _tmpCompanionshipUuid = _cursor.getString(0)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(1)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(2)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(3)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(4)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(5)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(6)
            val _tmpType: MinisteringType?
            val _tmp: String?
            if (_cursor.isNull(7)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(7)
            }
            // As in the other flows, a type or assignmentType that converts to null throws
            // IllegalStateException, which ends this flow with an error.
            _tmpType = MemberEnumConverters.fromStringToMinisteringType(_tmp)
            if (_tmpType == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            }
            val _tmpAssignmentType: MinisteringAssignmentType?
            val _tmp_1: String?
            if (_cursor.isNull(8)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(8)
            }
            _tmpAssignmentType =
                MemberEnumConverters.fromStringToMinisteringAssignmentType(_tmp_1)
            if (_tmpAssignmentType == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringAssignmentType', but it was NULL.")
            }
            val _tmpAssignedIndividual: String?
            if (_cursor.isNull(9)) {
              _tmpAssignedIndividual = null
            } else {
              _tmpAssignedIndividual = _cursor.getString(9)
            }
            val _tmpAssignedSort: String?
            if (_cursor.isNull(10)) {
              _tmpAssignedSort = null
            } else {
              _tmpAssignedSort = _cursor.getString(10)
            }
            _item =
                AssignedMinister(_tmpCompanionshipUuid, _tmpIndividualUuid, _tmpHouseholdUuid,
                _tmpIndividualId, _tmpUnitNumber, _tmpDisplayName, _tmpSortName, _tmpType,
                _tmpAssignmentType, _tmpAssignedIndividual, _tmpAssignedSort)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Keeps the query alive while the flow may still rerun it. It is released only when the
      // callable is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Lists the companion ministers whose companionship holds an assignment for either the given
   * household or the given individual, and reruns on changes to the four listed tables.
   * assignedIndividual and assignedSort are always the literal NULL here, so every
   * AssignedMinister has null in both fields. Rows are ordered by assignmentType text, then by
   * minister sortName.
   */
  public override
      fun findAssignedMinistersForIndividualFromReportsFlow(householdUuid: String,
      individualUuid: String): Flow<List<AssignedMinister>> {
    val _sql: String = """
        |
        |            SELECT DISTINCT mC.companionshipUuid,
        |                            i.uuid AS individualUuid,
        |                            i.householdUuid,
        |                            i.individualId,
        |                            h.unitNumber,
        |                            i.displayName,
        |                            i.sortName AS sortName,
        |                            mA.type,
        |                            mA.assignmentType AS assignmentType,
        |                            NULL AS assignedIndividual,
        |                            NULL AS assignedSort
        |            FROM ministeringCompanion mC
        |                     JOIN individual i ON mC.individualUuid = i.uuid
        |                     JOIN household h ON i.householdUuid = h.uuid
        |                     JOIN ministeringAssignment mA ON mC.companionshipUuid = mA.companionshipUuid
        |            WHERE mA.assignmentUuid = ?
        |               OR mA.assignmentUuid = ?
        |            ORDER BY assignmentType, sortName
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // householdUuid fills the first placeholder and individualUuid the second. The WHERE clause is
    // a symmetric OR, so swapping the two arguments gives the same rows.
    _statement.bindString(_argIndex, householdUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    return CoroutinesRoom.createFlow(db, false, arrayOf("ministeringCompanion", "individual",
        "household", "ministeringAssignment"), object : Callable<List<AssignedMinister>> {
      public override fun call(): List<AssignedMinister> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<AssignedMinister> =
              ArrayList<AssignedMinister>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AssignedMinister
            val _tmpCompanionshipUuid: String
            _tmpCompanionshipUuid = _cursor.getString(0)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(1)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(2)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(3)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(4)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(5)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(6)
            val _tmpType: MinisteringType?
            val _tmp: String?
            if (_cursor.isNull(7)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(7)
            }
            _tmpType = MemberEnumConverters.fromStringToMinisteringType(_tmp)
            if (_tmpType == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            }
            val _tmpAssignmentType: MinisteringAssignmentType?
            val _tmp_1: String?
            if (_cursor.isNull(8)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(8)
            }
            _tmpAssignmentType =
                MemberEnumConverters.fromStringToMinisteringAssignmentType(_tmp_1)
            if (_tmpAssignmentType == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringAssignmentType', but it was NULL.")
            }
            val _tmpAssignedIndividual: String?
            if (_cursor.isNull(9)) {
              _tmpAssignedIndividual = null
            } else {
              _tmpAssignedIndividual = _cursor.getString(9)
            }
            val _tmpAssignedSort: String?
            if (_cursor.isNull(10)) {
              _tmpAssignedSort = null
            } else {
              _tmpAssignedSort = _cursor.getString(10)
            }
            _item =
                AssignedMinister(_tmpCompanionshipUuid, _tmpIndividualUuid, _tmpHouseholdUuid,
                _tmpIndividualId, _tmpUnitNumber, _tmpDisplayName, _tmpSortName, _tmpType,
                _tmpAssignmentType, _tmpAssignedIndividual, _tmpAssignedSort)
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
   * Like the household-and-individual overload, but it finds the household from the individual
   * itself. The subquery selects the householdUuid of the Individual row with this uuid and
   * unitNumber. If no such row exists in that unit, only assignments made directly to the
   * individual match. Ordering and the NULL assigned columns are the same as in the other
   * overload.
   */
  public override
      fun findAssignedMinistersForIndividualFromReportsFlow(unitNumber: Long,
      individualUuid: String): Flow<List<AssignedMinister>> {
    val _sql: String = """
        |
        |            SELECT DISTINCT mC.companionshipUuid,
        |                            i.uuid AS individualUuid,
        |                            i.householdUuid,
        |                            i.individualId,
        |                            h.unitNumber,
        |                            i.displayName,
        |                            i.sortName AS sortName,
        |                            mA.type,
        |                            mA.assignmentType AS assignmentType,
        |                            NULL AS assignedIndividual,
        |                            NULL AS assignedSort
        |            FROM ministeringCompanion mC
        |                     JOIN individual i ON mC.individualUuid = i.uuid
        |                     JOIN household h ON i.householdUuid = h.uuid
        |                     JOIN ministeringAssignment mA ON mC.companionshipUuid = mA.companionshipUuid
        |            WHERE mA.assignmentUuid IN (SELECT householdUuid FROM Individual WHERE uuid = ? AND unitNumber = ?)
        |               OR mA.assignmentUuid = ?
        |            ORDER BY assignmentType, sortName
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    // The bind order is individualUuid, unitNumber, individualUuid, matching the subquery's uuid =
    // ? AND unitNumber = ? followed by the outer assignmentUuid = ?.
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 3
    _statement.bindString(_argIndex, individualUuid)
    // "Individual" is listed as well as "individual" because the subquery names the table with
    // that spelling.
    return CoroutinesRoom.createFlow(db, false, arrayOf("ministeringCompanion", "individual",
        "household", "ministeringAssignment", "Individual"), object :
        Callable<List<AssignedMinister>> {
      public override fun call(): List<AssignedMinister> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<AssignedMinister> =
              ArrayList<AssignedMinister>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AssignedMinister
            val _tmpCompanionshipUuid: String
            _tmpCompanionshipUuid = _cursor.getString(0)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(1)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(2)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(3)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(4)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(5)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(6)
            val _tmpType: MinisteringType?
            val _tmp: String?
            if (_cursor.isNull(7)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(7)
            }
            _tmpType = MemberEnumConverters.fromStringToMinisteringType(_tmp)
            if (_tmpType == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            }
            val _tmpAssignmentType: MinisteringAssignmentType?
            val _tmp_1: String?
            if (_cursor.isNull(8)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(8)
            }
            _tmpAssignmentType =
                MemberEnumConverters.fromStringToMinisteringAssignmentType(_tmp_1)
            if (_tmpAssignmentType == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringAssignmentType', but it was NULL.")
            }
            val _tmpAssignedIndividual: String?
            if (_cursor.isNull(9)) {
              _tmpAssignedIndividual = null
            } else {
              _tmpAssignedIndividual = _cursor.getString(9)
            }
            val _tmpAssignedSort: String?
            if (_cursor.isNull(10)) {
              _tmpAssignedSort = null
            } else {
              _tmpAssignedSort = _cursor.getString(10)
            }
            _item =
                AssignedMinister(_tmpCompanionshipUuid, _tmpIndividualUuid, _tmpHouseholdUuid,
                _tmpIndividualId, _tmpUnitNumber, _tmpDisplayName, _tmpSortName, _tmpType,
                _tmpAssignmentType, _tmpAssignedIndividual, _tmpAssignedSort)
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
   * Lists ministers from PersonalAssignedMinister whose assignmentUuid equals either the given
   * household UUID or the given individual UUID. The assignment UUID is returned under the
   * companionshipUuid alias, and the assigned-name fields are always NULL. Rows are ordered by
   * assignmentType text, then by minister sortName, and the flow reruns on changes to
   * PersonalAssignedMinister, individual or household.
   */
  public override
      fun findAssignedMinistersForIndividualFromPersonalMinisteringFlow(householdUuid: String,
      individualUuid: String): Flow<List<AssignedMinister>> {
    val _sql: String = """
        |
        |            SELECT DISTINCT pAM.assignmentUuid AS companionshipUuid,
        |                            i.uuid AS individualUuid,
        |                            i.householdUuid,
        |                            i.individualId,
        |                            h.unitNumber,
        |                            i.displayName,
        |                            i.sortName AS sortName,
        |                            pAM.type,
        |                            pAM.assignmentType AS assignmentType,
        |                            NULL AS assignedIndividual,
        |                            NULL AS assignedSort
        |            FROM PersonalAssignedMinister pAM
        |                     JOIN individual i ON pAM.ministerUuid = i.uuid
        |                     JOIN household h ON i.householdUuid = h.uuid
        |            WHERE pAM.assignmentUuid = ?
        |               OR pAM.assignmentUuid = ?
        |            ORDER BY assignmentType, sortName
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    // Slot 1 takes the household UUID and slot 2 the individual UUID. Both are compared with the
    // same column, so only the set of values matters, not their order.
    _statement.bindString(_argIndex, householdUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    return CoroutinesRoom.createFlow(db, false, arrayOf("PersonalAssignedMinister", "individual",
        "household"), object : Callable<List<AssignedMinister>> {
      public override fun call(): List<AssignedMinister> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<AssignedMinister> =
              ArrayList<AssignedMinister>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AssignedMinister
            val _tmpCompanionshipUuid: String
            _tmpCompanionshipUuid = _cursor.getString(0)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(1)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(2)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(3)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(4)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(5)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(6)
            val _tmpType: MinisteringType?
            val _tmp: String?
            if (_cursor.isNull(7)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(7)
            }
            _tmpType = MemberEnumConverters.fromStringToMinisteringType(_tmp)
            if (_tmpType == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            }
            val _tmpAssignmentType: MinisteringAssignmentType?
            val _tmp_1: String?
            if (_cursor.isNull(8)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(8)
            }
            _tmpAssignmentType =
                MemberEnumConverters.fromStringToMinisteringAssignmentType(_tmp_1)
            if (_tmpAssignmentType == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringAssignmentType', but it was NULL.")
            }
            val _tmpAssignedIndividual: String?
            if (_cursor.isNull(9)) {
              _tmpAssignedIndividual = null
            } else {
              _tmpAssignedIndividual = _cursor.getString(9)
            }
            val _tmpAssignedSort: String?
            if (_cursor.isNull(10)) {
              _tmpAssignedSort = null
            } else {
              _tmpAssignedSort = _cursor.getString(10)
            }
            _item =
                AssignedMinister(_tmpCompanionshipUuid, _tmpIndividualUuid, _tmpHouseholdUuid,
                _tmpIndividualId, _tmpUnitNumber, _tmpDisplayName, _tmpSortName, _tmpType,
                _tmpAssignmentType, _tmpAssignedIndividual, _tmpAssignedSort)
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
   * Like the previous personal overload, but finds the household through an Individual row with
   * the given uuid and unitNumber. The minister join also requires the minister's unitNumber to
   * equal the household's unitNumber, so a minister whose individual and household rows disagree
   * on unit is left out.
   */
  public override
      fun findAssignedMinistersForIndividualFromPersonalMinisteringFlow(unitNumber: Long,
      individualUuid: String): Flow<List<AssignedMinister>> {
    val _sql: String = """
        |
        |            SELECT DISTINCT pAM.assignmentUuid AS companionshipUuid,
        |                            i.uuid AS individualUuid,
        |                            i.householdUuid,
        |                            i.individualId,
        |                            h.unitNumber,
        |                            i.displayName,
        |                            i.sortName AS sortName,
        |                            pAM.type,
        |                            pAM.assignmentType AS assignmentType,
        |                            NULL AS assignedIndividual,
        |                            NULL AS assignedSort
        |            FROM PersonalAssignedMinister pAM
        |                     JOIN individual i ON pAM.ministerUuid = i.uuid
        |                     JOIN household h ON i.householdUuid = h.uuid AND i.unitNumber = h.unitNumber
        |            WHERE pAM.assignmentUuid IN (SELECT householdUuid FROM Individual WHERE uuid = ? AND unitNumber = ?)
        |               OR pAM.assignmentUuid = ?
        |            ORDER BY assignmentType, sortName
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    // individualUuid is bound at slots 1 and 3 and unitNumber at slot 2, following the order of
    // the placeholders in the WHERE clause.
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 3
    _statement.bindString(_argIndex, individualUuid)
    return CoroutinesRoom.createFlow(db, false, arrayOf("PersonalAssignedMinister", "individual",
        "household", "Individual"), object : Callable<List<AssignedMinister>> {
      public override fun call(): List<AssignedMinister> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: MutableList<AssignedMinister> =
              ArrayList<AssignedMinister>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AssignedMinister
            val _tmpCompanionshipUuid: String
            _tmpCompanionshipUuid = _cursor.getString(0)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(1)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(2)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(3)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(4)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(5)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(6)
            val _tmpType: MinisteringType?
            val _tmp: String?
            if (_cursor.isNull(7)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(7)
            }
            _tmpType = MemberEnumConverters.fromStringToMinisteringType(_tmp)
            if (_tmpType == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            }
            val _tmpAssignmentType: MinisteringAssignmentType?
            val _tmp_1: String?
            if (_cursor.isNull(8)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(8)
            }
            _tmpAssignmentType =
                MemberEnumConverters.fromStringToMinisteringAssignmentType(_tmp_1)
            if (_tmpAssignmentType == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringAssignmentType', but it was NULL.")
            }
            val _tmpAssignedIndividual: String?
            if (_cursor.isNull(9)) {
              _tmpAssignedIndividual = null
            } else {
              _tmpAssignedIndividual = _cursor.getString(9)
            }
            val _tmpAssignedSort: String?
            if (_cursor.isNull(10)) {
              _tmpAssignedSort = null
            } else {
              _tmpAssignedSort = _cursor.getString(10)
            }
            _item =
                AssignedMinister(_tmpCompanionshipUuid, _tmpIndividualUuid, _tmpHouseholdUuid,
                _tmpIndividualId, _tmpUnitNumber, _tmpDisplayName, _tmpSortName, _tmpType,
                _tmpAssignmentType, _tmpAssignedIndividual, _tmpAssignedSort)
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
   * Emits true while at least one ministeringAssignment targets the individual directly or targets
   * that individual's household in the given unit, and reruns on changes to ministeringAssignment
   * or Individual. The household is found with a scalar subquery. If it finds no row, that
   * comparison is NULL and only direct assignments count.
   */
  public override fun hasMinisteringSistersAndOrBrothersFlow(unitNumber: Long,
      individualUuid: String): Flow<Boolean> {
    val _sql: String = """
        |
        |            SELECT COUNT(1) FROM ministeringAssignment 
        |            WHERE assignmentUuid = ?
        |              OR assignmentUuid = (SELECT householdUuid FROM Individual WHERE uuid = ? AND unitNumber = ?)
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    // The bind order is individualUuid, individualUuid, unitNumber: the outer assignmentUuid = ?
    // comes first, followed by the subquery's uuid and unitNumber.
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 3
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(db, false, arrayOf("ministeringAssignment", "Individual"),
        object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Boolean
          // COUNT returns one row, so a zero count gives false through the comparison and a count
          // such as 3 gives true.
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

      // The query stays bound for every rerun of this Boolean flow and is released only when the
      // callable is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Reports the converter classes this DAO needs from the caller. The list is empty because
   * MemberEnumConverters is called by its class name throughout, so no converter instance has to
   * be supplied.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
