package org.valnoria.ldstools.database.member.individual

import android.database.Cursor
import android.os.CancellationSignal
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.individual.IndividualIds
import kotlin.jvm.JvmStatic

// Room-backed implementation of IndividualDao. These query methods read individual quick info,
// household heads and household identifiers, either as paged sources, one-off suspending reads or flows.
public class IndividualDao_Impl(
  __db: RoomDatabase,
) : IndividualDao {
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  public override fun searchQuickInfoWithCallingsInUnitsPaging(unitNumbers: List<Long>,
      searchText: String): PagingSource<Int, QuickInfoWithCallings> {
    val _inputSize: Int = unitNumbers.size
    val _sql: String = buildString {
      append("\n")
      append("            SELECT I.uuid AS individualUuid,")
      append("\n")
      append("                   individualId,")
      append("\n")
      append("                   Unit.unitNumber,")
      append("\n")
      append("                   Unit.name AS unitName,")
      append("\n")
      append("                   displayName,")
      append("\n")
      append("                   sortName,")
      append("\n")
      // Calling names are joined with the ASCII record separator, character 30, so readers must
      // split on that character rather than a comma. A member with no Position row gets NULL here,
      // not an empty string.
      append("                   GROUP_CONCAT(P.name, CHAR(30)) AS callings")
      append("\n")
      append("            FROM Individual I")
      append("\n")
      append("                     JOIN Unit ON Unit.unitNumber = I.unitNumber")
      append("\n")
      // The LEFT JOIN keeps individuals with no positions. GROUP BY I.uuid then folds the multiple
      // position rows back into one row per individual.
      append("                     LEFT JOIN Position P on I.uuid = P.individualUuid")
      append("\n")
      append("            WHERE I.unitNumber IN (")
      // Emits one "?" per unit number, comma separated. An empty list gives "IN ()", which matches
      // no rows.
      appendPlaceholders(this, _inputSize)
      append(")")
      append("\n")
      append("              AND (I.displayName LIKE ")
      append("?")
      append(" OR I.preferredName LIKE ")
      append("?")
      append(" OR I.sortName LIKE ")
      append("?")
      append(" OR I.officialName LIKE ")
      append("?")
      append(")")
      append("\n")
      append("            GROUP BY I.uuid")
      append("\n")
      append("            ORDER BY I.sortName")
      append("\n")
      append("        ")
    }
    // One slot per unit number plus one for each of the four LIKE comparisons. The count must
    // match the placeholders in _sql, or binding goes out of range.
    val _argCount: Int = _inputSize + 1 + 1 + 1 + 1
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    val _tmpUnitNumbers: List<Long> = unitNumbers
    for (_item: Long in _tmpUnitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // Placeholder positions are 1-based: the unit numbers fill 1..n, so the four LIKE arguments
    // sit at n+1 through n+4. With three units, searchText binds at 4, 5, 6 and 7.
    _argIndex = 1 + _inputSize
    // The same searchText is bound to all four name columns, so any wildcards must already be in
    // the string. LIKE only matches a substring if the caller adds them.
    _statement.bindString(_argIndex, searchText)
    _argIndex = 1 + _inputSize + 1
    _statement.bindString(_argIndex, searchText)
    _argIndex = 1 + _inputSize + 1 + 1
    _statement.bindString(_argIndex, searchText)
    _argIndex = 1 + _inputSize + 1 + 1 + 1
    _statement.bindString(_argIndex, searchText)
    // Room invalidates this paging source when any of these tables change. A table added to the
    // query must also be added here, or pages go stale.
    return object : LimitOffsetPagingSource<QuickInfoWithCallings>(
      _statement,
      __db,
      "Individual",
      "Unit",
      "Position",
    ) {
      // Columns are read by position, so the order must match the SELECT list: uuid, individualId,
      // unitNumber, unitName, displayName, sortName, callings. Only callings may be null.
      protected override fun convertRows(cursor: Cursor): List<QuickInfoWithCallings> {
        val _result: MutableList<QuickInfoWithCallings> =
            ArrayList<QuickInfoWithCallings>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _tmpUuid: String
          _tmpUuid = cursor.getString(0)
          val _tmpIndividualId: Long
          _tmpIndividualId = cursor.getLong(1)
          val _tmpUnitNumber: Long
          _tmpUnitNumber = cursor.getLong(2)
          val _tmpUnitName: String
          _tmpUnitName = cursor.getString(3)
          val _tmpDisplayName: String
          _tmpDisplayName = cursor.getString(4)
          val _tmpSortName: String
          _tmpSortName = cursor.getString(5)
          val _tmpCallings: String?
          if (cursor.isNull(6)) {
            _tmpCallings = null
          } else {
            _tmpCallings = cursor.getString(6)
          }
          _result.add(
              QuickInfoWithCallings(_tmpUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpSortName,_tmpCallings))
        }
        return _result
      }
    }
  }

  public override suspend fun getQuickInfoWithCallings(memberUuid: String):
      QuickInfoWithCallings? {
    val _sql: String =
        "\n            SELECT I.uuid AS individualUuid,\n                   individualId,\n                   Unit.unitNumber,\n                   Unit.name AS unitName,\n                   displayName,\n                   sortName,\n                   GROUP_CONCAT(P.name, CHAR(30)) AS callings\n            FROM Individual I\n                     JOIN Unit ON Unit.unitNumber = I.unitNumber\n                     LEFT JOIN Position P on I.uuid = P.individualUuid\n            WHERE I.uuid = ?\n            GROUP BY I.uuid\n        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, memberUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The query runs off the calling thread and can be cancelled through the signal. The cursor
    // and statement are released in finally on every exit path.
    return execute(__db, false, _cancellationSignal, object : Callable<QuickInfoWithCallings?> {
      public override fun call(): QuickInfoWithCallings? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUuid: Int = 0
          val _cursorIndexOfIndividualId: Int = 1
          val _cursorIndexOfUnitNumber: Int = 2
          val _cursorIndexOfUnitName: Int = 3
          val _cursorIndexOfDisplayName: Int = 4
          val _cursorIndexOfSortName: Int = 5
          val _cursorIndexOfCallings: Int = 6
          val _result: QuickInfoWithCallings?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            val _tmpIndividualId: Long
            _tmpIndividualId = _cursor.getLong(_cursorIndexOfIndividualId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitName: String
            _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName)
            val _tmpDisplayName: String
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_cursorIndexOfSortName)
            val _tmpCallings: String?
            if (_cursor.isNull(_cursorIndexOfCallings)) {
              _tmpCallings = null
            } else {
              _tmpCallings = _cursor.getString(_cursorIndexOfCallings)
            }
            _result =
                QuickInfoWithCallings(_tmpUuid,_tmpIndividualId,_tmpUnitNumber,_tmpUnitName,_tmpDisplayName,_tmpSortName,_tmpCallings)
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

  public override suspend fun findUnitNumberByUuid(uuid: String): Long? {
    val _sql: String = "SELECT unitNumber FROM Individual WHERE uuid = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<Long?> {
      public override fun call(): Long? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Long?
          if (_cursor.moveToFirst()) {
            // A NULL unitNumber and a missing row both come back as null, so callers cannot tell
            // them apart.
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getLong(0)
            }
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

  public override suspend fun findAHeadOfHouseholdUuid(unitNumber: Long, householdUuid: String):
      String? {
    // Only rows flagged as head qualify. When a household has several heads, the lowest
    // householdOrder wins.
    val _sql: String =
        "SELECT uuid FROM Individual WHERE unitNumber = ? AND householdUuid = ? AND head != 0 ORDER BY householdOrder LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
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

  public override suspend fun findAHeadOfHouseholdIds(householdUuid: String): IndividualIds? {
    val _sql: String =
        "SELECT unitNumber, uuid FROM Individual WHERE householdUuid = ? AND head != 0 ORDER BY householdOrder LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<IndividualIds?> {
      public override fun call(): IndividualIds? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: IndividualIds?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            // unitNumber and uuid are read without null checks, so both columns are expected to be
            // non-null for head rows.
            _tmpUnitNumber = _cursor.getLong(0)
            val _tmpIndividualUuid: String
            _tmpIndividualUuid = _cursor.getString(1)
            _result = IndividualIds(_tmpUnitNumber,_tmpIndividualUuid)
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

  public override suspend fun findHouseholdUuidByIndividualUuid(unitNumber: Long,
      individualUuid: String): String? {
    val _sql: String =
        "SELECT householdUuid FROM Individual WHERE unitNumber = ? AND uuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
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

  public override fun findHouseholdUuidByIndividualUuidFlow(unitNumber: Long,
      individualUuid: String): Flow<String?> {
    val _sql: String =
        "SELECT householdUuid FROM Individual WHERE unitNumber = ? AND uuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, individualUuid)
    // The flow re-runs the query whenever Individual changes. The statement is reused across
    // emissions, so it is not released after each call.
    return createFlow(__db, false, arrayOf("Individual"), object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is released only when this callable is garbage collected. Closing the cursor
      // alone leaves it bound for later emissions.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun findAllIndividualUuidsForIndividualsHousehold(uuid: String):
      List<String> {
    val _sql: String =
        "SELECT i.uuid FROM Individual i WHERE householdUuid IN (SELECT householdUuid FROM Individual i2 WHERE uuid = ?)"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Presizing from getCount makes the cursor count its rows before the loop runs.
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

  public companion object {
    /**
     * This DAO uses no type converters.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
