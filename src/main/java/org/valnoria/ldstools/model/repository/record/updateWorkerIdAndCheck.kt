/*
 * Stores a worker id on a move-in record and reports whether any row was updated.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInRecord

internal suspend fun RecordMemberInfoDatabase.updateWorkerIdAndCheck(
    moveInRecord: MoveInRecord,
    workerId: String
): Boolean {
    val updateCount = moveInDao().updateWorkerId(id = moveInRecord.id, workerId = workerId)
    // An id with no matching row gives a count of 0, so the result is false.
    return updateCount > 0
}
