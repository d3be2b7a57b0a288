/*
 * Posts one pending move-in record, identified by a string ID, in the background. createInputData
 * stores the ID under the key that doWork reads, and a missing or blank ID fails at once. The
 * RecordResult returned by the repository picks the outcome. Only a Retry result is subject to the
 * configured attempt limit, and once that limit is reached the record is marked as retries
 * exceeded.
 */
package org.valnoria.ldstools.work.record.move

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.model.repository.record.MoveInRecordRepository
import org.valnoria.ldstools.model.repository.record.RecordResult
import org.valnoria.mobile.log.CrashLogException

@HiltWorker
class MoveInWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val moveInRecordRepository: MoveInRecordRepository,
    private val toolsConfig: ToolsConfig,
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        const val TAG = "MoveInWorker.TAG"

        private const val ID = "ID"

        fun createInputData(id: String) = Data.Builder().putString(ID, id).build()
    }

    override suspend fun doWork(): Result {
        val id = inputData.getString(ID)
        if (id.isNullOrBlank()) {
            Logger.e(CrashLogException("MoveInWorker")) { "MoveIn ID is Missing" }
            return Result.failure()
        }

        // The attempt count is passed along, so the repository can use it when it decides between
        // Failure, Success and Retry.
        return when (moveInRecordRepository.postMoveIn(id, currentAttempt = runAttemptCount)) {
            RecordResult.Failure -> Result.failure()
            RecordResult.Success -> Result.success()
            RecordResult.Retry -> {
                // With a limit of 2, attempts 0 and 1 are rescheduled, and attempt 2 records the
                // error and stops.
                if (runAttemptCount < toolsConfig.memberInfoRetryCount)
                    Result.retry()
                else {
                    Logger.e(CrashLogException("MoveInWorker")) { "Too Many Attempts to Move Records In" }
                    moveInRecordRepository.updateMoveRecordInError(id, RecordValidationType.RETRIES_EXCEEDED)
                    Result.failure()
                }
            }
        }


    }
}
