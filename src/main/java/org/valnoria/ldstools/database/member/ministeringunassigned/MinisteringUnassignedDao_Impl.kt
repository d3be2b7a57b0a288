/*
 * Stores and reads rows of the ministeringUnassigned table through a Room database. Both insert
 * methods share one insertion adapter and run inside an explicit transaction on
 * CoroutinesRoom.execute. The four read methods bind their arguments once into a pooled
 * RoomSQLiteQuery. Each returns a Flow that reruns the query whenever one of its listed tables
 * changes, and maps the cursor rows to household or individual display objects. The three delete
 * methods build an IN-list statement sized to the given collection, bind the values in order, run
 * it in a transaction and return the count of removed rows, while enum and date fields pass
 * through MemberEnumConverters and DateTimeConverters on both the write and read paths.
 */
package org.valnoria.ldstools.database.member.ministeringunassigned

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.`data`.ministering.MinisteringType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.converter.MemberEnumConverters
import org.valnoria.ldstools.database.member.entities.ministeringunassigned.MinisteringUnassigned
import org.valnoria.ldstools.repo.member.ministering.DisplayUnassigned.DisplayUnassignedHousehold
import org.valnoria.ldstools.repo.member.ministering.DisplayUnassigned.DisplayUnassignedIndividual

/**
 * Implements MinisteringUnassignedDao against the single RoomDatabase passed in; every method
 * below goes through that same instance for statements, transactions and change tracking.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class MinisteringUnassignedDao_Impl(
  __db: RoomDatabase,
) : MinisteringUnassignedDao {
  /**
   * Shared by every query, transaction and Flow below, so all of them see the same connection pool
   * and invalidation tracker.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insert and insertAll, so both write with the same SQL and the
   * same binding rules.
   */
  private val __insertionAdapterOfMinisteringUnassigned: EntityInsertionAdapter<MinisteringUnassigned>
  init {
    this.__db = __db
    this.__insertionAdapterOfMinisteringUnassigned = object :
        EntityInsertionAdapter<MinisteringUnassigned>(__db) {
      // INSERT OR REPLACE means a row that conflicts on the table's primary key or a unique
      // constraint is deleted and replaced by the new one, so reinserting the same entry
      // overwrites it instead of failing.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ministeringUnassigned` (`unassignedUuid`,`unitNumber`,`assignmentType`,`type`,`syncTime`) VALUES (?,?,?,?,?)"

      // Binding positions 1 to 5 must stay in the same order as the column list in createQuery;
      // unassignedUuid and unitNumber are bound directly with no null check.
      public override fun bind(statement: SupportSQLiteStatement, entity: MinisteringUnassigned) {
        statement.bindString(1, entity.unassignedUuid)
        statement.bindLong(2, entity.unitNumber)
        // The converter returns a nullable String, and a null result is bound as SQL NULL instead
        // of being passed to bindString.
        val _tmpAssignmentType: String? =
            MemberEnumConverters.fromMinisteringAssignmentTypeToString(entity.assignmentType)
        if (_tmpAssignmentType == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpAssignmentType)
        }
        // The ministering type goes through the same null-aware path and lands in column 4, which
        // is the column deleteAllByTypeAndUnits later matches against.
        val _tmpType: String? = MemberEnumConverters.fromMinisteringTypeToString(entity.type)
        if (_tmpType == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpType)
        }
        // syncTime is stored as converted text, and a null result from the converter leaves the
        // column NULL.
        val _tmpSyncTime: String? =
            DateTimeConverters.fromOffsetDateTimeToString(entity.syncTime)
        if (_tmpSyncTime == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpSyncTime)
        }
      }
    }
  }

  /**
   * Passing true selects Room's transaction path, and the explicit begin and end make the whole
   * array all-or-nothing: if any row throws, endTransaction runs without setTransactionSuccessful
   * and every row from this call is rolled back.
   */
  public override suspend fun insert(unassigned: Array<MinisteringUnassigned>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMinisteringUnassigned.insert(unassigned)
        // Marked successful only after every row is written, so reaching the finally block by an
        // exception rolls back instead of committing.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same steps as insert but takes a List; an empty list opens and commits a transaction that
   * writes nothing.
   */
  public override suspend fun insertAll(unassigned: List<MinisteringUnassigned>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMinisteringUnassigned.insert(unassigned)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Inner JOIN keeps only unassigned rows whose unassignedUuid matches a household uuid, so
   * entries pointing at individuals or missing households are left out; results come back in
   * h.sortName order for one unit.
   */
  public override fun findUnassignedHouseholdsByUnitNumberFlow(unitNumber: Long):
      Flow<List<DisplayUnassignedHousehold>> {
    val _sql: String = """
        |
        |        SELECT h.uuid,
        |               mU.unitNumber,
        |               h.displayName,
        |               h.address,
        |               h.lat,
        |               h.lng,
        |               mU.syncTime
        |        FROM ministeringUnassigned mU
        |                 JOIN household h on mU.unassignedUuid = h.uuid
        |        WHERE mU.unitNumber = ?
        |        ORDER BY h.sortName
        |        
        """.trimMargin()
    // One placeholder slot; the statement is bound here once and reused on every rerun of the
    // Flow, until finalize releases it.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // false means the query is not wrapped in a transaction; the Flow emits again after writes to
    // ministeringUnassigned or household, but writes to other tables do not trigger it.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ministeringUnassigned", "household"),
        object : Callable<List<DisplayUnassignedHousehold>> {
      public override fun call(): List<DisplayUnassignedHousehold> {
        // No cancellation signal is passed, so each rerun reads the cursor to the end and builds a
        // fresh list.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<DisplayUnassignedHousehold> =
              ArrayList<DisplayUnassignedHousehold>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayUnassignedHousehold
            val _tmpUuid: String
            // Columns are read by position and must match the SELECT order: 0 uuid, 1 unitNumber,
            // 2 displayName, 3 address, 4 lat, 5 lng, 6 syncTime.
            _tmpUuid = _cursor.getString(0)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(1)
            val _tmpName: String
            _tmpName = _cursor.getString(2)
            // The isNull checks on address, lat and lng keep SQL NULL as Kotlin null, so a
            // household without coordinates is not read as a numeric position.
            val _tmpAddress: String?
            if (_cursor.isNull(3)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(3)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(4)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(4)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(5)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(5)
            }
            // syncTime is read as text and handed to the converter, which receives null whenever
            // the column is NULL.
            val _tmpSyncTime: OffsetDateTime?
            val _tmp: String?
            if (_cursor.isNull(6)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(6)
            }
            _tmpSyncTime = DateTimeConverters.fromStringToOffsetDateTime(_tmp)
            _item = DisplayUnassignedHousehold(_tmpUuid, _tmpUnitNumber, _tmpName, _tmpAddress,
                _tmpLat, _tmpLng, _tmpSyncTime)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closed in finally so the cursor is released even if a row fails to convert.
          _cursor.close()
        }
      }

      // The bound statement lives as long as this Callable, not a single query, and is returned to
      // Room's pool only when the Callable is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same result shape as the unfiltered household query, with h.displayName LIKE ? added; the
   * filter string is bound unchanged, so the caller must supply any wildcards, for example "%smi%"
   * matches "Smith" since SQLite LIKE ignores ASCII case by default.
   */
  public override
      fun findUnassignedHouseholdsByUnitNumberAndFilterFlow(unitNumber: Long,
      filter: String): Flow<List<DisplayUnassignedHousehold>> {
    val _sql: String = """
        |
        |            SELECT h.uuid,
        |                   mU.unitNumber,
        |                   h.displayName,
        |                   h.address,
        |                   h.lat,
        |                   h.lng,
        |                   mU.syncTime
        |            FROM ministeringUnassigned mU
        |                     JOIN household h on mU.unassignedUuid = h.uuid
        |            WHERE mU.unitNumber = ?
        |              AND h.displayName LIKE ?
        |          ORDER BY h.sortName
        |        
        """.trimMargin()
    // Two slots: unitNumber goes to 1 and filter to 2, matching the order of the question marks in
    // the SQL.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, filter)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ministeringUnassigned", "household"),
        object : Callable<List<DisplayUnassignedHousehold>> {
      public override fun call(): List<DisplayUnassignedHousehold> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<DisplayUnassignedHousehold> =
              ArrayList<DisplayUnassignedHousehold>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayUnassignedHousehold
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(1)
            val _tmpName: String
            _tmpName = _cursor.getString(2)
            val _tmpAddress: String?
            if (_cursor.isNull(3)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(3)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(4)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(4)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(5)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(5)
            }
            val _tmpSyncTime: OffsetDateTime?
            val _tmp: String?
            if (_cursor.isNull(6)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(6)
            }
            _tmpSyncTime = DateTimeConverters.fromStringToOffsetDateTime(_tmp)
            _item = DisplayUnassignedHousehold(_tmpUuid, _tmpUnitNumber, _tmpName, _tmpAddress,
                _tmpLat, _tmpLng, _tmpSyncTime)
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
   * The two inner joins require both an individual row for unassignedUuid and a household row for
   * that individual's householdUuid; an individual without a matching household is left out, and
   * the address and coordinates shown are the household's.
   */
  public override
      fun findUnassignedIndividualsByUnitNumberFlow(unitNumber: Long):
      Flow<List<DisplayUnassignedIndividual>> {
    val _sql: String = """
        |
        |        SELECT i.uuid,
        |               i.householdUuid,
        |               i.individualId,
        |               mU.unitNumber,
        |               i.displayName,
        |               h.address,
        |               h.lat,
        |               h.lng,
        |               mU.syncTime
        |        FROM ministeringUnassigned mU
        |                 JOIN individual i ON mU.unassignedUuid = i.uuid
        |                 JOIN household h on i.householdUuid = h.uuid
        |        WHERE mU.unitNumber = ?
        |        ORDER BY i.sortName
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // Observes three tables, so edits to an individual's name or household also refresh this Flow.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ministeringUnassigned", "individual",
        "household"), object : Callable<List<DisplayUnassignedIndividual>> {
      public override fun call(): List<DisplayUnassignedIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<DisplayUnassignedIndividual> =
              ArrayList<DisplayUnassignedIndividual>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayUnassignedIndividual
            val _tmpUuid: String
            // Positions follow the SELECT list: 0 uuid, 1 householdUuid, 2 individualId, 3
            // unitNumber, 4 displayName, 5 to 7 household address and coordinates, 8 syncTime.
            _tmpUuid = _cursor.getString(0)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(1)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(2)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(3)
            val _tmpName: String
            _tmpName = _cursor.getString(4)
            val _tmpAddress: String?
            if (_cursor.isNull(5)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(5)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(6)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(6)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(7)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(7)
            }
            val _tmpSyncTime: OffsetDateTime?
            val _tmp_3: String?
            if (_cursor.isNull(8)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(8)
            }
            // Same syncTime handling as the household queries, read from column 8 here.
            _tmpSyncTime = DateTimeConverters.fromStringToOffsetDateTime(_tmp_3)
            _item = DisplayUnassignedIndividual(_tmpUuid, _tmpHouseholdUuid, _tmpIndividualId,
                _tmpUnitNumber, _tmpName, _tmpAddress, _tmpLat, _tmpLng, _tmpSyncTime)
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
   * Individual variant of the filtered query; LIKE applies to i.displayName, and the household
   * join still drops individuals without a household row.
   */
  public override
      fun findUnassignedIndividualsByUnitNumberAndFilterFlow(unitNumber: Long,
      filter: String): Flow<List<DisplayUnassignedIndividual>> {
    val _sql: String = """
        |
        |        SELECT i.uuid,
        |               i.householdUuid,
        |               i.individualId,
        |               mU.unitNumber,
        |               i.displayName,
        |               h.address,
        |               h.lat,
        |               h.lng,
        |               mU.syncTime
        |        FROM ministeringUnassigned mU
        |                 JOIN individual i ON mU.unassignedUuid = i.uuid
        |                 JOIN household h on i.householdUuid = h.uuid
        |        WHERE mU.unitNumber = ?
        |          AND i.displayName LIKE ?
        |        ORDER BY i.sortName
        |        
        """.trimMargin()
    // Slot 1 takes the unit number and slot 2 the raw filter, in the order the placeholders
    // appear.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, filter)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ministeringUnassigned", "individual",
        "household"), object : Callable<List<DisplayUnassignedIndividual>> {
      public override fun call(): List<DisplayUnassignedIndividual> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<DisplayUnassignedIndividual> =
              ArrayList<DisplayUnassignedIndividual>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplayUnassignedIndividual
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(0)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(1)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(2)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(3)
            val _tmpName: String
            _tmpName = _cursor.getString(4)
            val _tmpAddress: String?
            if (_cursor.isNull(5)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(5)
            }
            val _tmpLat: Double?
            if (_cursor.isNull(6)) {
              _tmpLat = null
            } else {
              _tmpLat = _cursor.getDouble(6)
            }
            val _tmpLng: Double?
            if (_cursor.isNull(7)) {
              _tmpLng = null
            } else {
              _tmpLng = _cursor.getDouble(7)
            }
            val _tmpSyncTime: OffsetDateTime?
            val _tmp_3: String?
            if (_cursor.isNull(8)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(8)
            }
            _tmpSyncTime = DateTimeConverters.fromStringToOffsetDateTime(_tmp_3)
            _item = DisplayUnassignedIndividual(_tmpUuid, _tmpHouseholdUuid, _tmpIndividualId,
                _tmpUnitNumber, _tmpName, _tmpAddress, _tmpLat, _tmpLng, _tmpSyncTime)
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
   * The SQL is assembled on each call because the IN list length depends on the collection; for
   * example units [10, 20, 30] give "type = ? AND unitNumber in (?,?,?)", with type in slot 1 and
   * units in slots 2 to 4.
   */
  public override suspend fun deleteAllByTypeAndUnits(type: MinisteringType, unitNumbers:
      Collection<Long>): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM ministeringUnassigned WHERE type = ")
      _stringBuilder.append("?")
      _stringBuilder.append(" AND unitNumber in (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // Compiled fresh on every call rather than cached, since the placeholder count can differ
      // between calls.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      val _tmpType: String? = MemberEnumConverters.fromMinisteringTypeToString(type)
      // If the converter returns null, the comparison becomes type = NULL, which SQL never treats
      // as true, so no rows are deleted.
      if (_tmpType == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmpType)
      }
      // Unit numbers start at slot 2 because slot 1 already holds the type.
      _argIndex = 2
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      // Binding happens before the transaction opens; executeUpdateDelete returns the number of
      // rows removed, which becomes the method's result.
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Keeps only rows for the listed units and deletes all others; with [10, 20], a row for unit 30
   * is removed while rows for units 10 and 20 stay.
   */
  public override suspend fun deleteUnassignedNotInUnits(unitNumbers: List<Long>): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM ministeringUnassigned WHERE unitNumber NOT IN (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      // With no leading type parameter, unit numbers fill the slots starting at 1.
      var _argIndex: Int = 1
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The opposite of deleteUnassignedNotInUnits: only rows for the listed units are removed, and a
   * repeated unit number just binds the same value twice, which does not change what IN matches.
   */
  public override suspend fun deleteUnassignedForUnits(unitNumbers: List<Long>): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM ministeringUnassigned WHERE unitNumber IN (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        // The count covers every row removed across all listed units, in a single statement and
        // transaction.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns an empty list because the converters above are called directly as static functions
   * rather than supplied to the database at runtime.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
