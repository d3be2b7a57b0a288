/*
 * Stores one ordination recommendation from a sync DTO, reading the member from the member
 * database and writing the converted row into the record member info database; each missing piece
 * ends it without writing.
 */
package org.valnoria.ldstools.model.repository.record

import org.valroro.membertools.shared.sync.dto.DtoOrdinationRecommendation
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase

internal suspend fun persistOrdinationRecommendation(
    dto: DtoOrdinationRecommendation?,
    repository: RecordMemberInfoRepository,
    database: RecordMemberInfoDatabase,
) {
    // A null DTO is accepted and simply ignored.
    dto ?: return
    val recommendUuid = dto.memberUuid ?: return
    val unitNumber = dto.unitNumber ?: return

    // Look up the member by uuid; nothing is saved if the member isn't found
    val individual = repository.memberDatabaseWrapper.database.individualDao().findByIndividualUuid(recommendUuid, unitNumber) ?: return

    val instance = dto.toOrdinanceRecommend(individual) ?: return
    database.ordinationRecommendationDao().insert(instance)
}
