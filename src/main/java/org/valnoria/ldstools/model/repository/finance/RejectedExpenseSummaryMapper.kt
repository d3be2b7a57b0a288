/*
 * Exposes a rejected expense summary row as its domain type, with no conversion or copying.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.expense.RejectedExpenseSummaryImpl
import org.valnoria.ldstools.domain.finance.expense.RejectedExpenseSummary

/**
 * Simple identity bridge: [RejectedExpenseSummaryImpl] already implements [RejectedExpenseSummary].
 */
internal object RejectedExpenseSummaryMapper {
    /**
     * Returns the same instance, typed as the interface.
     */
    fun map(impl: RejectedExpenseSummaryImpl): RejectedExpenseSummary = impl
}
