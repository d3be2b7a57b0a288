/*
 * Describes lookups of androidx.work WorkInfo by tag or by worker id, either once as suspend calls
 * or as Flows that emit again when the info changes. It also covers cancellation by UUID.
 */
package org.valnoria.ldstools.work

import androidx.work.WorkInfo
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface AppWorkScheduler {

    suspend fun getEnqueuedWorkerInfos(tag: String): List<WorkInfo>

    fun getWorkerInfoFlow(workerId: String): Flow<WorkInfo?>
    suspend fun getWorkerInfo(workerId: String): WorkInfo?

    fun getWorkerInfoFlow(workerId: UUID): Flow<WorkInfo?>

    suspend fun getWorkerInfosByTag(tag: String): List<WorkInfo>
    fun getWorkerInfosByTagFlow(tag: String): Flow<List<WorkInfo>>

    suspend fun cancelWorker(id: UUID): Boolean
}
