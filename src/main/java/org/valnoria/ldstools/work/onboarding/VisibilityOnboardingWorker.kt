/*
 * Reports completion of visibility onboarding to the service through SettingsRepository as
 * background work. Input built by createInputData carries a uuid, a name and a date string. Each
 * must be present and non-blank, or the work fails without retrying. The date is parsed into a
 * PartialDate and sent with the attempt count. The result then maps onto success, failure or retry
 * in the same order the mission leader worker uses.
 */
package org.valnoria.ldstools.work.onboarding

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.mobile.log.CrashLogException

/**
 * Background task to report completion of the visibility onboarding to the service
 */
@HiltWorker
class VisibilityOnboardingWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val settingsRepository: SettingsRepository,
    private val toolsConfig: ToolsConfig
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val uuid = inputData.getString(UUID)
        val name = inputData.getString(NAME)
        val dateString = inputData.getString(DATE)

        // Retrying cannot supply a missing value, so each of these checks returns failure rather
        // than retry.
        if (uuid.isNullOrBlank()) {
            Logger.e(CrashLogException("VisibilityWorker")) { "Uuid is missing" }
            return Result.failure()
        }
        if (name.isNullOrBlank()) {
            Logger.e(CrashLogException("VisibilityWorker")) { "Name is missing" }
            return Result.failure()
        }
        if (dateString.isNullOrBlank()) {
            Logger.e(CrashLogException("VisibilityWorker")) { "Date is missing" }
            return Result.failure()
        }

        // Parsing runs only after the blank check, so parse never receives null or a blank string.
        val date = PartialDate.parse(dateString)

        val result = settingsRepository.sendVisibilityOnboardingCompleteToService(
            uuid,
            name,
            date,
            runAttemptCount
        )

        val success = result.success
        val retry = result.retry

        return when {
            success -> Result.success()
            !retry -> Result.failure()
            // runAttemptCount starts at zero, so with a limit of 3 the work retries after attempts
            // 0, 1 and 2 and gives up on the fourth run.
            runAttemptCount < toolsConfig.defaultRetryCount -> Result.retry()
            else -> {
                Logger.e(CrashLogException("VisibilityWorker")) { "Too Many Attempts to send visibility onboarding completed" }
                Result.failure()
            }
        }
    }

    companion object {
        const val TAG = "SettingsWorker.TAG"

        const val UUID = "UUID"
        const val NAME = "NAME"
        const val DATE = "DATE"

        /**
         * uuid and name may be null here; doWork's blank checks turn that into an immediate
         * failure.
         */
        fun createInputData(
            uuid: String?,
            name: String?,
            date: String,
        ): Data =
            workDataOf(
                UUID to uuid,
                NAME to name,
                DATE to date
            )
    }
}
