/*
 * Runs the mission leader opt-in post as background work and maps the repository's result onto a
 * WorkManager outcome. A proxy flag arrives through input data built by getData. runAttemptCount
 * is passed to the repository and also compared against the configured retry limit. When retries
 * run out, the leaders that were attempted are marked not dirty before the work fails.
 */
package org.valnoria.ldstools.work.missionleader

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.mobile.log.CrashLogException

/**
 * Background task to post the MissionLeader opt-in settings, resetting dirty flags once retries are exhausted
 */
@HiltWorker
class MissionLeaderUpdateWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val settingsRepository: SettingsRepository,
    private val toolsConfig: ToolsConfig
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val isProxy = inputData.getBoolean(PROXY, false)
        val result = settingsRepository.postMissionLeaderOptIn(isProxy, runAttemptCount)

        val success = result.success
        val retry = result.retry
        val attempted = result.attempted

        // Order matters: success wins, and a non-retryable failure stops at once. Only retryable
        // failures count against defaultRetryCount. runAttemptCount starts at zero, so with a
        // limit of 3, attempts 0 to 2 retry and attempt 3 reaches the else branch.
        return when {
            success -> Result.success()
            !retry -> Result.failure()
            runAttemptCount < toolsConfig.defaultRetryCount -> Result.retry()
            else -> {
                Logger.e(CrashLogException("MissionLeaderWorker")) { "Failed to update Mission Leader Opt In resetting dirty flags" }
                // Dirty flags are cleared only on this path, after the last retry, and not when
                // the repository reports a non-retryable failure.
                settingsRepository.markMissionLeadersNotDirty(attempted)
                Result.failure()
            }
        }
    }

    companion object {
        const val UNIQUE_NAME = "MissionLeaderUpdateWorker"
        const val UNIQUE_NAME_PROXY = "MissionLeaderUpdateWorkerProxy"
        const val DELAY_IN_SECONDS = 5L
        private const val PROXY = "PROXY"

        /**
         * The key written here is the one doWork reads; if it is absent, doWork treats the work as
         * non-proxy.
         */
        fun getData(proxy: Boolean): Data = workDataOf(
            PROXY to proxy,
        )
    }
}
