/*
 * Sets each summary's worker state from a map keyed by worker id, then returns the same list.
 */
package org.valnoria.ldstools.model.repository.record

import androidx.work.WorkInfo

internal fun attachWorkerStates(
    moveInRecords: List<MoveInRecordSummary>,
    workerInfosByIds: Map<String, WorkInfo>,
): List<MoveInRecordSummary> {
    moveInRecords.forEach { record ->
        val workInfo = workerInfosByIds[record.workerId]
        // A null or unmatched worker id sets the state to null and clears any earlier value.
        record.workerState = workInfo?.state
    }
    return moveInRecords
}
