package org.valnoria.ldstools.model.repository.record

import java.util.UUID

internal suspend fun MoveInRecordRepository.cancelMoveWorkerAsync(workerId: String?, id: String): Boolean {
    // A null worker id means nothing is scheduled, so it counts as cancelled and the stored id is
    // left untouched.
    if (workerId == null) return true

    val cancelled = try {
        workScheduler.cancelWorker(UUID.fromString(workerId))
    } catch (_: IllegalArgumentException) {
        // A worker id that is not a valid UUID counts as cancelled
        true
    }
    // The stored worker id is cleared only on success, so a failed cancel keeps the id for a later
    // retry.
    if (cancelled) {
        recordMemberInfoDatabaseWrapper.database.moveInDao().updateWorkerId(id, null)
    }
    return cancelled
}
