package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividual

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_ELSE_IN_WHEN")
public class IndividualDao_Impl(
  __db: RoomDatabase,
) : IndividualDao {
  private val db: RoomDatabase

  init {
    this.db = __db
  }

  override fun findDisplayCallingByOrgTypeFlow(unitNumber: Long, orgTypes: List<String>):
      Flow<List<DisplayCallingIndividual>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT Household.unitNumber, individual.uuid AS uuid, individual.householdUuid, individual.individualId, individual.preferredName, individual.displayName, Position.name AS calling, Household.address, Household.lat, Household.lng, Position.uuid AS positionUuid, individual.outOfUnit, Unit.proxy AS proxy ")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM individual ")
    _stringBuilder.append("\n")
    _stringBuilder.append("                JOIN Household ON Household.uuid = individual.householdUuid ")
    _stringBuilder.append("\n")
    _stringBuilder.append("                JOIN Unit ON individual.unitNumber = Unit.unitNumber")
    _stringBuilder.append("\n")
    _stringBuilder.append("                JOIN position ON position.individualUuid = individual.uuid ")
    _stringBuilder.append("\n")
    _stringBuilder.append("                JOIN organizationPosition oP ON oP.positionUuid = position.uuid ")
    _stringBuilder.append("\n")
    _stringBuilder.append("                JOIN OrganizationType oT ON oT.uuid = oP.organizationUuid")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE position.unitNumber = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" ")
    _stringBuilder.append("\n")
    _stringBuilder.append("                AND  oT.type in (")
    val _inputSize: Int = orgTypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")").append("\n").append("            ORDER BY oP.positionOrder").append("\n").append("        ")
    val _sql: String = _stringBuilder.toString()
    // Takes unitNumber plus one slot per org type. An empty orgTypes list gives "in ()" with one
    // argument and matches nothing.
    val _statement: RoomSQLiteQuery = acquire(_sql, _inputSize + 1)
    var _argIndex: Int = 1
    // Slot 1 is the unit number because its "?" comes before the IN list. The org types then fill
    // slots 2 through orgTypes.size + 1 in list order.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    for (_item: String in orgTypes) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // The flow re-runs call() whenever one of these tables changes, so every table in the join has
    // to be listed. If one is left out, edits to it would not refresh the callings list.
    return CoroutinesRoom.createFlow(db, false, arrayOf("individual", "Household", "Unit",
        "position", "organizationPosition", "OrganizationType"), object : Callable<List<DisplayCallingIndividual>> {
      override fun call(): List<DisplayCallingIndividual> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          // Result columns are read by their position in the SELECT list
          val _cursorIndexOfUnitNumber: Int = 0
          val _cursorIndexOfUuid: Int = 1
          val _cursorIndexOfHouseholdUuid: Int = 2
          val _cursorIndexOfIndividualId: Int = 3
          val _cursorIndexOfPreferredName: Int = 4
          val _cursorIndexOfDisplayName: Int = 5
          val _cursorIndexOfCalling: Int = 6
          val _cursorIndexOfAddress: Int = 7
          val _cursorIndexOfLat: Int = 8
          val _cursorIndexOfLng: Int = 9
          val _cursorIndexOfPositionUuid: Int = 10
          val _cursorIndexOfOutOfUnit: Int = 11
          val _cursorIndexOfProxy: Int = 12
          // Rows come ordered by oP.positionOrder. If someone has more than one matching position,
          // they appear once per position.
          val _result: MutableList<DisplayCallingIndividual> = ArrayList<DisplayCallingIndividual>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: DisplayCallingIndividual
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpHouseholdUuid: String
            _tmpHouseholdUuid = _cursor.getString(_cursorIndexOfHouseholdUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpPreferredName: String
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpCalling: String
            _tmpCalling = _cursor.getString(_cursorIndexOfCalling)
            // Address, lat and lng are read with null checks so that a household with no address
            // or location still maps to a row. The other text columns are read as non-null values.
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
            val _tmpPositionUuid: String
            _tmpPositionUuid = _cursor.getString(_cursorIndexOfPositionUuid)
            val _tmpOutOfUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfOutOfUnit)
            // Booleans are stored as integers, and any non-zero value reads as true. For example,
            // 1 gives true and 0 gives false.
            _tmpOutOfUnit = _tmp != 0
            val _tmpProxy: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_1 != 0
            _item = DisplayCallingIndividual(_tmpUnitNumber,_tmpUuid,_tmpHouseholdUuid,_tmpIndividualId,_tmpPreferredName,_tmpDisplayName,_tmpCalling,_tmpAddress,_tmpLat,_tmpLng,_tmpPositionUuid,_tmpOutOfUnit,_tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // A flow query runs again on each invalidation, so the statement cannot be released after
      // the first read. It is released only when this callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Counts every individual in every unit.
   */
  override suspend fun findCount(): Int {
    val _sql: String = "SELECT COUNT(1) FROM Individual"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Int> {
      override fun call(): Int {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Int
          // COUNT always returns one row, so the branch that yields 0 is only a guard.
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
          // A one-shot query runs once, so its statement is released right after the cursor is
          // closed.
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits null if no individual has this uuid, or if the unit's proxy column is null. Otherwise it
   * emits true for a non-zero value.
   */
  override fun isIndividualProxyFlow(uuid: String): Flow<Boolean?> {
    val _sql: String = "SELECT proxy FROM unit JOIN individual i on unit.unitNumber = i.unitNumber WHERE i.uuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    // Watches both tables, so a change to either the unit's proxy flag or the individual's unit
    // reassignment causes a new emission.
    return CoroutinesRoom.createFlow(db, false, arrayOf("unit", "individual"), object :
        Callable<Boolean?> {
      override fun call(): Boolean? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            // Null stays null, and a stored 0 becomes false.
            _result = _tmp?.let { it != 0 }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Released only at finalization, because the flow may run the query many times.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * This is the one-shot form of isIndividualProxyFlow, with the same null rules.
   */
  override suspend fun isIndividualProxy(uuid: String): Boolean? {
    val _sql: String = "SELECT proxy FROM unit JOIN individual i on unit.unitNumber = i.unitNumber WHERE i.uuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Boolean?> {
      override fun call(): Boolean? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp?.let { it != 0 }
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
   * ORDER BY random() sorts the whole table to pick one uuid, so the cost grows with the number of
   * individuals. Returns null when the table is empty.
   */
  override suspend fun findRandomUuid(): String? {
    val _sql: String = "SELECT uuid FROM individual ORDER BY random() LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<String?> {
      override fun call(): String? {
        val _cursor: Cursor = query(db, _statement, false, null)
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
   * Matches only if the individual belongs to the given unit. Otherwise the flow emits null.
   */
  override fun findDisplayNameFlow(individualUuid: String, unitNumber: Long): Flow<String?> {
    val _sql: String = "SELECT displayName FROM individual WHERE uuid = ? AND unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(db, false, arrayOf("individual"), object : Callable<String?> {
      override fun call(): String? {
        val _cursor: Cursor = query(db, _statement, false, null)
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

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns null unless the individual is in the given household.
   */
  override suspend fun findPreferredName(individualUuid: String, householdUuid: String): String? {
    val _sql: String = "SELECT preferredName FROM individual WHERE uuid = ? AND householdUuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<String?> {
      override fun call(): String? {
        val _cursor: Cursor = query(db, _statement, false, null)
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
   * The parameters are declared as unitNumber then individualUuid, but they bind in SQL order:
   * individualUuid to slot 1 and unitNumber to slot 2.
   */
  override suspend fun findPreferredName(unitNumber: Long, individualUuid: String): String? {
    val _sql: String = "SELECT preferredName FROM individual WHERE uuid = ? AND unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, individualUuid)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<String?> {
      override fun call(): String? {
        val _cursor: Cursor = query(db, _statement, false, null)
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

  override suspend fun findIndividualUuidForSingleMemberHousehold(householdUuid: String): String? {
    // The HAVING clause drops the group when the household has zero members or more than one. So a
    // uuid comes back only when exactly one individual has this householdUuid.
    val _sql: String = "SELECT uuid FROM individual WHERE householdUuid = ? GROUP BY householdUuid HAVING COUNT(uuid) = 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<String?> {
      override fun call(): String? {
        val _cursor: Cursor = query(db, _statement, false, null)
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
   * Returns 0 for an unknown household, because COUNT still yields a single row.
   */
  override suspend fun findHouseholdMembersCount(householdUuid: String): Int {
    val _sql: String = "SELECT COUNT(1) FROM Individual WHERE householdUuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Int> {
      override fun call(): Int {
        val _cursor: Cursor = query(db, _statement, false, null)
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

  public companion object {
    /**
     * The queries use no type converters.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
