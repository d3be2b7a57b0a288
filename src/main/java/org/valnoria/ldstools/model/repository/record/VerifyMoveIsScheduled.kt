/*
 * Writes workerId onto the stored move-in record and returns true only if the update changed at
 * least one row.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInRecord

suspend fun verifyMoveIsScheduled(
    database: RecordMemberInfoDatabase,
    moveInRecord: MoveInRecord,
    workerId: String
) = with(database.moveInDao()) {
    // No row with that id gives a count of 0, so false.
    updateWorkerId(id = moveInRecord.id, workerId = workerId) > 0
}
