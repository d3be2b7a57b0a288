/*
 * Runs a background job that calls AdobeStrategy.sendEventsNow and then reports success. It
 * reports success whatever the call does, so WorkManager never schedules a retry for it.
 */
package org.valnoria.ldstools.work.analytics

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.mobile.analytics.adobe.AdobeStrategy

class AnalyticsSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        AdobeStrategy.sendEventsNow()
        return Result.success()
    }

    /**
     * These names are distinct, so a periodic request and a one-time request can be enqueued as
     * unique work side by side without replacing each other.
     */
    companion object {
        const val UNIQUE_PERIODIC_WORK_NAME = "PeriodicAnalyticsSyncWorker"
        const val UNIQUE_ONE_TIME_WORK_NAME = "OneTimeAnalyticsSyncWorker"
    }
}
