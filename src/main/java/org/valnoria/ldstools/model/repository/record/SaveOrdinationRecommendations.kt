/*
 * Replaces the stored ordination recommendations for a set of units with a fresh list from sync,
 * saving each one through the repository.
 */
package org.valnoria.ldstools.model.repository.record

import org.valroro.membertools.shared.sync.dto.DtoOrdinationRecommendation
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase

internal suspend fun saveOrdinationRecommendations(
    database: RecordMemberInfoDatabase,
    unitNumbers: List<Long>,
    recommendations: List<DtoOrdinationRecommendation>,
    repository: RecordMemberInfoRepository,
) {
    // Clearing first keeps rows from earlier syncs from lingering; an empty list just empties
    // those units.
    database.ordinationRecommendationDao().deleteAllForUnitNumbers(unitNumbers)
    recommendations.forEach {
        repository.saveOrdinationRecommendation(it, database)
    }
}
