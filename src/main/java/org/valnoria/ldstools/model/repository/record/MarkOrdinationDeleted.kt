package org.valnoria.ldstools.model.repository.record

import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase

/**
 * True only when the DAO reports at least one matching row marked deleted. Zero matches return
 * false.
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
            ordinanceType = ordinanceType,
            workerId = workerId,
        ) > 0
