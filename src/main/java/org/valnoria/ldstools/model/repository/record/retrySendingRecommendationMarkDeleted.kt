/*
 * Marks an ordination recommendation deleted while recording the worker that retries its deletion.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.OrdinationRecommendation

/**
 * markDeleted targets the row matched by unitNumber, individualUuid and type and also stores
 * workerId. The result is true only when the affected-row count is above zero.
 */
internal suspend fun RecordMemberInfoDatabase.retrySendingRecommendationMarkDeleted(
    ordinationRecommendation: OrdinationRecommendation,
    workerId: String,
): Boolean =
    ordinationRecommendationDao().markDeleted(
        unitNumber = ordinationRecommendation.unitNumber,
        individualUuid = ordinationRecommendation.individualUuid,
        type = ordinationRecommendation.type,
        workerId = workerId,
    ) > 0
