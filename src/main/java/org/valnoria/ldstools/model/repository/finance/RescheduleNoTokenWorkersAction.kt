/*
 * Finds every expense stuck with the NO_TOKEN error and asks the repository's work scheduler for a
 * fresh worker for each one.
 */
package org.valnoria.ldstools.model.repository.finance

import co.touchlab.kermit.Logger
import org.valnoria.ldstools.database.finance.FinanceDatabase

/**
 * Reschedules the workers of expenses that ended up with a NO_TOKEN error.
 */
internal suspend fun rescheduleNoTokenWorkersAction(
    database: FinanceDatabase,
    repository: ExpenseRepository,
) {
    database.expenseDao().findAllExpensesWithError("NO_TOKEN")
        .forEach { expense ->
            val expenseId = expense.id
            // The callback gets the new worker id, stores it and clears the error, and its Boolean
            // tells the scheduler whether a row changed.
            repository.financeWorkScheduler.scheduleExpenseWorker(expenseId) { workerId ->
                val updated = database.expenseDao().updateWorkerIdAndResetError(expenseId, workerId) > 0
                Logger.d("Updated expense $updated")
                updated
            }
        }
}
