/*
 * Rejects an expense with one DAO call carrying the worker, reason and notification text; it
 * returns true only when a row changed.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.FinanceDatabase

internal suspend fun rejectExpenseAction(
    expenseId: String,
    reason: String,
    database: FinanceDatabase,
    workerId: String,
    notificationTitle: String,
    notificationMessage: String,
): Boolean =
    database.expenseDao()
        .rejectExpense(expenseId, workerId, reason, notificationTitle, notificationMessage) > 0
