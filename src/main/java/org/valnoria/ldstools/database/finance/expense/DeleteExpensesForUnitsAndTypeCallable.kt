/*
 * Deletes every Expense row of the given type whose unit number is in the list. The SQL gets one
 * placeholder per unit. The type is bound at index 1 and the units from index 2 onward; for
 * example, units 7 and 9 land at indexes 2 and 3. The delete runs in a transaction that ends in
 * the finally block, so a failure rolls it back.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldstools.core.finance.expense.ExpenseType

internal class DeleteExpensesForUnitsAndTypeCallable(
    private val unitNumbers: List<Long>,
    private val expenseDao: ExpenseDao_Impl,
    private val type: ExpenseType,
) : Callable<Unit> {
    override fun call() {
        val sb = newStringBuilder()
        sb.append("DELETE FROM Expense WHERE type = ")
        sb.append("?")
        sb.append(" AND unitNumber IN (")
        val _inputSize: Int = unitNumbers.size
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
        // The number of deleted rows from executeUpdateDelete is discarded, so callers only learn
        // whether the call threw.
        expenseDao.__db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            expenseDao.__db.setTransactionSuccessful()
        } finally {
            expenseDao.__db.endTransaction()
        }
    }
}
