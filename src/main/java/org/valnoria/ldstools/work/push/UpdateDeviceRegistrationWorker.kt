/*
 * Sends an already known registration token and the app instance id to
 * PushRepository.updateDeviceRegistration, reading both from input built by createInputData.
 * Unlike the worker that fetches the token itself, this one takes the token from its input. It
 * also allows more retries when the repository returns false.
 */
package org.valnoria.ldstools.work.push

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.model.repository.push.PushRepository

class UpdateDeviceRegistrationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val pushRepository: PushRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // If either key is missing, the work fails at once without retrying, since the input
        // cannot change between runs.
        val licdsId = inputData.getString(KEY_APP_INSTANCE_ID)
            ?: return Result.failure()
        val registrationToken = inputData.getString(KEY_NEW_TOKEN)
            ?: return Result.failure()

        return if (pushRepository.updateDeviceRegistration(licdsId, registrationToken)) {
            Result.success()
        } else {
            if (runAttemptCount <= RETRY_COUNT) Result.retry()
            else Result.failure()
        }
    }

    companion object {
        private const val KEY_APP_INSTANCE_ID = "KEY_APP_INSTANCE_ID"
        private const val KEY_NEW_TOKEN = "KEY_NEW_TOKEN"
        /**
         * Runs with runAttemptCount 0 through 10 retry on a false result, so the twelfth run
         * fails.
         */
        private const val RETRY_COUNT = 10

        fun createInputData(appInstanceId: String, newToken: String): Data {
            return Data.Builder()
                .putString(KEY_APP_INSTANCE_ID, appInstanceId)
                .putString(KEY_NEW_TOKEN, newToken)
                .build()
        }
    }
}
