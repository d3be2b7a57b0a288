/*
 * Reads and writes the Feature table through Room. Each row pairs a feature name with a unit
 * number, an org id and three flags stored as 1 or 0. Writes go through CoroutinesRoom.execute
 * inside explicit transactions, using one insertion adapter and two shared delete statements that
 * the constructor builds once. Reads take three shapes: suspend calls that run once with a
 * cancellation signal, Flow queries that run again whenever Feature is invalidated, and blocking
 * calls that refuse to run inside a suspending transaction. FeatureType values cross the database
 * boundary as their constant names, converted by the two private mapping functions at the end.
 */
package org.valnoria.ldstools.database.feature.feature

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.database.feature.unit.UnitWithProxy
import org.valnoria.ldstools.feature.entities.FeatureEntity

/**
 * Implements FeatureDao on one RoomDatabase. Every statement, cursor and transaction goes through
 * __db, so all of them share its connection pool and its invalidation tracking.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class FeatureDao_Impl(
  __db: RoomDatabase,
) : FeatureDao {
  /**
   * Database that every method queries, compiles against and opens transactions on. It is assigned
   * once in init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Turns a FeatureEntity into the six-column INSERT OR REPLACE. Both insert and insertAll reuse
   * it, so the statement text is built only once.
   */
  private val __insertionAdapterOfFeatureEntity: EntityInsertionAdapter<FeatureEntity>

  /**
   * Shared compiled delete keyed on the proxy flag. A caller acquires it, binds the argument and
   * releases it afterwards, so the next caller can reuse the same compiled statement.
   */
  private val __preparedStmtOfDeleteAllFeaturesForProxy: SharedSQLiteStatement

  /**
   * Shared compiled delete keyed on the feature name. It follows the same acquire, bind and
   * release cycle as the proxy delete.
   */
  private val __preparedStmtOfDeleteByFeature: SharedSQLiteStatement

  /**
   * The adapters are built from the constructor parameter, not from the field, so they do not
   * depend on the order of these assignments.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfFeatureEntity = object : EntityInsertionAdapter<FeatureEntity>(__db) {
      // The column list fixes bind indices 1 to 6 in bind below, so the two must change together.
      // OR REPLACE means a row that clashes on a key or unique constraint of Feature replaces the
      // stored row instead of failing the insert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Feature` (`feature`,`unitNumber`,`orgUuid`,`compiled`,`files`,`proxy`) VALUES (?,?,?,?,?,?)"

      // Binds the six columns in the same order as the INSERT column list.
      protected override fun bind(statement: SupportSQLiteStatement, entity: FeatureEntity) {
        statement.bindString(1, entity.feature)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, entity.orgUuid)
        // SQLite has no boolean type, so each flag is bound as 1 or 0, and every reader in this
        // class maps any nonzero value back to true. Example: compiled = true and files = false
        // bind 1 at index 4 and 0 at index 5.
        val _tmp: Int = if (entity.compiled) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.files) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.proxy) 1 else 0
        statement.bindLong(6, _tmp_2.toLong())
      }
    }
    // The single ? takes the proxy flag as 1 or 0, matching how the insertion adapter stores it.
    this.__preparedStmtOfDeleteAllFeaturesForProxy = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM Feature WHERE proxy = ?"
    }
    // The single ? takes a FeatureType constant name, which is the form the feature column holds.
    this.__preparedStmtOfDeleteByFeature = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM Feature WHERE feature = ?"
    }
  }

  /**
   * Passing true sends the work through Room's transaction path. The whole vararg batch then runs
   * in one explicit transaction, so if any insert throws, all of the batch is rolled back. An
   * empty vararg writes nothing.
   */
  public override suspend fun insert(vararg entity: FeatureEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // Room refreshes its invalidation tracker when the outermost transaction ends. That is how
      // the Flow queries in this class learn about the new rows.
      __db.beginTransaction()
      try {
        __insertionAdapterOfFeatureEntity.insert(entity)
        // Marking success is what lets endTransaction commit. If an exception skips this line,
        // endTransaction rolls the batch back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same all-or-nothing batch as insert, but it accepts any Collection. For example, a list of 50
   * entities is written in one transaction and rolled back together if one of them fails.
   */
  public override suspend fun insertAll(entities: Collection<FeatureEntity>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfFeatureEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes every row whose proxy flag equals the argument, whatever its feature or unit.
   */
  public override suspend fun deleteAllFeaturesForProxy(proxy: Boolean): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      // acquire hands out the shared compiled statement. It must be paired with the release in the
      // outer finally, or later callers cannot reuse it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllFeaturesForProxy.acquire()
      var _argIndex: Int = 1
      // The flag is bound as 1 or 0 to match the stored encoding. Example: false deletes only the
      // rows written with proxy = false.
      val _tmp: Int = if (proxy) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      // The bind happens before the try, and the outer finally releases the statement even when
      // the delete or the transaction throws.
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllFeaturesForProxy.release(_stmt)
      }
    }
  })

  /**
   * Deletes all rows for one feature across every unit and both proxy values.
   */
  public override suspend fun deleteByFeature(feature: FeatureType): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByFeature.acquire()
      var _argIndex: Int = 1
      // Binds the enum's constant name, because rows store names rather than ordinals.
      _stmt.bindString(_argIndex, __FeatureType_enumToString(feature))
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Returns the shared statement so the next deleteByFeature call can reuse the compiled
        // form.
        __preparedStmtOfDeleteByFeature.release(_stmt)
      }
    }
  })

  /**
   * Returns a Flow of the requested features that have at least one row, each listed once because
   * of DISTINCT. The SQL is rebuilt on each call with one placeholder per list element; for
   * example, three types give IN (?,?,?) bound at indices 1 to 3. An empty list yields IN (),
   * which SQLite treats as matching nothing, so the flow emits empty lists.
   */
  public override fun findFeatureAccessFlow(featureTypes: List<FeatureType>): Flow<List<FeatureType>> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT DISTINCT feature FROM Feature WHERE feature IN (")
    val _inputSize: Int = featureTypes.size
    // Appends exactly _inputSize comma-separated ? marks, so the placeholder count always equals
    // the number of binds in the loop below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Takes a pooled query object sized to the argument count. It must be released exactly once;
    // for this Flow that happens in finalize.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: FeatureType in featureTypes) {
      _statement.bindString(_argIndex, __FeatureType_enumToString(_item))
      _argIndex++
    }
    // The second argument, false, means no transaction. Listing Feature makes Room run call()
    // again and emit a new list whenever that table changes, each time using the same bound
    // statement.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Feature"), object :
        Callable<List<FeatureType>> {
      public override fun call(): List<FeatureType> {
        // With maybeCopy false and no cancellation signal, this returns a live cursor that the
        // finally block must close.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // getCount sizes the list up front. There is no ORDER BY, so the order is whatever
          // SQLite returns.
          val _result: MutableList<FeatureType> = ArrayList<FeatureType>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: FeatureType
            val _tmp: String
            _tmp = _cursor.getString(0)
            // Throws IllegalArgumentException if a stored feature string is not a known
            // FeatureType name, and that exception ends the flow with an error.
            _item_1 = __FeatureType_stringToEnum(_tmp)
            _result.add(_item_1)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Every new run of call() reuses this statement, so it cannot be released in the finally
      // above. It goes back to the pool only when this Callable is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same as findFeatureAccessFlow, but limited to rows of a single unit number.
   */
  public override fun findFeatureAccessByUnitNumberFlow(featureTypes: List<FeatureType>,
      unitNumber: Long): Flow<List<FeatureType>> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT DISTINCT feature FROM Feature WHERE feature IN (")
    val _inputSize: Int = featureTypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // The unit filter is a fixed single placeholder placed after the variable IN list, which is
    // why its bind index depends on the list size.
    _stringBuilder.append(") AND unitNumber = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    // Adds one extra slot for unitNumber after the list. Example: two types give IN (?,?) AND
    // unitNumber = ?, so the types bind at 1 and 2 and the unit binds at 3.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: FeatureType in featureTypes) {
      _statement.bindString(_argIndex, __FeatureType_enumToString(_item))
      _argIndex++
    }
    // The index is set explicitly rather than taken from the loop counter. It comes out as 1 +
    // list size even when the list is empty, where the unit binds at 1.
    _argIndex = 1 + _inputSize
    _statement.bindLong(_argIndex, unitNumber)
    // The Flow re-emits whenever Feature changes, even when the change concerns other units;
    // call() simply counts again and returns the current answer.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Feature"), object :
        Callable<List<FeatureType>> {
      public override fun call(): List<FeatureType> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<FeatureType> = ArrayList<FeatureType>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: FeatureType
            val _tmp: String
            _tmp = _cursor.getString(0)
            _item_1 = __FeatureType_stringToEnum(_tmp)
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
   * Blocking read of full rows that match any requested feature and any requested unit. Each list
   * expands into its own run of placeholders.
   */
  public override fun findFeaturesByUnitNumbers(featureTypes: List<FeatureType>,
      unitNumbers: List<Long>): List<FeatureEntity> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM Feature WHERE feature in (")
    val _inputSize: Int = featureTypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND unitNumber in (")
    val _inputSize_1: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Feature types bind first, then units. Example: 2 types and 3 units give 5 arguments, with
    // types at 1 and 2 and units at 3 to 5.
    val _argCount: Int = _inputSize + _inputSize_1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: FeatureType in featureTypes) {
      _statement.bindString(_argIndex, __FeatureType_enumToString(_item))
      _argIndex++
    }
    // The unit placeholders begin right after the last type placeholder. If either IN clause in
    // the SQL changes order, this offset must change with it.
    var _argIndex_1: Int = 1 + _inputSize
    for (_item_1: Long in unitNumbers) {
      _statement.bindLong(_argIndex_1, _item_1)
      _argIndex_1++
    }
    // Throws if this thread is inside a suspending Room transaction. This method queries directly
    // on the caller's thread instead of going through the coroutine path.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // SELECT * gives no fixed column order, so each index is looked up by name. A missing column
      // throws IllegalArgumentException before any row is read.
      val _cursorIndexOfFeature: Int = getColumnIndexOrThrow(_cursor, "feature")
      val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
      val _cursorIndexOfOrgUuid: Int = getColumnIndexOrThrow(_cursor, "orgUuid")
      val _cursorIndexOfCompiled: Int = getColumnIndexOrThrow(_cursor, "compiled")
      val _cursorIndexOfFiles: Int = getColumnIndexOrThrow(_cursor, "files")
      val _cursorIndexOfProxy: Int = getColumnIndexOrThrow(_cursor, "proxy")
      // Each matching row becomes one entity, so a unit with several requested features appears
      // several times.
      val _result: MutableList<FeatureEntity> = ArrayList<FeatureEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item_2: FeatureEntity
        val _tmpFeature: String
        _tmpFeature = _cursor.getString(_cursorIndexOfFeature)
        val _tmpUnitNumber: Long
        _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
        val _tmpOrgUuid: String
        _tmpOrgUuid = _cursor.getString(_cursorIndexOfOrgUuid)
        val _tmpCompiled: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfCompiled)
        // Any nonzero stored value counts as true. The files and proxy flags below follow the same
        // rule.
        _tmpCompiled = _tmp != 0
        val _tmpFiles: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfFiles)
        _tmpFiles = _tmp_1 != 0
        val _tmpProxy: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfProxy)
        _tmpProxy = _tmp_2 != 0
        // Constructor arguments follow the column order feature, unitNumber, orgUuid, compiled,
        // files, proxy. Here feature stays a raw string, so no enum conversion can fail.
        _item_2 = FeatureEntity(_tmpFeature,_tmpUnitNumber,_tmpOrgUuid,_tmpCompiled,_tmpFiles,_tmpProxy)
        _result.add(_item_2)
      }
      return _result
    } finally {
      _cursor.close()
      // A blocking call runs its query once, so the statement is released together with the cursor
      // rather than in a finalizer.
      _statement.release()
    }
  }

  /**
   * Blocking read of unit number and proxy flag pairs for the matching rows. Without DISTINCT, a
   * unit appears once for each matching feature row.
   */
  public override fun findUnitWithProxyByUnitNumbers(featureTypes: List<FeatureType>,
      unitNumbers: List<Long>): List<UnitWithProxy> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT unitNumber, proxy FROM Feature WHERE feature in (")
    val _inputSize: Int = featureTypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND unitNumber in (")
    val _inputSize_1: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = _inputSize + _inputSize_1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: FeatureType in featureTypes) {
      _statement.bindString(_argIndex, __FeatureType_enumToString(_item))
      _argIndex++
    }
    var _argIndex_1: Int = 1 + _inputSize
    for (_item_1: Long in unitNumbers) {
      _statement.bindLong(_argIndex_1, _item_1)
      _argIndex_1++
    }
    // Same guard as in findFeaturesByUnitNumbers: the method refuses to run a blocking query
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: MutableList<UnitWithProxy> = ArrayList<UnitWithProxy>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item_2: UnitWithProxy
        val _tmpUnitNumber: Long
        // Columns are read by position: index 0 is unitNumber and index 1 is proxy, exactly as the
        // SELECT lists them. Reordering the SELECT means changing these indices too.
        _tmpUnitNumber = _cursor.getLong(0)
        val _tmpProxy: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(1)
        _tmpProxy = _tmp != 0
        _item_2 = UnitWithProxy(_tmpUnitNumber,_tmpProxy)
        _result.add(_item_2)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Blocking read of unit numbers only. Duplicates remain; for example, if unit 7 has rows for
   * both requested features A and B, the result is [7, 7].
   */
  public override fun findUnitsByUnitNumbers(featureTypes: List<FeatureType>, unitNumbers: List<Long>):
      List<Long> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT unitNumber FROM Feature WHERE feature in (")
    val _inputSize: Int = featureTypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND unitNumber in (")
    val _inputSize_1: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = _inputSize + _inputSize_1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: FeatureType in featureTypes) {
      _statement.bindString(_argIndex, __FeatureType_enumToString(_item))
      _argIndex++
    }
    var _argIndex_1: Int = 1 + _inputSize
    for (_item_1: Long in unitNumbers) {
      _statement.bindLong(_argIndex_1, _item_1)
      _argIndex_1++
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item_2: Long
        _item_2 = _cursor.getLong(0)
        _result.add(_item_2)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Suspend check that at least one row exists for any of the given features. COUNT(1) returns the
   * number of matching rows, and any count above zero gives true.
   */
  public override suspend fun hasLeaderAccess(reports: List<FeatureType>): Boolean {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT COUNT(1) FROM Feature WHERE feature in (")
    val _inputSize: Int = reports.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Argument count equals the list size, because feature is the only filter.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: FeatureType in reports) {
      _statement.bindString(_argIndex, __FeatureType_enumToString(_item))
      _argIndex++
    }
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          // An aggregate without GROUP BY always returns exactly one row, so the else branch is
          // only a guard. With no matches the count is 0 and the result is false.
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
          // The statement is released once the single result is read, because a suspend one-shot
          // call never runs it again.
          _statement.release()
        }
      }
    })
  }

  /**
   * Suspend check for one feature: true when at least one row, in any unit, carries that name.
   */
  public override suspend fun hasAccess(featureType: FeatureType): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM Feature WHERE feature = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, __FeatureType_enumToString(featureType))
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // This uses the one-shot execute path, not a Flow, so the answer reflects the table only at
    // the moment the query runs.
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
   * Flow form of hasAccess. It runs the count again and emits the result each time Feature is
   * invalidated.
   */
  public override fun hasAccessFlow(featureType: FeatureType): Flow<Boolean> {
    val _sql: String = "SELECT COUNT(1) FROM Feature WHERE feature = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, __FeatureType_enumToString(featureType))
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Feature"), object : Callable<Boolean> {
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
   * Narrows hasAccessFlow to rows whose proxy flag equals the argument.
   */
  public override fun hasAccessAndProxyFlow(featureType: FeatureType, proxy: Boolean): Flow<Boolean> {
    val _sql: String = "SELECT COUNT(1) FROM Feature WHERE feature = ? AND proxy = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, __FeatureType_enumToString(featureType))
    // The proxy flag binds at index 2 as 1 or 0. Example: true counts only rows of this feature
    // stored with proxy = 1.
    _argIndex = 2
    val _tmp: Int = if (proxy) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Feature"), object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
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
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the distinct nonzero proxy values among rows of the given features. Rows written
   * through this class store proxy as 1 or 0, so for those rows the list is either empty or a
   * single true, and empty means no proxy row matches.
   */
  public override suspend fun hasProxyAccess(featureTypes: List<FeatureType>): List<Boolean> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT DISTINCT proxy FROM Feature WHERE feature in (")
    val _inputSize: Int = featureTypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    // The proxy filter is literal SQL, not a bound argument, so the argument count stays equal to
    // the list size.
    _stringBuilder.append(") AND proxy != 0")
    val _sql: String = _stringBuilder.toString()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: FeatureType in featureTypes) {
      _statement.bindString(_argIndex, __FeatureType_enumToString(_item))
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Boolean>> {
      public override fun call(): List<Boolean> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Each distinct stored value becomes one Boolean, mapped with the same nonzero-is-true
          // rule used elsewhere.
          val _result: MutableList<Boolean> = ArrayList<Boolean>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _item_1 = _tmp != 0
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
   * Flow that emits true while at least one row has this feature for this unit. The feature binds
   * at 1 and the unit at 2.
   */
  public override fun hasAccessForUnitFlow(featureType: FeatureType, unitNumber: Long): Flow<Boolean> {
    val _sql: String = "SELECT COUNT(1) FROM Feature WHERE feature = ? AND unitNumber = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, __FeatureType_enumToString(featureType))
    _argIndex = 2
    _statement.bindLong(_argIndex, unitNumber)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Feature"), object : Callable<Boolean> {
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
   * Runs the same COUNT over the feature list as hasLeaderAccess, so equal inputs give equal
   * answers from both methods.
   */
  public override suspend fun hasExpandedAccess(reports: List<FeatureType>): Boolean {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT COUNT(1) FROM Feature WHERE feature in (")
    val _inputSize: Int = reports.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: FeatureType in reports) {
      _statement.bindString(_argIndex, __FeatureType_enumToString(_item))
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
   * Flow of every unit number that holds a row for one feature. It re-emits on any change to
   * Feature.
   */
  public override fun findUnitsByFeatureTypeFlow(feature: FeatureType): Flow<List<Long>> {
    val _sql: String = "SELECT unitNumber FROM Feature WHERE feature = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, __FeatureType_enumToString(feature))
    // Each emission is a fresh list read from the cursor. Units appear once per matching row, in
    // SQLite's order.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Feature"), object : Callable<List<Long>> {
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
   * Multi-feature form of findUnitsByFeatureTypeFlow. Because there is no DISTINCT, a unit appears
   * once per matching row.
   */
  public override fun findUnitsByFeaturesTypeFlow(featureTypes: List<FeatureType>): Flow<List<Long>>
      {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT unitNumber FROM Feature WHERE feature IN (")
    val _inputSize: Int = featureTypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: FeatureType in featureTypes) {
      _statement.bindString(_argIndex, __FeatureType_enumToString(_item))
      _argIndex++
    }
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Feature"), object : Callable<List<Long>> {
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
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Blocking, one-shot form of findUnitsByFeaturesTypeFlow. It releases its statement right after
   * reading the rows.
   */
  public override fun findUnitsByFeatureTypes(features: List<FeatureType>): List<Long> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT unitNumber FROM Feature WHERE feature IN (")
    val _inputSize: Int = features.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    for (_item: FeatureType in features) {
      _statement.bindString(_argIndex, __FeatureType_enumToString(_item))
      _argIndex++
    }
    // Rejects a call made inside a suspending transaction, just like the other blocking reads.
    __db.assertNotSuspendingTransaction()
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

  /**
   * Suspend check for one feature in one unit. The result is true when the row count is above
   * zero.
   */
  public override suspend fun hasFeatureForUnit(feature: FeatureType, unitNumber: Long): Boolean {
    val _sql: String = "SELECT COUNT(1) FROM Feature WHERE feature = ? AND unitNumber = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, __FeatureType_enumToString(feature))
    _argIndex = 2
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
   * True when the feature exists in at least one of the listed units. An empty unit list gives IN
   * (), so the count is 0 and the result is false.
   */
  public override suspend fun hasFeatureInUnits(feature: FeatureType, unitNumbers: List<Long>): Boolean {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT COUNT(1) FROM Feature WHERE feature = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND unitNumber IN (")
    val _inputSize: Int = unitNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // One slot for the feature plus one per unit. Example: three units need four arguments.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, __FeatureType_enumToString(feature))
    // Units start at index 2 because the single feature placeholder comes before the IN list.
    // Example: units [3, 9] give feature = ? AND unitNumber IN (?,?), with 3 at index 2 and 9 at
    // index 3.
    _argIndex = 2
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
   * Unlike the other queries, feature names arrive as plain strings and are bound unchanged. Names
   * outside FeatureType can therefore match, and results come back as strings without enum
   * conversion.
   */
  public override suspend fun findTypeForTypesAndProxy(features: List<String>, proxy: Boolean):
      List<String> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT DISTINCT feature FROM Feature WHERE feature IN (")
    val _inputSize: Int = features.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND proxy = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Each string is bound exactly as given. Matching is exact text comparison against the stored
    // constant names.
    for (_item: String in features) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // The proxy flag follows the list. Example: two names put proxy at index 3, bound as 1 or 0.
    _argIndex = 1 + _inputSize
    val _tmp: Int = if (proxy) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // DISTINCT means each matching name appears once, no matter how many units or rows share
          // it.
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: String
            _item_1 = _cursor.getString(0)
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
   * Deletes the rows of one feature in the listed units only. Rows of that feature in other units
   * are kept.
   */
  public override suspend fun deleteByFeatureAndUnitNumbers(feature: FeatureType, unitNumbers: List<Long>): Unit
      = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The SQL is assembled inside call(), on the transaction dispatcher, because the IN list
      // length depends on unitNumbers. That is why this delete cannot use a shared prepared
      // statement built in init.
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM Feature WHERE feature = ")
      _stringBuilder.append("?")
      _stringBuilder.append(" AND unitNumber IN (")
      val _inputSize: Int = unitNumbers.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // Compiled fresh for this call with the exact number of placeholders the built SQL contains.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      // The feature name takes index 1. Units follow from index 2, in list order.
      _stmt.bindString(_argIndex, __FeatureType_enumToString(feature))
      _argIndex = 2
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      // The single delete still runs in an explicit transaction, so it either completes fully or
      // is rolled back. Ending the transaction also lets the Feature flows see the removal.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Maps each FeatureType to its exact constant name, which is the text stored in the feature
   * column. Every name returned here must also be accepted by __FeatureType_stringToEnum, or rows
   * written under it cannot be read back.
   */
  private fun __FeatureType_enumToString(_value: FeatureType): String {
    when (_value) {
      FeatureType.USER -> return "USER"
      FeatureType.SETTINGS -> return "SETTINGS"
      FeatureType.NOTIFICATIONS -> return "NOTIFICATIONS"
      FeatureType.UNITS -> return "UNITS"
      FeatureType.ORGANIZATIONS -> return "ORGANIZATIONS"
      FeatureType.MISSIONARIES_ASSIGNED -> return "MISSIONARIES_ASSIGNED"
      FeatureType.MISSIONARIES_ASSIGNED_PHOTOS -> return "MISSIONARIES_ASSIGNED_PHOTOS"
      FeatureType.MISSIONARIES_SERVING -> return "MISSIONARIES_SERVING"
      FeatureType.MISSIONARIES_SERVING_PHOTOS -> return "MISSIONARIES_SERVING_PHOTOS"
      FeatureType.REFERRALS -> return "REFERRALS"
      FeatureType.REFERRALS_MISSIONARIES_PHOTOS -> return "REFERRALS_MISSIONARIES_PHOTOS"
      FeatureType.HOUSEHOLDS -> return "HOUSEHOLDS"
      FeatureType.HOUSEHOLDS_PHOTOS -> return "HOUSEHOLDS_PHOTOS"
      FeatureType.MEMBERS_PHOTOS -> return "MEMBERS_PHOTOS"
      FeatureType.MINISTERING_ASSIGNMENTS -> return "MINISTERING_ASSIGNMENTS"
      FeatureType.LISTS -> return "LISTS"
      FeatureType.FINANCES_ACCOUNTS -> return "FINANCES_ACCOUNTS"
      FeatureType.FINANCES_PARTICIPANTS -> return "FINANCES_PARTICIPANTS"
      FeatureType.FINANCES_EXPENSES -> return "FINANCES_EXPENSES"
      FeatureType.FINANCES_EXPENSES_RECEIPTS -> return "FINANCES_EXPENSES_RECEIPTS"
      FeatureType.FINANCES_REIMBURSEMENTS -> return "FINANCES_REIMBURSEMENTS"
      FeatureType.FINANCES_REIMBURSEMENTS_RECEIPTS -> return "FINANCES_REIMBURSEMENTS_RECEIPTS"
      FeatureType.CDOL -> return "CDOL"
      FeatureType.ACTION_INTERVIEW -> return "ACTION_INTERVIEW"
      FeatureType.BIRTHDAY_LIST -> return "BIRTHDAY_LIST"
      FeatureType.KEY_INDICATORS -> return "KEY_INDICATORS"
      FeatureType.MEMBERS_MOVED_IN -> return "MEMBERS_MOVED_IN"
      FeatureType.MEMBERS_MOVED_OUT -> return "MEMBERS_MOVED_OUT"
      FeatureType.MEMBERS_WITH_CALLINGS -> return "MEMBERS_WITH_CALLINGS"
      FeatureType.MEMBERS_WITHOUT_CALLINGS -> return "MEMBERS_WITHOUT_CALLINGS"
      FeatureType.MINISTERING_BROTHERS -> return "MINISTERING_BROTHERS"
      FeatureType.MINISTERING_BROTHERS_INTERVIEWS -> return "MINISTERING_BROTHERS_INTERVIEWS"
      FeatureType.MINISTERING_SISTERS -> return "MINISTERING_SISTERS"
      FeatureType.MINISTERING_SISTERS_INTERVIEWS -> return "MINISTERING_SISTERS_INTERVIEWS"
      FeatureType.QUARTERLY_REPORT -> return "QUARTERLY_REPORT"
      FeatureType.SACRAMENT_ATTENDANCE -> return "SACRAMENT_ATTENDANCE"
      FeatureType.CLASS_QUORUM_ATTENDANCE -> return "CLASS_QUORUM_ATTENDANCE"
      FeatureType.PATRIARCHAL_BLESSING_STATUS -> return "PATRIARCHAL_BLESSING_STATUS"
      FeatureType.UNIT_STATISTICS -> return "UNIT_STATISTICS"
      FeatureType.ORDINANCE_RECOMMENDS -> return "ORDINANCE_RECOMMENDS"
      FeatureType.TEMPLE_RECOMMEND_FAMILY -> return "TEMPLE_RECOMMEND_FAMILY"
      FeatureType.TEMPLE_RECOMMEND_STATUS -> return "TEMPLE_RECOMMEND_STATUS"
      FeatureType.TEMPLE_RECOMMEND_ACTIVATIONS -> return "TEMPLE_RECOMMEND_ACTIVATIONS"
      FeatureType.BOUNDARIES -> return "BOUNDARIES"
      FeatureType.COVENANT_PATH_FAMILY -> return "COVENANT_PATH_FAMILY"
      FeatureType.COVENANT_PATH_MEMBERS -> return "COVENANT_PATH_MEMBERS"
      FeatureType.COVENANT_PATH_INVESTIGATORS -> return "COVENANT_PATH_INVESTIGATORS"
      FeatureType.RECORD_BAPTISM_CONFIRMATION -> return "RECORD_BAPTISM_CONFIRMATION"
      FeatureType.RECORD_PRIESTHOOD_AARONIC -> return "RECORD_PRIESTHOOD_AARONIC"
      FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK -> return "RECORD_PRIESTHOOD_MELCHIZEDEK"
      FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND -> return "RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND"
      FeatureType.RECORD_MINISTERING_BROTHERS_INTERVIEWS -> return "RECORD_MINISTERING_BROTHERS_INTERVIEWS"
      FeatureType.RECORD_MINISTERING_SISTERS_INTERVIEWS -> return "RECORD_MINISTERING_SISTERS_INTERVIEWS"
      FeatureType.RECORD_SACRAMENT_ATTENDANCE -> return "RECORD_SACRAMENT_ATTENDANCE"
      FeatureType.RECORD_CLASS_QUORUM_ATTENDANCE -> return "RECORD_CLASS_QUORUM_ATTENDANCE"
      FeatureType.RECORD_QUARTERLY_REPORT -> return "RECORD_QUARTERLY_REPORT"
      FeatureType.RECORD_MOVE -> return "RECORD_MOVE"
      FeatureType.RECORD_COVENANT_PATH_RECORDS -> return "RECORD_COVENANT_PATH_RECORDS"
      FeatureType.RECORD_PAYMENT_REQUEST -> return "RECORD_PAYMENT_REQUEST"
      FeatureType.RECORD_FINANCES -> return "RECORD_FINANCES"
      FeatureType.TILES -> return "TILES"
      FeatureType.TEMPLES -> return "TEMPLES"
      FeatureType.TEMPLES_NAMES -> return "TEMPLES_NAMES"
      FeatureType.TEMPLES_SCHEDULES -> return "TEMPLES_SCHEDULES"
      FeatureType.TEMPLES_PHOTOS -> return "TEMPLES_PHOTOS"
      FeatureType.MEETINGHOUSES -> return "MEETINGHOUSES"
      FeatureType.MISSIONS_LEADERS -> return "MISSIONS_LEADERS"
      FeatureType.MISSIONS_ERAS -> return "MISSIONS_ERAS"
      FeatureType.RETURNED_MISSIONARIES -> return "RETURNED_MISSIONARIES"
      FeatureType.RETURNED_MISSIONARIES_PHOTOS -> return "RETURNED_MISSIONARIES_PHOTOS"
      FeatureType.COUNTRIES -> return "COUNTRIES"
      FeatureType.CALENDARS -> return "CALENDARS"
      FeatureType.CALENDARS_EVENTS -> return "CALENDARS_EVENTS"
      FeatureType.SUBSCRIPTIONS -> return "SUBSCRIPTIONS"
      FeatureType.COVENANT_PATH -> return "COVENANT_PATH"
      FeatureType.COVENANT_PATH_RETURNING_MEMBERS -> return "COVENANT_PATH_RETURNING_MEMBERS"
      FeatureType.MEMBERSHIP_COUNCIL -> return "MEMBERSHIP_COUNCIL"
      FeatureType.RECORD_COVENANT_PATH_RECORDS_RETURNING_MEMBER -> return "RECORD_COVENANT_PATH_RECORDS_RETURNING_MEMBER"
      FeatureType.RECORD_TITHING_DECLARATIONS -> return "RECORD_TITHING_DECLARATIONS"
      FeatureType.TITHING_DECLARATIONS -> return "TITHING_DECLARATIONS"
      // UNKNOWN is stored as its own name like any other constant, so rows for it round-trip
      // through both mappings.
      FeatureType.UNKNOWN -> return "UNKNOWN"
    }
  }

  /**
   * Inverse of __FeatureType_enumToString. Matching is exact and case-sensitive, so "user", or any
   * name not listed, throws IllegalArgumentException from whichever read is decoding that row.
   */
  private fun __FeatureType_stringToEnum(_value: String): FeatureType {
    when (_value) {
      "USER" -> return FeatureType.USER
      "SETTINGS" -> return FeatureType.SETTINGS
      "NOTIFICATIONS" -> return FeatureType.NOTIFICATIONS
      "UNITS" -> return FeatureType.UNITS
      "ORGANIZATIONS" -> return FeatureType.ORGANIZATIONS
      "MISSIONARIES_ASSIGNED" -> return FeatureType.MISSIONARIES_ASSIGNED
      "MISSIONARIES_ASSIGNED_PHOTOS" -> return FeatureType.MISSIONARIES_ASSIGNED_PHOTOS
      "MISSIONARIES_SERVING" -> return FeatureType.MISSIONARIES_SERVING
      "MISSIONARIES_SERVING_PHOTOS" -> return FeatureType.MISSIONARIES_SERVING_PHOTOS
      "REFERRALS" -> return FeatureType.REFERRALS
      "REFERRALS_MISSIONARIES_PHOTOS" -> return FeatureType.REFERRALS_MISSIONARIES_PHOTOS
      "HOUSEHOLDS" -> return FeatureType.HOUSEHOLDS
      "HOUSEHOLDS_PHOTOS" -> return FeatureType.HOUSEHOLDS_PHOTOS
      "MEMBERS_PHOTOS" -> return FeatureType.MEMBERS_PHOTOS
      "MINISTERING_ASSIGNMENTS" -> return FeatureType.MINISTERING_ASSIGNMENTS
      "LISTS" -> return FeatureType.LISTS
      "FINANCES_ACCOUNTS" -> return FeatureType.FINANCES_ACCOUNTS
      "FINANCES_PARTICIPANTS" -> return FeatureType.FINANCES_PARTICIPANTS
      "FINANCES_EXPENSES" -> return FeatureType.FINANCES_EXPENSES
      "FINANCES_EXPENSES_RECEIPTS" -> return FeatureType.FINANCES_EXPENSES_RECEIPTS
      "FINANCES_REIMBURSEMENTS" -> return FeatureType.FINANCES_REIMBURSEMENTS
      "FINANCES_REIMBURSEMENTS_RECEIPTS" -> return FeatureType.FINANCES_REIMBURSEMENTS_RECEIPTS
      "CDOL" -> return FeatureType.CDOL
      "ACTION_INTERVIEW" -> return FeatureType.ACTION_INTERVIEW
      "BIRTHDAY_LIST" -> return FeatureType.BIRTHDAY_LIST
      "KEY_INDICATORS" -> return FeatureType.KEY_INDICATORS
      "MEMBERS_MOVED_IN" -> return FeatureType.MEMBERS_MOVED_IN
      "MEMBERS_MOVED_OUT" -> return FeatureType.MEMBERS_MOVED_OUT
      "MEMBERS_WITH_CALLINGS" -> return FeatureType.MEMBERS_WITH_CALLINGS
      "MEMBERS_WITHOUT_CALLINGS" -> return FeatureType.MEMBERS_WITHOUT_CALLINGS
      "MINISTERING_BROTHERS" -> return FeatureType.MINISTERING_BROTHERS
      "MINISTERING_BROTHERS_INTERVIEWS" -> return FeatureType.MINISTERING_BROTHERS_INTERVIEWS
      "MINISTERING_SISTERS" -> return FeatureType.MINISTERING_SISTERS
      "MINISTERING_SISTERS_INTERVIEWS" -> return FeatureType.MINISTERING_SISTERS_INTERVIEWS
      "QUARTERLY_REPORT" -> return FeatureType.QUARTERLY_REPORT
      "SACRAMENT_ATTENDANCE" -> return FeatureType.SACRAMENT_ATTENDANCE
      "CLASS_QUORUM_ATTENDANCE" -> return FeatureType.CLASS_QUORUM_ATTENDANCE
      "PATRIARCHAL_BLESSING_STATUS" -> return FeatureType.PATRIARCHAL_BLESSING_STATUS
      "UNIT_STATISTICS" -> return FeatureType.UNIT_STATISTICS
      "ORDINANCE_RECOMMENDS" -> return FeatureType.ORDINANCE_RECOMMENDS
      "TEMPLE_RECOMMEND_FAMILY" -> return FeatureType.TEMPLE_RECOMMEND_FAMILY
      "TEMPLE_RECOMMEND_STATUS" -> return FeatureType.TEMPLE_RECOMMEND_STATUS
      "TEMPLE_RECOMMEND_ACTIVATIONS" -> return FeatureType.TEMPLE_RECOMMEND_ACTIVATIONS
      "BOUNDARIES" -> return FeatureType.BOUNDARIES
      "COVENANT_PATH_FAMILY" -> return FeatureType.COVENANT_PATH_FAMILY
      "COVENANT_PATH_MEMBERS" -> return FeatureType.COVENANT_PATH_MEMBERS
      "COVENANT_PATH_INVESTIGATORS" -> return FeatureType.COVENANT_PATH_INVESTIGATORS
      "RECORD_BAPTISM_CONFIRMATION" -> return FeatureType.RECORD_BAPTISM_CONFIRMATION
      "RECORD_PRIESTHOOD_AARONIC" -> return FeatureType.RECORD_PRIESTHOOD_AARONIC
      "RECORD_PRIESTHOOD_MELCHIZEDEK" -> return FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK
      "RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND" -> return FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND
      "RECORD_MINISTERING_BROTHERS_INTERVIEWS" -> return FeatureType.RECORD_MINISTERING_BROTHERS_INTERVIEWS
      "RECORD_MINISTERING_SISTERS_INTERVIEWS" -> return FeatureType.RECORD_MINISTERING_SISTERS_INTERVIEWS
      "RECORD_SACRAMENT_ATTENDANCE" -> return FeatureType.RECORD_SACRAMENT_ATTENDANCE
      "RECORD_CLASS_QUORUM_ATTENDANCE" -> return FeatureType.RECORD_CLASS_QUORUM_ATTENDANCE
      "RECORD_QUARTERLY_REPORT" -> return FeatureType.RECORD_QUARTERLY_REPORT
      "RECORD_MOVE" -> return FeatureType.RECORD_MOVE
      "RECORD_COVENANT_PATH_RECORDS" -> return FeatureType.RECORD_COVENANT_PATH_RECORDS
      "RECORD_PAYMENT_REQUEST" -> return FeatureType.RECORD_PAYMENT_REQUEST
      "RECORD_FINANCES" -> return FeatureType.RECORD_FINANCES
      "TILES" -> return FeatureType.TILES
      "TEMPLES" -> return FeatureType.TEMPLES
      "TEMPLES_NAMES" -> return FeatureType.TEMPLES_NAMES
      "TEMPLES_SCHEDULES" -> return FeatureType.TEMPLES_SCHEDULES
      "TEMPLES_PHOTOS" -> return FeatureType.TEMPLES_PHOTOS
      "MEETINGHOUSES" -> return FeatureType.MEETINGHOUSES
      "MISSIONS_LEADERS" -> return FeatureType.MISSIONS_LEADERS
      "MISSIONS_ERAS" -> return FeatureType.MISSIONS_ERAS
      "RETURNED_MISSIONARIES" -> return FeatureType.RETURNED_MISSIONARIES
      "RETURNED_MISSIONARIES_PHOTOS" -> return FeatureType.RETURNED_MISSIONARIES_PHOTOS
      "COUNTRIES" -> return FeatureType.COUNTRIES
      "CALENDARS" -> return FeatureType.CALENDARS
      "CALENDARS_EVENTS" -> return FeatureType.CALENDARS_EVENTS
      "SUBSCRIPTIONS" -> return FeatureType.SUBSCRIPTIONS
      "COVENANT_PATH" -> return FeatureType.COVENANT_PATH
      "COVENANT_PATH_RETURNING_MEMBERS" -> return FeatureType.COVENANT_PATH_RETURNING_MEMBERS
      "MEMBERSHIP_COUNCIL" -> return FeatureType.MEMBERSHIP_COUNCIL
      "RECORD_COVENANT_PATH_RECORDS_RETURNING_MEMBER" -> return FeatureType.RECORD_COVENANT_PATH_RECORDS_RETURNING_MEMBER
      "RECORD_TITHING_DECLARATIONS" -> return FeatureType.RECORD_TITHING_DECLARATIONS
      "TITHING_DECLARATIONS" -> return FeatureType.TITHING_DECLARATIONS
      "UNKNOWN" -> return FeatureType.UNKNOWN
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Reports that this DAO needs no type converters. The enum and boolean columns are converted
   * inline by the code above.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList<Class<out Any>>()
  }
}
