/*
 * Runs as a background WorkManager job that deletes one household photo or one individual photo
 * over the network through PhotoRepository. The caller builds the job's input with
 * createInputData, and doWork reads the same keys back. A missing household id, a missing unit
 * number or an unreadable type fails the job at once, without retrying. The repository's response
 * becomes success, a permanent failure, or a retry until the attempt limit is passed.
 */
package org.valnoria.ldstools.work.photo

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.model.templerecommend.BasicWorkerResponse
import org.valnoria.mobile.log.CrashLogException

class DeletePhotoWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val photoRepository: PhotoRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val householdUuid = inputData.getString(HOUSEHOLD_UUID) ?: return Result.failure()
        val individualUuid = inputData.getString(INDIVIDUAL_UUID)
        // getLong returns the -1 default when the key is absent, so -1 stands for a missing unit
        // number.
        val unitNumber = inputData.getLong(UNIT_NUMBER, -1L)
        if (unitNumber == -1L) return Result.failure()
        val type = getType() ?: return Result.failure()

        val basicWorkerResponse = when (type) {
            // An individual photo with no individual id counts as done without any network call,
            // so the job neither fails nor retries.
            PhotoType.INDIVIDUAL -> if (individualUuid.isNullOrEmpty()) BasicWorkerResponse(
                success = true,
                retry = false,
            ) else photoRepository.deleteIndividualPhotoNetwork(householdUuid, individualUuid, unitNumber)
            PhotoType.HOUSEHOLD -> photoRepository.deleteHouseholdPhotoNetwork(householdUuid, unitNumber)
        }

        return if (basicWorkerResponse.success) {
            Result.success()
        } else {
            if (!basicWorkerResponse.retry) {
                Result.failure()
            } else if (runAttemptCount > RETRY_COUNT) {
                Logger.e(CrashLogException("DeletePhoto")) { "Failed to delete photo" }
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    /**
     * Returns null when the key is absent, or when the string is not a PhotoType constant name
     * because valueOf throws; only the second case is logged.
     */
    private fun getType(): PhotoType? {
        val typeStr = inputData.getString(TYPE) ?: return null
        return try {
            PhotoType.valueOf(typeStr)
        } catch (e: IllegalArgumentException) {
            Logger.e(e) { "Failed to get photoType: $typeStr" }
            null
        }
    }

    companion object {
        private const val HOUSEHOLD_UUID = "HOUSEHOLD_UUID"
        private const val INDIVIDUAL_UUID = "INDIVIDUAL_UUID"
        private const val TYPE = "TYPE"
        private const val UNIT_NUMBER = "UNIT_NUMBER"

        private const val RETRY_COUNT = 3

        /**
         * The keys must match the ones doWork reads. The type is stored by enum name so valueOf
         * can restore it, and a null individualUuid is allowed.
         */
        fun createInputData(
            householdUuid: String,
            individualUuid: String?,
            unitNumber: Long,
            type: PhotoType,
        ): Data = Data.Builder()
            .putString(HOUSEHOLD_UUID, householdUuid)
            .putString(INDIVIDUAL_UUID, individualUuid)
            .putLong(UNIT_NUMBER, unitNumber)
            .putString(TYPE, type.name)
            .build()
    }
}
