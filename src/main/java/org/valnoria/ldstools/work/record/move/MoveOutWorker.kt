/*
 * Posts one pending move-out record, identified by a string ID, in the background. The flow
 * matches the move-in job: doWork reads the ID that createInputData stored, fails on a missing or
 * blank value, and maps the repository's RecordResult to a WorkManager result. Failure and Success
 * end the work directly. Retry reschedules the work until the attempt count reaches the configured
 * limit, and then the record is marked as retries exceeded.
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
import org.valnoria.ldstools.model.repository.record.MoveOutRecordRepository
import org.valnoria.ldstools.model.repository.record.RecordResult
import org.valnoria.mobile.log.CrashLogException

@HiltWorker
class MoveOutWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val moveOutRecordRepository: MoveOutRecordRepository,
    private val toolsConfig: ToolsConfig,
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        const val TAG = "MoveOutWorker.TAG"

        private const val ID = "ID"
        fun createInputData(id: String) = Data.Builder().putString(ID, id).build()
    }

    override suspend fun doWork(): Result {
        val id = inputData.getString(ID)
        if (id.isNullOrBlank()) {
            Logger.e(CrashLogException("MoveOutWorker")) { "MoveOut ID is Missing" }
            return Result.failure()
        }

        // runAttemptCount is forwarded as currentAttempt, so the repository sees which try this
        // is, starting from 0.
        return when (moveOutRecordRepository.postMoveOut(id, currentAttempt = runAttemptCount)) {
            RecordResult.Failure -> Result.failure()
            RecordResult.Success -> Result.success()
            RecordResult.Retry -> {
                if (runAttemptCount < toolsConfig.memberInfoRetryCount)
                    Result.retry()
                else {
                    Logger.e(CrashLogException("MoveOutWorker")) { "Too Many Attempts to Move Records Out" }
                    // The error is recorded on the move-out record before failing, so the record
                    // does not stay pending once WorkManager stops running it.
                    moveOutRecordRepository.updateMoveRecordOutError(id, RecordValidationType.RETRIES_EXCEEDED)
                    Result.failure()
                }
            }
        }
    }
}
