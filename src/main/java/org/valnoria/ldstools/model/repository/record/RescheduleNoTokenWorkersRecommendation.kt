/*
 * Re-inserts an ordination recommendation under a new worker ID with its error cleared, and
 * reports whether the insert produced a row.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.OrdinationRecommendation

suspend fun RecordMemberInfoDatabase.rescheduleNoTokenWorkersRecommendation(
    entity: OrdinationRecommendation,
    workerId: String
): Boolean {
    val newEntity = entity.copy(
        workerId = workerId,
        error = null,
    )
    // Returns true unless the first row ID from the insert is 0.
    return ordinationRecommendationDao().insert(newEntity).first() != 0L
}
