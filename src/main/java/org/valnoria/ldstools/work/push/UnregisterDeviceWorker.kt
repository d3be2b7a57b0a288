/*
 * Passes the app instance id from the input data to PushRepository.unregisterDevice, and callers
 * build that input with createInputData so the key matches.
 */
package org.valnoria.ldstools.work.push

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.model.repository.push.PushRepository

class UnregisterDeviceWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val pushRepository: PushRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // There is no null check here, so a missing id reaches unregisterDevice as null.
        val licdsId = inputData.getString(KEY_APP_INSTANCE_ID)

        pushRepository.unregisterDevice(licdsId)

        // Success is reported once the call returns without throwing, so this work is never
        // retried.
        return Result.success()
    }

    companion object {
        private const val KEY_APP_INSTANCE_ID = "KEY_APP_INSTANCE_ID"

        fun createInputData(appInstanceId: String): Data {
            return Data.Builder()
                .putString(KEY_APP_INSTANCE_ID, appInstanceId)
                .build()
        }
    }
}
