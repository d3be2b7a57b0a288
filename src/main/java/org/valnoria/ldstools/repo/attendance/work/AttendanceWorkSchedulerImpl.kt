/*
 * Turns a request to upload class quorum attendance into a one-time WorkManager job for
 * ClassQuorumAttendanceUpdateWorker. The job's input data carries the proxy flag and an
 * end-of-life instant. The job waits for a network connection and retries with exponential backoff
 * starting from the configured delay. A unique name keeps at most one job for each value of the
 * proxy flag.
 */
package org.valnoria.ldstools.repo.attendance.work

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import org.valnoria.ldstools.core.common.config.ToolsConfig

class AttendanceWorkSchedulerImpl @Inject constructor(
    private val workManager: WorkManager,
    private val toolsConfig: ToolsConfig,
) : AttendanceWorkScheduler {
    /**
     * Proxy and non-proxy uploads use different unique names, so scheduling one never replaces the
     * other.
     */
    override fun scheduleClassQuorumAttendanceUpdate(
        proxy: Boolean,
        delaySeconds: Long,
        endOfLife: Instant?,
    ): UUID {
        // The default is seven calendar days in the system time zone, so across a daylight-saving
        // change it can be 167 or 169 hours away; it is computed on every call but used only when
        // endOfLife is null.
        val endOfLifeAge = Clock.System.now().plus(DateTimePeriod(days = 7), TimeZone.currentSystemDefault())
        val constraints = Constraints.Builder().apply {
            setRequiredNetworkType(NetworkType.CONNECTED)
        }.build()
        // Backoff starts at retryDelaySeconds and doubles on each retry, e.g. 30, 60, 120 seconds
        // for a 30-second setting.
        val request = OneTimeWorkRequestBuilder<ClassQuorumAttendanceUpdateWorker>()
            .setInputData(
                ClassQuorumAttendanceUpdateWorker.createInputData(
                    proxy,
                    endOfLife ?: endOfLifeAge
                )
            )
            .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                toolsConfig.retryDelaySeconds,
                TimeUnit.SECONDS
            )
            .setConstraints(constraints)
            .build()

        val uniqueName =
            if (proxy) ClassQuorumAttendanceUpdateWorker.UNIQUE_NAME_PROXY else ClassQuorumAttendanceUpdateWorker.UNIQUE_NAME
        // REPLACE cancels any pending or running work of the same name and enqueues this request.
        workManager.enqueueUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, request)
        // The id identifies this particular request, so callers can observe its run through
        // WorkManager.
        return request.id
    }
}
