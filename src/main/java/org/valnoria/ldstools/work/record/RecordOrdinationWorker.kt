/*
 * Submits one ordinance for a unit and member identifier in the background, with
 * WorkManager-driven retries. Callers build the input with createInputData, and doWork reads the
 * same three keys back. If any value is absent or unreadable, the job fails without retrying.
 * Otherwise it posts through the repository, passing the current attempt count. The repository's
 * answer decides between success, permanent failure or retry, and at the configured attempt limit
 * the pending ordinance is marked as retries exceeded before the job fails.
 */
package org.valnoria.ldstools.work.record

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository
import org.valnoria.mobile.log.CrashLogException

@HiltWorker
class RecordOrdinationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val recordMemberInfoRepository: RecordMemberInfoRepository,
    private val toolsConfig: ToolsConfig,
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        const val TAG = "RecordOrdinationWorker.TAG"

        /**
         * These keys are private, so input for this worker must be built through createInputData
         * for doWork to find it.
         */
        private const val UNIT_NUMBER = "UNIT_NUMBER"
        private const val UUID = "UUID"
        private const val ORDINANCE = "ORDINANCE"

        /**
         * The ordinance is stored by enum name, because doWork rebuilds it with valueOf and needs
         * the exact constant name.
         */
        fun createInputData(unitNumber: Long, uuid: String, ordinance: OrdinanceType): Data =
            Data.Builder().putLong(UNIT_NUMBER, unitNumber).putString(UUID, uuid).putString(ORDINANCE, ordinance.name).build()
    }

    override suspend fun doWork(): Result {
        // -1 is the default that marks an absent key, so a unit number that really is -1 is also
        // treated as missing.
        val unitNumber = inputData.getLong(UNIT_NUMBER, -1).takeIf { it != -1L }
        if (unitNumber == null) {
            Logger.e(CrashLogException("RecordOrdinanceWorker")) { "Unit Number is missing" }
            return Result.failure()
        }

        val uuid = inputData.getString(UUID)
        if (uuid.isNullOrBlank()) {
            Logger.e(CrashLogException("RecordOrdinanceWorker")) { "UUID is missing" }
            return Result.failure()
        }

        // valueOf throws for a name that is not an OrdinanceType constant, which is turned into
        // null here so it fails the same way as a missing value.
        val ordinance = inputData.getString(ORDINANCE)?.let {
            try {
                OrdinanceType.valueOf(it)
            } catch (t: Exception) {
                null
            }
        }
        if (ordinance == null) {
            Logger.e(CrashLogException("RecordOrdinanceWorker")) { "Ordinance is missing" }
            return Result.failure()
        }

        // Success is checked first, so a result that reports both success and retry ends as
        // success.
        val (success, retry) = recordMemberInfoRepository.postOrdination(unitNumber, uuid, ordinance, runAttemptCount)
        if (success) return Result.success()
        if (!retry) return Result.failure()
        // runAttemptCount starts at 0, so with a limit of 3, attempts 0 to 2 retry and attempt 3
        // falls through to the error below.
        if (runAttemptCount < toolsConfig.memberInfoRetryCount) return Result.retry()

        Logger.e(CrashLogException("RecordOrdinanceWorker")) { "Too Many Attempts to submit Ordinance" }
        recordMemberInfoRepository.updatePendingOrdinanceError(unitNumber, uuid, ordinance, RecordValidationType.RETRIES_EXCEEDED)
        return Result.failure()
    }
}
