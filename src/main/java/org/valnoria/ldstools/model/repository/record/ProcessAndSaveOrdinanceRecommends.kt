/*
 * Replaces the stored ordination recommendations for the given units: it deletes their old rows,
 * then saves each DTO, all inside one Room transaction.
 */
package org.valnoria.ldstools.model.repository.record

import androidx.room.withTransaction
import org.valroro.membertools.shared.sync.dto.DtoOrdinanceRecommend
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase

private suspend fun RecordMemberInfoRepository.processAndSaveOrdinanceRecommends(
    database: RecordMemberInfoDatabase,
    unitNumbers: List<Long>,
    dtos: List<DtoOrdinanceRecommend>
) {
    // If any save throws, the transaction rolls back, and the earlier delete is undone with it.
    database.withTransaction {
        val ordinationRecommendDao = database.ordinationRecommendationDao()
        ordinationRecommendDao.deleteAllForUnitNumbers(unitNumbers)
        dtos.forEach { dto ->
            saveOrdinationRecommendation(dto, database)
        }
    }
}
