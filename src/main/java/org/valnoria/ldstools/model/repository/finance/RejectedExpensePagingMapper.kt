package org.valnoria.ldstools.model.repository.finance

import androidx.paging.PagingData
import androidx.paging.map
import org.valnoria.ldstools.database.finance.expense.RejectedExpenseSummaryImpl
import org.valnoria.ldstools.domain.finance.expense.RejectedExpenseSummary

/**
 * Wraps [PagingData.map] for the [RejectedExpenseSummaryImpl] → [RejectedExpenseSummary]
 * paging conversion.  Entry-point for use from [RejectedExpensesPagingEmitter].
 */
internal object RejectedExpensePagingMapper {
    /**
     * Each item is converted lazily as pages load.
     */
    suspend fun map(data: PagingData<RejectedExpenseSummaryImpl>): PagingData<RejectedExpenseSummary> =
        data.map { RejectedExpenseSummaryMapper.map(it) }
}
