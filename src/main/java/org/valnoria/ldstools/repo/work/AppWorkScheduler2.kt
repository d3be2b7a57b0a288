package org.valnoria.ldstools.repo.work

import androidx.work.WorkInfo
import java.util.UUID

/**
 * Interface for scheduling background work using WorkManager.
 * Defines methods for querying enqueued workers and cancelling workers.
 */
interface AppWorkScheduler2 {

    /**
     * Returns a list of [WorkInfo] objects for all enqueued workers with the given tag.
     *
     * @param tag The tag used to identify the enqueued workers.
     * @return A list of [WorkInfo] objects representing the enqueued workers, or an empty list if no workers are found.
     */
    suspend fun getEnqueuedWorkerInfos(tag: String): List<WorkInfo>

    /**
     * Returns the [WorkInfo] of the worker with the given ID, or null if there is none.
     */
    suspend fun getWorkerInfo(workId: String?): WorkInfo?

    /**
     * Returns a list of [WorkInfo] objects for all workers with the given tag, in any state.
     */
    suspend fun getWorkerInfosByTag(tag: String): List<WorkInfo>

    /**
     * Cancels a worker with the given ID.
     *
     * @param id The ID of the worker to cancel.
     * @return true if the cancellation was applied.
     */
    suspend fun cancelWorker(id: UUID): Boolean
}
