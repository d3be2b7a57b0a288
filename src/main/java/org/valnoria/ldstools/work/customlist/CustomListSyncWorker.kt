/*
 * Runs a WorkManager job that uploads one custom list, chosen by the UUID input, through
 * ListRepository.sendListToServer, along with an optional trace and the attempt count. Callers
 * build the input with createInputData, whose keys match the ones doWork reads. A successful send
 * maps to success, and a failed send maps to retry or failure depending on the RETRY flag.
 */
package org.valnoria.ldstools.work.customlist

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldstools.model.repository.list.ListRepository

class CustomListSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val listRepository: ListRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = coroutineScope {
        val retry = inputData.getBoolean(RETRY, false)
        val trace = inputData.getString(TRACE)
        // A missing UUID fails the work at once, even when retry is set, because there is no list
        // to send.
        val uuid = inputData.getString(UUID) ?: return@coroutineScope Result.failure()

        val result = listRepository.sendListToServer(
            uuid = uuid,
            trace = trace,
            runAttemptCount = runAttemptCount,
        )

        if (result.success) {
            Result.success()
        } else if (retry) {
            Result.retry()
        } else {
            Result.failure()
        }
    }

    companion object {
        const val DELAY_IN_SECONDS = 1L

        private const val RETRY = "RETRY"
        private const val TRACE = "TRACE"
        private const val UUID = "UUID"

        fun createInputData(uuid: String, trace: String?, retry: Boolean): Data =
            Data.Builder()
                .putBoolean(RETRY, retry)
                .putString(UUID, uuid)
                .apply { if (trace != null) putString(TRACE, trace) }
                .build()
    }
}
