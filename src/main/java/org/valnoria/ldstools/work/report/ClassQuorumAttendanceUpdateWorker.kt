/*
 * Posts pending class and quorum attendance through the repository as a WorkManager job and maps
 * the outcome to a work result. The caller supplies the proxy flag through getData, and doWork
 * reads it back before posting.
 */
package org.valnoria.ldstools.work.report

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository
import org.valnoria.mobile.log.CrashLogException

class ClassQuorumAttendanceUpdateWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val classQuorumAttendanceRepository: ClassQuorumAttendanceRepository,
    private val toolsConfig: ToolsConfig,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val updateAsProxy = inputData.getBoolean(PROXY, false)
        // The result is destructured by position: success, whether a retry is worthwhile, and the
        // month instants and ward member UUIDs this post covered.
        val (successful, retry, updatedMonthInstantList, updatedWardMemberUuidList) = classQuorumAttendanceRepository.postAttendance(updateAsProxy)
        return when {
            successful -> Result.success()
            !retry -> Result.failure()
            // runAttemptCount starts at 0, so a defaultRetryCount of 3 retries after runs 0, 1 and
            // 2, and the fourth run falls through to the final branch.
            runAttemptCount < toolsConfig.defaultRetryCount -> Result.retry()
            else -> {
                Logger.e(
                    CrashLogException("CQAWorker"),
                ) { "Failed to update Class Quorum Attendance resetting dirty flags" }
                // Only the months and members returned by this same call have their dirty flags
                // reset.
                classQuorumAttendanceRepository.markNotDirty(updatedMonthInstantList, updatedWardMemberUuidList)
                Result.failure()
            }
        }
    }

    companion object {
        private const val PROXY = "PROXY"

        /**
         * The boolean is stored under PROXY, the key doWork reads, where a missing key means
         * false.
         */
        fun getData(proxy: Boolean) =
            workDataOf(
                PROXY to proxy,
            )

        const val UNIQUE_NAME = "ClassQuorumAttendanceUpdateWorker"
        const val UNIQUE_NAME_PROXY = "ClassQuorumAttendanceUpdateWorkerProxy"

        const val DELAY_IN_SECONDS = 10L
    }
}
