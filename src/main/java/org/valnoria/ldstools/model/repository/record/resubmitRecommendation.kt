package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.OrdinationRecommendation

/**
 * Inserts a copy of the recommendation with workerId set to the new worker; returns false
 * when the first returned row id equals 0.
 */
internal suspend fun RecordMemberInfoDatabase.resubmitRecommendation(
    ordinationRecommendation: OrdinationRecommendation,
    workerId: String,
): Boolean =
    ordinationRecommendationDao().insert(
        ordinationRecommendation.copy(
            workerId = workerId,
        )
    ).first() != 0L
