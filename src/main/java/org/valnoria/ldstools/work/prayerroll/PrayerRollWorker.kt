/*
 * Runs as a WorkManager job that submits a list of names to the prayer roll through
 * TempleRepository. createInputData stores the names as a string array, and doWork turns them back
 * into a list. Missing or empty names fail at once. A false result from the repository is retried
 * until the configured attempt count is reached.
 */
package org.valnoria.ldstools.work.prayerroll

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.mobile.log.CrashLogException

class PrayerRollWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val templeRepository: TempleRepository,
    private val toolsConfig: ToolsConfig,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // getStringArray returns null when the key was never set, and the safe call carries that
        // null into the empty check.
        val names = inputData.getStringArray(NAMES)?.toList()
        if (names.isNullOrEmpty()) {
            Logger.e(CrashLogException("PrayerRoll")) { "Names is null or empty" }
            return Result.failure()
        }

        return if (templeRepository.submitNamesForPrayerRoll(names)) {
            Result.success()
        } else {
            // Strict less-than: with prayerRollRetryCount 3, runs 0 to 2 retry and run 3 fails,
            // four runs in all.
            if (runAttemptCount < toolsConfig.prayerRollRetryCount) {
                Result.retry()
            } else {
                Logger.e(CrashLogException("PrayerRoll")) { "Too Many Attempts to submit Prayer Roll" }
                Result.failure()
            }
        }
    }

    companion object {
        private const val NAMES = "NAMES"
        const val TAG = "PrayerRoll.TAG"

        /**
         * The list becomes an array because Data stores typed arrays, not lists.
         */
        fun createInputData(names: List<String>): Data = Data.Builder()
            .putStringArray(NAMES, names.toTypedArray())
            .build()
    }
}
