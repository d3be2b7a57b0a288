/*
 * A worker that has the injected FeatureConfig fetch, then reports success. Its constants supply
 * the repeat period and the unique work name used when scheduling it.
 */
package org.valnoria.ldstools.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import org.valnoria.ldstools.model.config.FeatureConfig

/**
 * Fetch Feature Config from server. Runs every 8 days
 */
@HiltWorker
class FeatureConfigUpdateWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val featureConfig: FeatureConfig,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * A throw from fetch ends the work before success is returned.
     */
    override suspend fun doWork(): Result {
        featureConfig.fetch()
        return Result.success()
    }

    companion object {
        /**
         * INTERVAL is a bare count and means something only when paired with INTERVAL_UNIT.
         */
        const val INTERVAL: Long = 8
        val INTERVAL_UNIT = TimeUnit.DAYS

        /**
         * A unique work name lets WorkManager hold one instance of this job instead of stacking
         * duplicates.
         */
        const val UNIQUE_NAME = "FeatureConfigUpdateWorker"
    }
}
