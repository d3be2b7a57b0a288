/*
 * Queues one CovenantPathWorker run per id and type through WorkManager. Each request carries the
 * worker's input data and waits the given delay. It needs a connected network, retries with linear
 * backoff starting from toolsConfig.retryDelaySeconds, and is tagged with the worker's tag.
 */
package org.valnoria.ldstools.repo.covenantpath.work

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType

class CovenantPathWorkSchedulerImpl(
    private val workManager: WorkManager,
    private val toolsConfig: ToolsConfig,
) : CovenantPathWorkScheduler {

    override fun scheduleCovenantPathUpdate(
        proxy: Boolean,
        isUser: Boolean,
        type: CovenantPathType,
        id: String,
        isNewReturningMember: Boolean,
        delaySeconds: Long,
    ): UUID {
        val constraints = getConstraints()

        val request = OneTimeWorkRequest.Builder(CovenantPathWorker::class.java)
            .setInputData(CovenantPathWorker.createInputData(proxy, isUser, id, type, isNewReturningMember))
            .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            .setBackoffCriteria(BackoffPolicy.LINEAR, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .addTag(CovenantPathWorker.TAG)
            .build()

        // The unique name joins the prefix, id and type. For example, id "42" with NEW_MEMBER
        // gives CovenantPathWorker_42_NEW_MEMBER. Under KEEP, a second call while that work is
        // still unfinished is ignored.
        val name = "${CovenantPathWorker.UNIQUE_NAME_PREFIX}${id}_$type"
        workManager.enqueueUniqueWork(name, ExistingWorkPolicy.KEEP, request)
        // The id is read from the request just built, whether or not KEEP let it be enqueued.
        return request.id
    }

    private fun getConstraints() =
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

}
