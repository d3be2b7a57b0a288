/*
 * Turns approved expense summaries for one unit into a paged stream and emits every page update
 * into the calling collector. A new paging source is built from the current search text each time
 * one is needed.
 */
package org.valnoria.ldstools.model.repository.finance

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.domain.finance.expense.ApprovedExpenseSummary

internal suspend fun FlowCollector<PagingData<ApprovedExpenseSummary>>.emitApprovedExpenses(
    repository: ExpenseRepository,
    searchText: String,
    unitNumber: Long,
) {
    val financeDatabase: FinanceDatabase = repository.financeDatabaseWrapper.database

    // Pages hold 100 rows, and placeholders keep the list at its full length before rows load.
    // Each item is re-typed from the database row class to the domain interface the collector
    // expects.
    Pager(
        config = PagingConfig(
            pageSize = 100,
            enablePlaceholders = true,
        ),
        pagingSourceFactory = ApprovedExpensesPagingSourceFactory(
            database = financeDatabase,
            searchText = searchText,
            unitNumber = unitNumber.toLong(),
        )
    ).flow
        .mapLatest { pagingData ->
            pagingData.map { service -> (service as ApprovedExpenseSummary) }
        }
        .also { emitAll(it) }
}
