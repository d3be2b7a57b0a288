/*
 * A background job that asks the repository to delete one individual's ordinance recommendation in
 * a unit, using a unit number, UUID and ordinance name from WorkManager input built by
 * createInputData. doWork checks each input in turn and fails at once, with no retry, when one is
 * absent or cannot be parsed. It then calls deleteOrdinationRecommendation with the current run
 * attempt count. The returned pair decides whether the work succeeds, fails or is retried. When
 * the configured retry count is used up, removeOrdinationRecommendation is called with the same
 * keys and the work fails.
 */
package org.valnoria.ldstools.work.record

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository
import org.valnoria.mobile.log.CrashLogException

class DeleteRecommendOrdinationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val recordMemberInfoRepository: RecordMemberInfoRepository,
    private val toolsConfig: ToolsConfig,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // -1 marks an absent key, so a unit number that really is -1 is also treated as missing.
        val unitNumber = inputData.getLong(UNIT_NUMBER, -1)
        if (unitNumber == -1L) {
            Logger.e(CrashLogException("DeleteRecommendOrdinanceWorker")) { "Unit Number is missing" }
            return Result.failure()
        }

        val uuid = inputData.getString(UUID)
        if (uuid.isNullOrBlank()) {
            Logger.e(CrashLogException("DeleteRecommendOrdinanceWorker")) { "UUID is missing" }
            return Result.failure()
        }

        // valueOf throws for an unknown name, and the catch turns that into null, so an
        // unrecognised ordinance fails the same way as a missing one.
        val ordinance = inputData.getString(ORDINANCE)?.let {
            try {
                OrdinanceType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }
        if (ordinance == null) {
            Logger.e(CrashLogException("DeleteRecommendOrdinanceWorker")) { "Ordinance is missing" }
            return Result.failure()
        }

        val (isSuccessful, canRetry) = recordMemberInfoRepository.deleteOrdinationRecommendation(
            unitNumber = unitNumber,
            individualUuid = uuid,
            type = ordinance,
            attempt = runAttemptCount,
        )
        // Success is checked first and a non-retryable result next, so the retry limit only
        // applies to retryable failures. With memberInfoRetryCount 3, attempts 0, 1 and 2 return
        // retry and attempt 3 reaches the else branch.
        return when {
            isSuccessful -> Result.success()

            !canRetry -> Result.failure()

            runAttemptCount < toolsConfig.memberInfoRetryCount -> Result.retry()

            else -> {
                Logger.e(CrashLogException("DeleteRecommendOrdinanceWorker")) { "Too Many Attempts to submit Ordination Recommendation" }
                recordMemberInfoRepository.removeOrdinationRecommendation(
                    unitNumber = unitNumber,
                    individualUuid = uuid,
                    type = ordinance,
                )
                Result.failure()
            }
        }
    }

    companion object {
        const val TAG = "DeleteRecommendOrdinationWorker.TAG"

        private const val UNIT_NUMBER = "UNIT_NUMBER"
        private const val UUID = "UUID"
        private const val ORDINANCE = "ORDINANCE"

        /**
         * The uuid and ordinance here may be null, and a null is stored as an absent value, which
         * makes doWork fail on its validation checks.
         */
        fun createInputData(
            unitNumber: Long,
            uuid: String?,
            ordinance: OrdinanceType?,
        ) = Data.Builder()
            .putLong(UNIT_NUMBER, unitNumber)
            .putString(UUID, uuid)
            .putString(ORDINANCE, ordinance?.name)
            .build()
    }
}
