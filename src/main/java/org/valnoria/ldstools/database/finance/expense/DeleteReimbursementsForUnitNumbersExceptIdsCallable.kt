/*
 * Deletes Expense rows of the given type that belong to the listed units, except those whose ids
 * are in the keep list. Rows for units outside the list are never touched. The SQL holds one
 * placeholder per unit and one per kept id. Values are bound in order: type, then units, then ids.
 * The statement then runs in a transaction.
 */
package org.valnoria.ldstools.database.finance.expense

import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldstools.core.finance.expense.ExpenseType

internal class DeleteReimbursementsForUnitNumbersExceptIdsCallable(
    private val unitsToDelete: List<Long>,
    private val idsToKeep: List<String>,
    private val expenseDao: ExpenseDao_Impl,
    private val type: ExpenseType,
) : Callable<Unit> {
    override fun call() {
        val sb = newStringBuilder()
        sb.append("DELETE FROM Expense WHERE type = ")
        sb.append("?")
        sb.append(" AND unitNumber in (")
        var _inputSize: Int = unitsToDelete.size
        appendPlaceholders(sb, _inputSize)
        sb.append(") AND id NOT IN (")
        _inputSize = idsToKeep.size
        // For example, 2 units and 3 ids give "unitNumber in (?,?) AND id NOT IN (?,?,?)", six
        // placeholders in all with the type.
        appendPlaceholders(sb, _inputSize)
        sb.append(")")
        val _sql: String = sb.toString()
        val _stmt: SupportSQLiteStatement = expenseDao.__db.compileStatement(_sql)
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, expenseDao.__ExpenseType_enumToString(type))
        _argIndex = 2
        for (_item: Long in unitsToDelete) {
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        // Id arguments follow the type and all unit number arguments
        _argIndex = 2 + unitsToDelete.size
        // With 2 units, the ids are bound at indexes 4, 5 and 6.
        for (_item_1: String in idsToKeep) {
            _stmt.bindString(_argIndex, _item_1)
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
