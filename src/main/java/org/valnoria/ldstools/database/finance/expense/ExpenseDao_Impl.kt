/*
 * Stores and reads expenses, their category charges and their receipts in one Room database.
 * Writes either hand entities to one of three insertion adapters or bind arguments onto shared
 * prepared statements set up in init, and every write runs inside an explicit transaction;
 * suspending writes are dispatched through CoroutinesRoom.execute. Reads bind a pooled
 * RoomSQLiteQuery and then take one of three paths: they run once and release the query, they
 * become a Flow through createFlow that re-runs whenever a listed table changes, or they are
 * handed to a paging source. Rows are mapped by hand, enums are stored as their constant names,
 * and dates pass through DateTimeConverters.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.YearMonth
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.finance.entities.expense.Expense
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseCategoryCharge
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseReceipt
import java.time.Instant
import java.time.LocalDate
import java.util.concurrent.Callable
import org.valnoria.ldstools.core.finance.FinanceValidationError
import org.valnoria.ldstools.core.finance.receipt.ReceiptStatus
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.finance.expense.ExpenseApprover
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import java.util.ArrayList
import org.valroro.membertools.shared.sync.data.PaymentType
import androidx.paging.PagingSource
import org.valnoria.ldstools.core.finance.FinanceCategoryType
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.util.createCancellationSignal
import org.valnoria.ldstools.core.finance.receipt.ReceiptType
import kotlin.jvm.JvmStatic

/**
 * Every field is assigned exactly once in init from the database passed in, and no method
 * reassigns any of them. The enum helper functions at the end of the class are shared by all reads
 * and writes, and they fix the text that each enum constant is stored as in the tables.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class ExpenseDao_Impl(
    __db: RoomDatabase,
) : ExpenseDao {
    /**
     * The database that every adapter, shared statement, query and transaction here runs against.
     * Methods open and close transactions on it directly, and the flows and paging sources receive
     * this same instance. It must therefore be the database whose tables the SQL strings in this
     * class name.
     */
    internal val __db: RoomDatabase

    /**
     * Instance converter for YearMonth to and from text and for Instant to and from a Long.
     * LocalDate conversions go through static calls on DateTimeConverters instead. When a
     * converter yields null, the caller binds SQL NULL rather than a string. Reads pass a null
     * column value straight into the converter, so the converter decides what a NULL becomes.
     */
    internal val __dateTimeConverters: DateTimeConverters = DateTimeConverters()

    /**
     * Inserts whole Expense rows and is used by insertExpense and insertAllExpenses. Both methods
     * wrap the call in their own transaction, so the rows of one call are committed together or
     * rolled back together. How a key conflict is handled is set inside the adapter, not here.
     */
    private val __insertionAdapterOfExpense: EntityInsertionAdapter<Expense>

    /**
     * Inserts ExpenseCategoryCharge rows for insertCategoryCharge and insertAllCategoryCharges.
     * Unlike the expense and receipt adapters, it is built from the database alone, without a
     * reference to this DAO.
     */
    private val __insertionAdapterOfExpenseCategoryCharge: EntityInsertionAdapter<ExpenseCategoryCharge>

    /**
     * Inserts ExpenseReceipt rows. insertReceipt uses it through insertAndReturnIdsList, which
     * makes it the only insert path here that hands row ids back to the caller; insertAllReceipts
     * uses it without returning ids.
     */
    private val __insertionAdapterOfExpenseReceipt: EntityInsertionAdapter<ExpenseReceipt>

    /**
     * One shared prepared statement per fixed write, each built in init from the statement class
     * that holds its SQL. A method calls acquire, binds its arguments in the placeholder order of
     * that SQL, executes, and calls release in a finally block. If release is skipped, the cached
     * statement stays marked as in use, and every later acquire compiles a fresh copy instead of
     * reusing it.
     */
    private val __preparedStmtOfDeleteAllExpensesForUnitAndMonth: SharedSQLiteStatement

    private val __preparedStmtOfDeleteAllOrphanedReceipts: SharedSQLiteStatement

    private val __preparedStmtOfDeleteReceiptsForExpense: SharedSQLiteStatement

    private val __preparedStmtOfDeleteCategoryChargeForIds: SharedSQLiteStatement

    private val __preparedStmtOfUpdateCategorizedAmount: SharedSQLiteStatement

    private val __preparedStmtOfUpdateCategory: SharedSQLiteStatement

    private val __preparedStmtOfUpdatePaymentMethod: SharedSQLiteStatement

    private val __preparedStmtOfUpdateAdvancePayment: SharedSQLiteStatement

    private val __preparedStmtOfUpdateAccountId: SharedSQLiteStatement

    /**
     * Built from UpdateExpensePurposeStatement. updatePurposeAndReferenceNumber binds the purpose
     * at 1, the reference number at 2 and the expense id at 3, so the statement's placeholders
     * must keep that order.
     */
    private val __preparedStmtOfUpdatePurposeAndReferenceNumber: SharedSQLiteStatement

    private val __preparedStmtOfUpdatePayee: SharedSQLiteStatement

    /**
     * Built from UpdateExpenseCategoryChargeRecipientStatement, despite the short field name.
     * updateRecipient binds three recipient values, then a charge id and an expense id, which
     * makes five placeholders in all.
     */
    private val __preparedStmtOfUpdateRecipient: SharedSQLiteStatement

    private val __preparedStmtOfDeleteExpenseForId: SharedSQLiteStatement

    private val __preparedStmtOfUpdateError: SharedSQLiteStatement

    private val __preparedStmtOfUpdateErrorAndResetNextStatus: SharedSQLiteStatement

    private val __preparedStmtOfSubmitExpense: SharedSQLiteStatement

    private val __preparedStmtOfApproveExpense: SharedSQLiteStatement

    private val __preparedStmtOfUpdateReceiptUri: SharedSQLiteStatement

    private val __preparedStmtOfUpdateReceiptStatus: SharedSQLiteStatement

    private val __preparedStmtOfFlagExpenseForDeletion: SharedSQLiteStatement

    private val __preparedStmtOfRejectExpense: SharedSQLiteStatement

    /**
     * Built from ResetExpenseStatement. editExpense binds a reason at 1 and the expense id at 2.
     */
    private val __preparedStmtOfEditExpense: SharedSQLiteStatement

    private val __preparedStmtOfUpdatePayeeForReferenceId: SharedSQLiteStatement

    private val __preparedStmtOfUpdateRecipientForReferenceId: SharedSQLiteStatement

    private val __preparedStmtOfUpdateCategoryForReferenceId: SharedSQLiteStatement

    /**
     * Built from UpdateExpenseWorkerIdStatement, while the reset-error field further down uses
     * UpdateExpenseWorkerStatement. Both of the methods that use these fields bind the worker id
     * at 1 and the expense id at 2.
     */
    private val __preparedStmtOfUpdateWorkerIdAndNextStatus: SharedSQLiteStatement

    private val __preparedStmtOfDeleteReceipt: SharedSQLiteStatement

    private val __preparedStmtOfUpdateWorkerIdAndResetError: SharedSQLiteStatement
    /**
     * Fills every field in one pass, before any method can run. The expense and receipt adapters
     * receive this DAO as well as the database; the charge adapter and every statement receive the
     * database only. Several field names differ from the names of their statement classes, so look
     * up a method's SQL by the class named here, not by the field name.
     */
    init {
        this.__db = __db
        this.__insertionAdapterOfExpense = ExpenseInsertionAdapter(__db, this)
        this.__insertionAdapterOfExpenseCategoryCharge = ExpenseCategoryChargeInsertionAdapter(__db)

        this.__insertionAdapterOfExpenseReceipt = ExpenseReceiptInsertionAdapter(__db, this)
        // The field name speaks of a unit and a month, while the class name speaks of unsynced
        // expenses. deleteAllExpensesForUnitAndMonth binds a month, a unit number and a prefix to
        // this statement.
        this.__preparedStmtOfDeleteAllExpensesForUnitAndMonth =
            DeleteUnsyncedExpensesStatement(__db)
        this.__preparedStmtOfDeleteAllOrphanedReceipts = DeleteOrphanedExpenseReceiptsStatement(__db)
        this.__preparedStmtOfDeleteReceiptsForExpense = DeleteExpenseReceiptsForExpenseStatement(__db)
        this.__preparedStmtOfDeleteCategoryChargeForIds =
            DeleteExpenseCategoryChargeStatement(__db)
        this.__preparedStmtOfUpdateCategorizedAmount =
            UpdateExpenseCategoryChargeAmountStatement(__db)
        this.__preparedStmtOfUpdateCategory = UpdateExpenseCategoryChargeCategoryStatement(__db)
        this.__preparedStmtOfUpdatePaymentMethod =
            UpdateExpensePaymentMethodIdStatement(__db)
        this.__preparedStmtOfUpdateAdvancePayment =
            UpdateExpenseAdvancedPaymentStatement(__db)
        this.__preparedStmtOfUpdateAccountId = UpdateExpenseAccountIdStatement(__db)
        this.__preparedStmtOfUpdatePurposeAndReferenceNumber =
            UpdateExpensePurposeStatement(__db)
        this.__preparedStmtOfUpdatePayee = UpdateExpensePayeeStatement(__db)
        this.__preparedStmtOfUpdateRecipient =
            UpdateExpenseCategoryChargeRecipientStatement(__db)
        this.__preparedStmtOfDeleteExpenseForId =
            DeleteExpenseStatement(__db)
        this.__preparedStmtOfUpdateError = UpdateExpenseErrorStatement(__db)
        this.__preparedStmtOfUpdateErrorAndResetNextStatus =
            UpdateExpenseErrorAndNextStatusStatement(__db)
        this.__preparedStmtOfSubmitExpense = UpdateExpenseSubmittedStatement(__db)
        this.__preparedStmtOfApproveExpense =
            UpdateExpenseApprovedStatement(__db)
        this.__preparedStmtOfUpdateReceiptUri =
            UpdateExpenseReceiptUriStatement(__db)
        this.__preparedStmtOfUpdateReceiptStatus =
            UpdateExpenseReceiptStatusStatement(__db)
        this.__preparedStmtOfFlagExpenseForDeletion =
            MarkExpenseDeletedStatement(__db)
        this.__preparedStmtOfRejectExpense = UpdateExpenseRejectedStatement(__db)
        this.__preparedStmtOfEditExpense = ResetExpenseStatement(__db)
        this.__preparedStmtOfUpdatePayeeForReferenceId =
            UpdateExpensePayeeIdStatement(__db)
        this.__preparedStmtOfUpdateRecipientForReferenceId =
            UpdateExpenseCategoryChargeRecipientIdStatement(__db)
        this.__preparedStmtOfUpdateCategoryForReferenceId =
            UpdateExpenseCategoryChargeCategoryIdStatement(__db)
        this.__preparedStmtOfUpdateWorkerIdAndNextStatus =
            UpdateExpenseWorkerIdStatement(__db)
        this.__preparedStmtOfDeleteReceipt = DeleteExpenseReceiptStatement(__db)
        this.__preparedStmtOfUpdateWorkerIdAndResetError =
            UpdateExpenseWorkerStatement(__db)
    }

    /**
     * The true flag makes CoroutinesRoom treat the callable as a write and dispatch it to Room's
     * transaction executor. Inside, the whole vararg is inserted in one transaction. If the
     * adapter throws on any element, setTransactionSuccessful is never reached, and endTransaction
     * rolls back the elements already written by this call. An empty vararg opens and commits an
     * empty transaction.
     */
    public override suspend fun insertExpense(vararg entity: Expense): Unit = CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<kotlin.Unit> {
                public override fun call(): kotlin.Unit {
                    __db.beginTransaction()
                    try {
                        // The adapter binds and executes its statement once per array element, all
                        // within the transaction opened just above.
                        __insertionAdapterOfExpense.insert(entity)
                        // Marks the transaction for commit. It has to come after the insert and
                        // before endTransaction, because reaching endTransaction without this mark
                        // rolls everything back.
                        __db.setTransactionSuccessful()
                    } finally {
                        // Runs even when the insert throws, so the transaction is always closed.
                        // The exception still propagates out of call and then out of the suspend
                        // function.
                        __db.endTransaction()
                    }
                }
            }
    )

    /**
     * Collection form of insertExpense, using the same single transaction. For example, if three
     * expenses are passed and the third makes the adapter throw, none of the three is stored,
     * because the rollback also undoes the first two.
     */
    public override suspend fun insertAllExpenses(entities: kotlin.collections.Collection<Expense>): Unit = CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<kotlin.Unit> {
                public override fun call(): kotlin.Unit {
                    __db.beginTransaction()
                    try {
                        __insertionAdapterOfExpense.insert(entities)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            }
    )

    /**
     * Vararg insert of category charges in one transaction. It follows the same
     * commit-or-roll-back rule as insertExpense.
     */
    public override suspend fun insertCategoryCharge(vararg entity: ExpenseCategoryCharge): Unit = CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<kotlin.Unit> {
                public override fun call(): kotlin.Unit {
                    __db.beginTransaction()
                    try {
                        __insertionAdapterOfExpenseCategoryCharge.insert(entity)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            }
    )

    /**
     * Inserts receipts in one transaction and returns their row ids in argument order, as produced
     * by insertAndReturnIdsList. The list is returned only after setTransactionSuccessful, so a
     * caller that receives ids knows the rows were committed. A failure throws instead of
     * returning a partial list.
     */
    public override suspend fun insertReceipt(vararg entity: ExpenseReceipt):
        kotlin.collections.List<kotlin.Long> = CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<kotlin.collections.List<kotlin.Long>> {
                public override fun call(): kotlin.collections.List<kotlin.Long> {
                    __db.beginTransaction()
                    try {
                        val _result: kotlin.collections.List<kotlin.Long> =
                                __insertionAdapterOfExpenseReceipt.insertAndReturnIdsList(entity)
                        __db.setTransactionSuccessful()
                        // The list is computed first. The finally block then runs endTransaction,
                        // which commits, before the list leaves call.
                        return _result
                    } finally {
                        __db.endTransaction()
                    }
                }
            }
    )

    /**
     * Collection insert of receipts in one transaction. Unlike insertReceipt it returns nothing,
     * so a caller that needs row ids must use the vararg form.
     */
    public override suspend fun insertAllReceipts(entities: kotlin.collections.Collection<ExpenseReceipt>): Unit = CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<kotlin.Unit> {
                public override fun call(): kotlin.Unit {
                    __db.beginTransaction()
                    try {
                        __insertionAdapterOfExpenseReceipt.insert(entities)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            }
    )

    /**
     * Collection insert of category charges in one transaction, the counterpart of
     * insertCategoryCharge.
     */
    public override suspend fun insertAllCategoryCharges(entities: kotlin.collections.Collection<ExpenseCategoryCharge>): Unit = CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<kotlin.Unit> {
                public override fun call(): kotlin.Unit {
                    __db.beginTransaction()
                    try {
                        __insertionAdapterOfExpenseCategoryCharge.insert(entities)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            }
    )

    /**
     * Binds three positional arguments to the shared statement. The month goes to 1 as converter
     * text, or as NULL when the converter returns null; the unit number goes to 2; newPrefix goes
     * to 3. The update runs in its own transaction and its row count is dropped, so the caller
     * gets Unit whether no rows or many rows matched.
     */
    public override suspend fun deleteAllExpensesForUnitAndMonth(
        month: YearMonth,
        unitNumber: Long,
        newPrefix: String,
    ): Unit = CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<kotlin.Unit> {
                public override fun call(): kotlin.Unit {
                    // Binding happens after acquire and before beginTransaction. The outer finally
                    // hands the statement back even when the update or the transaction throws.
                    val _stmt: SupportSQLiteStatement =
                            __preparedStmtOfDeleteAllExpensesForUnitAndMonth.acquire()
                    var _argIndex: Int = 1
                    val _tmp: String? = __dateTimeConverters.fromYearMonthToString(month)
                    // A null converter result is bound as SQL NULL, because bindString accepts
                    // only a non-null string.
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindString(_argIndex, _tmp)
                    }
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, unitNumber)
                    _argIndex = 3
                    _stmt.bindString(_argIndex, newPrefix)
                    try {
                        // Each write opens its own transaction, even for a single statement. If
                        // the caller already holds a transaction on this database, this one nests
                        // inside it and commits only with the outer one.
                        __db.beginTransaction()
                        try {
                            _stmt.executeUpdateDelete()
                            __db.setTransactionSuccessful()
                        } finally {
                            __db.endTransaction()
                        }
                    } finally {
                        __preparedStmtOfDeleteAllExpensesForUnitAndMonth.release(_stmt)
                    }
                }
            }
    )

    /**
     * Binds nothing and returns executeUpdateDelete's count of affected rows, committed in its own
     * transaction. A result of 0 means no row met the statement's condition.
     */
    public override suspend fun deleteAllOrphanedReceipts(): Int = CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<Int> {
                public override fun call(): Int {
                    val _stmt: SupportSQLiteStatement =
                            __preparedStmtOfDeleteAllOrphanedReceipts.acquire()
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
                        __preparedStmtOfDeleteAllOrphanedReceipts.release(_stmt)
                    }
                }
            }
    )

    /**
     * Binds the expense id as the only argument and discards the affected count. A call for an
     * expense with no receipts therefore looks the same to the caller as a call that removed some.
     */
    public override suspend fun deleteReceiptsForExpense(expenseId: String): Unit = CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<kotlin.Unit> {
                public override fun call(): kotlin.Unit {
                    val _stmt: SupportSQLiteStatement =
                            __preparedStmtOfDeleteReceiptsForExpense.acquire()
                    var _argIndex: Int = 1
                    _stmt.bindString(_argIndex, expenseId)
                    try {
                        __db.beginTransaction()
                        try {
                            _stmt.executeUpdateDelete()
                            __db.setTransactionSuccessful()
                        } finally {
                            __db.endTransaction()
                        }
                    } finally {
                        __preparedStmtOfDeleteReceiptsForExpense.release(_stmt)
                    }
                }
            }
    )

    /**
     * Binds chargeId at 1 and expenseId at 2 and returns the affected row count. A result of 0
     * tells the caller that no charge matched that pair of ids.
     */
    public override suspend fun deleteCategoryChargeForIds(chargeId: String, expenseId: String): Int =
            CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<Int> {
                public override fun call(): Int {
                    val _stmt: SupportSQLiteStatement =
                            __preparedStmtOfDeleteCategoryChargeForIds.acquire()
                    var _argIndex: Int = 1
                    _stmt.bindString(_argIndex, chargeId)
                    _argIndex = 2
                    _stmt.bindString(_argIndex, expenseId)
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
            }
    )

    /**
     * The bind order differs from the parameter order: amount goes to 1, expenseId to 2 and id to
     * 3. For example, updateCategorizedAmount(e1, c1, 1250) gives the statement 1250, e1, c1. The
     * return value is the affected row count, which is 0 when no charge of that expense has that
     * id.
     */
    public override suspend fun updateCategorizedAmount(
        expenseId: String,
        id: String,
        amount: Long,
    ): Int = CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<Int> {
                public override fun call(): Int {
                    val _stmt: SupportSQLiteStatement =
                            __preparedStmtOfUpdateCategorizedAmount.acquire()
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, amount)
                    _argIndex = 2
                    _stmt.bindString(_argIndex, expenseId)
                    _argIndex = 3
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
                        __preparedStmtOfUpdateCategorizedAmount.release(_stmt)
                    }
                }
            }
    )

    /**
     * Binds categoryId at 1, categoryUnitNumber at 2, expenseId at 3 and the charge id at 4, again
     * not in parameter order. Returns the affected row count. Both category values are non-null,
     * so this method cannot clear a charge's category.
     */
    public override suspend fun updateCategory(
        expenseId: String,
        id: String,
        categoryId: String,
        categoryUnitNumber: Long,
    ): Int = CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<Int> {
                public override fun call(): Int {
                    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCategory.acquire()
                    var _argIndex: Int = 1
                    _stmt.bindString(_argIndex, categoryId)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, categoryUnitNumber)
                    _argIndex = 3
                    _stmt.bindString(_argIndex, expenseId)
                    _argIndex = 4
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
                        __preparedStmtOfUpdateCategory.release(_stmt)
                    }
                }
            }
    )

    /**
     * Binds paymentMethodId at 1 and the expense id at 2 and returns the affected row count. The
     * id parameter is a non-null Long, so this method cannot set the payment method to NULL.
     */
    public override suspend fun updatePaymentMethod(id: String, paymentMethodId: Long): Int =
            CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<Int> {
                public override fun call(): Int {
                    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePaymentMethod.acquire()
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, paymentMethodId)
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
                        __preparedStmtOfUpdatePaymentMethod.release(_stmt)
                    }
                }
            }
    )

    /**
     * Stores the nullable flag as an integer: true binds 1, false binds 0 and null binds SQL NULL.
     * The readers below map it back with a null check and != 0, so all three states survive a
     * round trip. Returns the affected row count.
     */
    public override suspend fun updateAdvancePayment(id: String, advancedPayment: Boolean?): Int =
            CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<Int> {
                public override fun call(): Int {
                    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateAdvancePayment.acquire()
                    var _argIndex: Int = 1
                    // For example, advancedPayment = false gives 0, which reads back as false
                    // rather than null.
                    val _tmp: Int? = if (advancedPayment == null) null else if (advancedPayment) 1 else 0
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindLong(_argIndex, _tmp.toLong())
                    }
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
                        __preparedStmtOfUpdateAdvancePayment.release(_stmt)
                    }
                }
            }
    )

    /**
     * Reports that no converter classes need to be supplied from outside. This DAO creates its own
     * DateTimeConverters instance in its field initializer instead.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }

  /**
   * Binds accountId at 1 and the expense id at 2. The affected count is discarded, so the caller
   * cannot tell whether the id existed.
   */
  public override suspend fun updateAccountId(id: String, accountId: Long): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateAccountId.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, accountId)
      _argIndex = 2
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateAccountId.release(_stmt)
      }
    }
  })

  /**
   * Both text values are nullable and are bound as SQL NULL when absent. Passing null therefore
   * clears the stored purpose or reference number; it does not leave the old value in place. The
   * expense id goes last, at 3, and the affected count is discarded.
   */
  public override suspend fun updatePurposeAndReferenceNumber(
    id: String,
    purpose: String?,
    referenceNumber: String?,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement =
          __preparedStmtOfUpdatePurposeAndReferenceNumber.acquire()
      var _argIndex: Int = 1
      if (purpose == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, purpose)
      }
      _argIndex = 2
      if (referenceNumber == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, referenceNumber)
      }
      _argIndex = 3
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdatePurposeAndReferenceNumber.release(_stmt)
      }
    }
  })

  /**
   * Binds participantId at 1, participantName at 2 and the expense id at 3, so the payee reference
   * and its display name are written in the same update. Returns the affected row count.
   */
  public override suspend fun updatePayee(
    id: String,
    participantId: String,
    participantName: String,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePayee.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, participantId)
      _argIndex = 2
      _stmt.bindString(_argIndex, participantName)
      _argIndex = 3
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
        __preparedStmtOfUpdatePayee.release(_stmt)
      }
    }
  })

  /**
   * Each of the three recipient values is bound as SQL NULL when null, so a call with all three
   * null clears the charge's recipient. The charge id and the expense id follow at 4 and 5.
   * Returns the affected row count.
   */
  public override suspend fun updateRecipient(
    chargeId: String,
    expenseId: String,
    recipientId: String?,
    recipientUnitNumber: Long?,
    recipientName: String?,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateRecipient.acquire()
      var _argIndex: Int = 1
      if (recipientId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, recipientId)
      }
      _argIndex = 2
      if (recipientUnitNumber == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, recipientUnitNumber)
      }
      _argIndex = 3
      if (recipientName == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, recipientName)
      }
      _argIndex = 4
      _stmt.bindString(_argIndex, chargeId)
      _argIndex = 5
      _stmt.bindString(_argIndex, expenseId)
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
        __preparedStmtOfUpdateRecipient.release(_stmt)
      }
    }
  })

  /**
   * Binds the id and returns the number of rows removed, which is 0 when no row matched.
   */
  public override suspend fun deleteExpenseForId(id: String): Int = CoroutinesRoom.execute(__db,
      true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteExpenseForId.acquire()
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
        __preparedStmtOfDeleteExpenseForId.release(_stmt)
      }
    }
  })

  /**
   * Stores the error as its constant name, for example INVALID_AMOUNT, using the mapping at the
   * end of this class. findAllExpensesWithError compares that column with a raw String, so a
   * caller must pass the same constant name to find these rows. Returns the affected row count.
   */
  public override suspend fun updateError(expenseId: String, error: FinanceValidationError): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateError.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, __FinanceValidationError_enumToString(error))
      _argIndex = 2
      _stmt.bindString(_argIndex, expenseId)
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
   * Binds exactly like updateError, with the error name at 1 and the expense id at 2. Only the
   * shared statement differs: this one is built from UpdateExpenseErrorAndNextStatusStatement.
   */
  public override suspend fun updateErrorAndResetNextStatus(expenseId: String,
      error: FinanceValidationError): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int>
      {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateErrorAndResetNextStatus.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, __FinanceValidationError_enumToString(error))
      _argIndex = 2
      _stmt.bindString(_argIndex, expenseId)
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
        __preparedStmtOfUpdateErrorAndResetNextStatus.release(_stmt)
      }
    }
  })

  /**
   * Fills seven placeholders: the status name at 1, the submission date text at 2, the submitter
   * name at 3, the submitter uuid at 4, the worker id at 5, the post time as a Long at 6 and the
   * expense id at 7. The date goes through the static LocalDate converter and the post time
   * through the instance converter. Either value is bound as NULL when its converter returns null.
   * Returns the affected row count.
   */
  public override suspend fun submitExpense(
    expenseId: String,
    workerId: String,
    submitterUuid: String,
    submitterName: String,
    status: ExpenseStatus,
    date: LocalDate,
    postTime: Instant,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfSubmitExpense.acquire()
      var _argIndex: Int = 1
      // The status is stored by constant name, so SUBMITTED is bound as the text SUBMITTED.
      _stmt.bindString(_argIndex, __ExpenseStatus_enumToString(status))
      _argIndex = 2
      val _tmpDate: String? = DateTimeConverters.fromLocalDateToString(date)
      if (_tmpDate == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmpDate)
      }
      _argIndex = 3
      _stmt.bindString(_argIndex, submitterName)
      _argIndex = 4
      _stmt.bindString(_argIndex, submitterUuid)
      _argIndex = 5
      _stmt.bindString(_argIndex, workerId)
      _argIndex = 6
      // The post time goes through the same instance converter that the readers use in the
      // opposite direction, which keeps the stored Long and the Instant they read back consistent.
      val _tmpPostTime: Long? = __dateTimeConverters.fromInstantToLong(postTime)
      if (_tmpPostTime == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmpPostTime)
      }
      _argIndex = 7
      _stmt.bindString(_argIndex, expenseId)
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
        __preparedStmtOfSubmitExpense.release(_stmt)
      }
    }
  })

  /**
   * Uses the same seven-slot layout as submitExpense, with the approver name at 3 and the approver
   * uuid at 4. If either statement is edited, both must keep matching placeholder orders. Returns
   * the affected row count.
   */
  public override suspend fun approveExpense(
    expenseId: String,
    workerId: String,
    approverUuid: String,
    approverName: String,
    status: ExpenseStatus,
    date: LocalDate,
    postTime: Instant,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfApproveExpense.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, __ExpenseStatus_enumToString(status))
      _argIndex = 2
      val _tmpDate: String? = DateTimeConverters.fromLocalDateToString(date)
      if (_tmpDate == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmpDate)
      }
      _argIndex = 3
      _stmt.bindString(_argIndex, approverName)
      _argIndex = 4
      _stmt.bindString(_argIndex, approverUuid)
      _argIndex = 5
      _stmt.bindString(_argIndex, workerId)
      _argIndex = 6
      val _tmpPostTime: Long? = __dateTimeConverters.fromInstantToLong(postTime)
      if (_tmpPostTime == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmpPostTime)
      }
      _argIndex = 7
      _stmt.bindString(_argIndex, expenseId)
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
        __preparedStmtOfApproveExpense.release(_stmt)
      }
    }
  })

  /**
   * Binds the uri at 1, expenseId at 2 and the receipt id at 3. The download queries below select
   * receipts whose receiptUri IS NULL, so storing a uri here takes the receipt out of
   * findNotDownloadedReceiptsForExpense. It also stops this receipt from counting in
   * findExpenseIdsForExpensesWithReceiptsToDownload.
   */
  public override suspend fun updateReceiptUri(
    expenseId: String,
    id: String,
    uri: String,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateReceiptUri.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, uri)
      _argIndex = 2
      _stmt.bindString(_argIndex, expenseId)
      _argIndex = 3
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
        __preparedStmtOfUpdateReceiptUri.release(_stmt)
      }
    }
  })

  /**
   * Stores the status as its constant name, ACCEPTED, REJECTED or SYNCING, which
   * __ReceiptStatus_stringToEnum reads back. expenseId goes to 2 and receiptId to 3. Returns the
   * affected row count.
   */
  public override suspend fun updateReceiptStatus(
    expenseId: String,
    receiptId: String,
    status: ReceiptStatus,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateReceiptStatus.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, __ReceiptStatus_enumToString(status))
      _argIndex = 2
      _stmt.bindString(_argIndex, expenseId)
      _argIndex = 3
      _stmt.bindString(_argIndex, receiptId)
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
        __preparedStmtOfUpdateReceiptStatus.release(_stmt)
      }
    }
  })

  /**
   * Binds the worker id at 1 and the expense id at 2 and returns the affected row count, so 0
   * means the id matched nothing.
   */
  public override suspend fun flagExpenseForDeletion(id: String, workerId: String): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfFlagExpenseForDeletion.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, workerId)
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
        __preparedStmtOfFlagExpenseForDeletion.release(_stmt)
      }
    }
  })

  /**
   * Fills eight placeholders: the status name, the date text, the rejecter name, the rejecter
   * uuid, the reason, the worker id, the post time as a Long, and the expense id last. The
   * rejected-list queries below read approvedDate as rejectedDate and approver_name as
   * rejecterName. Returns the affected row count.
   */
  public override suspend fun rejectExpense(
    expenseId: String,
    workerId: String,
    reason: String,
    rejecterUuid: String,
    rejecterName: String,
    status: ExpenseStatus,
    date: LocalDate,
    postTime: Instant,
  ): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfRejectExpense.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, __ExpenseStatus_enumToString(status))
      _argIndex = 2
      val _tmpDate: String? = DateTimeConverters.fromLocalDateToString(date)
      if (_tmpDate == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmpDate)
      }
      _argIndex = 3
      _stmt.bindString(_argIndex, rejecterName)
      _argIndex = 4
      _stmt.bindString(_argIndex, rejecterUuid)
      _argIndex = 5
      _stmt.bindString(_argIndex, reason)
      _argIndex = 6
      _stmt.bindString(_argIndex, workerId)
      _argIndex = 7
      val _tmpPostTime: Long? = __dateTimeConverters.fromInstantToLong(postTime)
      if (_tmpPostTime == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmpPostTime)
      }
      _argIndex = 8
      _stmt.bindString(_argIndex, expenseId)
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
        __preparedStmtOfRejectExpense.release(_stmt)
      }
    }
  })

  /**
   * Only the reason and the id are passed in. Returns the affected row count, which is 0 when no
   * expense has that id.
   */
  public override suspend fun editExpense(expenseId: String, reason: String): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfEditExpense.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, reason)
      _argIndex = 2
      _stmt.bindString(_argIndex, expenseId)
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
        __preparedStmtOfEditExpense.release(_stmt)
      }
    }
  })

  /**
   * Binds participantId at 1 and referenceId at 2 and returns the affected row count.
   */
  public override suspend fun updatePayeeForReferenceId(referenceId: String,
      participantId: String): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePayeeForReferenceId.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, participantId)
      _argIndex = 2
      _stmt.bindString(_argIndex, referenceId)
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
        __preparedStmtOfUpdatePayeeForReferenceId.release(_stmt)
      }
    }
  })

  /**
   * Blocking counterpart of the suspend writes: it runs on the caller's thread instead of going
   * through CoroutinesRoom. assertNotSuspendingTransaction rejects a call made from inside a
   * coroutine-based Room transaction. Binds participantId at 1 and referenceId at 2 and returns
   * the affected row count.
   */
  public override fun updateRecipientForReferenceId(referenceId: String, participantId: String):
      Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateRecipientForReferenceId.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, participantId)
    _argIndex = 2
    _stmt.bindString(_argIndex, referenceId)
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
      __preparedStmtOfUpdateRecipientForReferenceId.release(_stmt)
    }
  }

  /**
   * Emits the Expense with this id, or null when none exists. It emits again after any change to
   * the Expense table, including changes to other rows, so collectors may see the same value
   * repeated.
   */
  override fun findByIdFlow(id: String): Flow<Expense?> {
    val _sql: String = "SELECT * FROM Expense WHERE id = ?"
    // The query is acquired and bound once, outside the callable, so every re-run after a table
    // change reuses this same bound query object.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Expense"), object : Callable<Expense?> {
      public override fun call(): Expense? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name because the query selects *. getColumnIndexOrThrow
          // throws IllegalArgumentException if the table lacks one of these columns, and that
          // fails the read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "month")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfNextStatus: Int = getColumnIndexOrThrow(_cursor, "nextStatus")
          val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _cursorIndexOfPayeeId: Int = getColumnIndexOrThrow(_cursor, "payeeId")
          val _cursorIndexOfPayeeName: Int = getColumnIndexOrThrow(_cursor, "payeeName")
          val _cursorIndexOfPaymentMethodId: Int = getColumnIndexOrThrow(_cursor, "paymentMethodId")
          val _cursorIndexOfAdvancedPayment: Int = getColumnIndexOrThrow(_cursor, "advancedPayment")
          val _cursorIndexOfDistribution: Int = getColumnIndexOrThrow(_cursor, "distribution")
          val _cursorIndexOfReferenceNumber: Int = getColumnIndexOrThrow(_cursor, "referenceNumber")
          val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _cursorIndexOfReceiptCount: Int = getColumnIndexOrThrow(_cursor, "receiptCount")
          val _cursorIndexOfApprovedDate: Int = getColumnIndexOrThrow(_cursor, "approvedDate")
          val _cursorIndexOfSubmittedDate: Int = getColumnIndexOrThrow(_cursor, "submittedDate")
          val _cursorIndexOfRejectionReason: Int = getColumnIndexOrThrow(_cursor, "rejectionReason")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _cursorIndexOfHash: Int = getColumnIndexOrThrow(_cursor, "hash")
          val _cursorIndexOfPostTime: Int = getColumnIndexOrThrow(_cursor, "postTime")
          // These three indices carry Submitter in their names, but they read the approver_*
          // columns, and their values build the approver below. The Principal indices that follow
          // read the submitter_* columns.
          val _cursorIndexOfSubmitterUuid: Int = getColumnIndexOrThrow(_cursor, "approver_uuid")
          val _cursorIndexOfSubmitterMrn: Int = getColumnIndexOrThrow(_cursor, "approver_mrn")
          val _cursorIndexOfSubmitterName: Int = getColumnIndexOrThrow(_cursor, "approver_name")
          val _cursorIndexOfPrincipalUuid: Int = getColumnIndexOrThrow(_cursor, "submitter_uuid")
          val _cursorIndexOfPrincipalMrn: Int = getColumnIndexOrThrow(_cursor, "submitter_mrn")
          val _cursorIndexOfPrincipalName: Int = getColumnIndexOrThrow(_cursor, "submitter_name")
          val _result: Expense?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpMonth: YearMonth?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMonth)
            }
            // The converter receives null for a NULL month and decides the result itself; month
            // stays nullable in Expense.
            _tmpMonth = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: ExpenseType
            // The type column is read without a null check and must hold a known constant name.
            // Any other text makes __ExpenseType_stringToEnum throw, and the read fails.
            _tmpType = __ExpenseType_stringToEnum(_cursor.getString(_cursorIndexOfType))
            val _tmpStatus: ExpenseStatus?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
            }
            // A NULL status stays null instead of going through the converter, which accepts only
            // non-null text.
            _tmpStatus = if (_tmp_1 == null) null else __ExpenseStatus_stringToEnum(_tmp_1)
            val _tmpNextStatus: ExpenseStatus?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfNextStatus)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfNextStatus)
            }
            _tmpNextStatus = if (_tmp_2 == null) null else __ExpenseStatus_stringToEnum(_tmp_2)
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpPayeeId: String?
            if (_cursor.isNull(_cursorIndexOfPayeeId)) {
              _tmpPayeeId = null
            } else {
              _tmpPayeeId = _cursor.getString(_cursorIndexOfPayeeId)
            }
            val _tmpPayeeName: String
            _tmpPayeeName = _cursor.getString(_cursorIndexOfPayeeName)
            val _tmpPaymentMethodId: Long?
            if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
              _tmpPaymentMethodId = null
            } else {
              _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId)
            }
            val _tmpAdvancedPayment: Boolean?
            val _tmp_3: Int?
            if (_cursor.isNull(_cursorIndexOfAdvancedPayment)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfAdvancedPayment)
            }
            // Integer flags map to Boolean with != 0, so 1 or 2 read as true and 0 reads as false,
            // while NULL stays null.
            _tmpAdvancedPayment = if (_tmp_3 == null) null else _tmp_3 != 0
            val _tmpDistribution: Boolean?
            val _tmp_4: Int?
            if (_cursor.isNull(_cursorIndexOfDistribution)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfDistribution)
            }
            _tmpDistribution = if (_tmp_4 == null) null else _tmp_4 != 0
            val _tmpReferenceNumber: String?
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber)
            }
            val _tmpPurpose: String?
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose)
            }
            val _tmpReceiptCount: Int
            _tmpReceiptCount = _cursor.getInt(_cursorIndexOfReceiptCount)
            val _tmpApprovedDate: LocalDate?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfApprovedDate)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfApprovedDate)
            }
            // LocalDate columns go through the static converter, unlike month and postTime, which
            // use the instance held in __dateTimeConverters.
            _tmpApprovedDate = DateTimeConverters.fromStringToLocalDate(_tmp_5)
            val _tmpSubmittedDate: LocalDate?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSubmittedDate)
            }
            _tmpSubmittedDate = DateTimeConverters.fromStringToLocalDate(_tmp_6)
            val _tmpRejectionReason: String?
            if (_cursor.isNull(_cursorIndexOfRejectionReason)) {
              _tmpRejectionReason = null
            } else {
              _tmpRejectionReason = _cursor.getString(_cursorIndexOfRejectionReason)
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
            val _tmpDeleted: Boolean
            // deleted is read as a plain integer with no null branch, so the column is expected to
            // hold a value on every row.
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0
            val _tmpHash: String?
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash)
            }
            val _tmpPostTime: Instant?
            val _tmp_7: Long?
            if (_cursor.isNull(_cursorIndexOfPostTime)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfPostTime)
            }
            // The stored Long goes back through the same instance converter that submitExpense,
            // approveExpense and rejectExpense use to bind it.
            _tmpPostTime = __dateTimeConverters.fromLongToInstant(_tmp_7)
            // The approver is null only when uuid, mrn and name are all NULL. If any one of them
            // is set, an ExpenseApprover is built, and the name is read without a null check. A
            // row with a uuid but no name therefore does not become a null approver.
            val _tmpApprover: ExpenseApprover?
            if (_cursor.isNull(_cursorIndexOfSubmitterUuid) && _cursor.isNull(_cursorIndexOfSubmitterMrn) && _cursor.isNull(_cursorIndexOfSubmitterName)) {
              _tmpApprover = null
            } else {
              val _tmpUuid: String?
              if (_cursor.isNull(_cursorIndexOfSubmitterUuid)) {
                _tmpUuid = null
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfSubmitterUuid)
              }
              val _tmpMrn: String?
              if (_cursor.isNull(_cursorIndexOfSubmitterMrn)) {
                _tmpMrn = null
              } else {
                _tmpMrn = _cursor.getString(_cursorIndexOfSubmitterMrn)
              }
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfSubmitterName)
              _tmpApprover = ExpenseApprover(_tmpUuid, _tmpMrn, _tmpName)
            }
            val _tmpPrincipal: ExpenseApprover?
            if (_cursor.isNull(_cursorIndexOfPrincipalUuid) && _cursor.isNull(_cursorIndexOfPrincipalMrn) && _cursor.isNull(_cursorIndexOfPrincipalName)) {
              _tmpPrincipal = null
            } else {
              val _tmpUuid_1: String?
              if (_cursor.isNull(_cursorIndexOfPrincipalUuid)) {
                _tmpUuid_1 = null
              } else {
                _tmpUuid_1 = _cursor.getString(_cursorIndexOfPrincipalUuid)
              }
              val _tmpMrn_1: String?
              if (_cursor.isNull(_cursorIndexOfPrincipalMrn)) {
                _tmpMrn_1 = null
              } else {
                _tmpMrn_1 = _cursor.getString(_cursorIndexOfPrincipalMrn)
              }
              val _tmpName_1: String
              _tmpName_1 = _cursor.getString(_cursorIndexOfPrincipalName)
              _tmpPrincipal = ExpenseApprover(_tmpUuid_1, _tmpMrn_1, _tmpName_1)
            }
            // Positional arguments must follow the order of Expense's constructor. The approver
            // built from the approver_* columns goes in sixteenth place, and the submitter built
            // from the submitter_* columns goes in eighteenth, matching the named-argument
            // construction in findExpenseByIdFlow.
            _result = Expense(_tmpId,_tmpMonth,_tmpUnitNumber,_tmpType,_tmpStatus,_tmpNextStatus,_tmpAccountId,_tmpPayeeId,_tmpPayeeName,_tmpPaymentMethodId,_tmpAdvancedPayment,_tmpDistribution,_tmpReferenceNumber,_tmpPurpose,_tmpReceiptCount,_tmpApprover,_tmpApprovedDate,_tmpPrincipal,_tmpSubmittedDate,_tmpRejectionReason,_tmpWorkerId,_tmpError,_tmpDeleted,_tmpHash,_tmpPostTime)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is kept for the whole life of the flow and released once the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Blocking write that returns nothing. Like updateRecipientForReferenceId, it refuses calls from
   * inside a suspending transaction; it binds the new category id at 1 and the reference id at 2.
   */
  public override fun updateCategoryForReferenceId(referenceId: String, categoryId: String) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCategoryForReferenceId.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, categoryId)
    _argIndex = 2
    _stmt.bindString(_argIndex, referenceId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateCategoryForReferenceId.release(_stmt)
    }
  }

  /**
   * Binds the worker id at 1 and the expense id at 2 and returns the affected row count, which is
   * 0 when the id matched nothing.
   */
  public override suspend fun updateWorkerIdAndNextStatus(expenseId: String, workerId: String):
      Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateWorkerIdAndNextStatus.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, workerId)
      _argIndex = 2
      _stmt.bindString(_argIndex, expenseId)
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
        __preparedStmtOfUpdateWorkerIdAndNextStatus.release(_stmt)
      }
    }
  })

  /**
   * Binds expenseId at 1 and receiptId at 2 and returns the number of receipts removed, which is 0
   * when the pair matched nothing.
   */
  public override suspend fun deleteReceipt(expenseId: String, receiptId: String): Int =
      CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteReceipt.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, expenseId)
      _argIndex = 2
      _stmt.bindString(_argIndex, receiptId)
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
        __preparedStmtOfDeleteReceipt.release(_stmt)
      }
    }
  })

  /**
   * Same two-argument bind as updateWorkerIdAndNextStatus, but against a different shared
   * statement. Returns the affected row count.
   */
  public override suspend fun updateWorkerIdAndResetError(expenseId: String, workerId: String):
      Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateWorkerIdAndResetError.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, workerId)
      _argIndex = 2
      _stmt.bindString(_argIndex, expenseId)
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
        __preparedStmtOfUpdateWorkerIdAndResetError.release(_stmt)
      }
    }
  })

  /**
   * Emits one expense joined with its account and, when there is one, its payment method, or null
   * when no row results. The account join is an inner join on both accountId and unitNumber, so an
   * expense whose account row is missing for that unit yields no row and the flow emits null. The
   * payment method join is a left join, so a missing method only leaves its five columns NULL.
   */
  public override fun findDetailsByIdFlow(id: String): Flow<ExpenseDetailsImpl?> {
    // The status column reported is nextStatus when that is set, and status otherwise. For
    // example, an expense stored as SUBMITTED with nextStatus APPROVED is reported as APPROVED.
    val _sql: String = """
          SELECT Expense.id,
                 Expense.unitNumber,
                 Expense.type,
                 COALESCE(Expense.nextStatus, Expense.status) AS status,
                 Expense.accountId,
                 FinanceAccount.name AS accountName,
                 FinanceAccount.currencyIso,
                 FinanceAccount.supportsAdvancement,
                 FinanceAccount.printsChecks,
                 FinanceAccount.maxTaxPercent,
                 Expense.purpose,
                 PaymentMethod.id AS paymentMethodId,
                 PaymentMethod.type AS paymentType,
                 PaymentMethod.name AS paymentMethodName,
                 PaymentMethod.referenceNumberEditable AS referenceNumberEditable,
                 PaymentMethod.referenceNumberMaxLength AS referenceNumberMaxLength,
                 Expense.distribution,
                 Expense.advancedPayment,
                 Expense.referenceNumber,
                 Expense.approver_name,
                 Expense.approver_mrn,
                 Expense.approver_uuid,
                 Expense.submitter_name,
                 Expense.submitter_mrn,
                 Expense.submitter_uuid,
                 Expense.approvedDate,
                 Expense.submittedDate,
                 Expense.rejectionReason,
                 Expense.workerId
          FROM Expense 
            JOIN FinanceAccount ON Expense.accountId = FinanceAccount.id AND Expense.unitNumber = FinanceAccount.unitNumber
            LEFT JOIN PaymentMethod ON Expense.paymentMethodId = PaymentMethod.id AND Expense.accountId = PaymentMethod.accountId AND Expense.unitNumber = PaymentMethod.unitNumber
          WHERE Expense.id = ?
        """
    // One placeholder, the expense id, bound at 1.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    // Watches all three joined tables. Renaming the account or editing the payment method
    // therefore re-emits the details even though the expense row itself is unchanged.
    return createFlow(__db, false, arrayOf("Expense", "FinanceAccount", "PaymentMethod"), object :
        Callable<ExpenseDetailsImpl?> {
      public override fun call(): ExpenseDetailsImpl? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indices are fixed to the SELECT column order rather than looked up by name. Inserting,
          // removing or reordering a column in the query means renumbering these indices to match.
          val _cursorIndexOfId: Int = 0
          val _cursorIndexOfUnitNumber: Int = 1
          val _cursorIndexOfType: Int = 2
          val _cursorIndexOfStatus: Int = 3
          val _cursorIndexOfAccountId: Int = 4
          val _cursorIndexOfAccountName: Int = 5
          val _cursorIndexOfCurrencyIso: Int = 6
          val _cursorIndexOfAccountSupportsAdvancement: Int = 7
          val _cursorIndexOfAccountPrintsChecks: Int = 8
          val _cursorIndexOfMaxTaxPercent: Int = 9
          val _cursorIndexOfPurpose: Int = 10
          val _cursorIndexOfPaymentMethodId: Int = 11
          val _cursorIndexOfPaymentType: Int = 12
          val _cursorIndexOfPaymentMethodName: Int = 13
          val _cursorIndexOfReferenceNumberEditable: Int = 14
          val _cursorIndexOfReferenceNumberMaxLength: Int = 15
          val _cursorIndexOfDistribution: Int = 16
          val _cursorIndexOfAdvancedPayment: Int = 17
          val _cursorIndexOfReferenceNumber: Int = 18
          val _cursorIndexOfPartialName: Int = 19
          val _cursorIndexOfPartialMrn: Int = 20
          val _cursorIndexOfPartialUuid: Int = 21
          val _cursorIndexOfPartialName_1: Int = 22
          val _cursorIndexOfPartialMrn_1: Int = 23
          val _cursorIndexOfPartialUuid_1: Int = 24
          val _cursorIndexOfApprovedDate: Int = 25
          val _cursorIndexOfSubmittedDate: Int = 26
          val _cursorIndexOfRejectionReason: Int = 27
          val _cursorIndexOfWorkerId: Int = 28
          val _result: ExpenseDetailsImpl?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: ExpenseType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            _tmpType = __ExpenseType_stringToEnum(_tmp)
            val _tmpStatus: ExpenseStatus?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
            }
            _tmpStatus = if (_tmp_1 == null) null else __ExpenseStatus_stringToEnum(_tmp_1)
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpAccountName: String
            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName)
            val _tmpCurrencyIso: String
            _tmpCurrencyIso = _cursor.getString(_cursorIndexOfCurrencyIso)
            val _tmpSupportsAdvancement: Boolean
            val _tmp_2: Int
            // The account flags are read as plain integers without a null branch; any nonzero
            // value means true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfAccountSupportsAdvancement)
            _tmpSupportsAdvancement = _tmp_2 != 0
            val _tmpPrintsChecks: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfAccountPrintsChecks)
            _tmpPrintsChecks = _tmp_3 != 0
            val _tmpMaxTaxPercent: Int
            _tmpMaxTaxPercent = _cursor.getInt(_cursorIndexOfMaxTaxPercent)
            val _tmpPurpose: String?
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose)
            }
            val _tmpPaymentMethodId: Long?
            if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
              _tmpPaymentMethodId = null
            } else {
              _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId)
            }
            val _tmpPaymentType: PaymentType?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPaymentType)
            }
            // The payment type comes from the left-joined PaymentMethod. It is NULL when the
            // expense has no method or the method row is missing, and it is converted only when
            // present.
            _tmpPaymentType = if (_tmp_4 == null) null else __PaymentType_stringToEnum(_tmp_4)
            val _tmpPaymentMethodName: String?
            if (_cursor.isNull(_cursorIndexOfPaymentMethodName)) {
              _tmpPaymentMethodName = null
            } else {
              _tmpPaymentMethodName = _cursor.getString(_cursorIndexOfPaymentMethodName)
            }
            val _tmpReferenceNumberEditable: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfReferenceNumberEditable)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfReferenceNumberEditable)
            }
            // The let form maps NULL to null and any integer to it != 0, which gives the same
            // result as the if-else form used in other readers.
            _tmpReferenceNumberEditable = _tmp_5?.let { it != 0 }
            val _tmpReferenceNumberMaxLength: Int?
            if (_cursor.isNull(_cursorIndexOfReferenceNumberMaxLength)) {
              _tmpReferenceNumberMaxLength = null
            } else {
              _tmpReferenceNumberMaxLength = _cursor.getInt(_cursorIndexOfReferenceNumberMaxLength)
            }
            val _tmpDistribution: Boolean?
            val _tmp_6: Int?
            if (_cursor.isNull(_cursorIndexOfDistribution)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfDistribution)
            }
            _tmpDistribution = _tmp_6?.let { it != 0 }
            val _tmpAdvancedPayment: Boolean?
            val _tmp_7: Int?
            if (_cursor.isNull(_cursorIndexOfAdvancedPayment)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfAdvancedPayment)
            }
            _tmpAdvancedPayment = _tmp_7?.let { it != 0 }
            val _tmpReferenceNumber: String?
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber)
            }
            val _tmpApprovedDate: LocalDate?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfApprovedDate)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfApprovedDate)
            }
            _tmpApprovedDate = DateTimeConverters.fromStringToLocalDate(_tmp_8)
            val _tmpSubmittedDate: LocalDate?
            val _tmp_9: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfSubmittedDate)
            }
            _tmpSubmittedDate = DateTimeConverters.fromStringToLocalDate(_tmp_9)
            val _tmpRejectionReason: String?
            if (_cursor.isNull(_cursorIndexOfRejectionReason)) {
              _tmpRejectionReason = null
            } else {
              _tmpRejectionReason = _cursor.getString(_cursorIndexOfRejectionReason)
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            // Built from the approver_name, approver_mrn and approver_uuid columns at 19 to 21,
            // and null only when all three are NULL. The submitter below uses 22 to 24 in the same
            // name, mrn, uuid order.
            val _tmpApprover: ExpenseApprover?
            if (
              !(_cursor.isNull(_cursorIndexOfPartialName) && _cursor.isNull(_cursorIndexOfPartialMrn) &&
                      _cursor.isNull(_cursorIndexOfPartialUuid))
            ) {
              val _tmplds_tools_ExpenseApprover_name: String
              _tmplds_tools_ExpenseApprover_name = _cursor.getString(_cursorIndexOfPartialName)
              val _tmplds_tools_ExpenseApprover_mrn: String?
              if (_cursor.isNull(_cursorIndexOfPartialMrn)) {
                _tmplds_tools_ExpenseApprover_mrn = null
              } else {
                _tmplds_tools_ExpenseApprover_mrn = _cursor.getString(_cursorIndexOfPartialMrn)
              }
              val _tmplds_tools_ExpenseApprover_uuid: String?
              if (_cursor.isNull(_cursorIndexOfPartialUuid)) {
                _tmplds_tools_ExpenseApprover_uuid = null
              } else {
                _tmplds_tools_ExpenseApprover_uuid = _cursor.getString(_cursorIndexOfPartialUuid)
              }
              _tmpApprover =
                  ExpenseApprover(_tmplds_tools_ExpenseApprover_uuid,_tmplds_tools_ExpenseApprover_mrn,_tmplds_tools_ExpenseApprover_name)
            } else  {
              _tmpApprover = null
            }
            val _tmpSubmitter: ExpenseApprover?
            if (
              !(_cursor.isNull(_cursorIndexOfPartialName_1) && _cursor.isNull(_cursorIndexOfPartialMrn_1)
                      && _cursor.isNull(_cursorIndexOfPartialUuid_1))
            ) {
              val _tmplds_tools_ExpenseApprover_name_1: String
              _tmplds_tools_ExpenseApprover_name_1 =
                  _cursor.getString(_cursorIndexOfPartialName_1)
              val _tmplds_tools_ExpenseApprover_mrn_1: String?
              if (_cursor.isNull(_cursorIndexOfPartialMrn_1)) {
                _tmplds_tools_ExpenseApprover_mrn_1 = null
              } else {
                _tmplds_tools_ExpenseApprover_mrn_1 = _cursor.getString(_cursorIndexOfPartialMrn_1)
              }
              val _tmplds_tools_ExpenseApprover_uuid_1: String?
              if (_cursor.isNull(_cursorIndexOfPartialUuid_1)) {
                _tmplds_tools_ExpenseApprover_uuid_1 = null
              } else {
                _tmplds_tools_ExpenseApprover_uuid_1 = _cursor.getString(_cursorIndexOfPartialUuid_1)
              }
              _tmpSubmitter =
                  ExpenseApprover(_tmplds_tools_ExpenseApprover_uuid_1,_tmplds_tools_ExpenseApprover_mrn_1,_tmplds_tools_ExpenseApprover_name_1)
            } else  {
              _tmpSubmitter = null
            }
            // ExpenseDetailsImpl takes the approver and the submitter before the dates, so the
            // argument order here differs from the SELECT order.
            _result =
                ExpenseDetailsImpl(_tmpId,_tmpUnitNumber,_tmpType,_tmpStatus,_tmpAccountId,_tmpAccountName,_tmpCurrencyIso,_tmpSupportsAdvancement,_tmpPrintsChecks,_tmpMaxTaxPercent,_tmpPurpose,_tmpPaymentMethodId,_tmpPaymentType,_tmpPaymentMethodName,_tmpReferenceNumberEditable,_tmpReferenceNumberMaxLength,_tmpDistribution,_tmpAdvancedPayment,_tmpReferenceNumber,_tmpApprover,_tmpSubmitter,_tmpApprovedDate,_tmpSubmittedDate,_tmpRejectionReason,_tmpWorkerId)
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
   * Emits the sum of amounts over this expense's charges. SUM over no matching rows still returns
   * one row, whose value is NULL, so for an expense without charges the result depends on how
   * getLong reads that NULL. The 0L branch covers only a cursor with no row at all.
   */
  public override fun findTotalDataByExpenseIdFlow(expenseId: String): Flow<Long> {
    val _sql: String = """SELECT 
             SUM(amount) AS total
           FROM ExpenseCategoryCharge
           WHERE ExpenseCategoryCharge.expenseId = ?"""
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    // Watches only ExpenseCategoryCharge, so changes to the Expense row itself do not re-run this
    // sum.
    return createFlow(__db, false, arrayOf("ExpenseCategoryCharge"), object : Callable<Long> {
      public override fun call(): Long {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Long
          if (_cursor.moveToFirst()) {
            val _tmp: Long
            _tmp = _cursor.getLong(0)
            _result = _tmp
          } else {
            _result = 0L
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
   * Emits payee data for one expense, or null when the expense does not exist. The left join
   * matches on expense.payeeId = participant.id, so the coalesced id equals payeeId either way,
   * and it is NULL only when the expense has no payeeId. name is the participant's name and is
   * NULL when no participant matched; fallbackName always comes from the expense row.
   */
  public override fun findExpensePayeeByIdFlow(id: String): Flow<ExpensePayeeImpl?> {
    val _sql: String = """SELECT
             COALESCE(participant.id, expense.payeeId) AS id,
             participant.name AS name,
             expense.payeeName AS fallbackName,
             participant.unitNumber AS unitNumber,
             participant.memberUuid AS memberUuid
           FROM Expense expense
             LEFT JOIN Participant participant ON expense.payeeId = participant.id
           WHERE expense.id = ?
        """
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    // Watches Expense and Participant, so renaming the participant re-emits the payee even when
    // the expense row is unchanged.
    return createFlow(__db, false, arrayOf("Expense", "Participant"), object :
        Callable<ExpensePayeeImpl?> {
      public override fun call(): ExpensePayeeImpl? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = 0
          val _cursorIndexOfName: Int = 1
          val _cursorIndexOfFallbackName: Int = 2
          val _cursorIndexOfUnitNumber: Int = 3
          val _cursorIndexOfMemberUuid: Int = 4
          val _result: ExpensePayeeImpl?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpFallbackName: String
            // fallbackName is read without a null check, so the expense's payeeName column is
            // expected to be filled.
            _tmpFallbackName = _cursor.getString(_cursorIndexOfFallbackName)
            val _tmpUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
              _tmpUnitNumber = null
            } else {
              _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            }
            val _tmpMemberUuid: String?
            if (_cursor.isNull(_cursorIndexOfMemberUuid)) {
              _tmpMemberUuid = null
            } else {
              _tmpMemberUuid = _cursor.getString(_cursorIndexOfMemberUuid)
            }
            _result =
                ExpensePayeeImpl(_tmpId,_tmpName,_tmpFallbackName,_tmpUnitNumber,_tmpMemberUuid)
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
   * Builds the SQL at run time because both uuid lists need one placeholder per element. The
   * result lists every expense of the unit whose effective status is still open. It leaves out
   * expenses submitted by a uuid in filterUuids, unless they carry an error. It also flags rows
   * whose submitter uuid is in userUuids. The flow emits again on any change to the five joined
   * tables.
   */
  public override fun findExpenseSummariesToApproveFlow(
    unitNumber: Long,
    userUuids: List<String>,
    filterUuids: List<String>,
  ): Flow<List<ExpenseToApproveSummaryImpl>> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT E.id,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   E.type AS type,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   COALESCE(E.nextStatus, E.status) AS status,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   COALESCE(P.name, payeeName) AS payeeName,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   P.memberUuid AS payeeMemberUuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   P.unitNumber AS payeeUnitNumber,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   PM.type AS paymentType,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   submittedDate,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   submitter_uuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   submitter_name,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   submitter_mrn,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   approvedDate,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   approver_uuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   approver_name,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   approver_mrn,")
    _stringBuilder.append("\n")
    // hasPurpose is the purpose's length, or 0, and is read back as != 0. A purpose of Food gives
    // 4 and therefore true, while NULL or an empty string gives 0 and therefore false.
    _stringBuilder.append("                   COALESCE(LENGTH(purpose), 0) AS hasPurpose,")
    _stringBuilder.append("\n")
    // The left join to charges adds one row per charge, and GROUP BY E.id folds those rows back
    // into one per expense, summing the amounts. An expense without charges gets 0 from the
    // COALESCE instead of NULL.
    _stringBuilder.append("                   COALESCE(SUM(amount), 0) AS total,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   FA.currencyIso,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   error,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   workerId,")
    _stringBuilder.append("\n")
    // submitterIsUser is 1 when the submitter uuid is one of userUuids. For userUuids = [u1, u2]
    // the text becomes submitter_uuid IN (?,?), and u1 and u2 are bound at 1 and 2, ahead of the
    // unit number, because these placeholders come first in the SQL.
    _stringBuilder.append("                   submitter_uuid IN (")
    val _inputSize: Int = userUuids.size
    // appendPlaceholders writes n comma-separated question marks. With an empty list it writes
    // none, the clause reads IN (), and SQLite evaluates that as false for every row.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AS submitterIsUser")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM Expense E")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN FinanceAccount FA ON E.accountId = FA.id")
    _stringBuilder.append("\n")
    // Participants are matched on both unit number and id. A payee from another unit is therefore
    // not joined, and the displayed payee name falls back to the expense's own payeeName.
    _stringBuilder.append("                     LEFT JOIN Participant P ON E.unitNumber = P.unitNumber AND E.payeeId = P.id")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     LEFT JOIN PaymentMethod PM ON E.accountId = PM.accountId AND E.paymentMethodId = PM.id")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     LEFT JOIN ExpenseCategoryCharge ECC on E.id = ECC.expenseId")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE E.unitNumber = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" ")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND (")
    _stringBuilder.append("\n")
    // nextStatus decides when it is set, and status decides otherwise. Status APPROVED with
    // nextStatus SUBMITTED is listed; status SUBMITTED with nextStatus APPROVED is not; a row
    // where both are NULL is listed.
    _stringBuilder.append("                    (nextStatus IS NULL AND (status IS NULL OR (status != 'APPROVED' AND status != 'REJECTED'))) OR")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    (nextStatus IS NOT NULL AND nextStatus != 'APPROVED' AND nextStatus != 'REJECTED')")
    _stringBuilder.append("\n")
    _stringBuilder.append("                  )")
    _stringBuilder.append("\n")
    // Rows submitted by a uuid in filterUuids are dropped unless error is set, and rows with no
    // submitter uuid pass this test. For example, filterUuids = [u1] hides a clean expense
    // submitted by u1 but keeps the same expense once it holds an error.
    _stringBuilder.append("              AND (submitter_uuid NOT IN (")
    val _inputSize_1: Int = filterUuids.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(") OR submitter_uuid IS NULL OR error IS NOT NULL)")
    _stringBuilder.append("\n")
    _stringBuilder.append("            GROUP BY E.id")
    _stringBuilder.append("\n")
    // Submitted expenses of type EXPENSE sort first, reimbursement requests next, and everything
    // else last. Within each group the newest submittedDate comes first, and the payee name breaks
    // ties.
    _stringBuilder.append("            ORDER BY CASE")
    _stringBuilder.append("\n")
    _stringBuilder.append("                         WHEN E.type = 'EXPENSE' AND status = 'SUBMITTED' THEN 0")
    _stringBuilder.append("\n")
    _stringBuilder.append("                         WHEN E.type = 'REIMBURSEMENT_REQUEST' THEN 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("                         ELSE 2")
    _stringBuilder.append("\n")
    _stringBuilder.append("                         END,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     submittedDate DESC,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     payeeName")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // One slot per user uuid, one for the unit number and one per filter uuid. With two user uuids
    // and one filter uuid that makes 4, with the unit number at 3 and the filter uuid at 4.
    val _argCount: Int = 1 + _inputSize + _inputSize_1
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // User uuids fill positions 1 through n in list order.
    for (_item: String in userUuids) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // The unit number placeholder sits between the userUuids and filterUuids placeholders.
    _argIndex = 1 + _inputSize
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2 + _inputSize
    // Filter uuids continue from 2 + n, one position past the unit number.
    for (_item_1: String in filterUuids) {
      _statement.bindString(_argIndex, _item_1)
      _argIndex++
    }
    // Any change to the five tables the query reads re-runs it, so editing a participant's name or
    // a charge's amount refreshes the list.
    return createFlow(__db, false, arrayOf("Expense", "FinanceAccount", "Participant", "PaymentMethod",
        "ExpenseCategoryCharge"), object : Callable<List<ExpenseToApproveSummaryImpl>> {
      public override fun call(): List<ExpenseToApproveSummaryImpl> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = 0
          val _cursorIndexOfType: Int = 1
          val _cursorIndexOfStatus: Int = 2
          val _cursorIndexOfPayeeName: Int = 3
          val _cursorIndexOfPayeeMemberUuid: Int = 4
          val _cursorIndexOfPayeeUnitNumber: Int = 5
          val _cursorIndexOfPaymentType: Int = 6
          val _cursorIndexOfSubmittedDate: Int = 7
          val _cursorIndexOfPartialUuid: Int = 8
          val _cursorIndexOfPartialName: Int = 9
          val _cursorIndexOfPartialMrn: Int = 10
          val _cursorIndexOfApprovedDate: Int = 11
          val _cursorIndexOfPartialUuid_1: Int = 12
          val _cursorIndexOfPartialName_1: Int = 13
          val _cursorIndexOfPartialMrn_1: Int = 14
          val _cursorIndexOfHasPurpose: Int = 15
          val _cursorIndexOfTotal: Int = 16
          val _cursorIndexOfCurrencyIso: Int = 17
          val _cursorIndexOfError: Int = 18
          val _cursorIndexOfWorkerId: Int = 19
          val _cursorIndexOfSubmitterIsUser: Int = 20
          // Sizing the list from the cursor count avoids regrowth. The loop then adds one summary
          // per row in query order, and a query with no rows yields an empty list rather than
          // null.
          val _result: MutableList<ExpenseToApproveSummaryImpl> = ArrayList<ExpenseToApproveSummaryImpl>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item_2: ExpenseToApproveSummaryImpl
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpType: ExpenseType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            _tmpType = __ExpenseType_stringToEnum(_tmp)
            val _tmpStatus: ExpenseStatus?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
            }
            _tmpStatus = if (_tmp_1 == null) null else __ExpenseStatus_stringToEnum(_tmp_1)
            val _tmpPayeeName: String
            _tmpPayeeName = _cursor.getString(_cursorIndexOfPayeeName)
            val _tmpPayeeMemberUuid: String?
            if (_cursor.isNull(_cursorIndexOfPayeeMemberUuid)) {
              _tmpPayeeMemberUuid = null
            } else {
              _tmpPayeeMemberUuid = _cursor.getString(_cursorIndexOfPayeeMemberUuid)
            }
            val _tmpPayeeUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfPayeeUnitNumber)) {
              _tmpPayeeUnitNumber = null
            } else {
              _tmpPayeeUnitNumber = _cursor.getLong(_cursorIndexOfPayeeUnitNumber)
            }
            val _tmpPaymentType: PaymentType?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPaymentType)
            }
            // The payment type is converted only when the left join found a payment method with a
            // type. Otherwise it stays null, and no exception is thrown.
            _tmpPaymentType = if (_tmp_2 == null) null else __PaymentType_stringToEnum(_tmp_2)
            val _tmpSubmittedDate: LocalDate?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedDate)
            }
            _tmpSubmittedDate = DateTimeConverters.fromStringToLocalDate(_tmp_3)
            val _tmpApprovedDate: LocalDate?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfApprovedDate)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfApprovedDate)
            }
            _tmpApprovedDate = DateTimeConverters.fromStringToLocalDate(_tmp_4)
            val _tmpHasPurpose: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasPurpose)
            _tmpHasPurpose = _tmp_5 != 0
            val _tmpTotal: Long
            // total is non-null here because of the COALESCE in the SELECT.
            _tmpTotal = _cursor.getLong(_cursorIndexOfTotal)
            val _tmpCurrencyIso: String
            _tmpCurrencyIso = _cursor.getString(_cursorIndexOfCurrencyIso)
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpSubmitterIsUser: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfSubmitterIsUser)
            // The IN test is read as an integer; a nonzero value means the submitter is one of
            // userUuids.
            _tmpSubmitterIsUser = _tmp_6 != 0
            // Columns 8 to 10 hold the submitter uuid, name and mrn, so the submitter is built
            // from those; the approver below uses columns 12 to 14. Each is null only when all
            // three of its columns are NULL.
            val _tmpSubmitter: ExpenseApprover?
            if (
              !(_cursor.isNull(_cursorIndexOfPartialUuid) && _cursor.isNull(_cursorIndexOfPartialName) &&
                      _cursor.isNull(_cursorIndexOfPartialMrn))
            ) {
              val _tmplds_tools_ExpenseApprover_uuid: String?
              if (_cursor.isNull(_cursorIndexOfPartialUuid)) {
                _tmplds_tools_ExpenseApprover_uuid = null
              } else {
                _tmplds_tools_ExpenseApprover_uuid = _cursor.getString(_cursorIndexOfPartialUuid)
              }
              val _tmplds_tools_ExpenseApprover_name: String
              _tmplds_tools_ExpenseApprover_name = _cursor.getString(_cursorIndexOfPartialName)
              val _tmplds_tools_ExpenseApprover_mrn: String?
              if (_cursor.isNull(_cursorIndexOfPartialMrn)) {
                _tmplds_tools_ExpenseApprover_mrn = null
              } else {
                _tmplds_tools_ExpenseApprover_mrn = _cursor.getString(_cursorIndexOfPartialMrn)
              }
              _tmpSubmitter =
                  ExpenseApprover(_tmplds_tools_ExpenseApprover_uuid,_tmplds_tools_ExpenseApprover_mrn,_tmplds_tools_ExpenseApprover_name)
            } else  {
              _tmpSubmitter = null
            }
            val _tmpApprover: ExpenseApprover?
            if (
              !(_cursor.isNull(_cursorIndexOfPartialUuid_1) && _cursor.isNull(_cursorIndexOfPartialName_1)
                      && _cursor.isNull(_cursorIndexOfPartialMrn_1))
            ) {
              val _tmplds_tools_ExpenseApprover_uuid_1: String?
              if (_cursor.isNull(_cursorIndexOfPartialUuid_1)) {
                _tmplds_tools_ExpenseApprover_uuid_1 = null
              } else {
                _tmplds_tools_ExpenseApprover_uuid_1 = _cursor.getString(_cursorIndexOfPartialUuid_1)
              }
              val _tmplds_tools_ExpenseApprover_name_1: String
              _tmplds_tools_ExpenseApprover_name_1 =
                  _cursor.getString(_cursorIndexOfPartialName_1)
              val _tmplds_tools_ExpenseApprover_mrn_1: String?
              if (_cursor.isNull(_cursorIndexOfPartialMrn_1)) {
                _tmplds_tools_ExpenseApprover_mrn_1 = null
              } else {
                _tmplds_tools_ExpenseApprover_mrn_1 = _cursor.getString(_cursorIndexOfPartialMrn_1)
              }
              _tmpApprover =
                  ExpenseApprover(_tmplds_tools_ExpenseApprover_uuid_1,_tmplds_tools_ExpenseApprover_mrn_1,_tmplds_tools_ExpenseApprover_name_1)
            } else  {
              _tmpApprover = null
            }
            // The summary takes the submitter before the approver, which mirrors the column order
            // of the query.
            _item_2 =
                ExpenseToApproveSummaryImpl(_tmpId,_tmpType,_tmpStatus,_tmpPayeeName,_tmpPayeeMemberUuid,_tmpPayeeUnitNumber,_tmpPaymentType,_tmpSubmittedDate,_tmpSubmitter,_tmpApprovedDate,_tmpApprover,_tmpHasPurpose,_tmpTotal,_tmpCurrencyIso,_tmpError,_tmpWorkerId,_tmpSubmitterIsUser)
            _result.add(_item_2)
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
   * Uses the same selection, ordering and uuid handling as findExpenseSummariesToApproveFlow,
   * narrowed by seven LIKE terms. searchText is matched against the payee name, purpose, submitter
   * name, submitted date and reference number. totalSearchText is matched against the total and
   * the list of individual amounts. Both strings are bound as given, so any % or _ wildcards must
   * already be in them.
   */
  public override fun searchExpenseSummariesToApproveFlow(
    unitNumber: Long,
    userUuids: List<String>,
    filterUuids: List<String>,
    searchText: String,
    totalSearchText: String,
  ): Flow<List<ExpenseToApproveSummaryImpl>> {
    val _stringBuilder = newStringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT E.id,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   E.type AS type,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   COALESCE(E.nextStatus, E.status) AS status,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   COALESCE(P.name, payeeName) AS payeeName,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   P.memberUuid AS payeeMemberUuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   P.unitNumber AS payeeUnitNumber,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   PM.type AS paymentType,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   submittedDate,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   submitter_uuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   submitter_name,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   submitter_mrn,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   approvedDate,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   approver_uuid,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   approver_name,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   approver_mrn,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   COALESCE(LENGTH(purpose), 0) AS hasPurpose,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   T.total,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   FA.currencyIso,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   error,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   workerId,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                   submitter_uuid IN (")
    val _inputSize: Int = userUuids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AS submitterIsUser")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM Expense E")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     JOIN FinanceAccount FA ON E.accountId = FA.id")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     LEFT JOIN Participant P ON E.unitNumber = P.unitNumber AND E.payeeId = P.id")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     LEFT JOIN PaymentMethod PM ON E.accountId = PM.accountId AND E.paymentMethodId = PM.id")
    _stringBuilder.append("\n")
    // Totals come from a subquery grouped by expenseId, not from a join on every charge, so the
    // outer query needs no GROUP BY. amounts joins each charge amount into one text with a
    // separator character, which lets LIKE match a single charge as well as the sum. An expense
    // without charges gets NULL for T.total here, not 0.
    _stringBuilder.append("                     LEFT JOIN (SELECT expenseId, SUM(amount) AS total, GROUP_CONCAT(amount, '␞') AS amounts")
    _stringBuilder.append("\n")
    _stringBuilder.append("                                FROM ExpenseCategoryCharge                                        ")
    _stringBuilder.append("\n")
    _stringBuilder.append("                                GROUP BY expenseId) T")
    _stringBuilder.append("\n")
    _stringBuilder.append("                               on E.id = T.expenseId")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE E.unitNumber = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" ")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND (")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    (nextStatus IS NULL AND (status IS NULL OR (status != 'APPROVED' AND status != 'REJECTED'))) OR")
    _stringBuilder.append("\n")
    _stringBuilder.append("                    (nextStatus IS NOT NULL AND nextStatus != 'APPROVED' AND nextStatus != 'REJECTED')")
    _stringBuilder.append("\n")
    _stringBuilder.append("                  ) ")
    _stringBuilder.append("\n")
    _stringBuilder.append("              AND (submitter_uuid NOT IN (")
    val _inputSize_1: Int = filterUuids.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(") OR submitter_uuid IS NULL OR error IS NOT NULL)")
    _stringBuilder.append("\n")
    // The seven LIKE slots take searchText, searchText, totalSearchText, totalSearchText,
    // searchText, searchText and searchText, in that order; the bind code below assigns them by
    // position.
    _stringBuilder.append("              AND (payeeName LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                OR purpose LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                OR total LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                OR amounts LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                OR submitter_name LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                OR submittedDate LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                OR referenceNumber LIKE ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("              )")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ORDER BY CASE")
    _stringBuilder.append("\n")
    _stringBuilder.append("                         WHEN E.type = 'EXPENSE' AND status = 'SUBMITTED' THEN 0")
    _stringBuilder.append("\n")
    _stringBuilder.append("                         WHEN E.type = 'REIMBURSEMENT_REQUEST' THEN 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("                         ELSE 2")
    _stringBuilder.append("\n")
    _stringBuilder.append("                         END,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     submittedDate DESC,")
    _stringBuilder.append("\n")
    _stringBuilder.append("                     payeeName")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // Bind order: user uuids, unit number, filter uuids, then the seven LIKE terms.
    val _argCount: Int = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + 1 + 1 + _inputSize_1
    // With two user uuids and one filter uuid the count is 11: the uuids at 1 and 2, the unit
    // number at 3, the filter uuid at 4, and the LIKE terms at 5 to 11.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in userUuids) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    _argIndex = 1 + _inputSize
    _statement.bindLong(_argIndex, unitNumber)
    // A separate index variable keeps the filter loop from advancing _argIndex. The LIKE positions
    // below are then computed from the list sizes rather than carried on from the loop.
    run {
      var _argIndex_1: Int = 1 + _inputSize + 1
      for (_item_1: String in filterUuids) {
        _statement.bindString(_argIndex_1, _item_1)
        _argIndex_1++
      }
    }
    // The first LIKE slot comes right after the last filter uuid. 1 + n + 1 + m is one past the
    // unit number and the m filter slots; with n = 2 and m = 1 that is 5.
    _argIndex = 1 + _inputSize + 1 + _inputSize_1
    _statement.bindString(_argIndex, searchText)
    _argIndex = 1 + _inputSize + 1 + 1 + _inputSize_1
    _statement.bindString(_argIndex, searchText)
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + _inputSize_1
    _statement.bindString(_argIndex, totalSearchText)
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + _inputSize_1
    _statement.bindString(_argIndex, totalSearchText)
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + _inputSize_1
    _statement.bindString(_argIndex, searchText)
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + 1 + _inputSize_1
    _statement.bindString(_argIndex, searchText)
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + 1 + 1 + _inputSize_1
    _statement.bindString(_argIndex, searchText)
    // Watches the five base tables the query reads; the charge subquery is covered through
    // ExpenseCategoryCharge.
    return CoroutinesRoom.createFlow(__db, false, arrayOf(
        "Expense",
        "FinanceAccount",
        "Participant",
        "PaymentMethod",
        "ExpenseCategoryCharge"),
        object : Callable<List<ExpenseToApproveSummaryImpl>> {
      public override fun call(): List<ExpenseToApproveSummaryImpl> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = 0
          val _cursorIndexOfType: Int = 1
          val _cursorIndexOfStatus: Int = 2
          val _cursorIndexOfPayeeName: Int = 3
          val _cursorIndexOfPayeeMemberUuid: Int = 4
          val _cursorIndexOfPayeeUnitNumber: Int = 5
          val _cursorIndexOfPaymentType: Int = 6
          val _cursorIndexOfSubmittedDate: Int = 7
          val _cursorIndexOfSubmitterUuid: Int = 8
          val _cursorIndexOfSubmitterName: Int = 9
          val _cursorIndexOfSubmitterMrn: Int = 10
          val _cursorIndexOfApprovedDate: Int = 11
          val _cursorIndexOfApproverUuid: Int = 12
          val _cursorIndexOfApproverName: Int = 13
          val _cursorIndexOfApproverMrn: Int = 14
          val _cursorIndexOfHasPurpose: Int = 15
          val _cursorIndexOfTotal: Int = 16
          val _cursorIndexOfCurrencyIso: Int = 17
          val _cursorIndexOfError: Int = 18
          val _cursorIndexOfWorkerId: Int = 19
          val _cursorIndexOfSubmitterIsUser: Int = 20
          // Same column layout as the non-search query, but here the indices are named after the
          // columns they hold: the submitter comes from 8 to 10 and the approver from 12 to 14.
          val _result: MutableList<ExpenseToApproveSummaryImpl> = ArrayList<ExpenseToApproveSummaryImpl>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpType: ExpenseType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfType)
            _tmpType = __ExpenseType_stringToEnum(_tmp)
            // NULL is checked before reading, so a NULL effective status gives a null status
            // without calling the converter.
            val _tmpStatus: ExpenseStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_1: String
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
              _tmpStatus = __ExpenseStatus_stringToEnum(_tmp_1)
            }
            val _tmpPayeeName: String
            _tmpPayeeName = _cursor.getString(_cursorIndexOfPayeeName)
            val _tmpPayeeMemberUuid: String?
            if (_cursor.isNull(_cursorIndexOfPayeeMemberUuid)) {
              _tmpPayeeMemberUuid = null
            } else {
              _tmpPayeeMemberUuid = _cursor.getString(_cursorIndexOfPayeeMemberUuid)
            }
            val _tmpPayeeUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfPayeeUnitNumber)) {
              _tmpPayeeUnitNumber = null
            } else {
              _tmpPayeeUnitNumber = _cursor.getLong(_cursorIndexOfPayeeUnitNumber)
            }
            val _tmpPaymentType: PaymentType?
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_cursorIndexOfPaymentType)
              _tmpPaymentType = __PaymentType_stringToEnum(_tmp_2)
            }
            val _tmpSubmittedDate: LocalDate?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedDate)
            }
            _tmpSubmittedDate = DateTimeConverters.fromStringToLocalDate(_tmp_3)
            val _tmpApprovedDate: LocalDate?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfApprovedDate)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfApprovedDate)
            }
            _tmpApprovedDate = DateTimeConverters.fromStringToLocalDate(_tmp_4)
            val _tmpHasPurpose: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasPurpose)
            _tmpHasPurpose = _tmp_5 != 0
            val _tmpTotal: Long
            // T.total is read as a plain Long without a null check, while the subquery leaves it
            // NULL for an expense with no charges.
            _tmpTotal = _cursor.getLong(_cursorIndexOfTotal)
            val _tmpCurrencyIso: String
            _tmpCurrencyIso = _cursor.getString(_cursorIndexOfCurrencyIso)
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_cursorIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId)
            }
            val _tmpSubmitterIsUser: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfSubmitterIsUser)
            _tmpSubmitterIsUser = _tmp_6 != 0
            val _tmpSubmitter: ExpenseApprover?
            if (_cursor.isNull(_cursorIndexOfSubmitterUuid) && _cursor.isNull(_cursorIndexOfSubmitterName) && _cursor.isNull(_cursorIndexOfSubmitterMrn)) {
              _tmpSubmitter = null
            } else {
              val _tmpUuid: String?
              if (_cursor.isNull(_cursorIndexOfSubmitterUuid)) {
                _tmpUuid = null
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfSubmitterUuid)
              }
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfSubmitterName)
              val _tmpMrn: String?
              if (_cursor.isNull(_cursorIndexOfSubmitterMrn)) {
                _tmpMrn = null
              } else {
                _tmpMrn = _cursor.getString(_cursorIndexOfSubmitterMrn)
              }
              _tmpSubmitter = ExpenseApprover(_tmpUuid, _tmpMrn, _tmpName)
            }
            val _tmpApprover: ExpenseApprover?
            if (_cursor.isNull(_cursorIndexOfApproverUuid) && _cursor.isNull(_cursorIndexOfApproverName) && _cursor.isNull(_cursorIndexOfApproverMrn)) {
              _tmpApprover = null
            } else {
              val _tmpUuid_1: String?
              if (_cursor.isNull(_cursorIndexOfApproverUuid)) {
                _tmpUuid_1 = null
              } else {
                _tmpUuid_1 = _cursor.getString(_cursorIndexOfApproverUuid)
              }
              val _tmpName_1: String
              _tmpName_1 = _cursor.getString(_cursorIndexOfApproverName)
              val _tmpMrn_1: String?
              if (_cursor.isNull(_cursorIndexOfApproverMrn)) {
                _tmpMrn_1 = null
              } else {
                _tmpMrn_1 = _cursor.getString(_cursorIndexOfApproverMrn)
              }
              _tmpApprover = ExpenseApprover(_tmpUuid_1, _tmpMrn_1, _tmpName_1)
            }
            _result.add(ExpenseToApproveSummaryImpl(_tmpId,_tmpType,_tmpStatus,_tmpPayeeName,_tmpPayeeMemberUuid,_tmpPayeeUnitNumber,_tmpPaymentType,_tmpSubmittedDate,_tmpSubmitter,_tmpApprovedDate,_tmpApprover,_tmpHasPurpose,_tmpTotal,_tmpCurrencyIso,_tmpError,_tmpWorkerId,_tmpSubmitterIsUser))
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
   * Emits every charge of one expense with its category, parent category and recipient. The
   * category join also requires the expense's accountId. A category id that belongs to another
   * account therefore does not match, and categoryId, name, type and the tax flags come back NULL
   * even though the charge stores a category id. The parent category is looked up within the same
   * account.
   */
  public override fun findAllDisplayCategoryChargesForExpenseFlow(expenseId: String):
      Flow<List<DisplayExpenseCategoryChargeImpl>> {
    // trimMargin removes everything up to and including each leading bar, so the SQL keeps neither
    // the indentation nor the bar characters.
    val _sql: String = """
        |
        |            SELECT ECC.id,
        |                   FC1.id AS categoryId,
        |                   FC1.unitNumber AS categoryUnitNumber,
        |                   FC1.name,
        |                   FC2.name AS parentName,
        |                   FC1.type,
        |                   FC1.tax,
        |                   FC1.taxable,
        |                   ECC.amount,
        |                   P.id AS recipientId,
        |                   P.unitNumber AS recipientUnitNumber,
        |                   P.name AS recipientName,
        |                   P.memberUuid AS recipientMemberUuid
        |            FROM ExpenseCategoryCharge ECC
        |                     JOIN Expense E ON E.id = ECC.expenseId
        |                     LEFT JOIN FinanceCategory FC1
        |                          ON ECC.categoryId = FC1.id AND ECC.categoryUnitNumber = FC1.unitNumber AND E.accountId = FC1.accountId
        |                     LEFT JOIN FinanceCategory FC2 ON FC1.parentId = FC2.id AND FC1.accountId = FC2.accountId
        |                     LEFT JOIN Participant P on ECC.recipientUnitNumber = P.unitNumber AND ECC.recipientId = P.id 
        |            WHERE ECC.expenseId = ?
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    // Watches the four tables in the query, so a category rename re-emits the list even when the
    // charges are unchanged.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ExpenseCategoryCharge", "Expense",
        "FinanceCategory", "Participant"), object : Callable<List<DisplayExpenseCategoryChargeImpl>>
        {
      public override fun call(): List<DisplayExpenseCategoryChargeImpl> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = 0
          val _cursorIndexOfCategoryId: Int = 1
          val _cursorIndexOfCategoryUnitNumber: Int = 2
          val _cursorIndexOfName: Int = 3
          val _cursorIndexOfParentName: Int = 4
          val _cursorIndexOfType: Int = 5
          val _cursorIndexOfTax: Int = 6
          val _cursorIndexOfTaxable: Int = 7
          val _cursorIndexOfAmount: Int = 8
          val _cursorIndexOfRecipientId: Int = 9
          val _cursorIndexOfRecipientUnitNumber: Int = 10
          val _cursorIndexOfRecipientName: Int = 11
          val _cursorIndexOfRecipientMemberUuid: Int = 12
          val _result: MutableList<DisplayExpenseCategoryChargeImpl> =
              ArrayList<DisplayExpenseCategoryChargeImpl>(_cursor.getCount())
          // Only id and amount are read without null checks. Every field that comes from a
          // left-joined table may be NULL and is kept nullable.
          while (_cursor.moveToNext()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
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
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpParentName: String?
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName)
            }
            val _tmpType: FinanceCategoryType?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              val _tmp: String
              _tmp = _cursor.getString(_cursorIndexOfType)
              // The category type is converted only when the left join found a category row with a
              // type.
              _tmpType = __FinanceCategoryType_stringToEnum(_tmp)
            }
            val _tmpTax: Boolean?
            val _tmp_1: Int?
            if (_cursor.isNull(_cursorIndexOfTax)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfTax)
            }
            _tmpTax = _tmp_1?.let { it != 0 }
            val _tmpTaxable: Boolean?
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfTaxable)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfTaxable)
            }
            _tmpTaxable = _tmp_2?.let { it != 0 }
            val _tmpAmount: Long
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount)
            val _tmpRecipientId: String?
            if (_cursor.isNull(_cursorIndexOfRecipientId)) {
              _tmpRecipientId = null
            } else {
              _tmpRecipientId = _cursor.getString(_cursorIndexOfRecipientId)
            }
            val _tmpRecipientUnitNumber: Long?
            if (_cursor.isNull(_cursorIndexOfRecipientUnitNumber)) {
              _tmpRecipientUnitNumber = null
            } else {
              _tmpRecipientUnitNumber = _cursor.getLong(_cursorIndexOfRecipientUnitNumber)
            }
            val _tmpRecipientName: String?
            if (_cursor.isNull(_cursorIndexOfRecipientName)) {
              _tmpRecipientName = null
            } else {
              _tmpRecipientName = _cursor.getString(_cursorIndexOfRecipientName)
            }
            val _tmpRecipientMemberUuid: String?
            if (_cursor.isNull(_cursorIndexOfRecipientMemberUuid)) {
              _tmpRecipientMemberUuid = null
            } else {
              _tmpRecipientMemberUuid = _cursor.getString(_cursorIndexOfRecipientMemberUuid)
            }
            _result.add(DisplayExpenseCategoryChargeImpl(_tmpId,_tmpCategoryId,_tmpCategoryUnitNumber,_tmpName,_tmpParentName,_tmpType,_tmpTax,_tmpTaxable,_tmpAmount,_tmpRecipientId,_tmpRecipientUnitNumber,_tmpRecipientName,_tmpRecipientMemberUuid))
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
   * Pages approved expenses for one unit, newest approvedDate first. An expense qualifies when
   * either status or nextStatus is APPROVED and approvedDate is set. Unlike the rejected query, a
   * stored APPROVED status qualifies whatever nextStatus holds. GROUP BY E.id with
   * COALESCE(SUM(amount), 0) gives one row per expense, with 0 for an expense without charges.
   */
  public override fun findApprovedExpensesSummariesPaging(unitNumber: Long):
      PagingSource<Int, ApprovedExpenseSummaryImpl> {
    val _sql: String = """
        |
        |            SELECT E.id,
        |                   E.type AS type,
        |                   COALESCE(E.nextStatus, E.status) AS status,
        |                   COALESCE(P.name, payeeName) AS payeeName,
        |                   P.unitNumber AS payeeUnitNumber,
        |                   P.memberUuid AS payeeMemberUuid,
        |                   PM.type AS paymentType,
        |                   approvedDate,
        |                   COALESCE(SUM(amount), 0) AS total,
        |                   FA.currencyIso,
        |                   workerId
        |            FROM Expense E
        |                     JOIN FinanceAccount FA ON E.accountId = FA.id
        |                     LEFT JOIN Participant P ON E.unitNumber = P.unitNumber AND E.payeeId = P.id
        |                     LEFT JOIN PaymentMethod PM ON E.accountId = PM.accountId AND E.paymentMethodId = PM.id
        |                     LEFT JOIN ExpenseCategoryCharge ECC on E.id = ECC.expenseId
        |            WHERE E.unitNumber = ?
        |              AND (status = 'APPROVED' OR nextStatus = 'APPROVED')
        |              AND approvedDate IS NOT NULL
        |            GROUP BY E.id
        |            ORDER BY approvedDate DESC,
        |                     payeeName
        |        
        """.trimMargin()
    // Only the unit number is bound; the status filter uses literal constant names.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    // Hands the bound query to the paging source, together with this DAO, the database and the
    // five tables the query reads. The query is not released in this method.
    return ApprovedExpensesSummariesPagingSource(_statement, this, __db, arrayOf("Expense", "FinanceAccount",
        "Participant", "PaymentMethod", "ExpenseCategoryCharge"))
  }

  /**
   * Approved-list search. searchText is matched against the payee name, purpose, submitter name,
   * approver name, submitted date, approved date and reference number, and totalSearchText against
   * the total and the joined amounts. Unlike searchExpenseSummariesToApproveFlow, it also matches
   * the approver name and the approved date.
   */
  public override
      fun searchApprovedExpensesSummariesPaging(unitNumber: Long, searchText: String,
      totalSearchText: String): PagingSource<Int, ApprovedExpenseSummaryImpl> {
    val _sql: String = """
        |
        |            SELECT E.id,
        |                   E.type AS type,
        |                   COALESCE(E.nextStatus, E.status) AS status,
        |                   COALESCE(P.name, payeeName) AS payeeName,
        |                   P.unitNumber AS payeeUnitNumber,
        |                   P.memberUuid AS payeeMemberUuid,
        |                   PM.type AS paymentType,
        |                   approvedDate,
        |                   T.total,
        |                   FA.currencyIso,
        |                   workerId
        |            FROM Expense E
        |                     JOIN FinanceAccount FA ON E.accountId = FA.id
        |                     LEFT JOIN Participant P ON E.unitNumber = P.unitNumber AND E.payeeId = P.id
        |                     LEFT JOIN PaymentMethod PM ON E.accountId = PM.accountId AND E.paymentMethodId = PM.id
        |                     LEFT JOIN (SELECT expenseId, SUM(amount) AS total, GROUP_CONCAT(amount, '␞') AS amounts
        |                                FROM ExpenseCategoryCharge                                        
        |                                GROUP BY expenseId) T
        |                               on E.id = T.expenseId
        |            WHERE E.unitNumber = ?
        |              AND (status = 'APPROVED' OR nextStatus = 'APPROVED')
        |              AND approvedDate IS NOT NULL
        |              AND (payeeName LIKE ?
        |                OR purpose LIKE ?
        |                OR total LIKE ?
        |                OR amounts LIKE ?
        |                OR submitter_name LIKE ?
        |                OR approver_name LIKE ?
        |                OR submittedDate LIKE ?
        |                OR approvedDate LIKE ?
        |                OR referenceNumber LIKE ?
        |              )
        |            ORDER BY approvedDate DESC,
        |                     payeeName
        |        
        """.trimMargin()
    // Ten slots: the unit number at 1, then nine LIKE terms in text order, with totalSearchText at
    // 4 and 5 and searchText in all the others.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 10)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, searchText)
    _argIndex = 3
    _statement.bindString(_argIndex, searchText)
    _argIndex = 4
    _statement.bindString(_argIndex, totalSearchText)
    _argIndex = 5
    _statement.bindString(_argIndex, totalSearchText)
    _argIndex = 6
    _statement.bindString(_argIndex, searchText)
    _argIndex = 7
    _statement.bindString(_argIndex, searchText)
    _argIndex = 8
    _statement.bindString(_argIndex, searchText)
    _argIndex = 9
    _statement.bindString(_argIndex, searchText)
    _argIndex = 10
    _statement.bindString(_argIndex, searchText)
    return SearchApprovedExpensesSummariesPagingSource(_statement, this, __db, arrayOf("Expense",
        "FinanceAccount", "Participant", "PaymentMethod", "ExpenseCategoryCharge"))
  }

  /**
   * Pages rejected expenses for one unit. A row counts as rejected when nextStatus is REJECTED, or
   * when status is REJECTED and nextStatus is NULL, so status REJECTED with nextStatus SUBMITTED
   * is left out. approvedDate is selected as rejectedDate and approver_name as rejecterName, and
   * approvedDate must be set.
   */
  public override
      fun findRejectedExpensesSummariesPaging(unitNumber: Long): PagingSource<Int, RejectedExpenseSummaryImpl> {
    val _sql: String = """
        |
        |            SELECT E.id,
        |                   E.type AS type,
        |                   COALESCE(E.nextStatus, E.status) AS status,
        |                   COALESCE(P.name, payeeName) AS payeeName,
        |                   P.unitNumber AS payeeUnitNumber,
        |                   P.memberUuid AS payeeMemberUuid,
        |                   PM.type AS paymentType,
        |                   approvedDate AS rejectedDate,
        |                   approver_name AS rejecterName,
        |                   COALESCE(SUM(amount), 0) AS total,
        |                   FA.currencyIso,
        |                   workerId
        |            FROM Expense E
        |                     JOIN FinanceAccount FA ON E.accountId = FA.id
        |                     LEFT JOIN Participant P ON E.unitNumber = P.unitNumber AND E.payeeId = P.id
        |                     LEFT JOIN PaymentMethod PM ON E.accountId = PM.accountId AND E.paymentMethodId = PM.id
        |                     LEFT JOIN ExpenseCategoryCharge ECC on E.id = ECC.expenseId
        |            WHERE E.unitNumber = ? 
        |              AND ((status = 'REJECTED' AND nextStatus IS NULL) OR nextStatus = 'REJECTED')
        |              AND approvedDate IS NOT NULL
        |            GROUP BY E.id
        |            ORDER BY approvedDate DESC,
        |                     payeeName
        |        
        """.trimMargin()
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    return RejectedExpensesSummariesPagingSource(_statement, this, __db, arrayOf("Expense", "FinanceAccount",
        "Participant", "PaymentMethod", "ExpenseCategoryCharge"))
  }

  /**
   * Rejected-list search with the same nine LIKE columns and the same argument layout as
   * searchApprovedExpensesSummariesPaging: the unit number at 1, totalSearchText at 4 and 5, and
   * searchText in the other seven slots.
   */
  public override fun searchRejectedExpensesSummariesPaging(
    unitNumber: Long,
    searchText: String,
    totalSearchText: String,
  ): PagingSource<Int, RejectedExpenseSummaryImpl> {
    // This string is used without trimMargin. It keeps its indentation, which SQLite reads as
    // whitespace.
    val _sql: String = """
            SELECT E.id,
                   E.type AS type,
                   COALESCE(E.nextStatus, E.status) AS status,
                   COALESCE(P.name, payeeName) AS payeeName,
                   P.unitNumber AS payeeUnitNumber,
                   P.memberUuid AS payeeMemberUuid,
                   PM.type AS paymentType,
                   approvedDate AS rejectedDate,
                   approver_name AS rejecterName,
                   T.total,
                   FA.currencyIso,
                   workerId
            FROM Expense E
                     JOIN FinanceAccount FA ON E.accountId = FA.id
                     LEFT JOIN Participant P ON E.unitNumber = P.unitNumber AND E.payeeId = P.id
                     LEFT JOIN PaymentMethod PM ON E.accountId = PM.accountId AND E.paymentMethodId = PM.id
                     LEFT JOIN (SELECT expenseId, SUM(amount) AS total, GROUP_CONCAT(amount, '␞') AS amounts
                                FROM ExpenseCategoryCharge                                        
                                GROUP BY expenseId) T
                               on E.id = T.expenseId
            WHERE E.unitNumber = ? 
              AND ((status = 'REJECTED' AND nextStatus IS NULL) OR nextStatus = 'REJECTED')
              AND approvedDate IS NOT NULL
              AND (payeeName LIKE ?
                OR purpose LIKE ?
                OR total LIKE ?
                OR amounts LIKE ?
                OR submitter_name LIKE ?
                OR approver_name LIKE ?
                OR submittedDate LIKE ?
                OR approvedDate LIKE ?
                OR referenceNumber LIKE ?
              )
            ORDER BY approvedDate DESC,
                     payeeName
        """
    val _statement: RoomSQLiteQuery = acquire(_sql, 10)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, searchText)
    _argIndex = 3
    _statement.bindString(_argIndex, searchText)
    _argIndex = 4
    _statement.bindString(_argIndex, totalSearchText)
    _argIndex = 5
    _statement.bindString(_argIndex, totalSearchText)
    _argIndex = 6
    _statement.bindString(_argIndex, searchText)
    _argIndex = 7
    _statement.bindString(_argIndex, searchText)
    _argIndex = 8
    _statement.bindString(_argIndex, searchText)
    _argIndex = 9
    _statement.bindString(_argIndex, searchText)
    _argIndex = 10
    _statement.bindString(_argIndex, searchText)
    // The paging source is the same class the unfiltered rejected query uses; only the bound query
    // differs.
    return RejectedExpensesSummariesPagingSource(_statement, this, __db, arrayOf("Expense",
        "FinanceAccount", "Participant", "PaymentMethod", "ExpenseCategoryCharge")) as PagingSource<Int, RejectedExpenseSummaryImpl>
  }

  /**
   * One-shot read of all receipts of an expense. The query has no ORDER BY, so the receipts come
   * back in whatever order SQLite returns them; the flow version below sorts by sortOrder.
   */
  public override suspend fun findAllReceiptsForExpense(expenseId: String): List<ExpenseReceipt> {
    val _sql: String = "SELECT * FROM ExpenseReceipt WHERE expenseId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    // The signal ties the query to the calling coroutine, so cancelling that coroutine can cancel
    // the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<List<ExpenseReceipt>> {
      public override fun call(): List<ExpenseReceipt> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfExpenseId: Int = getColumnIndexOrThrow(_cursor, "expenseId")
          val _cursorIndexOfFilename: Int = getColumnIndexOrThrow(_cursor, "filename")
          val _cursorIndexOfReceiptType: Int = getColumnIndexOrThrow(_cursor, "receiptType")
          val _cursorIndexOfReceiptUri: Int = getColumnIndexOrThrow(_cursor, "receiptUri")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfPaymentRequestSummary: Int = getColumnIndexOrThrow(_cursor,
              "paymentRequestSummary")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _result: MutableList<ExpenseReceipt> = ArrayList<ExpenseReceipt>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ExpenseReceipt
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpExpenseId: String
            _tmpExpenseId = _cursor.getString(_cursorIndexOfExpenseId)
            val _tmpFilename: String?
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename)
            }
            val _tmpReceiptType: ReceiptType?
            if (_cursor.isNull(_cursorIndexOfReceiptType)) {
              _tmpReceiptType = null
            } else {
              val _tmp: String
              _tmp = _cursor.getString(_cursorIndexOfReceiptType)
              _tmpReceiptType = __ReceiptType_stringToEnum(_tmp)
            }
            val _tmpReceiptUri: String?
            if (_cursor.isNull(_cursorIndexOfReceiptUri)) {
              _tmpReceiptUri = null
            } else {
              _tmpReceiptUri = _cursor.getString(_cursorIndexOfReceiptUri)
            }
            val _tmpStatus: ReceiptStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_1: String
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
              _tmpStatus = __ReceiptStatus_stringToEnum(_tmp_1)
            }
            val _tmpPaymentRequestSummary: Boolean
            val _tmp_2: Int
            // paymentRequestSummary and sortOrder are read without null checks, so each receipt
            // row is expected to hold both.
            _tmp_2 = _cursor.getInt(_cursorIndexOfPaymentRequestSummary)
            _tmpPaymentRequestSummary = _tmp_2 != 0
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            _item =
                ExpenseReceipt(_tmpId,_tmpExpenseId,_tmpFilename,_tmpReceiptType,_tmpReceiptUri,_tmpStatus,_tmpPaymentRequestSummary,_tmpSortOrder)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // A one-shot query is released as soon as its cursor is closed. The flow queries, by
          // contrast, keep theirs for every re-run.
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits the receipts of an expense sorted by sortOrder and re-emits on every change to
   * ExpenseReceipt. An expense without receipts emits an empty list.
   */
  public override fun findAllReceiptsForExpenseFlow(expenseId: String): Flow<List<ExpenseReceipt>> {
    val _sql: String = "SELECT * FROM ExpenseReceipt WHERE expenseId = ? ORDER BY sortOrder"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    return createFlow(__db, false, arrayOf("ExpenseReceipt"), object : Callable<List<ExpenseReceipt>> {
      public override fun call(): List<ExpenseReceipt> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfExpenseId: Int = getColumnIndexOrThrow(_cursor, "expenseId")
          val _cursorIndexOfFilename: Int = getColumnIndexOrThrow(_cursor, "filename")
          val _cursorIndexOfReceiptType: Int = getColumnIndexOrThrow(_cursor, "receiptType")
          val _cursorIndexOfReceiptUri: Int = getColumnIndexOrThrow(_cursor, "receiptUri")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfPaymentRequestSummary: Int = getColumnIndexOrThrow(_cursor,
              "paymentRequestSummary")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _result: MutableList<ExpenseReceipt> = ArrayList<ExpenseReceipt>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ExpenseReceipt
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpExpenseId: String
            _tmpExpenseId = _cursor.getString(_cursorIndexOfExpenseId)
            val _tmpFilename: String?
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename)
            }
            val _tmpReceiptType: ReceiptType?
            if (_cursor.isNull(_cursorIndexOfReceiptType)) {
              _tmpReceiptType = null
            } else {
              val _tmp: String
              _tmp = _cursor.getString(_cursorIndexOfReceiptType)
              _tmpReceiptType = __ReceiptType_stringToEnum(_tmp)
            }
            val _tmpReceiptUri: String?
            if (_cursor.isNull(_cursorIndexOfReceiptUri)) {
              _tmpReceiptUri = null
            } else {
              _tmpReceiptUri = _cursor.getString(_cursorIndexOfReceiptUri)
            }
            val _tmpStatus: ReceiptStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_1: String
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
              _tmpStatus = __ReceiptStatus_stringToEnum(_tmp_1)
            }
            val _tmpPaymentRequestSummary: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfPaymentRequestSummary)
            _tmpPaymentRequestSummary = _tmp_2 != 0
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            _item =
                ExpenseReceipt(_tmpId,_tmpExpenseId,_tmpFilename,_tmpReceiptType,_tmpReceiptUri,_tmpStatus,_tmpPaymentRequestSummary,_tmpSortOrder)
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
   * One-shot read of a single Expense, null when the id matches nothing. The false flag means the
   * read runs outside a transaction.
   */
  public override suspend fun findExpenseById(id: String): Expense? {
    val _sql: String = "SELECT * FROM Expense WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<Expense?> {
      public override fun call(): Expense? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "month")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfNextStatus: Int = getColumnIndexOrThrow(_cursor, "nextStatus")
          val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _cursorIndexOfPayeeId: Int = getColumnIndexOrThrow(_cursor, "payeeId")
          val _cursorIndexOfPayeeName: Int = getColumnIndexOrThrow(_cursor, "payeeName")
          val _cursorIndexOfPaymentMethodId: Int = getColumnIndexOrThrow(_cursor, "paymentMethodId")
          val _cursorIndexOfAdvancedPayment: Int = getColumnIndexOrThrow(_cursor, "advancedPayment")
          val _cursorIndexOfDistribution: Int = getColumnIndexOrThrow(_cursor, "distribution")
          val _cursorIndexOfReferenceNumber: Int = getColumnIndexOrThrow(_cursor, "referenceNumber")
          val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _cursorIndexOfReceiptCount: Int = getColumnIndexOrThrow(_cursor, "receiptCount")
          val _cursorIndexOfApprovedDate: Int = getColumnIndexOrThrow(_cursor, "approvedDate")
          val _cursorIndexOfSubmittedDate: Int = getColumnIndexOrThrow(_cursor, "submittedDate")
          val _cursorIndexOfRejectionReason: Int = getColumnIndexOrThrow(_cursor, "rejectionReason")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _cursorIndexOfHash: Int = getColumnIndexOrThrow(_cursor, "hash")
          val _cursorIndexOfPostTime: Int = getColumnIndexOrThrow(_cursor, "postTime")
          val _cursorIndexOfApproverUuid: Int = getColumnIndexOrThrow(_cursor, "approver_uuid")
          val _cursorIndexOfApproverMrn: Int = getColumnIndexOrThrow(_cursor, "approver_mrn")
          val _cursorIndexOfApproverName: Int = getColumnIndexOrThrow(_cursor, "approver_name")
          val _cursorIndexOfSubmitterUuid: Int = getColumnIndexOrThrow(_cursor, "submitter_uuid")
          val _cursorIndexOfSubmitterMrn: Int = getColumnIndexOrThrow(_cursor, "submitter_mrn")
          val _cursorIndexOfSubmitterName: Int = getColumnIndexOrThrow(_cursor, "submitter_name")
          // Column indices are resolved by name on every call because the query is SELECT *.
          val _result: Expense?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMonth)
            }
            val _tmpMonth = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: ExpenseType
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfType)
            _tmpType = __ExpenseType_stringToEnum(_tmp_2)
            val _tmpStatus: ExpenseStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_3: String
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus)
              _tmpStatus = __ExpenseStatus_stringToEnum(_tmp_3)
            }
            val _tmpNextStatus: ExpenseStatus?
            if (_cursor.isNull(_cursorIndexOfNextStatus)) {
              _tmpNextStatus = null
            } else {
              val _tmp_4: String
              _tmp_4 = _cursor.getString(_cursorIndexOfNextStatus)
              _tmpNextStatus = __ExpenseStatus_stringToEnum(_tmp_4)
            }
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpPayeeId: String?
            if (_cursor.isNull(_cursorIndexOfPayeeId)) {
              _tmpPayeeId = null
            } else {
              _tmpPayeeId = _cursor.getString(_cursorIndexOfPayeeId)
            }
            val _tmpPayeeName: String
            _tmpPayeeName = _cursor.getString(_cursorIndexOfPayeeName)
            val _tmpPaymentMethodId: Long?
            if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
              _tmpPaymentMethodId = null
            } else {
              _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId)
            }
            val _tmpAdvancedPayment: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfAdvancedPayment)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfAdvancedPayment)
            }
            // The copy into _tmp_6 does not change the value: null stays null, and any other
            // integer maps with != 0.
            val _tmp_6: Int? = _tmp_5
            _tmpAdvancedPayment = if (_tmp_6 == null) null else _tmp_6 != 0
            val _tmpDistribution: Boolean?
            val _tmp_7: Int?
            if (_cursor.isNull(_cursorIndexOfDistribution)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDistribution)
            }
            val _tmp_8: Int? = _tmp_7
            _tmpDistribution = if (_tmp_8 == null) null else _tmp_8 != 0
            val _tmpReferenceNumber: String?
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber)
            }
            val _tmpPurpose: String?
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose)
            }
            val _tmpReceiptCount: Int
            _tmpReceiptCount = _cursor.getInt(_cursorIndexOfReceiptCount)
            val _tmpApprovedDate: LocalDate?
            val _tmp_9: String?
            if (_cursor.isNull(_cursorIndexOfApprovedDate)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfApprovedDate)
            }
            _tmpApprovedDate = DateTimeConverters.fromStringToLocalDate(_tmp_9)
            val _tmpSubmittedDate: LocalDate?
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfSubmittedDate)
            }
            _tmpSubmittedDate = DateTimeConverters.fromStringToLocalDate(_tmp_10)
            val _tmpRejectionReason: String?
            if (_cursor.isNull(_cursorIndexOfRejectionReason)) {
              _tmpRejectionReason = null
            } else {
              _tmpRejectionReason = _cursor.getString(_cursorIndexOfRejectionReason)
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
            val _tmpDeleted: Boolean
            val _tmp_11: Int
            _tmp_11 = _cursor.getInt(_cursorIndexOfDeleted)
            _tmpDeleted = _tmp_11 != 0
            val _tmpHash: String?
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash)
            }
            val _tmpPostTime: Instant?
            val _tmp_12: Long?
            if (_cursor.isNull(_cursorIndexOfPostTime)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getLong(_cursorIndexOfPostTime)
            }
            _tmpPostTime = __dateTimeConverters.fromLongToInstant(_tmp_12)
            // The approver comes from the approver_* columns and the submitter below from the
            // submitter_* columns. Each is null only when all three of its columns are NULL.
            val _tmpApprover: ExpenseApprover?
            if (_cursor.isNull(_cursorIndexOfApproverUuid) && _cursor.isNull(_cursorIndexOfApproverMrn)
                && _cursor.isNull(_cursorIndexOfApproverName)) {
              _tmpApprover = null
            } else {
              val _tmpUuid: String?
              if (_cursor.isNull(_cursorIndexOfApproverUuid)) {
                _tmpUuid = null
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfApproverUuid)
              }
              val _tmpMrn: String?
              if (_cursor.isNull(_cursorIndexOfApproverMrn)) {
                _tmpMrn = null
              } else {
                _tmpMrn = _cursor.getString(_cursorIndexOfApproverMrn)
              }
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfApproverName)
              _tmpApprover = ExpenseApprover(_tmpUuid,_tmpMrn,_tmpName)
            }
            val _tmpSubmitter: ExpenseApprover?
            if (_cursor.isNull(_cursorIndexOfSubmitterUuid) && _cursor.isNull(_cursorIndexOfSubmitterMrn)
                && _cursor.isNull(_cursorIndexOfSubmitterName)) {
              _tmpSubmitter = null
            } else {
              val _tmpUuid_1: String?
              if (_cursor.isNull(_cursorIndexOfSubmitterUuid)) {
                _tmpUuid_1 = null
              } else {
                _tmpUuid_1 = _cursor.getString(_cursorIndexOfSubmitterUuid)
              }
              val _tmpMrn_1: String?
              if (_cursor.isNull(_cursorIndexOfSubmitterMrn)) {
                _tmpMrn_1 = null
              } else {
                _tmpMrn_1 = _cursor.getString(_cursorIndexOfSubmitterMrn)
              }
              val _tmpName_1: String
              _tmpName_1 = _cursor.getString(_cursorIndexOfSubmitterName)
              _tmpSubmitter = ExpenseApprover(_tmpUuid_1,_tmpMrn_1,_tmpName_1)
            }
            _result =
                Expense(_tmpId,_tmpMonth,_tmpUnitNumber,_tmpType,_tmpStatus,_tmpNextStatus,_tmpAccountId,_tmpPayeeId,_tmpPayeeName,_tmpPaymentMethodId,_tmpAdvancedPayment,_tmpDistribution,_tmpReferenceNumber,_tmpPurpose,_tmpReceiptCount,_tmpApprover,_tmpApprovedDate,_tmpSubmitter,_tmpSubmittedDate,_tmpRejectionReason,_tmpWorkerId,_tmpError,_tmpDeleted,_tmpHash,_tmpPostTime)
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
   * Flow form of findExpenseById, emitting again on every change to the Expense table. It maps
   * columns the same way as findByIdFlow.
   */
  public override fun findExpenseByIdFlow(id: String): Flow<Expense?> {
    val _sql: String = "SELECT * FROM Expense WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    return createFlow(__db, false, arrayOf("Expense"), object : Callable<Expense?> {
      public override fun call(): Expense? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "month")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfNextStatus: Int = getColumnIndexOrThrow(_cursor, "nextStatus")
          val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _cursorIndexOfPayeeId: Int = getColumnIndexOrThrow(_cursor, "payeeId")
          val _cursorIndexOfPayeeName: Int = getColumnIndexOrThrow(_cursor, "payeeName")
          val _cursorIndexOfPaymentMethodId: Int = getColumnIndexOrThrow(_cursor, "paymentMethodId")
          val _cursorIndexOfAdvancedPayment: Int = getColumnIndexOrThrow(_cursor, "advancedPayment")
          val _cursorIndexOfDistribution: Int = getColumnIndexOrThrow(_cursor, "distribution")
          val _cursorIndexOfReferenceNumber: Int = getColumnIndexOrThrow(_cursor, "referenceNumber")
          val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _cursorIndexOfReceiptCount: Int = getColumnIndexOrThrow(_cursor, "receiptCount")
          val _cursorIndexOfApprovedDate: Int = getColumnIndexOrThrow(_cursor, "approvedDate")
          val _cursorIndexOfSubmittedDate: Int = getColumnIndexOrThrow(_cursor, "submittedDate")
          val _cursorIndexOfRejectionReason: Int = getColumnIndexOrThrow(_cursor, "rejectionReason")
          val _cursorIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _cursorIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _cursorIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _cursorIndexOfHash: Int = getColumnIndexOrThrow(_cursor, "hash")
          val _cursorIndexOfPostTime: Int = getColumnIndexOrThrow(_cursor, "postTime")
          val _cursorIndexOfApproverUuid: Int = getColumnIndexOrThrow(_cursor, "approver_uuid")
          val _cursorIndexOfApproverMrn: Int = getColumnIndexOrThrow(_cursor, "approver_mrn")
          val _cursorIndexOfApproverName: Int = getColumnIndexOrThrow(_cursor, "approver_name")
          val _cursorIndexOfSubmitterUuid: Int = getColumnIndexOrThrow(_cursor, "submitter_uuid")
          val _cursorIndexOfSubmitterMrn: Int = getColumnIndexOrThrow(_cursor, "submitter_mrn")
          val _cursorIndexOfSubmitterName: Int = getColumnIndexOrThrow(_cursor, "submitter_name")
          val _result: Expense?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpMonth: YearMonth?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMonth)
            }
            _tmpMonth = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpType: ExpenseType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfType)
            _tmpType = __ExpenseType_stringToEnum(_tmp_1)
            val _tmpStatus: ExpenseStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
              _tmpStatus = __ExpenseStatus_stringToEnum(_tmp_2)
            }
            val _tmpNextStatus: ExpenseStatus?
            if (_cursor.isNull(_cursorIndexOfNextStatus)) {
              _tmpNextStatus = null
            } else {
              val _tmp_3: String
              _tmp_3 = _cursor.getString(_cursorIndexOfNextStatus)
              _tmpNextStatus = __ExpenseStatus_stringToEnum(_tmp_3)
            }
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpPayeeId: String?
            if (_cursor.isNull(_cursorIndexOfPayeeId)) {
              _tmpPayeeId = null
            } else {
              _tmpPayeeId = _cursor.getString(_cursorIndexOfPayeeId)
            }
            val _tmpPayeeName: String
            _tmpPayeeName = _cursor.getString(_cursorIndexOfPayeeName)
            val _tmpPaymentMethodId: Long?
            if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
              _tmpPaymentMethodId = null
            } else {
              _tmpPaymentMethodId = _cursor.getLong(_cursorIndexOfPaymentMethodId)
            }
            val _tmpAdvancedPayment: Boolean?
            val _tmp_4: Int?
            if (_cursor.isNull(_cursorIndexOfAdvancedPayment)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfAdvancedPayment)
            }
            // The let receiver is ignored and _tmp_4 is compared directly. Inside the lambda
            // _tmp_4 is already non-null, so the result matches the other mappings.
            val _tmp_5: Boolean?
            _tmp_5 = _tmp_4?.let { _tmp_4 != 0 }
            _tmpAdvancedPayment = _tmp_5
            val _tmpDistribution: Boolean?
            val _tmp_6: Int?
            if (_cursor.isNull(_cursorIndexOfDistribution)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfDistribution)
            }
            val _tmp_7: Boolean?
            if (_tmp_6 != null) {
              _tmp_7 = _tmp_6 != 0
            } else {
              _tmp_7 = null
            }
            _tmpDistribution = _tmp_7
            val _tmpReferenceNumber: String?
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber)
            }
            val _tmpPurpose: String?
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose)
            }
            val _tmpReceiptCount: Int
            _tmpReceiptCount = _cursor.getInt(_cursorIndexOfReceiptCount)
            val _tmpApprovedDate: LocalDate?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfApprovedDate)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfApprovedDate)
            }
            _tmpApprovedDate = DateTimeConverters.fromStringToLocalDate(_tmp_8)
            val _tmpSubmittedDate: LocalDate?
            val _tmp_9: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedDate)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfSubmittedDate)
            }
            _tmpSubmittedDate = DateTimeConverters.fromStringToLocalDate(_tmp_9)
            val _tmpRejectionReason: String?
            if (_cursor.isNull(_cursorIndexOfRejectionReason)) {
              _tmpRejectionReason = null
            } else {
              _tmpRejectionReason = _cursor.getString(_cursorIndexOfRejectionReason)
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
            val _tmpDeleted: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_cursorIndexOfDeleted)
            _tmpDeleted = _tmp_10 != 0
            val _tmpHash: String?
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash)
            }
            val _tmpPostTime: Instant?
            val _tmp_11: Long?
            if (_cursor.isNull(_cursorIndexOfPostTime)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getLong(_cursorIndexOfPostTime)
            }
            _tmpPostTime = __dateTimeConverters.fromLongToInstant(_tmp_11)
            val _tmpApprover: ExpenseApprover?
            if (_cursor.isNull(_cursorIndexOfApproverUuid) && _cursor.isNull(_cursorIndexOfApproverMrn) && _cursor.isNull(_cursorIndexOfApproverName)) {
              _tmpApprover = null
            } else {
              val _tmpUuid: String?
              if (_cursor.isNull(_cursorIndexOfApproverUuid)) {
                _tmpUuid = null
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfApproverUuid)
              }
              val _tmpMrn: String?
              if (_cursor.isNull(_cursorIndexOfApproverMrn)) {
                _tmpMrn = null
              } else {
                _tmpMrn = _cursor.getString(_cursorIndexOfApproverMrn)
              }
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfApproverName)
              _tmpApprover = ExpenseApprover(
                uuid = _tmpUuid,
                mrn = _tmpMrn,
                name = _tmpName,
              )
            }
            val _tmpExpenseSubmitter: ExpenseApprover?
            if (_cursor.isNull(_cursorIndexOfSubmitterUuid) && _cursor.isNull(_cursorIndexOfSubmitterMrn) && _cursor.isNull(_cursorIndexOfSubmitterName)) {
              _tmpExpenseSubmitter = null
            } else {
              val _tmpUuid_1: String?
              if (_cursor.isNull(_cursorIndexOfSubmitterUuid)) {
                _tmpUuid_1 = null
              } else {
                _tmpUuid_1 = _cursor.getString(_cursorIndexOfSubmitterUuid)
              }
              val _tmpMrn_1: String?
              if (_cursor.isNull(_cursorIndexOfSubmitterMrn)) {
                _tmpMrn_1 = null
              } else {
                _tmpMrn_1 = _cursor.getString(_cursorIndexOfSubmitterMrn)
              }
              val _tmpName_1: String
              _tmpName_1 = _cursor.getString(_cursorIndexOfSubmitterName)
              _tmpExpenseSubmitter = ExpenseApprover(
                uuid = _tmpUuid_1,
                mrn = _tmpMrn_1,
                name = _tmpName_1,
              )
            }
            // Named arguments tie each value to its parameter. A change in Expense's parameter
            // order therefore cannot shuffle the fields here, as it could for the positional calls
            // elsewhere.
            _result = Expense(
              id = _tmpId,
              month = _tmpMonth,
              unitNumber = _tmpUnitNumber,
              type = _tmpType,
              status = _tmpStatus,
              nextStatus = _tmpNextStatus,
              accountId = _tmpAccountId,
              payeeId = _tmpPayeeId,
              payeeName = _tmpPayeeName,
              paymentMethodId = _tmpPaymentMethodId,
              advancedPayment = _tmpAdvancedPayment,
              distribution = _tmpDistribution,
              referenceNumber = _tmpReferenceNumber,
              purpose = _tmpPurpose,
              receiptCount = _tmpReceiptCount,
              approver = _tmpApprover,
              approvedDate = _tmpApprovedDate,
              submitter = _tmpExpenseSubmitter,
              submittedDate = _tmpSubmittedDate,
              rejectionReason = _tmpRejectionReason,
              workerId = _tmpWorkerId,
              error = _tmpError,
              deleted = _tmpDeleted,
              hash = _tmpHash,
              postTime = _tmpPostTime,
            )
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
   * Blocking read of every charge of an expense, in no defined order. It guards against being
   * called from a suspending transaction, reads on the caller's thread without Flow or execute,
   * and releases the query in the finally block.
   */
  public override fun findAllCategoryChargesForExpense(expenseId: String): List<ExpenseCategoryCharge> {
    val _sql: String =
        "SELECT * FROM ExpenseCategoryCharge WHERE expenseId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfExpenseId: Int = getColumnIndexOrThrow(_cursor, "expenseId")
      val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "categoryId")
      val _cursorIndexOfCategoryUnitNumber: Int = getColumnIndexOrThrow(_cursor, "categoryUnitNumber")
      val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
      val _cursorIndexOfRecipientId: Int = getColumnIndexOrThrow(_cursor, "recipientId")
      val _cursorIndexOfRecipientUnitNumber: Int = getColumnIndexOrThrow(_cursor, "recipientUnitNumber")
      val _cursorIndexOfRecipientName: Int = getColumnIndexOrThrow(_cursor, "recipientName")
      val _result: MutableList<ExpenseCategoryCharge> = ArrayList<ExpenseCategoryCharge>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: ExpenseCategoryCharge
        val _tmpId: String
        _tmpId = _cursor.getString(_cursorIndexOfId)
        val _tmpExpenseId: String?
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null
        } else {
          _tmpExpenseId = _cursor.getString(_cursorIndexOfExpenseId)
        }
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
        val _tmpAmount: Long
        // amount is read without a null check, so each charge is expected to carry one; the other
        // fields keep NULL as null.
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount)
        val _tmpRecipientId: String?
        if (_cursor.isNull(_cursorIndexOfRecipientId)) {
          _tmpRecipientId = null
        } else {
          _tmpRecipientId = _cursor.getString(_cursorIndexOfRecipientId)
        }
        val _tmpRecipientUnitNumber: Long?
        if (_cursor.isNull(_cursorIndexOfRecipientUnitNumber)) {
          _tmpRecipientUnitNumber = null
        } else {
          _tmpRecipientUnitNumber = _cursor.getLong(_cursorIndexOfRecipientUnitNumber)
        }
        val _tmpRecipientName: String?
        if (_cursor.isNull(_cursorIndexOfRecipientName)) {
          _tmpRecipientName = null
        } else {
          _tmpRecipientName = _cursor.getString(_cursorIndexOfRecipientName)
        }
        // expenseId stays nullable in this entity, unlike in ExpenseReceipt, so a NULL column maps
        // to null rather than failing.
        _item = ExpenseCategoryCharge(
          id = _tmpId,
          expenseId = _tmpExpenseId,
          categoryId = _tmpCategoryId,
          categoryUnitNumber = _tmpCategoryUnitNumber,
          amount = _tmpAmount,
          recipientId = _tmpRecipientId,
          recipientUnitNumber = _tmpRecipientUnitNumber,
          recipientName = _tmpRecipientName,
        )
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * COUNT always yields one row, so the 0 fallback is reached only if the cursor is empty. For an
   * expense without charges, the count itself is 0.
   */
  public override suspend fun findCategoryChargeCountForExpense(expenseId: String): Int {
    val _sql: String = "SELECT COUNT(1) FROM ExpenseCategoryCharge WHERE expenseId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<Int> {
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
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Lists each expense that has at least one receipt with no receiptUri and whose status is not
   * among statuses. Statuses are bound as constant names. When the list is not empty, NOT IN
   * yields NULL for an expense whose status is NULL, so such an expense is not returned.
   */
  public override suspend fun findExpenseIdsForExpensesWithReceiptsToDownload(statuses:
      List<ExpenseStatus>): List<ExpenseIdAndUnitNumberImpl> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    // The join produces one row per missing receipt, and the GROUP BY at the end collapses them.
    // An expense with three missing receipts therefore appears once.
    _stringBuilder.append("SELECT E.id, E.unitNumber, E.type FROM Expense E JOIN ExpenseReceipt ER ON E.id = ER.expenseId WHERE ER.receiptUri IS NULL AND E.status NOT IN (")
    val _inputSize: Int = statuses.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") GROUP BY E.id")
    val _sql: String = _stringBuilder.toString()
    // The argument count is just the number of statuses. With statuses = [APPROVED, REJECTED] the
    // SQL ends in NOT IN (?,?), and those two names are bound at 1 and 2.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Statuses are bound by their constant names, in list order, starting at position 1.
    for (_item: ExpenseStatus in statuses) {
      val _tmp: String = __ExpenseStatus_enumToString(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<List<ExpenseIdAndUnitNumberImpl>> {
      public override fun call(): List<ExpenseIdAndUnitNumberImpl> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<ExpenseIdAndUnitNumberImpl> =
              ArrayList<ExpenseIdAndUnitNumberImpl>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: ExpenseIdAndUnitNumberImpl
            val _tmpExpenseId: String
            // Columns are read by fixed position: 0 is the id, 1 the unit number and 2 the type.
            _tmpExpenseId = _cursor.getString(0)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(1)
            val _tmpExpenseType: ExpenseType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(2)
            _tmpExpenseType = __ExpenseType_stringToEnum(_tmp_1)
            _item_1 = ExpenseIdAndUnitNumberImpl(
              id = _tmpExpenseId,
              unitNumber = _tmpUnitNumber,
              type = _tmpExpenseType,
            )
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
   * Receipts of one expense that still have no receiptUri, in no defined order. updateReceiptUri
   * is what removes a receipt from this list.
   */
  public override suspend fun findNotDownloadedReceiptsForExpense(expenseId: String):
      List<ExpenseReceipt> {
    val _sql: String =
        "SELECT * FROM ExpenseReceipt WHERE expenseId = ? AND receiptUri IS NULL"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<List<ExpenseReceipt>> {
      public override fun call(): List<ExpenseReceipt> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfExpenseId: Int = getColumnIndexOrThrow(_cursor, "expenseId")
          val _cursorIndexOfFilename: Int = getColumnIndexOrThrow(_cursor, "filename")
          val _cursorIndexOfReceiptType: Int = getColumnIndexOrThrow(_cursor, "receiptType")
          val _cursorIndexOfReceiptUri: Int = getColumnIndexOrThrow(_cursor, "receiptUri")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfPaymentRequestSummary: Int =
              getColumnIndexOrThrow(_cursor, "paymentRequestSummary")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _result: MutableList<ExpenseReceipt> = ArrayList<ExpenseReceipt>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ExpenseReceipt
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpExpenseId: String
            _tmpExpenseId = _cursor.getString(_cursorIndexOfExpenseId)
            val _tmpFilename: String?
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename)
            }
            val _tmpReceiptType: ReceiptType?
            if (_cursor.isNull(_cursorIndexOfReceiptType)) {
              _tmpReceiptType = null
            } else {
              val _tmp: String
              _tmp = _cursor.getString(_cursorIndexOfReceiptType)
              _tmpReceiptType = __ReceiptType_stringToEnum(_tmp)
            }
            val _tmpReceiptUri: String?
            if (_cursor.isNull(_cursorIndexOfReceiptUri)) {
              _tmpReceiptUri = null
            } else {
              _tmpReceiptUri = _cursor.getString(_cursorIndexOfReceiptUri)
            }
            val _tmpStatus: ReceiptStatus?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_1: String
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
              _tmpStatus = __ReceiptStatus_stringToEnum(_tmp_1)
            }
            val _tmpPaymentRequestSummary: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfPaymentRequestSummary)
            _tmpPaymentRequestSummary = _tmp_2 != 0
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            _item = ExpenseReceipt(
              id = _tmpId,
              expenseId = _tmpExpenseId,
              filename = _tmpFilename,
              receiptType = _tmpReceiptType,
              receiptUri = _tmpReceiptUri,
              status = _tmpStatus,
              paymentRequestSummary = _tmpPaymentRequestSummary,
              sortOrder = _tmpSortOrder,
            )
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
   * Emits the receipt matching both ids, or null, and re-emits on every change to ExpenseReceipt,
   * including changes to other receipts.
   */
  override fun findReceiptFlow(expenseId: String, receiptId: String): Flow<ExpenseReceipt?> {
    val _sql: String = "SELECT * FROM ExpenseReceipt WHERE expenseId = ? AND id = ?"
    // Two placeholders: the expense id at 1 and the receipt id at 2.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    _argIndex = 2
    _statement.bindString(_argIndex, receiptId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("ExpenseReceipt"), object :
        Callable<ExpenseReceipt?> {
      public override fun call(): ExpenseReceipt? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfExpenseId: Int = getColumnIndexOrThrow(_cursor, "expenseId")
          val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_cursor, "filename")
          val _columnIndexOfReceiptType: Int = getColumnIndexOrThrow(_cursor, "receiptType")
          val _columnIndexOfReceiptUri: Int = getColumnIndexOrThrow(_cursor, "receiptUri")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfPaymentRequestSummary: Int = getColumnIndexOrThrow(_cursor,
              "paymentRequestSummary")
          val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _result: ExpenseReceipt?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpExpenseId: String
            _tmpExpenseId = _cursor.getString(_columnIndexOfExpenseId)
            val _tmpFilename: String?
            if (_cursor.isNull(_columnIndexOfFilename)) {
              _tmpFilename = null
            } else {
              _tmpFilename = _cursor.getString(_columnIndexOfFilename)
            }
            val _tmpReceiptType: ReceiptType?
            if (_cursor.isNull(_columnIndexOfReceiptType)) {
              _tmpReceiptType = null
            } else {
              val _tmp: String
              _tmp = _cursor.getString(_columnIndexOfReceiptType)
              _tmpReceiptType = __ReceiptType_stringToEnum(_tmp)
            }
            val _tmpReceiptUri: String?
            if (_cursor.isNull(_columnIndexOfReceiptUri)) {
              _tmpReceiptUri = null
            } else {
              _tmpReceiptUri = _cursor.getString(_columnIndexOfReceiptUri)
            }
            val _tmpStatus: ReceiptStatus?
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_1: String
              _tmp_1 = _cursor.getString(_columnIndexOfStatus)
              _tmpStatus = __ReceiptStatus_stringToEnum(_tmp_1)
            }
            val _tmpPaymentRequestSummary: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfPaymentRequestSummary)
            _tmpPaymentRequestSummary = _tmp_2 != 0
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_columnIndexOfSortOrder)
            _result = ExpenseReceipt(_tmpId,_tmpExpenseId,_tmpFilename,_tmpReceiptType,_tmpReceiptUri,_tmpStatus,_tmpPaymentRequestSummary,_tmpSortOrder)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is reused by every emission, so it is only released once the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot form of findReceiptFlow. The same two ids are bound at 1 and 2, and the query is
   * released after the read.
   */
  public override suspend fun findReceiptById(expenseId: String, receiptId: String):
      ExpenseReceipt? {
    val _sql: String = "SELECT * FROM ExpenseReceipt WHERE expenseId = ? AND id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    _argIndex = 2
    _statement.bindString(_argIndex, receiptId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<ExpenseReceipt?> {
      public override fun call(): ExpenseReceipt? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfExpenseId: Int = getColumnIndexOrThrow(_cursor, "expenseId")
          val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_cursor, "filename")
          val _columnIndexOfReceiptType: Int = getColumnIndexOrThrow(_cursor, "receiptType")
          val _columnIndexOfReceiptUri: Int = getColumnIndexOrThrow(_cursor, "receiptUri")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfPaymentRequestSummary: Int = getColumnIndexOrThrow(_cursor,
              "paymentRequestSummary")
          val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _result: ExpenseReceipt?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpExpenseId: String
            _tmpExpenseId = _cursor.getString(_columnIndexOfExpenseId)
            val _tmpFilename: String?
            if (_cursor.isNull(_columnIndexOfFilename)) {
              _tmpFilename = null
            } else {
              _tmpFilename = _cursor.getString(_columnIndexOfFilename)
            }
            val _tmpReceiptType: ReceiptType?
            if (_cursor.isNull(_columnIndexOfReceiptType)) {
              _tmpReceiptType = null
            } else {
              val _tmp: String
              _tmp = _cursor.getString(_columnIndexOfReceiptType)
              _tmpReceiptType = __ReceiptType_stringToEnum(_tmp)
            }
            val _tmpReceiptUri: String?
            if (_cursor.isNull(_columnIndexOfReceiptUri)) {
              _tmpReceiptUri = null
            } else {
              _tmpReceiptUri = _cursor.getString(_columnIndexOfReceiptUri)
            }
            val _tmpStatus: ReceiptStatus?
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_1: String
              _tmp_1 = _cursor.getString(_columnIndexOfStatus)
              _tmpStatus = __ReceiptStatus_stringToEnum(_tmp_1)
            }
            val _tmpPaymentRequestSummary: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfPaymentRequestSummary)
            _tmpPaymentRequestSummary = _tmp_2 != 0
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_columnIndexOfSortOrder)
            _result = ExpenseReceipt(_tmpId,_tmpExpenseId,_tmpFilename,_tmpReceiptType,_tmpReceiptUri,_tmpStatus,_tmpPaymentRequestSummary,_tmpSortOrder)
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
   * Returns null in two cases the caller cannot tell apart: there is no expense with that id, or
   * the expense's hash is NULL.
   */
  public override suspend fun findExpenseHash(id: String): String? {
    val _sql: String = "SELECT hash FROM Expense WHERE id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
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

  /**
   * True when the expense exists, has a non-null status and is not a reimbursement request. A
   * missing id, a NULL status or the type REIMBURSEMENT_REQUEST each give false. COUNT always
   * returns a row, so the result is count != 0.
   */
  public override suspend fun isAlreadyOnServerExpense(expenseId: String): Boolean {
    val _sql: String =
        "SELECT COUNT(1) FROM Expense WHERE id = ? AND status IS NOT NULL AND type != 'REIMBURSEMENT_REQUEST'"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, expenseId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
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
   * The error text is compared with =, so it must match the stored constant name exactly, for
   * example INVALID_AMOUNT as written by updateError; text that differs in case or spacing matches
   * nothing. Each row is mapped with the same rules as findExpenseById.
   */
  public override suspend fun findAllExpensesWithError(error: String): List<Expense> {
    val _sql: String = "SELECT * FROM Expense WHERE error = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, error)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<List<Expense>> {
      public override fun call(): List<Expense> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfMonth: Int = getColumnIndexOrThrow(_cursor, "month")
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfNextStatus: Int = getColumnIndexOrThrow(_cursor, "nextStatus")
          val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _columnIndexOfPayeeId: Int = getColumnIndexOrThrow(_cursor, "payeeId")
          val _columnIndexOfPayeeName: Int = getColumnIndexOrThrow(_cursor, "payeeName")
          val _columnIndexOfPaymentMethodId: Int = getColumnIndexOrThrow(_cursor, "paymentMethodId")
          val _columnIndexOfAdvancedPayment: Int = getColumnIndexOrThrow(_cursor, "advancedPayment")
          val _columnIndexOfDistribution: Int = getColumnIndexOrThrow(_cursor, "distribution")
          val _columnIndexOfReferenceNumber: Int = getColumnIndexOrThrow(_cursor, "referenceNumber")
          val _columnIndexOfPurpose: Int = getColumnIndexOrThrow(_cursor, "purpose")
          val _columnIndexOfReceiptCount: Int = getColumnIndexOrThrow(_cursor, "receiptCount")
          val _columnIndexOfApprovedDate: Int = getColumnIndexOrThrow(_cursor, "approvedDate")
          val _columnIndexOfSubmittedDate: Int = getColumnIndexOrThrow(_cursor, "submittedDate")
          val _columnIndexOfRejectionReason: Int = getColumnIndexOrThrow(_cursor, "rejectionReason")
          val _columnIndexOfWorkerId: Int = getColumnIndexOrThrow(_cursor, "workerId")
          val _columnIndexOfError: Int = getColumnIndexOrThrow(_cursor, "error")
          val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "deleted")
          val _columnIndexOfHash: Int = getColumnIndexOrThrow(_cursor, "hash")
          val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_cursor, "postTime")
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "approver_uuid")
          val _columnIndexOfMrn: Int = getColumnIndexOrThrow(_cursor, "approver_mrn")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "approver_name")
          val _columnIndexOfUuid_1: Int = getColumnIndexOrThrow(_cursor, "submitter_uuid")
          val _columnIndexOfMrn_1: Int = getColumnIndexOrThrow(_cursor, "submitter_mrn")
          val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_cursor, "submitter_name")
          // The list may hold any number of expenses. Each row is mapped exactly as
          // findExpenseById maps its single row.
          val _result: MutableList<Expense> = ArrayList<Expense>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Expense
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpMonth: YearMonth?
            val _tmp: String?
            if (_cursor.isNull(_columnIndexOfMonth)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_columnIndexOfMonth)
            }
            _tmpMonth = __dateTimeConverters.fromStringToYearMonth(_tmp)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpType: ExpenseType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_columnIndexOfType)
            _tmpType = __ExpenseType_stringToEnum(_tmp_1)
            val _tmpStatus: ExpenseStatus?
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              val _tmp_2: String
              _tmp_2 = _cursor.getString(_columnIndexOfStatus)
              _tmpStatus = __ExpenseStatus_stringToEnum(_tmp_2)
            }
            val _tmpNextStatus: ExpenseStatus?
            if (_cursor.isNull(_columnIndexOfNextStatus)) {
              _tmpNextStatus = null
            } else {
              val _tmp_3: String
              _tmp_3 = _cursor.getString(_columnIndexOfNextStatus)
              _tmpNextStatus = __ExpenseStatus_stringToEnum(_tmp_3)
            }
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_columnIndexOfAccountId)
            val _tmpPayeeId: String?
            if (_cursor.isNull(_columnIndexOfPayeeId)) {
              _tmpPayeeId = null
            } else {
              _tmpPayeeId = _cursor.getString(_columnIndexOfPayeeId)
            }
            val _tmpPayeeName: String
            _tmpPayeeName = _cursor.getString(_columnIndexOfPayeeName)
            val _tmpPaymentMethodId: Long?
            if (_cursor.isNull(_columnIndexOfPaymentMethodId)) {
              _tmpPaymentMethodId = null
            } else {
              _tmpPaymentMethodId = _cursor.getLong(_columnIndexOfPaymentMethodId)
            }
            val _tmpAdvancedPayment: Boolean?
            val _tmp_4: Int?
            if (_cursor.isNull(_columnIndexOfAdvancedPayment)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getInt(_columnIndexOfAdvancedPayment)
            }
            val _tmp_5: Boolean?
            if (_tmp_4 == null) {
              _tmp_5 = null
            } else {
              _tmp_5 = _tmp_4 != 0
            }
            _tmpAdvancedPayment = _tmp_5
            val _tmpDistribution: Boolean?
            val _tmp_6: Int?
            if (_cursor.isNull(_columnIndexOfDistribution)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getInt(_columnIndexOfDistribution)
            }
            val _tmp_7: Boolean?
            if (_tmp_6 == null) {
              _tmp_7 = null
            } else {
              _tmp_7 = _tmp_6 != 0
            }
            _tmpDistribution = _tmp_7
            val _tmpReferenceNumber: String?
            if (_cursor.isNull(_columnIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null
            } else {
              _tmpReferenceNumber = _cursor.getString(_columnIndexOfReferenceNumber)
            }
            val _tmpPurpose: String?
            if (_cursor.isNull(_columnIndexOfPurpose)) {
              _tmpPurpose = null
            } else {
              _tmpPurpose = _cursor.getString(_columnIndexOfPurpose)
            }
            val _tmpReceiptCount: Int
            _tmpReceiptCount = _cursor.getInt(_columnIndexOfReceiptCount)
            val _tmpApprovedDate: LocalDate?
            val _tmp_8: String?
            if (_cursor.isNull(_columnIndexOfApprovedDate)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_columnIndexOfApprovedDate)
            }
            _tmpApprovedDate = DateTimeConverters.fromStringToLocalDate(_tmp_8)
            val _tmpSubmittedDate: LocalDate?
            val _tmp_9: String?
            if (_cursor.isNull(_columnIndexOfSubmittedDate)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_columnIndexOfSubmittedDate)
            }
            _tmpSubmittedDate = DateTimeConverters.fromStringToLocalDate(_tmp_9)
            val _tmpRejectionReason: String?
            if (_cursor.isNull(_columnIndexOfRejectionReason)) {
              _tmpRejectionReason = null
            } else {
              _tmpRejectionReason = _cursor.getString(_columnIndexOfRejectionReason)
            }
            val _tmpWorkerId: String?
            if (_cursor.isNull(_columnIndexOfWorkerId)) {
              _tmpWorkerId = null
            } else {
              _tmpWorkerId = _cursor.getString(_columnIndexOfWorkerId)
            }
            val _tmpError: String?
            if (_cursor.isNull(_columnIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_columnIndexOfError)
            }
            val _tmpDeleted: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_columnIndexOfDeleted)
            _tmpDeleted = _tmp_10 != 0
            val _tmpHash: String?
            if (_cursor.isNull(_columnIndexOfHash)) {
              _tmpHash = null
            } else {
              _tmpHash = _cursor.getString(_columnIndexOfHash)
            }
            val _tmpPostTime: Instant?
            val _tmp_11: Long?
            if (_cursor.isNull(_columnIndexOfPostTime)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getLong(_columnIndexOfPostTime)
            }
            _tmpPostTime = __dateTimeConverters.fromLongToInstant(_tmp_11)
            val _tmpApprover: ExpenseApprover?
            if (_cursor.isNull(_columnIndexOfUuid) && _cursor.isNull(_columnIndexOfMrn) &&
                _cursor.isNull(_columnIndexOfName)) {
              _tmpApprover = null
            } else {
              val _tmpUuid: String?
              if (_cursor.isNull(_columnIndexOfUuid)) {
                _tmpUuid = null
              } else {
                _tmpUuid = _cursor.getString(_columnIndexOfUuid)
              }
              val _tmpMrn: String?
              if (_cursor.isNull(_columnIndexOfMrn)) {
                _tmpMrn = null
              } else {
                _tmpMrn = _cursor.getString(_columnIndexOfMrn)
              }
              val _tmpName: String
              _tmpName = _cursor.getString(_columnIndexOfName)
              _tmpApprover = ExpenseApprover(_tmpUuid,_tmpMrn,_tmpName)
            }
            val _tmpSubmitter: ExpenseApprover?
            if (_cursor.isNull(_columnIndexOfUuid_1) && _cursor.isNull(_columnIndexOfMrn_1) &&
                _cursor.isNull(_columnIndexOfName_1)) {
              _tmpSubmitter = null
            } else {
              val _tmpUuid_1: String?
              if (_cursor.isNull(_columnIndexOfUuid_1)) {
                _tmpUuid_1 = null
              } else {
                _tmpUuid_1 = _cursor.getString(_columnIndexOfUuid_1)
              }
              val _tmpMrn_1: String?
              if (_cursor.isNull(_columnIndexOfMrn_1)) {
                _tmpMrn_1 = null
              } else {
                _tmpMrn_1 = _cursor.getString(_columnIndexOfMrn_1)
              }
              val _tmpName_1: String
              _tmpName_1 = _cursor.getString(_columnIndexOfName_1)
              _tmpSubmitter = ExpenseApprover(_tmpUuid_1,_tmpMrn_1,_tmpName_1)
            }
            _item = Expense(_tmpId,_tmpMonth,_tmpUnitNumber,_tmpType,_tmpStatus,_tmpNextStatus,_tmpAccountId,_tmpPayeeId,_tmpPayeeName,_tmpPaymentMethodId,_tmpAdvancedPayment,_tmpDistribution,_tmpReferenceNumber,_tmpPurpose,_tmpReceiptCount,_tmpApprover,_tmpApprovedDate,_tmpSubmitter,_tmpSubmittedDate,_tmpRejectionReason,_tmpWorkerId,_tmpError,_tmpDeleted,_tmpHash,_tmpPostTime)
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
     * Returns the id of the first expense carrying this worker id, or null when none does. The
     * query has no ORDER BY, so if several rows share the worker id, which one comes first is not
     * fixed.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun findIdByWorkerId(workerId: String): String? {
        val _sql: String = "SELECT id FROM Expense WHERE workerId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, workerId)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // Runs outside a transaction, with a cancellation signal tied to the calling coroutine.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
            override fun call(): String? {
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

    /**
     * Binds the type as its constant name and returns whether at least one expense of that type
     * exists.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun hasExpensesForType(type: ExpenseType): Boolean {
        val _sql: String = "SELECT COUNT(1) FROM Expense WHERE type = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, __ExpenseType_enumToString(type))
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
            override fun call(): Boolean {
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
     * Builds the DELETE at run time with one placeholder per unit number and returns the number of
     * rows removed. An empty list gives IN (), which SQLite treats as matching nothing, so nothing
     * is deleted and 0 is returned.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun deleteAllExpensesForUnits(unitNumbers: List<Long>): Int =
        CoroutinesRoom.execute(__db, true, object : Callable<Int> {
            override fun call(): Int {
                val _stringBuilder: StringBuilder = newStringBuilder()
                _stringBuilder.append("DELETE FROM Expense WHERE unitNumber IN (")
                appendPlaceholders(_stringBuilder, unitNumbers.size)
                _stringBuilder.append(")")
                // A fresh statement is compiled on each call rather than a shared one, because the
                // placeholder count changes with the list size.
                val _stmt: SupportSQLiteStatement = __db.compileStatement(_stringBuilder.toString())
                var _argIndex: Int = 1
                for (_item: Long in unitNumbers) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
                // The transaction opens only after all binds are done, so a binding error leaves
                // no transaction open.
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
     * Deletes rows of one type within the given units. The type is bound at 1 and the unit numbers
     * from 2 on, so with units [10, 20] the statement binds the type name, then 10, then 20.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun deleteAllExpensesForUnits(type: ExpenseType, unitNumbers: List<Long>): Unit =
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                val _stringBuilder: StringBuilder = newStringBuilder()
                _stringBuilder.append("DELETE FROM Expense WHERE type = ? AND unitNumber IN (")
                appendPlaceholders(_stringBuilder, unitNumbers.size)
                _stringBuilder.append(")")
                val _stmt: SupportSQLiteStatement = __db.compileStatement(_stringBuilder.toString())
                var _argIndex: Int = 1
                _stmt.bindString(_argIndex, __ExpenseType_enumToString(type))
                _argIndex = 2
                for (_item: Long in unitNumbers) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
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
     * Deletes every expense of the given type except those whose id is in idsToKeep. With an empty
     * idsToKeep the clause becomes NOT IN (), which holds for every row, so all expenses of that
     * type are deleted.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun deleteReimbursementsExceptTheseIds(idsToKeep: List<String>, type: ExpenseType): Unit =
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                val _stringBuilder: StringBuilder = newStringBuilder()
                _stringBuilder.append("DELETE FROM Expense WHERE type = ? AND id NOT IN (")
                appendPlaceholders(_stringBuilder, idsToKeep.size)
                _stringBuilder.append(")")
                val _stmt: SupportSQLiteStatement = __db.compileStatement(_stringBuilder.toString())
                var _argIndex: Int = 1
                _stmt.bindString(_argIndex, __ExpenseType_enumToString(type))
                _argIndex = 2
                for (_item: String in idsToKeep) {
                    _stmt.bindString(_argIndex, _item)
                    _argIndex++
                }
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
     * Combines both filters: the type at 1, then one slot per unit, then one per id to keep, in
     * that order. With units [10] and idsToKeep [a, b] the binds are the type, 10, a, b. An empty
     * idsToKeep deletes every row of that type in the listed units, while an empty unit list
     * deletes nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun deleteReimbursementsForUnitNumbersExceptTheseIds(
        unitsToDelete: List<Long>,
        idsToKeep: List<String>,
        type: ExpenseType,
    ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        override fun call() {
            val _stringBuilder: StringBuilder = newStringBuilder()
            _stringBuilder.append("DELETE FROM Expense WHERE type = ? AND unitNumber IN (")
            appendPlaceholders(_stringBuilder, unitsToDelete.size)
            // The two lists follow each other in the SQL text, so the id placeholders begin right
            // after the last unit placeholder.
            _stringBuilder.append(") AND id NOT IN (")
            appendPlaceholders(_stringBuilder, idsToKeep.size)
            _stringBuilder.append(")")
            val _stmt: SupportSQLiteStatement = __db.compileStatement(_stringBuilder.toString())
            var _argIndex: Int = 1
            _stmt.bindString(_argIndex, __ExpenseType_enumToString(type))
            _argIndex = 2
            for (_item: Long in unitsToDelete) {
                _stmt.bindLong(_argIndex, _item)
                _argIndex++
            }
            // _argIndex carries on from the unit loop without a reset, which puts the first id at
            // 2 plus the number of units.
            for (_item: String in idsToKeep) {
                _stmt.bindString(_argIndex, _item)
                _argIndex++
            }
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
     * Deletes rows of the given type whose unit is in unitNumbers and whose month is in months.
     * Both lists must be non-empty for anything to be removed, because an empty list turns its IN
     * clause false. The binds run type, then units, then months.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun deleteAllExpensesForUnitsAndMonths(
        type: ExpenseType,
        unitNumbers: List<Long>,
        months: List<YearMonth>,
    ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        override fun call() {
            val _stringBuilder: StringBuilder = newStringBuilder()
            _stringBuilder.append("DELETE FROM Expense WHERE type = ? AND unitNumber IN (")
            appendPlaceholders(_stringBuilder, unitNumbers.size)
            // Each month is bound through the shared converter, so it is compared in the same
            // text form that the month column was written in.
            _stringBuilder.append(") AND month IN (")
            appendPlaceholders(_stringBuilder, months.size)
            _stringBuilder.append(")")
            val _stmt: SupportSQLiteStatement = __db.compileStatement(_stringBuilder.toString())
            var _argIndex: Int = 1
            _stmt.bindString(_argIndex, __ExpenseType_enumToString(type))
            _argIndex = 2
            for (_item: Long in unitNumbers) {
                _stmt.bindLong(_argIndex, _item)
                _argIndex++
            }
            for (_item: YearMonth in months) {
                // The shared converter gives the same text form that inserts store; a null
                // result binds SQL NULL.
                val _tmp: String? = __dateTimeConverters.fromYearMonthToString(_item)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindString(_argIndex, _tmp)
                }
                _argIndex++
            }
            // The transaction wraps this single delete, so it commits or rolls back on its own, or
            // nests into a transaction the caller already holds.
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
     * Maps each ExpenseType to the text stored in the type column. The when has no else branch, so
     * adding a constant stops compilation until it is mapped here. It must also be added to
     * __ExpenseType_stringToEnum, or reads of rows with that type will throw.
     */
    internal fun __ExpenseType_enumToString(_value: ExpenseType): String = when (_value) {
        ExpenseType.EXPENSE -> "EXPENSE"
        ExpenseType.REIMBURSEMENT_REQUEST -> "REIMBURSEMENT_REQUEST"
    }

    /**
     * Stored text for each ExpenseStatus. The SQL in this class also compares status columns with
     * the literals APPROVED, REJECTED and SUBMITTED. Renaming those constants would therefore
     * break those queries as well as the existing rows.
     */
    internal fun __ExpenseStatus_enumToString(_value: ExpenseStatus): String = when (_value) {
        ExpenseStatus.SUBMITTED -> "SUBMITTED"
        ExpenseStatus.APPROVED -> "APPROVED"
        ExpenseStatus.REJECTED -> "REJECTED"
        ExpenseStatus.PENDING_PRINT -> "PENDING_PRINT"
    }

    /**
     * Maps ReceiptType to its stored text; the readers use __ReceiptType_stringToEnum for the
     * reverse direction.
     */
    internal fun __ReceiptType_enumToString(_value: ReceiptType): String = when (_value) {
        ReceiptType.UNKNOWN -> "UNKNOWN"
        ReceiptType.IMAGE -> "IMAGE"
        ReceiptType.PDF -> "PDF"
    }

    /**
     * Maps ReceiptStatus to its stored text, as used by updateReceiptStatus.
     */
    internal fun __ReceiptStatus_enumToString(_value: ReceiptStatus): String = when (_value) {
        ReceiptStatus.ACCEPTED -> "ACCEPTED"
        ReceiptStatus.REJECTED -> "REJECTED"
        ReceiptStatus.SYNCING -> "SYNCING"
    }

    /**
     * Stored text for each FinanceValidationError, used by updateError and
     * updateErrorAndResetNextStatus. The readers keep the error column as a plain String, so no
     * reverse mapping exists for this enum.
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
     * Reverse mapping for the type column. Any unknown text, for example a lowercase expense,
     * throws IllegalArgumentException. Inside a query callable that aborts the whole read or flow
     * emission, and the cursor is still closed by its finally block.
     */
    internal fun __ExpenseType_stringToEnum(_value: String): ExpenseType = when (_value) {
        "EXPENSE" -> ExpenseType.EXPENSE
        "REIMBURSEMENT_REQUEST" -> ExpenseType.REIMBURSEMENT_REQUEST
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Reverse mapping for the status columns. The four accepted names match
     * __ExpenseStatus_enumToString, and any other text throws.
     */
    private fun __ExpenseStatus_stringToEnum(_value: String): ExpenseStatus = when (_value) {
        "SUBMITTED" -> ExpenseStatus.SUBMITTED
        "REJECTED" -> ExpenseStatus.REJECTED
        "PENDING_PRINT" -> ExpenseStatus.PENDING_PRINT
        "APPROVED" -> ExpenseStatus.APPROVED
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Maps payment method type text to PaymentType. The approval and details queries call it only
     * for non-NULL text, so a missing payment method yields a null type rather than an exception.
     */
    internal fun __PaymentType_stringToEnum(_value: String): PaymentType = when (_value) {
        "EFT" -> PaymentType.EFT
        "CARD" -> PaymentType.CARD
        "CASH" -> PaymentType.CASH
        "CHECK" -> PaymentType.CHECK
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Maps category type text to FinanceCategoryType. The display-charges query calls it only when
     * the left-joined category row supplies a non-NULL type.
     */
    private fun __FinanceCategoryType_stringToEnum(_value: String): FinanceCategoryType = when (_value) {
        "REIMBURSED_EXPENSES" -> FinanceCategoryType.REIMBURSED_EXPENSES
        "FAST_OFFERING" -> FinanceCategoryType.FAST_OFFERING
        "OTHER" -> FinanceCategoryType.OTHER
        "MISSIONARY_FUND" -> FinanceCategoryType.MISSIONARY_FUND
        "BUDGET" -> FinanceCategoryType.BUDGET
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Maps the same four names to the ExpenseStatus declared in core.finance.expense, which is a
     * different type from the ExpenseStatus imported at the top of the file.
     */
    internal fun __ExpenseStatus_stringToEnum_1(_value: String): org.valnoria.ldstools.core.finance.expense.ExpenseStatus = when (_value) {
        "SUBMITTED" -> org.valnoria.ldstools.core.finance.expense.ExpenseStatus.SUBMITTED
        "REJECTED" -> org.valnoria.ldstools.core.finance.expense.ExpenseStatus.REJECTED
        "PENDING_PRINT" -> org.valnoria.ldstools.core.finance.expense.ExpenseStatus.PENDING_PRINT
        "APPROVED" -> org.valnoria.ldstools.core.finance.expense.ExpenseStatus.APPROVED
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Reverse mapping for receiptType. The receipt readers call it only for non-NULL text and
     * otherwise leave the type null.
     */
    private fun __ReceiptType_stringToEnum(_value: String): ReceiptType = when (_value) {
        "UNKNOWN" -> ReceiptType.UNKNOWN
        "IMAGE" -> ReceiptType.IMAGE
        "PDF" -> ReceiptType.PDF
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Reverse mapping for receipt status; unknown text throws, as it does in the other reverse
     * mappings.
     */
    private fun __ReceiptStatus_stringToEnum(_value: String): ReceiptStatus = when (_value) {
        "ACCEPTED" -> ReceiptStatus.ACCEPTED
        "REJECTED" -> ReceiptStatus.REJECTED
        "SYNCING" -> ReceiptStatus.SYNCING
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
}
