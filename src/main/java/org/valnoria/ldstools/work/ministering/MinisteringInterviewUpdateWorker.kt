/*
 * Posts the ministering interviews for one type, unit and individual in the background, reading
 * all three from input data built by createInputData. Missing or unreadable input fails the work
 * at once. A failed post is retried while the attempt count is below the configured retry count.
 * After that, the failed interviews go back to the repository and the work fails.
 */
package org.valnoria.ldstools.work.ministering

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.time.Duration.Companion.seconds
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.ux.quarterlyreport.nullIfZero

@HiltWorker
class MinisteringInterviewUpdateWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val ministeringRepository: MinisteringRepository,
    private val toolsConfig: ToolsConfig,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // An unknown type name makes valueOf throw, and runCatching turns that into null, so the
        // work fails instead of crashing.
        val type = inputData.getString(TYPE)?.let { runCatching { MinisteringType.valueOf(it) }.getOrNull() }
            ?: return Result.failure()
        // getLong returns the 0 default when the key is absent, and that value goes through
        // nullIfZero before the failure check.
        val unitNumber = inputData.getLong(UNIT_NUMBER, 0).nullIfZero() ?: return Result.failure()
        val individualUuid = inputData.getString(INDIVIDUAL_UUID) ?: return Result.failure()

        val (success, failedInterviews) = ministeringRepository.postMinisteringInterviews(type, unitNumber, individualUuid)
        return when {
            success -> Result.success()
            // runAttemptCount starts at 0. With a retry count of 3, attempts 0, 1 and 2 retry, and
            // a failure on attempt 3 reaches processFailedInterviews, making four tries in all.
            runAttemptCount < toolsConfig.defaultRetryCount -> Result.retry()
            else -> {
                ministeringRepository.processFailedInterviews(failedInterviews)
                Result.failure()
            }
        }
    }

    companion object {
        const val TAG = "MinisteringInterviewUpdateWorker.TAG"

        private const val UNIQUE_NAME_PREFIX_ = "MinisteringInterviewUpdateWorker_"
        private const val TYPE = "TYPE"
        private const val UNIT_NUMBER = "UNIT_NUMBER"
        private const val INDIVIDUAL_UUID = "INDIVIDUAL_UUID"
        val INITIAL_DELAY = 5.seconds

        fun createInputData(type: MinisteringType, unitNumber: Long, individualUuid: String) = workDataOf(
            TYPE to type.name,
            UNIT_NUMBER to unitNumber,
            INDIVIDUAL_UUID to individualUuid,
        )

        /**
         * The scheduler uses this as the unique work name, so each type, unit and UUID combination
         * has its own slot.
         */
        fun createUnitWorkName(type: MinisteringType, unitNumber: Long, individualUuid: String) =
            "$UNIQUE_NAME_PREFIX_${type.name}_${unitNumber}_${individualUuid}"
    }
}
