package org.valnoria.ldstools.model.repository.finance

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.domain.finance.expense.RejectedExpenseSummary

/**
 * Constructs a [androidx.paging.Pager] for rejected expenses and maps each page to
 * [RejectedExpenseSummary].  Must be a `suspend fun` because it suspends in
 * [FlowCollector.emitAll].
 */
internal object RejectedExpensesPagingEmitter {
    suspend fun emit(
        repository: ExpenseRepository,
        collector: FlowCollector<PagingData<RejectedExpenseSummary>>,
        unitNumber: Long,
        searchText: String,
    ) {
        val db = repository.financeDatabaseWrapper.database
        collector.emitAll(
            Pager(
                config = PagingConfig(pageSize = 100, enablePlaceholders = true),
                pagingSourceFactory = { RejectedExpenseSourceFactory.create(db, searchText, unitNumber) },
            ).flow.mapLatest { RejectedExpensePagingMapper.map(it) },
        )
    }
}
