/*
 * Stores a worker id on the saved recommendation matching this recommendation's unit number,
 * individual uuid and type.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.OrdinationRecommendation

internal class UpdateOrdinationWorkerId(
    private val database: RecordMemberInfoDatabase,
    private val recommendation: OrdinationRecommendation
) {
    suspend operator fun invoke(workerId: String): Boolean {
        // The DAO returns a count, so the result is true only when at least one row changed and
        // false when none matched.
        return database.ordinationDao().updateWorkerId(
            recommendation.unitNumber,
            recommendation.individualUuid,
            recommendation.type,
            workerId
        ) > 0
    }
}
