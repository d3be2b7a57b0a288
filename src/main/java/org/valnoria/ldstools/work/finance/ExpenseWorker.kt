/*
 * Sends one stored expense to the server in the background, taking the expense id from input data
 * built by createInputData. The id and WorkManager's attempt count go to the expense repository.
 * Its success flag ends the work, its error flag requests a retry until the finance retry limit,
 * and otherwise the work fails. Once the limit is reached, the expense is marked with a
 * retries-exceeded error rather than deleted as the mission email worker does.
 */
package org.valnoria.ldstools.work.finance

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.finance.FinanceValidationError
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository
import org.valnoria.mobile.log.CrashLogException

private const val EXPENSE_ID = "ID"

@HiltWorker
class ExpenseWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val expenseRepository: ExpenseRepository,
    private val toolsConfig: ToolsConfig,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val expenseId = inputData.getString(EXPENSE_ID)
        // Blank ids are rejected along with missing ones, and failure is returned at once because
        // a retry would get the same input data.
        if (expenseId.isNullOrBlank()) {
            Logger.e(CrashLogException("ExpenseWorker")){ "Expense Id is missing" }
            return Result.failure()
        }

        val attemptCount = runAttemptCount
        val (success, error) = expenseRepository.sendExpenseToServer(expenseId, attemptCount)

        return when {
            success -> Result.success()
            error -> {
                if (attemptCount < toolsConfig.financeRetryCount) {
                    Result.retry()
                } else {
                    Logger.e(CrashLogException("ExpenseWorker")) { "Too Many Attempts to submit Payment Request" }
                    expenseRepository.updateError(
                        expenseId = expenseId,
                        error = FinanceValidationError.RETRIES_EXCEEDED,
                    )
                    Result.failure()
                }
            }
            else -> Result.failure()
        }
    }

    companion object {
        const val TAG = "ExpenseWorker.TAG"
        fun createInputData(expenseId: String) = Data.Builder()
            .putString(EXPENSE_ID, expenseId)
            .build()
    }
}
