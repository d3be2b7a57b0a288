/*
 * Pushes a household's new latitude and longitude to the server as a WorkManager job, and writes
 * the previous coordinates back locally when the update cannot be made. Callers build the input
 * with createInputData and name the job with createUniqueName. doWork reads that input, checks it
 * and the edit permission through HouseholdRepository, logs an analytics event, then posts the
 * values. Each failure result writes the old values back with dirty set to false before returning.
 */
package org.valnoria.ldstools.work.household

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.mobile.log.CrashLogException

class UpdateLatLngWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val householdRepository: HouseholdRepository,
    private val toolsConfig: ToolsConfig,
    private val analytics: Analytics,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val householdUuid = inputData.getString(KEY_HOUSEHOLD_ID)
        // Old coordinates travel as strings so that an absent value can be carried; a missing or
        // unparsable string yields null here.
        val oldLat = inputData.getString(KEY_OLD_LAT)?.toDoubleOrNull()
        val oldLng = inputData.getString(KEY_OLD_LNG)?.toDoubleOrNull()
        // A missing new coordinate reads back as 0.0, which is why both being zero is treated
        // below as having no value.
        val newLat = inputData.getDouble(KEY_NEW_LAT, 0.0)
        val newLng = inputData.getDouble(KEY_NEW_LNG, 0.0)

        if (householdUuid == null) {
            Logger.e(CrashLogException("UpdateLatLng")) { "householdUuid was empty - unable to update lat/lng" }
            return Result.failure()
        }
        // For example, input with no new coordinates gives 0.0 and 0.0 and ends here; a point at
        // exactly 0,0 takes this branch too.
        if (newLat == 0.0 && newLng == 0.0) {
            Logger.e(CrashLogException("UpdateLatLng")) { "lat/lng was empty - unable to update lat/lng" }

            // Revert lat/lng to original values
            householdRepository.setHouseholdLatLng(householdUuid, oldLat, oldLng, dirty = false)

            return Result.failure()
        }

        // check permissions
        if (!householdRepository.canEditLatLngCheckProxy(householdUuid)) {
            // Permissions changed, so revert lat/lng to original values
            Logger.e(CrashLogException("UpdateLatLng")) { "Failed to update lat/lng due to permissions" }
            householdRepository.setHouseholdLatLng(householdUuid, oldLat, oldLng, dirty = false)

            return Result.failure()
        }

        // Log analytics event
        analytics.logEvent("Lat/Long Recorded")

        // save the lat/lng to the server
        return try {
            // The repository call returns a success flag and a retryable flag, destructured in
            // that order; anything it throws goes to the catch below.
            val (success, retryable) = householdRepository.postHouseholdLatLng(
                householdUuid = householdUuid,
                lat = newLat,
                lng = newLng,
            )
            when {
                success -> Result.success()
                // A non-retryable failure restores the old values, like the
                // exhausted-retry branch below.
                !retryable -> {
                    householdRepository.setHouseholdLatLng(householdUuid, oldLat, oldLng, dirty = false)
                    Result.failure()
                }
                // runAttemptCount starts at 0, so with a configured count of 3 the worker retries
                // after runs 0, 1 and 2 and rolls back after the fourth run fails.
                runAttemptCount < toolsConfig.householdLocationRetryCount -> Result.retry()
                else -> {
                    Logger.e(CrashLogException("UpdateLatLng")) { "Failed to update household $householdUuid  Rolling back." }

                    // Revert lat/lng to original values
                    householdRepository.setHouseholdLatLng(householdUuid, oldLat, oldLng, dirty = false)

                    Result.failure()
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to update household $householdUuid lat/lng" }
            // A thrown exception always asks for a retry without checking runAttemptCount, so this
            // path never restores the old values.
            return Result.retry()
        }
    }

    companion object {
        /**
         * One name per household lets callers enqueue unique work so that each household has a
         * single pending update.
         */
        fun createUniqueName(householdUuid: String) = "${TAG}_$householdUuid"

        /**
         * Data has no nullable double, so old values are stored as strings and a null old value
         * reads back as null.
         */
        fun createInputData(
            householdId: String,
            newLat: Double,
            newLng: Double,
            oldLat: Double?,
            oldLng: Double?,
        ): Data = Data.Builder()
            .putString(KEY_HOUSEHOLD_ID, householdId)
            .putDouble(KEY_NEW_LAT, newLat)
            .putDouble(KEY_NEW_LNG, newLng)
            .putString(KEY_OLD_LAT, oldLat?.toString())
            .putString(KEY_OLD_LNG, oldLng?.toString())
            .build()

        const val TAG = "UPDATE_HOUSEHOLD_LAT_LNG"

        private const val KEY_HOUSEHOLD_ID = "HOUSEHOLD_ID"
        private const val KEY_NEW_LAT = "NEW_LAT"
        private const val KEY_NEW_LNG = "NEW_LNG"
        private const val KEY_OLD_LAT = "OLD_LAT"
        private const val KEY_OLD_LNG = "OLD_LNG"
    }
}
