/*
 * Records the worker id for a retried ordination recommendation send.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.OrdinationRecommendation

/**
 * Updates the recommendation matched by unitNumber, individualUuid and type. A count of 0 means no
 * row matched, so the function returns false.
 */
internal suspend fun RecordMemberInfoDatabase.retrySendingRecommendationUpdateWorkerId(
    ordinationRecommendation: OrdinationRecommendation,
    workerId: String,
): Boolean =
    ordinationRecommendationDao().updateWorkerId(
        unitNumber = ordinationRecommendation.unitNumber,
        individualUuid = ordinationRecommendation.individualUuid,
        type = ordinationRecommendation.type,
        workerId = workerId,
    ) > 0
