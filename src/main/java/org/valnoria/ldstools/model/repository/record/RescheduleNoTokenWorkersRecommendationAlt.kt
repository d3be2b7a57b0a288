/*
 * Takes the same steps as the non-Alt reschedule: it copies the recommendation with a new worker
 * ID and no error, inserts it and reports success.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.OrdinationRecommendation

suspend fun RecordMemberInfoDatabase.rescheduleNoTokenWorkersRecommendationAlt(
    entity: OrdinationRecommendation,
    workerId: String
): Boolean {
    val newEntity = entity.copy(
        workerId = workerId,
        error = null,
    )
    // Returns true unless the first returned row ID is 0.
    return ordinationRecommendationDao().insert(newEntity).first() != 0L
}
