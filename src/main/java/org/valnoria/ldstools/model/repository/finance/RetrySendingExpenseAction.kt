/*
 * Assigns a new worker to an expense and clears its error; it returns true if a row changed.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase

internal suspend fun retrySendingExpenseAction(
    database: FinanceDatabase,
    expenseId: String,
    workerId: String,
): Boolean =
    database.expenseDao().updateWorkerIdAndResetError(expenseId, workerId) > 0
