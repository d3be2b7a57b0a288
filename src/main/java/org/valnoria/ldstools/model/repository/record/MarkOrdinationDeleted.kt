/*
 * Marks an ordination recommendation deleted under a worker id, either through a class bound to
 * one recommendation or through a function taking its keys directly; both return true when at
 * least one row changed.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.OrdinationRecommendation
import org.valroro.membertools.shared.sync.data.OrdinanceType

internal class MarkOrdinationDeleted(
    private val database: RecordMemberInfoDatabase,
    private val recommendation: OrdinationRecommendation,
) {
    suspend operator fun invoke(workerId: String): Boolean {
        // markDeleted returns the affected row count, so zero means no matching recommendation row
        // was updated.
        return database.ordinationRecommendationDao()
            .markDeleted(
                recommendation.unitNumber,
                recommendation.individualUuid,
                recommendation.type,
                workerId
            ) > 0
    }
}


/**
 * Same update keyed by explicit arguments.
 */
suspend fun markOrdinationDeleted(
    database: RecordMemberInfoDatabase,
    unitNumber: Long,
    individualUuid: String,
    ordinanceType: OrdinanceType,
    workerId: String,
): Boolean =
    database.ordinationRecommendationDao()
        .markDeleted(
            unitNumber = unitNumber,
            individualUuid = individualUuid,
            type = ordinanceType,
            workerId = workerId,
        ) > 0
