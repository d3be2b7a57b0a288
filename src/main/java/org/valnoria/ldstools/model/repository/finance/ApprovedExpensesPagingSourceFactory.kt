/*
 * Builds a new expense paging source each time it is invoked. Pager needs a fresh source after
 * every invalidation. The search text picks either a plain listing or a LIKE search for one unit.
 */
package org.valnoria.ldstools.model.repository.finance

import androidx.paging.PagingSource

import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.expense.ApprovedExpenseSummaryImpl

internal class ApprovedExpensesPagingSourceFactory(
    val database: FinanceDatabase,
    val searchText: String,
    val unitNumber: Long,
) : () -> PagingSource<Int, ApprovedExpenseSummaryImpl> {
    override fun invoke(): PagingSource<Int, ApprovedExpenseSummaryImpl> {
        return database.expenseDao().run {
            if (searchText.isBlank()) {
                findApprovedExpensesSummariesPaging(unitNumber = unitNumber)
            } else {
                // The numeric pattern uses only the digits in the text, so "Rm 12" matches on
                // "12". Text with no digits, such as "abc", falls back to the whole text.
                val digitsOnly = searchText.filter { it.isDigit() }.takeIf { it.isNotBlank() } ?: searchText
                searchApprovedExpensesSummariesPaging(unitNumber, "%$searchText%", "%$digitsOnly%")
            }
        }
    }
}
