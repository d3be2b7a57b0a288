/*
 * Removes one category charge from an expense, then adds a new charge if that left the expense
 * with none.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseCategoryCharge

internal suspend fun deleteCategoryChargeForExpense(
    database: FinanceDatabase,
    expenseCategoryId: String,
    expenseId: String
) {
    database.expenseDao().apply {
        deleteCategoryChargeForIds(expenseCategoryId, expenseId)

        // Keep at least one category charge on the expense
        val count = findCategoryChargeCountForExpense(expenseId)
        // For example, deleting the sole charge leaves a count of 0, so a charge from newCharge
        // takes its place.
        if (count <= 0) {
            insertCategoryCharge(ExpenseCategoryCharge.newCharge(expenseId))
        }
    }
}
