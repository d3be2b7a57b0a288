/*
 * Stamps a worker id onto stored ordination rows that match an ordination's unit number,
 * individual uuid and type.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.Ordination

/**
 * Returns true if at least one row was updated.
 */
internal suspend fun updateWorkerIdForOrdination(
    workerId: String,
    database: RecordMemberInfoDatabase,
    ordinance: Ordination,
): Boolean {
    // Zero affected rows means nothing matched those three keys.
    val result =
        database.ordinationDao().updateWorkerId(ordinance.unitNumber, ordinance.individualUuid, ordinance.type, workerId)
    return result > 0
}
