/*
 * Runs one attendance upload through ClassQuorumAttendanceRepository and decides what happens when
 * it fails. The scheduler writes a proxy flag and an end-of-life instant into the input data, and
 * doWork reads them back before posting. doWork then succeeds, gives up after marking the records
 * not dirty, asks WorkManager to retry, or enqueues a fresh delayed job through the scheduler.
 */
package org.valnoria.ldstools.repo.attendance.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.worker.FailureSource
import org.valnoria.ldstools.repo.attendance.classquorum.ClassQuorumAttendanceRepository

@HiltWorker
class ClassQuorumAttendanceUpdateWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val classQuorumAttendanceRepository: ClassQuorumAttendanceRepository,
    private val toolsConfig: ToolsConfig,
    private val attendanceWorkScheduler: AttendanceWorkSchedulerImpl,
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        const val UNIQUE_NAME = "ClassQuorumAttendanceUpdateWorker"
        const val UNIQUE_NAME_PROXY = "ClassQuorumAttendanceUpdateWorkerProxy"
        /**
         * Default initial delay, in seconds, used by the scheduler interface.
         */
        const val DELAY_IN_SECONDS: Long = 10

        private const val PROXY = "PROXY"
        private const val END_OF_LIFE = "END_OF_LIFE"

        /**
         * Data has no Instant type, so the instant is stored as its ISO-8601 string; doWork parses
         * it back with Instant.parse.
         */
        fun createInputData(proxy: Boolean, endOfLife: Instant): Data =
            workDataOf(
                PROXY to proxy,
                END_OF_LIFE to endOfLife.toString()
            )
    }

    override suspend fun doWork(): Result {
        val now = Clock.System.now()
        // A missing flag is read as non-proxy.
        val proxy = inputData.getBoolean(PROXY, false)
        // Null only when no end-of-life string was stored; the scheduler always writes one.
        val endOfLife =
            inputData.getString(END_OF_LIFE)?.let { endOfLifeString -> Instant.parse(endOfLifeString) }

        val postAttendanceResult = classQuorumAttendanceRepository.postAttendance(proxy)

        // Branch order matters: a non-retryable failure or an expired end of life gives up before
        // any retry path is considered.
        return if (postAttendanceResult.success) {
            Result.success()
        } else if (!postAttendanceResult.retry) {
            onFailure(postAttendanceResult.recordIds, postAttendanceResult.recordKeys)
        } else if (endOfLife != null && now > endOfLife) {
            // now was captured before the upload, so expiry is judged against the run's start
            // time.
            onFailure(postAttendanceResult.recordIds, postAttendanceResult.recordKeys)
        } else if (
            postAttendanceResult.failureSource == FailureSource.DEVICE ||
            postAttendanceResult.failureSource == FailureSource.SERVER
        ) {
            // Reschedule as new work after the retry delay, keeping the same end of life
            attendanceWorkScheduler.scheduleClassQuorumAttendanceUpdate(
                proxy = proxy,
                delaySeconds = toolsConfig.retryDelaySeconds,
                endOfLife = endOfLife
            )
            // This run ends as failed while the newly enqueued job carries the retry; that new
            // request starts its own runAttemptCount at 0.
            Result.failure()
        } else if (runAttemptCount >= toolsConfig.defaultRetryCount) {
            // runAttemptCount starts at 0, so with a defaultRetryCount of 3 the upload runs four
            // times before giving up.
            onFailure(postAttendanceResult.recordIds, postAttendanceResult.recordKeys)
        } else {
            // Uses the exponential backoff the scheduler set on the request.
            Result.retry()
        }
    }

    suspend fun onFailure(recordIds: List<String>, recordKeys: List<String?>): Result {
        // Every give-up path marks the records not dirty before returning failure.
        classQuorumAttendanceRepository.markNotDirty(recordIds, recordKeys)
        return Result.failure()
    }
}
