/*
 * Deletes every Expense row of the given type whose id is not in the keep list. This prunes that
 * type down to a known set of ids. The type is bound at index 1 and the ids to keep from index 2
 * onward, with one placeholder each. The delete runs inside a transaction that is closed in the
 * finally block.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldstools.core.finance.expense.ExpenseType

internal class DeleteReimbursementsExceptIdsCallable(
    private val idsToKeep: List<String>,
    private val expenseDao: ExpenseDao_Impl,
    private val type: ExpenseType,
) : Callable<Unit> {
    override fun call() {
        val sb = newStringBuilder()
        sb.append("DELETE FROM Expense WHERE type = ")
        sb.append("?")
        // NOT IN keeps only rows whose id exactly matches a bound string, so every other row of
        // this type is removed, including rows for every unit.
        sb.append(" AND id NOT IN (")
        val _inputSize: Int = idsToKeep.size
        appendPlaceholders(sb, _inputSize)
        sb.append(")")
        val _sql: String = sb.toString()
        val _stmt: SupportSQLiteStatement = expenseDao.__db.compileStatement(_sql)
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, expenseDao.__ExpenseType_enumToString(type))
        _argIndex = 2
        for (_item: String in idsToKeep) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        expenseDao.__db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            expenseDao.__db.setTransactionSuccessful()
        } finally {
            expenseDao.__db.endTransaction()
        }
    }
}
