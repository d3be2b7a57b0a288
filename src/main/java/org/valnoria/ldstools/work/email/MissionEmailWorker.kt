/*
 * Posts one queued mission email in the background through the email repository, with the email's
 * id passed in as WorkManager input data built by createInputData. Each run hands the id and
 * WorkManager's attempt count to the repository and maps the returned success and error flags onto
 * WorkManager results. A success ends the work, an error asks for a retry until the configured
 * limit, and anything else fails at once.
 */
package org.valnoria.ldstools.work.email

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.repository.email.EmailRepository
import org.valnoria.mobile.log.CrashLogException

private const val EMAIL_ID = "EMAIL_ID"

@HiltWorker
class MissionEmailWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val emailRepository: EmailRepository,
    private val toolsConfig: ToolsConfig
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val emailId = inputData.getString(EMAIL_ID)
        if (emailId == null) {
            Logger.e(CrashLogException("Mission Email")){ "Email Id is missing" }
            return Result.failure()
        }

        val attemptCount = runAttemptCount
        val (success, error) = emailRepository.postMissionEmail(emailId, attemptCount)

        return when {
            success -> Result.success()
            error -> {
                // runAttemptCount starts at 0, so with a limit of 3 the runs numbered 0, 1 and 2
                // retry and run 3 gives up.
                if (attemptCount < toolsConfig.defaultRetryCount) {
                    Result.retry()
                } else {
                    Logger.e(CrashLogException("Mission Email")) { "Too Many Attempts to post mission email" }
                    emailRepository.deleteMissionEmailAsync(emailId)
                    Result.failure()
                }
            }
            else -> Result.failure()
        }
    }

    companion object {
        const val TAG = "MissionEmailWorker.TAG"
        fun createInputData(emailId: String) = Data.Builder()
            .putString(EMAIL_ID, emailId)
            .build()
    }
}
