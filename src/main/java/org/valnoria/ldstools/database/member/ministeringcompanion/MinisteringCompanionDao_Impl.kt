/*
 * Implements MinisteringCompanionDao on a Room database. It writes companion rows that tie an
 * individual to a companionship and a district, and it removes rows whose district no longer
 * exists. Its queries join companions with districts, units, individuals, households and
 * interviews to produce counts, yes/no answers and display lists. Each suspend read binds its
 * arguments into a pooled RoomSQLiteQuery, runs a Callable through CoroutinesRoom.execute while
 * the caller suspends, maps the cursor by fixed column positions, then closes the cursor and
 * releases the query. Flow reads hand their Callable to CoroutinesRoom.createFlow, which reruns it
 * when listed tables change, so they keep their query until the Callable is finalized.
 */
package org.valnoria.ldstools.database.member.ministeringcompanion

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.YearMonth
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.ministeringcompanion.MinisteringCompanion
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringCompanion
import org.valnoria.ldstools.repo.member.ministering.MemberMinisteringCompanion

/**
 * Takes the RoomDatabase it works on and builds the insert adapter and the shared delete statement
 * once in init, so later calls reuse them. Apart from those fields and the converter instance, the
 * class keeps no state between calls, and each read builds and binds its own statement per call.
 */
@Suppress("CanBeVal", "ClassName", "LocalVariableName", "RedundantNullableReturnType", "SENSELESS_COMPARISON", "UNCHECKED_CAST")
public class MinisteringCompanionDao_Impl(
  __db: RoomDatabase,
) : MinisteringCompanionDao {
  /**
   * The database handle used by every transaction, query and flow below. It is assigned once in
   * init from the constructor argument of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Compiles the INSERT statement once and binds each MinisteringCompanion into it. Both insert
   * and insertAll go through this one adapter, so both follow the same column order and conflict
   * rule.
   */
  private val __insertionAdapterOfMinisteringCompanion: EntityInsertionAdapter<MinisteringCompanion>

  /**
   * Converts each YearMonth into the string that the yearMonth IN (...) filters compare against.
   * The interview queries use it while binding, and a null result from it is bound as SQL NULL.
   */
  private val dateTimeConverters: DateTimeConverters = DateTimeConverters()

  /**
   * One compiled DELETE that is reused across calls. Each acquire must be paired with a release,
   * as deleteAllOrphanedCompanions does in a finally block, so that the compiled statement stays
   * reusable.
   */
  private val __preparedStmtOfDeleteAllOrphanedCompanions: SharedSQLiteStatement

  /**
   * Order matters only in that __db is set before the adapter and statement, which both take the
   * same database in their constructors.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfMinisteringCompanion = object :
        EntityInsertionAdapter<MinisteringCompanion>(__db) {
      // The column order here fixes bind indexes 1 to 3 used in bind below. Because of OR REPLACE,
      // a new row that clashes with an existing primary key or unique constraint deletes the old
      // row instead of failing the insert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ministeringCompanion` (`companionshipUuid`,`individualUuid`,`districtUuid`) VALUES (?,?,?)"

      // Binds three non-null strings by position. If a column is added to or reordered in
      // createQuery, these indexes must change with it.
      protected override fun bind(statement: SupportSQLiteStatement, entity: MinisteringCompanion) {
        statement.bindString(1, entity.companionshipUuid)
        statement.bindString(2, entity.individualUuid)
        statement.bindString(3, entity.districtUuid)
      }
    }
    this.__preparedStmtOfDeleteAllOrphanedCompanions = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Removes every companion whose districtUuid has no matching ministeringDistrict.uuid.
        // Companions of districts that still exist are left untouched, and running it twice in a
        // row removes nothing the second time.
        val _query: String = "DELETE FROM ministeringCompanion WHERE districtUuid NOT IN (SELECT uuid FROM ministeringDistrict)"
        return _query
      }
    }
  }

  /**
   * Inserts all given companions in one transaction. If any row throws, endTransaction runs
   * without setTransactionSuccessful and the whole batch rolls back, so either every companion
   * lands or none does. The true flag makes CoroutinesRoom run the block as a transaction off the
   * caller's thread. An empty vararg inserts nothing and succeeds.
   */
  public override suspend fun insert(vararg companion: MinisteringCompanion): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // beginTransaction must come before the adapter call and endTransaction must sit in finally.
      // Otherwise a failure halfway through would leave some rows committed, or leave the
      // transaction open.
      __db.beginTransaction()
      try {
        __insertionAdapterOfMinisteringCompanion.insert(companion)
        // Success is marked only after every row has been bound and executed; endTransaction then
        // commits.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Gives the same all-or-nothing insert as insert, but takes a List. Two list entries with a
   * clashing key replace each other under OR REPLACE, so the later entry in the list is the one
   * kept.
   */
  public override suspend fun insertAll(companions: List<MinisteringCompanion>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMinisteringCompanion.insert(companions)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Runs the orphan DELETE inside a transaction and returns the row count that executeUpdateDelete
   * reports. The count is 0 when every companion still has its district.
   */
  public override suspend fun deleteAllOrphanedCompanions(): Int = CoroutinesRoom.execute(__db, true,
      object : Callable<Int> {
    public override fun call(): Int {
      // The statement is acquired before the transaction opens and released in the outer finally.
      // That way it goes back even when the delete or the commit throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllOrphanedCompanions.acquire()
      try {
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns the number of rows the DELETE changed, and that number is
          // the method's result.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllOrphanedCompanions.release(_stmt)
      }
    }
  })

  /**
   * Counts distinct companionships whose district has the given type and belongs to exactly this
   * unit. The inner joins drop companions whose district row or unit row is missing. Example:
   * companion rows (C1, i1), (C1, i2) and (C2, i3), all in matching districts, give 2, because C1
   * is counted once however many members it has.
   */
  public override suspend fun findCompanionshipCountForUnitAndType(unitNumber: Long,
      type: MinisteringType): Int {
    val _sql: String = """
        |
        |        SELECT COUNT(DISTINCT companionshipUuid)
        |        FROM ministeringCompanion
        |                 JOIN ministeringDistrict ON ministeringCompanion.districtUuid = ministeringDistrict.uuid
        |                 JOIN unit ON ministeringDistrict.unitNumber = unit.unitNumber
        |        WHERE unit.unitNumber = ?
        |          AND ministeringDistrict.type = ?        
        |        
        """.trimMargin()
    // Two placeholders: index 1 is the unit number and index 2 is the converted type string.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // The enum is compared as the string its converter produces. If the converter yields null,
    // NULL is bound, ministeringDistrict.type = NULL is never true, and the count comes out 0.
    val _tmp: String? = MemberEnumConverters.fromMinisteringTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // CoroutinesRoom.execute cancels this signal when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means this is a plain read with no transaction. The Callable runs on a Room executor
    // while the caller suspends.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        // The count query has a single column, which is read at index 0.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // Falls back to 0 if the cursor has no first row.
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

  /**
   * Works like findCompanionshipCountForUnitAndType but matches units whose parentUnitNumber
   * equals the argument, so it adds up companionships across every child unit of that parent.
   * Example: child units U1 with 2 matching companionships and U2 with 3 give 5. The parent's own
   * districts count only if its unit row names itself as parent.
   */
  public override suspend fun findCompanionshipCountForParentUnitAndType(unitNumber: Long,
      type: MinisteringType): Int {
    val _sql: String = """
        |
        |        SELECT COUNT(DISTINCT companionshipUuid)
        |        FROM ministeringCompanion
        |                 JOIN ministeringDistrict ON ministeringCompanion.districtUuid = ministeringDistrict.uuid
        |                 JOIN unit ON ministeringDistrict.unitNumber = unit.unitNumber
        |        WHERE unit.parentUnitNumber = ?
        |          AND ministeringDistrict.type = ?        
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    // Handles a null type string the same way as the unit count: a null string binds NULL, matches
    // no district, and the result is 0.
    val _tmp: String? = MemberEnumConverters.fromMinisteringTypeToString(type)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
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

  /**
   * Counts distinct companionships with at least one companion row in this district, reading
   * ministeringCompanion alone. Companions whose individual or district row is missing therefore
   * still count. An unknown districtUuid gives 0.
   */
  public override suspend fun findCompanionshipCountForDistrict(districtUuid: String): Int {
    val _sql: String = """
        |
        |        SELECT COUNT(DISTINCT companionshipUuid)
        |        FROM ministeringCompanion
        |        WHERE districtUuid = ?
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // The single placeholder takes the districtUuid exactly as given.
    _statement.bindString(_argIndex, districtUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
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

  /**
   * Lists every companion row of the district's companionships, keeping a companionship only when
   * at least one of its members has a displayName that matches searchText with LIKE. All members
   * of a matching companionship are returned, not just the one that matched. Example:
   * companionship C with members named "Alpha One" and "Beta Two" and searchText "%alpha%" returns
   * both rows.
   */
  public override suspend fun findDisplayCompanionsForDistrict(districtUuid: String,
      searchText: String): List<DisplayMinisteringCompanion> {
    val _sql: String = """
        |
        |            SELECT mC.companionshipUuid,
        |                   mC.individualUuid,
        |                   IFNULL(i.householdUuid, '') AS householdUuid,
        |                   i.individualId,
        |                   h.unitNumber,
        |                   mD.type,
        |                   IFNULL(i.displayName, '') AS displayName,
        |                   IFNULL(h.address, '') AS address,
        |                   h.lat,
        |                   h.lng
        |            FROM ministeringCompanion mC
        |                     JOIN ministeringDistrict mD ON mC.districtUuid = mD.uuid
        |                     LEFT JOIN individual i ON i.uuid = mC.individualUuid
        |                     LEFT JOIN household h on i.householdUuid = h.uuid
        |            WHERE mC.districtUuid = ?
        |            AND (
        |                SELECT COUNT(1) FROM individual ind
        |                    JOIN ministeringCompanion c ON ind.uuid = c.individualUuid
        |                    WHERE ind.displayName LIKE ? AND c.companionshipUuid = mC.companionshipUuid
        |            ) > 0
        |            ORDER BY mC.companionshipUuid, i.sortName
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, districtUuid)
    _argIndex = 2
    // searchText is used as the LIKE pattern exactly as given, so the caller adds any % wildcards.
    // Without them, only a whole name matches, and SQLite LIKE ignores case only for ASCII
    // letters.
    _statement.bindString(_argIndex, searchText)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<DisplayMinisteringCompanion>> {
      public override fun call(): List<DisplayMinisteringCompanion> {
        // The correlated subquery checks names through ministeringCompanion rows that share the
        // companionshipUuid, so a member stored under another district can also make the
        // companionship match.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // These positions follow the SELECT list order. Reordering or adding selected columns
          // means updating all ten indexes and the constructor call below.
          val _cursorIndexOfCompanionshipUuid: Int = 0
          val _cursorIndexOfIndividualUuid: Int = 1
          val _cursorIndexOfHouseholdUuid: Int = 2
          val _cursorIndexOfIndividualId: Int = 3
          val _cursorIndexOfUnitNumber: Int = 4
          val _cursorIndexOfType: Int = 5
          val _cursorIndexOfDisplayName: Int = 6
          val _cursorIndexOfAddress: Int = 7
          val _cursorIndexOfLat: Int = 8
          val _cursorIndexOfLng: Int = 9
          // The capacity is taken from getCount so the list does not have to grow while rows are
          // read.
          val _result: MutableList<DisplayMinisteringCompanion> = ArrayList<DisplayMinisteringCompanion>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayMinisteringCompanion
            // companionshipUuid and individualUuid come from the companion row itself, and
            // householdUuid is wrapped in IFNULL. All three can therefore be read as non-null even
            // when the LEFT JOIN found no individual.
            val _tmpCompanionshipUuid: String
            _tmpCompanionshipUuid = _cursor.getString(_cursorIndexOfCompanionshipUuid)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            // individualId comes through the LEFT JOIN and is null when no individual row matches
            // individualUuid.
            val _tmpIndividualId: Long?
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null
            } else {
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            }
            // unitNumber is taken from the household, so it is null when either the individual or
            // its household row is absent.
            val _tmpUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null
            } else {
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            }
            val _tmpType: MinisteringType
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType)
            }
            // The type comes from the inner-joined district. If the converter returns null,
            // error() throws IllegalStateException and the whole call fails rather than returning
            // a partial list.
            val _tmp_1: MinisteringType? = MemberEnumConverters.fromStringToMinisteringType(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            } else {
              _tmpType = _tmp_1
            }
            val _tmpDisplayName: String
            // displayName is wrapped in IFNULL, so a companion whose individual is missing shows
            // an empty name rather than null.
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            // Latitude and longitude stay null when the household is missing or has no coordinates
            // stored.
            val _tmpLat: Double?
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
            }
            // The arguments are passed by position, so their order must match the
            // DisplayMinisteringCompanion constructor's parameter order.
            _item = DisplayMinisteringCompanion(_tmpCompanionshipUuid,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpType,_tmpDisplayName,_tmpAddress,_tmpLat,_tmpLng)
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
   * Uses the same columns, joins and ordering as the search overload but has no name filter, so it
   * returns every companion row in the district, grouped by companionship. An unknown district
   * gives an empty list.
   */
  public override suspend fun findDisplayCompanionsForDistrict(districtUuid: String):
      List<DisplayMinisteringCompanion> {
    val _sql: String = """
        |
        |            SELECT mC.companionshipUuid,
        |                   mC.individualUuid,
        |                   IFNULL(i.householdUuid, '') AS householdUuid,
        |                   i.individualId,
        |                   h.unitNumber,
        |                   mD.type,
        |                   IFNULL(i.displayName, '') AS displayName,
        |                   IFNULL(h.address, '') AS address,
        |                   h.lat,
        |                   h.lng
        |            FROM ministeringCompanion mC
        |                     JOIN ministeringDistrict mD ON mC.districtUuid = mD.uuid
        |                     LEFT JOIN individual i ON i.uuid = mC.individualUuid
        |                     LEFT JOIN household h on i.householdUuid = h.uuid
        |            WHERE mC.districtUuid = ? 
        |            ORDER BY mC.companionshipUuid, i.sortName
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, districtUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<DisplayMinisteringCompanion>> {
      public override fun call(): List<DisplayMinisteringCompanion> {
        // Rows are mapped exactly as in the search overload: a NULL or unconvertible type throws,
        // and missing individuals or households yield empty strings or nulls.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfCompanionshipUuid: Int = 0
          val _cursorIndexOfIndividualUuid: Int = 1
          val _cursorIndexOfHouseholdUuid: Int = 2
          val _cursorIndexOfIndividualId: Int = 3
          val _cursorIndexOfUnitNumber: Int = 4
          val _cursorIndexOfType: Int = 5
          val _cursorIndexOfDisplayName: Int = 6
          val _cursorIndexOfAddress: Int = 7
          val _cursorIndexOfLat: Int = 8
          val _cursorIndexOfLng: Int = 9
          val _result: MutableList<DisplayMinisteringCompanion> = ArrayList<DisplayMinisteringCompanion>(_cursor.getCount())
          // Because of ORDER BY companionshipUuid, sortName, all members of one companionship
          // arrive next to each other. Rows without an individual have a NULL sortName, which
          // SQLite sorts first within that companionship.
          while (_cursor.moveToNext()) {
            val _item: DisplayMinisteringCompanion
            val _tmpCompanionshipUuid: String
            _tmpCompanionshipUuid = _cursor.getString(_cursorIndexOfCompanionshipUuid)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long?
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null
            } else {
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            }
            val _tmpUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null
            } else {
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            }
            val _tmpType: MinisteringType
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType)
            }
            val _tmp_1: MinisteringType? = MemberEnumConverters.fromStringToMinisteringType(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            } else {
              _tmpType = _tmp_1
            }
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
            }
            _item = DisplayMinisteringCompanion(_tmpCompanionshipUuid,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpType,_tmpDisplayName,_tmpAddress,_tmpLat,_tmpLng)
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
   * Returns every companion row of one companionship, whatever district it is stored under. Since
   * companionshipUuid is the same on every row, the order comes from sortName alone. Rows whose
   * district is missing are dropped by the inner join, and an unknown uuid gives an empty list.
   */
  public override suspend fun findDisplayCompanionsForUuid(companionshipUuid: String):
      List<DisplayMinisteringCompanion> {
    val _sql: String = """
        |
        |            SELECT mC.companionshipUuid,
        |                   mC.individualUuid,
        |                   IFNULL(i.householdUuid, '') AS householdUuid,
        |                   i.individualId,
        |                   h.unitNumber,
        |                   mD.type,
        |                   IFNULL(i.displayName, '') AS displayName,
        |                   IFNULL(h.address, '') AS address,
        |                   h.lat,
        |                   h.lng
        |            FROM ministeringCompanion mC
        |                     JOIN ministeringDistrict mD ON mC.districtUuid = mD.uuid
        |                     LEFT JOIN individual i ON i.uuid = mC.individualUuid
        |                     LEFT JOIN household h on i.householdUuid = h.uuid
        |            WHERE mC.companionshipUuid = ? 
        |            ORDER BY mC.companionshipUuid, i.sortName
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // Only the companionshipUuid is bound. The district is not constrained, so a companionship
    // whose members are spread over several districts returns all of them.
    _statement.bindString(_argIndex, companionshipUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<DisplayMinisteringCompanion>> {
      public override fun call(): List<DisplayMinisteringCompanion> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfCompanionshipUuid: Int = 0
          val _cursorIndexOfIndividualUuid: Int = 1
          val _cursorIndexOfHouseholdUuid: Int = 2
          val _cursorIndexOfIndividualId: Int = 3
          val _cursorIndexOfUnitNumber: Int = 4
          val _cursorIndexOfType: Int = 5
          val _cursorIndexOfDisplayName: Int = 6
          val _cursorIndexOfAddress: Int = 7
          val _cursorIndexOfLat: Int = 8
          val _cursorIndexOfLng: Int = 9
          val _result: MutableList<DisplayMinisteringCompanion> = ArrayList<DisplayMinisteringCompanion>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayMinisteringCompanion
            val _tmpCompanionshipUuid: String
            _tmpCompanionshipUuid = _cursor.getString(_cursorIndexOfCompanionshipUuid)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long?
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null
            } else {
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            }
            val _tmpUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null
            } else {
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            }
            val _tmpType: MinisteringType
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType)
            }
            // A district type the converter cannot map throws here, just as in the district lists.
            val _tmp_1: MinisteringType? = MemberEnumConverters.fromStringToMinisteringType(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            } else {
              _tmpType = _tmp_1
            }
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
            }
            _item = DisplayMinisteringCompanion(_tmpCompanionshipUuid,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpType,_tmpDisplayName,_tmpAddress,_tmpLat,_tmpLng)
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
   * Observable form of findDisplayCompanionsForUuid. createFlow runs the query when the flow is
   * first collected and again after any write to the four listed tables, emitting the fresh list
   * each time.
   */
  public override fun findDisplayCompanionByUuid(companionshipUuid: String):
      Flow<List<DisplayMinisteringCompanion>> {
    val _sql: String = """
        |
        |            SELECT mC.companionshipUuid,
        |                   mC.individualUuid,
        |                   IFNULL(i.householdUuid, '') AS householdUuid,
        |                   i.individualId,
        |                   h.unitNumber,
        |                   mD.type,
        |                   IFNULL(i.displayName, '') AS displayName,
        |                   IFNULL(h.address, '') AS address,
        |                   h.lat,
        |                   h.lng
        |            FROM ministeringCompanion mC
        |                     JOIN ministeringDistrict mD ON mC.districtUuid = mD.uuid
        |                     LEFT JOIN individual i ON i.uuid = mC.individualUuid
        |                     LEFT JOIN household h on i.householdUuid = h.uuid
        |            WHERE mC.companionshipUuid = ? 
        |            ORDER BY mC.companionshipUuid, i.sortName
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, companionshipUuid)
    // This table array decides which writes trigger a rerun. A table added to the SQL must also be
    // added here, or changes to it will not produce a new emission.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ministeringCompanion",
        "ministeringDistrict", "individual", "household"), object : Callable<List<DisplayMinisteringCompanion>> {
      public override fun call(): List<DisplayMinisteringCompanion> {
        // The cursor is opened and closed on each rerun, while the same bound statement serves
        // every run of this Callable.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfCompanionshipUuid: Int = 0
          val _cursorIndexOfIndividualUuid: Int = 1
          val _cursorIndexOfHouseholdUuid: Int = 2
          val _cursorIndexOfIndividualId: Int = 3
          val _cursorIndexOfUnitNumber: Int = 4
          val _cursorIndexOfType: Int = 5
          val _cursorIndexOfDisplayName: Int = 6
          val _cursorIndexOfAddress: Int = 7
          val _cursorIndexOfLat: Int = 8
          val _cursorIndexOfLng: Int = 9
          val _result: MutableList<DisplayMinisteringCompanion> = ArrayList<DisplayMinisteringCompanion>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayMinisteringCompanion
            val _tmpCompanionshipUuid: String
            _tmpCompanionshipUuid = _cursor.getString(_cursorIndexOfCompanionshipUuid)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long?
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null
            } else {
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            }
            val _tmpUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null
            } else {
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            }
            val _tmpType: MinisteringType
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType)
            }
            val _tmp_1: MinisteringType? = MemberEnumConverters.fromStringToMinisteringType(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            } else {
              _tmpType = _tmp_1
            }
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
            }
            _item = DisplayMinisteringCompanion(_tmpCompanionshipUuid,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpType,_tmpDisplayName,_tmpAddress,_tmpLat,_tmpLng)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is released only when the Callable is garbage-collected. Releasing it after the
      // first run would return it to the pool while later reruns still need it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Lists companions of the district whose companionship has a member interviewed in any of the
   * given months, also filtered by the same name search as findDisplayCompanionsForDistrict. The
   * SQL is assembled at runtime because the month list needs one placeholder per entry.
   */
  public override suspend fun findInterviewedDisplayCompanionsForDistrict(districtUuid: String,
      yearMonths: List<YearMonth>, searchText: String): List<DisplayMinisteringCompanion> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT mC.companionshipUuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   mC.individualUuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   IFNULL(i.householdUuid, '') AS householdUuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   i.individualId,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   h.unitNumber,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   mD.type,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   IFNULL(i.displayName, '') AS displayName,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   IFNULL(h.address, '') AS address,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   h.lat,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   h.lng")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM ministeringCompanion mC")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN ministeringDistrict mD ON mC.districtUuid = mD.uuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     LEFT JOIN individual i ON i.uuid = mC.individualUuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     LEFT JOIN household h on i.householdUuid = h.uuid")
    _stringBuilder.append("\n")
    // First placeholder: the districtUuid.
    _stringBuilder.append("            WHERE mC.districtUuid = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND (")
    _stringBuilder.append("\n")
    _stringBuilder.append("                SELECT COUNT(1) FROM individual ind")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    JOIN ministeringCompanion c ON ind.uuid = c.individualUuid")
    _stringBuilder.append("\n")
    // Second placeholder: the LIKE pattern, used exactly as given, with the same matching-member
    // rule as the other search overload.
    _stringBuilder.append("                    WHERE ind.displayName LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND c.companionshipUuid = mC.companionshipUuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("              ) > 0")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND mC.companionshipUuid IN")
    _stringBuilder.append("\n")
    // A companionship counts as interviewed when any of its members, through any
    // ministeringCompanion row, has a ministeringInterview row in one of the listed months.
    _stringBuilder.append("                  (SELECT companionshipUuid FROM ministeringCompanion JOIN ministeringInterview mI on ministeringCompanion.individualUuid = mI.individualUuid WHERE yearMonth IN (")
    val _inputSize: Int = yearMonths.size
    // Appends one comma-separated ? per month, so three months give ?,?,?. An empty list gives IN
    // (), which SQLite accepts and treats as matching nothing, so the result is then empty.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ORDER BY mC.companionshipUuid, i.sortName")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // Two fixed arguments plus one per month. With three months there are 5 placeholders: the
    // district at 1, the pattern at 2 and the months at 3 to 5.
    val _argCount: Int = 2 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, districtUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, searchText)
    _argIndex = 3
    // Months are bound in list order starting at index 3. A repeated month just repeats a value in
    // the IN list and does not change the result.
    for (_item: YearMonth in yearMonths) {
      // The converter runs once per month. A null result binds NULL, and a NULL in the IN list
      // matches no yearMonth.
      val _tmp: String? = dateTimeConverters.fromYearMonthToString(_item)
      if (_tmp == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _tmp)
      }
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<DisplayMinisteringCompanion>> {
      public override fun call(): List<DisplayMinisteringCompanion> {
        // Row mapping from here on matches findDisplayCompanionsForDistrict, including the throw
        // on a NULL or unconvertible district type.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfCompanionshipUuid: Int = 0
          val _cursorIndexOfIndividualUuid: Int = 1
          val _cursorIndexOfHouseholdUuid: Int = 2
          val _cursorIndexOfIndividualId: Int = 3
          val _cursorIndexOfUnitNumber: Int = 4
          val _cursorIndexOfType: Int = 5
          val _cursorIndexOfDisplayName: Int = 6
          val _cursorIndexOfAddress: Int = 7
          val _cursorIndexOfLat: Int = 8
          val _cursorIndexOfLng: Int = 9
          val _result: MutableList<DisplayMinisteringCompanion> = ArrayList<DisplayMinisteringCompanion>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: DisplayMinisteringCompanion
            val _tmpCompanionshipUuid: String
            _tmpCompanionshipUuid = _cursor.getString(_cursorIndexOfCompanionshipUuid)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long?
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null
            } else {
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            }
            val _tmpUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null
            } else {
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            }
            val _tmpType: MinisteringType
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType)
            }
            val _tmp_2: MinisteringType? = MemberEnumConverters.fromStringToMinisteringType(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            } else {
              _tmpType = _tmp_2
            }
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
            }
            // A companionship that qualifies contributes every one of its rows in this district,
            // not only the interviewed member's row.
            _item_1 = DisplayMinisteringCompanion(_tmpCompanionshipUuid,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpType,_tmpDisplayName,_tmpAddress,_tmpLat,_tmpLng)
            _result.add(_item_1)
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
   * Returns interviewed companions of the district with no name filter. The pattern placeholder is
   * gone, so the months start at index 2.
   */
  public override suspend fun findInterviewedDisplayCompanionsForDistrict(districtUuid: String,
      yearMonths: List<YearMonth>): List<DisplayMinisteringCompanion> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT mC.companionshipUuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   mC.individualUuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   IFNULL(i.householdUuid, '') AS householdUuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   i.individualId,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   h.unitNumber,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   mD.type,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   IFNULL(i.displayName, '') AS displayName,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   IFNULL(h.address, '') AS address,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   h.lat,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   h.lng")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM ministeringCompanion mC")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN ministeringDistrict mD ON mC.districtUuid = mD.uuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     LEFT JOIN individual i ON i.uuid = mC.individualUuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     LEFT JOIN household h on i.householdUuid = h.uuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE mC.districtUuid = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND mC.companionshipUuid IN")
    _stringBuilder.append("\n")
    _stringBuilder.append("                  (SELECT companionshipUuid FROM ministeringCompanion JOIN ministeringInterview mI on ministeringCompanion.individualUuid = mI.individualUuid WHERE yearMonth IN (")
    val _inputSize: Int = yearMonths.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ORDER BY mC.companionshipUuid, i.sortName")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // One fixed argument plus one per month. With two months there are 3 placeholders: the
    // district at 1 and the months at 2 and 3.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, districtUuid)
    _argIndex = 2
    // The month loop starts at index 2 here, because no pattern sits between the district and the
    // months.
    for (_item: YearMonth in yearMonths) {
      val _tmp: String? = dateTimeConverters.fromYearMonthToString(_item)
      if (_tmp == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _tmp)
      }
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<DisplayMinisteringCompanion>> {
      public override fun call(): List<DisplayMinisteringCompanion> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfCompanionshipUuid: Int = 0
          val _cursorIndexOfIndividualUuid: Int = 1
          val _cursorIndexOfHouseholdUuid: Int = 2
          val _cursorIndexOfIndividualId: Int = 3
          val _cursorIndexOfUnitNumber: Int = 4
          val _cursorIndexOfType: Int = 5
          val _cursorIndexOfDisplayName: Int = 6
          val _cursorIndexOfAddress: Int = 7
          val _cursorIndexOfLat: Int = 8
          val _cursorIndexOfLng: Int = 9
          val _result: MutableList<DisplayMinisteringCompanion> = ArrayList<DisplayMinisteringCompanion>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: DisplayMinisteringCompanion
            val _tmpCompanionshipUuid: String
            _tmpCompanionshipUuid = _cursor.getString(_cursorIndexOfCompanionshipUuid)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long?
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null
            } else {
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            }
            val _tmpUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null
            } else {
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            }
            val _tmpType: MinisteringType
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType)
            }
            // As in the other lists, a district type that does not convert aborts the whole call
            // with IllegalStateException.
            val _tmp_2: MinisteringType? = MemberEnumConverters.fromStringToMinisteringType(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            } else {
              _tmpType = _tmp_2
            }
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
            }
            _item_1 = DisplayMinisteringCompanion(_tmpCompanionshipUuid,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpType,_tmpDisplayName,_tmpAddress,_tmpLat,_tmpLng)
            _result.add(_item_1)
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
   * Lists companions of the district whose companionship has no member interviewed in any of the
   * given months, with the name filter applied. For the same district, pattern and months, its
   * result and the interviewed search's result together cover every matching companionship, with
   * no overlap.
   */
  public override suspend fun findUninterviewedDisplayCompanionsForDistrict(districtUuid: String,
      yearMonths: List<YearMonth>, searchText: String): List<DisplayMinisteringCompanion> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT mC.companionshipUuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   mC.individualUuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   IFNULL(i.householdUuid, '') AS householdUuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   i.individualId,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   h.unitNumber,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   mD.type,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   IFNULL(i.displayName, '') AS displayName,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   IFNULL(h.address, '') AS address,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   h.lat,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   h.lng")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM ministeringCompanion mC")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN ministeringDistrict mD ON mC.districtUuid = mD.uuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     LEFT JOIN individual i ON i.uuid = mC.individualUuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     LEFT JOIN household h on i.householdUuid = h.uuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE mC.districtUuid = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND (")
    _stringBuilder.append("\n")
    _stringBuilder.append("                SELECT COUNT(1) FROM individual ind")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    JOIN ministeringCompanion c ON ind.uuid = c.individualUuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    WHERE ind.displayName LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND c.companionshipUuid = mC.companionshipUuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("              ) > 0")
    _stringBuilder.append("\n")
    // NOT IN excludes every companionship that the interviewed subquery finds. With an empty month
    // list, IN () is empty, so every companionship passing the name filter is returned.
    _stringBuilder.append("              AND mC.companionshipUuid NOT IN")
    _stringBuilder.append("\n")
    _stringBuilder.append("                  (SELECT companionshipUuid FROM ministeringCompanion JOIN ministeringInterview mI on ministeringCompanion.individualUuid = mI.individualUuid WHERE yearMonth IN (")
    val _inputSize: Int = yearMonths.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ORDER BY mC.companionshipUuid, i.sortName")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // The placeholder layout is the same as in the interviewed search: district at 1, pattern at
    // 2, months from 3.
    val _argCount: Int = 2 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, districtUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, searchText)
    _argIndex = 3
    for (_item: YearMonth in yearMonths) {
      val _tmp: String? = dateTimeConverters.fromYearMonthToString(_item)
      if (_tmp == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _tmp)
      }
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<DisplayMinisteringCompanion>> {
      public override fun call(): List<DisplayMinisteringCompanion> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfCompanionshipUuid: Int = 0
          val _cursorIndexOfIndividualUuid: Int = 1
          val _cursorIndexOfHouseholdUuid: Int = 2
          val _cursorIndexOfIndividualId: Int = 3
          val _cursorIndexOfUnitNumber: Int = 4
          val _cursorIndexOfType: Int = 5
          val _cursorIndexOfDisplayName: Int = 6
          val _cursorIndexOfAddress: Int = 7
          val _cursorIndexOfLat: Int = 8
          val _cursorIndexOfLng: Int = 9
          val _result: MutableList<DisplayMinisteringCompanion> = ArrayList<DisplayMinisteringCompanion>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: DisplayMinisteringCompanion
            val _tmpCompanionshipUuid: String
            _tmpCompanionshipUuid = _cursor.getString(_cursorIndexOfCompanionshipUuid)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long?
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null
            } else {
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            }
            val _tmpUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null
            } else {
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            }
            val _tmpType: MinisteringType
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType)
            }
            // Mapping matches the other display lists, so an unmapped type aborts the whole call.
            val _tmp_2: MinisteringType? = MemberEnumConverters.fromStringToMinisteringType(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            } else {
              _tmpType = _tmp_2
            }
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
            }
            _item_1 = DisplayMinisteringCompanion(_tmpCompanionshipUuid,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpType,_tmpDisplayName,_tmpAddress,_tmpLat,_tmpLng)
            _result.add(_item_1)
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
   * The uninterviewed counterpart without a name filter: districtUuid is at index 1 and the months
   * start at index 2. An empty month list returns every companion row in the district.
   */
  public override suspend fun findUninterviewedDisplayCompanionsForDistrict(districtUuid: String,
      yearMonths: List<YearMonth>): List<DisplayMinisteringCompanion> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT mC.companionshipUuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   mC.individualUuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   IFNULL(i.householdUuid, '') AS householdUuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   i.individualId,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   h.unitNumber,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   mD.type,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   IFNULL(i.displayName, '') AS displayName,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   IFNULL(h.address, '') AS address,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   h.lat,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   h.lng")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM ministeringCompanion mC")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN ministeringDistrict mD ON mC.districtUuid = mD.uuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     LEFT JOIN individual i ON i.uuid = mC.individualUuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     LEFT JOIN household h on i.householdUuid = h.uuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE mC.districtUuid = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND mC.companionshipUuid NOT IN")
    _stringBuilder.append("\n")
    _stringBuilder.append("                  (SELECT companionshipUuid FROM ministeringCompanion JOIN ministeringInterview mI on ministeringCompanion.individualUuid = mI.individualUuid WHERE yearMonth IN (")
    val _inputSize: Int = yearMonths.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ORDER BY mC.companionshipUuid, i.sortName")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // With two months this comes to 3 placeholders, so SQL and bindings stay in step.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, districtUuid)
    _argIndex = 2
    for (_item: YearMonth in yearMonths) {
      val _tmp: String? = dateTimeConverters.fromYearMonthToString(_item)
      if (_tmp == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _tmp)
      }
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<DisplayMinisteringCompanion>> {
      public override fun call(): List<DisplayMinisteringCompanion> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfCompanionshipUuid: Int = 0
          val _cursorIndexOfIndividualUuid: Int = 1
          val _cursorIndexOfHouseholdUuid: Int = 2
          val _cursorIndexOfIndividualId: Int = 3
          val _cursorIndexOfUnitNumber: Int = 4
          val _cursorIndexOfType: Int = 5
          val _cursorIndexOfDisplayName: Int = 6
          val _cursorIndexOfAddress: Int = 7
          val _cursorIndexOfLat: Int = 8
          val _cursorIndexOfLng: Int = 9
          val _result: MutableList<DisplayMinisteringCompanion> = ArrayList<DisplayMinisteringCompanion>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: DisplayMinisteringCompanion
            val _tmpCompanionshipUuid: String
            _tmpCompanionshipUuid = _cursor.getString(_cursorIndexOfCompanionshipUuid)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long?
            if (_cursor.isNull(_cursorIndexOfIndividualId)) {
              _tmpIndividualId = null
            } else {
              _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            }
            val _tmpUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null
            } else {
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            }
            val _tmpType: MinisteringType
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType)
            }
            val _tmp_2: MinisteringType? = MemberEnumConverters.fromStringToMinisteringType(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'org.valnoria.ldstools.core.`data`.ministering.MinisteringType', but it was NULL.")
            } else {
              _tmpType = _tmp_2
            }
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng)
            }
            _item_1 = DisplayMinisteringCompanion(_tmpCompanionshipUuid,_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpType,_tmpDisplayName,_tmpAddress,_tmpLat,_tmpLng)
            _result.add(_item_1)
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
   * Answers whether anyone in the household appears in any ministeringCompanion row. It counts
   * companion rows joined to their individual and household and returns true for any nonzero
   * count. Companion rows whose individual or household row is missing are not counted, and an
   * unknown household gives false.
   */
  public override suspend fun individualsInHouseholdHasAssignments(householdUuid: String): Boolean {
    val _sql: String = """
        |
        |            SELECT COUNT(1)
        |            FROM ministeringCompanion mC
        |                     JOIN individual i ON mC.individualUuid = i.uuid
        |                     JOIN household h on i.householdUuid = h.uuid
        |            WHERE h.uuid = ?
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            // Any positive count maps to true; the number itself is discarded.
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
   * Returns true when this individual has at least one companion row while its individual row
   * still points at the given household. If the individual is recorded under another household,
   * the answer is false even when assignments exist.
   */
  public override suspend fun individualHasAssignments(individualUuid: String,
      householdUuid: String): Boolean {
    val _sql: String = """
        |
        |            SELECT COUNT(1)
        |            FROM ministeringCompanion mC
        |                     JOIN individual i ON mC.individualUuid = i.uuid
        |                     JOIN household h on i.householdUuid = h.uuid
        |            WHERE i.uuid = ? AND h.uuid = ?
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    // Both ids must match the same joined row, so the household acts as an extra condition on the
    // individual rather than a separate search.
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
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
          _statement.release()
        }
      }
    })
  }

  /**
   * Lists the other members of a companionship from both ministeringCompanion and
   * personalMinisteringCompanion, leaving out individualUuid. UNION merges the two halves and
   * drops rows that are identical in all six columns, so a person found in both tables appears
   * once. The final ORDER BY sortName sorts the combined list, and the inner joins drop anyone
   * without an individual or household row.
   */
  public override suspend
      fun findMemberCompanionsForCompanionshipExcludeIndividual(companionshipUuid: String,
      individualUuid: String): List<MemberMinisteringCompanion> {
    val _sql: String = """
        |
        |            SELECT DISTINCT i.uuid AS individualUuid,
        |                   i.householdUuid,
        |                   i.individualId,
        |                   h.unitNumber,
        |                   i.displayName,
        |                   i.sortName AS sortName
        |            FROM ministeringCompanion mC
        |                     JOIN individual i ON mC.individualUuid = i.uuid
        |                     JOIN household h ON i.householdUuid = h.uuid
        |            WHERE mC.companionshipUuid = ?
        |              AND mC.individualUuid != ?
        |            UNION
        |            SELECT DISTINCT i.uuid AS individualUuid,
        |                   i.householdUuid,
        |                   i.individualId,
        |                   h.unitNumber,
        |                   i.displayName,
        |                   i.sortName AS sortName
        |            FROM personalMinisteringCompanion pMC
        |                     JOIN individual i ON pMC.individualUuid = i.uuid
        |                     JOIN household h ON i.householdUuid = h.uuid
        |            WHERE pMC.companionshipUuid = ?
        |              AND pMC.individualUuid != ?
        |            ORDER BY sortName
        |        
        """.trimMargin()
    // Four placeholders, because each half of the UNION has its own pair: indexes 1 and 3 take
    // companionshipUuid, and indexes 2 and 4 take the excluded individual.
    val _statement: RoomSQLiteQuery = acquire(_sql, 4)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, companionshipUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 3
    _statement.bindString(_argIndex, companionshipUuid)
    _argIndex = 4
    _statement.bindString(_argIndex, individualUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<MemberMinisteringCompanion>> {
      public override fun call(): List<MemberMinisteringCompanion> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // These positions follow the SELECT list and must stay the same in both halves of the
          // UNION, since the union matches columns by position, not by name.
          val _cursorIndexOfIndividualUuid: Int = 0
          val _cursorIndexOfHouseholdUuid: Int = 1
          val _cursorIndexOfIndividualId: Int = 2
          val _cursorIndexOfUnitNumber: Int = 3
          val _cursorIndexOfDisplayName: Int = 4
          val _cursorIndexOfSortName: Int = 5
          val _result: MutableList<MemberMinisteringCompanion> = ArrayList<MemberMinisteringCompanion>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MemberMinisteringCompanion
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(_cursorIndexOfIndividualUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            // individualId and unitNumber are read as plain Long without a null check, unlike in
            // the display lists; both joins here are inner.
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            // The arguments are passed by position in the order of the MemberMinisteringCompanion
            // constructor.
            _item = MemberMinisteringCompanion(_tmpIndividualUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpUnitNumber,_tmpDisplayName,_tmpSortName)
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
   * Returns the distinct companionship uuids this individual belongs to, but only while the
   * individual row carries the given householdUuid. No match gives an empty list. There is no
   * ORDER BY, so the order is whatever SQLite produces.
   */
  public override suspend fun findCompanionshipUuidsForIndividual(individualUuid: String,
      householdUuid: String): List<String> {
    val _sql: String = """
        |
        |            SELECT DISTINCT companionshipUuid
        |            FROM ministeringCompanion
        |                     JOIN individual ON individual.uuid = ministeringCompanion.individualUuid
        |            WHERE individual.uuid = ?
        |              AND individual.householdUuid = ?
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Each row holds one column, the companionshipUuid, read at index 0.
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
   * Flow form of the same lookup, rerun whenever ministeringCompanion or individual changes.
   * Moving the individual to another household therefore makes it emit an empty list.
   */
  public override fun findCompanionshipUuidsForIndividualFlow(individualUuid: String,
      householdUuid: String): Flow<List<String>> {
    val _sql: String = """
        |
        |            SELECT DISTINCT companionshipUuid
        |            FROM ministeringCompanion
        |                     JOIN individual ON individual.uuid = ministeringCompanion.individualUuid
        |            WHERE individual.uuid = ?
        |              AND individual.householdUuid = ?
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, householdUuid)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ministeringCompanion", "individual"),
        object : Callable<List<String>> {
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
          // Only the cursor is closed per run. The statement stays bound for the next rerun and is
          // released in finalize.
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * An overload that filters by the individual's unitNumber instead of its household. The
   * parameter order, with unitNumber first, differs from the bind order, where the uuid goes to
   * index 1 and the unit number to index 2.
   */
  public override fun findCompanionshipUuidsForIndividualFlow(unitNumber: Long,
      individualUuid: String): Flow<List<String>> {
    val _sql: String = """
        |
        |            SELECT DISTINCT companionshipUuid
        |            FROM ministeringCompanion
        |                     JOIN individual ON individual.uuid = ministeringCompanion.individualUuid
        |            WHERE individual.uuid = ?
        |              AND individual.unitNumber = ?
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ministeringCompanion", "individual"),
        object : Callable<List<String>> {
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
        }
      }

      // As in the other flows, releasing only on finalize keeps the bound query alive for every
      // rerun.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits true while the individual, recorded in the given unit, has at least one companion row,
   * and false otherwise. It reruns after writes to ministeringCompanion or individual, so
   * assigning the person or changing their unitNumber updates the value.
   */
  public override fun hasMinisteringAssignmentFlow(unitNumber: Long, individualUuid: String):
      Flow<Boolean> {
    val _sql: String = """
        |
        |            SELECT COUNT(1)
        |            FROM ministeringCompanion mC
        |             JOIN individual i ON mC.individualUuid = i.uuid
        |             WHERE i.uuid = ? AND i.unitNumber = ?
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ministeringCompanion", "individual"),
        object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            // Any nonzero count becomes true; an empty cursor falls back to false.
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Released only when the Callable is collected, for the same reason as the other flows.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    /**
     * Room reads this list to learn which type converter instances must be supplied from outside.
     * It is empty because DateTimeConverters is created in this class and MemberEnumConverters is
     * called through its type.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
