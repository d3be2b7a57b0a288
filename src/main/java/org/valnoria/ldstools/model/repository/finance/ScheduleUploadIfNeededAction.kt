/*
 * Sets an expense's worker and moves it to its next status, then logs and returns whether any row
 * changed.
 */
package org.valnoria.ldstools.model.repository.finance

import co.touchlab.kermit.Logger
import org.valnoria.ldstools.database.finance.FinanceDatabase

internal suspend fun scheduleUploadIfNeededAction(
    database: FinanceDatabase,
    expenseId: String,
    workerId: String,
): Boolean =
    (database.expenseDao().updateWorkerIdAndNextStatus(expenseId, workerId) > 0).also {
        Logger.d("Updated expense $it")
    }
