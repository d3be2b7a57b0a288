/*
 * Runs as a WorkManager coroutine job that downloads the thumbnails for one unit through
 * PhotoRepository, unless the thumbnail preference is off. Callers should build the unique work
 * name and the input data from the companion with the same unit number, and doWork parses that
 * number back from a string.
 */
package org.valnoria.ldstools.work.photo

import android.content.Context
import androidx.hilt.Assisted
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.prefs.Prefs

class ThumbnailWorker constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val photoRepository: PhotoRepository,
    private val prefs: Prefs
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        private const val RETRY_COUNT = 3
        private const val UNIQUE_NAME = "ThumbnailWorker"
        private const val KEY_UNIT_NUMBER = "KEY_UNIT_NUMBER"

        fun getUniqueName(unitNumber: Long) = "${UNIQUE_NAME}_$unitNumber"

        fun createInputData(unitNumber: Long) = workDataOf(
            KEY_UNIT_NUMBER to unitNumber.toString()
        )
    }

    override suspend fun doWork(): Result {
        if (!prefs.isDownloadThumbnails) {
            // Returns success rather than failure so that a disabled preference never schedules a
            // retry.
            return Result.success()
        }

        // Missing or non-numeric input fails at once, without retrying.
        val unitNumber = inputData.getString(KEY_UNIT_NUMBER)?.toLongOrNull()
            ?: return Result.failure()

        val isSuccess = photoRepository.getThumbnailsForUnit(unitNumber)
        return when {
            isSuccess -> Result.success()
            // runAttemptCount starts at 0, so failed runs 0 through 3 retry and the fifth failed
            // run ends in failure.
            runAttemptCount <= RETRY_COUNT -> Result.retry()
            else -> Result.failure()
        }
    }
}
