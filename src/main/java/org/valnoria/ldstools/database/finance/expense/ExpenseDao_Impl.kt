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

/**
 * The casts and the double-underscore local names follow Room's generated naming, so these
 * warnings are silenced for the whole class rather than per line.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class ExpenseDao_Impl(
    __db: RoomDatabase,
) : ExpenseDao {
    internal val __db: RoomDatabase

    /**
     * One converter instance is shared by every query and adapter in this DAO, so month and date
     * values are written in one consistent string format.
     */
    internal val __dateTimeConverters: DateTimeConverters = DateTimeConverters()

    private val __insertionAdapterOfExpense: EntityInsertionAdapter<Expense>

    private val __insertionAdapterOfExpenseCategoryCharge: EntityInsertionAdapter<ExpenseCategoryCharge>

    private val __insertionAdapterOfExpenseReceipt: EntityInsertionAdapter<ExpenseReceipt>

    private val __preparedStmtOfDeleteAllExpensesForUnitAndMonth: SharedSQLiteStatement

    private val __preparedStmtOfDeleteAllOrphanedReceipts: SharedSQLiteStatement

    private val __preparedStmtOfDeleteReceiptsForExpense: SharedSQLiteStatement

    private val __preparedStmtOfDeleteCategoryChargeForIds: SharedSQLiteStatement

    private val __preparedStmtOfUpdateCategorizedAmount: SharedSQLiteStatement

    private val __preparedStmtOfUpdateCategory: SharedSQLiteStatement

    private val __preparedStmtOfUpdatePaymentMethod: SharedSQLiteStatement

    private val __preparedStmtOfUpdateAdvancePayment: SharedSQLiteStatement

    private val __preparedStmtOfUpdateAccountId: SharedSQLiteStatement

    private val __preparedStmtOfUpdatePurposeAndReferenceNumber: SharedSQLiteStatement

    private val __preparedStmtOfUpdatePayee: SharedSQLiteStatement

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

    private val __preparedStmtOfEditExpense: SharedSQLiteStatement

    private val __preparedStmtOfUpdatePayeeForReferenceId: SharedSQLiteStatement

    private val __preparedStmtOfUpdateRecipientForReferenceId: SharedSQLiteStatement

    private val __preparedStmtOfUpdateCategoryForReferenceId: SharedSQLiteStatement

    private val __preparedStmtOfUpdateWorkerIdAndNextStatus: SharedSQLiteStatement

    private val __preparedStmtOfDeleteReceipt: SharedSQLiteStatement

    private val __preparedStmtOfUpdateWorkerIdAndResetError: SharedSQLiteStatement
    /**
     * Every shared statement is created once here and reused for the life of the DAO; each holds
     * fixed SQL and only its bound parameters change per call.
     */
    init {
        this.__db = __db
        // The Expense and receipt insertion adapters receive this DAO, unlike the category charge
        // adapter, so they can reach the shared date-time converter when binding fields.
        this.__insertionAdapterOfExpense = ExpenseDao_Impl1(__db, this)
        this.__insertionAdapterOfExpenseCategoryCharge = ExpenseDao_Impl2(__db)

        this.__insertionAdapterOfExpenseReceipt = ExpenseDao_Impl3(__db, this)
        this.__preparedStmtOfDeleteAllExpensesForUnitAndMonth =
            ExpenseDao_Impl4(__db)
        this.__preparedStmtOfDeleteAllOrphanedReceipts = ExpenseDao_Impl5(__db)
        this.__preparedStmtOfDeleteReceiptsForExpense = ExpenseDao_Impl6(__db)
        this.__preparedStmtOfDeleteCategoryChargeForIds =
            ExpenseDao_Impl7(__db)
        this.__preparedStmtOfUpdateCategorizedAmount =
            ExpenseDao_Impl8(__db)
        this.__preparedStmtOfUpdateCategory = ExpenseDao_Impl9(__db)
        this.__preparedStmtOfUpdatePaymentMethod =
            ExpenseDao_Impl10(__db)
        this.__preparedStmtOfUpdateAdvancePayment =
            ExpenseDao_Impl11(__db)
        this.__preparedStmtOfUpdateAccountId = ExpenseDao_Impl12(__db)
        this.__preparedStmtOfUpdatePurposeAndReferenceNumber =
            ExpenseDao_Impl13(__db)
        this.__preparedStmtOfUpdatePayee = ExpenseDao_Impl14(__db)
        this.__preparedStmtOfUpdateRecipient =
            ExpenseDao_Impl15(__db)
        this.__preparedStmtOfDeleteExpenseForId =
            ExpenseDao_Impl16(__db)
        this.__preparedStmtOfUpdateError = ExpenseDao_Impl17(__db)
        this.__preparedStmtOfUpdateErrorAndResetNextStatus =
            ExpenseDao_Impl18(__db)
        this.__preparedStmtOfSubmitExpense = ExpenseDao_Impl19(__db)
        this.__preparedStmtOfApproveExpense =
            ExpenseDao_Impl20(__db)
        this.__preparedStmtOfUpdateReceiptUri =
            ExpenseDao_Impl21(__db)
        this.__preparedStmtOfUpdateReceiptStatus =
            ExpenseDao_Impl22(__db)
        this.__preparedStmtOfFlagExpenseForDeletion =
            ExpenseDao_Impl23(__db)
        this.__preparedStmtOfRejectExpense = ExpenseDao_Impl24(__db)
        this.__preparedStmtOfEditExpense = ExpenseDao_Impl25(__db)
        this.__preparedStmtOfUpdatePayeeForReferenceId =
            ExpenseDao_Impl26(__db)
        this.__preparedStmtOfUpdateRecipientForReferenceId =
            ExpenseDao_Impl27(__db)
        this.__preparedStmtOfUpdateCategoryForReferenceId =
            ExpenseDao_Impl28(__db)
        this.__preparedStmtOfUpdateWorkerIdAndNextStatus =
            ExpenseDao_Impl29(__db)
        this.__preparedStmtOfDeleteReceipt = ExpenseDao_Impl30(__db)
        this.__preparedStmtOfUpdateWorkerIdAndResetError =
            ExpenseDao_Impl31(__db)
    }

    /**
     * The true flag marks the call as running inside a transaction, so Room runs it on its
     * transaction executor and the explicit begin and end calls nest safely.
     */
    public override suspend fun insertExpense(entity: kotlin.Array<Expense>): Unit = CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<kotlin.Unit> {
                public override fun call(): kotlin.Unit {
                    // endTransaction in the finally block rolls back whenever
                    // setTransactionSuccessful was not reached, for example when the insert
                    // throws.
                    __db.beginTransaction()
                    try {
                        // All entities in the array are written inside one transaction, so if any
                        // single insert throws, none of the rows in the batch are kept.
                        __insertionAdapterOfExpense.insert(entity)
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            }
    )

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

    public override suspend fun insertCategoryCharge(entity: kotlin.Array<ExpenseCategoryCharge>): Unit = CoroutinesRoom.execute(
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

    public override suspend fun insertReceipt(entity: kotlin.Array<ExpenseReceipt>):
        kotlin.collections.List<kotlin.Long> = CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<kotlin.collections.List<kotlin.Long>> {
                public override fun call(): kotlin.collections.List<kotlin.Long> {
                    __db.beginTransaction()
                    try {
                        // insertAndReturnIdsList gives one row id per receipt, in the same order
                        // as the input array, so callers can match each receipt to its new row.
                        val _result: kotlin.collections.List<kotlin.Long> =
                                __insertionAdapterOfExpenseReceipt.insertAndReturnIdsList(entity)
                        __db.setTransactionSuccessful()
                        // The result is returned only after setTransactionSuccessful, so the ids
                        // come from a transaction that will commit when endTransaction runs in the
                        // finally block.
                        return _result
                    } finally {
                        __db.endTransaction()
                    }
                }
            }
    )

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

    public override suspend fun deleteAllExpensesForUnitAndMonth(
        month: YearMonth,
        unitNumber: Long,
        newPrefix: String,
    ): Unit = CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<kotlin.Unit> {
                public override fun call(): kotlin.Unit {
                    val _stmt: SupportSQLiteStatement =
                            __preparedStmtOfDeleteAllExpensesForUnitAndMonth.acquire()
                    var _argIndex: Int = 1
                    // The converter may return null for a month, so the first parameter is bound
                    // as SQL NULL rather than passed to bindString, which rejects null.
                    val _tmp: String? = __dateTimeConverters.fromYearMonthToString(month)
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindString(_argIndex, _tmp)
                    }
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, unitNumber)
                    _argIndex = 3
                    _stmt.bindString(_argIndex, newPrefix)
                    // Parameters are bound before the transaction opens, so a binding failure
                    // never leaves a transaction begun; the outer finally still releases the
                    // statement back to the shared pool.
                    try {
                        __db.beginTransaction()
                        try {
                            // The row count is discarded here because the DAO method returns Unit;
                            // callers cannot tell whether any expense matched the month, unit and
                            // prefix.
                            _stmt.executeUpdateDelete()
                            __db.setTransactionSuccessful()
                        } finally {
                            __db.endTransaction()
                        }
                    } finally {
                        // Releasing the statement lets the next caller reuse the same compiled
                        // SQL; skipping it would force a new statement to be prepared on every
                        // call.
                        __preparedStmtOfDeleteAllExpensesForUnitAndMonth.release(_stmt)
                    }
                }
            }
    )

    /**
     * Returns how many orphaned receipt rows were removed, which is zero when there are none to
     * delete.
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

    public override suspend fun deleteReceiptsForExpense(expenseId: String): Unit = CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<kotlin.Unit> {
                public override fun call(): kotlin.Unit {
                    val _stmt: SupportSQLiteStatement =
                            __preparedStmtOfDeleteReceiptsForExpense.acquire()
                    var _argIndex: Int = 1
                    // Every receipt linked to this expense id is removed in one statement; an id
                    // with no receipts deletes nothing and does not fail.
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
     * Returns the number of rows deleted, so zero means no charge matched both the charge id and
     * the expense id.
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
     * Returns the number of updated rows; zero means no charge matched the given expense id and
     * id, and nothing was changed.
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
                    // The amount is bound first because the SQL places the new value before the
                    // two identifying ids; the bind indexes must follow that placeholder order.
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
                    // The indexes follow the placeholder order in the SQL: the new category id and
                    // unit number come first, then expense id and id identify the row.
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
     * Returns the number of updated rows; zero means no expense had the given id.
     */
    public override suspend fun updatePaymentMethod(id: String, paymentMethodId: Long): Int =
            CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<Int> {
                public override fun call(): Int {
                    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePaymentMethod.acquire()
                    var _argIndex: Int = 1
                    // The payment method id is bound at index 1 and the expense id at index 2,
                    // matching the order of placeholders in the shared statement.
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
     * Returns the number of updated rows; a null flag clears the stored value instead of setting
     * it to false.
     */
    public override suspend fun updateAdvancePayment(id: String, advancedPayment: Boolean?): Int =
            CoroutinesRoom.execute(
            __db,
            true,
            object : java.util.concurrent.Callable<Int> {
                public override fun call(): Int {
                    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateAdvancePayment.acquire()
                    var _argIndex: Int = 1
                    // A nullable Boolean maps to three states: null binds SQL NULL, true binds 1,
                    // false binds 0, matching how SQLite stores booleans as integers.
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
     * No extra type converters are required, so this returns an empty list.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
