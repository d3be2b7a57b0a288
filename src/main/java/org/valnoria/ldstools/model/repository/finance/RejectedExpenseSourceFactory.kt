package org.valnoria.ldstools.model.repository.finance

import androidx.paging.PagingSource
import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.expense.RejectedExpenseSummaryImpl

/**
 * Creates a [PagingSource] for rejected expense summaries, choosing between the search query
 * and the non-search query based on whether a search string is present.
 */
internal object RejectedExpenseSourceFactory {
    fun create(db: FinanceDatabase, searchText: String, unitNumber: Long): PagingSource<Int, RejectedExpenseSummaryImpl> {
        val dao = db.expenseDao()
        // Blank input, including whitespace only, takes the unfiltered query.
        return if (searchText.isBlank()) {
            dao.findRejectedExpensesSummariesPaging(unitNumber = unitNumber)
        } else {
            // A search with no digits falls back to the raw text, so the numeric pattern is never
            // just "%%". For example, "#12-3" gives "%123%".
            val numbersOnly = searchText.filter { it.isDigit() }.ifBlank { searchText }
            dao.searchRejectedExpensesSummariesPaging(
                unitNumber = unitNumber,
                searchText = "%$searchText%",
                totalSearchText = "%$numbersOnly%",
            )
        }
    }
}
