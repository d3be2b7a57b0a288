/*
 * Stores a copy of an ordination recommendation tagged with the given worker ID and reports
 * whether the insert produced a row.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.OrdinationRecommendation

suspend fun RecordMemberInfoDatabase.recommendOrdination(
    ordinationRecommendationEntity: OrdinationRecommendation,
    workerId: String
): Boolean {
    val entity = ordinationRecommendationEntity.copy(
        workerId = workerId,
    )
    // Returns true unless the first row ID returned by the insert is 0.
    return ordinationRecommendationDao().insert(entity).first() != 0L
}
