/*
 * Implements AddressDao on a Room database: it writes Country, State and RestrictionMap rows and
 * reads them back either as one-shot suspend results or as Flows that re-run whenever a watched
 * table changes. The constructor builds three insertion adapters and three shared update
 * statements once, and each write method runs in CoroutinesRoom.execute inside a transaction that
 * commits only if the statement returns normally. Reads acquire a RoomSQLiteQuery, bind arguments
 * in placeholder order, map cursor columns by name into entity constructors, and release the query
 * in finally for suspend reads or in finalize for Flow reads. RestrictionType is stored as its
 * constant name through the two private converters at the end.
 */
package org.valnoria.ldstools.database.form.address

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.form.entities.address.RestrictionMap
import org.valnoria.ldstools.database.form.entities.address.RestrictionType
import org.valnoria.ldstools.database.form.entities.address.State

@Suppress("UNCHECKED_CAST")
public class AddressDao_Impl(
  __db: RoomDatabase,
) : AddressDao {
  /**
   * Database handle that every query, statement and transaction in this class goes through; all
   * adapters and shared statements below are bound to it in init, so it must be set first.
   */
  private val __db: RoomDatabase

  /**
   * Reusable insert for Country; because its SQL is INSERT OR REPLACE, a row that conflicts on a
   * unique key is replaced rather than raising a constraint error.
   */
  private val __insertionAdapterOfCountry: EntityInsertionAdapter<Country>

  /**
   * Reusable insert for State with the same replace-on-conflict behaviour as the Country adapter.
   */
  private val __insertionAdapterOfState: EntityInsertionAdapter<State>

  /**
   * Reusable insert for RestrictionMap; the enum column is written as its constant name.
   */
  private val __insertionAdapterOfRestrictionMap: EntityInsertionAdapter<RestrictionMap>

  /**
   * A SharedSQLiteStatement compiles its SQL once and hands it out through acquire, so every
   * caller must pair acquire with release or later callers cannot reuse it.
   */
  private val __preparedStmtOfDeleteAllCountries: SharedSQLiteStatement

  /**
   * Shared statement for stamping a country's lastUsed; placeholder 1 is the new value and
   * placeholder 2 the id.
   */
  private val __preparedStmtOfUpdateCountryLastUsed: SharedSQLiteStatement

  /**
   * Shared statement for stamping a state's lastUsed; placeholders are lastUsed, countryId, id in
   * that order.
   */
  private val __preparedStmtOfUpdateStateLastUsed: SharedSQLiteStatement

  init {
    this.__db = __db
    // Binding indices in bind must follow the column order in createQuery, starting at 1; swapping
    // two bind calls would silently store values in the wrong columns.
    this.__insertionAdapterOfCountry = object : EntityInsertionAdapter<Country>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Country` (`id`,`name`,`iso`,`dialingCode`,`addressFields`,`lastUsed`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Country) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.name)
        // iso is nullable while bindString takes a non-null String, so a null iso is written as
        // SQL NULL through bindNull instead.
        if (entity.iso == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.iso)
        }
        // dialingCode is nullable and goes to column 4 as NULL or as a long.
        if (entity.dialingCode == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.dialingCode)
        }
        // addressFields is non-null on Country, so it is bound without a null check.
        statement.bindString(5, entity.addressFields)
        // lastUsed stays NULL until one of the update methods stamps it; the ordered-by-last-used
        // queries below skip NULL rows in their first branch.
        if (entity.lastUsed == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, entity.lastUsed)
        }
      }
    }
    this.__insertionAdapterOfState = object : EntityInsertionAdapter<State>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `State` (`countryId`,`id`,`name`,`lastUsed`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: State) {
        // countryId comes first here because it is first in the column list of the INSERT above,
        // not because of any key order.
        statement.bindLong(1, entity.countryId)
        statement.bindLong(2, entity.id)
        statement.bindString(3, entity.name)
        if (entity.lastUsed == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.lastUsed)
        }
      }
    }
    this.__insertionAdapterOfRestrictionMap = object : EntityInsertionAdapter<RestrictionMap>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `RestrictionMap` (`countryId`,`restriction`) VALUES (?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: RestrictionMap) {
        statement.bindLong(1, entity.countryId)
        // The enum is stored by name, so RestrictionType.REFERRALS becomes the text "REFERRALS";
        // __RestrictionType_stringToEnum reverses this on read.
        statement.bindString(2, __RestrictionType_enumToString(entity.restriction))
      }
    }
    // Has no WHERE clause, so it removes every row of Country; the statement itself names no other
    // table.
    this.__preparedStmtOfDeleteAllCountries = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM Country"
    }
    this.__preparedStmtOfUpdateCountryLastUsed = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE Country SET lastUsed = ? WHERE id = ?"
    }
    this.__preparedStmtOfUpdateStateLastUsed = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE State SET lastUsed = ? WHERE countryId = ? AND id = ?"
    }
  }

  /**
   * All varargs are written in one transaction, so if any insert throws, none of them stay; with
   * no arguments the transaction opens and commits with nothing written. The true flag tells
   * CoroutinesRoom the work is a transaction so it runs on Room's transaction executor.
   */
  public override suspend fun insertCountry(vararg entity: Country): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // setTransactionSuccessful is only reached when insert returns normally; endTransaction in
      // finally then commits, or rolls back if an exception skipped the success mark.
      __db.beginTransaction()
      try {
        __insertionAdapterOfCountry.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same transactional insert as insertCountry, taking a Collection; an empty collection writes
   * nothing.
   */
  public override suspend fun insertCountries(entities: Collection<Country>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCountry.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Inserts all given states in one transaction, replacing conflicting rows.
   */
  public override suspend fun insertState(vararg entity: State): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfState.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Collection form of insertState with the same all-or-nothing transaction.
   */
  public override suspend fun insertStates(entities: Collection<State>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfState.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Writes all restriction rows in one transaction; each enum is converted to its name by the
   * adapter's bind.
   */
  public override suspend fun insertRestrictionMap(entities: Collection<RestrictionMap>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfRestrictionMap.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the number of rows executeUpdateDelete reports as deleted, which is 0 when Country is
   * already empty.
   */
  public override suspend fun deleteAllCountries(): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // The statement is acquired before the transaction and released in the outer finally, so it
      // returns to the shared slot even when beginTransaction or the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllCountries.acquire()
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
        __preparedStmtOfDeleteAllCountries.release(_stmt)
      }
    }
  })

  /**
   * Returns the count of changed rows: with a row id 5 present, updateCountryLastUsed(5, 1000)
   * sets its lastUsed to 1000 and returns 1; an unknown id returns 0.
   */
  public override suspend fun updateCountryLastUsed(id: Long, lastUsed: Long): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCountryLastUsed.acquire()
      var _argIndex: Int = 1
      // Argument order follows the SQL text, not the Kotlin parameter order: lastUsed fills
      // placeholder 1 even though id is the method's first parameter.
      _stmt.bindLong(_argIndex, lastUsed)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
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
        __preparedStmtOfUpdateCountryLastUsed.release(_stmt)
      }
    }
  })

  /**
   * Returns 0 when that country has no state with that id.
   */
  public override suspend fun updateStateLastUsed(countryId: Long, id: Long, lastUsed: Long): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      // Three placeholders are filled as lastUsed, countryId, id, matching SET lastUsed = ? WHERE
      // countryId = ? AND id = ?.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateStateLastUsed.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, lastUsed)
      _argIndex = 2
      _stmt.bindLong(_argIndex, countryId)
      _argIndex = 3
      _stmt.bindLong(_argIndex, id)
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
        __preparedStmtOfUpdateStateLastUsed.release(_stmt)
      }
    }
  })

  /**
   * COUNT(1) yields exactly one row, so the result is the row count of Country; the else branch
   * returning 0 only applies if the cursor comes back empty.
   */
  public override suspend fun findCountryCount(): Int {
    val _sql: String = "SELECT COUNT(1) FROM Country"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The signal lets CoroutinesRoom cancel the running SQLite query when the calling coroutine is
    // cancelled.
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
          // One-shot reads release the pooled query here in finally, right after closing the
          // cursor, so it is returned even if reading a column throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Counts countries whose addressFields text equals the argument exactly; SQL COUNT never yields
   * NULL, so a match-free call returns 0, and null comes only from an empty cursor.
   */
  public override suspend fun findCountByAddressFields(addressFields: String): Int? {
    val _sql: String = "SELECT COUNT(1) FROM Country WHERE addressFields = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, addressFields)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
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
   * Emits all countries ordered by name, then emits again whenever the Country table is
   * invalidated by any insert, delete or lastUsed update through this database.
   */
  public override fun findAllCountriesFlow(): Flow<List<Country>> {
    val _sql: String = "SELECT * FROM Country ORDER BY name"
    // The query is acquired once and re-run for each emission, so call must not release it; the
    // finalize below releases it when the callable itself is collected.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Country"), object : Callable<List<Country>> {
      public override fun call(): List<Country> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfIso: Int = getColumnIndexOrThrow(_cursor, "iso")
          val _cursorIndexOfDialingCode: Int = getColumnIndexOrThrow(_cursor, "dialingCode")
          val _cursorIndexOfAddressFields: Int = getColumnIndexOrThrow(_cursor, "addressFields")
          val _cursorIndexOfLastUsed: Int = getColumnIndexOrThrow(_cursor, "lastUsed")
          // getCount is used only to size the list up front; rows are still read one by one with
          // moveToNext.
          val _result: MutableList<Country> = ArrayList<Country>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Country
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpIso: String?
            if (_cursor.isNull(_cursorIndexOfIso)) {
              _tmpIso = null
            } else {
              _tmpIso = _cursor.getString(_cursorIndexOfIso)
            }
            val _tmpDialingCode: Long?
            if (_cursor.isNull(_cursorIndexOfDialingCode)) {
              _tmpDialingCode = null
            } else {
              _tmpDialingCode = _cursor.getLong(_cursorIndexOfDialingCode)
            }
            val _tmpAddressFields: String
            _tmpAddressFields = _cursor.getString(_cursorIndexOfAddressFields)
            val _tmpLastUsed: Long?
            if (_cursor.isNull(_cursorIndexOfLastUsed)) {
              _tmpLastUsed = null
            } else {
              _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed)
            }
            // Arguments are positional and must follow the Country constructor's parameter order:
            // id, name, iso, dialingCode, addressFields, lastUsed.
            _item = Country(_tmpId,_tmpName,_tmpIso,_tmpDialingCode,_tmpAddressFields,_tmpLastUsed)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the shared query once the Flow's callable is garbage-collected, since no single
      // call to call() knows it is the last one.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Has no DISTINCT, so the list holds one id per RestrictionMap row and an id repeats when a
   * country has several rows; each value is read with getInt into an Int.
   */
  public override fun findAllRestrictedCountryIds(): Flow<List<Int>> {
    val _sql: String = "SELECT countryId FROM RestrictionMap"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Watches only RestrictionMap, so changes to Country alone do not cause a new emission.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("RestrictionMap"), object : Callable<List<Int>> {
      public override fun call(): List<Int> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Int>
          _result = ArrayList<Int>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Int
            _item = _cursor.getInt(0)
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
   * Emits every restriction row mapped back to RestrictionType; a stored string the converter does
   * not know makes __RestrictionType_stringToEnum throw IllegalArgumentException, which ends the
   * Flow with that error.
   */
  public override fun findAllCountryRestrictionsFlow(): Flow<List<RestrictionMap>> {
    val _sql: String = "SELECT * FROM RestrictionMap"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("RestrictionMap"), object : Callable<List<RestrictionMap>> {
      public override fun call(): List<RestrictionMap> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfRestriction: Int = getColumnIndexOrThrow(_cursor, "restriction")
          val _result: MutableList<RestrictionMap>
          _result = ArrayList<RestrictionMap>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: RestrictionMap
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpRestriction: RestrictionType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfRestriction)
            _tmpRestriction = __RestrictionType_stringToEnum(_tmp)
            _item = RestrictionMap(_tmpCountryId,_tmpRestriction)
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
   * DISTINCT returns each matching country id once: with rows (7, REFERRALS), (7, REFERRALS) and
   * (9, MOVE_RECORDS_IN), passing REFERRALS binds the text "REFERRALS" and emits [7].
   */
  public override fun findAllCountryIdsWithRestriction(restriction: RestrictionType): Flow<List<Long>> {
    val _sql: String = "SELECT DISTINCT countryId FROM RestrictionMap WHERE restriction = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The enum is converted to the same name string the insertion adapter writes, so the equality
    // test matches stored rows.
    _statement.bindString(_argIndex, __RestrictionType_enumToString(restriction))
    return CoroutinesRoom.createFlow(__db, false, arrayOf("RestrictionMap"), object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Long>
          _result = ArrayList<Long>(_cursor.getCount())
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
   * Returns the restrictions of one country in the order SQLite yields them, or an empty list when
   * the country has no rows.
   */
  public override suspend fun findCountryRestrictionsById(id: Long): List<RestrictionType> {
    val _sql: String = "SELECT restriction FROM RestrictionMap WHERE countryId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<RestrictionType>> {
      public override fun call(): List<RestrictionType> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<RestrictionType>
          _result = ArrayList<RestrictionType>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: RestrictionType
            val _tmp: String
            _tmp = _cursor.getString(0)
            _item = __RestrictionType_stringToEnum(_tmp)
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

  public override fun findAllCountriesOrderByLastUsedFlow(limit: Int): Flow<List<Country>> {
    // Recently used countries first, followed by every country by name with lastUsed cleared
    val _sql: String = "SELECT * FROM \n" +
            "            (SELECT * FROM Country WHERE lastUsed IS NOT NULL ORDER BY lastUsed DESC, name LIMIT ?) \n" +
            "           UNION ALL\n" +
            "           SELECT * FROM \n" +
            "            (SELECT id, name, iso, dialingCode, addressFields, NULL AS lastUsed FROM Country ORDER BY name)\n" +
            "        "
    // One placeholder: the limit, which caps only the first branch; in SQLite a negative LIMIT
    // means no upper bound.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // Worked case with A (lastUsed 300), B (lastUsed 100) and C (null) at limit 1: the first
    // branch yields A(300), the UNION ALL branch yields A, B, C each with null lastUsed, so the
    // list is A(300), A(null), B(null), C(null) and a recent country appears twice.
    _statement.bindLong(_argIndex, limit.toLong())
    // Only the Country table is watched, so stamping lastUsed through updateCountryLastUsed
    // triggers a fresh emission with the new order.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Country"), object : Callable<List<Country>> {
      public override fun call(): List<Country> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfIso: Int = getColumnIndexOrThrow(_cursor, "iso")
          val _cursorIndexOfDialingCode: Int = getColumnIndexOrThrow(_cursor, "dialingCode")
          val _cursorIndexOfAddressFields: Int = getColumnIndexOrThrow(_cursor, "addressFields")
          val _cursorIndexOfLastUsed: Int = getColumnIndexOrThrow(_cursor, "lastUsed")
          val _result: MutableList<Country>
          _result = ArrayList<Country>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Country
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpIso: String?
            if (_cursor.isNull(_cursorIndexOfIso)) {
              _tmpIso = null
            } else {
              _tmpIso = _cursor.getString(_cursorIndexOfIso)
            }
            val _tmpDialingCode: Long?
            if (_cursor.isNull(_cursorIndexOfDialingCode)) {
              _tmpDialingCode = null
            } else {
              _tmpDialingCode = _cursor.getLong(_cursorIndexOfDialingCode)
            }
            val _tmpAddressFields: String
            _tmpAddressFields = _cursor.getString(_cursorIndexOfAddressFields)
            val _tmpLastUsed: Long?
            if (_cursor.isNull(_cursorIndexOfLastUsed)) {
              _tmpLastUsed = null
            } else {
              _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed)
            }
            _item = Country(_tmpId,_tmpName,_tmpIso,_tmpDialingCode,_tmpAddressFields,_tmpLastUsed)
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
   * Emits the states of one country by name; because the whole State table is watched, a write to
   * any country's states re-runs this query too.
   */
  public override fun findStatesForCountryFlow(countryId: Long): Flow<List<State>> {
    val _sql: String = "SELECT * FROM State WHERE countryId = ? ORDER BY name"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, countryId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("State"), object : Callable<List<State>> {
      public override fun call(): List<State> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfLastUsed: Int = getColumnIndexOrThrow(_cursor, "lastUsed")
          val _result: MutableList<State>
          _result = ArrayList<State>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: State
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpLastUsed: Long?
            if (_cursor.isNull(_cursorIndexOfLastUsed)) {
              _tmpLastUsed = null
            } else {
              _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed)
            }
            _item = State(_tmpCountryId,_tmpId,_tmpName,_tmpLastUsed)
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

  public override fun findStatesForCountryOrderByLastUsedFlow(countryId: Long, limit: Int):
      Flow<List<State>> {
    // Recently used states of the country first, followed by all its states by name with lastUsed cleared
    val _sql: String = "SELECT * FROM \n" +
            "            (SELECT * FROM State WHERE countryId = ? AND lastUsed IS NOT NULL ORDER BY lastUsed DESC, name LIMIT ?)\n" +
            "           UNION ALL\n" +
            "           SELECT * FROM\n" +
            "            (SELECT countryId, id, name, null AS lastUsed FROM State WHERE countryId = ? ORDER BY name)\n" +
            "        "
    // Three placeholders in text order: countryId for the recent branch, the limit, then countryId
    // again for the full branch; both branches filter by country, so the id has to be bound twice.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    // With states X (lastUsed 50) and Y (null) in country 3 and limit 5, the result is X(50),
    // X(null), Y(null): the recent branch returns at most 5 rows and the second branch lists every
    // state of country 3.
    _statement.bindLong(_argIndex, countryId)
    _argIndex = 2
    _statement.bindLong(_argIndex, limit.toLong())
    _argIndex = 3
    _statement.bindLong(_argIndex, countryId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("State"), object : Callable<List<State>> {
      public override fun call(): List<State> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfLastUsed: Int = getColumnIndexOrThrow(_cursor, "lastUsed")
          val _result: MutableList<State>
          _result = ArrayList<State>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: State
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpLastUsed: Long?
            if (_cursor.isNull(_cursorIndexOfLastUsed)) {
              _tmpLastUsed = null
            } else {
              _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed)
            }
            _item = State(_tmpCountryId,_tmpId,_tmpName,_tmpLastUsed)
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
   * Returns the single row with that id, or null when moveToFirst finds no row.
   */
  public override suspend fun findCountryById(id: Long): Country? {
    val _sql: String = "SELECT * FROM Country WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Country?> {
      public override fun call(): Country? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfIso: Int = getColumnIndexOrThrow(_cursor, "iso")
          val _cursorIndexOfDialingCode: Int = getColumnIndexOrThrow(_cursor, "dialingCode")
          val _cursorIndexOfAddressFields: Int = getColumnIndexOrThrow(_cursor, "addressFields")
          val _cursorIndexOfLastUsed: Int = getColumnIndexOrThrow(_cursor, "lastUsed")
          val _result: Country?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpIso: String?
            if (_cursor.isNull(_cursorIndexOfIso)) {
              _tmpIso = null
            } else {
              _tmpIso = _cursor.getString(_cursorIndexOfIso)
            }
            val _tmpDialingCode: Long?
            if (_cursor.isNull(_cursorIndexOfDialingCode)) {
              _tmpDialingCode = null
            } else {
              _tmpDialingCode = _cursor.getLong(_cursorIndexOfDialingCode)
            }
            val _tmpAddressFields: String
            _tmpAddressFields = _cursor.getString(_cursorIndexOfAddressFields)
            val _tmpLastUsed: Long?
            if (_cursor.isNull(_cursorIndexOfLastUsed)) {
              _tmpLastUsed = null
            } else {
              _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed)
            }
            _result = Country(_tmpId,_tmpName,_tmpIso,_tmpDialingCode,_tmpAddressFields,_tmpLastUsed)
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
   * The query has no ORDER BY, so if several countries share an iso, the one SQLite returns first
   * is used and the rest are ignored; a country whose iso is NULL can never match here.
   */
  public override suspend fun findCountryByIso(iso: String): Country? {
    val _sql: String = "SELECT * FROM Country WHERE iso = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, iso)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Country?> {
      public override fun call(): Country? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfIso: Int = getColumnIndexOrThrow(_cursor, "iso")
          val _cursorIndexOfDialingCode: Int = getColumnIndexOrThrow(_cursor, "dialingCode")
          val _cursorIndexOfAddressFields: Int = getColumnIndexOrThrow(_cursor, "addressFields")
          val _cursorIndexOfLastUsed: Int = getColumnIndexOrThrow(_cursor, "lastUsed")
          val _result: Country?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpIso: String?
            if (_cursor.isNull(_cursorIndexOfIso)) {
              _tmpIso = null
            } else {
              _tmpIso = _cursor.getString(_cursorIndexOfIso)
            }
            val _tmpDialingCode: Long?
            if (_cursor.isNull(_cursorIndexOfDialingCode)) {
              _tmpDialingCode = null
            } else {
              _tmpDialingCode = _cursor.getLong(_cursorIndexOfDialingCode)
            }
            val _tmpAddressFields: String
            _tmpAddressFields = _cursor.getString(_cursorIndexOfAddressFields)
            val _tmpLastUsed: Long?
            if (_cursor.isNull(_cursorIndexOfLastUsed)) {
              _tmpLastUsed = null
            } else {
              _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed)
            }
            _result = Country(_tmpId,_tmpName,_tmpIso,_tmpDialingCode,_tmpAddressFields,_tmpLastUsed)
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
   * A null countryId or id binds NULL, and `= NULL` is never true in SQL, so either null always
   * returns null instead of failing.
   */
  public override suspend fun findStateById(countryId: Long?, id: Long?): State? {
    val _sql: String = "SELECT * FROM State WHERE countryId = ? AND id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Each null check picks bindNull or bindLong for its own placeholder, so either argument can
    // be null independently of the other.
    if (countryId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, countryId)
    }
    _argIndex = 2
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, id)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<State?> {
      public override fun call(): State? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfCountryId: Int = getColumnIndexOrThrow(_cursor, "countryId")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfLastUsed: Int = getColumnIndexOrThrow(_cursor, "lastUsed")
          val _result: State?
          if (_cursor.moveToFirst()) {
            val _tmpCountryId: Long
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId)
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpLastUsed: Long?
            if (_cursor.isNull(_cursorIndexOfLastUsed)) {
              _tmpLastUsed = null
            } else {
              _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed)
            }
            _result = State(_tmpCountryId,_tmpId,_tmpName,_tmpLastUsed)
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
   * The when is exhaustive over both constants, so adding a constant to RestrictionType leaves
   * this function without a return path until it is handled here and in
   * __RestrictionType_stringToEnum.
   */
  private fun __RestrictionType_enumToString(_value: RestrictionType): String {
    when (_value) {
      RestrictionType.MOVE_RECORDS_IN -> return "MOVE_RECORDS_IN"
      RestrictionType.REFERRALS -> return "REFERRALS"
    }
  }

  /**
   * Exact, case-sensitive match on the stored name: "REFERRALS" maps back to REFERRALS, while any
   * other text, including different case, throws IllegalArgumentException.
   */
  private fun __RestrictionType_stringToEnum(_value: String): RestrictionType {
    when (_value) {
      "MOVE_RECORDS_IN" -> return RestrictionType.MOVE_RECORDS_IN
      "REFERRALS" -> return RestrictionType.REFERRALS
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          _value)
    }
  }

  /**
   * Reports no type converter classes, since the only enum column is converted by the private
   * methods above instead.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
