/*
 * Deletes every Expense row of one type whose unit number is in one list and whose month is in
 * another. call() builds the SQL with one placeholder per list element and binds the values in
 * order: type, then units, then months. It then runs the delete inside a transaction on the DAO's
 * database. The statement is compiled on every call because its placeholder count depends on the
 * list sizes.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.YearMonth
import java.util.concurrent.Callable
import org.valnoria.ldstools.core.finance.expense.ExpenseType

internal class DeleteExpensesForUnitsAndMonthsCallable(
    private val unitNumbers: List<Long>,
    private val months: List<YearMonth>,
    private val expenseDao: ExpenseDao_Impl,
    private val type: ExpenseType,
) : Callable<Unit> {
    override fun call() {
        val sb = newStringBuilder()
        sb.append("DELETE FROM Expense WHERE type = ")
        sb.append("?")
        sb.append(" AND unitNumber IN (")
        var _inputSize: Int = unitNumbers.size
        // appendPlaceholders writes one comma-separated question mark per element. For example, 3
        // units and 2 months give "type = ? AND unitNumber IN (?,?,?) AND month IN (?,?)".
        appendPlaceholders(sb, _inputSize)
        sb.append(") AND month IN (")
        _inputSize = months.size
        appendPlaceholders(sb, _inputSize)
        sb.append(")")
        val _sql: String = sb.toString()
        val _stmt: SupportSQLiteStatement = expenseDao.__db.compileStatement(_sql)
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, expenseDao.__ExpenseType_enumToString(type))
        _argIndex = 2
        for (_item: Long in unitNumbers) {
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        // Month arguments follow the type and all unit number arguments
        _argIndex = 2 + unitNumbers.size
        // With 3 units, the months are bound starting at index 5: index 1 is the type and indexes
        // 2 through 4 are the units.
        for (_item_1: YearMonth in months) {
            val _tmp: String? = expenseDao.__dateTimeConverters.fromYearMonthToString(_item_1)
            // A month that the converter maps to null is bound as SQL NULL. NULL never matches
            // inside IN, so that month deletes nothing.
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _tmp)
            }
            _argIndex++
        }
        // Values are bound before the transaction starts. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped, and endTransaction in the finally block then rolls
        // the delete back.
        expenseDao.__db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            expenseDao.__db.setTransactionSuccessful()
        } finally {
            expenseDao.__db.endTransaction()
        }
    }
}
