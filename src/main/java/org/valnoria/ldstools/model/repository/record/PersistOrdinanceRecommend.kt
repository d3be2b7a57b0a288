/*
 * Saves one ordinance recommendation from a sync DTO by finding its member in the member database
 * and inserting the converted row into the record member info database.
 */
package org.valnoria.ldstools.model.repository.record

import org.valroro.membertools.shared.sync.dto.DtoOrdinanceRecommend
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase

internal suspend fun persistOrdinanceRecommend(
    dto: DtoOrdinanceRecommend,
    repository: RecordMemberInfoRepository,
    database: RecordMemberInfoDatabase,
) {
    // Without a member uuid or unit number the DTO is dropped and nothing is written.
    val recommendUuid = dto.memberUuid ?: return
    val unitNumber = dto.unitNumber ?: return

    // Look up the member by uuid; nothing is saved if the member isn't found
    val individual = repository.memberDatabaseWrapper.database.individualDao().findByIndividualUuid(recommendUuid, unitNumber) ?: return

    val instance = dto.toOrdinanceRecommend(individual) ?: return
    database.ordinationRecommendationDao().insert(instance)
}
