/*
 * Runs in the background to post one stored payment request, identified by the id that
 * createInputData packs into its input data. doWork reads that id and calls postRequest with the
 * current attempt count. It then maps the returned (processed, recoverableError) pair to a
 * WorkManager result: success, permanent failure, or a retry while under the configured retry
 * count. When the retries run out, it records RETRIES_EXCEEDED on the request before failing.
 */
package org.valnoria.ldstools.work.finance

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.finance.FinanceValidationError
import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository
import org.valnoria.mobile.log.CrashLogException

class PaymentRequestWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val paymentRequestRepository: PaymentRequestRepository,
    private val toolsConfig: ToolsConfig
) : CoroutineWorker(
    appContext,
    workerParams
) {
    override suspend fun doWork(): Result {
        val requestId = inputData.getString(REQUEST_ID)
        // A missing or blank id cannot be fixed by retrying, so the work fails at once.
        if (requestId.isNullOrBlank()) {
            Logger.e(CrashLogException("ReimbursementRequestWorker")) { "Request Id is missing" }
            return Result.failure()
        }

        // runAttemptCount is 0 on the first run and rises by one with each retry.
        val (processed, recoverableError) = paymentRequestRepository.postRequest(requestId, runAttemptCount)

        if (processed) return Result.success()
        if (!recoverableError) return Result.failure()

        // We have a recoverable error

        if (runAttemptCount < toolsConfig.financeRetryCount)
            // With financeRetryCount of 3, runs with counts 0, 1 and 2 retry; the run with count 3
            // falls through.
            return Result.retry()

        // We have exceeded number of attempts
        Logger.e(CrashLogException("ReimbursementRequestWorker")) { "Too Many Attempts to submit Payment Request" }
        // The error is stored on the request because Result.failure() here carries no output data
        // explaining why it stopped.
        paymentRequestRepository.updateError(requestId, FinanceValidationError.RETRIES_EXCEEDED)
        return Result.failure()
    }

    companion object {
        const val TAG = "PaymentRequestWorker.TAG"
        /**
         * doWork and createInputData must use this same key.
         */
        private const val REQUEST_ID = "ID"
        fun createInputData(requestId: String) =
            Data.Builder()
                .putString(REQUEST_ID, requestId)
                .build()
    }
}
