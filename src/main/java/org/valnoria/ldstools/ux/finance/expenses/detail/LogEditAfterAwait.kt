/*
 * Logs the expense-edit analytics event only after the edit deferred completes; if the await
 * throws, nothing is logged.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import kotlinx.coroutines.Deferred

internal suspend fun ExpenseDetailViewModel.logEditAfterAwait(editDeferred: Deferred<Unit>) {
    editDeferred.await()
    analytics.logEvent("Expense Edit")
}
