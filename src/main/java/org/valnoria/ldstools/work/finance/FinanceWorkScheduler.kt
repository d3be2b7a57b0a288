/*
 * Builds one-time WorkManager requests that need a network connection and retry with exponential
 * backoff from the configured delay. The payment-request and expense methods first pass the new
 * work id to a caller-supplied suspend callback and enqueue the request only if that callback
 * returns true, so the caller can record the id before the work can run. Receipt downloads are
 * enqueued as unique work instead. All other AppWorkScheduler calls are delegated to the injected
 * WorkScheduler.
 */
package org.valnoria.ldstools.work.finance

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import dagger.Reusable
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.work.AppWorkScheduler
import org.valnoria.ldstools.work.WorkScheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@Reusable
class FinanceWorkScheduler @Inject constructor(
    private val workScheduler: WorkScheduler,
    private val toolsConfig: ToolsConfig,
) : AppWorkScheduler by workScheduler {
    suspend fun schedulePaymentRequestWorker(requestId: String, onRequestCreated: suspend (requestId: String) -> Boolean) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest = OneTimeWorkRequestBuilder<PaymentRequestWorker>()
            .setInputData(PaymentRequestWorker.createInputData(requestId))
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .addTag(PaymentRequestWorker.TAG)
            .build()

        // The UUID is fixed as soon as build() returns, so it can be handed out before anything is
        // queued.
        val requestWorkerId = workRequest.id.toString()

        // If the callback returns false, the built request is simply dropped and never runs.
        if (onRequestCreated(requestWorkerId)) {
            workScheduler.workManager.enqueue(workRequest)
        }
    }

    suspend fun scheduleExpenseWorker(expenseId: String, onRequestCreated: suspend (requestId: String) -> Boolean) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest = OneTimeWorkRequestBuilder<ExpenseWorker>()
            .setInputData(ExpenseWorker.createInputData(expenseId))
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .addTag("ExpenseWorker.TAG")
            .build()

        val requestWorkerId = workRequest.id.toString()

        // The callback runs in full before enqueueing, so whatever it stores for this id is in
        // place before the worker can start.
        if (onRequestCreated(requestWorkerId)) {
            workScheduler.workManager.enqueue(workRequest)
        }
    }

    fun scheduleDownloadReceipts() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()


        val workRequest = OneTimeWorkRequestBuilder<DownloadReceiptsWorker>()
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .addTag("DownloadReceiptsWorker.TAG")
            .build()

        // REPLACE cancels any pending or running work under this unique name and keeps only this
        // newest request, so repeated calls do not stack up downloads.
        workScheduler.workManager.enqueueUniqueWork("DownloadReceiptsWorker.Unique", ExistingWorkPolicy.REPLACE, workRequest)
    }
}
