/*
 * Cancels a record's scheduled worker and clears the stored worker ID only if cancellation
 * succeeds; a null ID counts as already cancelled.
 */
package org.valnoria.ldstools.model.repository.record

import java.util.UUID

internal suspend fun MoveOutRecordRepository.cancelMoveWorkerAsync(workerId: String?, id: String): Boolean {
    workerId ?: return true

    val workRemoved = try {
        workScheduler.cancelWorker(UUID.fromString(workerId))
    } catch (e: IllegalArgumentException) {
        // Record has an invalid worker ID
        true
    }

    // A false result keeps the stored ID, so the record still points at the worker.
    if (workRemoved) {
        recordMemberInfoDatabaseWrapper.database.moveOutDao().updateWorkerId(id, null)
    }

    return workRemoved
}
