/*
 * A scheduled job that computes a cutoff date of recordTTL days before today and passes it to both
 * the move-in and move-out repositories' cleanMoveRequestsForDate. It reports success once both
 * calls return.
 */
package org.valnoria.ldstools.work.record

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.LocalDate
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.repository.record.MoveInRecordRepository
import org.valnoria.ldstools.model.repository.record.MoveOutRecordRepository

class RecordCleanUpWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val moveInRecordRepository: MoveInRecordRepository,
    private val moveOutRecordRepository: MoveOutRecordRepository,
    private val toolsConfig: ToolsConfig,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // With recordTTL 30, the cutoff is 30 days before the device's current local date.
        val date = LocalDate.now().minusDays(toolsConfig.recordTTL)
        moveInRecordRepository.cleanMoveRequestsForDate(date)
        // An exception from either call propagates out of doWork, so the success result is reached
        // only when both repositories finish.
        moveOutRecordRepository.cleanMoveRequestsForDate(date)
        return Result.success()
    }

    companion object {
        const val UNIQUE_PERIODIC_WORK_NAME = "PeriodicRecordCleanUpWorker"
    }
}
