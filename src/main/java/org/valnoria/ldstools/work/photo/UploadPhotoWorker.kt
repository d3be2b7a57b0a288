/*
 * Uploads one pending member photo, either an individual's or a household's, in the background
 * through PhotoRepository. It reads its target from input data built by createInputData. The
 * repository's success and canRetry flags are mapped to a WorkManager result. Once retries run
 * out, it logs a crash report and deletes the unuploaded photo row so it is not sent again.
 * getUniqueName gives each photo its own work queue key.
 */
package org.valnoria.ldstools.work.photo

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.model.templerecommend.BasicWorkerResponse
import org.valnoria.mobile.log.CrashLogException

@HiltWorker
class UploadPhotoWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val photoRepository: PhotoRepository,
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val database = memberDatabaseWrapper.database

        // A missing household UUID, unit number or type fails at once with no retry. The
        // individual UUID may be absent because household uploads never use it.
        val householdUuid = inputData.getString(HOUSEHOLD_UUID) ?: return Result.failure()
        val individualUuid = inputData.getString(INDIVIDUAL_UUID)
        // getLong returns the default -1 when the key is absent, so -1 means "missing". A stored
        // unit number of -1 would also fail here.
        val unitNumber = inputData.getLong(UNIT_NUMBER, -1).takeUnless { it == -1L } ?: return Result.failure()
        val type = getType() ?: return Result.failure()

        // The destructuring takes success and canRetry from the BasicWorkerResponse, whether the
        // repository returned it or it was built locally.
        val (success, canRetry) = when (type) {
            PhotoType.INDIVIDUAL -> {
                // An individual upload without an individual UUID becomes a non-retryable failure
                // without any network call, so it ends in Result.failure rather than cleanup.
                if (individualUuid.isNullOrEmpty()) {
                    BasicWorkerResponse(false, false)
                } else {
                    photoRepository.uploadIndividualPhotoNetwork(householdUuid, individualUuid, unitNumber)
                }
            }
            PhotoType.HOUSEHOLD -> photoRepository.uploadHouseholdPhotoNetwork(householdUuid, unitNumber)
        }

        return when {
            success -> {
                Result.success()
            }
            !canRetry -> {
                Result.failure()
            }
            // runAttemptCount starts at 0, so runs 0 to 3 retry. The fifth run (count 4) falls
            // through to cleanup.
            runAttemptCount <= RETRY_COUNT -> {
                Result.retry()
            }
            else -> {
                Logger.e(CrashLogException("UploadPhoto")) { "Failed to upload photo" }
                // Out of retries: drop the pending photo so it is not uploaded again
                when (type) {
                    PhotoType.INDIVIDUAL -> {
                        database.individualPhotoDao().apply {
                            // The individual photo row is keyed only by individual UUID, so it can
                            // be deleted only when one was supplied.
                            if (!individualUuid.isNullOrEmpty()) deleteUnuploadedIndividualPhoto(individualUuid)
                        }
                    }
                    PhotoType.HOUSEHOLD -> {
                        database.householdPhotoDao().apply {
                            // Household photo rows are keyed by household UUID alone, matching the
                            // unique name that ignores the individual.
                            deleteUnuploadedHouseholdPhoto(householdUuid)
                        }
                    }
                }
                Result.failure()
            }
        }
    }

    /**
     * Returns null if the TYPE key is absent or is not a PhotoType constant name. Only the second
     * case is logged, and both make doWork fail.
     */
    private fun getType(): PhotoType? {
        val photoTypeStr = inputData.getString(TYPE) ?: return null
        val photoType = try {
            PhotoType.valueOf(photoTypeStr)
        } catch (e: IllegalArgumentException) {
            Logger.e(e) { "Failed to get photoType: $photoTypeStr" }
            return null
        }
        return photoType
    }

    companion object {
        private const val HOUSEHOLD_UUID = "HOUSEHOLD_UUID"
        private const val INDIVIDUAL_UUID = "INDIVIDUAL_UUID"
        private const val UNIT_NUMBER = "UNIT_NUMBER"
        private const val TYPE = "TYPE"
        private const val RETRY_COUNT = 3

        /**
         * Keys must match those read in doWork. The type is stored by enum name so valueOf can
         * restore it. Passing unitNumber -1 makes the work fail as if the value were missing.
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

        /**
         * One upload queue per photo: a newer upload of the same photo replaces a pending one. A
         * household photo is one per household, whichever individual's screen added it.
         */
        fun getUniqueName(householdUuid: String, individualUuid: String?, photoType: PhotoType): String =
            "UploadPhotoWorker-$householdUuid-${individualUuid.takeIf { photoType == PhotoType.INDIVIDUAL }}-${photoType.name}"
    }
}
