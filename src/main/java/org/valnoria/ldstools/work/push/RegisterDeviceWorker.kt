/*
 * Asks PushRepository.registerDevice to register the device and maps its Boolean to a WorkManager
 * result, needing no input data.
 */
package org.valnoria.ldstools.work.push

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.model.repository.push.PushRepository

class RegisterDeviceWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val pushRepository: PushRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return if (pushRepository.registerDevice()) {
            Result.success()
        } else {
            // With RETRY_COUNT 3, a false result retries on runs counted 0 to 3 and gives up on
            // the fifth run.
            if (runAttemptCount <= RETRY_COUNT) Result.retry()
            else Result.failure()
        }
    }

    companion object {
        private const val RETRY_COUNT = 3
    }
}
