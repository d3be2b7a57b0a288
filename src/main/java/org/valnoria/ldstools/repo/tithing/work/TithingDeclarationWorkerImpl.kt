/*
 * Schedules tithing declaration uploads with WorkManager. Each request waits the given number of
 * seconds, needs a connected network, backs off exponentially between retries, and carries the
 * year and unit as both input and tags. Work is enqueued as unique per year and unit. The other
 * AppWorkScheduler2 calls are delegated to WorkScheduler2, except the enqueued-info lookup.
 */
package org.valnoria.ldstools.repo.tithing.work

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.repo.work.AppWorkScheduler2
import org.valnoria.ldstools.repo.work.WorkScheduler2

internal class TithingDeclarationWorkerImpl @Inject constructor(
    private val workManager: WorkManager,
    private val toolsConfig: ToolsConfig,
    private val workScheduler2: WorkScheduler2,
) : TithingDeclarationWorkScheduler, AppWorkScheduler2 by workScheduler2 {

    /**
     * The tag argument is not used; the lookup always uses the worker's TAG.
     */
    override suspend fun getEnqueuedWorkerInfos(tag: String) = workScheduler2.getEnqueuedWorkerInfos(TithingDeclarationWorker.TAG)

    override fun scheduleTithingDeclarationUpdate(year: Int, unitNumber: UnitNumber, initialDelay: Long): UUID {
        // setRequiresBatteryNotLow(false) lets the upload run on low battery.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(false).build()

        val work = OneTimeWorkRequestBuilder<TithingDeclarationWorker>()
            .setInitialDelay(initialDelay, TimeUnit.SECONDS)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, toolsConfig.retryDelaySeconds, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .setInputData(workDataOf("YEAR" to year, "ID" to unitNumber.value))
            .addTag(TithingDeclarationWorker.TAG)
            .addTag(TithingDeclarationWorker.YEAR_TAG_PREFIX + year)
            .addTag(TithingDeclarationWorker.UNIT_NUMBER_TAG_PREFIX + unitNumber.value)
            .build()

        val uniqueTag = "TithingDeclaration_${year}_${unitNumber.value}"
        // An update already pending for the same year and unit is kept
        workManager.enqueueUniqueWork(uniqueTag, ExistingWorkPolicy.KEEP, work)
        // Under KEEP, a pending request with the same uniqueTag makes WorkManager drop this one,
        // so the returned id may not match any enqueued work.
        return work.id
    }
}
