/*
 * Enqueues ActionsMessagesUpdateWorker for one message id with a start delay, exponential backoff
 * and a network requirement. Work is unique per message id, so scheduling the same message again
 * replaces the earlier request instead of adding a second one.
 */
package org.valnoria.ldstools.repo.actionsmessages.work

import android.app.Application
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.message.MessageId

class ActionsMessagesWorkScheduler(
    application: Application,
    private val toolsConfig: ToolsConfig
) {

    /**
     * WorkManager is looked up on the first schedule call, not when this class is constructed.
     */
    private val workManager by lazy { WorkManager.getInstance(application) }

    fun scheduleActionsMessagesUpdate(
        messageId: MessageId,
        initialDelayInSeconds: Long = 1L,
    ): UUID {
        // The retry delay starts at retryDelaySeconds and grows exponentially. The job only runs
        // while a network connection is available.
        val workRequest = OneTimeWorkRequest.Builder(ActionsMessagesUpdateWorker::class.java)
            .setInitialDelay(initialDelayInSeconds, TimeUnit.SECONDS)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                toolsConfig.retryDelaySeconds,
                TimeUnit.SECONDS
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInputData(
                workDataOf(
                    MESSAGE_ID to messageId.value,
                )
            )
            .addTag(ActionsMessagesUpdateWorker.TAG)
            .build()
        // REPLACE cancels any unfinished request for this message before enqueuing this one, so
        // two quick edits to message abc leave only the second under ActionsMessagesUpdate_abc.
        workManager.enqueueUniqueWork(
            ActionsMessagesUpdateWorker.UNIQUE_WORKER_PREFIX + messageId.value,
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
        return workRequest.id
    }

    companion object {
        /**
         * Must match the worker's private MESSAGE_ID key, because the worker reads the id from its
         * input data under that name.
         */
        private const val MESSAGE_ID = "message_id"
    }
}
