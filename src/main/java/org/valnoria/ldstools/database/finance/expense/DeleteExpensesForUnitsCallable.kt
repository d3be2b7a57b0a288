/*
 * Deletes every Expense row whose unit number is in the list, whatever its type, and returns how
 * many rows were removed. The SQL is built with one placeholder per unit, and the units are bound
 * starting at index 1 because no other value comes first.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class DeleteExpensesForUnitsCallable(
    private val unitNumbers: List<Long>,
    private val expenseDao: ExpenseDao_Impl,
) : Callable<Int> {
    override fun call(): Int {
        val sb = newStringBuilder()
        sb.append("DELETE FROM Expense WHERE unitNumber IN (")
        val _inputSize: Int = unitNumbers.size
        appendPlaceholders(sb, _inputSize)
        sb.append(")")
        val _sql: String = sb.toString()
        val _stmt: SupportSQLiteStatement = expenseDao.__db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: Long in unitNumbers) {
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        expenseDao.__db.beginTransaction()
        try {
            // The count is captured before the commit and returned from inside try. The finally
            // block still runs endTransaction before the value reaches the caller.
            val _result: Int = _stmt.executeUpdateDelete()
            expenseDao.__db.setTransactionSuccessful()
            return _result
        } finally {
            expenseDao.__db.endTransaction()
        }
    }
}
