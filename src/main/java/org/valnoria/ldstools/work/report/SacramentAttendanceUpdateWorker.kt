/*
 * Posts pending sacrament attendance through the repository as a WorkManager job, passing in the
 * proxy flag set by getData. Success and non-retryable failures end the work at once, and
 * retryable failures retry until sacramentAttendanceRetryCount runs have been made.
 */
package org.valnoria.ldstools.work.report

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.repository.sacrament.SacramentAttendanceRepository
import org.valnoria.mobile.log.CrashLogException

@HiltWorker
class SacramentAttendanceUpdateWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val sacramentAttendanceRepository: SacramentAttendanceRepository,
    private val toolsConfig: ToolsConfig,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val updateAsProxy = inputData.getBoolean(PROXY, false)
        // The third component lists the dates this post covered and is used only when the worker
        // gives up.
        val (successful, retry, updatedDateList) = sacramentAttendanceRepository.postSacramentAttendance(updateAsProxy)
        return when {
            successful -> Result.success()
            !retry -> Result.failure()
            // This uses its own retry limit, not defaultRetryCount. With a limit of 2, runs 0 and
            // 1 retry and run 2 resets flags and fails.
            runAttemptCount < toolsConfig.sacramentAttendanceRetryCount -> Result.retry()
            else -> {
                Logger.e(
                    CrashLogException("SacramentAttendance"),
                ) { "Failed to update Sacrament Attendance resetting dirty flags" }
                // Dirty flags are cleared only for the dates from this same call, after the error
                // has been logged.
                sacramentAttendanceRepository.markNotDirty(updatedDateList)
                Result.failure()
            }
        }
    }

    companion object {
        private const val PROXY = "PROXY"

        fun getData(proxy: Boolean) =
            workDataOf(
                PROXY to proxy,
            )

        const val UNIQUE_NAME = "SacramentAttendanceUpdateWorker"
        const val UNIQUE_NAME_PROXY = "SacramentAttendanceUpdateWorkerProxy"

        const val DELAY_IN_SECONDS = 5L
    }
}
