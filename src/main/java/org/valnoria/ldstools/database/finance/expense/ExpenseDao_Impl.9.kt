package org.valnoria.ldstools.database.finance.expense

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.YearMonth
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.core.finance.FinanceCategoryType
import org.valnoria.ldstools.core.finance.FinanceValidationError
import org.valnoria.ldstools.core.finance.expense.ExpenseType
import org.valnoria.ldstools.core.finance.receipt.ReceiptStatus
import org.valnoria.ldstools.core.finance.receipt.ReceiptType

class ExpenseDao_Impl(
    private val __db: RoomDatabase
) : ExpenseDao {

    @Suppress("UNCHECKED_CAST")
    override suspend fun findIdByWorkerId(workerId: String): String? {
        val _sql: String = "SELECT id FROM Expense WHERE workerId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, workerId)
        // Lets coroutine cancellation abort the running SQLite query.
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        // The false flag means no transaction is opened around this read.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<String?> {
            override fun call(): String? {
                // A row with NULL id and no row at all both return null, so callers cannot tell
                // them apart.
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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
                    // The statement is released after the cursor closes so its pooled slot can be
                    // reused; releasing it earlier would let another query overwrite the bound
                    // workerId.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun hasExpensesForType(type: ExpenseType): Boolean {
        // COUNT always returns exactly one row, so the else branch below is only a fallback; any
        // count above zero reads as true.
        val _sql: String = "SELECT COUNT(1) FROM Expense WHERE type = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, __ExpenseType_enumToString(type))
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
            override fun call(): Boolean {
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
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

    @Suppress("UNCHECKED_CAST")
    override suspend fun deleteAllExpensesForUnits(unitNumbers: List<Long>): Int =
        CoroutinesRoom.execute(__db, true, object : Callable<Int> {
            override fun call(): Int {
                val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
                // The placeholder count is built from unitNumbers.size at call time, so the SQL
                // text differs per list length and cannot be cached as one statement; an empty
                // list gives "IN ()", which matches nothing and returns 0.
                _stringBuilder.append("DELETE FROM Expense WHERE unitNumber IN (")
                StringUtil.appendPlaceholders(_stringBuilder, unitNumbers.size)
                _stringBuilder.append(")")
                val _stmt: SupportSQLiteStatement = __db.compileStatement(_stringBuilder.toString())
                var _argIndex: Int = 1
                for (_item: Long in unitNumbers) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
                // Binding happens before the transaction opens; only the execute step is wrapped,
                // so a throw during binding leaves no transaction to end.
                __db.beginTransaction()
                try {
                    // Returns the number of rows removed, counting only rows whose unitNumber was
                    // in the list; duplicate unit numbers in the list do not double-count rows.
                    val _result: Int = _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })

    @Suppress("UNCHECKED_CAST")
    override suspend fun deleteAllExpensesForUnits(type: ExpenseType, unitNumbers: List<Long>): Unit =
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
                _stringBuilder.append("DELETE FROM Expense WHERE type = ? AND unitNumber IN (")
                StringUtil.appendPlaceholders(_stringBuilder, unitNumbers.size)
                _stringBuilder.append(")")
                val _stmt: SupportSQLiteStatement = __db.compileStatement(_stringBuilder.toString())
                var _argIndex: Int = 1
                _stmt.bindString(_argIndex, __ExpenseType_enumToString(type))
                // Index 1 holds the type, so unit numbers start at 2; the parameter order must
                // match the "type = ? AND unitNumber IN" text exactly.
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

    @Suppress("UNCHECKED_CAST")
    override suspend fun deleteReimbursementsExceptTheseIds(idsToKeep: List<String>, type: ExpenseType): Unit =
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
                // An empty idsToKeep yields "id NOT IN ()", which SQLite treats as always true, so
                // every row of this type is deleted rather than none.
                _stringBuilder.append("DELETE FROM Expense WHERE type = ? AND id NOT IN (")
                StringUtil.appendPlaceholders(_stringBuilder, idsToKeep.size)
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

    @Suppress("UNCHECKED_CAST")
    override suspend fun deleteReimbursementsForUnitNumbersExceptTheseIds(
        unitsToDelete: List<Long>,
        idsToKeep: List<String>,
        type: ExpenseType,
    ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        override fun call() {
            val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
            _stringBuilder.append("DELETE FROM Expense WHERE type = ? AND unitNumber IN (")
            StringUtil.appendPlaceholders(_stringBuilder, unitsToDelete.size)
            // With an empty idsToKeep this clause becomes "NOT IN ()", which SQLite treats as true
            // for every row, so all rows of the type in the listed units are deleted; an empty
            // unitsToDelete gives "IN ()", which matches nothing and deletes no rows.
            _stringBuilder.append(") AND id NOT IN (")
            StringUtil.appendPlaceholders(_stringBuilder, idsToKeep.size)
            _stringBuilder.append(")")
            val _stmt: SupportSQLiteStatement = __db.compileStatement(_stringBuilder.toString())
            var _argIndex: Int = 1
            _stmt.bindString(_argIndex, __ExpenseType_enumToString(type))
            // Parameters are bound in the order they appear in the SQL: type first, then all
            // units, then all kept ids; for 2 units and 3 ids the ids take indexes 4 to 6.
            _argIndex = 2
            for (_item: Long in unitsToDelete) {
                _stmt.bindLong(_argIndex, _item)
                _argIndex++
            }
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

    @Suppress("UNCHECKED_CAST")
    override suspend fun deleteAllExpensesForUnitsAndMonths(
        type: ExpenseType,
        unitNumbers: List<Long>,
        months: List<YearMonth>,
    ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        override fun call() {
            val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
            _stringBuilder.append("DELETE FROM Expense WHERE type = ? AND unitNumber IN (")
            StringUtil.appendPlaceholders(_stringBuilder, unitNumbers.size)
            // Each month is stored and compared as its ISO text form, so March 2024 binds as
            // "2024-03"; rows whose yearMonth was written in any other format will not match.
            _stringBuilder.append(") AND yearMonth IN (")
            StringUtil.appendPlaceholders(_stringBuilder, months.size)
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
                // YearMonth.toString always pads the month to two digits, which keeps this text
                // comparison consistent with rows written the same way.
                _stmt.bindString(_argIndex, _item.toString())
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
     * These strings are what the type column holds; renaming an enum constant without updating
     * this mapping and the reverse one breaks matching for rows already stored.
     */
    private fun __ExpenseType_enumToString(_value: ExpenseType): String = when (_value) {
        ExpenseType.EXPENSE -> "EXPENSE"
        ExpenseType.REIMBURSEMENT_REQUEST -> "REIMBURSEMENT_REQUEST"
    }

    private fun __ExpenseStatus_enumToString(_value: ExpenseStatus): String = when (_value) {
        ExpenseStatus.SUBMITTED -> "SUBMITTED"
        ExpenseStatus.APPROVED -> "APPROVED"
        ExpenseStatus.REJECTED -> "REJECTED"
        ExpenseStatus.PENDING_PRINT -> "PENDING_PRINT"
    }

    private fun __ReceiptType_enumToString(_value: ReceiptType): String = when (_value) {
        ReceiptType.UNKNOWN -> "UNKNOWN"
        ReceiptType.IMAGE -> "IMAGE"
        ReceiptType.PDF -> "PDF"
    }

    private fun __ReceiptStatus_enumToString(_value: ReceiptStatus): String = when (_value) {
        ReceiptStatus.ACCEPTED -> "ACCEPTED"
        ReceiptStatus.REJECTED -> "REJECTED"
        ReceiptStatus.SYNCING -> "SYNCING"
    }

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
     * An unknown stored value throws instead of defaulting, so a row written by a build with an
     * extra constant fails the whole read.
     */
    private fun __ExpenseType_stringToEnum(_value: String): ExpenseType = when (_value) {
        "EXPENSE" -> ExpenseType.EXPENSE
        "REIMBURSEMENT_REQUEST" -> ExpenseType.REIMBURSEMENT_REQUEST
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    private fun __ExpenseStatus_stringToEnum(_value: String): ExpenseStatus = when (_value) {
        "SUBMITTED" -> ExpenseStatus.SUBMITTED
        "REJECTED" -> ExpenseStatus.REJECTED
        "PENDING_PRINT" -> ExpenseStatus.PENDING_PRINT
        "APPROVED" -> ExpenseStatus.APPROVED
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    private fun __PaymentType_stringToEnum(_value: String): PaymentType = when (_value) {
        "EFT" -> PaymentType.EFT
        "CARD" -> PaymentType.CARD
        "CASH" -> PaymentType.CASH
        "CHECK" -> PaymentType.CHECK
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    private fun __FinanceCategoryType_stringToEnum(_value: String): FinanceCategoryType = when (_value) {
        "REIMBURSED_EXPENSES" -> FinanceCategoryType.REIMBURSED_EXPENSES
        "FAST_OFFERING" -> FinanceCategoryType.FAST_OFFERING
        "OTHER" -> FinanceCategoryType.OTHER
        "MISSIONARY_FUND" -> FinanceCategoryType.MISSIONARY_FUND
        "BUDGET" -> FinanceCategoryType.BUDGET
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Same names as the shared-sync ExpenseStatus but maps to the core expense enum; the two
     * mappings must stay in step if either enum changes.
     */
    private fun __ExpenseStatus_stringToEnum_1(_value: String): org.valnoria.ldstools.core.finance.expense.ExpenseStatus = when (_value) {
        "SUBMITTED" -> org.valnoria.ldstools.core.finance.expense.ExpenseStatus.SUBMITTED
        "REJECTED" -> org.valnoria.ldstools.core.finance.expense.ExpenseStatus.REJECTED
        "PENDING_PRINT" -> org.valnoria.ldstools.core.finance.expense.ExpenseStatus.PENDING_PRINT
        "APPROVED" -> org.valnoria.ldstools.core.finance.expense.ExpenseStatus.APPROVED
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    private fun __ReceiptType_stringToEnum(_value: String): ReceiptType = when (_value) {
        "UNKNOWN" -> ReceiptType.UNKNOWN
        "IMAGE" -> ReceiptType.IMAGE
        "PDF" -> ReceiptType.PDF
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    private fun __ReceiptStatus_stringToEnum(_value: String): ReceiptStatus = when (_value) {
        "ACCEPTED" -> ReceiptStatus.ACCEPTED
        "REJECTED" -> ReceiptStatus.REJECTED
        "SYNCING" -> ReceiptStatus.SYNCING
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * No type converters are needed here because every enum and YearMonth is mapped by hand in
     * this class.
     */
    companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
