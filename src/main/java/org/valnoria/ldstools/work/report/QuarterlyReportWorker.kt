/*
 * Submits one quarterly report, identified by its REPORT_ID input, to the server through
 * QuarterlyReportRepository, passing the current attempt count along. The result's success and
 * retry flags choose the WorkManager result. A retryable failure past the configured limit records
 * RETRIES_EXCEEDED on the report before failing. UNIQUE_NAME and TAG are public for code that
 * enqueues or observes this work.
 */
package org.valnoria.ldstools.work.report

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository
import org.valnoria.ldstools.model.repository.report.QuarterlyReportSubmissionError
import org.valnoria.mobile.log.CrashLogException

@HiltWorker
class QuarterlyReportWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val quarterlyReportRepository: QuarterlyReportRepository,
    private val toolsConfig: ToolsConfig,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        val reportId = inputData.getString(REPORT_ID)

        // A null or blank ID can never succeed, so it is logged as a crash and fails without
        // retry.
        if (reportId.isNullOrBlank()) {
            Logger.e(CrashLogException("QuarterlyReport Worker")) { "Quarterly Report ReportId is missing" }
            return Result.failure()
        }

        // run puts the result's success and retry fields in scope for the when below.
        return quarterlyReportRepository.sendReportToServer(reportId, runAttemptCount).run {
            when {
                success -> Result.success()
                // Strict less-than: with a defaultRetryCount of 3, runs 0, 1 and 2 retry, and the
                // fourth run (count 3) gives up.
                retry && runAttemptCount < toolsConfig.defaultRetryCount -> Result.retry()
                retry -> {
                    Logger.e(CrashLogException("QuarterlyReport Worker")) { "Too Many Attempts to update QuarterlyReport" }
                    // Only exhausted retries record an error here. A non-retryable failure falls
                    // to the else branch and fails without updating the report.
                    quarterlyReportRepository.updateQuarterlyReportSubmissionError(reportId, QuarterlyReportSubmissionError.RETRIES_EXCEEDED)
                    Result.failure()
                }
                else -> Result.failure()
            }
        }
    }

    companion object {
        const val UNIQUE_NAME = "QuarterlyReportWorker"
        const val TAG = "$UNIQUE_NAME.TAG"

        private const val REPORT_ID = "REPORT_ID"

        /**
         * Builds the only input doWork reads. The ID must be non-blank or the work fails
         * immediately.
         */
        fun createInputData(reportId: String): Data = Data.Builder()
            .putString(REPORT_ID, reportId)
            .build()
    }
}
