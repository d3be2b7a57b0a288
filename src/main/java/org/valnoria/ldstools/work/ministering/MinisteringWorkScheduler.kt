/*
 * Schedules the background post of ministering interviews for one type, unit and individual, and
 * forwards the other AppWorkScheduler calls to the injected WorkScheduler. It builds a one-time
 * request for MinisteringInterviewUpdateWorker with that input, a short start delay, exponential
 * backoff and a connected-network constraint. It then enqueues the request under a name unique to
 * that combination.
 */
package org.valnoria.ldstools.work.ministering

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import dagger.Reusable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.guava.await
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.work.AppWorkScheduler
import org.valnoria.ldstools.work.WorkScheduler

@Reusable
class MinisteringWorkScheduler @Inject constructor(
    private val workScheduler: WorkScheduler,
    private val toolsConfig: ToolsConfig,
) : AppWorkScheduler by workScheduler {

    suspend fun scheduleMinisteringInterviewUpdate(type: MinisteringType, unitNumber: Long, individualUuid: String) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest = OneTimeWorkRequestBuilder<MinisteringInterviewUpdateWorker>()
            .setInputData(
                MinisteringInterviewUpdateWorker.createInputData(
                    type = type,
                    unitNumber = unitNumber,
                    individualUuid = individualUuid,
                )
            )
            .setInitialDelay(
                MinisteringInterviewUpdateWorker.INITIAL_DELAY.inWholeSeconds,
                TimeUnit.SECONDS,
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                toolsConfig.retryDelaySeconds,
                TimeUnit.SECONDS,
            )
            .setConstraints(constraints)
            .addTag(MinisteringInterviewUpdateWorker.TAG)
            .build()

        val uniqueWorkName = MinisteringInterviewUpdateWorker.createUnitWorkName(type, unitNumber, individualUuid)
        // REPLACE cancels any existing work with this name, so scheduling again for the same
        // combination restarts with the newest request instead of queuing a duplicate.
        workScheduler.workManager
            .enqueueUniqueWork(
                uniqueWorkName,
                ExistingWorkPolicy.REPLACE,
                workRequest,
            )
            .result
            .await()
    }
}
