/*
 * Sends the home tiles to a service in the background and turns the repository's response into a
 * WorkManager result. It retries only while the response asks for a retry and the attempt count
 * stays below the configured limit.
 */
package org.valnoria.ldstools.work.tile

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.repository.home.HomeRepository
import org.valnoria.mobile.log.CrashLogException

class TileWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val homeRepository: HomeRepository,
    private val toolsConfig: ToolsConfig,
) : CoroutineWorker(appContext = appContext, params = workerParams) {

    override suspend fun doWork(): Result {

        val response = homeRepository.sendTilesToService(attempt = runAttemptCount)
        return when {
            response.success -> Result.success()
            // A failed response that does not ask for a retry ends the work at once.
            !response.retry -> Result.failure()
            else -> {
                // With a limit of 3, attempts 0 to 2 retry, and attempt 3 logs the error and
                // fails.
                if (runAttemptCount < toolsConfig.defaultRetryCount) {
                    Result.retry()
                } else {
                    Logger.e(CrashLogException("TileWorker")) { "Too Many Attempts to send tiles" }
                    Result.failure()
                }
            }
        }
    }

    companion object {
        const val UNIQUE_NAME = "TileWorker"

        const val TAG = "TileWorker.TAG"
    }
}
