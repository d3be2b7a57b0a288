/*
 * Reads and writes ChurchUnit rows in the unit table of a RoomDatabase, through one-shot suspend
 * queries, a few blocking queries, and Flow or LiveData streams that re-run when the tables they
 * watch change. Every read takes the same path: it acquires a pooled RoomSQLiteQuery, binds its
 * arguments in placeholder order, and runs through CoroutinesRoom or the invalidation tracker. It
 * then maps each cursor row, column by column, into a ChurchUnit, a Long, a String or a Boolean.
 * One-shot reads release their statement in a finally block. Observable reads keep the statement
 * bound for the stream's whole life and release it only when the callable object is finalized.
 * Inserts go through one shared insertion adapter inside a transaction, and deletes are handed to
 * separate callables along with this DAO.
 */
package org.valnoria.ldstools.database.member.churchunit

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

/**
 * Implements ChurchUnitDao against the database passed to the constructor. The init block stores
 * that database and builds the insertion adapter from it, so every read, write and observer in the
 * class works on the same RoomDatabase instance.
 */
public class ChurchUnitDao_Impl(
  __db: RoomDatabase,
) : ChurchUnitDao {
  /**
   * Database used by every query, transaction and observer below. It is internal rather than
   * private, so it is visible anywhere in the module, including to any code that is handed this
   * DAO.
   */
  internal val __db: RoomDatabase

  /**
   * Insertion adapter built once and shared by insert and insertAll. The INSERT statement and how
   * it handles an existing unitNumber are defined in ChurchUnitInsertionAdapter, not in this
   * class.
   */
  private val __insertionAdapterOfChurchUnit: EntityInsertionAdapter<ChurchUnit>
  init {
    // The constructor parameter has the same name as the property, so the explicit this. is what
    // makes the assignment store into the field instead of naming the parameter.
    this.__db = __db
    // Built after __db is assigned and from the same database, so inserts share the transactions
    // this class opens on __db.
    this.__insertionAdapterOfChurchUnit = ChurchUnitInsertionAdapter(__db)
  }

  /**
   * Inserts any number of units, given as a vararg array, in one transaction. Passing true to
   * CoroutinesRoom.execute runs the callable on Room's transaction dispatcher, so this write is
   * ordered with other transactional work on the database instead of running alongside it.
   */
  public override suspend fun insert(vararg unit: ChurchUnit): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      // The transaction opens before the adapter runs, so the whole array is stored or none of it
      // is, rather than row by row.
      __db.beginTransaction()
      try {
        __insertionAdapterOfChurchUnit.insert(unit)
        // Marking success is what makes endTransaction commit. If the adapter throws on, say, the
        // second of three units, this line is skipped, endTransaction rolls back, and the first
        // unit is not kept either.
        __db.setTransactionSuccessful()
      } finally {
        // The finally block ends the transaction on both the success path and the exception path.
        // Without it, a failed insert would leave the connection inside an open transaction.
        __db.endTransaction()
      }
    }
  })

  /**
   * Same as insert, but takes a List instead of a vararg array. An empty list opens and commits a
   * transaction that writes nothing, and the insertion order follows the list order.
   */
  public override suspend fun insertAll(unit: List<ChurchUnit>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The adapter's Iterable overload is used here, binding and executing its statement once
        // for each element of the list.
        __insertionAdapterOfChurchUnit.insert(unit)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the unit whose unitNumber equals the argument, or null when no row matches. Only the
   * first cursor row is read, so if several rows matched, any after the first would be ignored.
   */
  public override suspend fun findByUnitNumber(unitNumber: Long): ChurchUnit? {
    val _sql: String = "SELECT * FROM unit WHERE unitNumber = ?"
    // Takes a statement from Room's shared pool with room for exactly one bound argument. The
    // statement goes back to the pool in the finally block below.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // SQL argument positions start at 1, not 0, so the single ? in the query is position 1.
    _statement.bindLong(_argIndex, unitNumber)
    // The signal is handed to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled while the read is pending.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Passing false means no transaction is opened. The callable runs on Room's query executor,
    // and the suspend function resumes with whatever call returns.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ChurchUnit?> {
      public override fun call(): ChurchUnit? {
        // Runs the bound statement on __db. The false argument asks for the live cursor rather
        // than a copied one, which is why the cursor must be closed in the finally block.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per run, so the mapping does not depend on
          // the order in which SELECT * returns columns. If a name such as proxy is missing from
          // the table, this throws IllegalArgumentException before any row is read.
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: ChurchUnit?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            // Booleans are stored as integers, and any non-zero value counts as true: 1 gives
            // true, 0 gives false, and a stray 2 would also give true. The other three flags below
            // use the same rule.
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            // Arguments are positional, so their order must match ChurchUnit's constructor
            // parameters exactly. Swapping two Long arguments, such as countryId and
            // parentUnitNumber, would still compile but would store each value in the other field.
            _result = ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed first, then the statement is returned to the pool. After release
          // the statement can be handed to another query, so it must not be touched again here.
          _cursor.close()
          _statement.release()
        }
      }
    })




  }

  /**
   * Emits the matching unit, or null, when collected, and emits again each time the unit table is
   * invalidated. The argument is bound once, here, so every re-run of the flow queries the same
   * unitNumber.
   */
  public override fun findByUnitNumberFlow(unitNumber: Long?): Flow<ChurchUnit?> {
    val _sql: String = "SELECT * FROM unit WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (unitNumber == null) {
      // A null argument binds SQL NULL. Because unitNumber = NULL is never true in SQL, a flow
      // created with null emits null on every run.
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, unitNumber)
    }
    // The table list tells Room which invalidations trigger a re-query. Writes to other tables do
    // not cause a new emission, even if they would change related data.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unit"), object : Callable<ChurchUnit?>
        {
      public override fun call(): ChurchUnit? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: ChurchUnit?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _result = ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed after each run. The bound statement stays alive because the
          // flow re-executes it on the next invalidation of the unit table.
          _cursor.close()
        }
      }

      // The statement is returned to the pool only when this callable object is garbage-collected.
      // Releasing it after the first run would let the pool reuse it while the flow could still
      // execute it again.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the unitNumber of every row whose parentUnitNumber is in the given list. For [100, 50]
   * the SQL ends in IN (?,?), with 100 bound at position 1 and 50 at position 2. An empty list
   * yields IN (), which SQLite accepts and treats as matching no row, so the result is empty.
   */
  public override suspend fun findAllChildUnitIdsByParentIds(parentNumbers: List<Long>):
      List<Long> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT unitNumber FROM unit WHERE parentUnitNumber IN (")
    val _inputSize: Int = parentNumbers.size
    // Appends one ? for each list element, separated by commas; a size of 3 appends ?,?,?. Because
    // SQLite limits how many host parameters one statement may have, a very long list can make the
    // statement fail to compile.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The argument count handed to acquire must equal the number of placeholders written above.
    // Otherwise some ? marks would stay unbound, or the loop would bind past the statement's
    // slots.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Binds list elements in order to positions 1 through n. A repeated parent number is simply
    // bound twice and does not produce duplicate rows, because IN only tests membership.
    for (_item: Long in parentNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // The list is pre-sized to the cursor's row count, so adding rows never grows the array.
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: Long
            // Index 0 is used directly because this SELECT names only the unitNumber column.
            _item_1 = _cursor.getLong(0)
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
   * Like findAllChildUnitIdsByParentIds, but keeps only children whose subscribed or proxy flag is
   * 1. A child with subscribed 0 and proxy 1 is included; a child with both flags at 0 is not.
   */
  public override suspend fun findAllSubscribedChildUnitIdsByParentIds(parentNumbers: List<Long>):
      List<Long> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT unitNumber FROM unit WHERE parentUnitNumber IN (")
    val _inputSize: Int = parentNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // The parentheses around the OR matter. Without them, SQL operator precedence would read the
    // condition as (IN ... AND subscribed = 1) OR proxy = 1, which returns proxy units with any
    // parent.
    _stringBuilder.append(") AND (subscribed = 1 OR proxy = 1)")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in parentNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: Long
            _item_1 = _cursor.getLong(0)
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
   * Returns the full rows of all units whose parent is the given number, in display order. Because
   * every returned row shares that parent, the CASE key is the same for all of them, and the
   * effective order is stakes first, then unitType descending, then name. The exception is a call
   * with -1, where each row's key becomes its own unitNumber.
   */
  public override suspend fun findAllChildUnitsByParentNumber(parentUnitNumber: Long):
      List<ChurchUnit> {
    // The CASE key groups each unit with its parent. A top-level unit (parentUnitNumber -1) sorts
    // by its own number, and a child sorts by its parent's number. For stake 100 with wards 201
    // and 202, and stake 50 with ward 301, the keys are 100, 100, 100, 50 and 50. The order
    // becomes 50, 301, then 100, and then 201 and 202 by unitType descending and name; isStakeUnit
    // DESC puts each stake ahead of its own children.
    val _sql: String =
        "SELECT * FROM unit WHERE parentUnitNumber = ? ORDER BY CASE WHEN unit.parentUnitNumber = -1 THEN unit.unitNumber ELSE unit.parentUnitNumber END, isStakeUnit DESC, unit.unitType DESC, unit.name"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, parentUnitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<ChurchUnit>> {
      public override fun call(): List<ChurchUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          // Rows are mapped in cursor order, so the ORDER BY in the SQL is the only thing that
          // decides the list order.
          val _result: MutableList<ChurchUnit> = ArrayList<ChurchUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ChurchUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _item =
                ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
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
   * Flow form of findAllChildUnitsByParentNumber. It uses the same SQL and ordering, binds the
   * parent number once, and emits a fresh list each time the unit table changes.
   */
  public override fun findAllChildUnitsByParentNumberFlow(parentUnitNumber: Long):
      Flow<List<ChurchUnit>> {
    val _sql: String =
        "SELECT * FROM unit WHERE parentUnitNumber = ? ORDER BY CASE WHEN unit.parentUnitNumber = -1 THEN unit.unitNumber ELSE unit.parentUnitNumber END, isStakeUnit DESC, unit.unitType DESC, unit.name"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, parentUnitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unit"), object : Callable<List<ChurchUnit>>
        {
      public override fun call(): List<ChurchUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MutableList<ChurchUnit> = ArrayList<ChurchUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ChurchUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _item =
                ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing only the cursor keeps the statement bound for later re-runs. The finalize
          // method below returns the statement to the pool.
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * LiveData of every unit, in the grouped parent-then-children order explained at
   * findAllChildUnitsByParentNumber. The invalidation tracker runs the callable while the LiveData
   * has active observers and re-runs it after writes to the unit table. The false argument means
   * the query does not run inside a transaction.
   */
  public override fun findAllLiveData(): LiveData<List<ChurchUnit>> {
    val _sql: String =
        "SELECT * FROM unit ORDER BY CASE WHEN unit.parentUnitNumber = -1 THEN unit.unitNumber ELSE unit.parentUnitNumber END, isStakeUnit DESC, unit.unitType DESC, unit.name"
    // Zero arguments are reserved because this SQL has no placeholders.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return __db.invalidationTracker.createLiveData(arrayOf("unit"), false,
        object : Callable<List<ChurchUnit>?> {
      // The callable's type allows a null list, but this call builds and returns a list on every
      // run, so an empty table produces an empty list rather than null.
      public override fun call(): List<ChurchUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MutableList<ChurchUnit> = ArrayList<ChurchUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ChurchUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _item =
                ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // As with the flows, the statement outlives each run and is returned to the pool only when
      // the LiveData's callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow of every unit in the grouped display order. Each write to the unit table produces a new
   * full list, even if the write did not change any value in it.
   */
  public override fun findAllFlow(): Flow<List<ChurchUnit>> {
    val _sql: String =
        "SELECT * FROM unit ORDER BY CASE WHEN unit.parentUnitNumber = -1 THEN unit.unitNumber ELSE unit.parentUnitNumber END, isStakeUnit DESC, unit.unitType DESC, unit.name"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unit"), object : Callable<List<ChurchUnit>>
        {
      public override fun call(): List<ChurchUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MutableList<ChurchUnit> = ArrayList<ChurchUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ChurchUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _item =
                ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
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
   * Flow of the units whose subscribed or proxy flag is 1, in the grouped display order. A unit
   * that is only a proxy is included, the same as one that is subscribed.
   */
  public override fun findAllSubscribedFlow(): Flow<List<ChurchUnit>> {
    val _sql: String =
        "SELECT * FROM unit WHERE subscribed = 1 OR proxy = 1 ORDER BY CASE WHEN unit.parentUnitNumber = -1 THEN unit.unitNumber ELSE unit.parentUnitNumber END, isStakeUnit DESC, unit.unitType DESC, unit.name"
    // With no arguments, this statement has nothing to bind. It is still kept for the flow's life
    // so it can be re-executed on each invalidation.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unit"), object : Callable<List<ChurchUnit>>
        {
      public override fun call(): List<ChurchUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MutableList<ChurchUnit> = ArrayList<ChurchUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ChurchUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _item =
                ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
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
   * Returns unitNumbers of subscribed units whose proxy flag equals the argument. Unlike most
   * queries here, this one uses AND, so a unit with subscribed 0 and proxy 1 is never returned.
   * With true it returns units having both flags; with false it returns subscribed units that are
   * not proxies.
   */
  public override suspend fun findAllSubscribedUnitNumbers(proxy: Boolean): List<Long> {
    val _sql: String =
        "SELECT unitNumber FROM unit WHERE subscribed = 1 AND proxy = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // The Boolean is converted to the 1 or 0 the column stores, and it must be bound as a Long
    // because that is the integer binder the statement offers.
    val _tmp: Int = if (proxy) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Long
            _item = _cursor.getLong(0)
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
   * Flow of subscribed or proxy units whose numbers are in the list, in the grouped display order.
   * The list is bound when the function is called, so later changes to the caller's list do not
   * reach the flow. An empty list binds nothing, leaves IN () and emits empty lists.
   */
  public override fun findAllSubscribedReportUnitsFlow(unitNumbers: List<Long>): Flow<List<ChurchUnit>>
      {
    val _stringBuilder: StringBuilder = StringBuilder()
    // DISTINCT does not remove anything here because the query reads one table by unitNumber. Any
    // duplicate numbers in the input already match each row only once.
    _stringBuilder.append("SELECT DISTINCT unit.* FROM unit WHERE (subscribed = 1 OR proxy = 1) AND unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY CASE WHEN unit.parentUnitNumber = -1 THEN unit.unitNumber ELSE unit.parentUnitNumber END, isStakeUnit DESC, unit.unitType DESC, unit.name")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    // The statement is sized to the list, so a flow over n numbers holds a statement with n bound
    // slots until the callable is finalized.
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unit"), object : Callable<List<ChurchUnit>>
        {
      public override fun call(): List<ChurchUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MutableList<ChurchUnit> = ArrayList<ChurchUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: ChurchUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _item_1 =
                ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
            _result.add(_item_1)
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
   * Blocking query, with no suspend and no executor, that runs on the caller's thread. It returns
   * units that own at least one organization whose type matches orgType, in the grouped display
   * order. The join goes unit to organization by unitNumber, then organization to organizationType
   * by uuid.
   */
  public override fun findAllByOrgType(orgType: String): List<ChurchUnit> {
    // DISTINCT is needed because the joins yield one row per matching organization. A unit with
    // two organizations of the requested type would otherwise appear twice.
    val _sql: String =
        "\n            SELECT DISTINCT unit.*\n            FROM unit\n                     JOIN organization org ON org.unitNumber = unit.unitNumber\n                     JOIN organizationType orgType ON org.uuid = orgType.uuid\n            WHERE orgType.type = ?\n            ORDER BY CASE WHEN unit.parentUnitNumber = -1 THEN unit.unitNumber ELSE unit.parentUnitNumber END, isStakeUnit DESC, unit.unitType DESC, unit.name\n        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, orgType)
    // Room rejects this blocking read when it is made from a coroutine inside a suspending
    // transaction, because the read would run on the caller's thread instead of the transaction's.
    __db.assertNotSuspendingTransaction()
    // There is no cancellation signal here, so the call blocks until the cursor is fully read.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
      val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
      val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
          "parentUnitNumber")
      val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor, "isStakeUnit")
      val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
          "thumbnailsDownloaded")
      val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
      val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
      val _result: MutableList<ChurchUnit> = ArrayList<ChurchUnit>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: ChurchUnit
        val _tmpUnitNumber: Long
        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
        val _tmpUnitType: String
        _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
        val _tmpName: String
        _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmpCountryId: Long
        _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
        val _tmpParentUnitNumber: Long
        _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
        val _tmpIsStakeUnit: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
        _tmpIsStakeUnit = _tmp != 0
        val _tmpThumbnailsDownloaded: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
        _tmpThumbnailsDownloaded = _tmp_1 != 0
        val _tmpSubscribed: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
        _tmpSubscribed = _tmp_2 != 0
        val _tmpProxy: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
        _tmpProxy = _tmp_3 != 0
        _item =
            ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // The same cleanup order as the suspend queries applies: the cursor is closed first, then
      // the statement is returned to the pool, because this is a one-shot read.
      _statement.release()
    }
  }

  /**
   * Flow version of findAllByOrgType, limited to units whose subscribed or proxy flag is 1. The
   * orgType string is bound once for the flow's life.
   */
  public override fun findAllSubscribedByOrgTypeFlow(orgType: String): Flow<List<ChurchUnit>> {
    val _sql: String =
        "\n            SELECT DISTINCT unit.*\n            FROM unit\n                     JOIN organization org ON org.unitNumber = unit.unitNumber\n                     JOIN organizationType orgType ON org.uuid = orgType.uuid\n            WHERE orgType.type = ?\n            AND (subscribed = 1 OR proxy = 1)\n            ORDER BY CASE WHEN unit.parentUnitNumber = -1 THEN unit.unitNumber ELSE unit.parentUnitNumber END, isStakeUnit DESC, unit.unitType DESC, unit.name\n        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, orgType)
    // All three joined tables are observed. A new organization row, or a change in
    // organizationType, re-runs the query even when no unit row changed.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unit", "organization",
        "organizationType"), object : Callable<List<ChurchUnit>> {
      public override fun call(): List<ChurchUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MutableList<ChurchUnit> = ArrayList<ChurchUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ChurchUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _item =
                ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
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
   * Returns the units whose numbers are in the list, in the grouped display order rather than the
   * input order. Numbers with no matching row are simply absent, so [100, 999] with no unit 999
   * returns one element. An empty list returns an empty result.
   */
  public override suspend fun findAllByUnitNumbers(unitNumbers: List<Long>): List<ChurchUnit> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The lower-case in is the same operator as IN, because SQL keywords are case-insensitive.
    _stringBuilder.append("SELECT * FROM unit WHERE unitNumber in (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY CASE WHEN unit.parentUnitNumber = -1 THEN unit.unitNumber ELSE unit.parentUnitNumber END, isStakeUnit DESC, unit.unitType DESC, unit.name")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<ChurchUnit>> {
      public override fun call(): List<ChurchUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MutableList<ChurchUnit> = ArrayList<ChurchUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: ChurchUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _item_1 =
                ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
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
   * Flow form of findAllByUnitNumbers. The list is bound once, and a new list is emitted after
   * every unit table change, including changes to units outside the requested numbers.
   */
  public override fun findAllByUnitNumbersFlow(unitNumbers: List<Long>): Flow<List<ChurchUnit>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM unit WHERE unitNumber in (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY CASE WHEN unit.parentUnitNumber = -1 THEN unit.unitNumber ELSE unit.parentUnitNumber END, isStakeUnit DESC, unit.unitType DESC, unit.name")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unit"), object : Callable<List<ChurchUnit>>
        {
      public override fun call(): List<ChurchUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MutableList<ChurchUnit> = ArrayList<ChurchUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: ChurchUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _item_1 =
                ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
            _result.add(_item_1)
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
   * Narrows the given numbers to those whose unit is subscribed or proxy. For input [100, 201,
   * 202], where only 201 has subscribed 1, the result is [201]. Since there is no ORDER BY, the
   * order of the returned numbers is whatever SQLite produces.
   */
  public override suspend fun findAllSubscribedUnitNumbersByUnitNumbers(unitNumbers: List<Long>):
      List<Long> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT unitNumber FROM unit WHERE unitNumber in (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // As elsewhere, the parentheses keep the OR inside the filter, so a proxy unit outside the
    // list is not returned.
    _stringBuilder.append(") AND (subscribed = 1 OR proxy = 1)")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: Long
            _item_1 = _cursor.getLong(0)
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
   * Flow of the listed units that are subscribed or proxy, in the grouped display order. It
   * matches findAllSubscribedReportUnitsFlow but without DISTINCT, which does not change the
   * result for a single-table IN query.
   */
  public override fun findAllSubscribedByUnitNumbersFlow(unitNumbers: List<Long>):
      Flow<List<ChurchUnit>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM unit WHERE unitNumber in (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND (subscribed = 1 OR proxy = 1) ORDER BY CASE WHEN unit.parentUnitNumber = -1 THEN unit.unitNumber ELSE unit.parentUnitNumber END, isStakeUnit DESC, unit.unitType DESC, unit.name")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unit"), object : Callable<List<ChurchUnit>>
        {
      public override fun call(): List<ChurchUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MutableList<ChurchUnit> = ArrayList<ChurchUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: ChurchUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _item_1 =
                ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
            _result.add(_item_1)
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
   * Returns only the name column for one unit. A null result means either that no row has that
   * number or that the row's name is NULL; the caller cannot tell these two cases apart.
   */
  public override suspend fun findNameByUnitNumber(unitNumber: Long): String? {
    val _sql: String = "SELECT name FROM unit WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            // The NULL check is explicit, so a NULL name becomes null instead of depending on what
            // getString returns for a NULL cell.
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

  /**
   * LiveData form of findNameByUnitNumber. It emits null when the unit is missing or has no name,
   * and it re-queries after unit table writes while the LiveData is observed.
   */
  public override fun findNameByUnitNumberLiveData(unitNumber: Long): LiveData<String?> {
    val _sql: String = "SELECT name FROM unit WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return __db.invalidationTracker.createLiveData(arrayOf("unit"), false,
        object : Callable<String?> {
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

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Flow form of the name lookup. The unit number is fixed when the flow is created, and each
   * emission uses the same null-for-missing rule as the suspend version.
   */
  public override fun findNameByUnitNumberFlow(unitNumber: Long): Flow<String?> {
    val _sql: String = "SELECT name FROM unit WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unit"), object : Callable<String?> {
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

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Blocking lookup of the unit that a household row points to, joining household.unitNumber to
   * unit.unitNumber. A null uuid binds NULL, which never equals anything in SQL, so null always
   * returns null.
   */
  public override fun findByHouseholdUuid(householdUuid: String?): ChurchUnit? {
    val _sql: String =
        "SELECT unit.* FROM unit JOIN household ON unit.unitNumber = household.unitNumber WHERE household.uuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (householdUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, householdUuid)
    }
    // This blocking read runs on the caller's thread, and Room refuses it from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
      val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
      val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
          "parentUnitNumber")
      val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor, "isStakeUnit")
      val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
          "thumbnailsDownloaded")
      val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
      val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
      val _result: ChurchUnit?
      if (_cursor.moveToFirst()) {
        val _tmpUnitNumber: Long
        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
        val _tmpUnitType: String
        _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
        val _tmpName: String
        _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmpCountryId: Long
        _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
        val _tmpParentUnitNumber: Long
        _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
        val _tmpIsStakeUnit: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
        _tmpIsStakeUnit = _tmp != 0
        val _tmpThumbnailsDownloaded: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
        _tmpThumbnailsDownloaded = _tmp_1 != 0
        val _tmpSubscribed: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
        _tmpSubscribed = _tmp_2 != 0
        val _tmpProxy: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
        _tmpProxy = _tmp_3 != 0
        _result =
            ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Flow of the unit linked to a household uuid, or null while no such household or unit exists.
   * Unlike the blocking version, the uuid here is non-null.
   */
  public override fun findByHouseholdUuidFlow(householdUuid: String): Flow<ChurchUnit?> {
    val _sql: String =
        "SELECT unit.* FROM unit JOIN household ON unit.unitNumber = household.unitNumber WHERE household.uuid = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, householdUuid)
    // Both tables are observed, so moving a household to another unitNumber re-runs the query and
    // emits the new unit.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unit", "household"), object :
        Callable<ChurchUnit?> {
      public override fun call(): ChurchUnit? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: ChurchUnit?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _result =
                ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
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
   * Reports whether a unit with the given number exists. COUNT always yields one row, and a count
   * of 1 or more becomes true. For example, a count of 0 gives false and a count of 1 gives true.
   */
  public override suspend fun unitExists(unitNumber: Long): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM unit WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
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
   * Returns true when the unit table has at least one row. Despite the name, the count itself is
   * reduced to a Boolean and the number is not returned.
   */
  public override suspend fun findCount(): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM unit"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            // Any non-zero count maps to true, so 1 and 250 both give true; only an empty table
            // gives false.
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
   * Blocking read of the numbers of all rows with isStakeUnit 1, on the caller's thread. DISTINCT
   * makes sure each number appears once even if the table held repeated numbers.
   */
  public override fun findAllStakeIds(): List<Long> {
    val _sql: String = "SELECT DISTINCT unitNumber FROM unit WHERE isStakeUnit = 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // This blocking read refuses to run inside a suspending transaction, like the other blocking
    // queries in this class.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Long
        _item = _cursor.getLong(0)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns true when the table holds any unit whose number is not in the list. With rows 100 and
   * 201 and the list [100], the count is 1, so the result is true. With an empty list the SQL
   * becomes NOT IN (), which every row satisfies, so the result is true whenever the table is
   * non-empty.
   */
  public override suspend fun hasUnitsNotInList(unitNumbers: List<Long>): Boolean {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT COUNT(1) FROM unit WHERE unitNumber NOT IN (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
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
   * Reads isStakeUnit for one unit and returns three possible outcomes: null when no row exists or
   * the column is NULL, false for 0, and true for any other value.
   */
  public override suspend fun isParentUnit(unitNumber: Long): Boolean? {
    val _sql: String = "SELECT isStakeUnit FROM unit WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean?> {
      public override fun call(): Boolean? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            // Both kinds of missing value, no row and a NULL cell, end up as null here. They stay
            // distinct from false, which only an explicit 0 produces.
            _result = if (_tmp == null) null else _tmp != 0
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
   * Flow of a unit together with its children and, when the unit is not a stake, its parent. For
   * ward 201 under stake 100 it yields 201, any rows whose parent is 201, and 100. For stake 100
   * it yields 100 and its children, and the third part is empty because isStakeUnit is 1. UNION
   * removes duplicate rows, and with no ORDER BY the list order is whatever SQLite produces.
   */
  public override fun findAllParentAndChildUnitsForUnitFlow(unitNumber: Long): Flow<List<ChurchUnit>>
      {
    val _sql: String =
        "\n            SELECT * FROM unit WHERE unitNumber = ?\n            UNION\n            SELECT * FROM unit WHERE parentUnitNumber = ?\n            UNION\n            SELECT u1.* FROM unit u1 JOIN unit u2 ON u1.unitNumber = u2.parentUnitNumber WHERE u2.unitNumber = ? AND u2.isStakeUnit = 0\n        "
    // The query has three placeholders, and all three receive the same unit number. Leaving one
    // unbound would leave that part of the UNION matching NULL and returning nothing.
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 3
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unit"), object : Callable<List<ChurchUnit>>
        {
      public override fun call(): List<ChurchUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MutableList<ChurchUnit> = ArrayList<ChurchUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ChurchUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _item =
                ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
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
   * Number-only, multi-unit form of the parent-and-children query. For each given number it
   * collects the unit itself, its children, and the parent of every listed unit that is not a
   * stake. UNION removes duplicates across the three parts, so a number that is both listed and a
   * child appears once.
   */
  public override suspend fun findAllParentAndChildUnitNumbersForUnitNumbers(unitNumbers:
      List<Long>): List<Long> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT unitNumber FROM unit WHERE unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("            UNION")
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT unitNumber FROM unit WHERE parentUnitNumber IN (")
    // Each of the three IN lists gets its own n placeholders, so the statement holds 3n arguments.
    // This triples the pressure on SQLite's host parameter limit compared with the single-list
    // queries.
    val _inputSize_1: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("            UNION")
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT u1.unitNumber FROM unit u1 JOIN unit u2 ON u1.unitNumber = u2.parentUnitNumber WHERE u2.unitNumber IN (")
    val _inputSize_2: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize_2)
    _stringBuilder.append(") AND u2.isStakeUnit = 0")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    var _argCount: Int = 0
    // The argument count adds up the three placeholder groups. For a list of 2 numbers it comes to
    // 6.
    _argCount = _argCount + _inputSize
    _argCount = _argCount + _inputSize_1
    _argCount = _argCount + _inputSize_2
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    // The second group starts right after the first. With 2 numbers, the first loop fills
    // positions 1 and 2, and this one starts at 3 and fills 3 and 4.
    _argIndex = 1 + _inputSize
    for (_item_1: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item_1)
      _argIndex++
    }
    // The third group starts after both earlier groups. With 2 numbers it fills positions 5 and 6,
    // matching the placeholders in the final SELECT.
    _argIndex = 1 + _inputSize + _inputSize_1
    for (_item_2: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item_2)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_3: Long
            _item_3 = _cursor.getLong(0)
            _result.add(_item_3)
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
   * Returns the given number (if that unit exists) plus the numbers of its direct children, in one
   * scan using OR. For stake 100 with wards 201 and 202 it returns 100, 201 and 202 in SQLite's
   * order, since there is no ORDER BY.
   */
  public override suspend fun findSelfAndChildUnitNumbersForUnit(unitNumber: Long): List<Long> {
    val _sql: String =
        "SELECT unitNumber FROM unit WHERE unitNumber = ? OR parentUnitNumber = ?"
    // Both placeholders take the same number: the first tests the unit itself and the second tests
    // its children.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Long
            _item = _cursor.getLong(0)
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
   * Flow of a unit's full row plus the rows of its direct children. UNION means a row is listed
   * once even if it satisfied both parts, and the order is unspecified.
   */
  public override fun findSelfAndChildUnitsForUnitFlow(unitNumber: Long): Flow<List<ChurchUnit>> {
    val _sql: String =
        "\n            SELECT * FROM unit WHERE unitNumber = ?\n            UNION\n            SELECT * FROM unit WHERE parentUnitNumber = ?\n        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unit"), object : Callable<List<ChurchUnit>>
        {
      public override fun call(): List<ChurchUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MutableList<ChurchUnit> = ArrayList<ChurchUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ChurchUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _item =
                ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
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
   * Returns the unit itself only when it is not a stake, plus its direct children. For stake 100
   * with wards 201 and 202 the result is 201 and 202. For ward 201 it is 201 and any rows whose
   * parent is 201. A number with no row gives an empty list.
   */
  public override suspend fun findSelfOrChildUnitsForUnit(unitNumber: Long): List<ChurchUnit> {
    val _sql: String =
        "\n            SELECT * FROM unit WHERE unitNumber = ? AND isStakeUnit = 0\n            UNION\n            SELECT * FROM unit WHERE parentUnitNumber = ?\n        "
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<ChurchUnit>> {
      public override fun call(): List<ChurchUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MutableList<ChurchUnit> = ArrayList<ChurchUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ChurchUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _item =
                ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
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
   * Counts the rows whose unitNumber is not NULL, since COUNT(column) skips NULL values. The
   * aggregate always yields a row, so the result is 0 for an empty table.
   */
  public override suspend fun findUnitCount(): Int {
    val _sql: String = "SELECT COUNT(unitNumber) FROM unit"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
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
   * Counts units that are subscribed, proxy, or both. A unit with both flags set counts once,
   * because the query counts rows, not flags.
   */
  public override suspend fun findSubscribedCount(): Int {
    val _sql: String = "SELECT COUNT(1) FROM unit WHERE subscribed = 1 OR proxy = 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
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
   * Returns every unitNumber whose proxy flag is 1, whatever its subscribed flag. There is no
   * ORDER BY, so the order is not fixed.
   */
  public override suspend fun findAllProxyUnitNumbers(): List<Long> {
    val _sql: String = "SELECT unitNumber FROM unit WHERE proxy = 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Long
            _item = _cursor.getLong(0)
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
   * Flow of proxy unit numbers that re-emits after any write to the unit table, even when the set
   * of proxy numbers did not change.
   */
  public override fun findAllProxyUnitNumbersFlow(): Flow<List<Long>> {
    val _sql: String = "SELECT unitNumber FROM unit WHERE proxy = 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unit"), object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Long
            _item = _cursor.getLong(0)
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
   * Returns the numbers present in the table but absent from the list. With rows 100, 201 and 202
   * and the list [201], the result is 100 and 202. An empty list gives NOT IN (), so every stored
   * number is returned.
   */
  public override suspend fun findAllUnitNumbersNotInList(unitNumbers: List<Long>): List<Long> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT unitNumber FROM unit WHERE unitNumber NOT IN (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: Long
            _item_1 = _cursor.getLong(0)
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
   * Returns true when at least one unit is subscribed or proxy. It uses the same count as
   * findSubscribedCount, reduced to a Boolean.
   */
  public override suspend fun hasSubscribedUnits(): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM unit WHERE subscribed = 1 OR proxy = 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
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
   * Reads the proxy flag of one unit, giving null when the row or the value is missing, false for
   * 0 and true otherwise.
   */
  public override suspend fun isProxyUnit(unitNumber: Long): Boolean? {
    val _sql: String = "SELECT proxy FROM unit WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean?> {
      public override fun call(): Boolean? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = if (_tmp == null) null else _tmp != 0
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
   * Flow form of isProxyUnit, except that it is never null: a missing unit and a NULL flag both
   * emit false, so collectors cannot tell a missing unit from a non-proxy one.
   */
  public override fun isProxyUnitFlow(unitNumber: Long): Flow<Boolean> {
    val _sql: String = "SELECT proxy FROM unit WHERE unitNumber = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unit"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            // The null check comes first, so a NULL cell never reaches the comparison with 0 and
            // simply gives false.
            _result = _tmp != null && _tmp != 0
          } else {
            _result = false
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
   * Emits true when any of the listed units has a non-zero proxy flag. COUNT(proxy) counts the
   * rows that pass the filter, so [100, 201] with only 201 a proxy counts 1 and gives true. An
   * empty list leaves IN (), which counts 0 and gives false.
   */
  public override fun areAnyUnitsProxyFlow(unitNumbers: List<Long>): Flow<Boolean> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT COUNT(proxy) FROM unit WHERE unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND proxy != 0")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in unitNumbers) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("unit"), object : Callable<Boolean> {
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

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Picks one unitNumber at random, or null when the table is empty. ORDER BY random() gives every
   * row a fresh random key on each call and sorts the whole table to take one, so the cost grows
   * with the table size.
   */
  public override suspend fun getRandomUnitNumber(): Long? {
    val _sql: String = "SELECT unitNumber FROM unit ORDER BY random() LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Long?> {
      public override fun call(): Long? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Long?
          if (_cursor.moveToFirst()) {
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

  /**
   * Returns the numbers of units whose proxy flag matches the argument, ignoring the subscribed
   * flag. With true, these are the proxy units; with false, the non-proxy units, including ones
   * that are not subscribed.
   */
  public override suspend fun findAllUnitNumbersByProxy(proxy: Boolean): List<Long> {
    val _sql: String = "SELECT unitNumber FROM unit WHERE proxy = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    val _tmp: Int = if (proxy) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Long
            _item = _cursor.getLong(0)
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
   * Returns every stored unitNumber in no fixed order. The table is written as Unit here, which
   * SQLite resolves to the same table as unit because table names are not case-sensitive.
   */
  public override suspend fun findAllUnitNumbers(): List<Long> {
    val _sql: String = "SELECT unitNumber FROM Unit"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Long
            _item = _cursor.getLong(0)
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
   * Flow of every unit whose isStakeUnit is 0, in the grouped display order. Since no stake rows
   * remain, each ward sorts under its parent's number, but the parent itself is not part of the
   * list.
   */
  public override fun findAllNonParentUnitsFlow(): Flow<List<ChurchUnit>> {
    val _sql: String =
        "SELECT * FROM Unit WHERE isStakeUnit = 0 ORDER BY CASE WHEN unit.parentUnitNumber = -1 THEN unit.unitNumber ELSE unit.parentUnitNumber END, isStakeUnit DESC, unit.unitType DESC, unit.name"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // The observed table is named here as Unit, in the same spelling the SQL uses.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Unit"), object : Callable<List<ChurchUnit>>
        {
      public override fun call(): List<ChurchUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MutableList<ChurchUnit> = ArrayList<ChurchUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ChurchUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _item =
                ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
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
   * Flow of every row in the table, in the grouped display order. It returns the same rows as
   * findAllFlow, written with the Unit spelling and the Unit.* column list.
   */
  public override fun findAllUnitsFlow(): Flow<List<ChurchUnit>> {
    val _sql: String =
        "SELECT Unit.* FROM Unit ORDER BY CASE WHEN unit.parentUnitNumber = -1 THEN unit.unitNumber ELSE unit.parentUnitNumber END, isStakeUnit DESC, unit.unitType DESC, unit.name"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Unit"), object : Callable<List<ChurchUnit>>
        {
      public override fun call(): List<ChurchUnit> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "unitNumber")
          val _cursorIndexOfUnitType: Int = getColumnIndexOrThrow(_cursor, "unitType")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfParentUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "parentUnitNumber")
          val _cursorIndexOfIsStakeUnit: Int = getColumnIndexOrThrow(_cursor,
              "isStakeUnit")
          val _cursorIndexOfThumbnailsDownloaded: Int = getColumnIndexOrThrow(_cursor,
              "thumbnailsDownloaded")
          val _cursorIndexOfSubscribed: Int = getColumnIndexOrThrow(_cursor, "subscribed")
          val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
          val _result: MutableList<ChurchUnit> = ArrayList<ChurchUnit>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ChurchUnit
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpUnitType: String
            _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpParentUnitNumber: Long
            _tmpParentUnitNumber = _cursor.getLong(_cursorIndexOfParentUnitNumber)
            val _tmpIsStakeUnit: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsStakeUnit)
            _tmpIsStakeUnit = _tmp != 0
            val _tmpThumbnailsDownloaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfThumbnailsDownloaded)
            _tmpThumbnailsDownloaded = _tmp_1 != 0
            val _tmpSubscribed: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscribed)
            _tmpSubscribed = _tmp_2 != 0
            val _tmpProxy: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfProxy)
            _tmpProxy = _tmp_3 != 0
            _item =
                ChurchUnit(_tmpUnitNumber,_tmpUnitType,_tmpName,_tmpCountryId,_tmpParentUnitNumber,_tmpIsStakeUnit,_tmpThumbnailsDownloaded,_tmpSubscribed,_tmpProxy)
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
   * Runs DeleteUnitsNotInUnitsCallable with the list and this DAO, with true passed for the
   * transaction flag. The Int it returns comes from that callable, and its SQL is defined there,
   * not in this class.
   */
  public override suspend fun deleteUnitsNotInUnits(unitNumbers: List<Long>): Int = CoroutinesRoom.execute(__db,
      true, DeleteUnitsNotInUnitsCallable(unitNumbers, this))

  /**
   * Hands the list and this DAO to DeleteUnitsForUnitsCallable, again with the transaction flag
   * set. The returned Int is whatever that callable produces.
   */
  public override suspend fun deleteUnitsForUnits(unitNumbers: List<Long>): Int = CoroutinesRoom.execute(__db,
      true, DeleteUnitsForUnitsCallable(unitNumbers, this))

  /**
   * Passes the parent numbers and this DAO to DeleteUnitsForParentUnitsCallable, inside the same
   * transactional execute call the other deletes use.
   */
  public override suspend fun deleteUnitsForParentUnits(parentUnits: List<Long>): Int =
      CoroutinesRoom.execute(__db, true, DeleteUnitsForParentUnitsCallable(parentUnits, this))

  /**
   * Reports the type converter classes this DAO depends on. The list is empty because every column
   * here is read with the cursor's own getters and mapped inline, as Long, String, or an Int
   * turned into a Boolean.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
