/*
 * Schedules a new move-in worker for each pending move-in whose validation failed with NO_TOKEN,
 * and stores each new worker id on its record.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase

internal suspend fun MoveInRecordRepository.rescheduleNoTokenWorkers(database: RecordMemberInfoDatabase) {
    database.moveInDao().findAllPendingMoveInsWithError(RecordValidationType.NO_TOKEN).forEach { record ->
        workScheduler.scheduleMoveInWorker(id = record.id) { workerId ->
            database.updateWorkerIdAndCheck(record, workerId)
        }
    }
}
