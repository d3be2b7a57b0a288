/*
 * Binds one move-out record to a database so callers can set that record's worker id by invoking
 * the object.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutRecord

class MoveOutRecordWorkerIdUpdate(
    private val database: RecordMemberInfoDatabase,
    private val moveOutRecord: MoveOutRecord,
) {
    /**
     * True only when the DAO's update returns a positive count; zero gives false.
     */
    suspend operator fun invoke(workerId: String): Boolean =
        database.moveOutDao()
            .updateWorkerId(moveOutRecord.id, workerId) > 0
}
