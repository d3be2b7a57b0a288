/*
 * Downloads receipts for expenses in the background, needs no input data, and maps the
 * repository's success and error flags onto success, retry and failure results.
 */
package org.valnoria.ldstools.work.finance

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository

@HiltWorker
class DownloadReceiptsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val expenseRepository: ExpenseRepository,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val (success, error) = expenseRepository.downloadReceiptsForExpenses()

        return when {
            success -> Result.success()
            // No attempt count is checked here, so WorkManager keeps retrying for as long as the
            // repository reports an error.
            error -> {
                Result.retry()
            }
            else -> Result.failure()
        }
    }

    companion object {
        const val TAG = "DownloadReceiptsWorker.TAG"
        const val UNIQUE_NAME = "DownloadReceiptsWorker.Unique"
    }
}
