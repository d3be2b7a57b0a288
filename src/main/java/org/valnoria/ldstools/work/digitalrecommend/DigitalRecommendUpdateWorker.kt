/*
 * Runs a WorkManager job that posts the signed temple recommend through TempleRecommendRepository
 * and maps the returned success and canRetry pair to a WorkManager result.
 */
package org.valnoria.ldstools.work.digitalrecommend

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository
import org.valnoria.mobile.log.CrashLogException

class DigitalRecommendUpdateWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val templeRecommendRepository: TempleRecommendRepository,
    private val toolsConfig: ToolsConfig,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result =
        templeRecommendRepository.postRecommendSigned().let { (success, canRetry) ->
            when {
                success -> Result.success()
                // A failure the repository marks as not retryable ends at once, before the attempt
                // count is checked.
                !canRetry -> Result.failure()
                // runAttemptCount starts at 0. With a defaultRetryCount of 3, runs 0, 1 and 2
                // retry, and run 3 falls through to the final branch.
                runAttemptCount < toolsConfig.defaultRetryCount -> Result.retry()
                else -> {
                    Logger.e(CrashLogException("DigitalRecommend")) { "Failed to update Digital Recommend signature" }
                    // When retries are used up, the error is logged as a crash and any dirty
                    // signed state is reset before failing.
                    templeRecommendRepository.resetSignedIfDirty()
                    Result.failure()
                }
            }
        }

    companion object {
        const val UNIQUE_NAME = "DigitalRecommendUpdateWorker"
        const val TAG = "${UNIQUE_NAME}.TAG"
    }
}
