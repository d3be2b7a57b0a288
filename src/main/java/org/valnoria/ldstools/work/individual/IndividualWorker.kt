/*
 * Runs one profile upload for an individual as WorkManager work, then maps the repository's answer
 * to success, retry or failure. Input comes from createInputData. Every failure that ends the work
 * leaves a notification, except missing ids. Retries are bounded by the config's member info retry
 * count.
 */
package org.valnoria.ldstools.work.individual

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.database.notification.entities.notification.NotificationType
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.notification.NotificationRepository
import org.valnoria.mobile.log.CrashLogException

/**
 * Posts an individual's locally edited profile (phones, emails, privacy) to the server.
 */
@HiltWorker
class IndividualWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val individualRepository: IndividualRepository,
    private val householdRepository: HouseholdRepository,
    private val notificationRepository: NotificationRepository,
    private val toolsConfig: ToolsConfig,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * These are the keys of the work's input Data; createInputData writes them and doWork reads
     * them back.
     */
    companion object {
        private const val UUID = "UUID"
        private const val HOUSEHOLD_UUID = "HOUSEHOLD_UUID"
        private const val UNIT_NUMBER = "UNIT_NUMBER"

        fun createInputData(uuid: String, householdUuid: String, unitNumber: Long): Data =
            Data.Builder()
                .putString(UUID, uuid)
                .putString(HOUSEHOLD_UUID, householdUuid)
                .putLong(UNIT_NUMBER, unitNumber)
                .build()

        /**
         * The same uuid always gives the same name: uuid "abc" gives "IndividualWorker_abc".
         */
        fun getUniqueName(uuid: String) = "IndividualWorker_$uuid"
    }

    override suspend fun doWork(): Result {
        val uuid = inputData.getString(UUID)
        val householdUuid = inputData.getString(HOUSEHOLD_UUID)
        // A missing unit number reads as 0.
        val unitNumber = inputData.getLong(UNIT_NUMBER, 0L)
        // Both ids are needed: the uuid for the post, and both for the failure notification.
        // Without them the work fails at once, with no retry and no notification.
        if (uuid.isNullOrBlank() || householdUuid.isNullOrBlank()) {
            Logger.e(CrashLogException("IndividualWorker")) { "Individual UUID is Missing" }
            return Result.failure()
        }

        // runAttemptCount starts at 0 and grows by one with each retry.
        val response = individualRepository.postIndividual(uuid, unitNumber, attempt = runAttemptCount, saveData = true)
        return when {
            response.success -> Result.success()
            // This case is checked before retry, so an update-required answer never retries, even
            // when retry is also set.
            response.updateRequired -> {
                notificationRepository.createUpdateRequiredMessage(NotificationType.UPDATE_REQUIRED, R.string.update_required_for_profile_changes)
                Result.failure()
            }
            // With a retry count of 3, attempts 0, 1 and 2 may retry, and attempt 3 falls through
            // to the failure notification.
            response.retry && runAttemptCount < toolsConfig.memberInfoRetryCount -> Result.retry()
            else -> {
                Logger.e(CrashLogException("IndividualWorker")) { "Failed to update individual $uuid" }
                notificationRepository.createUpdateProfileFailedMessage(NotificationType.PROFILE_UPDATE_FAILED, uuid, householdUuid)
                Result.failure()
            }
        }
    }
}
