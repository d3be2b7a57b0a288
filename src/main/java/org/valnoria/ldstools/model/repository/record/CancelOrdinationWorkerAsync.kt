package org.valnoria.ldstools.model.repository.record

import java.util.UUID

/**
 * Returns true if work was cancelled (or no work was scheduled)
 */
suspend fun RecordMemberInfoRepository.cancelOrdinationWorkerAsync(workerId: String? = null): Boolean {
    // A null id means nothing was scheduled, so there is nothing to cancel and the result is true.
    if (workerId == null) return true

    // UUID.fromString throws IllegalArgumentException on a malformed id, before any cancel is
    // attempted.
    val uuidWorkerId = UUID.fromString(workerId)
    // The stored worker id is cleared only after the scheduler confirms the cancel, so a failed
    // cancel leaves it in place.
    if (!workScheduler.cancelWorker(uuidWorkerId)) return false

    // True only if at least one stored row held this worker id.
    return recordMemberInfoDatabaseWrapper.database.ordinationDao().removeWorkerId(workerId) > 0
}
