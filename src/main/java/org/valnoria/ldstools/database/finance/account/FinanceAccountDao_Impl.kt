/*
 * Stores and reads FinanceAccount rows in a RoomDatabase, turning each row into a FinanceAccount
 * object and each object back into a row. Writes go through an insertion adapter or a delete
 * statement inside a database transaction. Reads run SQL through Room's query helper and copy
 * cursor columns into FinanceAccount constructor arguments. Suspend reads run once through
 * CoroutinesRoom.execute and release their RoomSQLiteQuery in a finally block. Flow reads give a
 * Callable to CoroutinesRoom.createFlow, which runs it again whenever one of the listed tables
 * changes, so their statement is released only in finalize. Booleans are stored as 1 or 0, and
 * countryIso is the only column handled as nullable.
 */
package org.valnoria.ldstools.database.finance.account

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
import org.valnoria.ldstools.database.finance.entities.account.FinanceAccount

/**
 * Each instance wraps one RoomDatabase, and every method shares __db plus the two helpers that the
 * init block builds once.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FinanceAccountDao_Impl(
  __db: RoomDatabase,
) : FinanceAccountDao {
  /**
   * The database behind every query, transaction and statement below; the Flow methods also use it
   * to watch tables for changes.
   */
  private val __db: RoomDatabase

  /**
   * Serves both insert and insertAll, so single and batch inserts share one SQL string and one
   * bind order.
   */
  private val __insertionAdapterOfFinanceAccount: EntityInsertionAdapter<FinanceAccount>

  /**
   * Keeps a compiled statement for reuse across calls; each acquire() in deleteAccountsForUnit is
   * paired with a release() in a finally block.
   */
  private val __preparedStmtOfDeleteAccountsForUnit: SharedSQLiteStatement
  /**
   * __db is assigned before the adapter and statement are built, and both of them take __db as
   * their constructor argument.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfFinanceAccount = object : EntityInsertionAdapter<FinanceAccount>(__db) {
      // OR REPLACE makes a row that conflicts on a unique key, such as an existing id, replace the
      // stored row instead of failing, so insert works as an upsert; the nine placeholders are
      // numbered 1 to 9 in the order of this column list.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `FinanceAccount` (`id`,`unitNumber`,`name`,`currencyIso`,`countryIso`,`supportsAdvancement`,`maxTaxPercent`,`printsChecks`,`priority`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Bind positions must follow the column order in createQuery. For example, slot 5 is
      // countryIso and slot 9 is priority, and a shift in either place would write values into the
      // wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: FinanceAccount) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.unitNumber)
        statement.bindString(3, entity.name)
        statement.bindString(4, entity.currencyIso)
        val _tmpCountryIso: String? = entity.countryIso
        // A null countryIso is bound with bindNull, because bindString takes only a non-null
        // String.
        if (_tmpCountryIso == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpCountryIso)
        }
        // true is stored as 1 and false as 0; the read paths below turn any nonzero value back
        // into true.
        val _tmp: Int = if (entity.supportsAdvancement) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // maxTaxPercent and priority are Int in the entity, so they are widened to Long for
        // bindLong.
        statement.bindLong(7, entity.maxTaxPercent.toLong())
        val _tmp_1: Int = if (entity.printsChecks) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindLong(9, entity.priority.toLong())
      }
    }
    this.__preparedStmtOfDeleteAccountsForUnit = object : SharedSQLiteStatement(__db) {
      // The single ? is the unit number, bound on each call in deleteAccountsForUnit.
      protected override fun createQuery(): String = "DELETE FROM FinanceAccount WHERE unitNumber = ?"
    }
  }

  /**
   * Runs with the inTransaction flag set. All the given rows commit together: if any insert
   * throws, setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An
   * empty vararg commits an empty transaction.
   */
  public override suspend fun insert(vararg entity: FinanceAccount): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfFinanceAccount.insert(entity)
        // Must stay the last step in the try block, because endTransaction in finally commits only
        // when this flag was set.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same transaction rules as insert, but for a List. For example, three accounts are written all
   * together or not at all.
   */
  public override suspend fun insertAll(entities: List<FinanceAccount>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfFinanceAccount.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Acquires the shared statement, binds the unit number to parameter 1, runs the delete inside a
   * transaction, and returns the statement in the outer finally. A unit with no accounts deletes
   * zero rows and still commits.
   */
  public override suspend fun deleteAccountsForUnit(unitNumber: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAccountsForUnit.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, unitNumber)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Returning the statement here lets the next call reuse the compiled delete, even when the
        // delete threw.
        __preparedStmtOfDeleteAccountsForUnit.release(_stmt)
      }
    }
  })

  /**
   * DISTINCT lists each unit once, and with no ORDER BY the order is whatever SQLite returns. For
   * example, rows with units 5, 5 and 7 give 5 and 7. An empty table gives an empty list.
   */
  public override suspend fun findAllUnitNumbers(): List<Long> {
    val _sql: String = "SELECT DISTINCT unitNumber FROM FinanceAccount"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Lets cancelling the calling coroutine abort the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Sizing the list to the row count avoids regrowing it while rows are added.
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Long
            // Index 0 is the only column this query selects.
            _item = _cursor.getLong(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // The statement was acquired for this call alone, so it is released as soon as the
          // cursor is closed.
          _statement.release()
        }
      }
    })
  }

  /**
   * Builds the statement once and reuses it each time the Flow runs the query again, so the
   * statement cannot be released after each run. It is released in finalize, when the Callable is
   * garbage-collected.
   */
  public override fun findAllUnitNumbersFlow(): Flow<List<Long>> {
    val _sql: String = "SELECT DISTINCT unitNumber FROM FinanceAccount"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // A committed change to FinanceAccount makes the Flow run the query again and emit the new
    // list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("FinanceAccount"), object : Callable<List<Long>> {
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
   * Joins on unitNumber, so it emits every account of the unit that the payment request belongs
   * to. For example, a request for unit 7 yields all of unit 7's accounts. An unknown request id
   * emits an empty list. The Flow also runs again when PaymentRequest changes.
   */
  public override fun findAllByRequestIdFlow(requestId: String): Flow<List<FinanceAccount>> {
    val _sql: String = "SELECT FA.* FROM FinanceAccount FA JOIN PaymentRequest PR ON FA.unitNumber = PR.unitNumber WHERE PR.id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, requestId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("FinanceAccount", "PaymentRequest"), object : Callable<List<FinanceAccount>> {
      public override fun call(): List<FinanceAccount> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name once per run. getColumnIndexOrThrow throws if a column
          // is absent, and FA.* keeps the names unprefixed so these lookups match.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCurrencyIso: Int = getColumnIndexOrThrow(_cursor, "currencyIso")
          val _cursorIndexOfCountryIso: Int = getColumnIndexOrThrow(_cursor, "countryIso")
          val _cursorIndexOfSupportsAdvancement: Int = getColumnIndexOrThrow(_cursor, "supportsAdvancement")
          val _cursorIndexOfMaxTaxPercent: Int = getColumnIndexOrThrow(_cursor, "maxTaxPercent")
          val _cursorIndexOfPrintsChecks: Int = getColumnIndexOrThrow(_cursor, "printsChecks")
          val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _result: MutableList<FinanceAccount> = ArrayList<FinanceAccount>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FinanceAccount
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCurrencyIso: String
            _tmpCurrencyIso = _cursor.getString(_cursorIndexOfCurrencyIso)
            val _tmpCountryIso: String?
            if (_cursor.isNull(_cursorIndexOfCountryIso)) {
              _tmpCountryIso = null
            } else {
              _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso)
            }
            val _tmpSupportsAdvancement: Boolean
            // Reads back the 1 or 0 written by bind; any nonzero value counts as true.
            _tmpSupportsAdvancement = _cursor.getInt(_cursorIndexOfSupportsAdvancement) != 0
            val _tmpMaxTaxPercent: Int
            _tmpMaxTaxPercent = _cursor.getInt(_cursorIndexOfMaxTaxPercent)
            val _tmpPrintsChecks: Boolean
            _tmpPrintsChecks = _cursor.getInt(_cursorIndexOfPrintsChecks) != 0
            val _tmpPriority: Int
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
            // Arguments are passed by position and must follow FinanceAccount's constructor order,
            // which here matches the insert column order.
            _item = FinanceAccount(_tmpId,_tmpUnitNumber,_tmpName,_tmpCurrencyIso,_tmpCountryIso,_tmpSupportsAdvancement,_tmpMaxTaxPercent,_tmpPrintsChecks,_tmpPriority)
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
   * Joins on PR.accountId, so it emits the single account that the request points at. It emits
   * null when no request has that id, or when its accountId matches no account row.
   */
  public override fun findByRequestIdFlow(requestId: String): Flow<FinanceAccount?> {
    val _sql: String = "SELECT FA.* FROM FinanceAccount FA JOIN PaymentRequest PR ON FA.id = PR.accountId WHERE PR.id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, requestId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("FinanceAccount", "PaymentRequest"), object : Callable<FinanceAccount?> {
      public override fun call(): FinanceAccount? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCurrencyIso: Int = getColumnIndexOrThrow(_cursor, "currencyIso")
          val _cursorIndexOfCountryIso: Int = getColumnIndexOrThrow(_cursor, "countryIso")
          val _cursorIndexOfSupportsAdvancement: Int = getColumnIndexOrThrow(_cursor, "supportsAdvancement")
          val _cursorIndexOfMaxTaxPercent: Int = getColumnIndexOrThrow(_cursor, "maxTaxPercent")
          val _cursorIndexOfPrintsChecks: Int = getColumnIndexOrThrow(_cursor, "printsChecks")
          val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _result: FinanceAccount?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCurrencyIso: String
            _tmpCurrencyIso = _cursor.getString(_cursorIndexOfCurrencyIso)
            val _tmpCountryIso: String?
            if (_cursor.isNull(_cursorIndexOfCountryIso)) {
              _tmpCountryIso = null
            } else {
              _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso)
            }
            val _tmpSupportsAdvancement: Boolean
            _tmpSupportsAdvancement = _cursor.getInt(_cursorIndexOfSupportsAdvancement) != 0
            val _tmpMaxTaxPercent: Int
            _tmpMaxTaxPercent = _cursor.getInt(_cursorIndexOfMaxTaxPercent)
            val _tmpPrintsChecks: Boolean
            _tmpPrintsChecks = _cursor.getInt(_cursorIndexOfPrintsChecks) != 0
            val _tmpPriority: Int
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
            _result = FinanceAccount(_tmpId,_tmpUnitNumber,_tmpName,_tmpCurrencyIso,_tmpCountryIso,_tmpSupportsAdvancement,_tmpMaxTaxPercent,_tmpPrintsChecks,_tmpPriority)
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
   * ORDER BY priority with LIMIT 1 picks the lowest priority value. For example, accounts with
   * priorities 3, 1 and 2 return the id of the one with priority 1. The query does not set the
   * order among equal priorities. A unit with no accounts gives null.
   */
  public override suspend fun findDefaultAccountId(unitNumber: Long): Long? {
    val _sql: String = "SELECT id FROM FinanceAccount WHERE unitNumber = ? ORDER BY priority LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Long?> {
      public override fun call(): Long? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Long?
          if (_cursor.moveToFirst()) {
            // Column 0 is checked for null before getLong, so the result is null both when there
            // is no row and when the id is null.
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
   * Uses the same selection as findDefaultAccountId, lowest priority first, but maps the whole
   * row. It returns null when the unit has no accounts.
   */
  public override suspend fun findDefaultAccount(unitNumber: Long): FinanceAccount? {
    val _sql: String = "SELECT * FROM FinanceAccount WHERE unitNumber = ? ORDER BY priority LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<FinanceAccount?> {
      public override fun call(): FinanceAccount? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // SELECT * returns the table's own column names, so the lookups by name work no matter
          // how the columns are ordered.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCurrencyIso: Int = getColumnIndexOrThrow(_cursor, "currencyIso")
          val _cursorIndexOfCountryIso: Int = getColumnIndexOrThrow(_cursor, "countryIso")
          val _cursorIndexOfSupportsAdvancement: Int = getColumnIndexOrThrow(_cursor, "supportsAdvancement")
          val _cursorIndexOfMaxTaxPercent: Int = getColumnIndexOrThrow(_cursor, "maxTaxPercent")
          val _cursorIndexOfPrintsChecks: Int = getColumnIndexOrThrow(_cursor, "printsChecks")
          val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _result: FinanceAccount?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCurrencyIso: String
            _tmpCurrencyIso = _cursor.getString(_cursorIndexOfCurrencyIso)
            val _tmpCountryIso: String?
            if (_cursor.isNull(_cursorIndexOfCountryIso)) {
              _tmpCountryIso = null
            } else {
              _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso)
            }
            val _tmpSupportsAdvancement: Boolean
            _tmpSupportsAdvancement = _cursor.getInt(_cursorIndexOfSupportsAdvancement) != 0
            val _tmpMaxTaxPercent: Int
            _tmpMaxTaxPercent = _cursor.getInt(_cursorIndexOfMaxTaxPercent)
            val _tmpPrintsChecks: Boolean
            _tmpPrintsChecks = _cursor.getInt(_cursorIndexOfPrintsChecks) != 0
            val _tmpPriority: Int
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
            _result = FinanceAccount(_tmpId,_tmpUnitNumber,_tmpName,_tmpCurrencyIso,_tmpCountryIso,_tmpSupportsAdvancement,_tmpMaxTaxPercent,_tmpPrintsChecks,_tmpPriority)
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
   * Joins on E.accountId, so it emits the account that the expense points at, or null when there
   * is no match. The Flow runs again on changes to FinanceAccount or Expense.
   */
  public override fun findByExpenseIdFlow(expenseId: String): Flow<FinanceAccount?> {
    val _sql: String = "SELECT FA.* FROM FinanceAccount FA JOIN Expense E ON FA.id = E.accountId WHERE E.id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("FinanceAccount", "Expense"), object : Callable<FinanceAccount?> {
      public override fun call(): FinanceAccount? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCurrencyIso: Int = getColumnIndexOrThrow(_cursor, "currencyIso")
          val _cursorIndexOfCountryIso: Int = getColumnIndexOrThrow(_cursor, "countryIso")
          val _cursorIndexOfSupportsAdvancement: Int = getColumnIndexOrThrow(_cursor, "supportsAdvancement")
          val _cursorIndexOfMaxTaxPercent: Int = getColumnIndexOrThrow(_cursor, "maxTaxPercent")
          val _cursorIndexOfPrintsChecks: Int = getColumnIndexOrThrow(_cursor, "printsChecks")
          val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _result: FinanceAccount?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCurrencyIso: String
            _tmpCurrencyIso = _cursor.getString(_cursorIndexOfCurrencyIso)
            val _tmpCountryIso: String?
            if (_cursor.isNull(_cursorIndexOfCountryIso)) {
              _tmpCountryIso = null
            } else {
              _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso)
            }
            val _tmpSupportsAdvancement: Boolean
            _tmpSupportsAdvancement = _cursor.getInt(_cursorIndexOfSupportsAdvancement) != 0
            val _tmpMaxTaxPercent: Int
            _tmpMaxTaxPercent = _cursor.getInt(_cursorIndexOfMaxTaxPercent)
            val _tmpPrintsChecks: Boolean
            _tmpPrintsChecks = _cursor.getInt(_cursorIndexOfPrintsChecks) != 0
            val _tmpPriority: Int
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
            _result = FinanceAccount(_tmpId,_tmpUnitNumber,_tmpName,_tmpCurrencyIso,_tmpCountryIso,_tmpSupportsAdvancement,_tmpMaxTaxPercent,_tmpPrintsChecks,_tmpPriority)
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
   * Joins on unitNumber, so it emits every account in the expense's unit, not just the one the
   * expense uses. An unknown expense id emits an empty list.
   */
  public override fun findAllForExpenseFlow(expenseId: String): Flow<List<FinanceAccount>> {
    val _sql: String = "SELECT FA.* FROM FinanceAccount FA JOIN Expense E ON FA.unitNumber = E.unitNumber WHERE E.id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("FinanceAccount", "Expense"), object : Callable<List<FinanceAccount>> {
      public override fun call(): List<FinanceAccount> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCurrencyIso: Int = getColumnIndexOrThrow(_cursor, "currencyIso")
          val _cursorIndexOfCountryIso: Int = getColumnIndexOrThrow(_cursor, "countryIso")
          val _cursorIndexOfSupportsAdvancement: Int = getColumnIndexOrThrow(_cursor, "supportsAdvancement")
          val _cursorIndexOfMaxTaxPercent: Int = getColumnIndexOrThrow(_cursor, "maxTaxPercent")
          val _cursorIndexOfPrintsChecks: Int = getColumnIndexOrThrow(_cursor, "printsChecks")
          val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _result: MutableList<FinanceAccount> = ArrayList<FinanceAccount>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FinanceAccount
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCurrencyIso: String
            _tmpCurrencyIso = _cursor.getString(_cursorIndexOfCurrencyIso)
            val _tmpCountryIso: String?
            if (_cursor.isNull(_cursorIndexOfCountryIso)) {
              _tmpCountryIso = null
            } else {
              _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso)
            }
            val _tmpSupportsAdvancement: Boolean
            _tmpSupportsAdvancement = _cursor.getInt(_cursorIndexOfSupportsAdvancement) != 0
            val _tmpMaxTaxPercent: Int
            _tmpMaxTaxPercent = _cursor.getInt(_cursorIndexOfMaxTaxPercent)
            val _tmpPrintsChecks: Boolean
            _tmpPrintsChecks = _cursor.getInt(_cursorIndexOfPrintsChecks) != 0
            val _tmpPriority: Int
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
            _item = FinanceAccount(_tmpId,_tmpUnitNumber,_tmpName,_tmpCurrencyIso,_tmpCountryIso,_tmpSupportsAdvancement,_tmpMaxTaxPercent,_tmpPrintsChecks,_tmpPriority)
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
   * The SQL is built on every call because the number of placeholders equals the list size. For
   * example, [4, 9] becomes IN (?,?) with 4 bound to parameter 1 and 9 to parameter 2. The method
   * returns the number of rows deleted.
   */
  public override suspend fun deleteAccountsInUnits(unitNumbers: List<Long>): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = newStringBuilder()
      _stringBuilder.append("DELETE FROM FinanceAccount WHERE unitNumber IN (")
      val _inputSize: Int = unitNumbers.size
      // Appends one ? per unit number, separated by commas.
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      // SQLite parameters start at 1, so the counter starts at 1 and goes up once per bound value.
      var _argIndex: Int = 1
      for (_item: Long in unitNumbers) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        // executeUpdateDelete reports the number of affected rows. The count is returned only
        // after setTransactionSuccessful, so the finally block commits the delete.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Reports no type converters for this DAO, because every column is bound and read as a long or a
   * string.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
