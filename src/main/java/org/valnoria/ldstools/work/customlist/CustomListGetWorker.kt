/*
 * Runs a WorkManager job that forces a full pull of custom lists from the service through
 * ListsSyncRepository, passing along the optional trace and WorkManager's attempt count. The
 * sync's boolean outcome becomes success; a failure becomes retry when the RETRY input flag is
 * true, and failure otherwise.
 */
package org.valnoria.ldstools.work.customlist

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldstools.model.sync.list.ListsSyncRepository

class CustomListGetWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val listsSyncRepository: ListsSyncRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = coroutineScope {
        val retry = inputData.getBoolean(RETRY, false)
        val trace = inputData.getString(TRACE)

        val result: Boolean = listsSyncRepository.syncListsFromService(
            force = true,
            trace = trace,
            runAttemptCount = runAttemptCount,
        )

        if (result) {
            Result.success()
        } else if (retry) {
            Result.retry()
        } else {
            Result.failure()
        }
    }

    companion object {
        private const val RETRY = "RETRY"
        private const val TRACE = "TRACE"

        fun createInputData(retry: Boolean): Data =
            Data.Builder()
                .putBoolean(RETRY, retry)
                .build()
    }
}
