/*
 * Stores and reads payment requests, their receipts and their per-category charges in a Room
 * SQLite database, offering each operation as a suspend call, a Flow or a PagingSource. Inserts go
 * through entity insertion adapters, and targeted updates and deletes go through shared prepared
 * statements; all of these are built once in the constructor against the same database.
 * Statement-based writes bind their arguments in placeholder order, open a transaction, and return
 * the changed-row count. One-shot reads borrow a pooled query, map cursor columns into entities
 * and give the query back when done. Flow reads keep their query bound and re-run it whenever an
 * observed table changes. Enum columns hold constant names, converted by the helpers at the end of
 * the class, and dates pass through DateTimeConverters.
 */
package org.valnoria.ldstools.database.finance.paymentrequest

import android.database.Cursor
import android.os.CancellationSignal
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.LocalDate
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.finance.FinanceValidationError
import org.valnoria.ldstools.core.finance.receipt.ReceiptType
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequest
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestCategoryCharge
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestCategoryChargeView
import org.valnoria.ldstools.database.finance.entities.paymentrequest.PaymentRequestReceipt

/**
 * Implements PaymentRequestDao over the single RoomDatabase passed to the constructor; every
 * adapter and statement it holds is bound to that database, so an instance only ever works against
 * it. The suppressions cover the constructor parameter that the same-named field shadows and the
 * underscore-prefixed local names.
 */
@Suppress("NAME_SHADOWING", "LocalVariableName")
@OptIn(ExperimentalStdlibApi::class)
public class PaymentRequestDao_Impl(
  __db: RoomDatabase,
) : PaymentRequestDao {
  /**
   * The database every query, statement and transaction in this class runs against. It is
   * internal, so module classes that receive this instance, such as DeleteRequestsInUnitsCallable,
   * can see it.
   */
  internal val __db: RoomDatabase

  /**
   * Adapter behind insertPaymentRequest; it writes whole PaymentRequest entities, one row per
   * argument.
   */
  private val __insertionAdapterOfPaymentRequest: EntityInsertionAdapter<PaymentRequest>

  /**
   * Receipt adapter; insertReceipt uses it in the form that also hands back the new row ids.
   */
  private val __insertionAdapterOfPaymentRequestReceipt: EntityInsertionAdapter<PaymentRequestReceipt>

  /**
   * Shared by insertCategoryCharge and insertCategoryCharges, so the vararg and list entry points
   * write charges in exactly the same way.
   */
  private val __insertionAdapterOfPaymentRequestCategoryCharge:
      EntityInsertionAdapter<PaymentRequestCategoryCharge>

  /**
   * Each SharedSQLiteStatement below is compiled once and reused. acquire hands out the cached
   * statement when it is free, and the release in each method's finally makes it available again,
   * so every acquire must stay paired with a release.
   */
  private val __preparedStmtOfRemoveReceipt: SharedSQLiteStatement

  private val __preparedStmtOfRemoveReceiptUri: SharedSQLiteStatement

  private val __preparedStmtOfUpdatePayee: SharedSQLiteStatement

  /**
   * Second payee statement, used by the updatePayee overload that takes a name and an address; the
   * _1 suffix only keeps it apart from the uuid-based statement above.
   */
  private val __preparedStmtOfUpdatePayee_1: SharedSQLiteStatement

  private val __preparedStmtOfUpdatePurpose: SharedSQLiteStatement

  private val __preparedStmtOfSubmitRequest: SharedSQLiteStatement

  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  private val __preparedStmtOfUpdateAccount: SharedSQLiteStatement

  private val __preparedStmtOfUpdateError: SharedSQLiteStatement

  private val __preparedStmtOfDeleteCategoryChargeForIds: SharedSQLiteStatement

  private val __preparedStmtOfUpdateCategorizedAmount: SharedSQLiteStatement

  private val __preparedStmtOfUpdateCategory: SharedSQLiteStatement

  /**
   * Builds every adapter and statement before any DAO method can run, each against the same
   * database. The receipt adapter is also given this instance, which gives it access to internal
   * members such as __ReceiptType_enumToString.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfPaymentRequest = PaymentRequestInsertAdapter(__db)
    this.__insertionAdapterOfPaymentRequestReceipt = PaymentRequestReceiptInsertAdapter(__db,
        this)
    this.__insertionAdapterOfPaymentRequestCategoryCharge =
        PaymentRequestCategoryChargeInsertAdapter(__db)
    this.__preparedStmtOfRemoveReceipt = DeletePaymentRequestReceiptStatement(__db)
    this.__preparedStmtOfRemoveReceiptUri = ClearPaymentRequestReceiptDetailsStatement(__db)
    this.__preparedStmtOfUpdatePayee = UpdatePaymentRequestPayeeUuidStatement(__db)
    this.__preparedStmtOfUpdatePayee_1 = UpdatePaymentRequestPayeeNameStatement(__db)
    this.__preparedStmtOfUpdatePurpose = UpdatePaymentRequestPurposeStatement(__db)
    this.__preparedStmtOfSubmitRequest = SubmitPaymentRequestStatement(__db)
    this.__preparedStmtOfDeleteById = DeletePaymentRequestStatement(__db)
    this.__preparedStmtOfUpdateAccount = UpdatePaymentRequestAccountStatement(__db)
    this.__preparedStmtOfUpdateError = UpdatePaymentRequestErrorStatement(__db)
    this.__preparedStmtOfDeleteCategoryChargeForIds = DeletePaymentRequestCategoryChargeStatement(__db)
    this.__preparedStmtOfUpdateCategorizedAmount = UpdatePaymentRequestCategoryChargeAmountStatement(__db)
    this.__preparedStmtOfUpdateCategory = UpdatePaymentRequestCategoryStatement(__db)
  }

  /**
   * Inserts all given requests inside one transaction, so either every entity is written or, if
   * any insert throws, none is. An empty vararg opens and commits an empty transaction. The true
   * flag asks Room to run the callable in a transaction context.
   */
  public override suspend fun insertPaymentRequest(vararg entity: PaymentRequest): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfPaymentRequest.insert(entity)
        // Marking success before endTransaction is what makes the commit happen. If the finally is
        // reached without this call, the inserts are rolled back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the row id SQLite assigned to each receipt, one per argument and in argument order.
   * Like the other inserts, the whole batch commits or rolls back together.
   */
  public override suspend fun insertReceipt(vararg entity: PaymentRequestReceipt): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        // The ids are captured before setTransactionSuccessful. They reach the caller only after
        // the finally has closed the transaction, so a failed commit surfaces as an exception
        // rather than as a list of ids.
        val _result: List<Long> = __insertionAdapterOfPaymentRequestReceipt.insertAndReturnIdsList(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Vararg form, suited to one or a few charges. insertCategoryCharges below does the same for a
   * prepared list. Both put every row in a single transaction.
   */
  public override suspend fun insertCategoryCharge(vararg entity: PaymentRequestCategoryCharge):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfPaymentRequestCategoryCharge.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * List form of insertCategoryCharge. An empty list writes nothing and still commits an empty
   * transaction.
   */
  public override suspend fun insertCategoryCharges(entities: List<PaymentRequestCategoryCharge>):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfPaymentRequestCategoryCharge.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Runs the statement held in __preparedStmtOfRemoveReceipt with the id as its only argument. It
   * returns the row count that executeUpdateDelete reports, so 0 means no row matched the id.
   */
  public override suspend fun removeReceipt(id: String): Int = CoroutinesRoom.execute(__db,
      true, object : Callable<Int> {
    public override fun call(): Int {
      // Binding happens before the transaction opens. The inner finally ends the transaction, and
      // the outer finally then releases the statement, so the statement goes back for reuse even
      // when the update or the commit throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveReceipt.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, id)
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
        __preparedStmtOfRemoveReceipt.release(_stmt)
      }
    }
  })

  /**
   * Same binding and transaction flow as removeReceipt, but it runs the statement in
   * __preparedStmtOfRemoveReceiptUri; the result is again the changed-row count.
   */
  public override suspend fun removeReceiptUri(id: String): Int = CoroutinesRoom.execute(__db,
      true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveReceiptUri.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, id)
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
        __preparedStmtOfRemoveReceiptUri.release(_stmt)
      }
    }
  })

  /**
   * Binds uuid, unitNumber and requestId to placeholders 1 to 3, in that order, which differs from
   * the parameter order; the statement's SQL must list its placeholders the same way. Kotlin picks
   * between the two updatePayee overloads by the type of the third argument: a Long selects this
   * one, a String selects the name-and-address form.
   */
  public override suspend fun updatePayee(
    requestId: String,
    uuid: String,
    unitNumber: Long,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePayee.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, uuid)
      _argIndex = 2
      _stmt.bindLong(_argIndex, unitNumber)
      _argIndex = 3
      _stmt.bindString(_argIndex, requestId)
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
        __preparedStmtOfUpdatePayee.release(_stmt)
      }
    }
  })

  /**
   * Binds payeeName, payeeAddress and then requestId, using its own statement separate from the
   * uuid overload. Returns 0 when no request has that id.
   */
  public override suspend fun updatePayee(
    requestId: String,
    payeeName: String,
    payeeAddress: String,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePayee_1.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, payeeName)
      _argIndex = 2
      _stmt.bindString(_argIndex, payeeAddress)
      _argIndex = 3
      _stmt.bindString(_argIndex, requestId)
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
        __preparedStmtOfUpdatePayee_1.release(_stmt)
      }
    }
  })

  /**
   * A null purpose is bound with bindNull, because bindString does not accept null. The result is
   * the changed-row count as usual.
   */
  public override suspend fun updatePurpose(requestId: String, purpose: String?): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePurpose.acquire()
      var _argIndex: Int = 1
      if (purpose == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, purpose)
      }
      _argIndex = 2
      _stmt.bindString(_argIndex, requestId)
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
        __preparedStmtOfUpdatePurpose.release(_stmt)
      }
    }
  })

  /**
   * Binds workerId first, then the date, and requestId last. This matches neither the parameter
   * order nor any obvious column order, so it must track the placeholders in
   * SubmitPaymentRequestStatement.
   */
  public override suspend fun submitRequest(
    requestId: String,
    workerId: String,
    date: LocalDate,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfSubmitRequest.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, workerId)
      _argIndex = 2
      // DateTimeConverters turns the date into the text form stored in the date column. If the
      // converter returns null, the placeholder receives SQL NULL instead of a string.
      val _tmp: String? = DateTimeConverters.fromLocalDateToString(date)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      _argIndex = 3
      _stmt.bindString(_argIndex, requestId)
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
        __preparedStmtOfSubmitRequest.release(_stmt)
      }
    }
  })

  /**
   * Runs the delete statement with requestId as its single argument and returns the number of rows
   * changed; 0 means nothing matched.
   */
  public override suspend fun deleteById(requestId: String): Int = CoroutinesRoom.execute(__db,
      true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, requestId)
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
        __preparedStmtOfDeleteById.release(_stmt)
      }
    }
  })

  /**
   * Binds accountId before requestId. findAllSummariesPaging inner-joins on FinanceAccount by this
   * account id, so a request whose accountId has no FinanceAccount row drops out of the summary
   * list.
   */
  public override suspend fun updateAccount(requestId: String, accountId: Long): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateAccount.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, accountId)
      _argIndex = 2
      _stmt.bindString(_argIndex, requestId)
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
        __preparedStmtOfUpdateAccount.release(_stmt)
      }
    }
  })

  /**
   * Stores the error as its constant name via __FinanceValidationError_enumToString; for example,
   * NO_TOKEN is bound as the text "NO_TOKEN". findPaymentRequestsWithError must be given that same
   * text to find the row again.
   */
  public override suspend fun updateError(id: String, error: FinanceValidationError): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateError.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, __FinanceValidationError_enumToString(error))
      _argIndex = 2
      _stmt.bindString(_argIndex, id)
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
        __preparedStmtOfUpdateError.release(_stmt)
      }
    }
  })

  /**
   * chargeId goes to placeholder 1 and requestId to placeholder 2, matching the parameter order.
   * The Int is the number of rows the statement changed.
   */
  public override suspend fun deleteCategoryChargeForIds(chargeId: String, requestId: String): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteCategoryChargeForIds.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, chargeId)
      _argIndex = 2
      _stmt.bindString(_argIndex, requestId)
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
        __preparedStmtOfDeleteCategoryChargeForIds.release(_stmt)
      }
    }
  })

  /**
   * The binding order is amount, requestId, chargeId, while the parameter order is requestId,
   * chargeId, amount. Swapping the two id bindings would aim the update at the wrong pair of ids.
   */
  public override suspend fun updateCategorizedAmount(
    requestId: String,
    chargeId: String,
    amount: Long,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCategorizedAmount.acquire()
      var _argIndex: Int = 1
      // The amount is bound as a plain Long with no scaling or conversion here, so the caller's
      // unit is what gets stored.
      _stmt.bindLong(_argIndex, amount)
      _argIndex = 2
      _stmt.bindString(_argIndex, requestId)
      _argIndex = 3
      _stmt.bindString(_argIndex, chargeId)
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
        __preparedStmtOfUpdateCategorizedAmount.release(_stmt)
      }
    }
  })

  /**
   * Binds categoryId, categoryUnitNumber, requestId and chargeId to placeholders 1 to 4. The
   * category values come first even though they are the last parameters.
   */
  public override suspend fun updateCategory(
    requestId: String,
    chargeId: String,
    categoryId: String,
    categoryUnitNumber: Long,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCategory.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, categoryId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, categoryUnitNumber)
      _argIndex = 3
      _stmt.bindString(_argIndex, requestId)
      _argIndex = 4
      _stmt.bindString(_argIndex, chargeId)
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
        __preparedStmtOfUpdateCategory.release(_stmt)
      }
    }
  })

  /**
   * Returns a cold Flow. The query is acquired and bound now, but the cursor is read only when the
   * flow is collected, and again each time Room reports a change to the observed name. There is no
   * ORDER BY, so row order is whatever the view yields.
   */
  public override fun findAllCategoryChargeViewsByRequestIdFlow(requestId: String):
      Flow<List<PaymentRequestCategoryChargeView>> {
    val _sql: String = "SELECT * FROM PaymentRequestCategoryChargeView WHERE requestId = ?"
    // The second argument to acquire is the placeholder count, here 1 for requestId; it must equal
    // the number of ? in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, requestId)
    // false means each re-query runs without a wrapping transaction. The array names what to
    // observe, here the view itself, which Room's invalidation tracker resolves to the tables the
    // view reads.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("PaymentRequestCategoryChargeView"), object : Callable<List<PaymentRequestCategoryChargeView>> {
      public override fun call(): List<PaymentRequestCategoryChargeView> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name once per run, before the loop.
          // getColumnIndexOrThrow throws if the view lacks one of these columns, so renaming a
          // view column breaks this mapping.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRequestId: Int = getColumnIndexOrThrow(_cursor, "requestId")
          val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "categoryId")
          val _cursorIndexOfCategoryUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "categoryUnitNumber")
          val _cursorIndexOfCategoryName: Int = getColumnIndexOrThrow(_cursor, "categoryName")
          val _cursorIndexOfParentCategoryId: Int = getColumnIndexOrThrow(_cursor,
              "parentCategoryId")
          val _cursorIndexOfParentCategoryName: Int = getColumnIndexOrThrow(_cursor,
              "parentCategoryName")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
          // Pre-sized to the cursor's row count so the list does not grow while it is filled.
          val _result: MutableList<PaymentRequestCategoryChargeView> =
              ArrayList<PaymentRequestCategoryChargeView>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PaymentRequestCategoryChargeView
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpRequestId: String
            _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId)
            // The category and parent-category columns are checked with isNull and become null for
            // a charge without a category. By contrast, id, requestId and amount are read directly
            // as non-null values.
            val _tmpCategoryId: String?
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId)
            }
            val _tmpCategoryUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfCategoryUnitNumber)) {
              _tmpCategoryUnitNumber = null
            } else {
              _tmpCategoryUnitNumber = _cursor.getLong(_cursorIndexOfCategoryUnitNumber)
            }
            val _tmpCategoryName: String?
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
            }
            val _tmpParentCategoryId: String?
            if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
              _tmpParentCategoryId = null
            } else {
              _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId)
            }
            val _tmpParentCategoryName: String?
            if (_cursor.isNull(_cursorIndexOfParentCategoryName)) {
              _tmpParentCategoryName = null
            } else {
              _tmpParentCategoryName = _cursor.getString(_cursorIndexOfParentCategoryName)
            }
            val _tmpAmount: Long
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount)
            // Arguments are positional and must follow the PaymentRequestCategoryChargeView
            // constructor: id, requestId, category id, category unit number, category name, parent
            // id, parent name, amount.
            _item =
                PaymentRequestCategoryChargeView(_tmpId,_tmpRequestId,_tmpCategoryId,_tmpCategoryUnitNumber,_tmpCategoryName,_tmpParentCategoryId,_tmpParentCategoryName,_tmpAmount)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The flow can call call() many times, so the query cannot be released after one run. It
      // goes back to the pool only when this callable object is finalized by the garbage
      // collector.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns null both when no request has this id and when that request's purpose is NULL, so
   * callers cannot tell the two apart from the result. The cancellation signal lets Room abort the
   * SQLite query if the calling coroutine is cancelled.
   */
  public override suspend fun findPurpose(id: String): String? {
    val _sql: String = "SELECT purpose FROM PaymentRequest WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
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
          // One-shot queries release the pooled query in the same finally that closes the cursor,
          // so it is returned even when mapping throws.
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits null while no row has this id, and the mapped request once one exists. It re-queries on
   * every change to the PaymentRequest table, including changes to other rows, so it may emit the
   * same value repeatedly.
   */
  public override fun findPaymentRequestFlow(id: String): Flow<PaymentRequest?> {
    val _sql: String = "SELECT * FROM PaymentRequest WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("PaymentRequest"), object : Callable<PaymentRequest?> {
      public override fun call(): PaymentRequest? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfPayeeUuid: Int = getColumnIndexOrThrow(_cursor, "payeeUuid")
          val _cursorIndexOfPayeeUnitNumber: Int = getColumnIndexOrThrow(_cursor, "payeeUnitNumber")
          val _cursorIndexOfPayeeName: Int = getColumnIndexOrThrow(_cursor, "payeeName")
          val _cursorIndexOfPayeeAddress: Int = getColumnIndexOrThrow(_cursor, "payeeAddress")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: PaymentRequest?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpPayeeUuid: String?
            if (_cursor.isNull(_cursorIndexOfPayeeUuid)) {
              _tmpPayeeUuid = null
            } else {
              _tmpPayeeUuid = _cursor.getString(_cursorIndexOfPayeeUuid)
            }
            val _tmpPayeeUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfPayeeUnitNumber)) {
              _tmpPayeeUnitNumber = null
            } else {
              _tmpPayeeUnitNumber = _cursor.getLong(_cursorIndexOfPayeeUnitNumber)
            }
            val _tmpPayeeName: String?
            if (_cursor.isNull(_cursorIndexOfPayeeName)) {
              _tmpPayeeName = null
            } else {
              _tmpPayeeName = _cursor.getString(_cursorIndexOfPayeeName)
            }
            val _tmpPayeeAddress: String?
            if (_cursor.isNull(_cursorIndexOfPayeeAddress)) {
              _tmpPayeeAddress = null
            } else {
              _tmpPayeeAddress = _cursor.getString(_cursorIndexOfPayeeAddress)
            }
            // unitNumber and accountId are read as non-null Longs without an isNull check, unlike
            // the payee columns above them.
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpPurpose: String?
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose)
            }
            // The date is read as text and then converted. A NULL column, or any text for which
            // DateTimeConverters returns null, makes error() throw IllegalStateException. For the
            // flow, that fails the collection rather than emitting a request without a date.
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmpDate: LocalDate
            val _tmp_1: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_1
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            // Arguments are positional and must follow PaymentRequest's constructor order: id,
            // payee uuid, payee unit number, payee name, payee address, unit number, account id,
            // purpose, date, worker id, error.
            _result =
                PaymentRequest(_tmpId,_tmpPayeeUuid,_tmpPayeeUnitNumber,_tmpPayeeName,_tmpPayeeAddress,_tmpUnitNumber,_tmpAccountId,_tmpPurpose,_tmpDate,_tmpWorkerId,_tmpError)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Same finalize-based release as the other flows, since this query is re-run on every
      // PaymentRequest change.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot counterpart of findPaymentRequestFlow with identical column mapping, including the
   * exception for a NULL date. Change both together so the two readers stay in step.
   */
  public override suspend fun findPaymentRequest(id: String): PaymentRequest? {
    val _sql: String = "SELECT * FROM PaymentRequest WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<PaymentRequest?> {
      public override fun call(): PaymentRequest? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfPayeeUuid: Int = getColumnIndexOrThrow(_cursor, "payeeUuid")
          val _cursorIndexOfPayeeUnitNumber: Int = getColumnIndexOrThrow(_cursor, "payeeUnitNumber")
          val _cursorIndexOfPayeeName: Int = getColumnIndexOrThrow(_cursor, "payeeName")
          val _cursorIndexOfPayeeAddress: Int = getColumnIndexOrThrow(_cursor, "payeeAddress")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: PaymentRequest?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpPayeeUuid: String?
            if (_cursor.isNull(_cursorIndexOfPayeeUuid)) {
              _tmpPayeeUuid = null
            } else {
              _tmpPayeeUuid = _cursor.getString(_cursorIndexOfPayeeUuid)
            }
            val _tmpPayeeUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfPayeeUnitNumber)) {
              _tmpPayeeUnitNumber = null
            } else {
              _tmpPayeeUnitNumber = _cursor.getLong(_cursorIndexOfPayeeUnitNumber)
            }
            val _tmpPayeeName: String?
            if (_cursor.isNull(_cursorIndexOfPayeeName)) {
              _tmpPayeeName = null
            } else {
              _tmpPayeeName = _cursor.getString(_cursorIndexOfPayeeName)
            }
            val _tmpPayeeAddress: String?
            if (_cursor.isNull(_cursorIndexOfPayeeAddress)) {
              _tmpPayeeAddress = null
            } else {
              _tmpPayeeAddress = _cursor.getString(_cursorIndexOfPayeeAddress)
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpPurpose: String?
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmpDate: LocalDate
            val _tmp_1: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_1
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            _result =
                PaymentRequest(_tmpId,_tmpPayeeUuid,_tmpPayeeUnitNumber,_tmpPayeeName,_tmpPayeeAddress,_tmpUnitNumber,_tmpAccountId,_tmpPurpose,_tmpDate,_tmpWorkerId,_tmpError)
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
   * Returns null for an unknown id. Here unitNumber is read as nullable, even though the full
   * PaymentRequest mapping treats it as non-null, so an unknown id gives null rather than 0.
   */
  public override suspend fun findUnitNumberForId(id: String): Long? {
    val _sql: String = "SELECT unitNumber FROM PaymentRequest WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<Long?> {
      public override fun call(): Long? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Long?
          if (_cursor.moveToFirst()) {
            val _tmp: Long?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(0)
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
   * Builds a paging source over one summary row per request. The three table names handed to
   * PaymentRequestSummaryPagingSource are exactly the tables the SQL reads.
   */
  public override fun findAllSummariesPaging(): PagingSource<Int, PaymentRequestSummaryImpl> {
    // Each request is inner-joined to its FinanceAccount, so requests without a matching account
    // are left out. Charges are summed per request in a subquery and left-joined, and IFNULL turns
    // a request with no charges into a total of 0 instead of NULL. payeeIndividualId is always
    // null and photosEnabled always 0 in these rows.
    val _sql: String =
        """
            |
            |            SELECT PR.id,
            |                   PR.payeeUuid,
            |                   PR.payeeUnitNumber,
            |                   null AS payeeIndividualId,
            |                   PR.payeeName,
            |                   PR.purpose,
            |                   PR.date,
            |                   FA.currencyIso,
            |                   IFNULL(T.total, 0) AS total,
            |                   0 AS photosEnabled,
            |                   PR.workerId,
            |                   PR.error
            |            FROM PaymentRequest PR
            |                     JOIN FinanceAccount FA ON PR.accountId = FA.id
            |                     LEFT JOIN (SELECT CC.requestId, SUM(CC.amount) AS total
            |                                FROM PaymentRequestCategoryCharge CC
            |                                GROUP BY CC.requestId) T ON T.requestId = PR.id
            |            ORDER BY PR.error IS NULL, PR.workerId IS NULL, PR.date
            |        
        """.trimMargin()
    // The ORDER BY in the SQL sorts ascending on boolean tests that SQLite evaluates to 0 or 1.
    // Requests with an error come first, then those with a workerId, then the rest, each group by
    // date. For example, a later-dated request with an error precedes an earlier one without.
    // trimMargin strips each line's leading spaces and bar, and the query takes no arguments.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return PaymentRequestSummaryPagingSource(_statement, this, __db,
        "PaymentRequest", "FinanceAccount", "PaymentRequestCategoryCharge")
  }

  /**
   * Returns every non-null receiptUri across all requests, in no specified order.
   */
  public override suspend fun findAllReceiptPaths(): List<String> {
    // Reads the receipt column across every request with no requestId filter and no ordering.
    val _sql: String = "SELECT receiptUri FROM PaymentRequestReceipt"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            // NULL entries are skipped rather than mapped, so the list can end up shorter than the
            // row count used to pre-size it.
            if (_cursor.isNull(0)) {
              continue
            }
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
   * For a request with receipts at sortOrder 1, 2 and 5, the query returns 6. With no receipts,
   * MAX is NULL, IFNULL makes it 0, and the result is 1. The aggregate always yields one row, so
   * the 0 fallback below only applies if the cursor comes back empty.
   */
  public override suspend fun getNextSortOrder(requestId: String): Int {
    val _sql: String =
        "SELECT IFNULL(MAX(sortOrder), 0) + 1 FROM PaymentRequestReceipt WHERE requestId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, requestId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<Int> {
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
   * Receipts are returned in ascending sortOrder, so receipts inserted with the number from
   * getNextSortOrder come last.
   */
  public override suspend fun findAllReceiptsForRequest(requestId: String):
      List<PaymentRequestReceipt> {
    val _sql: String = "SELECT * FROM PaymentRequestReceipt WHERE requestId = ? ORDER BY sortOrder"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, requestId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<PaymentRequestReceipt>> {
      public override fun call(): List<PaymentRequestReceipt> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRequestId: Int = getColumnIndexOrThrow(_cursor, "requestId")
          val _cursorIndexOfFilename: Int = getColumnIndexOrThrow(_cursor, "filename")
          val _cursorIndexOfReceiptType: Int = getColumnIndexOrThrow(_cursor, "receiptType")
          val _cursorIndexOfReceiptUri: Int = getColumnIndexOrThrow(_cursor, "receiptUri")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _result: MutableList<PaymentRequestReceipt> =
              ArrayList<PaymentRequestReceipt>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PaymentRequestReceipt
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpRequestId: String
            _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId)
            val _tmpFilename: String?
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename)
            }
            // receiptType is stored as text. A NULL column stays null, while any non-null text
            // goes through __ReceiptType_stringToEnum, which throws for a name it does not
            // recognise and so fails the whole read.
            val _tmpReceiptType: ReceiptType?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfReceiptType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReceiptType)
            }
            _tmpReceiptType = _tmp?.let { __ReceiptType_stringToEnum(it) }
            val _tmpReceiptUri: String?
            if (_cursor.isNull(_cursorIndexOfReceiptUri)) {
              _tmpReceiptUri = null
            } else {
              _tmpReceiptUri = _cursor.getString(_cursorIndexOfReceiptUri)
            }
            // sortOrder is read as a non-null Int with no isNull check.
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            _item =
                PaymentRequestReceipt(_tmpId,_tmpRequestId,_tmpFilename,_tmpReceiptType,_tmpReceiptUri,_tmpSortOrder)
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
   * Flow counterpart of findAllReceiptsForRequest with the same ordering and mapping. It re-runs
   * on every change to PaymentRequestReceipt, for any request.
   */
  public override fun findAllReceiptsForRequestFlow(requestId: String):
      Flow<List<PaymentRequestReceipt>> {
    val _sql: String = "SELECT * FROM PaymentRequestReceipt WHERE requestId = ? ORDER BY sortOrder"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, requestId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("PaymentRequestReceipt"), object : Callable<List<PaymentRequestReceipt>> {
      public override fun call(): List<PaymentRequestReceipt> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRequestId: Int = getColumnIndexOrThrow(_cursor, "requestId")
          val _cursorIndexOfFilename: Int = getColumnIndexOrThrow(_cursor, "filename")
          val _cursorIndexOfReceiptType: Int = getColumnIndexOrThrow(_cursor, "receiptType")
          val _cursorIndexOfReceiptUri: Int = getColumnIndexOrThrow(_cursor, "receiptUri")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _result: MutableList<PaymentRequestReceipt> =
              ArrayList<PaymentRequestReceipt>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PaymentRequestReceipt
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpRequestId: String
            _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId)
            val _tmpFilename: String?
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename)
            }
            val _tmpReceiptType: ReceiptType?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfReceiptType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReceiptType)
            }
            _tmpReceiptType = _tmp?.let { __ReceiptType_stringToEnum(it) }
            val _tmpReceiptUri: String?
            if (_cursor.isNull(_cursorIndexOfReceiptUri)) {
              _tmpReceiptUri = null
            } else {
              _tmpReceiptUri = _cursor.getString(_cursorIndexOfReceiptUri)
            }
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            _item =
                PaymentRequestReceipt(_tmpId,_tmpRequestId,_tmpFilename,_tmpReceiptType,_tmpReceiptUri,_tmpSortOrder)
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
   * Returns null for an unknown id and also for a request whose payeeUuid column is NULL; the
   * result alone does not say which case applied.
   */
  public override suspend fun findPayeeUuidForRequestId(id: String): String? {
    val _sql: String = "SELECT payeeUuid FROM PaymentRequest WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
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
   * COUNT(1) counts only rows that pass the WHERE, so receipts whose receiptUri is NULL do not
   * count. For example, three receipts with one URI set give 1 and return true, while none set
   * gives 0 and returns false.
   */
  public override suspend fun hasReceiptsForRequestId(requestId: String): Boolean {
    val _sql: String =
        "SELECT COUNT(1) FROM PaymentRequestReceipt WHERE requestId = ? AND receiptUri IS NOT NULL"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, requestId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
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
          _statement.release()
        }
      }
    })
  }

  /**
   * Selects every request whose workerId is set, whatever its error value. Rows are mapped as in
   * findPaymentRequest, including the exception on a NULL date, so a single such row fails the
   * whole call.
   */
  public override suspend fun findAllPending(): List<PaymentRequest> {
    val _sql: String = "SELECT * FROM PaymentRequest WHERE workerId IS NOT null"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<PaymentRequest>> {
      public override fun call(): List<PaymentRequest> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfPayeeUuid: Int = getColumnIndexOrThrow(_cursor, "payeeUuid")
          val _cursorIndexOfPayeeUnitNumber: Int = getColumnIndexOrThrow(_cursor, "payeeUnitNumber")
          val _cursorIndexOfPayeeName: Int = getColumnIndexOrThrow(_cursor, "payeeName")
          val _cursorIndexOfPayeeAddress: Int = getColumnIndexOrThrow(_cursor, "payeeAddress")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: MutableList<PaymentRequest> =
              ArrayList<PaymentRequest>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PaymentRequest
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpPayeeUuid: String?
            if (_cursor.isNull(_cursorIndexOfPayeeUuid)) {
              _tmpPayeeUuid = null
            } else {
              _tmpPayeeUuid = _cursor.getString(_cursorIndexOfPayeeUuid)
            }
            val _tmpPayeeUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfPayeeUnitNumber)) {
              _tmpPayeeUnitNumber = null
            } else {
              _tmpPayeeUnitNumber = _cursor.getLong(_cursorIndexOfPayeeUnitNumber)
            }
            val _tmpPayeeName: String?
            if (_cursor.isNull(_cursorIndexOfPayeeName)) {
              _tmpPayeeName = null
            } else {
              _tmpPayeeName = _cursor.getString(_cursorIndexOfPayeeName)
            }
            val _tmpPayeeAddress: String?
            if (_cursor.isNull(_cursorIndexOfPayeeAddress)) {
              _tmpPayeeAddress = null
            } else {
              _tmpPayeeAddress = _cursor.getString(_cursorIndexOfPayeeAddress)
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpPurpose: String?
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmpDate: LocalDate
            val _tmp_1: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_1
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            _item =
                PaymentRequest(_tmpId,_tmpPayeeUuid,_tmpPayeeUnitNumber,_tmpPayeeName,_tmpPayeeAddress,_tmpUnitNumber,_tmpAccountId,_tmpPurpose,_tmpDate,_tmpWorkerId,_tmpError)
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
   * If several requests share the workerId, only the first row returned is used. With no ORDER BY,
   * which row that is is not fixed.
   */
  public override suspend fun findIdByWorkerId(workerId: String): String? {
    val _sql: String = "SELECT id FROM PaymentRequest WHERE workerId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, workerId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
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
   * Reads four columns by position, so indexes 0 to 3 below must follow the SELECT list: uuid,
   * unit number, name, address. Emits null when no request has this id. When the request exists
   * but its payee columns are all NULL, it emits a PaymentRequestPayeeImpl whose fields are all
   * null.
   */
  public override fun findPayeeForRequestIdFlow(id: String): Flow<PaymentRequestPayeeImpl?> {
    val _sql: String =
        "SELECT payeeUuid, payeeUnitNumber, payeeName, payeeAddress FROM PaymentRequest WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("PaymentRequest"), object : Callable<PaymentRequestPayeeImpl?> {
      public override fun call(): PaymentRequestPayeeImpl? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: PaymentRequestPayeeImpl?
          if (_cursor.moveToFirst()) {
            val _tmpPayeeUuid: String?
            if (_cursor.isNull(0)) {
              _tmpPayeeUuid = null
            } else {
              _tmpPayeeUuid = _cursor.getString(0)
            }
            val _tmpUnitNumber: Long?
            if (_cursor.isNull(1)) {
              _tmpUnitNumber = null
            } else {
              _tmpUnitNumber = _cursor.getLong(1)
            }
            val _tmpPayeeName: String?
            if (_cursor.isNull(2)) {
              _tmpPayeeName = null
            } else {
              _tmpPayeeName = _cursor.getString(2)
            }
            val _tmpPayeeAddress: String?
            if (_cursor.isNull(3)) {
              _tmpPayeeAddress = null
            } else {
              _tmpPayeeAddress = _cursor.getString(3)
            }
            _result =
                PaymentRequestPayeeImpl(_tmpPayeeUuid,_tmpUnitNumber,_tmpPayeeName,_tmpPayeeAddress)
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
   * One-shot counterpart of findAllCategoryChargeViewsByRequestIdFlow, with the same columns,
   * nullability and unordered result.
   */
  public override suspend fun findAllCategoryChargeViewsForRequest(requestId: String):
      List<PaymentRequestCategoryChargeView> {
    val _sql: String = "SELECT * FROM PaymentRequestCategoryChargeView WHERE requestId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, requestId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<PaymentRequestCategoryChargeView>> {
      public override fun call(): List<PaymentRequestCategoryChargeView> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRequestId: Int = getColumnIndexOrThrow(_cursor, "requestId")
          val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "categoryId")
          val _cursorIndexOfCategoryUnitNumber: Int = getColumnIndexOrThrow(_cursor,
              "categoryUnitNumber")
          val _cursorIndexOfCategoryName: Int = getColumnIndexOrThrow(_cursor, "categoryName")
          val _cursorIndexOfParentCategoryId: Int = getColumnIndexOrThrow(_cursor,
              "parentCategoryId")
          val _cursorIndexOfParentCategoryName: Int = getColumnIndexOrThrow(_cursor,
              "parentCategoryName")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
          val _result: MutableList<PaymentRequestCategoryChargeView> =
              ArrayList<PaymentRequestCategoryChargeView>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PaymentRequestCategoryChargeView
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpRequestId: String
            _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId)
            val _tmpCategoryId: String?
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId)
            }
            val _tmpCategoryUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfCategoryUnitNumber)) {
              _tmpCategoryUnitNumber = null
            } else {
              _tmpCategoryUnitNumber = _cursor.getLong(_cursorIndexOfCategoryUnitNumber)
            }
            val _tmpCategoryName: String?
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
            }
            val _tmpParentCategoryId: String?
            if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
              _tmpParentCategoryId = null
            } else {
              _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId)
            }
            val _tmpParentCategoryName: String?
            if (_cursor.isNull(_cursorIndexOfParentCategoryName)) {
              _tmpParentCategoryName = null
            } else {
              _tmpParentCategoryName = _cursor.getString(_cursorIndexOfParentCategoryName)
            }
            val _tmpAmount: Long
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount)
            _item =
                PaymentRequestCategoryChargeView(_tmpId,_tmpRequestId,_tmpCategoryId,_tmpCategoryUnitNumber,_tmpCategoryName,_tmpParentCategoryId,_tmpParentCategoryName,_tmpAmount)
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
   * COUNT always yields one row, so the result is the number of charges for the request, or 0 when
   * it has none.
   */
  public override suspend fun findCategoryChargeCountForRequest(requestId: String): Int {
    val _sql: String = "SELECT COUNT(1) FROM PaymentRequestCategoryCharge WHERE requestId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, requestId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<Int> {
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
   * Both ids must match. receiptId is bound to the id placeholder first and requestId second, so a
   * receipt id that belongs to another request yields null.
   */
  public override fun findReceiptByIdFlow(requestId: String, receiptId: String):
      Flow<PaymentRequestReceipt?> {
    val _sql: String = "SELECT * FROM PaymentRequestReceipt WHERE id = ? AND requestId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, receiptId)
    _argIndex = 2
    _statement.bindString(_argIndex, requestId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("PaymentRequestReceipt"), object : Callable<PaymentRequestReceipt?> {
      public override fun call(): PaymentRequestReceipt? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRequestId: Int = getColumnIndexOrThrow(_cursor, "requestId")
          val _cursorIndexOfFilename: Int = getColumnIndexOrThrow(_cursor, "filename")
          val _cursorIndexOfReceiptType: Int = getColumnIndexOrThrow(_cursor, "receiptType")
          val _cursorIndexOfReceiptUri: Int = getColumnIndexOrThrow(_cursor, "receiptUri")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _result: PaymentRequestReceipt?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpRequestId: String
            _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId)
            val _tmpFilename: String?
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename)
            }
            val _tmpReceiptType: ReceiptType?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfReceiptType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReceiptType)
            }
            _tmpReceiptType = _tmp?.let { __ReceiptType_stringToEnum(it) }
            val _tmpReceiptUri: String?
            if (_cursor.isNull(_cursorIndexOfReceiptUri)) {
              _tmpReceiptUri = null
            } else {
              _tmpReceiptUri = _cursor.getString(_cursorIndexOfReceiptUri)
            }
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            _result =
                PaymentRequestReceipt(_tmpId,_tmpRequestId,_tmpFilename,_tmpReceiptType,_tmpReceiptUri,_tmpSortOrder)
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
   * Matches the text exactly, so error must be a name as written by updateError, such as
   * "RETRIES_EXCEEDED". Rows with a NULL error are never returned, because NULL = ? is never true
   * in SQL.
   */
  public override suspend fun findPaymentRequestsWithError(error: String): List<PaymentRequest> {
    val _sql: String = "SELECT * FROM PaymentRequest WHERE error = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, error)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<PaymentRequest>> {
      public override fun call(): List<PaymentRequest> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfPayeeUuid: Int = getColumnIndexOrThrow(_cursor, "payeeUuid")
          val _cursorIndexOfPayeeUnitNumber: Int = getColumnIndexOrThrow(_cursor, "payeeUnitNumber")
          val _cursorIndexOfPayeeName: Int = getColumnIndexOrThrow(_cursor, "payeeName")
          val _cursorIndexOfPayeeAddress: Int = getColumnIndexOrThrow(_cursor, "payeeAddress")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _result: MutableList<PaymentRequest> =
              ArrayList<PaymentRequest>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PaymentRequest
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpPayeeUuid: String?
            if (_cursor.isNull(_cursorIndexOfPayeeUuid)) {
              _tmpPayeeUuid = null
            } else {
              _tmpPayeeUuid = _cursor.getString(_cursorIndexOfPayeeUuid)
            }
            val _tmpPayeeUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfPayeeUnitNumber)) {
              _tmpPayeeUnitNumber = null
            } else {
              _tmpPayeeUnitNumber = _cursor.getLong(_cursorIndexOfPayeeUnitNumber)
            }
            val _tmpPayeeName: String?
            if (_cursor.isNull(_cursorIndexOfPayeeName)) {
              _tmpPayeeName = null
            } else {
              _tmpPayeeName = _cursor.getString(_cursorIndexOfPayeeName)
            }
            val _tmpPayeeAddress: String?
            if (_cursor.isNull(_cursorIndexOfPayeeAddress)) {
              _tmpPayeeAddress = null
            } else {
              _tmpPayeeAddress = _cursor.getString(_cursorIndexOfPayeeAddress)
            }
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpPurpose: String?
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmpDate: LocalDate
            val _tmp_1: LocalDate? = DateTimeConverters.fromStringToLocalDate(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpDate = _tmp_1
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            _item =
                PaymentRequest(_tmpId,_tmpPayeeUuid,_tmpPayeeUnitNumber,_tmpPayeeName,_tmpPayeeAddress,_tmpUnitNumber,_tmpAccountId,_tmpPurpose,_tmpDate,_tmpWorkerId,_tmpError)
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
   * Hands the work to DeleteRequestsInUnitsCallable, together with this DAO and the unit numbers
   * as given. The true flag runs it in Room's transaction context, and its Int result is returned
   * unchanged.
   */
  public override suspend fun deleteRequestsInUnits(unitNumbers: List<Long>): Int =
      CoroutinesRoom.execute(__db, true, DeleteRequestsInUnitsCallable(unitNumbers, this))

  /**
   * Maps each ReceiptType to its constant name. The when has no else branch, so adding a
   * ReceiptType constant stops this from compiling until a branch is added. It is internal so that
   * classes given this instance can use it.
   */
  internal fun __ReceiptType_enumToString(_value: ReceiptType): String = when (_value) {
    ReceiptType.UNKNOWN -> "UNKNOWN" 
    ReceiptType.IMAGE -> "IMAGE" 
    ReceiptType.PDF -> "PDF" 
  }

  /**
   * Produces the text updateError binds, which is identical to the constant name. The exhaustive
   * when forces a new branch for any new FinanceValidationError constant.
   */
  private fun __FinanceValidationError_enumToString(_value: FinanceValidationError): String =
      when (_value) {
    FinanceValidationError.INVALID_AMOUNT -> "INVALID_AMOUNT" 
    FinanceValidationError.INVALID_PAYEE -> "INVALID_PAYEE" 
    FinanceValidationError.INVALID_PAYMENT_METHOD -> "INVALID_PAYMENT_METHOD" 
    FinanceValidationError.INVALID_PURPOSE -> "INVALID_PURPOSE" 
    FinanceValidationError.RECEIPT_COUNT_EXCEEDED -> "RECEIPT_COUNT_EXCEEDED" 
    FinanceValidationError.RECEIPT_SIZE_EXCEEDED -> "RECEIPT_SIZE_EXCEEDED" 
    FinanceValidationError.RECEIPT_FILE_TYPE_NOT_ALLOWED -> "RECEIPT_FILE_TYPE_NOT_ALLOWED" 
    FinanceValidationError.RETRIES_EXCEEDED -> "RETRIES_EXCEEDED" 
    FinanceValidationError.NO_PERMISSION -> "NO_PERMISSION" 
    FinanceValidationError.NO_TOKEN -> "NO_TOKEN" 
    FinanceValidationError.UNKNOWN -> "UNKNOWN" 
  }

  /**
   * Inverse of __ReceiptType_enumToString. Matching is exact and case-sensitive, so stored text
   * such as "pdf" throws IllegalArgumentException and aborts the read that hit it.
   */
  private fun __ReceiptType_stringToEnum(_value: String): ReceiptType = when (_value) {
    "UNKNOWN" -> ReceiptType.UNKNOWN
    "IMAGE" -> ReceiptType.IMAGE
    "PDF" -> ReceiptType.PDF
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Inverse of __FinanceValidationError_enumToString with the same exact-match rule; any other
   * text, including a lowercase name, throws IllegalArgumentException.
   */
  internal fun __FinanceValidationError_stringToEnum(_value: String): FinanceValidationError =
      when (_value) {
    "INVALID_AMOUNT" -> FinanceValidationError.INVALID_AMOUNT
    "INVALID_PAYEE" -> FinanceValidationError.INVALID_PAYEE
    "INVALID_PAYMENT_METHOD" -> FinanceValidationError.INVALID_PAYMENT_METHOD
    "INVALID_PURPOSE" -> FinanceValidationError.INVALID_PURPOSE
    "RECEIPT_COUNT_EXCEEDED" -> FinanceValidationError.RECEIPT_COUNT_EXCEEDED
    "RECEIPT_SIZE_EXCEEDED" -> FinanceValidationError.RECEIPT_SIZE_EXCEEDED
    "RECEIPT_FILE_TYPE_NOT_ALLOWED" -> FinanceValidationError.RECEIPT_FILE_TYPE_NOT_ALLOWED
    "RETRIES_EXCEEDED" -> FinanceValidationError.RETRIES_EXCEEDED
    "NO_PERMISSION" -> FinanceValidationError.NO_PERMISSION
    "NO_TOKEN" -> FinanceValidationError.NO_TOKEN
    "UNKNOWN" -> FinanceValidationError.UNKNOWN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * getRequiredConverters reports that this DAO needs no registered type converters, because dates
   * are converted by calling DateTimeConverters directly.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
