/*
 * Lets ExpenseRepository add a subcategory and recategorize an expense amount to it inside one
 * Room transaction.
 */
package org.valnoria.ldstools.model.repository.finance

import androidx.room.withTransaction
import org.valnoria.ldstools.database.finance.entities.category.FinanceCategory

suspend fun ExpenseRepository.createSubcategoryAsync(
    parentCategory: FinanceCategory?,
    name: String,
    unitMembers: List<Long?>,
    expenseId: String,
    categorizeAmountId: String
) {
    // A null parent does nothing.
    parentCategory ?: return
    val database = financeDatabaseWrapper.database
    // If the insert or the update throws, both are rolled back together.
    database.withTransaction {
        addSubcategoryAndCategorize(parentCategory, name, unitMembers, database, expenseId, categorizeAmountId)
    }
}
