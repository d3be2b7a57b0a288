/*
 * Creates a subcategory under the given parent, stores it, then recategorizes one expense amount
 * to that subcategory's id and unit number.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.entities.category.FinanceCategory

@Suppress("LongParameterList")
internal suspend fun addSubcategoryAndCategorize(
    parentCategory: FinanceCategory,
    name: String,
    unitMembers: List<Long?>,
    database: FinanceDatabase,
    expenseId: String,
    categorizeAmountId: String
) {
    // Null entries in unitMembers are dropped before the subcategory is built.
    parentCategory.newSubCategory(name, unitMembers.filterNotNull())
        .also { database.financeCategoryDao().insert(it) }
        .also {
            database.expenseDao()
                .updateCategory(expenseId, categorizeAmountId, it.id, it.unitNumber)
        }
}
