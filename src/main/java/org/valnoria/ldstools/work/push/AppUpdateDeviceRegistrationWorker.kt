/*
 * Fetches the device's Firebase Cloud Messaging token and passes it to
 * PushRepository.updateDeviceRegistration along with the app instance id from the input data.
 * Callers must enqueue it with Data from createInputData so the input key matches. doWork waits up
 * to a minute for the token task. It then checks that the task succeeded and gave a non-null
 * token, and only then calls the repository. Token problems always ask WorkManager to retry, while
 * a false from the repository retries only a bounded number of times.
 */
package org.valnoria.ldstools.work.push

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import com.google.firebase.messaging.FirebaseMessaging
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import org.valnoria.ldstools.model.repository.push.PushRepository
import org.valnoria.mobile.log.CrashLogException

class AppUpdateDeviceRegistrationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val pushRepository: PushRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // A missing id fails permanently, since a retry would see the same input.
        val licdsId = inputData.getString(KEY_APP_INSTANCE_ID)
            ?: return Result.failure()

        val task = FirebaseMessaging.getInstance().token
        // poll the token task until it completes; null means the timeout elapsed first
        val isCompletedInTime = withTimeoutOrNull(TimeUnit.MINUTES.toMillis(1)) {
            while (!task.isComplete) {
                delay(100)
            }
            true
        }
        if (isCompletedInTime == null) {
            Logger.e(CrashLogException("DeviceRegistration")) { "Task failed to complete in time" }
            // Each of the token error paths returns retry without consulting runAttemptCount.
            return Result.retry()
        }

        if (!task.isSuccessful) {
            Logger.e(task.exception) { "Unable to generate token for device!" }
            return Result.retry()
        }

        val registrationToken = task.result
        if (registrationToken == null) {
            Logger.e(CrashLogException("DeviceRegistration")) { "registration token was null!" }
            return Result.retry()
        }

        return if (pushRepository.updateDeviceRegistration(licdsId, registrationToken)) {
            Result.success()
        } else {
            // runAttemptCount starts at 0, so runs with counts 0 through 3 retry and the fifth
            // run, with count 4, fails.
            if (runAttemptCount <= RETRY_COUNT) Result.retry()
            else Result.failure()
        }
    }

    companion object {
        const val UNIQUE_NAME = "AppUpdateDeviceRegistrationWorker"

        private const val KEY_APP_INSTANCE_ID = "KEY_APP_INSTANCE_ID"
        private const val RETRY_COUNT = 3

        fun createInputData(appInstanceId: String): Data {
            return Data.Builder()
                .putString(KEY_APP_INSTANCE_ID, appInstanceId)
                .build()
        }
    }
}
