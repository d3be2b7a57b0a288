/*
 * Background job that posts one action or message through the repository, using the id carried in
 * its input data. The repository's result decides whether WorkManager records success, permanent
 * failure or a retry. Once the retries are used up, the message's dirty flag is cleared.
 */
package org.valnoria.ldstools.repo.actionsmessages.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.message.MessageId
import org.valnoria.ldstools.repo.actionsmessages.ActionsMessagesRepository
import org.valnoria.mobile.log.CrashLogException

class ActionsMessagesUpdateWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val repository: ActionsMessagesRepository,
    private val toolsConfig: ToolsConfig,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val messageIdString = inputData.getString(MESSAGE_ID)
        // A missing or blank id cannot become valid on a later attempt, so the job fails at once.
        if (messageIdString.isNullOrBlank()) {
            return Result.failure()
        }

        val messageId = MessageId(messageIdString)
        val (success, shouldRetry) = repository.postActionMessage(messageId)
        return when {
            success ->
                Result.success()

            !shouldRetry ->
                Result.failure()

            // runAttemptCount starts at 0. With defaultRetryCount 3, attempts 0, 1 and 2 retry,
            // and attempt 3 falls through to the give-up branch.
            runAttemptCount < toolsConfig.defaultRetryCount ->
                Result.retry()

            else -> {
                Logger.e(CrashLogException("ActionsMessagesUpdateWorker")) {
                    "Too Many Attempts to update Action/Message"
                }

                repository.clearDirtyFlag(messageId)

                Result.failure()
            }
        }
    }

    companion object {
        const val UNIQUE_WORKER_PREFIX = "ActionsMessagesUpdate_"

        private const val MESSAGE_ID = "message_id"

        const val TAG = "ActionsMessagesUpdateWorker.TAG"
    }
}
