/*
 * Schedules a move-out worker again for each pending move-out record that has a NO_TOKEN error.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase

internal suspend fun rescheduleNoTokenWorkersAction(repository: MoveOutRecordRepository, database: RecordMemberInfoDatabase) {
    val recordIds = database.moveOutDao().findAllPendingMoveOutsWithError(RecordValidationType.NO_TOKEN)
    recordIds.forEach { record ->
        repository.workScheduler.scheduleMoveOutWorker(record.id) {
            /**
             * The callback stores the new worker id on the record and returns true only if at
             * least one row was updated.
             */
            database.moveOutDao().updateWorkerId(record.id, it) > 0
        }
    }
}
